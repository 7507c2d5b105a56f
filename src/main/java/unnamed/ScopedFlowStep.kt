/*
 * Implements a FlowCollector whose emit picks one of three unrelated behaviours by kind and reads
 * the four untyped captures as whatever that branch casts them to. Kind 0 keeps only the latest
 * child coroutine running: it cancels and joins the previous Job stored in a ValueHolder, then
 * launches a new one that runs the transform for the new value. Kind 1 starts or ends a session
 * from a Boolean. Any other kind counts press, hover and focus interactions and passes the
 * resulting flags to an indicator.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several call sites; [kind] selects which behaviour
 * runs and how the captured values are interpreted.
 */
class ScopedFlowStep(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Cancel the previously launched child and wait for it before starting the next one
                val holder = first as ValueHolder
                val previous = holder.value as Job?
                if (previous != null) {
                    previous.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    // Joining after the cancel means the old child has finished before the
                    // replacement is launched.
                    previous.join()
                }
                // The new Job is stored back so the next emission can cancel it. On the first
                // emission the holder is null, so it only launches.
                holder.value = (second as CoroutineScope).launch {
                    (third as LatestTransformFlow).transform.invoke(fourth as FlowCollector<Any?>, value)
                }
            }

            1 -> {
                val enabled = value as Boolean
                val tgScope = third as TaskState
                val qrScope = first as Task
                // A session starts only when the value is true and the task is still active. A
                // false value or an inactive task ends it instead.
                if (enabled && qrScope.isActive()) {
                    BorderKt.startSession(
                        second as SessionService,
                        qrScope, tgScope.currentValue(), fourth as SessionOptions, tgScope.settings
                    )
                } else {
                    BorderKt.endSession(qrScope)
                }
            }

            else -> {
                val interaction = value as Interaction
                val focusCount = third as ReadCounter
                val hoverCount = second as ReadCounter
                val pressCount = first as ReadCounter

                // Start events add one and the matching up, cancel or exit events take one away,
                // so a counter stays above zero while any press, hover or focus is still open. For
                // example, two PointerEvents and then one PointerUp leave pressCount at 1, which
                // still counts as pressed.
                when (interaction) {
                    is PointerEvent -> pressCount.count++
                    is PointerUp -> pressCount.count--
                    is PointerCancel -> pressCount.count--
                    is HoverEnter -> hoverCount.count++
                    is HoverExit -> hoverCount.count--
                    is FocusGained -> focusCount.count++
                    is FocusLost -> focusCount.count--
                }

                val isPressed = pressCount.count > 0
                val isHovered = hoverCount.count > 0
                val isFocused = focusCount.count > 0

                val indicator = fourth as InteractionIndicator
                // Each flag is written only when it changes, and invalidate runs at most once per
                // emission, so an event that changes no flag causes no invalidation.
                var shouldInvalidate = false
                if (indicator.pressed != isPressed) {
                    indicator.pressed = isPressed
                    shouldInvalidate = true
                }
                if (indicator.hovered != isHovered) {
                    indicator.hovered = isHovered
                    shouldInvalidate = true
                }
                if (indicator.focused != isFocused) {
                    indicator.focused = isFocused
                    shouldInvalidate = true
                }
                if (shouldInvalidate) {
                    ListFactory.invalidate(indicator)
                }
            }
        }
    }
}
