/*
 * Base class for lazy iterators whose subclasses produce items one at a time in computeNext.
 * computeNext must either store an item in value and set state to 1, or set state to 2. If it
 * leaves state unchanged, the iterator stays failed.
 */
package unnamed;

import java.util.Iterator;

public abstract class StateIterator implements Iterator, KotlinIterable {
    // 0 = not ready, 1 = ready, 2 = done, 3 = failed
    public byte state;
    public Object value;

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    return false;
                }
                Checks.fail("hasNext called when the iterator is in the FAILED state.");
                return false;
            }
            return true;
        }
        // The state is marked failed before computing, so an exception thrown by computeNext
        // leaves the iterator failed.
        this.state = 3;
        this.computeNext();
        return this.state == 1;
    }

    @Override
    public final Object next() {
        byte state = this.state;
        if (state == 1) {
            // Resetting to not ready makes the next call compute a new item instead of returning
            // this one again.
            this.state = 0;
            return this.value;
        }
        if (state != 2) {
            this.state = 3;
            this.computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.value;
            }
        }
        // Reached when the iterator is done, or when computeNext produced nothing.
        Checks.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
