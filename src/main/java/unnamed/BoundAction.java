/*
 * Zero-argument task that applies a stored converter to a stored target. All three kinds make the
 * same call and return the unit value, so kind does not change the behavior.
 */
package unnamed;

public final class BoundAction implements Task {
    public final byte kind;
    public final Converter converter;
    public final ValueTarget target;

    public BoundAction(Converter converter, ValueTarget target, byte kind) {
        this.kind = kind;
        this.converter = converter;
        this.target = target;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        ValueTarget target = this.target;
        Converter converter = this.converter;
        switch (kind) {
            case 0:
                {
                    // Whatever the converter returns is dropped; only its side effects on the
                    // target matter.
                    converter.invoke(target);
                    return unit;
                }
            case 1:
                {
                    converter.invoke(target);
                    return unit;
                }
            default:
                {
                    converter.invoke(target);
                    return unit;
                }
        }
    }
}
