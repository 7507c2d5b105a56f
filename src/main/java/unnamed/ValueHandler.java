/*
 * Declares a continuation-based dispatch and a plain value transform.
 */
package unnamed;

public interface ValueHandler {
    Object dispatch(ResumeHandle continuation, Object value);

    Object transform(Object value);
}
