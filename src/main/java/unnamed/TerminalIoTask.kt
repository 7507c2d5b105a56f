/*
 * Four suspend blocks share one class, chosen by variant. Variant 0 waits for a Process to exit,
 * then joins a Job3 and returns the exit code. Variant 1 animates a SwitchTaskCollector toward
 * index counter using the host's scroll motion, and variant 2 passes counter and a motion spec to
 * ActionScheduler.run. Variant 3 writes a string to a session's PTY. Each constructor sets only
 * the fields its variant reads, and create copies them into a fresh task for every invoke. started
 * records that the single suspension has happened, and counter also stores the exit code for 0 and
 * the time waited in milliseconds for 3.
 */
package unnamed

import android.os.ParcelFileDescriptor
import android.system.Os
import android.util.Log
import kotlin.coroutines.Continuation

class TerminalIoTask : SuspendBlock, TwoArgFunction {
    @JvmField val variant: Byte
    @JvmField var started = false
    @JvmField var counter = 0
    @JvmField var target: Any? = null
    @JvmField val payload: Any?

    constructor(target: Any?, payload: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.payload = payload
    }

    /**
     * Variant 1 leaves target empty here; create fills it with the invoke receiver, which
     * invokeSuspend reads as the SwitchTask.
     */
    constructor(source: ScrollHost, counter: Int, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        payload = source
        this.counter = counter
    }

    constructor(client: ActionScheduler, counter: Int, payload: MotionHolder, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        target = client
        this.counter = counter
        this.payload = payload
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as TerminalIoTask).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> =
        when (variant) {
            0.toByte() -> TerminalIoTask(target as Process, payload as Job3, completion, 0)
            1.toByte() -> {
                val task = TerminalIoTask(payload as ScrollHost, counter, completion)
                task.target = receiver
                task
            }
            2.toByte() -> TerminalIoTask(target as ActionScheduler, counter, payload as MotionHolder, completion)
            else -> TerminalIoTask(target as PtySession, payload as String, completion, 3)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (variant) {
                0.toByte() -> {
                    val exitCode: Int
                    if (started) {
                        exitCode = counter
                        Results.throwOnFailure(result)
                    } else {
                        Results.throwOnFailure(result)
                        // waitFor blocks the calling thread until the process exits. The code is
                        // stored in counter before join because the resume path reads it from
                        // there.
                        exitCode = (target as Process).waitFor()
                        val job = payload as Job3
                        counter = exitCode
                        started = true
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    exitCode
                }
                1.toByte() -> {
                    val switchTask = target as SwitchTask?
                    if (started) {
                        Results.throwOnFailure(result)
                        Unit
                    } else {
                        Results.throwOnFailure(result)
                        val host = payload as ScrollHost
                        val collector = SwitchTaskCollector(switchTask, host, 0)
                        val index = counter
                        val motion = (host.config.getValue() as ScrollConfig).motion
                        // target is cleared before animate, so a suspended task no longer holds
                        // the SwitchTask.
                        target = null
                        started = true
                        if (ByteUtils.animate(collector, index, 100, motion, this) === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }
                }
                2.toByte() -> {
                    if (started) {
                        Results.throwOnFailure(result)
                        Unit
                    } else {
                        Results.throwOnFailure(result)
                        val scheduler = target as ActionScheduler
                        val value = counter
                        val spec = (payload as MotionHolder).spec
                        started = true
                        if (ActionScheduler.run(scheduler, value, spec, null, this, 12) === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }
                }
                else -> {
                    val session = target as PtySession
                    val running = session.running
                    var pty: PtyHandle? = null
                    var waited = 0
                    // Resuming after one 50 ms delay: the elapsed time grows by 50 and the PTY is
                    // read again before the loop condition is checked.
                    if (started) {
                        waited = counter
                        try {
                            Results.throwOnFailure(result)
                            waited += 50
                            pty = session.pty
                        } catch (e: Exception) {
                            Log.e("TerminalSession", "Error writing to PTY stream for session " + session.id, e)
                            return Unit
                        }
                    } else {
                        Results.throwOnFailure(result)
                        try {
                            pty = session.pty
                            // When the PTY already exists or the session is not running, no
                            // waiting happens and fallbackWrite decides at once.
                            if (pty != null || !(running.getValue() as Boolean)) {
                                return fallbackWrite(session, running, pty)
                            }
                        } catch (e: Exception) {
                            Log.e("TerminalSession", "Error writing to PTY stream for session " + session.id, e)
                            return Unit
                        }
                    }
                    // Wait in 50 ms steps, up to 1000 ms, for the PTY to appear
                    try {
                        // If the PTY appears after the third delay, waited is 150 when the loop
                        // stops. If it never appears while the session runs, the loop stops at
                        // 1000 after 20 delays and fallbackWrite writes nothing.
                        while (pty == null && running.getValue() as Boolean && waited < 1000) {
                            // counter and started are saved before each delay so that a resume
                            // continues the count instead of restarting it.
                            counter = waited
                            started = true
                            if (DelayUtils.delay(50L, this) === suspended) {
                                return suspended
                            }
                            waited += 50
                            pty = session.pty
                        }
                    } catch (e: Exception) {
                        Log.e("TerminalSession", "Error writing to PTY stream for session " + session.id, e)
                        return Unit
                    }
                    fallbackWrite(session, running, pty)
                }
            }
    }

    private fun fallbackWrite(session: PtySession, running: FlagState, pty: PtyHandle?): Any? {
        try {
            // Bytes are written only when a PTY exists and the session is still running; otherwise
            // the block returns Unit without writing.
            if (pty != null && (running.getValue() as Boolean)) {
                val bytes = (payload as String).toByteArray(Encodings.DEFAULT)
                // The text is encoded with Encodings.DEFAULT and written directly to the PTY's
                // file descriptor in a single Os.write call.
                Os.write((pty.descriptor as ParcelFileDescriptor).fileDescriptor, bytes, 0, bytes.size)
            }
            return Unit
        } catch (e: Exception) {
            // A write error is logged with the session id and the block still ends with Unit
            // instead of throwing.
            Log.e("TerminalSession", "Error writing to PTY stream for session " + session.id, e)
        }
        return Unit
    }
}
