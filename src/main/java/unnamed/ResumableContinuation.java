/*
 * Continuation frame for SuspendWorker.run: it keeps spilled locals and counters across
 * suspensions. On resume it stores the result, sets the resumption flag and re-enters run with
 * itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendWorker owner;

    public FloatRect context;
    public Object[] spilled;

    public Object result;
    public int state;
    public int size;
    public int index;

    public ResumableContinuation(SuspendWorker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        this.state |= 0x80000000;
        return this.owner.run(null, this);
    }
}
