/*
 * Two-argument callback that replays t61.a when kind is 0, or t61.b for any other kind. It passes
 * the captured state, options, changedFlags and defaultFlags, the Composer it receives, and an int
 * derived from the captured owner value, and always returns Unit.
 */
package unnamed;

public final class SwitchingUpdateScope implements Function2 {
    public final ul2 changedFlags;
    public final ds defaultFlags;
    public final byte kind;
    /**
     * Holds the int given as the constructor's composer parameter; invoke ORs in 1 before passing
     * it on.
     */
    public final int owner;
    public final fq state;
    public final t22 options;

    public SwitchingUpdateScope(fq state, t22 options, ul2 changed, ds defaults, int composer, byte kind) {
        x81 instance;
        this.kind = kind;
        // Case 1 has no break and falls through to default, so every kind assigns the same fields.
        switch (kind) {
            case 1:
                instance = x81.a;
            default:
                this.state = state;
                this.options = options;
                this.changedFlags = changed;
                this.defaultFlags = defaults;
                this.owner = composer;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.a;
        int flags = this.owner;
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // ORing in 1 sets the low bit before rn0.N; for example, an owner of 8 becomes 9.
                int changedParam = rn0.N(flags | 1);
                t61.a(this.state, this.options, this.changedFlags, this.defaultFlags, currentComposer, changedParam);
                return unit;
            }
            default: {
                x81 instance = x81.a;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Same derivation as the kind-0 branch; only the t61 method called differs.
                int changedParam = rn0.N(flags | 1);
                t61.b(this.state, this.options, this.changedFlags, this.defaultFlags, currentComposer, changedParam);
                return unit;
            }
        }
    }
}
