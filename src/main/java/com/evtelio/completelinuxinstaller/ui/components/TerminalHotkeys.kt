package com.evtelio.completelinuxinstaller.ui.components

import android.content.Context

/**
 * Where the terminal's hotkey (extra-key) row is kept: the terminal settings store, one key label
 * per line. With nothing stored the row is the default set.
 */
object TerminalHotkeys {
    /** CTRL and ALT latch; the others are labels TerminalBridge.sendKey knows. */
    val DEFAULT = listOf("ESC", "Tab", "CTRL", "ALT", "◄", "▲", "▼", "►", "Ctrl+C", "Ctrl+D", "Ctrl+Z")

    private const val PREFS = "terminal_theme_prefs"
    private const val KEY = "terminal_hotkeys"

    fun load(context: Context): List<String> {
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
        return stored?.split("\n")?.filter { it.isNotEmpty() } ?: DEFAULT
    }

    fun save(context: Context, keys: List<String>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, keys.joinToString("\n"))
            .apply()
    }
}
