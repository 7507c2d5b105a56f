/*
 * Ends a keep-screen-on effect: on dispose, it clears the view's keepScreenOn flag, but only when
 * keeping the screen on was requested.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

class ViewKeepScreenOnDisposable(
    private val shouldKeepScreenOn: Boolean,
    private val view: View
) : DisposableEffectResult {

    override fun dispose() {
        if (shouldKeepScreenOn) {
            view.keepScreenOn = false
        }
    }
}
