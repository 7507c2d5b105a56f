/*
 * Supplies six fixed composable lambdas for a hotkey-editing dialog: a close icon, a one-line
 * placeholder, a delete icon, and three icon-plus-label button contents for adding, resetting and
 * saving keys. Those three take a RowScope receiver, so they fit only row content slots, while the
 * other three take no receiver. Each is a stored val, so all callers share one instance.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.R

// Shared composable lambdas used by EditHotkeysDialog.
internal object `ComposableSingletons$EditHotkeysDialogKt` {
    /**
     * Uses the same grey tint and "Close" description as the close icon in the debug report dialog
     * lambdas.
     */
    internal val `lambda$_1108460250`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color(0xFF8B949E),
        )
    }

    /**
     * Grey 11sp text clipped to one line with an ellipsis, so a long localized placeholder cannot
     * wrap onto a second line.
     */
    internal val `lambda$288574612`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.hotkey_add_placeholder),
            color = Color.Gray,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * White label at 12sp, one step larger than the 11sp reset and save labels; the icon's null
     * description leaves the text as the only spoken label.
     */
    internal val `lambda$_681530371`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            text = stringResource(R.string.btn_add_key),
            color = Color.White,
            fontSize = 12.sp,
        )
    }

    /**
     * Icon-only, so its "Delete" description is the sole accessible label; the red tint and 18dp
     * size set it apart from the 16dp button icons.
     */
    internal val `lambda$1843377529`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            modifier = Modifier.size(size = 18.dp),
            tint = Color(0xFFF85149),
        )
    }

    /**
     * Follows the same 16dp icon, 4dp spacer and text layout as the add and save contents, with
     * the label at 11sp.
     */
    internal val `lambda$503092058`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            text = stringResource(R.string.btn_reset_default_keys),
            fontSize = 11.sp,
        )
    }

    /**
     * Matches the reset content except for the check icon and the save label resource.
     */
    internal val `lambda$_1340596452`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(size = 16.dp),
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            text = stringResource(R.string.btn_save_keys),
            fontSize = 11.sp,
        )
    }
}
