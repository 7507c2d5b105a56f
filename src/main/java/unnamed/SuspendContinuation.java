/*
 * Continuation frame for MathUtils.resumeSuspension. Its fields hold values kept across
 * suspension. On resume it stores the result, sets the label's sign bit and calls that function
 * again with three nulls plus itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public PointerInputScope owner;
    public SessionSpec client;
    public PointerInputChange store;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MathUtils.resumeSuspension(null, null, null, this);
    }

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
