/*
 * Tracks a continuous position against a discrete selected value held by a delegate, and moves the
 * selection once the position has travelled far enough toward a neighbouring value. setRange
 * writes both positions into the delegate and uses the delegate's mapper to find the pair of
 * values that bracket the new position. It stores that pair together with the fraction distance
 * between them, and commits a new value only when the validator accepts it.
 */
package unnamed;

public final class RangeSelector {
    public final RangeDelegate delegate;
    public float rangeWidth;
    public Object startValue;
    public Object endValue;

    public static void setPosition(RangeSelector s, float f) {
        // A shorthand that sets the end position to 0.
        s.setRange(f, 0.0F);
    }

    public RangeSelector(RangeDelegate state) {
        this.delegate = state;
        // NaN marks that no range has been computed yet.
        this.rangeWidth = Float.NaN;
    }

    public final void setRange(float newPosition, float newEndPosition) {
        Object start;
        Object end;
        RangeDelegate rangeDelegate = this.delegate;
        ManagedDropdown managedDropdown = (ManagedDropdown) rangeDelegate.state;
        FloatState floatState = (FloatState) rangeDelegate.position;
        float previous = floatState.getValue();
        floatState.setValue(newPosition);
        ((FloatState) rangeDelegate.endPosition).setValue(newEndPosition);
        // The previous position is read before the write; when it was NaN, the call only stores
        // the new positions and skips the selection logic.
        if (!Float.isNaN(previous)) {
            boolean forward = newPosition >= previous;
            float position = rangeDelegate.getMapper().toFraction(managedDropdown.getValue());
            // When the position sits exactly on the selected value's fraction, the bracket is the
            // selection plus the neighbour one unit away in the direction of travel. Otherwise the
            // mapper supplies the values below and above the position, and a null from the mapper
            // falls back to the current selection.
            if (floatState.getValue() == position) {
                float current = floatState.getValue();
                float step;
                if (forward) {
                    step = 1.0f;
                } else {
                    step = -1.0f;
                }
                float target = current + step;
                Object neighbour = rangeDelegate.getMapper().fromFraction(target, forward);
                if (neighbour == null) {
                    neighbour = managedDropdown.getValue();
                }
                if (forward) {
                    start = managedDropdown.getValue();
                    end = neighbour;
                } else {
                    start = neighbour;
                    end = managedDropdown.getValue();
                }
            } else {
                Object lower = rangeDelegate.getMapper().fromFraction(floatState.getValue(), false);
                if (lower == null) {
                    lower = managedDropdown.getValue();
                }
                Object upper = rangeDelegate.getMapper().fromFraction(floatState.getValue(), true);
                if (upper == null) {
                    upper = managedDropdown.getValue();
                }
                start = lower;
                end = upper;
            }
            this.startValue = start;
            this.endValue = end;
            RangeMapper mapper = rangeDelegate.getMapper();
            float startFraction = mapper.toFraction(this.startValue);
            RangeMapper mapper2 = rangeDelegate.getMapper();
            this.rangeWidth = Math.abs(startFraction - mapper2.toFraction(this.endValue));
            float distance = Math.abs(floatState.getValue() - rangeDelegate.getMapper().toFraction(managedDropdown.getValue()));
            // The selection switches once the position is at least half the bracket width away
            // from it. For example, with the selection at fraction 2, the neighbour at 3 and the
            // position at 2.6 moving forward, 0.6 >= 0.5, so the end value is proposed.
            if (distance >= this.rangeWidth / 2.0f) {
                Object selected;
                if (forward) {
                    selected = this.endValue;
                } else {
                    selected = this.startValue;
                }
                if (selected == null) {
                    selected = managedDropdown.getValue();
                }
                if ((Boolean) ((Converter) rangeDelegate.validator).invoke(selected)) {
                    managedDropdown.setValue(selected);
                }
            }
        }
    }
}
