/*
 * Composable lambda that calls ActionButtonImpl.ActionButton with the captured callbacks, modifier
 * and enabled flag. It passes along the composer it is invoked with, plus flags derived from the
 * captured bits.
 */
package unnamed;

public final class ContentWrapperLambda implements Function2 {
    public final ActionCallback leading;
    public final UiModifier state;
    public final boolean enabled;
    public final ActionCallback trailing;
    public final short changedBits;
    public final byte defaultMask;


    /**
     * The int arguments are narrowed: changedBits keeps the low 16 bits and defaultMask the low 8,
     * so 40000 becomes -25536 and 200 becomes -56.
     */
    public ContentWrapperLambda(ActionCallback leading, UiModifier state, boolean enabled, ActionCallback trailing, int changedBits, int defaultMask) {
        this.leading = leading;
        this.state = state;
        this.enabled = enabled;
        this.trailing = trailing;
        this.changedBits = (short) changedBits;
        this.defaultMask = (byte) defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        ((Integer) changedRaw).getClass();

        // Bit 0 is forced on before updateChangedFlags: a captured 6 is passed as 7, and 7 stays
        // 7. changedRaw only goes through the cast above, which throws if it is null or not an
        // Integer.
        int changed = ChangedFlags.updateChangedFlags(changedBits | 1);
        ActionButtonImpl.ActionButton(leading, state, enabled, trailing, (ComposeContext) composer, changed, defaultMask);

        return Unit.INSTANCE;
    }
}
