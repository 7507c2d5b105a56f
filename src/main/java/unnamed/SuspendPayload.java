/*
 * Suspension frame for KeyIcons.continueFrom. resume stores the result, sets the sign bit of state
 * and re-enters continueFrom with this frame.
 */
package unnamed;

public final class SuspendPayload extends ContinuationImpl {
    public JobHolder owner;
    public ByteCounter source;
    public long offsetA;
    public long offsetB;
    public Object value;
    public int state;

    public SuspendPayload(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object proxyResult) {
        this.value = proxyResult;
        this.state |= Integer.MIN_VALUE;
        return KeyIcons.continueFrom(null, 0L, this);
    }
}
