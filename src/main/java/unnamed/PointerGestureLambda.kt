/*
 * Turns raw pointer events into X11 pointer calls, or, for kind 1, passes captured values to
 * vb2.g. f builds a fresh copy through o, which re-casts the five captured values for the chosen
 * kind and stores the pointer scope, and then runs q, which picks runSelection or runDrag.
 * runSelection loops: it reads one event, updates the shared GestureState, and calls S, R, handle
 * and sendScroll on the state's handlers. It then requests the next event with this object as
 * continuation. Between events all gesture memory lives in GestureState and the BooleanHolder, not
 * in the lambda.
 */
package unnamed

import android.view.View
import com.evtelio.completelinuxinstaller.x11.X11SurfaceView

/**
 * Suspend lambda shared by two pointer-input blocks.
 *
 * Kind 0 turns pointer events on the X11 surface into mouse motion, buttons and scrolling.
 * Mouse input is forwarded directly. Touch input either drives an absolute pointer or acts
 * as a trackpad, depending on the current [InputMode]. Two fingers scroll, and a quick
 * two-finger tap sends button 3.
 *
 * Kind 1 hands the pointer scope to a gesture detector.
 */
class PointerGestureLambda(
    val accessorClass: Any?,
    val flow: Any?,
    val view: Any?,
    val sender: Any?,
    val lens: Any?,
    completion: my?,
    val kind: Byte,
) : zs1(completion), ql0 {
    /**
     * Set once the first event has been requested, so later calls to q treat their argument as the
     * result of that request instead of starting over.
     */
    var started = false

    /**
     * Holds the pointer scope given to o. runSelection reads it as ba2 and stores it back before
     * each new request, while runDrag clears it once it has been read.
     */
    var scope: my? = null

    /**
     * Both kinds build a new instance with o and run it with jm2.a. Kind 0 always returns
     * COROUTINE_SUSPENDED whatever q gave, while kind 1 returns q's own result.
     */
    override fun f(value: Any?, completion: Any?): Any? {
        val pointerScope = value as ba2?
        val continuation = completion as my?
        return when (kind.toInt()) {
            0 -> {
                (o(continuation, pointerScope) as PointerGestureLambda).q(jm2.a)
                uz.COROUTINE_SUSPENDED
            }
            else -> (o(continuation, pointerScope) as PointerGestureLambda).q(jm2.a)
        }
    }

    /**
     * Copies every captured value into a new instance of the same kind and keeps o as its scope. A
     * captured field of the wrong type fails here with a ClassCastException rather than later
     * inside q.
     */
    override fun o(my1: my?, o: Any?): my =
        when (kind.toInt()) {
            0 -> {
                val lambda = PointerGestureLambda(accessorClass as GestureState, flow as BooleanHolder, view as X11SurfaceView, sender as db1, lens as db1, my1, 0.toByte())
                lambda.scope = o as my?
                lambda
            }
            else -> {
                val lambda = PointerGestureLambda(accessorClass as tz?, flow as wo1?, view as ml0?, sender as rl0?, lens as ml0?, my1, 1.toByte())
                lambda.scope = o as my?
                lambda
            }
        }

    /**
     * Runs the body for the current kind and passes the suspension marker, so each body can tell a
     * suspended request from an immediate result.
     */
    override fun q(o: Any?): Any? = when (kind.toInt()) {
        0 -> runSelection(o, uz.COROUTINE_SUSPENDED)
        else -> runDrag(o, uz.COROUTINE_SUSPENDED)
    }

    /**
     * Returns COROUTINE_SUSPENDED, or null from the failed check. Every path ends by requesting
     * another event, and the loop keeps handling events for as long as a request returns one
     * without suspending.
     */
    private fun runSelection(result: Any?, suspended: Any?): Any? {
        var result = result
        val twoFingerFlag = this.flow as BooleanHolder
        val sizeState = this.sender as db1
        val surface = this.view as X11SurfaceView
        val state = this.accessorClass as GestureState
        val touchHandlers = state.handlers
        val pointerScope = this.scope as ba2
        // On resume the argument is the event delivered for the last request. It goes through
        // rn0.M and is then handled by the loop below.
        if (this.started) {
            if (!this.started) {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            rn0.M(result)
        } else {
            rn0.M(result)
            this.scope = pointerScope as my
            this.started = true
            // On the first run this requests the first event with this lambda as continuation. If
            // the event is not ready, the method returns and q is called again later with the
            // event.
            result = pointerScope.b(jn1.Main, this)
            if (result === suspended) {
                return suspended
            }
        }

        // One pass per event. The first change in the list decides whether the event is treated as
        // mouse or touch input.
        do {
            val event = result as in1
            val changes = event.a
            val buttons = event.d
            if (!changes.isEmpty()) {
                val change0 = vp.g0(changes) as qn1
                val pointerType = change0.i
                val pos0 = change0.c
                // Pointer type 2 takes the mouse path, and every other type goes through the touch
                // gestures below.
                if (pointerType.toInt() == 2) {
                    // Mouse: forward position, buttons and wheel as they are
                    val mappedX = SurfaceCoordinates.scaleWidth(surface, sizeState, Float.fromBits((pos0 shr 32).toInt()))
                    val mappedY = SurfaceCoordinates.scaleHeight(surface, sizeState, Float.fromBits((pos0 and 0xffffffffL).toInt()))
                    // Button flags are tested on the event's bit mask, with two bits each for
                    // primary and secondary. For example, buttons = 0x40 counts as secondaryDown.
                    val primaryDown = (buttons and 0x21) != 0
                    val middleDown = (buttons and 4) != 0
                    val secondaryDown = (buttons and 0x42) != 0
                    val action = event.f.toInt()
                    // Actions 1, 2, 3 and 4 all move to the mapped position and then pass the
                    // button state to handle, so press, release and motion share one path. Action
                    // 6 is the wheel, and any other action is ignored without consuming the
                    // change.
                    if (action != 3 && action != 4) {
                        if (action != 1 && action != 2) {
                            if (action == 6) {
                                val delta = change0.j
                                val deltaX = Float.fromBits((delta shr 32).toInt())
                                val deltaY = Float.fromBits((delta and 0xffffffffL).toInt())
                                if (deltaX != 0.0f || deltaY != 0.0f) {
                                    // Wheel deltas are scaled by 120 per unit, so a delta of (0,
                                    // -1) sends a scroll of (0, -120).
                                    val scrollX = deltaX * 120.0f
                                    val scrollY = deltaY * 120.0f
                                    (touchHandlers.g as X11SurfaceView).sendScroll(scrollX, scrollY)
                                }
                                // The change is consumed even when both deltas are zero and
                                // nothing was sent.
                                change0.a()
                            }
                        } else {
                            touchHandlers.S(mappedX, mappedY, false)
                            state.handle(mappedX, mappedY, primaryDown, middleDown, secondaryDown)
                            change0.a()
                        }
                    } else {
                        touchHandlers.S(mappedX, mappedY, false)
                        state.handle(mappedX, mappedY, primaryDown, middleDown, secondaryDown)
                        change0.a()
                    }
                } else {
                    // Only changes whose d flag is set count as fingers on the surface, so lifted
                    // pointers still in the list do not count toward the two-finger case.
                    val pressedChanges = ArrayList<Any?>()
                    for (change in changes) {
                        if ((change as qn1).d) {
                            pressedChanges.add(change)
                        }
                    }

                    val now = System.currentTimeMillis()
                    // The mode is read from lens on every event, so a mode change takes effect
                    // with the next event. When it is null, the absolute-pointer branches are
                    // taken.
                    val mode = sizeStateOf(this.lens).getValue() as InputMode?
                    if (pressedChanges.size >= 2) {
                        // Two fingers: scroll by the movement of their midpoint
                        val pos1 = (pressedChanges[0] as qn1).c
                        val pos2 = (pressedChanges[1] as qn1).c
                        val x1 = Float.fromBits((pos1 shr 32).toInt())
                        // Only the first two pressed changes are used. For example, fingers at
                        // (100, 200) and (300, 400) give a midpoint of (200, 300), which is then
                        // mapped to surface coordinates.
                        val avgX = (Float.fromBits((pos2 shr 32).toInt()) + x1) / 2.0f
                        val y1 = Float.fromBits((pos1 and 0xffffffffL).toInt())
                        val avgY = (Float.fromBits((pos2 and 0xffffffffL).toInt()) + y1) / 2.0f
                        val mappedX = SurfaceCoordinates.scaleWidth(surface, sizeState, avgX)
                        val mappedY = SurfaceCoordinates.scaleHeight(surface, sizeState, avgY)
                        // This is the first event of a two-finger contact. The flag stays set
                        // until every finger has lifted.
                        if (!twoFingerFlag.value) {
                            twoFingerFlag.value = true
                            // A count below 2 means no two-finger gesture is already running. Any
                            // button still held by a one-finger touch is released first, so it
                            // does not stay down while scrolling.
                            if (state.count < 2) {
                                if (state.pendingA) {
                                    touchHandlers.R(mappedX, mappedY, 1, false, false)
                                    state.pendingA = false
                                }
                                if (state.pendingB) {
                                    touchHandlers.R(0.0f, 0.0f, 1, false, true)
                                    state.pendingB = false
                                }
                                // The tap timing and the 10-unit scroll threshold are later
                                // measured against this start time and start midpoint.
                                state.startTime = now
                                state.scrollStartX = avgX
                                state.scrollStartY = avgY
                                state.scrolling = false
                            }
                            state.count = 2
                            state.active = true
                            state.scrollCurX = avgX
                            state.scrollCurY = avgY
                            state.lastX = mappedX
                            state.lastY = mappedY
                        } else if (event.f.toInt() == 3 && state.active) {
                            // Deltas use raw midpoint positions, not mapped ones. lastX and lastY
                            // keep the mapped midpoint for a later tap.
                            val deltaX = avgX - state.scrollCurX
                            val deltaY = avgY - state.scrollCurY
                            state.scrollCurX = avgX
                            state.scrollCurY = avgY
                            state.lastX = mappedX
                            state.lastY = mappedY
                            // Scrolling starts only after the midpoint has moved more than 10
                            // units from where the gesture began, and once set it stays on until
                            // the fingers lift. Small jitter before that point sends nothing.
                            val distance = Math.hypot((avgX - state.scrollStartX).toDouble(), (avgY - state.scrollStartY).toDouble()).toFloat()
                            var scrolling = state.scrolling
                            if (!scrolling && distance > 10.0f) {
                                state.scrolling = true
                                scrolling = true
                            }
                            if (scrolling && (deltaX != 0.0f || deltaY != 0.0f)) {
                                // Movement is inverted and scaled by 2.5. A midpoint moving 4
                                // units down (deltaY = 4) sends a scroll of -10 on y.
                                val scrollX = -deltaX * 2.5f
                                val scrollY = -deltaY * 2.5f
                                (touchHandlers.g as X11SurfaceView).sendScroll(scrollX, scrollY)
                            }
                        }
                        // Every pressed change is consumed, whether or not a scroll was sent.
                        val size = pressedChanges.size
                        var index = 0
                        while (index < size) {
                            val change = pressedChanges[index]
                            index++
                            (change as qn1).a()
                        }
                    } else if (twoFingerFlag.value) {
                        // While the flag is set and fewer than two fingers remain, events are
                        // ignored until the last finger lifts. A leftover finger therefore does
                        // not start one-finger input.
                        if (pressedChanges.isEmpty()) {
                            twoFingerFlag.value = false
                            if (state.active) {
                                // A short two-finger touch without scrolling counts as a tap
                                val elapsed = now - state.startTime
                                // A tap needs no scrolling and under 350 ms since the two-finger
                                // start. A 200 ms touch that moved 6 units counts, while one that
                                // moved 12 units does not, because scrolling was set.
                                val isTap = !state.scrolling && elapsed < 350L
                                state.active = false
                                state.scrolling = false
                                state.count = 0
                                if (isTap) {
                                    // In trackpad mode R is called with button 3, first with true
                                    // and then with false, and the last flag set. Otherwise the
                                    // pointer is first moved to the last mapped midpoint, and R
                                    // gets that position with the last flag clear.
                                    if (mode == InputMode.TRACKPAD) {
                                        touchHandlers.R(0.0f, 0.0f, 3, true, true)
                                        touchHandlers.R(0.0f, 0.0f, 3, false, true)
                                    } else {
                                        touchHandlers.S(state.lastX, state.lastY, false)
                                        touchHandlers.R(state.lastX, state.lastY, 3, true, false)
                                        touchHandlers.R(state.lastX, state.lastY, 3, false, false)
                                    }
                                    // Haptic feedback with constant 6 is tried first, and constant
                                    // 0 is used only when that call returns false.
                                    val hapticView = touchHandlers.f as View
                                    if (!hapticView.performHapticFeedback(6)) {
                                        hapticView.performHapticFeedback(0)
                                    }
                                }
                            }
                            // All changes are consumed here, including ones no longer pressed, but
                            // only on the event where the last finger leaves.
                            for (change in changes) {
                                (change as qn1).a()
                            }
                        }
                    } else {
                        // One finger
                        val xBits = (pos0 shr 32).toInt()
                        // Absolute mode uses these mapped coordinates, while trackpad mode works
                        // on the raw xBits and yBits read as floats.
                        val mappedX = SurfaceCoordinates.scaleWidth(surface, sizeState, Float.fromBits(xBits))
                        val yBits = (pos0 and 0xffffffffL).toInt()
                        val mappedY = SurfaceCoordinates.scaleHeight(surface, sizeState, Float.fromBits(yBits))
                        val action = event.f.toInt()
                        // Action 1 starts a one-finger contact and resets every per-touch field,
                        // so no state from an earlier touch carries into this one.
                        if (action == 1) {
                            val x = Float.fromBits(xBits)
                            val y = Float.fromBits(yBits)
                            state.count = 1
                            state.startTime = now
                            state.active = false
                            state.scrolling = false
                            state.startX = x
                            state.startY = y
                            state.curX = x
                            state.curY = y
                            state.moved = false
                            if (mode == InputMode.TRACKPAD) {
                                // A second touch soon after a tap and close to it may start a drag
                                val sinceTap = now - state.lastTap
                                val tapDistance = Math.hypot((x - state.tapX).toDouble(), (y - state.tapY).toDouble()).toFloat()
                                // A down qualifies from 1 ms up to under 280 ms after the last tap
                                // and within 40 units of it. A tap at (100, 100) followed 200 ms
                                // later by a down at (120, 110) gives a distance of about 22.4 and
                                // qualifies. A lastTap of 0 makes sinceTap far too large, so that
                                // down never qualifies.
                                state.tapQualified = 1L <= sinceTap && sinceTap < 280L && tapDistance <= 40.0f
                                state.pendingB = false
                            } else {
                                // Absolute mode moves the pointer and at once calls R with button
                                // 1 and true. pendingA records that a matching call with false is
                                // still owed, either on release or when a second finger arrives.
                                state.tapQualified = false
                                touchHandlers.S(mappedX, mappedY, false)
                                touchHandlers.R(mappedX, mappedY, 1, true, false)
                                state.pendingA = true
                            }
                            change0.a()
                        } else if (action == 3) {
                            val x = Float.fromBits(xBits)
                            val y = Float.fromBits(yBits)
                            // Moves are ignored while a two-finger gesture is active, so a finger
                            // still down after scrolling does not move the pointer.
                            if (!state.active) {
                                if (mode == InputMode.TRACKPAD) {
                                    val deltaX = x - state.curX
                                    val deltaY = y - state.curY
                                    state.curX = x
                                    state.curY = y
                                    // moved is set once the finger leaves a 10-unit box around its
                                    // start on either axis. If the down qualified, R is called
                                    // with button 1 and true, and pendingB records that a release
                                    // is owed, so tap-then-move becomes a held drag.
                                    if (!state.moved && (Math.abs(x - state.startX) > 10.0f || Math.abs(y - state.startY) > 10.0f)) {
                                        state.moved = true
                                        if (state.tapQualified && !state.pendingB) {
                                            touchHandlers.R(0.0f, 0.0f, 1, true, true)
                                            state.pendingB = true
                                        }
                                    }
                                    if (deltaX != 0.0f || deltaY != 0.0f) {
                                        // Trackpad mode sends the raw movement since the previous
                                        // event, with the last argument true.
                                        touchHandlers.S(deltaX, deltaY, true)
                                    }
                                } else {
                                    // Absolute mode moves the pointer to the mapped position of
                                    // the finger.
                                    touchHandlers.S(mappedX, mappedY, false)
                                }
                            }
                            change0.a()
                        } else if (action == 2) {
                            val x = Float.fromBits(xBits)
                            val y = Float.fromBits(yBits)
                            // Lifting the last finger of a finished two-finger gesture only clears
                            // the count and sends no click.
                            if (state.active) {
                                state.count = 0
                                state.active = false
                            } else {
                                state.count = 0
                                if (mode == InputMode.TRACKPAD) {
                                    // Ending a drag calls R with false for button 1 and clears
                                    // lastTap, so the next down cannot start another drag from
                                    // this touch.
                                    if (state.pendingB) {
                                        touchHandlers.R(0.0f, 0.0f, 1, false, true)
                                        state.pendingB = false
                                        state.lastTap = 0L
                                    } else if (!state.moved) {
                                        touchHandlers.R(0.0f, 0.0f, 1, true, true)
                                        touchHandlers.R(0.0f, 0.0f, 1, false, true)
                                        state.lastTap = now
                                        state.tapX = x
                                        state.tapY = y
                                    } else {
                                        // A moved touch that was not dragging is plain motion, and
                                        // it clears lastTap.
                                        state.lastTap = 0L
                                    }
                                } else if (state.pendingA) {
                                    // Absolute mode makes the owed call with false at the release
                                    // position.
                                    touchHandlers.R(mappedX, mappedY, 1, false, false)
                                    state.pendingA = false
                                }
                            }
                            change0.a()
                        }
                    }
                }
            }
            // Each pass stores the scope and requests the next event. The loop continues only
            // while the result is available without suspending.
            this.scope = pointerScope as my
            this.started = true
            result = pointerScope.b(jn1.Main, this)
        } while (result !== suspended)
        return suspended
    }

    /**
     * Casts lens to db1 so its value can be read as the current InputMode.
     */
    private fun sizeStateOf(value: Any?): db1 = value as db1

    /**
     * On the first call this hands the pointer scope and the captured values to vb2.g. It returns
     * jm2.a when that call finishes or when resumed.
     */
    private fun runDrag(result: Any?, suspended: Any?): Any? {
        val pointerScope = this.scope as ba2?
        if (this.started) {
            if (!this.started) {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            rn0.M(result)
        } else {
            rn0.M(result)
            // The captured values are read as their kind-1 types, and the scope field is cleared
            // once it has been read into pointerScope.
            val coroutineScope = this.accessorClass as tz?
            val pointerState = this.flow as wo1?
            val first = this.view as ml0?
            val progress = this.sender as rl0?
            val last = this.lens as ml0?
            this.scope = null
            this.started = true
            if (vb2.g(pointerScope, coroutineScope, pointerState, first, progress, last, this) === suspended) {
                return suspended
            }
        }
        return jm2.a
    }
}
