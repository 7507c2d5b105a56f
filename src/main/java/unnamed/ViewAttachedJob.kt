/*
 * Gives a view-bound object a coroutine scope borrowed from parentContext and starts exclusive
 * mutations through MutationScopeRunner. runExclusive builds a setup step and a mutation record
 * tied to this object and runs them in a child coroutineScope sharing currentJob; being declared
 * to return Nothing, it can only end by throwing.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewAttachedJob(val view: View, val owner: ViewOwner, val parentContext: CoroutineScope) : CoroutineScope {
    val currentJob: AtomicReference<Any?> = AtomicReference(null)
    override val coroutineContext: CoroutineContext
        get() = this.parentContext.coroutineContext

    suspend fun runExclusive(mutationScope: MutationScope): Nothing {
        val setup = SetupStepFunction(mutationScope, this, 3.toByte())
        val record = MutationRecord(this, null, 2.toByte())
        coroutineScope(MutationScopeRunner(setup, currentJob, record, null))
    }
}
