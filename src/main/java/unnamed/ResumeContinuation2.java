/*
 * Holds continuation state for one suspending call. resumeWith stores the result, sets the top bit
 * of label while keeping the other bits, and re-enters coroutineResult with this object.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl
{
    public Job2 job;
    public Object result;
    public int label;

    public ResumeContinuation2(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWith(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return IntrinsicsKt.coroutineResult(null, null, this);
    }
}
