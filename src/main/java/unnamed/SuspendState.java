/*
 * Suspension frame for JobHolder.awaitCompletion. resume stores the result, sets the sign bit of
 * state and calls awaitCompletion again on source with this frame.
 */
package unnamed;

public final class SuspendState extends ContinuationImpl {
    public final JobHolder source;
    public Job3 owner;
    public Object value;
    public int state;

    public SuspendState(JobHolder job, ContinuationDelegate completion) {
        super(completion);
        this.source = job;
    }

    @Override
    public final Object resume(Object proxyResult) {
        this.value = proxyResult;
        this.state |= Integer.MIN_VALUE;
        return this.source.awaitCompletion(0L, null, this);
    }
}
