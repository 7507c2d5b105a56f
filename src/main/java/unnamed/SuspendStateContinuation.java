/*
 * Continuation frame for StateOwner.awaitState. On resume it saves the result, sets the label's
 * sign bit and calls awaitState again with itself, so the suspended call continues.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateOwner owner;

    public SuspendStateContinuation(StateOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(this);
    }
}
