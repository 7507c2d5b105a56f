/*
 * Defines the container detail screen's tabs, each pairing a label with a Material icon;
 * declaration order fixes each tab's ordinal, so reordering shifts any page index derived from it.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

enum class ContainerDetailTab(val title: String, val icon: ImageVector) {
    OVERVIEW("Overview", Icons.Default.Analytics),
    SOFTWARE("Software", Icons.Default.Apps),
    SETTINGS("Settings", Icons.Default.Settings)
}
