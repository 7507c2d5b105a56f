/*
 * Continuation frame for t52.e that keeps animation, value and spec across suspension. Each resume
 * stores the result, sets label's top bit and calls t52.e with null and zero arguments plus this
 * frame.
 */
package unnamed;

public final class AnimateContinuation extends ContinuationImpl {
    public fd animation;
    public Object result;
    public float value;
    public pr1 spec;
    public int label;

    public AnimateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object p1 = result;
        this.result = p1;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return t52.e(null, 0.0f, null, null, null, this);
    }
}
