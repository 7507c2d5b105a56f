/*
 * Iterates a bg map by index and is itself the Map.Entry of the current position. Key, value and
 * setValue read slot index of the map through e, h and g. entryValid is true only between next()
 * and remove(). Outside that window, the entry methods report through Checks.h and return a
 * default.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public int index;
    public int last;
    public final bg map;
    public boolean entryValid;

    public MapEntryIterator(bg map) {
        this.map = map;
        // Indices 0 through map.g - 1 are visited. index starts before the first slot, so the
        // first next() lands on 0.
        this.last = map.g - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object object) {
        boolean valid = false;
        if (!entryValid) {
            Checks.h("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            // Equal only to another Map.Entry whose key and value both match the current slot,
            // using null-safe comparison.
            if (PrefKey.equalsNullSafe(entry.getKey(), map.e(index)) && PrefKey.equalsNullSafe(entry.getValue(), map.h(index))) {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public final Object getKey() {
        if (entryValid) {
            return map.e(index);
        }
        Checks.h("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (entryValid) {
            return map.h(index);
        }
        Checks.h("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < last;
    }

    @Override
    public final int hashCode() {
        if (entryValid) {
            Object key = map.e(index);
            Object value = map.h(index);
            // Follows the Map.Entry rule: the key hash XOR the value hash, with 0 for null. For
            // example, key hash 6 and value hash 3 give 5.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }
        Checks.h("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Checks.n();
            return null;
        }
        // Returns this object rather than a separate entry, so a caller that keeps the returned
        // value sees it move on the next call.
        index++;
        entryValid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        // After the slot is removed, index and last both step back. With g = 3, removing at index
        // 1 leaves index 0 and last 1. The next call then visits index 1, which now holds the
        // former third element.
        map.f(index);
        index--;
        last--;
        entryValid = false;
    }

    @Override
    public final Object setValue(Object object) {
        if (entryValid) {
            return map.g(index, object);
        }
        Checks.h("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
