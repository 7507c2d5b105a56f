/*
 * Runs the task on the calling thread, then posts its result to the handler in a CallbackMessage
 * with the callback. The result is null if call throws.
 */
package unnamed;

import android.os.Handler;

public final class CallbackTask2 implements Runnable {
    public ValueTask task;
    public ResultCallback callback;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = this.task.call();
        } catch (Exception e) {
            // a failed task posts a null result
        }
        ResultCallback callback = this.callback;
        this.handler.post(new CallbackMessage(callback, result, (byte) 3));
    }
}
