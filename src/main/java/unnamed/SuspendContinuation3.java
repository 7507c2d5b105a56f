/*
 * Continuation that, on resume, records the result, sets label's top bit while keeping its lower
 * bits, and re-enters block.execute with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final FlowWrapper block;
    public Object result;
    public int label;
    public Job job;

    public SuspendContinuation3(FlowWrapper value, Continuation completion) {
        super(completion);
        this.block = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return block.execute(null, this);
    }
}
