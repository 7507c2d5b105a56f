package com.evtelio.completelinuxinstaller.ui.screens.terminal

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.evtelio.completelinuxinstaller.R

/**
 * The terminal's typefaces by family name. JetBrains Mono and Ubuntu Mono are bundled in res/font,
 * CyberGlyphs draws its mapped glyphs with JetBrains Mono, and any other name is looked up as a
 * system family (for example "monospace" or "sans-serif").
 */
object TerminalFonts {
    fun getTypeface(context: Context, fontFamilyName: String, isBold: Boolean): Typeface {
        val fontRes = when (fontFamilyName) {
            "JetBrains Mono", "CyberGlyphs" -> if (isBold) R.font.jetbrains_mono_bold else R.font.jetbrains_mono_regular
            "Ubuntu Mono" -> if (isBold) R.font.ubuntu_mono_bold else R.font.ubuntu_mono_regular
            else -> null
        }
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
        return fontRes?.let { ResourcesCompat.getFont(context, it) }
            ?: Typeface.create(fontFamilyName.lowercase().replace(' ', '-'), style)
    }

    /** Bundled families and any family named as monospace draw on a fixed grid. */
    fun isMonospace(fontFamilyName: String): Boolean =
        fontFamilyName == "CyberGlyphs" || fontFamilyName.contains("mono", ignoreCase = true)
}
