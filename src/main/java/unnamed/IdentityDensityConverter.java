/*
 * Returns every value unchanged, as if density were exactly 1.
 */
package unnamed;

public final class IdentityDensityConverter implements FloatStepper {
    @Override
    public final float toPx(float f) {
        return f;
    }
}
