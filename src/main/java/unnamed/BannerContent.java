/*
 * Holds every argument of one BannerPanel.render call and replays it through ql0's two-argument f
 * method, which casts its first argument to lm0, derives a changed value from the stored flags and
 * calls render on content with the other stored fields in order, returning jm2.a.
 */
package unnamed;

public final class BannerContent implements ql0 {
    public final BannerPanel content;
    public final ScrollController shape;
    public final l81 modifier;
    public final boolean enabled;
    public final i42 interaction;
    public final ql0 onClick;
    public final rl0 onDismiss;
    public final float width;
    public final float height;
    public final int flags;

    /**
     * No argument is checked, so the same instances reach render on every call to f.
     */
    public BannerContent(BannerPanel content, ScrollController shape, l81 modifier, boolean enabled, i42 interaction, ql0 onClick, rl0 onDismiss, float width, float height, int flags) {
        this.content = content;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        lm0 composer = (lm0) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of flags is forced on before rn0.N, so flags 6 becomes 7. The changedArg unboxed
        // just above is discarded, so the value given to render depends only on the stored flags.
        int changed = rn0.N(this.flags | 1);
        this.content.render(this.shape, this.modifier, this.enabled, this.interaction, this.onClick, this.onDismiss, this.width, this.height, composer, changed);
        return jm2.a;
    }
}
