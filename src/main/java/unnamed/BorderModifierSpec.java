/*
 * Describes a border as a value: the constructor settles which brush to use, createModifier builds
 * a BorderModifierNode from the stored fields, and equals and hashCode both cover all five fields
 * so that equal specs match.
 */
package unnamed;

public final class BorderModifierSpec implements ModifierFactory {
    public final boolean enabled;
    public final float width;
    public final long color;
    public final BrushSpec brush;
    public final boolean inset;

    public BorderModifierSpec(boolean drawBorder, float borderWidth, long borderColor, BrushSpec borderBrush, boolean hasGradient) {
        BrushSpec finalBrush;
        // An explicit brush wins. Otherwise a non-NaN width goes through BrushSpecs.fromWidth, so
        // width 2.0 gives fromWidth(2.0). A NaN width, or a null result from fromWidth, falls back
        // to BrushDefaults.fallback.
        if (borderBrush != null) {
            finalBrush = borderBrush;
        } else {
            FloatBox box = new FloatBox(borderWidth);
            if (FloatBox.isEqual(borderWidth, Float.NaN)) {
                box = null;
            }
            if (box != null) {
                finalBrush = BrushSpecs.fromWidth(box.value);
            } else {
                finalBrush = null;
            }
            if (finalBrush == null) {
                finalBrush = BrushDefaults.fallback;
            }
        }
        this.enabled = drawBorder;
        this.width = borderWidth;
        this.color = borderColor;
        this.brush = finalBrush;
        this.inset = hasGradient;
    }

    @Override
    public final ModifierNode createModifier(CoroutineScopeHolder providers) {
        // color is not passed to the node directly; this callback is built from the spec itself.
        SpecCallback layer = new SpecCallback(this, (byte) 1);
        return new BorderModifierNode(providers, this.enabled, this.width, layer, this.brush, this.inset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BorderModifierSpec) {
            BorderModifierSpec otherSpec = (BorderModifierSpec) other;
            // width is compared with FloatBox.isEqual and color with LongEquality.areEqual rather
            // than with ==.
            return this.enabled == otherSpec.enabled && FloatBox.isEqual(this.width, otherSpec.width) && LongEquality.areEqual(this.color, otherSpec.color) && PrefKey.areEqual(this.brush, otherSpec.brush) && this.inset == otherSpec.inset;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = Boolean.hashCode(this.enabled) * 31;
        float f = this.width;
        long j = this.color;
        int hash = ScriptFormatter.hashLong(ScriptFormatter.hashFloat(f, h, 961), 31, j);
        int withBrush = ((this.brush.hashCode() + hash) * 31 + 1231) * 31;
        return ((Boolean.hashCode(this.inset) + withBrush) * 31 + 1231) * 31 + 1231;
    }
}
