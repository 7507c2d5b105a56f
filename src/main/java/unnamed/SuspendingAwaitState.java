/*
 * Resume frame for AwaitSource.awaitVelocity. It keeps the locals that must survive suspension,
 * and on resume stores the result and re-enters awaitVelocity with itself.
 */
package unnamed;

public final class SuspendingAwaitState extends ContinuationImpl {
    public ByteCounter velocityState;
    public float lastX;
    public float lastY;
    public Object value;
    public int labelBits;
    public final AwaitSource owner;

    public SuspendingAwaitState(AwaitSource source, ContinuationImpl continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the high bit of labelBits before re-entering.
        this.labelBits |= 0x80000000;
        return this.owner.awaitVelocity(null, 0.0f, 0.0f, this);
    }
}
