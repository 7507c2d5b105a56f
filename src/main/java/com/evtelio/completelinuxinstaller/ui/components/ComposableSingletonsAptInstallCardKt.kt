/*
 * Holds two fixed composable lambdas for an install card: a one-line placeholder label and the
 * icon-plus-text content of an install button. Each is a stored val, so every caller shares one
 * lambda instance and none is rebuilt per composition.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.R

// Shared composable lambdas used by AptInstallCard.
internal object `ComposableSingletons$AptInstallCardKt` {
    /**
     * Clips the localized placeholder to a single 12sp line and ends it with an ellipsis instead
     * of letting it wrap.
     */
    internal val `lambda$_2130101150`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.hub_apt_placeholder),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The RowScope receiver limits this to row content slots; a 4dp spacer separates the 16dp
     * download icon from the label, and the icon's null description leaves the text as the only
     * spoken label.
     */
    internal val `lambda$_772570485`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Download,
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            stringResource(R.string.btn_install),
        )
    }
}
