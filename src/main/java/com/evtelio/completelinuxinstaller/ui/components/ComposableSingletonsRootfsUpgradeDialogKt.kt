/*
 * Holds two fixed composable pieces for an upgrade dialog: a close icon in a fixed grey and a
 * plain Done label.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsRootfsUpgradeDialogKt {

    /**
     * The tint is a literal opaque ARGB colour, so it does not change with the theme.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color(0xFF8B949E)
        )
    }

    /**
     * The label is a literal string rather than a resource, so it is not localised.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Done"
        )
    }
}
