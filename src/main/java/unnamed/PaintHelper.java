/*
 * Converts Paint colors between the platform's long color form and the encoding used elsewhere
 * here, and sets blend modes through CheckIcons.toBlendMode.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {
    public static final PaintHelper INSTANCE = new PaintHelper();

    public final long colorOf(Paint paint) {
        long colorLong = paint.getColorLong();
        // The low six bits hold a color space id; ids below 16 pass through and higher ones are
        // raised by one, so low bits 20 become 21 with the upper bits kept.
        long j = colorLong & 63;
        return j < 16 ? colorLong : j + 1 | (colorLong & -64);
    }

    public final void setColorLong(Paint paint, long j) {
        // Colors in the unspecified, Oklab, CIE XYZ or CIE Lab spaces are first converted into
        // sRGB; all others go through FlowUtils.toPlatformColor.
        paint.setColor((j & 63) == ColorConstants.unspecified.id || (j & 63) == ColorConstants.oklab.id || (j & 63) == ColorConstants.cieXyz.id || (j & 63) == ColorConstants.cieLab.id ? ColorConvert.convertTo(j, ColorConstants.srgb) : FlowUtils.toPlatformColor(j));
    }

    public final void setBlendMode(Paint paint, int mode) {
        paint.setBlendMode(CheckIcons.toBlendMode(mode));
    }
}
