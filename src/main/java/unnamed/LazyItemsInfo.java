/*
 * Adapts a lazy layout to the ItemsInfo queries used for scrolling: size along the main axis,
 * average item size, visible range, offsets, scroll progress and scrolling to an index.
 */
package unnamed;

public final class LazyItemsInfo implements ItemsInfo {
    public final boolean reverse;
    public final ScreenContent layout;

    public LazyItemsInfo(ScreenContent layout, boolean reverse) {
        this.layout = layout;
        this.reverse = reverse;
    }

    @Override
    public final int getSize() {
        LazyLayoutBase layoutBase = this.layout;
        // The packed value holds width in the high 32 bits and height in the low 32 bits.
        return (int) (layoutBase.getLayoutInfo().orientation == Orientation2.Vertical ? layoutBase.getLayoutInfo().packedSizes() & 4294967295L : layoutBase.getLayoutInfo().packedSizes() >> 32);
    }

    @Override
    public final float getAverageSize() {
        return ScopeFactory.averageItemSize(this.layout);
    }

    @Override
    public final VisibleRange getVisibleRange() {
        if (this.reverse) {
            // When reverse is set, the range runs from the visible count down to 1 instead of from
            // 1 up to it.
            return new VisibleRange(this.layout.visibleCount(), 1);
        }
        return new VisibleRange(1, this.layout.visibleCount());
    }

    @Override
    public final Object scrollToItem(int i, ScrollContext scrollContext) {
        Object scrollTo = LazyLayoutBase.scrollTo(this.layout, i, scrollContext);
        // The suspension marker is passed through so the caller suspends; any other completion
        // becomes Unit.
        return scrollTo == CoroutineSingletons.COROUTINE_SUSPENDED ? scrollTo : Unit.INSTANCE;
    }

    @Override
    public final int getOffsetBefore() {
        LazyLayoutBase layoutBase = this.layout;
        // This is endOffset minus startOffset, so a start of -50 and an end of 900 give 950.
        return -layoutBase.getLayoutInfo().startOffset + layoutBase.getLayoutInfo().endOffset;
    }

    @Override
    public final float getScrollProgress() {
        ScreenContent layout = this.layout;
        return ScreenFactory.scrollProgress(layout.getLayoutInfo(), layout.visibleCount());
    }
}
