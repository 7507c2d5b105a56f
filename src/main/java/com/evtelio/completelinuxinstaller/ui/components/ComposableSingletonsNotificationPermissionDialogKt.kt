/*
 * Holds five fixed composable lambdas that draw the parts of a notification-permission prompt: an
 * icon, a bold title, a description and two button labels. Each lambda is a property of a
 * singleton object, so every use shares one instance. All visible text comes from string resources
 * and follows the device locale. Colours and type styles come from MaterialTheme.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R

/**
 * Composable singletons for NotificationPermissionDialog.
 */
object ComposableSingletonsNotificationPermissionDialogKt {

    /**
     * A null content description makes accessibility services skip this icon. It is 32 dp and
     * tinted with the theme's primary colour.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Notifications,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_notification_permission_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * onSurfaceVariant gives the body text a muted colour beside the bold title drawn by lambda2.
     */
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_notification_permission_desc),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so lambda4 and lambda5
     * can be passed there directly. lambda4 labels the grant action and lambda5 the not-now
     * action.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_notification_permission_grant)
        )
    }

    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_notification_permission_not_now)
        )
    }
}
