/*
 * Turns vertical drag gestures into whole-row scroll calls on the terminal. The caller owns the
 * accumulated distance, which is reset when each drag starts. Every drag event adds its vertical
 * delta to it. Once the total passes the threshold, whole rows go to the bridge and are taken off
 * the total. Dragging downward (positive y) scrolls up and dragging upward scrolls down.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

private class FullTerminalDragHandler(
    private val accumulatedScrollY: MutableFloatState,
    private val charHeight: Float,
    private val terminalBridge: TerminalBridge
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = { accumulatedScrollY.value = 0f },
            onDrag = { change, dragAmount ->
                change.consume()
                accumulatedScrollY.value += dragAmount.y
                // Scroll once the drag passes three quarters of a row, keeping the remainder
                if (accumulatedScrollY.value > charHeight * 0.75f) {
                    // With charHeight 20 and a total of 16, 16/20 truncates to 0, so
                    // coerceAtLeast(1) is needed because the threshold is below one full row.
                    val rows = (accumulatedScrollY.value / charHeight).toInt().coerceAtLeast(1)
                    terminalBridge.scrollUp(rows)
                    // With charHeight 20 and a total of 35, one row scrolls and 15 is kept for the
                    // next event. With a total of 16, the result is -4, so the overshoot counts
                    // against the next movement.
                    accumulatedScrollY.value -= rows * charHeight
                } else if (accumulatedScrollY.value < -charHeight * 0.75f) {
                    val rows = (-accumulatedScrollY.value / charHeight).toInt().coerceAtLeast(1)
                    terminalBridge.scrollDown(rows)
                    // Adding back the scrolled rows keeps the sign, so -45 leaves -5.
                    accumulatedScrollY.value += rows * charHeight
                }
            }
        )
    }
}
