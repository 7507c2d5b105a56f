/*
 * Undoes the terminal screen's status bar changes when its effect is disposed, restoring the saved
 * color and light-icon setting.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class TerminalStatusBarRestore(
    private val window: Window?,
    private val prevStatusBarColor: Int?,
    private val insetsController: WindowInsetsControllerCompat?,
    private val prevLightStatusBars: Boolean?,
) : DisposableEffectResult {
    override fun dispose() {
        // A null window, controller or saved value leaves that setting as it is.
        window?.let { w -> prevStatusBarColor?.let { w.setStatusBarColor(it) } }
        insetsController?.let { controller ->
            prevLightStatusBars?.let { controller.isAppearanceLightStatusBars = it }
        }
    }
}
