/*
 * A lazily computed value that runs its initializer on first read and publishes the result with
 * compareAndSet, so concurrent readers agree on one stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyValue2 implements LazyRef, Serializable {
    // Holds the value; the name "f" is looked up by UPDATER.
    public volatile Object f;
    public volatile Task initializer;

    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue2.class, Object.class, "f");

    @Override
    public final Object getValue() {
        Object value = this.f;
        Anchor anchor = Anchor.UNINITIALIZED;
        // Anchor.UNINITIALIZED marks that no value exists yet; any other content, including null,
        // is returned as is.
        if (value != anchor) {
            return value;
        }
        Task task = this.initializer;
        // Several threads may run the initializer at once; the first compareAndSet wins and clears
        // the initializer, and the others break out and return the winner's value.
        if (task != null) {
            Object result = task.run();
            while (true) {
                AtomicReferenceFieldUpdater updater = UPDATER;
                if (updater.compareAndSet(this, anchor, result)) {
                    this.initializer = null;
                    return result;
                } else if (updater.get(this) != anchor) {
                    break;
                }
            }
        }
        return this.f;
    }

    @Override
    public final String toString() {
        // Checks the field directly so that printing never triggers the initializer.
        return this.f != Anchor.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
