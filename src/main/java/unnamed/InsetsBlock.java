/*
 * Composable lambda that forwards a captured modifier, two colors, side insets and a text style to
 * ByteUtils.renderInsets.
 */
package unnamed;

public final class InsetsBlock implements Function2 {
    public final Modifier modifier;
    public final long colorStart;
    public final long colorEnd;
    public final SidedInsets top;
    public final TextStyle2 style;

    public InsetsBlock(Modifier modifier, long colorStart, long colorEnd, SidedInsets top, TextStyle2 style, int flags) {
        this.modifier = modifier;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.top = top;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags come from the constant 196609, not from changedArg; the constructor's
        // int is not stored.
        int flags = ComposeFlags.updateChangedFlags(196609);
        ByteUtils.renderInsets(this.modifier, this.colorStart, this.colorEnd, this.top, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
