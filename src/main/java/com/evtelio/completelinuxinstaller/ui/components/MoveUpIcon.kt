package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Move Up icon, greyed out for the first hotkey (cannot move up further). */
@Composable
internal fun MoveUpIcon(index: Int) {
    // The tint follows the same index > 0 rule as MoveHotkeyUpAction, so the dim colour marks
    // exactly where pressing does nothing.
    Icon(
        Icons.Default.ArrowUpward,
        "Move Up",
        modifier = Modifier.size(18.dp),
        tint = if (index > 0) Color(0xFF8B949E) else Color(0xFF30363D)
    )
}
