/*
 * Captures every argument of one ServiceIcons.render call so the call can be replayed later
 * against a composer. The constructor only stores values. f takes the composer and an Integer,
 * adjusts the two flag words and forwards everything else unchanged.
 */
package unnamed;

public final class ComposableLambdaWrapper implements ql0 {
    public final SetupStep content;
    public final ModifierChain measurePolicy;
    public final VisualTransform style;
    public final TextStyleSpec textStyle;
    public final ModifierSpec modifier;
    public final Scheduler callbacks;
    public final boolean enabled;
    public final Converter inputState;
    public final ColorSpec colors;
    public final Anchor shape;
    public final DensitySpec density;
    public final ClampedScrollOffset interactionSource;
    public final TextStyle2 layoutDirection;
    public final byte flags;
    public final int maxLines;
    public final short minLines;

    public ComposableLambdaWrapper(SetupStep content, ModifierChain measurePolicy, VisualTransform style, TextStyleSpec textStyle, ModifierSpec modifier, Scheduler callbacks, boolean enabled, Converter inputState, ColorSpec colors, Anchor shape, DensitySpec density, ClampedScrollOffset interactionSource, TextStyle2 layoutDirection, int flags, int maxLines, int minLines) {
        this.content = content;
        this.measurePolicy = measurePolicy;
        this.style = style;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.inputState = inputState;
        this.colors = colors;
        this.shape = shape;
        this.density = density;
        this.interactionSource = interactionSource;
        this.layoutDirection = layoutDirection;
        // Narrowed to byte, so only the low eight bits of the passed flags are kept and later read
        // by f; minLines is likewise narrowed to short.
        this.flags = (byte) flags;
        this.maxLines = maxLines;
        this.minLines = (short) minLines;
    }

    @Override
    public final Object f(Object v, Object v1) {
        lm0 composer = (lm0) v;
        ((Integer) v1).getClass();
        // Sets the low bit of the stored flags before passing them through rn0.N, for example 4
        // becomes 5. maxLines goes through rn0.N unchanged.
        int updatedFlags = rn0.N(this.flags | 1);
        int updatedMaxLines = rn0.N(this.maxLines);
        ServiceIcons.render(this.content, this.measurePolicy, this.style, this.textStyle, this.modifier, this.callbacks, this.enabled, this.inputState, this.colors, this.shape, this.density, this.interactionSource, this.layoutDirection, composer, updatedFlags, updatedMaxLines, this.minLines);
        return jm2.a;
    }
}
