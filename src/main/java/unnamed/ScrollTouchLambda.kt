/*
 * Handles pointer events for two uses, chosen by kind, which each secondary constructor sets. Kind
 * 0 watches mouse events and either launches a ScheduledActionJob on the captured coroutine scope
 * or calls a on the tooltip state. Kind 1 turns wheel events into line counts for the
 * ConverterHolder and stores the position of a secondary press. f builds a fresh instance through
 * o and runs q. q handles an event and requests the next one with this lambda as continuation,
 * until a request suspends.
 */
package unnamed

/**
 * Suspend lambda shared by two pointer-input blocks.
 *
 * Kind 0 shows a tooltip while a mouse hovers and dismisses it when the mouse leaves.
 * Kind 1 turns wheel events into line scrolling and records where a secondary click happened.
 */
class ScrollTouchLambda private constructor(
    val kind: Byte,
    var state: Any?,
    val scrollTarget: Any?,
    val sendState: Any?,
    completion: my?,
) : zs1(completion), ql0 {
    /**
     * Tells q whether its argument is a delivered event or the start value.
     */
    var started = false

    var scope: my? = null

    constructor(holder: ConverterHolder?, positionState: db1?, menuState: db1?, completion: my?) : this(1.toByte(), holder, positionState, menuState, completion)

    /**
     * Kind 0 keeps state null until q stores the request's first argument in it.
     */
    constructor(coroutineScope: tz?, tooltipState: ij2?, completion: my?) : this(0.toByte(), null, coroutineScope, tooltipState, completion)

    /**
     * Both kinds always return COROUTINE_SUSPENDED, whatever q returns.
     */
    override fun f(value: Any?, completion: Any?): Any? {
        val suspended = uz.COROUTINE_SUSPENDED
        val pointerScope = value as ba2?
        val continuation = completion as my?
        return when (kind.toInt()) {
            0 -> {
                (o(continuation, pointerScope) as ScrollTouchLambda).q(jm2.a)
                suspended
            }
            else -> {
                (o(continuation, pointerScope) as ScrollTouchLambda).q(jm2.a)
                suspended
            }
        }
    }

    override fun o(my1: my?, o: Any?): my =
        when (kind.toInt()) {
            0 -> {
                val lambda = ScrollTouchLambda(scrollTarget as tz?, sendState as ij2?, my1)
                lambda.scope = o as my?
                lambda
            }
            else -> {
                val lambda = ScrollTouchLambda(state as ConverterHolder?, scrollTarget as db1?, sendState as db1?, my1)
                lambda.scope = o as my?
                lambda
            }
        }

    override fun q(o: Any?): Any? {
        var result = o
        var mainPass = jn1.Main
        val suspended = uz.COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            val tooltip = sendState as ij2
            val pointerScope = this.scope as ba2
            if (this.started) {
                if (!this.started) {
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume, the first argument for the request is read back from state, where the
                // first run stored it.
                mainPass = this.state as jn1
                rn0.M(result)
            } else {
                rn0.M(result)
                this.scope = pointerScope as my
                this.state = mainPass
                this.started = true
                result = pointerScope.b(mainPass, this)
                if (result === suspended) {
                    return suspended
                }
            }
            do {
                val event = result as in1
                // Only mouse pointers show the tooltip
                if ((event.a.get(0) as qn1).i.toInt() == 2) {
                    // Action 4 launches a ScheduledActionJob with kind byte 2 on the captured
                    // scope, and action 5 calls a on the tooltip state. Neither consumes the
                    // change, and other actions fall through to the next request.
                    val action = event.f.toInt()
                    if (action == 4) {
                        t4.H(scrollTarget as tz, null, ScheduledActionJob(tooltip, null, 2.toByte()), 3)
                    } else if (action == 5) {
                        tooltip.a()
                    }
                }
                this.scope = pointerScope as my
                this.state = mainPass
                this.started = true
                result = pointerScope.b(mainPass, this)
            } while (result !== suspended)
            return suspended
        } else {
            val receiver = this.state as ConverterHolder
            val pointerScope = this.scope as ba2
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
                result = pointerScope.b(mainPass, this)
                if (result === suspended) {
                    return suspended
                }
            }
            do {
                val event = result as in1
                val action = event.f.toInt()
                val changes = event.a
                // Only the y component of the last change's delta is used. The line count is twice
                // the delta, truncated, with at least one line: 0.3 gives 1, 2.4 gives 4, and 0
                // scrolls nothing.
                if (action == 6) {
                    val lastChange = vp.h0(changes) as qn1?
                    val delta = if (lastChange != null) {
                        Float.fromBits((lastChange.j and 0xffffffffL).toInt())
                    } else {
                        0.0f
                    }
                    if (delta > 0.0f) {
                        receiver.scrollDown(Math.max(1, (delta * 2.0f).toInt()))
                    } else if (delta < 0.0f) {
                        receiver.scrollUp(Math.max(1, (-delta * 2.0f).toInt()))
                    }
                } else if (action == 1 && (event.d and 0x42) != 0) {
                    // Secondary button press: remember where it happened
                    val lastChange = vp.h0(changes) as qn1?
                    val pos: Long
                    // With no change the stored position is 0L and nothing is consumed. Otherwise
                    // that change is consumed.
                    if (lastChange != null) {
                        pos = lastChange.c
                        lastChange.a()
                    } else {
                        pos = 0L
                    }
                    (scrollTarget as db1).setValue(le1(pos))
                    // sendState is set to true on every secondary press, and nothing in this
                    // lambda sets it back.
                    ComposeHelpers2.setBooleanState(sendState as db1, true)
                }
                this.scope = pointerScope as my
                this.started = true
                result = pointerScope.b(mainPass, this)
            } while (result !== suspended)
            return suspended
        }
    }
}
