/*
 * Holds reusable Compose slot content for the full terminal view's selection toolbar and its copy,
 * paste, select-all, clear and reset actions. Each value is a top-level lambda, created once when
 * the file is first used, so every caller receives the same instance instead of a fresh lambda on
 * each composition. The RowScope lambdas fill button content slots, and the plain ones fill icon
 * or label slots. Labels and icons pair up by name.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Lays out left to right inside the button's Row: a 16dp icon, a fixed 6dp gap, then a bold 12sp
 * label.
 */
internal val copyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.ContentCopy, contentDescription = "Copy Selection", modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text("Copy", fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
/**
 * Icon tint and text color repeat the same literal, so changing only one makes the icon and label
 * differ. Its 4dp gap is narrower than the Copy button's 6dp.
 */
internal val selectAllButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.SelectAll,
        contentDescription = "Select All",
        modifier = Modifier.size(16.dp),
        tint = Color(0xFF90CAF9)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Select All", color = Color(0xFF90CAF9), fontSize = 12.sp)
}
/**
 * This one is icon-only, so its content description is the only text accessibility services get
 * for the action.
 */
internal val shareSelectionIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Share,
        "Share Selection",
        Modifier.size(16.dp),
        tint = Color.LightGray
    )
}
internal val clearSelectionIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        "Clear Selection",
        Modifier.size(16.dp),
        tint = Color.LightGray
    )
}
/**
 * From here down, label and icon values come in pairs. The icons pass a null description, so they
 * are treated as decorative and the matching label supplies the spoken text. They use 18dp, not
 * the 16dp toolbar size.
 */
internal val copyLabel: @Composable () -> Unit = { Text("Copy") }
internal val copyIcon: @Composable () -> Unit = { Icon(Icons.Default.ContentCopy, null, Modifier.size(18.dp)) }
internal val pasteLabel: @Composable () -> Unit = { Text("Paste") }
internal val pasteIcon: @Composable () -> Unit = { Icon(Icons.Default.ContentPaste, null, Modifier.size(18.dp)) }
internal val selectAllLabel: @Composable () -> Unit = { Text("Select All") }
internal val selectAllIcon: @Composable () -> Unit = { Icon(Icons.Default.SelectAll, null, Modifier.size(18.dp)) }
internal val clearBufferLabel: @Composable () -> Unit = { Text("Clear Buffer") }
internal val clearAllIcon: @Composable () -> Unit = { Icon(Icons.Default.ClearAll, null, Modifier.size(18.dp)) }
internal val resetTerminalLabel: @Composable () -> Unit = { Text("Reset Terminal") }
internal val refreshIcon: @Composable () -> Unit = { Icon(Icons.Default.Refresh, null, Modifier.size(18.dp)) }
