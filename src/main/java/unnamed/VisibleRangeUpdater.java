/*
 * Resets two ranges from the size of the layout state's list: startRange becomes (0, 0), and
 * endRange pairs the last index with pageCount - 1. For example, size 5 and pageCount 3 give (4,
 * 2), while an empty list gives (0, 2) because the index is clamped at 0.
 */
package unnamed;

public final class VisibleRangeUpdater implements ActionCallback {
    public final RouteHandler layoutState;
    public final int pageCount;
    public final MutableState2 startRange;
    public final MutableState2 endRange;

    public VisibleRangeUpdater(RouteHandler layoutState, int pageCount,
                               MutableState2 startRange, MutableState2 endRange) {
        this.layoutState = layoutState;
        this.pageCount = pageCount;
        this.startRange = startRange;
        this.endRange = endRange;
    }

    @Override
    public final Object invoke() {
        int paneSize = this.layoutState.getState().size();
        PackageSet newRange = new PackageSet(0, 0);
        this.startRange.setValue(newRange);

        int endIndex = paneSize - 1;
        if (endIndex < 0) endIndex = 0;
        newRange = new PackageSet(endIndex, this.pageCount - 1);
        this.endRange.setValue(newRange);

        return Unit.INSTANCE;
    }
}
