/*
 * Clamps a packed two-axis velocity by passing each axis through its own limiter in axisLimits and
 * packing the two results again.
 */
package unnamed;

public final class VelocityLimiter {
    public final AxisLimiter axisLimits = new AxisLimiter();

    public final long clamp(long velocity) {
        float fieldB = DurationResult.b(velocity);
        // Both components must be strictly greater than zero. NaN also fails this check, because
        // any comparison with NaN is false.
        if (!(fieldB > 0.0f) || !(DurationResult.c(velocity) > 0.0f)) {
            ParameterChecks.b("maximumVelocity should be a positive value. You specified=" + DurationResult.g(velocity));
        }
        AxisLimiter limits = this.axisLimits;
        return VelocityPacker.g(limits.a.b(DurationResult.b(velocity)), limits.b.b(DurationResult.c(velocity)));
    }
}
