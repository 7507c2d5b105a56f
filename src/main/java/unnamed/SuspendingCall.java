/*
 * Continuation frame for bd1.m0: the J$ and L$ fields hold saved locals and label holds the resume
 * point between suspensions.
 */
package unnamed;

public final class SuspendingCall extends ny {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object L$0;
    public int label;
    public final bd1 this$0;

    public SuspendingCall(bd1 owner, ny continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object q(Object result) {
        this.L$0 = result;
        // Setting the sign bit of label marks this as a resumption, so m0 reads its state from
        // this frame instead of from the zero arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.m0(0L, 0L, this);
    }
}
