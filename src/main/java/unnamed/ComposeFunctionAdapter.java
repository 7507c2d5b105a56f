/*
 * Captures the arguments of one ResultKt.render call so that the call can be replayed later with a
 * composer supplied through invoke. Each invocation passes back the stored label, state, modifier,
 * theme and defaults unchanged. Before ResultKt.updateChangedFlags converts the stored changed
 * flags, their low bit is forced on.
 */
package unnamed;

public final class ComposeFunctionAdapter implements Function2 {
    public final String label;
    public final ComposeState state;
    public final ModifierChain modifier;
    public final IconPainter theme;
    public final byte changed;
    public final byte defaults;
    private final int changedFlags;

    public ComposeFunctionAdapter(String label, ComposeState state, ModifierChain modifier, IconPainter theme, int changed, int defaults) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.theme = theme;
        // The byte fields keep only the low eight bits of each flag int; the full changed flags are
        // kept separately.
        this.changed = (byte) changed;
        this.changedFlags = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int k = ResultKt.updateChangedFlags(changedFlags | 1);
        ResultKt.render(
                this.label,
                this.state,
                this.modifier,
                this.theme,
                composer,
                k,
                defaults
        );
        return Unit.INSTANCE;
    }
}
