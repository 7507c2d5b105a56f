/*
 * Renders a blank space of the stored width and height. It skips the render with composer.V() when
 * composer.S, given the low bit of the flags and whether the two low bits differ from 2, returns
 * false.
 */
package unnamed;

public final class SpacerComposable implements ql0 {
    public final float width;
    public final float height;

    public SpacerComposable(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object f(Object v, Object v1) {
        lm0 composer = (lm0) v;
        int intValue = ((Integer) v1).intValue();
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            BlankSpace.render(SizeModifiers.size(EmptyAlignment.instance, this.width, this.height), composer, 0);
        } else {
            composer.V();
        }
        return jm2.a;
    }
}
