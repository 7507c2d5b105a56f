/*
 * Wraps a source Task and reshapes its result by mode. Mode 0 eases the float through
 * EasingCurves.STANDARD, and 1 returns its complement (0.25 gives 0.75). Mode 2 reports whether it
 * is below 0.5. Modes 4 and 5 clamp it to [0, 1] (1.7 gives 1.0, -0.2 gives 0.0). Mode 3 and any
 * other value invoke the source for its effect and return TRUE.
 */
package unnamed;

public final class ValueTransform implements Task {
    public final byte mode;
    public final Task source;

    public ValueTransform(Task source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EasingCurves.STANDARD.transform(((Number) this.source.invoke()).floatValue());
            case 1:
                return Float.valueOf(1.0f - ((Number) this.source.invoke()).floatValue());
            case 2:
                // Exactly 0.5 gives false.
                return Boolean.valueOf((((Number) this.source.invoke()).floatValue() < 0.5f));
            case 3:
                this.source.invoke();
                return Boolean.TRUE;
            case 4:
                float value = ((Number) this.source.invoke()).floatValue();
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return Float.valueOf(value > 1.0f ? 1.0f : value);
            case 5:
                float value2 = ((Number) this.source.invoke()).floatValue();
                if (value2 < 0.0f) {
                    value2 = 0.0f;
                }
                return Float.valueOf(value2 > 1.0f ? 1.0f : value2);
            default:
                this.source.invoke();
                return Boolean.TRUE;
        }
    }
}
