/*
 * Span that applies a fixed letter spacing to both drawing and measuring, converting the stored
 * value into the em units TextPaint expects.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Dividing by scaleX times size gives ems: spacing 2 at size 20 and scale 1 yields 0.1. A
        // zero product leaves the paint untouched instead of dividing by zero.
        float textScale = tp.getTextScaleX() * tp.getTextSize();
        if (textScale == 0) {
            return;
        }
        tp.setLetterSpacing(this.letterSpacing / textScale);
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        float textScale = p.getTextScaleX() * p.getTextSize();
        if (textScale == 0) {
            return;
        }
        p.setLetterSpacing(this.letterSpacing / textScale);
    }
}
