/*
 * Layout modifier that fixes a node's width to the child's minimum or maximum intrinsic width, as
 * chosen by sizing; both intrinsic queries report that same min or max value.
 */
package unnamed;

public final class IntrinsicWidth extends LayoutModifierNode2 {
    public SizingMode sizing;
    public boolean autoSized;

    @Override
    public final int intrinsicHeight(MeasuringScope scope, Allocator allocator, int i) {
        return this.sizing == SizingMode.Min ? allocator.minWidth(i) : allocator.maxWidth(i);
    }

    /**
     * With autoSized set and a width that j already fixes, j passes through unchanged. Otherwise
     * the width is measured at j's maximum height and clamped to at least 0, then passed twice to
     * LimitsFactory.of along with 0 and Integer.MAX_VALUE.
     */
    @Override
    public final long getOffset(Allocator allocator, long j) {
        if (this.autoSized) {
            if (Limits.hasFixedWidth(j)) {
                return j;
            }
        }
        int width = (this.sizing == SizingMode.Min ? allocator.minWidth(Limits.maxHeight(j)) : allocator.maxWidth(Limits.maxHeight(j)));
        int i = width >= 0 ? width : 0;
        if (i < 0) {
            Checks.fail("width(" + i + ") must be >= 0");
        }
        return LimitsFactory.of(i, i, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean isReversed() {
        return this.autoSized;
    }

    @Override
    public final int intrinsicWidth(MeasuringScope scope, Allocator allocator, int i) {
        return this.sizing == SizingMode.Min ? allocator.minWidth(i) : allocator.maxWidth(i);
    }

    public IntrinsicWidth(byte b) {
        super(b);
    }
}
