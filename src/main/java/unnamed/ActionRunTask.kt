/*
 * Runs once as a suspend block that calls one of the session engine's two handlers with itself as
 * the continuation. Variant 0 calls handler.run and any other variant calls
 * secondaryHandler.execute. invoke starts a fresh copy from create, which keeps 0 and maps every
 * other value to 1.
 */
package unnamed

import kotlin.coroutines.Continuation

class ActionRunTask(
    @JvmField val session: SessionHolder,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : SuspendBlock(2, completion), TwoArgFunction {
    @JvmField var started = false

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as ActionRunTask).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> =
        when (variant) {
            0.toByte() -> ActionRunTask(session, completion, 0)
            else -> ActionRunTask(session, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when {
            started -> {
                Results.throwOnFailure(result)
                Unit
            }
            else -> {
                Results.throwOnFailure(result)
                val engine = session.engine
                // started is set before the call, so a resume after suspension only checks the
                // result and returns Unit.
                started = true
                val outcome = if (variant == 0.toByte()) {
                    engine.handler.run(this)
                } else {
                    engine.secondaryHandler.execute(this)
                }
                if (outcome == suspended) suspended else Unit
            }
        }
    }
}
