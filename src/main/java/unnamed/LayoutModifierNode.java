/*
 * Measures its single child with the incoming constraints and takes exactly the child's size.
 * Placement is left to a Lambda that captures this node and the placeable. The node never reports
 * itself as transparent.
 */
package unnamed;

public final class LayoutModifierNode extends ModifierNode implements LayoutModifier {
    public Converter shape;

    public boolean clip;

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final Allocator allocator, final long n) {
        final Placeable measure = allocator.measure(n);
        final int width = measure.width;
        final int height = measure.height;
        return measureScope.layout(width, height, DefaultAlignment.EMPTY, new Lambda(this, measure, (byte) 26));
    }
}
