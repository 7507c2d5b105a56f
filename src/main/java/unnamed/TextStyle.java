/*
 * Immutable text style that pairs span-level attributes with paragraph-level ones, plus an
 * optional platform part that the two-argument constructor derives from both. merge combines two
 * styles field by field through the span and paragraph merge methods. The static copy helpers
 * rebuild a style from explicit arguments plus a bit mask; each set bit chooses either a default
 * or the source style's value for one argument. equals compares all three parts, while equalsStyle
 * compares only paragraph attributes and the span attributes that affect layout. toString flattens
 * every span and paragraph field into one line.
 */
package unnamed;

public final class TextStyle {
    /**
     * Shared empty style built with mask 16777215, which has bits 0 to 23 set, so every masked
     * argument takes its default. merge treats an argument equal to this style as a no-op.
     */
    public static final TextStyle Default = new TextStyle(0L, 0L, null, null, 0L, 0, 0L, null, 16777215);
    public final SpanAttributes spanStyle;
    public final ExcludedType paragraphStyle;
    public final PlatformStyle platformStyle;

    /**
     * The platform part is null only when neither the span nor the paragraph carries a platform
     * piece. Otherwise it is a new PlatformStyle wrapping both pieces, either of which may still
     * be null.
     */
    public TextStyle(SpanAttributes spanStyle, ExcludedType paragraphStyle) {
        this(spanStyle, paragraphStyle,
                spanStyle.platformSpan == null && paragraphStyle.platformParagraph == null
                        ? null
                        : new PlatformStyle(spanStyle.platformSpan, paragraphStyle.platformParagraph));
    }

    public final long getColor() {
        return this.spanStyle.foreground.color();
    }

    /**
     * Paragraph attributes are compared by equality and span attributes only through
     * hasSameLayoutAttributes, so the platform part is never consulted here. Two styles can pass
     * this check yet fail equals.
     */
    public final boolean equalsStyle(TextStyle textStyle) {
        if (this == textStyle) {
            return true;
        }
        return ProfileUtils.equalsNullSafe(this.paragraphStyle, textStyle.paragraphStyle) && this.spanStyle.hasSameLayoutAttributes(textStyle.spanStyle);
    }

