/*
 * Text span that applies a DrawStyle to the paint. A fill style sets FILL. A stroke style sets
 * STROKE along with its width, miter, join and cap. Any other style fails.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // A null paint leaves nothing to update.
        if (paint == null) {
            return;
        }

        if (PrefKey.equalsNullSafe(this.style, FillStyle.INSTANCE)) {
            paint.setStyle(Paint.Style.FILL);
            return;
        }

        if (this.style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            StrokeStyle stroke = (StrokeStyle) this.style;
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);

            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to
            // MITER.
            Paint.Join join = stroke.join == 0 ? Paint.Join.MITER :
                    stroke.join == 1 ? Paint.Join.ROUND :
                            stroke.join == 2 ? Paint.Join.BEVEL :
                                    Paint.Join.MITER;

            paint.setStrokeJoin(join);

            // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
            // BUTT.
            Paint.Cap cap = stroke.cap == 0 ? Paint.Cap.BUTT :
                    stroke.cap == 1 ? Paint.Cap.ROUND :
                            stroke.cap == 2 ? Paint.Cap.SQUARE :
                                    Paint.Cap.BUTT;

            paint.setStrokeCap(cap);
            // Clears any path effect the paint already carried.
            paint.setPathEffect(null);
            return;
        }

        // Reached only for styles that are neither the fill instance nor a StrokeStyle.
        Preconditions.fail();
    }
}
