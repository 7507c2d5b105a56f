/*
 * Re-runs EventRows.eventRow with the six values captured at construction each time it is invoked
 * with a Composer.
 */
package unnamed;

public final class RecomposeCallback implements Function2 {
    public final ItemCallbacks callbacks;
    public final boolean enabled;
    public final int flags;
    public final EventChannel state;
    public final long token;
    public final ModifierChain modifier;

    /**
     * Parameters are stored by position, not by name: backgroundImage becomes modifier, iconImage
     * callbacks, border enabled, interactionSource token and cornerRadius flags.
     */
    public RecomposeCallback(EventChannel entry, ModifierChain backgroundImage, ItemCallbacks iconImage, boolean border, long interactionSource, int cornerRadius) {
        this.state = entry;
        this.modifier = backgroundImage;
        this.callbacks = iconImage;
        this.enabled = border;
        this.token = interactionSource;
        this.flags = cornerRadius;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The passed $changed is not used; the stored flags with bit 1 set go through
        // ResultKt.updateChangedFlags instead.
        EventRows.eventRow(this.state, this.modifier, this.callbacks, this.enabled, this.token, (Composer) $composer, ResultKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
