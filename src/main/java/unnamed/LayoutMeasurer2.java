/*
 * Single-method contract that measures between minWidth and maxWidth within a context and returns
 * a long.
 */
package unnamed;

public interface LayoutMeasurer2 {
    long measure(long minWidth, long maxWidth, MeasureContext context);
}
