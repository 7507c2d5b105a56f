package com.evtelio.completelinuxinstaller.engine

import androidx.compose.ui.graphics.Color

/**
 * One cell of the emulator's grid. The no-argument form is a blank cell: a space on a transparent
 * background, which is what the emulator counts as empty.
 */
data class TerminalChar(
    val ch: Char = ' ',
    val fgColor: Color = Color(0xFFE0E0E0),
    val bgColor: Color = Color.Transparent,
    val bold: Boolean = false,
    val underline: Boolean = false,
    val reverse: Boolean = false
)
