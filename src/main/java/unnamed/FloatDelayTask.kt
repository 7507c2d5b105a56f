/*
 * Runs once as a suspend block. It hands a FloatTarget built from amount, together with owner's
 * target, to ActionScheduler.run on host, and returns Unit when that call finishes. invoke starts
 * a fresh copy made by create, so each run has its own started flag; create keeps variant 0 and
 * turns every other value into 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatDelayTask(
    @JvmField val host: ActionScheduler,
    @JvmField val amount: Float,
    @JvmField val owner: FloatStepper,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : SuspendBlock(2, completion), TwoArgFunction {
    @JvmField var started = false

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as FloatDelayTask).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> =
        when (variant) {
            0.toByte() -> FloatDelayTask(host, amount, owner, completion, 0)
            else -> FloatDelayTask(host, amount, owner, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val out: Any? = Unit
        // On resumption started is already true, so only the failure check runs and the block ends
        // without calling run a second time.
        if (started) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val delay = FloatTarget(amount)
            val target = owner.target
            // Set before the call so that a suspended run resumes into the first branch instead of
            // starting another run.
            started = true
            if (ActionScheduler.run(host, delay, target, null, this, 12) == suspended) {
                return suspended
            }
        }
        return out
    }
}
