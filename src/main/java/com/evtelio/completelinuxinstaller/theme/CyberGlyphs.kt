package com.evtelio.completelinuxinstaller.theme

/**
 * The "CyberGlyphs" terminal font: letters and digits are drawn as their Unicode mathematical
 * monospace forms, which lie outside the Basic Multilingual Plane, so a cell's character becomes a
 * two-char string. Every other character is drawn as itself.
 */
object CyberGlyphs {
    fun transformChar(ch: Char): String = when (ch) {
        in 'A'..'Z' -> String(Character.toChars(0x1D670 + (ch - 'A')))
        in 'a'..'z' -> String(Character.toChars(0x1D68A + (ch - 'a')))
        in '0'..'9' -> String(Character.toChars(0x1D7F6 + (ch - '0')))
        else -> ch.toString()
    }
}
