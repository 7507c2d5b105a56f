package com.evtelio.completelinuxinstaller.ui

/** Human-readable sizes for the debug report. */
object FormatUtils {
    /** 1536 bytes prints as "1.5 KB"; under 1024 as bytes. */
    fun bytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, units[unit])
    }
}
