/*
 * From the caller's view the run is synchronous: invoke suspends until executor.execute returns.
 * The finally block always clears both the running and ready flags, whether the body returns,
 * throws or is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Runs the task body through the controller's executor while the controller is marked
 * as running, then settles the controller's job handle with the cancellation cause, if any.
 */
class CancellableRunner(
    private val controller: TaskController,
    private val task: Block,
    private val parentContext: Flags,
    private val timeoutMillis: Long
) {
    suspend operator fun invoke(coroutineContext: CoroutineScope) {
        val jobHandle = controller.jobHandle
        // The Job of the calling scope becomes the TaskBody's context.
        val context = coroutineContext.coroutineContext.job
        var cancellationException: CancellationException? = null
        try {
            controller.running = true

            val task = TaskBody(
                task = this.task,
                controller = controller,
                parentContext = parentContext,
                timeoutMillis = timeoutMillis,
                context = context
            )

            controller.executor.execute(RunPriority.Default, task)

            // This line runs only when execute returns normally. The finally block still calls
            // cancel afterward, with a null cause.
            jobHandle.complete()
        } catch (exception: CancellationException) {
            // The cancellation is recorded so that finally passes it to the handle as the cause.
            // It is then rethrown so the cancellation still propagates. Other exceptions leave the
            // cause null.
            cancellationException = exception
            throw exception
        } finally {
            controller.running = false
            jobHandle.cancel(cancellationException)
            controller.ready = false
        }
    }
}
