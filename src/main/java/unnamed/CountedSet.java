/*
 * Abstract set whose size() always returns count(), which each subclass must implement.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, cv0 {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
