/*
 * Emits a group that delegates its body to style.f. It then registers a restart block holding the
 * style and flags, so the same call can be rerun.
 */
package unnamed;

public abstract class ComposeWrapper {

    static {
        KeySeed seed = new KeySeed((byte) 18);
        new LocalKey(seed, (byte) 1);
    }

    public static final void Content(TextStyle2 style, lm0 composer, int changed) {
        composer.b0(442516910);
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            composer.a0(1766838549);
            composer.p(false);
            composer.a0(1767392772);
            style.f(composer, 6);
            composer.p(false);
        } else {
            // When the skip check fails, the body is skipped through V, but the restart block
            // below is still attached.
            composer.V();
        }
        wq1 scope = composer.t();
        if (scope != null) {
            scope.d = new RecomposeBlock(style, changed, (byte) 8);
        }
    }
}
