/*
 * Two-argument callback that calls ComposeHelpers.SectionLabel with the captured text, enabled,
 * content and style, the Composer it receives, and the two flag values; it always returns Unit.
 */
package unnamed;

public final class ComposeCallScope implements Function2 {
    public final boolean enabled;
    public final String text;
    public final Function0 content;
    public final l81 style;
    public final byte changedFlags;
    public final byte defaultFlags;

    public ComposeCallScope(String text, boolean enabled, Function0 customContent, l81 style, int changedParam, int defaultsParam) {
        this.text = text;
        this.enabled = enabled;
        this.content = customContent;
        this.style = style;
        // Both flag ints are narrowed to byte, keeping only their low 8 bits. For example, 0x180
        // is stored as -128; at invoke, -128 | 1 is -127, which widens back to int as 0xFFFFFF81.
        this.changedFlags = (byte)changedParam;
        this.defaultFlags = (byte)defaultsParam;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer)changed).getClass();
        int i = rn0.N(this.changedFlags | 1);
        ComposeHelpers.SectionLabel(this.text, this.enabled, this.content, this.style,
                currentComposer, i, this.defaultFlags);
        return Unit.a;
    }
}
