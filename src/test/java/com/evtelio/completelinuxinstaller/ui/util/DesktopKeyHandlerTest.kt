/*
 * Feeds Compose key events to DesktopKeyHandler.handleGlobalShortcut and checks two things. The
 * Boolean result reports whether a chord was taken, and the calls list records which callback it
 * triggered. Each event wraps an Android KeyEvent carrying the modifier flags in its meta state,
 * so a chord is one event. Only presses that return true add to calls, which lets one list check
 * the whole sequence.
 */
package com.evtelio.completelinuxinstaller.ui.util

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import com.evtelio.completelinuxinstaller.ui.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router's keyboard shortcuts: screens from anywhere, tabs on the terminal only. */
@RunWith(RobolectricTestRunner::class)
class DesktopKeyHandlerTest {
    private val calls = mutableListOf<String>()

    /**
     * Event times and repeat count are zero. The action defaults to a key press.
     */
    private fun press(keyCode: Int, meta: Int, screen: AppScreen, action: Int = AndroidKeyEvent.ACTION_DOWN): Boolean =
        DesktopKeyHandler.handleGlobalShortcut(
            KeyEvent(AndroidKeyEvent(0L, 0L, action, keyCode, 0, meta)),
            onNavigate = { calls += "go $it" },
            onNewTab = { calls += "new" },
            onCloseTab = { calls += "close" },
            onNextTab = { calls += "next" },
            onPrevTab = { calls += "prev" },
            currentScreen = screen
        )

    @Test
    fun screenChordsWorkEverywhereAndTabChordsOnlyOnTheTerminal() {
        // Modifier flags are bit masks and are combined with or.
        val alt = AndroidKeyEvent.META_ALT_ON
        val ctrl = AndroidKeyEvent.META_CTRL_ON
        val shift = AndroidKeyEvent.META_SHIFT_ON
        // Ctrl+Alt+T goes to the terminal, Alt+4 to settings, numpad 5 with Alt to about, and
        // Ctrl+comma to settings, in the order the final list records.
        assertTrue(press(AndroidKeyEvent.KEYCODE_T, ctrl or alt, AppScreen.DASHBOARD))
        assertTrue(press(AndroidKeyEvent.KEYCODE_4, alt, AppScreen.TERMINAL))
        assertTrue(press(AndroidKeyEvent.KEYCODE_NUMPAD_5, alt, AppScreen.SETTINGS))
        assertTrue(press(AndroidKeyEvent.KEYCODE_COMMA, ctrl, AppScreen.ABOUT))
        // Alt+3 was the desktop, and key-up events are never shortcuts.
        assertFalse(press(AndroidKeyEvent.KEYCODE_3, alt, AppScreen.DASHBOARD))
        assertFalse(press(AndroidKeyEvent.KEYCODE_1, alt, AppScreen.DASHBOARD, AndroidKeyEvent.ACTION_UP))
        // Tab chords: ignored off the terminal.
        assertFalse(press(AndroidKeyEvent.KEYCODE_T, ctrl or shift, AppScreen.DASHBOARD))
        assertTrue(press(AndroidKeyEvent.KEYCODE_T, ctrl or shift, AppScreen.TERMINAL))
        assertTrue(press(AndroidKeyEvent.KEYCODE_W, ctrl or shift, AppScreen.TERMINAL))
        assertTrue(press(AndroidKeyEvent.KEYCODE_TAB, ctrl, AppScreen.TERMINAL))
        assertTrue(press(AndroidKeyEvent.KEYCODE_TAB, ctrl or shift, AppScreen.TERMINAL))
        // The three rejected presses add nothing, so eight true results give exactly these eight
        // entries.
        assertEquals(listOf("go TERMINAL", "go SETTINGS", "go ABOUT", "go SETTINGS", "new", "close", "next", "prev"), calls)
    }
}
