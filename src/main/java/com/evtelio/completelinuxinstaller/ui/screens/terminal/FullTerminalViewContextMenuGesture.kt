/*
 * Reads pointer events on the main pass in an endless loop. Wheel events scroll the terminal by
 * roughly two lines per unit of delta, and at least one line. A secondary-button press records
 * where it happened and opens the context menu. detectTerminalContextMenu wraps the loop in
 * awaitPointerEventScope so it can run inside a pointerInput block, and it returns only when that
 * coroutine is cancelled.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

internal suspend fun AwaitPointerEventScope.handleTerminalPointerEvents(
    terminalBridge: TerminalBridge,
    contextMenuOffsetState: MutableState<Offset>,
    showContextMenuState: MutableState<Boolean>
) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)

        if (event.type == PointerEventType.Scroll) {
            // A positive delta scrolls down and a negative one scrolls up. For example, a delta of
            // 0.3 truncates to 0 lines and is raised to 1, while 1.5 gives 3 lines.
            val scrollDelta = event.changes.firstOrNull()?.scrollDelta?.y ?: 0f
            if (scrollDelta > 0f) {
                val lines = maxOf(1, (scrollDelta * 2).toInt())
                terminalBridge.scrollDown(lines)
            } else if (scrollDelta < 0f) {
                val lines = maxOf(1, (-scrollDelta * 2).toInt())
                terminalBridge.scrollUp(lines)
            }
            // Skips the press check, because a scroll event is never a button press.
            continue
        }

        if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
            val change = event.changes.firstOrNull()
            val offset = change?.position ?: Offset.Zero
            if (change != null) {
                // Marks the press as consumed, so handlers that check for consumption can ignore
                // this right-click.
                change.consume()
            }
            // The menu offset is set before the menu is shown, so it opens at the pointer's
            // position.
            contextMenuOffsetState.value = offset
            showContextMenuState.value = true
        }
    }
}

internal suspend fun PointerInputScope.detectTerminalContextMenu(
    terminalBridge: TerminalBridge,
    contextMenuOffsetState: MutableState<Offset>,
    showContextMenuState: MutableState<Boolean>
) {
    awaitPointerEventScope {
        handleTerminalPointerEvents(
            terminalBridge,
            contextMenuOffsetState,
            showContextMenuState
        )
    }
}
