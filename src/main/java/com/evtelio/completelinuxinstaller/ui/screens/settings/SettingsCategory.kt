/*
 * Defines the settings categories, each pairing a display label with a Material icon, with ALL
 * declared ahead of the four specific categories.
 */
package com.evtelio.completelinuxinstaller.ui.screens.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Declaration order sets each entry's ordinal and the order that entries lists them in.
 */
enum class SettingsCategory(
    val displayName: String,
    val icon: ImageVector,
) {
    /**
     * ALL is an ordinary entry with no link to the others in this code.
     */
    ALL("All", Icons.Default.Apps),
    UPDATES("Updates", Icons.Default.CloudDownload),
    TERMINAL("Terminal", Icons.Default.Palette),
    BACKGROUND("Background", Icons.Default.PlayArrow),
    DIAGNOSTICS("Diagnostics", Icons.Default.BugReport),
}
