/*
 * Turns one touch gesture into pointer events sent through feedback, with a cursor kept in
 * position rather than under the finger. run waits for the first down, then reads pointer events
 * until every finger has lifted: one-finger moves past touch slop shift the cursor, and two-finger
 * vertical moves become wheel presses. On release it sends a click only if nothing moved and the
 * gesture was short. tapTimer and offset carry the time and place of the last one-finger tap
 * between calls, which lets a quick second touch become a held drag.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.math.abs

class DragFeedbackLoop(
    val config: ViewConfiguration,
    val feedback: VncClient,
    val view: View,
    val width: Float,
    val height: Float,
    val tapTimer: MutableLongState,
    val offset: MutableState<Offset>,
    val position: MutableState<Offset>,
) {
    /**
     * Handles a single gesture and returns once no pointer is pressed; the first down is accepted
     * even if already consumed.
     */
    suspend fun run(scope: AwaitPointerEventScope) {
        val sample = scope.awaitFirstDown(requireUnconsumed = false)
        val now = System.currentTimeMillis()
        var lastPos = sample.position
        // A touch soon after the last tap and close to it turns a drag into a drag with button mask 1 held.
        val lpc = now - tapTimer.longValue < 280L &&
            (sample.position - offset.value).getDistance() < config.touchSlop * 2f
        // Sum of one-finger movement lengths; once it passes touchSlop the gesture is a cursor
        // move for the rest of its life.
        var travelledDistance = 0f
        // Button mask sent with cursor moves: 0 for a plain move, 1 once a drag-hold has begun.
        var lastCentreValue = 0
        var scrollFired = false
        // Highest finger count seen; it never falls, so a gesture that once had two fingers skips
        // the one-finger branch until release.
        var pointerCount = 1
        var fling = false
        // Despite the name, holds the mean y of the first two fingers at the last wheel step; 0
        // means no reference yet.
        var lastX = 0f

        while (true) {
            val current = scope.awaitPointerEvent(PointerEventPass.Main)
            val list = current.changes.filter { it.pressed }
            val size = list.size
            if (size > pointerCount) pointerCount = size
            if (size == 0) break
            if (size == 1 && pointerCount == 1) {
                val qn = list[0]
                val delta = qn.position - lastPos
                lastPos = qn.position
                travelledDistance += delta.getDistance()
                if (travelledDistance > config.touchSlop) {
                    if (lpc && lastCentreValue == 0) {
                        lastCentreValue = 1
                    }
                    fling = true
                }
                if (fling) {
                    qn.consume()
                    // x is read as a float from the upper 32 bits of the long returned for
                    // position.
                    val oldX = Float.fromBits((PrefKey.getLongValue(position) shr 32).toInt())
                    // Movement is scaled by 1.2 and clamped: a delta of 10 from x 100 gives 112,
                    // never below 0 or above width - 1.
                    val newX = (delta.x * 1.2f + oldX).coerceIn(0f, width - 1f)
                    val oldY = position.value.y
                    val newY = (delta.y * 1.2f + oldY).coerceIn(0f, height - 1f)
                    position.value = Offset(newX, newY)
                    feedback.sendPointerEvent(newX.toInt(), newY.toInt(), lastCentreValue)
                }
            } else if (size >= 2) {
                val qn = list[0]
                val qn2 = list[1]
                val first = qn.position.y
                val mid = (qn2.position.y + first) / 2f
                // The first two-finger event only records the reference midpoint.
                if (lastX != 0f) {
                    val diff = mid - lastX
                    if (abs(diff) > config.touchSlop / 2f) {
                        scrollFired = true
                    }
                    if (scrollFired) {
                        qn.consume()
                        qn2.consume()
                        val x1 = Float.fromBits((PrefKey.getLongValue(position) shr 32).toInt()).toInt()
                        val y1 = position.value.y.toInt()
                        // Vertical two-finger movement is sent as wheel presses (masks 16 and 8).
                        if (diff > 14f) {
                            // Each wheel step is a press then a release; the reference moves only
                            // when a step is sent, so slow movement builds up until it passes 14
                            // px, e.g. a 20 px downward drift sends one mask-16 step.
                            feedback.sendPointerEvent(x1, y1, 16)
                            feedback.sendPointerEvent(x1, y1, 0)
                            lastX = mid
                        } else if (diff < -14f) {
                            feedback.sendPointerEvent(x1, y1, 8)
                            feedback.sendPointerEvent(x1, y1, 0)
                            lastX = mid
                        }
                    }
                } else {
                    lastX = mid
                }
            }
        }

        val elapsed = System.currentTimeMillis() - now
        // A drag-hold ends by releasing the button at the cursor and never counts as a tap.
        if (lastCentreValue != 0) {
            feedback.sendPointerEvent(
                Float.fromBits((PrefKey.getLongValue(position) shr 32).toInt()).toInt(),
                position.value.y.toInt(),
                0
            )
            return
        }
        // Moves, scrolls and gestures lasting 350 ms or longer from the first down send no click.
        if (fling || scrollFired || elapsed >= 350L) return
        if (pointerCount == 1) {
            val x1 = Float.fromBits((PrefKey.getLongValue(position) shr 32).toInt()).toInt()
            val y1 = position.value.y.toInt()
            feedback.sendPointerEvent(x1, y1, 1)
            feedback.sendPointerEvent(x1, y1, 0)
            // Stores when and where this tap happened, for the next call's drag-hold check.
            tapTimer.longValue = System.currentTimeMillis()
            offset.value = sample.position
        } else if (pointerCount >= 2) {
            val x1 = Float.fromBits((PrefKey.getLongValue(position) shr 32).toInt()).toInt()
            val y1 = position.value.y.toInt()
            // Haptic constant 6 is tried first; if the view reports it was not performed, 0 is
            // used instead.
            if (!view.performHapticFeedback(6)) {
                view.performHapticFeedback(0)
            }
            feedback.sendPointerEvent(x1, y1, 4)
            feedback.sendPointerEvent(x1, y1, 0)
            // Clearing the tap time means the touch after a two-finger tap cannot start a
            // drag-hold.
            tapTimer.longValue = 0L
        }
    }
}
