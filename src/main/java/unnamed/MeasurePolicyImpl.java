/*
 * Measures every child with the same constraints and sizes one box to the largest child, then
 * reports that size into shared state. The four intrinsic methods all return the largest value any
 * child reports for the given extent, or 0 when there are no children. measure writes the packed
 * size to stateHolder.sizeState. A lookahead pass always writes and sets initialized; after that,
 * ordinary passes stop writing, so the recorded size stays the lookahead one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    public final MeasureState stateHolder;

    /**
     * Becomes true on the first lookahead measure and is never reset, which stops non-lookahead
     * passes from overwriting sizeState.
     */
    public boolean initialized;

    public MeasurePolicyImpl(final MeasureState stateHolder) {
        super();
        this.stateHolder = stateHolder;
    }

    @Override
    public final int maxIntrinsicWidth(final LayoutDirectionOwner owner, final List list, final int n) {
        if (list.isEmpty()) {
            return 0;
        }
        // The first child seeds the maximum. With a single child, last is 0, the loop is skipped
        // and that child's value is returned as is.
        int maxIntrinsicWidth = ((Allocator)list.get(0)).maxIntrinsicWidth(n);
        final int size = list.size();
        int index = 1;
        final int last = size - 1;
        if (1 <= last) {
            while (true) {
                final int maxIntrinsicWidth2 = ((Allocator)list.get(index)).maxIntrinsicWidth(n);
                if (maxIntrinsicWidth2 > maxIntrinsicWidth) {
                    maxIntrinsicWidth = maxIntrinsicWidth2;
                }
                // Returns from inside the loop once the last index has been checked. For example,
                // children with widths 40, 90 and 60 return 90.
                if (index == last) {
                    return maxIntrinsicWidth;
                }
                ++index;
            }
        }
        return maxIntrinsicWidth;
    }

    @Override
    public final int maxIntrinsicHeight(final LayoutDirectionOwner owner, final List list, final int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int maxIntrinsicHeight = ((Allocator)list.get(0)).maxIntrinsicHeight(n);
        final int size = list.size();
        int index = 1;
        final int last = size - 1;
        if (1 <= last) {
            while (true) {
                final int maxIntrinsicHeight2 = ((Allocator)list.get(index)).maxIntrinsicHeight(n);
                if (maxIntrinsicHeight2 > maxIntrinsicHeight) {
                    maxIntrinsicHeight = maxIntrinsicHeight2;
                }
                if (index == last) {
                    return maxIntrinsicHeight;
                }
                ++index;
            }
        }
        return maxIntrinsicHeight;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final List list, final long constraints) {
        final ArrayList list2 = new ArrayList(list.size());
        final int size = list.size();
        int width = 0;
        int height = 0;
        for (int i = 0; i < size; ++i) {
            // Every child gets the unmodified incoming constraints. The width and height maxima
            // may come from different children: 100x20 and 30x80 give 100x80.
            final Placeable measure = ((Allocator)list.get(i)).measure(constraints);
            width = Math.max(width, measure.width);
            height = Math.max(height, measure.height);
            list2.add((Object)measure);
        }
        if (measureScope.isLookingAhead()) {
            this.initialized = true;
            // Width goes in the upper 32 bits and height in the lower 32, and the mask keeps a
            // negative height from spilling into the width. For example, 100x80 packs to (100 <<
            // 32) | 80.
            this.stateHolder.sizeState.setValue((Object)new ConfigInput((long)width << 32 | ((long)height & 4294967295L)));
        }
        else if (!this.initialized) {
            this.stateHolder.sizeState.setValue((Object)new ConfigInput((long)width << 32 | ((long)height & 4294967295L)));
        }
        // Reports the maximal size and hands the measured placeables, in child order, to
        // PlaceableList for placement.
        return measureScope.layout(width, height, DefaultAlignment.EMPTY, new PlaceableList(list2, (byte) 1));
    }

    @Override
    public final int minIntrinsicHeight(final LayoutDirectionOwner owner, final List list, final int n) {
        if (list.isEmpty()) {
            return 0;
        }
        // The largest child minimum wins, which matches measure sizing the box to its biggest
        // child.
        int minIntrinsicHeight = ((Allocator)list.get(0)).minIntrinsicHeight(n);
        final int size = list.size();
        int index = 1;
        final int last = size - 1;
        if (1 <= last) {
            while (true) {
                final int minIntrinsicHeight2 = ((Allocator)list.get(index)).minIntrinsicHeight(n);
                if (minIntrinsicHeight2 > minIntrinsicHeight) {
                    minIntrinsicHeight = minIntrinsicHeight2;
                }
                if (index == last) {
                    return minIntrinsicHeight;
                }
                ++index;
            }
        }
        return minIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(final LayoutDirectionOwner owner, final List list, final int n) {
        if (list.isEmpty()) {
            return 0;
        }
        int minIntrinsicWidth = ((Allocator)list.get(0)).minIntrinsicWidth(n);
        final int size = list.size();
        int index = 1;
        final int last = size - 1;
        if (1 <= last) {
            while (true) {
                final int minIntrinsicWidth2 = ((Allocator)list.get(index)).minIntrinsicWidth(n);
                if (minIntrinsicWidth2 > minIntrinsicWidth) {
                    minIntrinsicWidth = minIntrinsicWidth2;
                }
                if (index == last) {
                    return minIntrinsicWidth;
                }
                ++index;
            }
        }
        return minIntrinsicWidth;
    }
}
