/*
 * Suspension frame for ResumeOwner.resume, whose saved fields and label carry state across a
 * suspension. resumeWith stores the incoming result, sets label's top bit and calls resume again
 * with this frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public final ResumeOwner owner;

    public ResumeOwner savedOwner;

    public SuspendedState savedState;

    public SuspendedResult savedResult;
    public int label;
    public Object result;

    public ResumeContinuation(ResumeOwner resumeOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = resumeOwner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResumeOwner.resume(this.owner, null, null, this);
    }
}
