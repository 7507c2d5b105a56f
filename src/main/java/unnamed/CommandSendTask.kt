/*
 * Runs as a three-argument suspend block that builds an ExtractionResult from a command name and a
 * copy of arguments and sends it through client.handler. invoke makes a new task for each call and
 * keeps both inputs in fields, because invokeSuspend receives only the resumed result.
 */
package unnamed

import kotlin.coroutines.Continuation

class CommandSendTask(
    @JvmField val client: AppPreferences,
    @JvmField val arguments: List<String>,
    completion: Continuation<Any?>?,
) : SuspendBlock(3, completion), ThreeArgFunction {
    @JvmField var started = false
    @JvmField var commandName: String? = null
    @JvmField var argument: String? = null

    override fun invoke(commandName: Any?, argument: Any?, completion: Any?): Any? {
        val task = CommandSendTask(client, arguments, completion as Continuation<Any?>?)
        task.commandName = commandName as String?
        task.argument = argument as String?
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val commandName = commandName
        val argument = argument
        return when {
            started -> {
                Results.throwOnFailure(result)
                Unit
            }
            else -> {
                Results.throwOnFailure(result)
                val arguments = arguments
                // A non-null argument goes to ListEdits.appendLog with arguments before the list
                // is copied for the summary.
                argument?.let { ListEdits.appendLog(it, arguments) }
                val summary = ExtractionResult(commandName, ListUtils.toList(arguments))
                // The inputs are cleared and started is set before send, so on resumption the task
                // only checks the result and returns Unit.
                this.commandName = null
                this.argument = null
                started = true
                val dispatch = client.handler.send(this, summary)
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (dispatch === suspended) suspended else Unit
            }
        }
    }
}
