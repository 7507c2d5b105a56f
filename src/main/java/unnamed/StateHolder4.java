/*
 * Holds mutable fields behind a Mutex created once per instance. The booleans start false and the
 * other references null until they are assigned elsewhere.
 */
package unnamed;

public final class StateHolder4 {
    public final Mutex lock;

    public boolean closed;

    public boolean ready;

    public FloatSpan transition;

    public FloatRange owner;

    public CallbackList callbacks;

    public StateHolder4() {
        super();
        this.lock = new Mutex();
    }
}
