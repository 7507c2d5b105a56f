/*
 * Describes a screen's density and font scale, and delegates sp and dp conversion in both
 * directions to a FloatConverter. Equality and hashing cover all three values.
 */
package unnamed;

public final class DensityWithConverter implements ScreenDensity
{
    public final float density;
    public final float fontScale;
    public final FloatConverter converter;

    public DensityWithConverter(final float density, final float fontScale, final FloatConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float spToPx(final long n) {
        if (TextUnitKind.isSameType(PackedTextUnit.getUnitType(n), 4294967296L)) {
            return this.converter.spToDp(PackedTextUnit.getValue(n));
        }
        Checks.fail("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DensityWithConverter) {
                DensityWithConverter other = (DensityWithConverter)o;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f.
                if (Float.compare(this.density, other.density) == 0 && Float.compare(this.fontScale, other.fontScale) == 0 && this.converter.equals(other.converter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes density's hash times 31, the fontScale and 31 to HashStrings.mixHash, then adds
        // the converter's hash. These are the same three fields that equals compares.
        return this.converter.hashCode() + HashStrings.mixHash(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return HashStrings.startString("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=").append(this.converter).append(")")
                .toString();
    }

    @Override
    public final long toSp(final float n) {
        return TextUnits.pack(this.converter.dpToSp(n), 4294967296L);
    }
}
