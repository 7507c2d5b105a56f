/*
 * A callback that takes a float and behaves in one of two ways, chosen by classId. Kind 0 forwards
 * the value to ScrollController.scrollTo together with the stored converter. Any other kind clamps
 * the value to the controller's range and snaps it to the nearest step when steps is positive. It
 * then calls the converter only if the result differs from the current position, and returns
 * whether it did.
 */
package unnamed;

public final class SliderValueSnapper implements Converter {
    public final Converter $onValueChange;
    public final ScrollController $state;
    public final byte classId;

    public SliderValueSnapper(ScrollController scrollController, Converter converter, byte b) {
        this.classId = b;
        this.$state = scrollController;
        this.$onValueChange = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        float value = (Float) obj;
        switch (this.classId) {
            case 0:
                this.$state.scrollTo(value, this.$onValueChange);
                return Unit.INSTANCE;
            default:
                FloatRange floatRange = this.$state.range;
                float max = floatRange.max;
                float clamped = MathUtil.clamp(value, floatRange.min, max);
                ScrollController scrollController = this.$state;
                byte steps = scrollController.steps;
                if (steps > 0) {
                    // The interior stops plus both ends give intervals + 1 candidates: with min 0,
                    // max 1 and steps 3 the candidates are 0, 0.25, 0.5, 0.75 and 1, so 0.6 snaps
                    // to 0.5.
                    int intervals = steps + 1;
                    if (intervals >= 0) {
                        // Snap to the nearest of the evenly spaced step positions
                        float minDistance = Float.MAX_VALUE;
                        float snapped = clamped;
                        int step = 0;
                        while (true) {
                            float fraction = (float) step / intervals;
                            float candidate = ByteUtils.lerp(floatRange.min, max, fraction);
                            float distance = Math.abs(candidate - clamped);
                            // Because the test is <=, a later candidate wins a tie, so 0.625 in
                            // that example snaps to 0.75.
                            if (distance <= minDistance) {
                                minDistance = distance;
                                snapped = candidate;
                            }
                            if (step == intervals) {
                                clamped = snapped;
                                break;
                            }
                            step++;
                        }
                    }
                }
                float current = scrollController.position.getValue();
                boolean z = clamped != current;
                if (z) {
                    this.$onValueChange.invoke(Float.valueOf(clamped));
                }
                return Boolean.valueOf(z);
        }
    }
}
