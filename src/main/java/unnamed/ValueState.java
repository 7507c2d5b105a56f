/*
 * A Flow that also exposes its current value directly through getValue.
 */
package unnamed;

public interface ValueState extends Flow {
    Object getValue();
}
