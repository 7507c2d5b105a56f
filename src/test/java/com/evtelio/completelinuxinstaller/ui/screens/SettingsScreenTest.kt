/*
 * Drives the settings screen through ScreenHost and checks what reaches its callbacks. Callbacks
 * that report an event append a string to calls, the palette save fills savedPalette, and the
 * switch callbacks write the Compose state fields that the composable reads back. A click
 * therefore recomposes the screen with the new value on the next idle. host() also stores the host
 * so that tearDown can close the activity after every test that built one.
 */
package com.evtelio.completelinuxinstaller.ui.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.evtelio.completelinuxinstaller.theme.ColorFormat
import com.evtelio.completelinuxinstaller.theme.TerminalFontFamily
import com.evtelio.completelinuxinstaller.theme.TerminalTheme
import com.evtelio.completelinuxinstaller.ui.DashboardUiState
import com.evtelio.completelinuxinstaller.ui.screens.settings.SettingsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The very tall window lets more of the settings list lay out at once, so nodes further down have
 * semantics for ScreenHost to find without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h4000dp")
class SettingsScreenTest {
    /**
     * Tests compare this list as a whole, so both the order and the count of callback calls
     * matter.
     */
    private val calls = mutableListOf<String>()
    /**
     * Filled as foreground, background, cursor and selection followed by the ANSI colours. It
     * stays null until a save runs.
     */
    private var savedPalette: List<Color>? = null
    private var theme by mutableStateOf(TerminalTheme.DEFAULT)
    /**
     * These are snapshot state, so a write from a callback reaches the screen when ScreenHost.idle
     * sends apply notifications and lays the windows out.
     */
    private var keepAlive by mutableStateOf(false)
    private var keepScreenOn by mutableStateOf(false)
    private var updateCheck by mutableStateOf(false)

    private var host: ScreenHost? = null

    @After
    fun tearDown() {
        host?.close()
    }

    /**
     * The arguments are positional. The font list callback offers two families, which is why
     * "Ubuntu Mono" has a node to click. The keep-alive callback inverts the field instead of
     * taking a value.
     */
    private fun host() = ScreenHost {
        SettingsScreen(
            DashboardUiState(),
            theme,
            13,
            TerminalFontFamily("JetBrains Mono"),
            { id -> calls += "theme $id" },
            { fg, bg, cursor, selection, ansi -> savedPalette = listOf(fg, bg, cursor, selection) + ansi },
            { size -> calls += "size $size" },
            { family -> calls += "family $family" },
            { listOf("JetBrains Mono", "Ubuntu Mono") },
            keepAlive,
            { keepAlive = !keepAlive },
            keepScreenOn,
            { keepScreenOn = it },
            updateCheck,
            { updateCheck = it },
            false,
            null,
            { calls += "check" }
        )
    }.also { host = it }

    @Test
    fun terminalSettingsReachTheirCallbacks() {
        val host = host()
        host.click("Terminal")
        host.click(TerminalTheme.DEFAULT.name)
        // An empty text matches every label, so this hits the last node that carries SetProgress.
        host.setProgress("", 18f)
        host.click("Ubuntu Mono")
        host.click("Keep Screen On")
        // The slider's 18f arrives at the size callback as 18. The Keep Screen On click adds
        // nothing here because its callback writes a state field.
        assertEquals(listOf("theme ${TerminalTheme.DEFAULT.id}", "size 18", "family Ubuntu Mono"), calls)
        assertTrue(keepScreenOn)
    }

    @Test
    fun customPaletteIsSavedOnlyWhenEveryColourParses() {
        val host = host()
        host.click("Custom")
        assertEquals("theme custom", calls.last())
        // The G is not a hex digit, so the colour does not parse and the save button carries the
        // Disabled property.
        host.type("Default Background", "#12345G")
        assertFalse(host.isEnabled("Save Custom Theme"))
        host.type("Default Background", "#123456")
        host.click("Save Custom Theme")
        val saved = savedPalette!!
        assertEquals(Color(0xFF123456), saved[1])
        assertEquals(TerminalTheme.DEFAULT.defaultFg, saved[0])
        // 20 is the four named colours plus 16 ANSI colours. saved[5] is ANSI index 1 (4 + 1),
        // compared as hex.
        assertEquals(20, saved.size)
        assertEquals(ColorFormat.hex(TerminalTheme.DEFAULT.ansiColors[1]), ColorFormat.hex(saved[5]))
    }

    @Test
    fun backgroundAndUpdateSwitchesToggle() {
        val host = host()
        host.click("Keep Alive")
        host.click("Automatic Update Checks")
        assertTrue(host.has("Automatic startup & background release checks active"))
        host.click("Check for Updates")
        assertTrue(keepAlive)
        assertTrue(updateCheck)
        // Only the update check reports through calls, because both switches write state fields.
        assertEquals(listOf("check"), calls)
    }

    @Test
    fun diagnosticsShowTheDebugReport() {
        val host = host()
        host.click("Diagnostics")
        host.click("Debug Report")
        // The report appears some time after the click, so the loop polls for up to 15 seconds,
        // idling the looper between checks.
        val end = System.currentTimeMillis() + 15000
        while (!host.has("Debug Report ===")) {
            if (System.currentTimeMillis() > end) throw AssertionError("no report in ${host.texts()}")
            Thread.sleep(100)
            host.idle()
        }
        // Index 0 takes the first matching Close node instead of ScreenHost's default, the last
        // one.
        host.click("Close", 0)
        assertFalse(host.has("Debug Report ==="))
    }
}
