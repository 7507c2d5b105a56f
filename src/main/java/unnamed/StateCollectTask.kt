/*
 * A pointer-gesture coroutine on a ValueSource. It waits for a pointer down; for types 1 and 3 it
 * runs a PassWaitTask under the source's timeout. If that wait times out, it launches a
 * PressNotifyTask in scope and waits for the pointer up, then consumes it. A FlagState created as
 * false is shared with PressNotifyTask and set back to false on the exit paths that follow the
 * timed wait, whether they end normally or by a throw. label picks where invokeSuspend resumes: 1
 * after the down, 2 after the timed wait, 3 after the up.
 */
package unnamed

import kotlin.coroutines.Continuation

class StateCollectTask(
    @JvmField val scope: TaskScope,
    @JvmField val collector: GestureTarget,
    completion: Continuation<Any?>?,
) : CoroutineBase(completion), TwoArgFunction {
    /**
     * These fields carry locals across suspension points, and each is written before label changes
     * so that a resume can rebuild them.
     */
    @JvmField var stateCode: Byte = 0
    @JvmField var label: Byte = 0
    @JvmField var job: FlagState? = null
    @JvmField var timestamp = 0L
    @JvmField var subject: Continuation<Any?>? = null
    @JvmField var state: LifecyclePhase? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val owner = value as ValueSource
        return (create(completion as Continuation<Any?>?, owner) as StateCollectTask).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> {
        val task = StateCollectTask(scope, collector, completion)
        // The receiver given to invoke becomes subject, which label 0 reads as the ValueSource
        // being watched.
        task.subject = receiver as Continuation<Any?>?
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val flag: FlagState
        when (label.toInt()) {
            0, 1 -> {
                val owner = subject as ValueSource
                val timeout: Long
                val pass: LifecyclePhase?
                val down: Any?
                if (label.toInt() == 0) {
                    Results.throwOnFailure(result)
                    // The flag starts false and is passed to PressNotifyTask only if the timed
                    // wait runs out.
                    flag = StateFactory.of(false)
                    timeout = owner.settings().timeoutMillis()
                    subject = owner
                    job = flag
                    pass = LifecyclePhase.Initial
                    state = pass
                    timestamp = timeout
                    // label is set to 1 before awaitDown, so a suspended wait resumes in the else
                    // branch with the down event as result.
                    label = 1
                    down = PointerWaits.awaitDown(owner, this, 1)
                    if (down == suspended) {
                        return suspended
                    }
                } else {
                    timeout = timestamp
                    pass = state
                    flag = job!!
                    Results.throwOnFailure(result)
                    down = result
                }
                val type = (down as PointerChange).type
                // Only pointer types 1 and 3 go on to the timed wait
                if (type != 1.toByte() && type != 3.toByte()) {
                    return Unit
                }
                try {
                    val waitTask = PassWaitTask(pass, null, 0)
                    subject = owner
                    job = flag
                    state = pass
                    timestamp = timeout
                    stateCode = type
                    label = 2
                    // A suspended wait resumes at label 2, while a WaitTimeoutException thrown at
                    // once is handled by the catch below.
                    if (owner.runWithTimeout(timeout, waitTask, this) == suspended) {
                        return suspended
                    }
                } catch (e: WaitTimeoutException) {
                    return afterTimeout(owner, flag, pass, timeout, type)
                } catch (t: Throwable) {
                    flag.updateState(null, false)
                    throw t
                }
            }
            // After the timed wait a normal result means it finished in time, so control falls
            // through to reset the flag. A timeout failure rethrown by throwOnFailure goes to
            // afterTimeout instead.
            2 -> {
                val owner = subject as ValueSource
                val type = stateCode
                val timeout = timestamp
                val pass = state
                flag = job!!
                try {
                    Results.throwOnFailure(result)
                } catch (e: WaitTimeoutException) {
                    return afterTimeout(owner, flag, pass, timeout, type)
                } catch (t: Throwable) {
                    flag.updateState(null, false)
                    throw t
                }
            }
            // Resuming after awaitUp: the result is the up event, which finishUp consumes.
            3 -> {
                flag = job!!
                try {
                    Results.throwOnFailure(result)
                } catch (t: Throwable) {
                    flag.updateState(null, false)
                    throw t
                }
                return finishUp(flag, result)
            }
            else -> {
                // Any label other than 0 to 3 means the coroutine was resumed without being
                // started.
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached only when the timed wait ended without a timeout.
        flag.updateState(null, false)
        return Unit
    }

    // The timed wait ran out: notify in the scope, then wait for the release
    private fun afterTimeout(owner: ValueSource, flag: FlagState, pass: LifecyclePhase?, timeout: Long, type: Byte): Any? {
        val up: Any? = try {
            // The notify task is launched before the wait for up, so both run at once, and it
            // shares the same flag. subject is cleared because label 3 needs only job.
            Launcher.launch(scope, null, PressNotifyTask(flag, collector, null, 0), 1)
            subject = null
            job = flag
            state = null
            timestamp = timeout
            stateCode = type
            label = 3
            PointerWaits.awaitUp(owner, pass, this)
        } catch (t: Throwable) {
            flag.updateState(null, false)
            throw t
        }
        // If awaitUp suspended, invokeSuspend resumes at label 3 and finishes there.
        if (up == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return up
        }
        return finishUp(flag, up)
    }

    /**
     * A null up skips consume, and the flag is reset to false whether consume returns or throws.
     */
    private fun finishUp(flag: FlagState, up: Any?): Any? {
        try {
            (up as PointerChange?)?.consume()
        } catch (t: Throwable) {
            flag.updateState(null, false)
            throw t
        }
        flag.updateState(null, false)
        return Unit
    }
}
