/*
 * Converts a Double through the Scaling held in sizing, with kind choosing the direction. Kind 0
 * applies forwardScale and clamps the result to minValue–maxValue. Any other kind clamps the input
 * to that range first and then applies inverseScale.
 */
package unnamed;

public final class ScaledDoubleMapper implements Converter {
    public final byte kind;
    public final Scaling sizing;

    public ScaledDoubleMapper(Scaling scaling, byte b) {
        this.kind = b;
        this.sizing = scaling;
    }

    @Override
    public final Object convert(Object obj) {
        Double value = (Double) obj;
        double d;
        switch (this.kind) {
            case 0:
                d = MathUtil.clamp(this.sizing.forwardScale.scale(value), this.sizing.minValue, this.sizing.maxValue);
                break;
            default:
                d = this.sizing.inverseScale.scale(MathUtil.clamp(value, this.sizing.minValue, this.sizing.maxValue));
                break;
        }
        return d;
    }
}
