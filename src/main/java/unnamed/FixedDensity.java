/*
 * Immutable AmountInput that holds a mode, a FontConverter, a density and a font scale, each
 * returned unchanged by its getter. Nothing is computed, so every call reports the same values for
 * the life of the object.
 */
package unnamed;

public final class FixedDensity extends AmountInput {
    public final int mode;
    public final FontConverter converter;
    public final float density;
    public final float fontScale;

    public FixedDensity(int mode, FontConverter converter, float density, float fontScale) {
        this.mode = mode;
        this.converter = converter;
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final FontConverter getConverter() {
        return this.converter;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }
}
