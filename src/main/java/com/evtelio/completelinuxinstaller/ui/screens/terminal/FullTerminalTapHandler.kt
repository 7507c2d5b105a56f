/*
 * Handles taps and long presses on the terminal surface. A long press converts the pointer
 * position to a clamped cell and maps the screen row to a buffer row. It then sets the shared
 * selection start and end to that word's bounds. A tap clears any selection, requests focus, shows
 * the soft keyboard if a controller exists and then notifies the caller.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

private class FullTerminalTapHandler(
    private val hapticFeedback: HapticFeedback,
    private val charWidth: Float,
    private val cols: Int,
    private val charHeight: Float,
    private val rows: Int,
    private val terminalBridge: TerminalBridge,
    private val selectionStart: MutableState<Pair<Int, Int>?>,
    private val selectionEnd: MutableState<Pair<Int, Int>?>,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val onTapTerminal: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            // Long press selects the word under the pointer
            onLongPress = { offset ->
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                val col = (offset.x / charWidth).toInt().coerceIn(0, cols - 1)
                val row = (offset.y / charHeight).toInt().coerceIn(0, rows - 1)
                val bufferRow = terminalBridge.emulator.screenToBufferRow(row)
                val (startCol, endCol) = terminalBridge.getWordAtBuffer(bufferRow, col)
                selectionStart.value = bufferRow to startCol
                selectionEnd.value = bufferRow to endCol
            },
            onTap = {
                if (selectionStart.value != null || selectionEnd.value != null) {
                    // Both ends are cleared together, so a tap dismisses any selection.
                    selectionStart.value = null
                    selectionEnd.value = null
                }
                focusRequester.requestFocus()
                keyboardController?.show()
                onTapTerminal()
            }
        )
    }
}
