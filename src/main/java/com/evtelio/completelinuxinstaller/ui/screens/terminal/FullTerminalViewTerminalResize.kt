/*
 * Passes a new column and row count straight to the terminal bridge.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

fun applyTerminalSize(
    terminalBridge: TerminalBridge,
    cols: Int,
    rows: Int
) {
    terminalBridge.updateTerminalSize(cols, rows)
}
