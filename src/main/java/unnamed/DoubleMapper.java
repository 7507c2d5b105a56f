/*
 * Adapts a stored converter to DoubleUnaryOperator. It boxes the input, passes it to h and unboxes
 * the Number that comes back.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {
    public final byte kind;
    public final Converter function;

    public DoubleMapper(Converter converter, byte b) {
        this.kind = b;
        this.function = converter;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        byte b = this.kind;
        // The converter must be a ScaledDoubleMapper, or this cast throws ClassCastException. Both
        // switch branches make the same call, so kind does not affect the result.
        ScaledDoubleMapper mapper = (ScaledDoubleMapper) this.function;
        switch (b) {
            case 0:
                return ((Number) mapper.h(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) mapper.h(Double.valueOf(d))).doubleValue();
        }
    }
}
