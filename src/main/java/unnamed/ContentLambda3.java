/*
 * Keeps the arguments for one zp1.c call and makes that call when it is invoked through f.
 */
package unnamed;

public final class ContentLambda3 implements ql0 {
    public final bl0 painter;
    public final l81 padding;
    public final long startColor;
    public final long endColor;
    public final float radius;
    public final ml0 alignment;

    public ContentLambda3(bl0 painter, l81 padding, long startColor, long endColor, float radius, ml0 alignment, int $changed) {
        this.painter = painter;
        this.padding = padding;
        this.startColor = startColor;
        this.endColor = endColor;
        this.radius = radius;
        this.alignment = alignment;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        lm0 composer = (lm0) p1;
        int $changed = 1;
        ((Integer) p2).getClass();
        // p2 must be a non-null Integer, or getClass throws, but its value is unused. The flag
        // passed on is always rn0.N(1).
        $changed = rn0.N($changed);
        zp1.c(painter, padding, startColor, endColor, radius, alignment, composer, $changed);
        return jm2.a;
    }
}
