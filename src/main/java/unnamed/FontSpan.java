/*
 * Text span that applies one font setting to both the drawing and the measuring paint, so measured
 * and drawn text use the same font; kind picks whether value is a feature-settings string or a
 * Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    // 0: value holds font feature settings; otherwise value holds a Typeface
    public final byte kind;

    /**
     * Cast according to kind when used; a value of the wrong type throws ClassCastException when
     * the span is applied.
     */
    public final Object value;

    public FontSpan(Object span, byte name) {
        super();
        this.kind = name;
        this.value = span;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        byte kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                ds.setFontFeatureSettings((String) value);
                break;
            default:
                ds.setTypeface((Typeface) value);
        }
    }

    /**
     * Mirrors updateDrawState so that measurement sees the same font change as drawing.
     */
    @Override
    public final void updateMeasureState(TextPaint tp) {
        byte kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                tp.setFontFeatureSettings((String) value);
                break;
            default:
                tp.setTypeface((Typeface) value);
        }
    }
}
