/*
 * Captured recomposition call that replays LabeledContent.render with the stored title, modifier,
 * subtitle, action and flag values whenever it is invoked with a composer.
 */
package unnamed;

public final class ComposableInvoker implements TwoArgFunction {
    public final String title;
    public final ModifierChain modifier;
    public final String subtitle;
    public final Task action;
    public final short changed;
    public final byte defaults;

    public ComposableInvoker(String title, ModifierChain modifier, String subtitle, Task action, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.action = action;
        // The narrowing casts keep only the low 16 bits of changed and the low 8 bits of defaults.
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        UiComposer uiComposer = (UiComposer) composer;
        // The lowest bit is forced on before the stored flags go through updateChangedFlags, while
        // defaults is passed on unchanged.
        int flags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
        LabeledContent.render(title, modifier, subtitle, action, uiComposer, flags, defaults);
        return VoidResult.INSTANCE;
    }
}
