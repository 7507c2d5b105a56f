/*
 * Callback over a shared PagerScrollState whose behavior is selected by kind. Kind 0 turns a float
 * scroll delta into a whole-pixel position change, carries the fractional part over to the next
 * call and clamps the result to the state's bounds. It then updates the direction flags and either
 * shifts the cached layout or adjusts the page offset fraction and requests a remeasure. Any other
 * kind passes the state's current value to a sink.
 */
package unnamed;

public final class DragScrollLambda implements Callback1 {
    public final byte kind;
    public final PagerScrollState state;

    public DragScrollLambda(PagerScrollState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Callback1 readObserver = null;
        ScrollLayout layout = null;
        PagerScrollState scrollState = this.state;
        switch (kind) {
            case 0:
                Float delta = (Float) obj;
                float floatValue = delta.floatValue();
                long current = ScrollPositions.currentPosition(scrollState);
                // The remainder from earlier calls is added before rounding so that sub-pixel
                // deltas accumulate. For example, if a total of 2.6 rounds to 3, the stored
                // remainder becomes -0.4.
                float total = floatValue + scrollState.scrollRemainder;
                long whole = RoundingUtil.roundToLong(total);
                scrollState.scrollRemainder = total - whole;
                // Deltas below 1e-4 in magnitude are returned unchanged without moving the
                // position, but only after the remainder has already been updated.
                if (Math.abs(floatValue) < 1.0E-4f) {
                    return delta;
                }
                long target = current + whole;
                long clamped = MathUtil.coerceIn(target, scrollState.minPosition, scrollState.maxPosition);
                // The return value depends on clamping: the original delta when not clamped,
                // otherwise only the consumed distance. For example, current 90, max 100 and whole
                // 25 give a target of 115, which clamps to 100; consumed is 10 and 10 is returned.
                boolean wasClamped = target != clamped;
                long consumed = clamped - current;
                scrollState.lastScrollDelta = consumed;
                // Direction flags change only when something was consumed: a positive delta marks
                // forward and a negative one marks backward.
                if (Math.abs(consumed) != 0) {
                    scrollState.canScrollForward.setValue(Boolean.valueOf(scrollState.lastScrollDelta > 0.0f));
                    scrollState.canScrollBackward.setValue(Boolean.valueOf(scrollState.lastScrollDelta < 0.0f));
                }
                int shift = (int) consumed;
                // A null from shiftedBy, or from shifting the secondary layout when one exists,
                // leaves layout null and sends control to the fallback branch below.
                ScrollLayout shifted = ((ScrollLayout) scrollState.layoutState.getValue()).shiftedBy(-shift);
                if (shifted != null) {
                    ScrollLayout secondary = scrollState.secondaryLayout;
                    if (secondary != null) {
                        ScrollLayout secondaryShifted = secondary.shiftedBy(-shift);
                        if (secondaryShifted != null) {
                            scrollState.secondaryLayout = secondaryShifted;
                            layout = shifted;
                        }
                    } else {
                        layout = shifted;
                    }
                }
                if (layout != null) {
                    scrollState.applyLayout(layout, scrollState.layoutContext, true);
                    scrollState.remeasureTrigger.setValue(Unit.INSTANCE);
                } else {
                    ScrollPosition position = scrollState.scrollPosition;
                    PagerScrollState owner = position.state;
                    FloatState fraction = position.offsetFraction;
                    // The fallback converts the pixel shift into a fraction of a page and guards
                    // against a zero page size. For example, a shift of 50 with a page size of 200
                    // adds 0.25 to offsetFraction.
                    float pageFraction = owner.pageSize() != 0 ? ((float) shift) / owner.pageSize() : 0.0f;
                    fraction.setFloat(fraction.getFloat() + pageFraction);
                    LayoutNode remeasurement = (LayoutNode) scrollState.remeasurement.getValue();
                    if (remeasurement != null) {
                        remeasurement.requestRemeasure();
                    }
                }
                return wasClamped ? Float.valueOf((float) consumed) : delta;
            default:
                ValueSink sink = (ValueSink) obj;
                Snapshot snapshot = SnapshotScope.current();
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                }
                // The snapshot is made current around the sink call and restored in finally,
                // together with its read observer, even when accept throws.
                Snapshot previous = SnapshotScope.makeCurrent(snapshot);
                try {
                    sink.accept(scrollState.currentValue);
                    return unit;
                } finally {
                    SnapshotScope.restore(snapshot, previous, readObserver);
                }
        }
    }
}
