/*
 * Factory contract producing a measure result from scope, allocator and duration.
 */
package unnamed;

public interface PeriodFactory extends Factory {
    MeasureResult createPeriod(MeasureScope measureScope, Allocator allocator, long duration);
}
