/*
 * Stores the full argument list of a StringResources.TextField call and replays it when invoked
 * with a Composer, so the text field can be recomposed from this object alone. Every field is
 * final and set once in the constructor, in the same order in which it is passed on. The second
 * invoke argument plays no part in the call.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    /**
     * Forwarded as TextField's first argument; invoke never calls it directly.
     */
    public final Function2 child;

    public final CharSequence text;

    public final TextStyle2 style;

    public final TextStyle2 hintStyle;

    public final TextStyle2 placeholderStyle;

    public final TextStyle2 labelStyle;

    public final TextStyle2 supportingStyle;

    public final TextStyle2 errorStyle;

    public final boolean singleLine;

    public final InteractionSource interaction;

    public final ShapeSpec shapeSpec;

    public final ShapeSpec focusedColors;

    public final ShapeSpec unfocusedColors;

    /**
     * Handed to TextField unchanged; this object never invokes it.
     */
    public final Converter onValueChange;

    public final TextStyle2 prefix;

    public final TextStyle2 suffix;

    public final VisualTransform visualTransformation;

    /**
     * Used in invoke only as the source of the first changed-flags argument, not as a text-field
     * setting.
     */
    public final int minLines;

    public final int maxLines;

    public ComposableWrapper(final Function2 child, final CharSequence text, final TextStyle2 style, final TextStyle2 hintStyle, final TextStyle2 placeholderStyle, final TextStyle2 labelStyle, final TextStyle2 supportingStyle, final TextStyle2 errorStyle, final boolean singleLine, final InteractionSource interaction, final ShapeSpec shapeSpec, final ShapeSpec focusedColors, final ShapeSpec unfocusedColors, final Converter onValueChange, final TextStyle2 prefix, final TextStyle2 suffix, final VisualTransform visualTransformation, final int minLines, final int maxLines) {
        super();
        this.child = child;
        this.text = text;
        this.style = style;
        this.hintStyle = hintStyle;
        this.placeholderStyle = placeholderStyle;
        this.labelStyle = labelStyle;
        this.supportingStyle = supportingStyle;
        this.errorStyle = errorStyle;
        this.singleLine = singleLine;
        this.interaction = interaction;
        this.shapeSpec = shapeSpec;
        this.focusedColors = focusedColors;
        this.unfocusedColors = unfocusedColors;
        this.onValueChange = onValueChange;
        this.prefix = prefix;
        this.suffix = suffix;
        this.visualTransformation = visualTransformation;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The two int fields are not passed as text-field arguments. Each goes through
        // ResultKt.updateChangedFlags and fills one of the two trailing flag parameters, with bit
        // 0 of minLines forced on in the first. For example, a minLines of 0 still yields an input
        // of 1.
        StringResources.TextField(this.child, this.text, this.style, this.hintStyle, this.placeholderStyle, this.labelStyle, this.supportingStyle, this.errorStyle, this.singleLine, this.interaction, this.shapeSpec, this.focusedColors, this.unfocusedColors, this.onValueChange, this.prefix, this.suffix, this.visualTransformation, composer, ResultKt.updateChangedFlags(this.minLines | 0x1), ResultKt.updateChangedFlags(this.maxLines));
        return Unit.INSTANCE;
    }
}
