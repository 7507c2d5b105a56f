/*
 * Waits through the host's delayProvider, passing (0, duration) normally and the swapped pair
 * (duration, 0) when reverse is set.
 */
package unnamed

class DelayedOffsetJob(val reverse: Boolean, val host: AnimatorHost, val duration: Long) {
    suspend fun run() {
        val delayProvider: DelayProvider = host.delayProvider
        if (!reverse) {
            delayProvider.delay(0L, duration)
        } else {
            delayProvider.delay(duration, 0L)
        }
    }
}
