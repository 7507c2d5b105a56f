/*
 * Continuation that stores the resumed result, sets the top bit of label, and re-enters
 * owner.runStep with itself passed as the final argument.
 */
package unnamed;

public final class SuspendingContinuation extends ResumableImpl {
    public Object result;
    public int label;
    public final Scheduler owner;

    public SuspendingContinuation(Scheduler owner, ResumableImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runStep(null, 0.0F, null, this);
    }
}
