/*
 * Sends one of two calls the stored state, the content and the value of rn0.N(0x39): variant 0
 * goes to t4.d and any other value goes to f3.i. The p1 flags are unboxed but not used, and jm2.a
 * is returned.
 */
package unnamed;

public final class SimpleActionLambda implements ql0 {
    public final byte variant;
    public final tg2 state;
    public final ds content;

    /**
     * The int parameter i is never stored; only state, content and the byte b are kept.
     */
    public SimpleActionLambda(tg2 state, ds content, int i, byte b) {
        this.variant = b;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.variant) {
            default:
                lm0 $composer = (lm0) p0;
                ((Integer) p1).intValue();
                f3.i(this.state, this.content, $composer, rn0.N(0x39));
                return jm2.a;

            case 0:
                lm0 $composer$1 = (lm0) p0;
                ((Integer) p1).intValue();
                t4.d(this.state, this.content, $composer$1, rn0.N(0x39));
                return jm2.a;
        }
    }
}
