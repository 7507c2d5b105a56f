/*
 * Captured recomposition call that replays target.render with every stored argument and the
 * caller's composer. This redraws the same slot with identical inputs, and the second invoke
 * argument is ignored.
 */
package unnamed;

public final class AnimatedInvoker implements TwoArgFunction {
    public final ComposableSlot target;
    public final ScrollController scrollController;
    public final ModifierChain modifier;
    public final boolean enabled;
    public final SlotColors colors;
    public final TwoArgFunction content;
    public final ThreeArgFunction trailing;
    public final float start;
    public final float end;
    public final int changed;
    public final int defaults;

    public AnimatedInvoker(ComposableSlot target, ScrollController scrollController, ModifierChain modifier, boolean enabled, SlotColors colors, TwoArgFunction content, ThreeArgFunction trailing, float start, float end, int changed, int defaults) {
        this.target = target;
        this.scrollController = scrollController;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.trailing = trailing;
        this.start = start;
        this.end = end;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The changed flags have their lowest bit forced on before updateChangedFlags, while
        // defaults go through updateChangedFlags unchanged. Both results become the last two
        // arguments of render.
        int flags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
        int defaultFlags = RuntimeHelpers.updateChangedFlags(this.defaults);
        this.target.render(this.scrollController, this.modifier, this.enabled, this.colors, this.content, this.trailing, this.start, this.end, composer, flags, defaultFlags);
        return VoidResult.INSTANCE;
    }
}
