/*
 * Forwards to scheduler: the two run methods schedule on Dispatcher.Default or
 * Dispatcher.UserInput, and invoke cancels when passed false and does nothing for true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScheduledActionJob(val scheduler: ActionScheduler, val kind: Byte) {

    suspend fun runDefault(scope: CoroutineScope) {
        this.scheduler.schedule(Dispatcher.Default)
    }

    suspend fun invoke(value: Boolean) {
        if (!value) {
            scheduler.cancel()
        }
    }

    suspend fun runUserInput(scope: CoroutineScope) {
        scheduler.schedule(Dispatcher.UserInput)
    }
}
