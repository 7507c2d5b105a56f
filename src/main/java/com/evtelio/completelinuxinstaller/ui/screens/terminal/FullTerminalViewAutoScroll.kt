/*
 * Keeps a text selection moving while the user drags one of its handles near the top or bottom
 * edge of the terminal. Every 100 ms the loop reads the latest drag point from the shared pixel
 * states. If that point sits within 1.5 rows of an edge, it scrolls one line, as long as there is
 * room to scroll. It then moves the dragged endpoint to the buffer cell under the pointer. The
 * loop runs until its coroutine is cancelled.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.autoScrollDuringDrag(
    isDraggingAnyHandle: Boolean,
    charHeight: Float,
    heightPx: Float,
    terminalBridge: TerminalBridge,
    rows: Int,
    charWidth: Float,
    cols: Int,
    isStartFirst: Boolean,
    activeDragPixelYState: MutableFloatState,
    activeDragPixelXState: MutableFloatState,
    isDraggingStartHandleState: MutableState<Boolean>,
    selectionStartState: MutableState<Pair<Int, Int>?>,
    selectionEndState: MutableState<Pair<Int, Int>?>,
    isDraggingEndHandleState: MutableState<Boolean>
) {
    if (!isDraggingAnyHandle) {
        return
    }

    while (isActive) {
        val y = activeDragPixelYState.floatValue
        val x = activeDragPixelXState.floatValue

        // A negative y means there is no drag point yet, so the loop polls again without scrolling
        // or touching the selection.
        if (y < 0f) {
            delay(100)
            continue
        }

        val scrollIntervalMs = 100L
        var shouldScroll = false

        // Scroll while the drag stays within 1.5 rows of the top or bottom edge
        if (y < charHeight * 1.5f && terminalBridge.emulator.scrollback.isNotEmpty()) {
            terminalBridge.scrollUp(1)
            shouldScroll = true
        } else if (y > heightPx - charHeight * 1.5f && terminalBridge.emulator.scrollOffset > 0) {
            terminalBridge.scrollDown(1)
            shouldScroll = true
        }

        if (shouldScroll) {
            // For example, y = 50 with a charHeight of 20 gives screen row 2. Clamping pins a
            // pointer that is above or below the view to the first or last row.
            val screenRow = (y / charHeight).toInt().coerceIn(0, rows - 1)
            val col = (x / charWidth).toInt().coerceIn(0, cols - 1)
            // The row is mapped to a buffer row after the scroll, so the endpoint stays attached
            // to the content that just scrolled into view.
            val bufferRow = terminalBridge.emulator.screenToBufferRow(screenRow)

            if (isDraggingStartHandleState.value) {
                val start = Pair(bufferRow, col)
                // With isStartFirst false, a drag of the start handle is stored as the selection
                // end instead.
                if (isStartFirst) {
                    selectionStartState.value = start
                } else {
                    selectionEndState.value = start
                }
            } else if (isDraggingEndHandleState.value) {
                val end = Pair(bufferRow, col)
                if (isStartFirst) {
                    selectionEndState.value = end
                } else {
                    selectionStartState.value = end
                }
            }
        }

        // This pause limits auto-scrolling to about ten lines per second.
        delay(scrollIntervalMs)
    }
}
