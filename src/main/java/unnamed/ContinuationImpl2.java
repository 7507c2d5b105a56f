/*
 * Resumes InputProcessor.process after a suspension. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label while keeping its lower bits, then calls process again with a
 * null first argument and this object.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final InputProcessor owner;

    public ContinuationImpl2(InputProcessor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
