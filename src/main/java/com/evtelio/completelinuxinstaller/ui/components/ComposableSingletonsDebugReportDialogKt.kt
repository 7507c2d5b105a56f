/*
 * Provides two fixed composable lambdas for a dialog's close controls: a grey close icon and a
 * text-only label for row-scoped button content.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Shared composable lambdas used by DebugReportDialog.
internal object `ComposableSingletons$DebugReportDialogKt` {
    /**
     * The icon carries its own "Close" description because, unlike the text button, it has no
     * visible label.
     */
    internal val `lambda$_1156175732`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color(0xFF8B949E),
        )
    }

    internal val `lambda$_1799743775`: @Composable RowScope.() -> Unit = {
        Text(text = "Close")
    }
}
