/*
 * Turns one packed press position into a coordinate along the scroll axis, relative to origin, and
 * stores it in pressPosition. A release or cancel event that reuses the original press event
 * follows on the channel.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Press handler: emits the press, moves the pressed position along the
// orientation (mirrored when the direction is reversed), then emits a release
// or a cancel depending on whether the press was released. On failure the
// press is cancelled before the error is rethrown.
private suspend fun ScrollController.pointerDragCoroutine(
    packedOffset: Long,
    channel: EventChannel,
    pointer: PointerState
) {
    val event = PointerEvent(packedOffset)
    try {
        channel.tryEmit(event)
        val offset =
            if (orientation == Orientation2.Vertical) {
                // Vertical reads y from the low 32 bits. Horizontal reads x from the high 32 bits.
                if (reverseDirection) extent.floatValue() - Float.fromBits(packedOffset.toInt())
                else Float.fromBits(packedOffset.toInt())
            } else
                if (reverseDirection) {
                    // Reversed direction measures x from the far end. For example, extent 500 and
                    // x 120 give 380.
                    extent.floatValue() -
                        Float.fromBits((packedOffset shr 32).toInt())
                }
                else {
                    Float.fromBits((packedOffset shr 32).toInt())
                }
        val delta = offset - origin.floatValue()
        pressPosition.set(delta)
        val confirmed = pointer.awaitRelease()
        // A cancel is emitted whenever awaitRelease returns false.
        channel.tryEmit(if (confirmed) PointerUp(event) else PointerCancel(event))
    } catch (error: Throwable) {
        // The cancel is emitted before the error is rethrown, so a press that has been emitted
        // always gets a matching cancel on this path.
        withContext(NonCancellable) { channel.emit(PointerCancel(event)) }
        throw error
    }
}
