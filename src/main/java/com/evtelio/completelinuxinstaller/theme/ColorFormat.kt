package com.evtelio.completelinuxinstaller.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Stored theme settings: colors as "#RRGGBB" text, and built-in themes by id. */
object ColorFormat {
    fun hex(color: Color): String = String.format("#%06X", color.toArgb() and 0xFFFFFF)

    /** Accepts "#RRGGBB" and "#AARRGGBB"; anything else gives the fallback. */
    fun parse(text: String, fallback: Color): Color =
        try {
            Color(android.graphics.Color.parseColor(text))
        } catch (e: IllegalArgumentException) {
            fallback
        }

    /** An unknown id gives the default theme. */
    fun findTheme(id: String): TerminalTheme =
        listOf(TerminalTheme.DRACULA).firstOrNull { it.id == id } ?: TerminalTheme.DEFAULT
}
