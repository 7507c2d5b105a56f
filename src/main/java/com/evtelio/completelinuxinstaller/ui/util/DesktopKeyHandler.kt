package com.evtelio.completelinuxinstaller.ui.util

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.evtelio.completelinuxinstaller.ui.AppScreen

/**
 * Hardware-keyboard shortcuts, tested before the focused view sees the key. Global chords switch
 * screens: Ctrl/Meta+Alt+T the terminal, Alt+1, 2, 4, 5 (top row or numpad) the dashboard,
 * terminal, settings and about, Ctrl/Meta+comma settings. On the terminal only: Ctrl/Meta+Shift+T
 * (or Meta+T alone) a new tab, Ctrl/Meta+Shift+W closes the tab, Ctrl/Meta+Tab the next tab and
 * with Shift the previous one. Ctrl and Meta count as the same modifier. Only key-down events are
 * shortcuts; true means the event was consumed.
 */
object DesktopKeyHandler {
    fun handleGlobalShortcut(
        event: KeyEvent,
        onNavigate: (AppScreen) -> Unit,
        onNewTab: () -> Unit,
        onCloseTab: () -> Unit,
        onNextTab: () -> Unit,
        onPrevTab: () -> Unit,
        currentScreen: AppScreen
    ): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        val ctrlOrMeta = event.isCtrlPressed || event.isMetaPressed
        val alt = event.isAltPressed
        val shift = event.isShiftPressed
        val key = event.key
        if (ctrlOrMeta && alt && key == Key.T) {
            onNavigate(AppScreen.TERMINAL)
            return true
        }
        // Alt + digit switches screens; digit 3 was the desktop, which this program has not.
        if (alt) {
            val target = when (key) {
                Key.One, Key.NumPad1 -> AppScreen.DASHBOARD
                Key.Two, Key.NumPad2 -> AppScreen.TERMINAL
                Key.Four, Key.NumPad4 -> AppScreen.SETTINGS
                Key.Five, Key.NumPad5 -> AppScreen.ABOUT
                else -> null
            }
            if (target != null) {
                onNavigate(target)
                return true
            }
        }
        if (ctrlOrMeta && key == Key.Comma) {
            onNavigate(AppScreen.SETTINGS)
            return true
        }
        // The remaining shortcuts only apply on the terminal screen.
        if (currentScreen != AppScreen.TERMINAL) return false
        when {
            ctrlOrMeta && shift && key == Key.T ||
                event.isMetaPressed && !event.isCtrlPressed && !shift && !alt && key == Key.T -> onNewTab()
            ctrlOrMeta && shift && key == Key.W -> onCloseTab()
            ctrlOrMeta && key == Key.Tab -> if (shift) onPrevTab() else onNextTab()
            else -> return false
        }
        return true
    }
}
