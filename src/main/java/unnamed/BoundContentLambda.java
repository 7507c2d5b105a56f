/*
 * Forwards a two-argument call to ComposeHelpers2.drawLabeledValue, using the first argument as
 * the ComposeContext along with the stored key, timeout and content callback.
 */
package unnamed;

public final class BoundContentLambda implements TwoArgFunction {
    public final ActionCallback content;
    public final String key;
    public final byte flags;
    public final long timeoutMillis;

    public BoundContentLambda(String key, long timeoutMillis, ActionCallback content, int flags) {
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.content = content;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast and never read; what gets passed on is always
        // the stored flags with bit 1 set, run through updateFlags.
        int changed = FlagUtils.updateFlags(this.flags | 1);
        ComposeHelpers2.drawLabeledValue(this.key, this.timeoutMillis, this.content, composer, changed);
        return UnitValue.INSTANCE;
    }
}
