package com.evtelio.completelinuxinstaller.theme

/** The terminal's font family, known by the name the settings store (terminal_font_family). */
data class TerminalFontFamily(val name: String) {
    companion object {
        /** A family known only by its stored name; no stored name gives JetBrains Mono. */
        fun generic(name: String?) = TerminalFontFamily(name ?: "JetBrains Mono")
    }
}
