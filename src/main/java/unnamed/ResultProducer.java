/*
 * A single-method callback that computes a value from a supplied ResolveContext.
 */
package unnamed;

public interface ResultProducer {
    Object resolve(ResolveContext resolveContext);
}
