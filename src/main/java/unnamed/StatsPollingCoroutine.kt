/*
 * Timer helpers. pollStats updates the running session's elapsed time each second until the scope
 * is cancelled or the session stops, and reportProgress wraps a timestamp in a ProgressEvent for
 * the sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Updates the session's elapsed time once a second while it is running. */
internal suspend fun MainViewModel.pollStats(scope: CoroutineScope, sessionStartTime: Long) {
    while (scope.isActive && sessionConfig.value.isRunning) {
        delay(1000)
        val elapsed = System.currentTimeMillis() - sessionStartTime
        // Checked again after the delay, so a session that stopped during the wait keeps its final
        // state. For example, a start of 10_000 and a current time of 13_500 give 3500.
        if (!sessionConfig.value.isRunning) return
        sessionConfig.value = sessionConfig.value.copy(
            elapsedMillis = elapsed
        )
    }
}

/** Forwards the given time to the progress handler. */
internal suspend fun ProgressOwner.reportProgress(
    scope: CoroutineScope,
    settledAt: Long,
) {
    progressSink(
        scope,
        ProgressEvent(settledAt),
    )
}
