/*
 * Composable lambda that renders the anchor with a modifier, a float and a long captured at
 * construction. The int passed to the constructor is not stored.
 */
package unnamed;

public final class ComposableBlock implements Function2 {
    public final Anchor anchor;
    public final Modifier modifier;
    public final float duration;
    public final long fontSize;

    public ComposableBlock(Anchor anchor, Modifier modifier, float f, long size, int flags) {
        this.anchor = anchor;
        this.modifier = modifier;
        this.duration = f;
        this.fontSize = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags come from the constant 3073 through updateChangedFlags, not from
        // changedArg.
        int flags = ComposeFlags.updateChangedFlags(3073);
        this.anchor.render(this.modifier, this.duration, this.fontSize, composer, flags);
        return Unit.INSTANCE;
    }
}
