/*
 * Keeps action mode fields for the view and serializes selection-toolbar work: collectSelection
 * wraps a ToolbarLambda in a QueueLambda at default priority on the shared task queue.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class ActionModeHelper(
    val view: View,
    val scope: OneArgFunction,
    val listener: ZeroArgFunction,
) : SelectionToolbar {
    val taskQueue = TaskQueue()
    val actionHolder = ActionHolder(ActionModeTask(this, 0))
    val showAction = ActionModeTask(this, 1)
    val hideAction = ActionModeTask(this, 2)

    var actionMode: ActionMode? = null
    var pendingHide: Runnable? = null
    var callback: TextActionModeCallback? = null

    override suspend fun collectSelection(se: SelectionEvent) {
        val task = ToolbarLambda(this, se, null, 1)
        val queue = taskQueue
        ScopeUtils.coroutineScope(QueueLambda(QueuePriority.Default, queue, task, null))
    }
}
