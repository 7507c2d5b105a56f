/*
 * Layout modifier node for a lazy list. It measures its child unchanged and answers beyond-bounds
 * queries: given a direction code and the currently laid-out item range, it decides whether more
 * items exist in that direction. isForwardBeyondBounds maps each code to toward the end or toward
 * the start, and for codes 3 and 4 it uses the layout direction.
 */
package unnamed;

public final class LazyListNode extends ModifierNode implements LayoutModifier {
    public BeyondBoundsState itemProvider;
    public BeyondBoundsInfo beyondBoundsInfo;
    public static final PlaceholderPoolType PlaceholderPool = new PlaceholderPoolType();
    public Orientation2 orientation;

    public final boolean hasMoreItemsBeyond(ItemRange itemRange, int i) {
        // Codes 5 and 6 return false for horizontal lists, and codes 3 and 4 return false for
        // vertical ones. Codes 1 and 2 apply to both orientations, and any other code fails the
        // precondition.
        if (i == 5 || i == 6) {
            if (this.orientation == Orientation2.Horizontal) {
                return false;
            }
        } else if (i == 3 || i == 4) {
            if (this.orientation == Orientation2.Vertical) {
                return false;
            }
        } else if (i != 1 && i != 2) {
            Preconditions.fail("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // Going forward asks whether the last laid-out index is before the final item; going
        // backward asks whether the first index is above 0. For example, with 10 items and range
        // 0..9, both directions give false.
        return (isForwardBeyondBounds(i) ? itemRange.end < itemProvider.itemCount() - 1 : itemRange.start > 0);
    }

    public final boolean isForwardBeyondBounds(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 5) {
            return false;
        }
        if (i == 6) {
            return true;
        }
        if (i == 3) {
            // For code 3, layout direction ordinal 0 means backward and ordinal 1 means forward.
            // Code 4 is the mirror image.
            int ordinal = NodeHelpers.requireLazyNode(this).layoutDirection.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            Preconditions.unreachable();
        } else if (i == 4) {
            int ordinal2 = NodeHelpers.requireLazyNode(this).layoutDirection.ordinal();
            if (ordinal2 == 0) {
                return true;
            }
            if (ordinal2 == 1) {
                return false;
            }
            Preconditions.unreachable();
        } else {
            Preconditions.fail("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Allocator allocator, long j) {
        Placeable placeable = allocator.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;
        // The child is placed at its own measured size, so this node does not change the layout.
        return measureScope.layout(i, i2, DefaultAlignment.EMPTY_ALIGNMENT, new PlacementBlock(placeable, (byte) 7));
    }
}
