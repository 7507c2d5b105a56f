/*
 * Supplies ready-made composable lambdas, each drawing one icon or one text label for the
 * dashboard, terminal, settings and about entries, plus one drawing the app logo. All text comes
 * from string resources at composition time, so it follows the device locale. Because the lambdas
 * are properties of a single object, a caller that passes one gets the same instance on every
 * recomposition. The icon and label lambdas come in two sets with matching content.
 */
package com.evtelio.completelinuxinstaller.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtelio.completelinuxinstaller.R

/**
 * Internal stable composable lambdas used by navigation components.
 */
internal object ComposableSingletons {
    /**
     * The icon's content description uses the same string resource as the matching label, so
     * screen readers announce the same text that is shown.
     */
    val lambda_1067855424: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Home,
            contentDescription = stringResource(R.string.nav_dashboard)
        )
    }

    val lambda_m68001571: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_dashboard))
    }

    val lambda_m337335689: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Terminal,
            contentDescription = stringResource(R.string.nav_terminal)
        )
    }

    val lambda_m974214700: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_terminal))
    }

    val lambda_759982200: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(R.string.nav_settings)
        )
    }

    val lambda_123103189: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_settings))
    }

    val lambda_1857300089: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(R.string.nav_about)
        )
    }

    val lambda_1220421078: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_about))
    }

    /**
     * The logo is sized to a 36 by 36 dp box and then clipped with 8 dp rounded corners.
     * Color.Unspecified turns off Icon's default tint, so the drawable keeps its own colors.
     */
    val lambda_1347377536: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_launcher_logo),
            contentDescription = stringResource(R.string.app_title),
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp)),
            tint = Color.Unspecified
        )
    }

    /**
     * This second set renders the same content as the first set but uses separate instances, so
     * editing one set leaves the other unchanged.
     */
    val lambda_m550738668: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Home,
            contentDescription = stringResource(R.string.nav_dashboard)
        )
    }
    val lambda_1330982833: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_dashboard))
    }
    /**
     * The BoxScope receiver means this lambda fits only slots that expect BoxScope content, unlike
     * its siblings; the body does not use the scope.
     */
    val lambda_m1597209545: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Terminal,
            contentDescription = stringResource(R.string.nav_terminal))
    }
    val lambda_m1197581798: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_terminal))
    }
    val lambda_1551321244: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(R.string.nav_settings))
    }
    val lambda_1704452089: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.nav_settings))
    }
    val lambda_158387835: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(R.string.nav_about))
    }
    /**
     * Label for the about entry in the second set, matching lambda_158387835.
     */
    val lambda_311518680: @Composable () -> Unit = {
        Text(text = stringResource(R.string.nav_about)
        )
    }
}
