/*
 * Supplies prebuilt Compose content for the terminal screen: toolbar icons, tab chrome, tab
 * context-menu entries and the texts of the rename and stop-session dialogs. Every value is a
 * top-level lambda built once, so callers reuse a single instance rather than allocating one per
 * composition. RowScope lambdas plug into button content slots, and the rest fill icon, label,
 * title or text slots. Nothing here holds state or performs an action. What happens on a click
 * belongs to the composable that receives these slots.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Toolbar icons share a 19dp size and differ only in vector, description and tint. Each sets a
 * description, so it is announced on its own without a neighbouring label.
 */
internal val pasteClipboardIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ContentPaste,
        contentDescription = "Paste Clipboard",
        modifier = Modifier.size(19.dp),
        tint = Color(0xFF81D4FA)
    )
}
internal val editHotkeysIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Tune,
        contentDescription = "Edit Hotkeys",
        modifier = Modifier.size(19.dp),
        tint = Color(0xFFFFB74D)
    )
}
internal val showKeyboardIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Keyboard,
        contentDescription = "Show Keyboard",
        modifier = Modifier.size(19.dp),
        tint = Color.White
    )
}
internal val stopTerminalIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Stop,
        contentDescription = "Stop Terminal",
        modifier = Modifier.size(19.dp),
        tint = Color(0xFFE57373)
    )
}
internal val startTerminalIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.PlayArrow,
        contentDescription = "Start Terminal",
        modifier = Modifier.size(19.dp),
        tint = Color(0xFF81C784)
    )
}
/**
 * At 12dp, this is the smallest icon in the file, well below the 19dp toolbar icons.
 */
internal val closeTabIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Tab",
        modifier = Modifier.size(12.dp),
        tint = Color(0xFFB0B0B0)
    )
}

/**
 * Tab menu entries pair a label with an icon that has a null description and no size modifier, so
 * the icon renders at Icon's default size.
 */
internal val renameTabLabel: @Composable () -> Unit = { Text("Rename Tab") }
internal val editIcon: @Composable () -> Unit = { Icon(Icons.Default.Edit, null) }
internal val closeTabLabel: @Composable () -> Unit = { Text("Close Tab") }
internal val closeIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, null) }
internal val closeOtherTabsLabel: @Composable () -> Unit = { Text("Close Other Tabs") }
internal val closeIconUnlabeled: @Composable () -> Unit = { Icon(Icons.Default.Close, null) }

/**
 * Unlike the menu icons, this one carries a description and an explicit 16dp size.
 */
internal val newTerminalTabIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        "New Terminal Tab",
        Modifier.size(16.dp),
        tint = Color.White
    )
}
internal val openNewTerminalTabLabel: @Composable () -> Unit = {
    Text(
        "Open New Terminal Tab",
        fontWeight = FontWeight.Bold
    )
}
/**
 * The RowScope receiver matches a button's content slot type, so this can be passed in directly.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
internal val renameTabDialogTitle: @Composable () -> Unit = {
    Text("Rename Tab", fontWeight = FontWeight.Bold)
}
internal val tabTitleLabel: @Composable () -> Unit = { Text("Tab Title") }
internal val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Save") }
internal val cancelTextButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
/**
 * MaterialTheme colors are read when the lambda runs, so it must be invoked inside composition
 * under a theme, and it picks up theme changes.
 */
internal val stopSessionDialogTitle: @Composable () -> Unit = {
    Text(
        "Stop Terminal Session?",
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold
    )
}
/**
 * The body text uses onSurfaceVariant, a different color role from the onSurface title above.
 */
internal val stopSessionDialogText: @Composable () -> Unit = {
    Text(
        "Are you sure you want to stop the active terminal session? Any running commands or processes will be terminated.",
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
internal val stopSessionButtonContent: @Composable RowScope.() -> Unit = { Text("Stop Session") }
internal val cancelDialogButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
