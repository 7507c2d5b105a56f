package com.evtelio.completelinuxinstaller.theme

import androidx.compose.ui.graphics.Color

/**
 * A terminal palette: default text and background, cursor block, selection highlight and the 16
 * ANSI colors (0-7 normal, 8-15 bright). id is what the settings store as theme_id.
 */
data class TerminalTheme(
    val id: String,
    val name: String,
    val defaultFg: Color,
    val defaultBg: Color,
    val cursorColor: Color,
    val selectionColor: Color,
    val ansiColors: List<Color>
) {
    companion object {
        val DRACULA = TerminalTheme(
            "dracula",
            "Dracula",
            Color(0xFFF8F8F2),
            Color(0xFF282A36),
            Color(0xFFF8F8F2),
            Color(0xFF44475A),
            listOf(
                Color(0xFF21222C), Color(0xFFFF5555), Color(0xFF50FA7B), Color(0xFFF1FA8C),
                Color(0xFFBD93F9), Color(0xFFFF79C6), Color(0xFF8BE9FD), Color(0xFFF8F8F2),
                Color(0xFF6272A4), Color(0xFFFF6E6E), Color(0xFF69FF94), Color(0xFFFFFFA5),
                Color(0xFFD6ACFF), Color(0xFFFF92DF), Color(0xFFA4FFFF), Color(0xFFFFFFFF)
            )
        )

        /** The emulator starts with Dracula, so it is also the theme a missing setting gives. */
        val DEFAULT = DRACULA
    }
}
