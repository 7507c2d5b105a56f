/*
 * A pair of float operations: combine takes two arguments and transform takes one.
 */
package unnamed;

public interface FloatOperation {
    float combine(float a, float b);

    float transform(float value);
}
