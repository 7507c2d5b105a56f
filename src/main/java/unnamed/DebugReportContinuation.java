/*
 * Continuation frame for MainViewModel.buildDebugReport. Each resume stores the result, sets
 * label's top bit and re-enters buildDebugReport with this frame.
 */
package unnamed;

public final class DebugReportContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public DebugReportContinuation(MainViewModel ownerParam, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = ownerParam;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        Object result = continuation;
        this.result = result;
        int i = this.label;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps label's lower bits.
        this.label = i | Integer.MIN_VALUE;
        return this.owner.buildDebugReport(this);
    }
}
