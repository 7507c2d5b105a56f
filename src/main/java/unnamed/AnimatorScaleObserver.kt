/*
 * Holds one of two suspend jobs, chosen by the constructor used and recorded in kind. The runner
 * form installs a Mutation for the caller's Job in runner.current, cancelling any previous one,
 * then runs block under runner.mutex and clears the slot afterwards. The content-resolver form
 * registers listener on scaleUri and, for each element received from flow, reads the global
 * animator duration scale and emits it, unregistering when collection ends. Each method uses only
 * fields set by its own constructor; calling the other one reads an uninitialized lateinit
 * property and throws.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class AnimatorScaleObserver {
    // 0: runs the block exclusively through the runner, 1: emits the animator duration scale
    val kind: Byte
    private lateinit var contentResolver: ContentResolver
    private lateinit var scaleUri: Uri
    private lateinit var listener: AnimatorScaleContentObserver
    private lateinit var flow: Channel<*>
    private lateinit var context: Context
    private lateinit var runner: ExclusiveRunner
    private lateinit var block: suspend () -> Any?

    constructor(contentResolver: ContentResolver, scaleUri: Uri, listener: AnimatorScaleContentObserver,
                flow: Channel<*>, context: Context) {
        this.kind = 1
        this.contentResolver = contentResolver
        this.scaleUri = scaleUri
        this.listener = listener
        this.flow = flow
        this.context = context
    }

    constructor(runner: ExclusiveRunner, block: suspend () -> Any?) {
        this.kind = 0
        this.runner = runner
        this.block = block
    }

    suspend fun mutate(scope: CoroutineScope): Any? {
        // The scope must carry a Job; the non-null assertion throws if it does not.
        val mutation = Mutation(scope.coroutineContext[Job]!!)
        val current = runner.current
        var installed = false
        while (!installed) {
            val previous = current.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            do {
                // Retries the swap while the slot still holds previous; if another caller changed
                // it meanwhile, the outer loop reads the new value and tries again.
                if (current.compareAndSet(previous, mutation)) {
                    // the mutation that was running is cancelled in favour of this one
                    if (previous != null) {
                        previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                    }
                    installed = true
                    break
                }
            } while (current.get() === previous)
        }
        val mutex = runner.mutex
        // The lock is taken only after installing, so a newer caller can cancel this one while it
        // still waits for the mutex.
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // Clears the slot only while it still holds this mutation, leaving in place any
                // newer mutation that replaced it.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        } finally {
            // Sits in the outer finally, so the mutex is released even when block throws or is
            // cancelled.
            mutex.unlock(null)
        }
    }

    suspend fun observe(collector: FlowCollector<Float>) {
        this.contentResolver.registerContentObserver(this.scaleUri, false, this.listener)
        try {
            // Elements from flow act only as change signals; their values are discarded.
            val iterator = this.flow.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                // Reads the current setting on every signal, falling back to 1 when it is not set.
                val value = Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1f)
                collector.emit(value)
            }
        } finally {
            // Unregisters whether collection finishes, fails or is cancelled.
            this.contentResolver.unregisterContentObserver(this.listener)
        }
    }
}
