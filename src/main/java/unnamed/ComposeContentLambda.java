/*
 * Captures every argument of one call to i3.d so that call can be replayed later through the
 * two-argument f. On replay, the composer arrives as the first argument and the captured change
 * flags are normalised before being passed on.
 */
package unnamed;

public final class ComposeContentLambda implements ql0 {
    public final boolean enabled;
    public final ComposeStyle style;
    public final ModifierChain modifier;
    public final long targetAlpha;
    public final long startAlpha;
    public final long exitBurstTimeMillis;
    public final long exitTimeoutMillis;
    public final ef animationSpec;
    public final int changed;
    public final int changed1;

    public ComposeContentLambda(boolean enabled, ComposeStyle style, ModifierChain modifier, long targetAlpha, long startAlpha, long exitBurstTimeMillis, long exitTimeoutMillis, ef animationSpec, int changed, int changed1) {
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
        this.targetAlpha = targetAlpha;
        this.startAlpha = startAlpha;
        this.exitBurstTimeMillis = exitBurstTimeMillis;
        this.exitTimeoutMillis = exitTimeoutMillis;
        this.animationSpec = animationSpec;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        lm0 $composer = (lm0) obj;
        ((Number) obj2).intValue();
        // The low bit of the first flag word is forced on before rn0.N normalises it, while the
        // second word goes through rn0.N unchanged. The boxed int argument is unboxed, but its
        // value is not used.
        int $changed = rn0.N(this.changed | 1);
        int $changed1 = rn0.N(this.changed1);
        i3.d(this.enabled, this.style, this.modifier, this.targetAlpha, this.startAlpha, this.exitBurstTimeMillis, this.exitTimeoutMillis, this.animationSpec, $composer, $changed, $changed1);
        // Returns the shared jm2.a value, not anything produced by i3.d.
        return jm2.a;
    }
}
