/*
 * Converts between dp, px and sp using the implementer's density and font scale, so an implementer
 * supplies only getDensity and getFontScale. The other defaults build on toPx and toDp. The sp
 * paths use a FontScaleTable entry when the font scale is 1.03 or more and one exists; otherwise
 * they multiply or divide by the font scale.
 */
package unnamed;

public interface DensityConverter {
    default int roundSpToDp(long spValue) {
        return Math.round(spToDp(spValue));
    }

    default int roundToPx(float dpValue) {
        float px = toPx(dpValue);
        // Any infinite product, positive or negative, maps to Integer.MAX_VALUE, and Math.round
        // turns NaN into 0.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    float getDensity();

    float getFontScale();

    default float toDpInt(int pxValue) {
        // Adding 0.0F turns a -0.0 result into +0.0.
        return pxValue / getDensity() + 0.0F;
    }

    default float toPx(float dpValue) {
        return getDensity() * dpValue;
    }

    default float toDp(float pxValue) {
        return pxValue / getDensity() + 0.0F;
    }

    default float spToPx(long sp) {
        // A value with a unit other than sp is reported, and the conversion still continues if
        // that report returns.
        if (!UnitTypes.isSame(PackedTextUnit.getUnitType(sp), 0x100000000L)) {
            ErrorReporter.report("Only Sp can convert to Px");
        }
        // If the table has no entry, the linear path is used as well. Example: value 14 with font
        // scale 1.0 gives 14.
        if (getFontScale() >= 1.03F) {
            FontScaleEntry fontScaleEntryLookup = FontScaleTable.lookup(getFontScale());
            return fontScaleEntryLookup == null ? PackedTextUnit.getValue(sp) * getFontScale() : fontScaleEntryLookup.toPx(PackedTextUnit.getValue(sp));
        }
        return PackedTextUnit.getValue(sp) * getFontScale();
    }

    default long toPxOffset(long packedDp) {
        // Both halves NaN: an unspecified value is passed through unchanged
        if (packedDp == 9205357640488583168L) return packedDp;
        float px = toPx(PackedOffset.getX(packedDp));
        float py = toPx(PackedOffset.getY(packedDp));
        // x goes into the high 32 bits and y into the low 32; masking y stops its sign bit from
        // spreading into x's half.
        return ((long) Float.floatToRawIntBits(px) << 32) | (Float.floatToRawIntBits(py) & 0xFFFFFFFFL);
    }

    default float spToDp(long sp) {
        if (!UnitTypes.isSame(PackedTextUnit.getUnitType(sp), 0x100000000L)) {
            ErrorReporter.report("Only Sp can convert to Px");
        }
        // Multiplies the font-scaled value by density. Example: 14 sp at font scale 1.0 and
        // density 2.0 gives 28, which roundSpToDp returns as 28.
        return toPx(spToPx(sp));
    }

    default long toSp(float pxValue) {
        float scaled;
        // This is the inverse of spToPx: the same 1.03 threshold selects the table's fromPx,
        // otherwise the value is divided by the font scale. The result is packed with the sp unit.
        if (getFontScale() >= 1.03F) {
            FontScaleEntry fontScaleEntryLookup = FontScaleTable.lookup(getFontScale());
            scaled = fontScaleEntryLookup != null ? fontScaleEntryLookup.fromPx(pxValue) : pxValue / getFontScale();
        } else {
            scaled = pxValue / getFontScale();
        }
        return TextUnits.pack(scaled, 0x100000000L);
    }

    default long dpToSp(float dp) {
        return toSp(toDp(dp));
    }

    default long toDpOffset(long packedPx) {
        // Both halves NaN: an unspecified value is passed through unchanged
        if (packedPx == 9205357640488583168L) return packedPx;
        return CheckIcons.pack(
                toDp(Float.intBitsToFloat((int) (packedPx >> 32))),
                toDp(Float.intBitsToFloat((int) (packedPx & 0xFFFFFFFFL)))
        );
    }

}
