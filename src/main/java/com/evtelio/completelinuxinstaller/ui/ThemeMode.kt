package com.evtelio.completelinuxinstaller.ui

/** The app's light/dark choice, stored under its key in the "app_theme_mode" preference. */
enum class ThemeMode(val key: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark")
}
