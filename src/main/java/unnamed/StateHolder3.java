/*
 * Holds one static, shared AtomicReference, starting at StateDefaults.INITIAL.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder3 {
    public static final AtomicReference state = new AtomicReference<>(StateDefaults.INITIAL);
}
