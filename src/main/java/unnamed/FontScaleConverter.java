/*
 * Converts between sp and dp with two parallel sample arrays, using FlowUtils.interpolate in both
 * directions. convertSpToDp looks the value up against fromSpValues and maps it onto toDpValues,
 * and convertDpToSp does the reverse. equals, hashCode and toString work on the array contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Both arrays must be non-empty and the same length, because each fromSp entry pairs with
        // the toDp entry at the same index.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Checks.failWith("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are stored as given, not copied, so a caller that changes them later also
        // changes this converter.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f) {
        return FlowUtils.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return FlowUtils.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof FontScaleConverter)) {
                FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
                float[] otherFromSpValues = fontScaleConverter.fromSpValues;
                float[] ownFromSpValues = this.fromSpValues;
                // Arrays.equals compares the contents element by element, so two converters built
                // from separate but identical arrays are equal.
                if (Arrays.equals(ownFromSpValues, otherFromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        float[] fromSp = this.fromSpValues;
        // Computes 31 times the hash of the sp array plus the hash of the dp array, so the result
        // is content-based and agrees with equals.
        int hashCode = Arrays.hashCode(fromSp) * 31;
        float[] toDp = this.toDpValues;
        return Arrays.hashCode(toDp) + hashCode;
    }

    @Override
    public final String toString() {
        float[] fromSp = this.fromSpValues;
        String fromSpText = Arrays.toString(fromSp);
        fromSpText.getClass();
        float[] toDp = this.toDpValues;
        String toDpText = Arrays.toString(toDp);
        toDpText.getClass();
        return "FontScaleConverter{fromSpValues=" + fromSpText + ", toDpValues=" + toDpText + "}";
    }
}
