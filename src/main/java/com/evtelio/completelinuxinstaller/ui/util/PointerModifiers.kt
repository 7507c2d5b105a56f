package com.evtelio.completelinuxinstaller.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput

/** Shows the hand pointer while a mouse hovers the element, marking it as clickable. */
fun Modifier.handHover(): Modifier = pointerHoverIcon(PointerIcon.Hand)

/**
 * Calls onClick with the pointer position when the secondary (right) mouse button is pressed on
 * the element. The press is consumed, so no other handler takes it as a tap.
 */
fun Modifier.onSecondaryClick(onClick: (Offset) -> Unit): Modifier = pointerInput(onClick) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                val change = event.changes.firstOrNull() ?: continue
                change.consume()
                onClick(change.position)
            }
        }
    }
}
