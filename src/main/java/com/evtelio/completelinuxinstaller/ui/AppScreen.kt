package com.evtelio.completelinuxinstaller.ui

/**
 * The screens MainAppContent routes between. The older router's Screen also had DESKTOP and
 * WHATS_NEW; this router has no place for them.
 */
enum class AppScreen {
    SPLASH,
    WELCOME,
    WIZARD,
    DASHBOARD,
    TERMINAL,
    SETTINGS,
    ABOUT
}
