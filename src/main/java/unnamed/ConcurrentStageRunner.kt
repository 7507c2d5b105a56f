/*
 * Collects one stage of a shared array into a FlowDelayEmitter bound to its index. The atomic
 * countdown runs on both normal and thrown exits, so the last stage to finish, in either way,
 * closes the shared resource.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

class ConcurrentStageRunner(
    val stages: Array<Flow<Any?>>,
    val index: Int,
    val remaining: AtomicInteger,
    val resource: ObserverCallback
) {

    suspend fun run() {
        try {
            stages[index].collect(FlowDelayEmitter(resource, index))
        } catch (e: Throwable) {
            if (remaining.decrementAndGet() == 0) CoroutineUtils.close(resource)
            throw e
        }
        if (remaining.decrementAndGet() == 0) CoroutineUtils.close(resource)
    }
}
