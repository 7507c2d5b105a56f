/*
 * Measures a text lazily for layout. getMetrics decides once whether the text fits a BoringLayout
 * and keeps its metrics, stripCharacterStyles once builds a version without styles that leave size
 * unchanged, and measureWidth combines both into a width it caches. Each result is computed on
 * first call and reused, so text, paint and textDirection must stay unchanged for the cached
 * values to stay valid.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

/**
 * Caches the boring-layout metrics and the measured width of a text.
 */
public final class TextMeasure {
    public BoringLayout.Metrics metrics;
    /**
     * Separate flag because null is a valid cached result meaning "not boring", so metrics alone
     * can't mark the cache as filled.
     */
    public boolean metricsComputed;
    public float cachedMaxWidth;
    public CharSequence cachedText;
    public float cachedWidth;
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;

    public TextMeasure(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks "not yet measured"; any real width, 0 included, is a valid cached value.
        this.cachedWidth = Float.NaN;
        this.cachedMaxWidth = Float.NaN;
    }
    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic directionHeuristic = TextDirections.toHeuristic(this.textDirection);
            // From API 33 the direction heuristic goes to TextLayoutApi.isBoring; below that, text
            // the heuristic reads as right-to-left is treated as not boring (null) and the rest
            // goes to BoringLayout.isBoring.
            BoringLayout.Metrics metrics = Build.VERSION.SDK_INT >= 33 ? TextLayoutApi.isBoring(this.text, this.paint, directionHeuristic) : !directionHeuristic.isRtl(this.text, 0, this.text.length()) ? BoringLayout.isBoring(this.text, this.paint, null) : null;
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }
    // Text with all non-metric-affecting character styles removed
    public final CharSequence stripCharacterStyles() {
        CharSequence result;
        CharSequence cachedText = this.cachedText;
        if (cachedText == null) {
            CharSequence source = this.text;
            result = source;
            if (source instanceof Spanned) {
                Spanned spanned = (Spanned) source;
                if (FlagBits.hasSpan(spanned, CharacterStyle.class)) {
                    int length = source.length();
                    int start = 0;
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    // No CharacterStyle spans returned means nothing to strip, so the original
                    // text is used.
                    if ((spans != null && spans.length != 0) ? false : true) {
                        result = source;
                    } else {
                        SpannableString stripped = null;
                        int spanCount = spans.length;
                        while (start < spanCount) {
                            CharacterStyle span = spans[start];
                            if (!(span instanceof MetricAffectingSpan)) {
                                // The copy is made only on the first span to remove, so text that
                                // has only metric-affecting spans is returned as the original
                                // object and the source is never modified.
                                if (stripped == null) {
                                    stripped = new SpannableString(source);
                                }
                                stripped.removeSpan(span);
                            }
                            start++;
                        }
                        if (stripped != null) {
                            source = stripped;
                        }
                        result = source;
                    }
                }
            }
            this.cachedText = result;
            return result;
        }
        return cachedText;
    }
    public final float measureWidth() {
        boolean hasLetterSpacing;
        float width;
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // A null metrics maps to -1 so the boring branch is skipped and the full layout
        // measurement runs.
        float boringWidth = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        if (boringWidth >= 0.0f) {
            width = boringWidth;
        } else {
            // Measuring the stripped text gives the same width, since only spans that don't change
            // size were removed. Example: a desired width of 41.2 rounds up to 42.
            width = (float) Math.ceil(Layout.getDesiredWidth(stripCharacterStyles(), 0, stripCharacterStyles().length(), textPaint));
        }
        // A non-zero width gains 0.5 when letter spacing may apply through the paint, a
        // LetterSpacingSpan or a ScaledSpan, so 42 becomes 42.5; zero width stays 0.
        if (width != 0.0f) {
            CharSequence charSequence = this.text;
            if (!(charSequence instanceof Spanned)) {
                if (textPaint.getLetterSpacing() != 0.0f) {
                    hasLetterSpacing = true;
                } else {
                    hasLetterSpacing = false;
                }
                if (hasLetterSpacing) {
                    width += 0.5f;
                }
            } else if (FlagBits.hasSpan((Spanned) charSequence, LetterSpacingSpan.class)) {
                width += 0.5f;
            } else {
                if (FlagBits.hasSpan((Spanned) this.text, ScaledSpan.class)) {
                    width += 0.5f;
                } else if (textPaint.getLetterSpacing() != 0.0f) {
                    width += 0.5f;
                }
            }
        }
        this.cachedWidth = width;
        return width;
    }
}
