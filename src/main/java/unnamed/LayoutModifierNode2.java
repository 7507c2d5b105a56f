/*
 * Abstract layout modifier that measures its single child with constraints supplied by a subclass
 * and reports the child's own size. Subclasses provide getOffset to derive the child constraints
 * and isReversed to decide whether those are clamped into the incoming ones. Intrinsic sizes pass
 * straight through to the child.
 */
package unnamed;

public abstract class LayoutModifierNode2 extends ModifierNode implements MeasureModifier {
    /**
     * Stored from the constructor; the intrinsic methods branch on it, but both branches make the
     * same call.
     */
    public final byte kind;

    public LayoutModifierNode2(byte b) {
        this.kind = b;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicsScope hasDensity, Allocator allocator, int h) {
        switch (this.kind) {
            case 0:
                return allocator.minIntrinsicWidth(h);
            default:
                return allocator.minIntrinsicWidth(h);
        }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicsScope hasDensity, Allocator allocator, int h) {
        switch (this.kind) {
            case 0:
                return allocator.maxIntrinsicWidth(h);
            default:
                return allocator.maxIntrinsicWidth(h);
        }
    }

    @Override
    public LayoutResult measure(LayoutScope measureScope, Allocator measurable, long j) {
        // getOffset derives the child constraints from the child and the incoming constraints j.
        long offset = getOffset(measurable, j);
        // When isReversed is true the derived constraints are clamped to j with
        // ConstraintMath.constrain before measuring.
        if (isReversed()) {
            offset = ConstraintMath.constrain(j, offset);
        }
        MeasuredItem placeable = measurable.measure(offset);
        // The node takes exactly the child's width and height, and PlacementLambda places the
        // measured child.
        return measureScope.layout(placeable.width, placeable.height, DefaultAlignment.EMPTY, new PlacementLambda(placeable, (byte) 6));
    }

    @Override
    public int minIntrinsicHeight(IntrinsicsScope hasDensity, Allocator allocator, int w) {
        switch (this.kind) {
            case 0:
                return allocator.minIntrinsicHeight(w);
            default:
                return allocator.minIntrinsicHeight(w);
        }
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicsScope hasDensity, Allocator allocator, int w) {
        switch (this.kind) {
            case 0:
                return allocator.maxIntrinsicHeight(w);
            default:
                return allocator.maxIntrinsicHeight(w);
        }
    }

    public abstract long getOffset(Allocator allocator, long j);

    public abstract boolean isReversed();
}
