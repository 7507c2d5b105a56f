/*
 * Callback that maps a value to a new value using a Pipeline.
 */
package unnamed;

/**
 * Transforms a value using the given pipeline.
 */
public interface ValueTransform2 {
    Object transform(Pipeline pipeline, Object value);
}
