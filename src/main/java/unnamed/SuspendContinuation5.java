/*
 * Continuation frame for ObserverCallback.process. q stores the resumed value, marks label and
 * re-enters process with this frame. It returns the suspension marker unchanged and otherwise
 * wraps the outcome in a ResultBox.
 */
package unnamed;

public final class SuspendContinuation5 extends ny {
    public final ObserverCallback owner;
    public Object result;
    public int label;

    public SuspendContinuation5(ObserverCallback owner, ny completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object outcome = ObserverCallback.process(this.owner, this);
        if (outcome == uz.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}
