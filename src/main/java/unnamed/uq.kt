/*
 * Wraps each collected value with the index f in an mq0 and passes it on through e.
 */
package unnamed

class uq(
    @JvmField val e: tl,
    @JvmField val f: Int,
) : lg0 {
    /**
     * Step 0 sends mq0(f, o) through e.c, step 1 then calls d62.v, and step 2 returns jm2.a. j
     * holds the step, and its top bit marks a reused continuation; that bit is cleared on entry.
     */
    override fun l(o: Any?, continuation: my): Any? {
        val tq1: tq
        if (continuation is tq && (continuation.j and Int.MIN_VALUE) != 0) {
            continuation.j = continuation.j - Int.MIN_VALUE
            tq1 = continuation
        } else {
            tq1 = tq(this, continuation)
        }
        val result = tq1.h
        val label = tq1.j
        val suspended = uz.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    rn0.M(result)
                    return jm2.a
                }
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            rn0.M(result)
        } else {
            rn0.M(result)
            // Sends the value tagged with this collector's index
            val mq = mq0(f, o)
            tq1.j = 1
            if (e.c(tq1, mq) === suspended) {
                return suspended
            }
        }
        tq1.j = 2
        if (d62.v(tq1) === suspended) {
            return suspended
        }
        return jm2.a
    }
}
