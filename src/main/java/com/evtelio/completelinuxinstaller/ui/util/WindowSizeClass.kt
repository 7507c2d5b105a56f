package com.evtelio.completelinuxinstaller.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.ScaleMode

/** The window's width class: below 600dp compact, below 840dp medium, else expanded. */
@Composable
fun rememberWindowSizeClass(): ScaleMode {
    val widthDp = LocalConfiguration.current.screenWidthDp
    return remember(widthDp) {
        when {
            widthDp < 600 -> ScaleMode.COMPACT
            widthDp < 840 -> ScaleMode.MEDIUM
            else -> ScaleMode.EXPANDED
        }
    }
}
