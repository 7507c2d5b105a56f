/*
 * Pads its single child by the difference between the outer and inner padding on each side.
 * measure narrows the child's constraints by these amounts, then reports the child's size with the
 * amounts added back and places the child at the start and top offsets.
 */
package unnamed;

public class InsetPaddingModifier extends LayoutModifierBase implements MeasuringNode {
    public InsetSource shape;

    public InsetPaddingModifier(InsetSource shape) {
        this.shape = shape;
    }

    @Override
    public final InsetSource mergeShape(InsetSource shape) {
        // Returns a new ShapeMerger over the incoming shape and this node's own; this.shape itself
        // is left as it is.
        return new ShapeMerger(shape, this.shape);
    }

    @Override
    public final void onDetach() {
        // Acts only while attached, so a detach call on an already detached node does nothing
        // here.
        if (attached) {
            super.onDetach();
            FloatFormatter.invalidateLayer(this);
        }
    }

    @Override
    public final LayoutResult measure(Measurer measureScope, Allocator allocator, long j) {
        // Each side's amount is outer padding minus inner padding, with start and end resolved for
        // the current layout direction.
        int start = this.outerPadding.start(measureScope, measureScope.getLayoutDirection()) - this.innerPadding.start(measureScope, measureScope.getLayoutDirection());
        int top = this.outerPadding.top(measureScope) - this.innerPadding.top(measureScope);
        int end = this.outerPadding.end(measureScope, measureScope.getLayoutDirection()) - this.innerPadding.end(measureScope, measureScope.getLayoutDirection());
        int bottom = this.outerPadding.bottom(measureScope) - this.innerPadding.bottom(measureScope);
        int i = end + start;
        int i2 = bottom + top;
        // The child's constraints are reduced by the horizontal and vertical totals, and the
        // totals are added back and clamped to j. For example, start 16 and end 16 with a 200-wide
        // child report 232, and the child is placed at (start, top).
        MeasuredNode measure = allocator.measure(ConstraintUtils.create(-i, -i2, j));
        return measureScope.layout(ConstraintUtils.constrainWidth(j, measure.width + i), ConstraintUtils.constrainHeight(j, measure.height + i2), DefaultAlignment.INSTANCE, new InsetPlacement(measure, start, top, (byte) 0));
    }
}
