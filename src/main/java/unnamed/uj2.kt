/*
 * Decides which wheel events to queue and later processes queued deltas with velocity tracking. f
 * negates each historical and current delta and asks g.f's e for a direction. When the matching
 * check allows it, f queues an sj2 into the unbounded h. h takes one delta and adds all waiting
 * deltas through j. It then feeds the x and y parts to the two trackers, runs a w8 block through
 * g, and passes a go2 built from the tracked velocity to b.f.
 */
package unnamed

class uj2(
    @JvmField val f: fy,
    qy: qy1,
    config: cs,
    u: u30,
    @JvmField val g: g91,
) : vd1(qy, config, u), xx1 {
    @JvmField
    var i: u72? = null

    // Unbounded queue of pending wheel deltas
    @JvmField
    val h: tl = t3.a(Int.MAX_VALUE, 6, null)

    override fun a(l: Long): Long {
        return f.a(l)
    }

    override fun b(l: Long, l1: Long): Long {
        return f.b(l, l1)
    }

    override fun c(l: Long): Boolean {
        return f.c(l)
    }

    /**
     * Accepts event types 10, 11 and 12 only.
     */
    override fun d(event: in1): Boolean {
        val type = event.f.toInt()
        return type == 10 || type == 11 || type == 12
    }

    override fun f(event: in1, l: Long): Boolean {
        val logic = g.f
        // With no changes, the inherited d is returned and nothing is queued.
        val last = vp.h0(event.a) as qn1? ?: return d
        val l1 = last.l
        // A type 10 event whose current and historical deltas are all zero queues nothing.
        if (event.f.toInt() == 10 && uj2.i(l1)) {
            val history = last.b()
            val size = history.size
            var allZero = true
            for (index in 0 until size) {
                if (!uj2.i((history[index] as no0).d)) {
                    allZero = false
                    break
                }
            }
            if (allZero) {
                return d
            }
        }
        val history = last.b()
        val size = history.size
        var sent = false
        for (index in 0 until size) {
            val historical = history[index] as no0
            // Flips the sign of both packed float components
            val delta = historical.d xor 0x8000000080000000uL.toLong()
            val direction = logic.e(fy.f(f.a(delta)))
            if (if (direction < 0.0f) logic.a.a() else if (direction > 0.0f) logic.a.c() else false) {
                // sent becomes true when the send result is not yn, and once true it stays true,
                // because a true sent keeps the expression true.
                sent = if (h.r(sj2(delta, historical.a, false)) is yn && !sent) false else true
            }
        }
        val delta = l1 xor 0x8000000080000000uL.toLong()
        // Type 12 is queued even when the direction check fails, and its sj2 carries true as the
        // third argument.
        val immediate = event.f.toInt() == 12
        val direction = logic.e(fy.f(f.a(delta)))
        if ((if (direction < 0.0f) logic.a.a() else if (direction > 0.0f) logic.a.c() else false) || immediate) {
            sent = if (h.r(sj2(delta, last.b, immediate)) is yn && !sent) false else true
        }
        return sent || d
    }

    fun h(delta: sj2, continuation: ny): Any? {
        val tj: tj2
        // Reuses the continuation when it is a tj2 with the top bit of j set, clearing that bit;
        // otherwise a new tj2 is made. j then holds the step: 0 starts, 1 resumes after the w8
        // block, and 2 resumes after b.f.
        if (continuation is tj2 && (continuation.j and Int.MIN_VALUE) != 0) {
            continuation.j = continuation.j - Int.MIN_VALUE
            tj = continuation
        } else {
            tj = tj2(this, continuation)
        }
        val result = tj.h
        val label = tj.j
        val tracker = this.e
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
            val total = sr1()
            total.f = delta
            val time = delta.b
            val offset = delta.a
            (tracker.f as io2).a(Float.fromBits((offset shr 32).toInt()), time)
            (tracker.g as io2).a(Float.fromBits((offset and 0xffffffffL).toInt()), time)
            // Merge everything already queued into this delta
            val pending = uj2.j(h)
            if (pending != null) {
                val pendingTime = pending.b
                val pendingOffset = pending.a
                (tracker.f as io2).a(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                (tracker.g as io2).a(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                // total.f starts as the given delta and becomes its sum with the waiting deltas.
                // For example, (0, 3) plus waiting (0, 2) gives (0, 5).
                total.f = (total.f as sj2).a(pending)
            }
            val w = w8(this, total, null, 8.toByte())
            tj.j = 1
            if (g(w, tj) === suspended) {
                return suspended
            }
        }
        // Velocity is read from both trackers with Float.MAX_VALUE as the argument and combined by
        // h52.g before b.f is called.
        val velocity = h52.g((tracker.f as io2).b(Float.MAX_VALUE), (tracker.g as io2).b(Float.MAX_VALUE))
        val go = go2(velocity)
        tj.j = 2
        if (this.b.f(go, tj) === suspended) {
            return suspended
        }
        return jm2.a
    }

    companion object {
        @JvmStatic
        fun i(l: Long): Boolean {
            // True only when both packed floats equal 0.0, with x in the high 32 bits and y in the
            // low 32 bits. -0.0 also counts, since float comparison treats it as equal to 0.0.
            return Float.fromBits((l shr 32).toInt()) == 0.0f && Float.fromBits((l and 0xffffffffL).toInt()) == 0.0f
        }

        /** Drains the queued deltas and returns their sum, or null when none were queued. */
        @JvmStatic
        fun j(tl1: tl): sj2? {
            val z = z81(tl1, 1.toByte())
            var sum: sj2? = null
            val iterator = rn0.z(wd1(z, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as sj2
                if (sum != null) {
                    next = sum.a(next)
                }
                sum = next
            }
            return sum
        }
    }
}