    /**
     * Returns this unchanged when other is null or equals Default. Otherwise the span and
     * paragraph halves are merged separately and passed to the two-argument constructor, which
     * re-derives the platform part from the merged halves.
     */
    public final TextStyle merge(TextStyle other) {
        if (other != null && !other.equals(Default)) {
            return new TextStyle(this.spanStyle.merge(other.spanStyle), this.paragraphStyle.merge(other.paragraphStyle));
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        // Span, paragraph and platform parts must all match, which is stricter than equalsStyle.
        if (!ProfileUtils.equalsNullSafe(this.spanStyle, textStyle.spanStyle)) {
            return false;
        }
        return ProfileUtils.equalsNullSafe(this.paragraphStyle, textStyle.paragraphStyle) && ProfileUtils.equalsNullSafe(this.platformStyle, textStyle.platformStyle);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern over span, then paragraph, then platform, matching the
        // fields equals compares. A null platform adds 0, but span and paragraph are dereferenced
        // directly, so both must be non-null.
        int hashCode = (this.paragraphStyle.hashCode() + (this.spanStyle.hashCode() * 31)) * 31;
        PlatformStyle platform = this.platformStyle;
        return hashCode + (platform != null ? platform.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Colors, text units and the int-coded paragraph fields are first turned into strings
        // through their describe or format helpers; every other field relies on its own toString.
        String color = Color.describe(getColor());
        SpanAttributes span = this.spanStyle;
        Brush brush = span.foreground.brush();
        float alpha = span.foreground.alpha();
        String fontSize = TextUnit.format(span.fontSize);
        FontWeight fontWeight = span.fontWeight;
        FontStyle fontStyle = span.fontStyle;
        FontSynthesis fontSynthesis = span.fontSynthesis;
        FontFamily fontFamily = span.fontFamily;
        String featureSettings = span.fontFeatureSettings;
        String letterSpacing = TextUnit.format(span.letterSpacing);
        BaselineShift baselineShift = span.baselineShift;
        GeometricTransform transform = span.geometricTransform;
        LocaleList localeList = span.localeList;
        String background = Color.describe(span.background);
        TextDecoration decoration = span.decoration;
        Shadow shadow = span.shadow;
        DrawStyle drawStyle = span.drawStyle;
        ExcludedType paragraph = this.paragraphStyle;
        String textAlign = ClickHandler.describe(paragraph.textAlign);
        String textDirection = TextDirections.describe(paragraph.textDirection);
        String lineHeight = TextUnit.format(paragraph.lineHeight);
        TextIndent textIndent = paragraph.textIndent;
        LineHeightStyle lineHeightStyle = paragraph.lineHeightStyle;
        String lineBreak = LineBreaks.describe(paragraph.lineBreak);
        String hyphens = Hyphenations.describe(paragraph.hyphens);
        TextMotion textMotion = paragraph.textMotion;
        StringBuilder builder = new StringBuilder("TextStyle(color=");
        builder.append(color);
        builder.append(", brush=");
        builder.append(brush);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", fontSize=");
        builder.append(fontSize);
        builder.append(", fontWeight=");
        builder.append(fontWeight);
        builder.append(", fontStyle=");
        builder.append(fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(fontFamily);
        builder.append(", fontFeatureSettings=");
        // The helper receives the builder, the feature settings, the letter-spacing label and
        // value, and the next label, all in output order.
        HashStrings.appendAll(builder, featureSettings, ", letterSpacing=", letterSpacing, ", baselineShift=");
        builder.append(baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(transform);
        builder.append(", localeList=");
        builder.append(localeList);
        builder.append(", background=");
        builder.append(background);
        builder.append(", textDecoration=");
        builder.append(decoration);
        builder.append(", shadow=");
        builder.append(shadow);
        builder.append(", drawStyle=");
        builder.append(drawStyle);
        builder.append(", textAlign=");
        builder.append(textAlign);
        builder.append(", textDirection=");
        HashStrings.appendAll(builder, textDirection, ", lineHeight=", lineHeight, ", textIndent=");
        builder.append(textIndent);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", lineHeightStyle=");
        builder.append(lineHeightStyle);
        builder.append(", lineBreak=");
        builder.append(lineBreak);
        builder.append(", hyphens=");
        builder.append(hyphens);
        builder.append(", textMotion=");
        builder.append(textMotion);
        builder.append(")");
        return builder.toString();
    }

    // Bits of mask mark which arguments fall back to their defaults.
    public static TextStyle copyDefaults(TextStyle textStyle, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, int textAlign, long lineHeight, int mask) {
        // Mask bit 2 replaces font size with a text unit built from NaN and unit 0, and bit 128
        // does the same for letter spacing. Bits 4 and 32 null out weight and family. Color has no
        // mask bit and is always forwarded.
        long size = (mask & 2) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : fontSize;
        FontWeight weight = (mask & 4) != 0 ? null : fontWeight;
        FontFamily family = (mask & 32) != 0 ? null : fontFamily;
        long spacing = (mask & 128) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : letterSpacing;
        // Background is always a fully transparent color in the default space, whatever the mask.
        long background = ColorFactory.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.defaultSpace);
        int align = (mask & 32768) != 0 ? 0 : textAlign;
        long height = (mask & 131072) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : lineHeight;
        // Span and paragraph slots that are not exposed as arguments receive null, NaN or 0 in the
        // two merge calls.
        SpanAttributes span = SpanMerger.merge(textStyle.spanStyle, color, null, Float.NaN, size, weight, null, null, family, null, spacing, null, null, null, background, null, null, null, null);
        ExcludedType paragraph = ParagraphMerger.merge(textStyle.paragraphStyle, align, 0, height, null, null, null, 0, 0, null);
        // The source instance is reused when both merges return the very same objects by
        // reference, so nothing new is allocated. Otherwise the two-argument constructor
        // re-derives the platform part.
        return (textStyle.spanStyle == span && textStyle.paragraphStyle == paragraph) ? textStyle : new TextStyle(span, paragraph);
    }

    /**
     * Unlike copyDefaults, a set bit here keeps the source style's value. Bits 1, 2, 4, 32 and 128
     * keep color, size, weight, family and letter spacing. Bits 32768, 65536 and 131072 keep
     * alignment, direction and line height. Bits 524288 and 1048576 keep the platform part and
     * lineHeightStyle. Every other field is always copied from the source.
     */
    public static TextStyle copy(TextStyle textStyle, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, long lineHeight, PlatformStyle platformStyle, LineHeightStyle lineHeightStyle, int mask) {
        if ((mask & 1) != 0) {
            color = textStyle.spanStyle.foreground.color();
        }
        long size = (mask & 2) != 0 ? textStyle.spanStyle.fontSize : fontSize;
        FontWeight weight = (mask & 4) != 0 ? textStyle.spanStyle.fontWeight : fontWeight;
        SpanAttributes span = textStyle.spanStyle;
        FontStyle fontStyle = span.fontStyle;
        FontSynthesis fontSynthesis = span.fontSynthesis;
        FontFamily family = (mask & 32) != 0 ? span.fontFamily : fontFamily;
        String featureSettings = span.fontFeatureSettings;
        long spacing = (mask & 128) != 0 ? span.letterSpacing : letterSpacing;
        BaselineShift baselineShift = span.baselineShift;
        GeometricTransform transform = span.geometricTransform;
        LocaleList localeList = span.localeList;
        long background = span.background;
        TextDecoration decoration = span.decoration;
        Shadow shadow = span.shadow;
        DrawStyle drawStyle = span.drawStyle;
        // No parameter exists for alignment or direction, so without their mask bits textAlign
        // becomes 3 and textDirection becomes 1.
        int textAlign = (mask & 32768) != 0 ? textStyle.paragraphStyle.textAlign : 3;
        int textDirection = (mask & 65536) != 0 ? textStyle.paragraphStyle.textDirection : 1;
        if ((mask & 131072) != 0) {
            lineHeight = textStyle.paragraphStyle.lineHeight;
        }
        ExcludedType paragraph = textStyle.paragraphStyle;
        TextIndent textIndent = paragraph.textIndent;
        // The chosen platform part is split three ways: its span piece goes into the new span
        // attributes, its paragraph piece into the paragraph, and the whole object is stored. This
        // keeps the three consistent.
        PlatformStyle platform;
        if ((mask & 524288) != 0) {
            platform = textStyle.platformStyle;
        } else {
            platform = platformStyle;
        }
        LineHeightStyle heightStyle = (mask & 1048576) != 0 ? paragraph.lineHeightStyle : lineHeightStyle;
        int lineBreak = paragraph.lineBreak;
        int hyphens = paragraph.hyphens;
        TextMotion textMotion = paragraph.textMotion;
        // When the color equals the source's foreground color, the existing foreground object is
        // kept, including its brush and alpha. Otherwise a color value of 16 selects
        // EmptyMetrics.INSTANCE, and any other value gets a new ColorForeground.
        SpanAttributes newSpan = new SpanAttributes(
                LongEquality.areEqual(color, span.foreground.color()) ? span.foreground : color != 16L ? new ColorForeground(color) : EmptyMetrics.INSTANCE,
                size, weight, fontStyle, fontSynthesis, family, featureSettings, spacing, baselineShift, transform, localeList,
                background, decoration, shadow, platform != null ? platform.spanStyle : null, drawStyle);
        return new TextStyle(newSpan, new ExcludedType(textAlign, textDirection, lineHeight, textIndent,
                platform != null ? platform.paragraphStyle : null, heightStyle, lineBreak, hyphens, textMotion), platform);
    }

    // Bits of mask mark which arguments fall back to their defaults.
    public TextStyle(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, int textAlign, long lineHeight, PlatformStyle platformStyle, int mask) {
        // Mask bits select defaults here: 1 color, 2 font size, 4 weight, 32 family, 128 letter
        // spacing, 32768 alignment, 131072 line height and 524288 platform style. The defaults are
        // a transparent color, a NaN text unit, null or 0. Background is always transparent and
        // text direction is always 0. The same masked-or-null test feeds all three platform slots,
        // so they agree.
        this(new SpanAttributes(
                        (mask & 1) != 0 ? ColorFactory.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.defaultSpace) : color,
                        (mask & 2) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : fontSize,
                        (mask & 4) != 0 ? null : fontWeight,
                        null,
                        null,
                        (mask & 32) != 0 ? null : fontFamily,
                        null,
                        (mask & 128) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : letterSpacing,
                        null,
                        null,
                        null,
                        ColorFactory.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.defaultSpace),
                        null,
                        null,
                        (mask & 524288) != 0 || platformStyle == null ? null : platformStyle.spanStyle),
                new ExcludedType(
                        (mask & 32768) != 0 ? 0 : textAlign,
                        0,
                        (mask & 131072) != 0 ? TextUnits.textUnit(Float.NaN, 0L) : lineHeight,
                        null,
                        (mask & 524288) != 0 || platformStyle == null ? null : platformStyle.paragraphStyle,
                        null,
                        0,
                        0,
                        null),
                (mask & 524288) != 0 ? null : platformStyle);
    }

    /**
     * Stores the three parts as given. Unlike the two-argument form, it does not derive
     * platformStyle from the span and paragraph pieces.
     */
    public TextStyle(SpanAttributes spanStyle, ExcludedType paragraphStyle, PlatformStyle platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
