/*
 * Draws an 18dp down-arrow icon whose tint shows whether the hotkey at the given index can still
 * move down; it only reads the shared list state.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Move Down icon, greyed out for the last hotkey (cannot move down further). */
@Composable
internal fun MoveDownIcon(index: Int, hotkeysList: MutableState<List<String>>) {
    // With three hotkeys, indices 0 and 1 get the first color and index 2 gets the second,
    // greyed-out color.
    Icon(
        Icons.Default.ArrowDownward,
        "Move Down",
        modifier = Modifier.size(18.dp),
        tint = if (index < hotkeysList.value.size - 1) Color(0xFF8B949E) else Color(
            0xFF30363D
        )
    )
}
