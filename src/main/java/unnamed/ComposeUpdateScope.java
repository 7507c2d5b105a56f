/*
 * Two-argument callback that re-runs a52.b with the nine values captured at construction. It
 * passes the Composer it receives and a flags value derived from the captured flags, and always
 * returns Unit.
 */
package unnamed;

public final class ComposeUpdateScope implements Function2 {
    public final b52 state;
    public final l81 modifier;
    public final boolean enabled;
    public final i42 colors;
    public final ga1 shape;
    public final ds onClick;
    public final ml0 interactionSource;
    public final ds onLongClick;
    public final int flags;

    public ComposeUpdateScope(b52 state, ml0 interactionSource, l81 modifier, boolean enabled, i42 colors, ga1 shape, ds onClick, ds onLongClick, int flags) {
        this.state = state;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer)changed).getClass();
        // ORing in 1 sets the lowest bit before rn0.N transforms it; for example, captured flags 6
        // become 7.
        int i = rn0.N(this.flags | 1);
        a52.b(this.state, this.interactionSource, this.modifier,
                this.enabled, this.colors, this.shape, this.onClick, this.onLongClick,
                currentComposer, i);
        return Unit.a;
    }
}
