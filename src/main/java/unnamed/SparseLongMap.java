/*
 * Maps long keys to objects using two parallel arrays, with keys sorted ascending and found by
 * binary search over the first size slots. A removal leaves a DELETED marker and sets
 * needsGarbageCollection. The markers are squeezed out lazily by count, keyAt and valueAt, and by
 * put when the arrays are full, so index-based reads see live entries only. Capacity grows in
 * steps derived from the sizes (1 << n) - 12.
 */
package unnamed;

import java.util.Arrays;

public final class SparseLongMap implements Cloneable {
    /**
     * Number of used slots, which includes DELETED markers until the next compaction.
     */
    public int size;
    public long[] keys;
    public Object[] values;
    /**
     * True while DELETED markers may remain among the first size slots.
     */
    public boolean needsGarbageCollection;

    /**
     * @param initialCapacity Hint to the map about how many mappings it should contain
     */
    public SparseLongMap(int initialCapacity) {
        // A zero capacity shares the empty arrays, and the first put grows them.
        if (initialCapacity == 0) {
            this.keys = ComposeHelpers.EMPTY_LONGS;
            this.values = ComposeHelpers.EMPTY_OBJECTS;
        } else {
            // Capacity is counted at 8 bytes per entry, rounded up to the first (1 << i) - 12 for
            // i from 4 to 31, then divided by 8. Example: 10 gives 80, which rounds up to 116 and
            // yields 14 slots.
            int minimumCapacity = initialCapacity * 8;
            int i = 4;
            while (true) {
                // If no step is large enough, the unrounded byte count is kept.
                if (i >= 32) {
                    break;
                }
                int slotSize = (1 << i) - 12;
                if (minimumCapacity <= slotSize) {
                    minimumCapacity = slotSize;
                    break;
                }
                i++;
            }
            int arraySize = minimumCapacity / 8;
            this.keys = new long[arraySize];
            this.values = new Object[arraySize];
        }
    }

    public SparseLongMap() {
        this(10);
    }

    public final Object get(long key) {
        int search = ComposeHelpers.binarySearchLongs(this.keys, this.size, key);
        if (search < 0) {
            return null;
        }
        Object value = this.values[search];
        // A deleted slot reads as absent, just like a missing key, and a stored null also comes
        // back as null.
        if (value != Markers.DELETED) {
            return value;
        }
        return null;
    }

    public final long keyAt(int index) {
        if (index >= 0 && index < this.size) {
            // Compaction runs first so that index counts live entries only. It moves live entries
            // left in order, nulls the freed value slots and lowers size to the live count.
            if (this.needsGarbageCollection) {
                int size = this.size;
                long[] keys = this.keys;
                Object[] values = this.values;
                int live = 0;
                for (int i = 0; i < size; i++) {
                    Object value = values[i];
                    if (value != Markers.DELETED) {
                        if (i != live) {
                            keys[live] = keys[i];
                            values[live] = value;
                            values[i] = null;
                        }
                        live++;
                    }
                }
                this.needsGarbageCollection = false;
                this.size = live;
            }
            return this.keys[index];
        }
        // An out-of-range index is reported through Checks.fail, and 0 is returned if that call
        // returns.
        Checks.fail(HashStrings.concat("Expected index to be within 0..size()-1, but was ", index));
        return 0L;
    }

    public final void put(long key, Object value) {
        Object deleted = Markers.DELETED;
        int index = ComposeHelpers.binarySearchLongs(this.keys, this.size, key);
        // An existing key is overwritten in place, even when its slot is marked deleted.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        int i = ~index;
        // A DELETED marker exactly at the insertion point can be reused without shifting, because
        // the new key still sorts between its neighbours.
        if (i < this.size && this.values[i] == deleted) {
            this.keys[i] = key;
            this.values[i] = value;
            return;
        }
        // Compacting when full can free room without growing the arrays. The insertion point must
        // be searched again afterwards, because entries moved.
        if (this.needsGarbageCollection && this.size >= this.keys.length) {
            int size = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            for (int j = 0; j < size; j++) {
                Object current = values[j];
                if (current != deleted) {
                    if (j != live) {
                        keys[live] = keys[j];
                        values[live] = current;
                        values[j] = null;
                    }
                    live++;
                }
            }
            this.needsGarbageCollection = false;
            this.size = live;
            i = ~ComposeHelpers.binarySearchLongs(this.keys, live, key);
        }
        // Growth uses the same rounding as the constructor. Example: 14 used slots give (14 + 1) *
        // 8 = 120, which rounds up to 244, or 30 slots.
        if (this.size >= this.keys.length) {
            int newMinCap = (this.size + 1) * 8;
            int shift = 4;
            while (true) {
                if (shift >= 32) {
                    break;
                }
                int slotSize = (1 << shift) - 12;
                if (newMinCap <= slotSize) {
                    newMinCap = slotSize;
                    break;
                }
                shift++;
            }
            int newArraySize = newMinCap / 8;
            this.keys = Arrays.copyOf(this.keys, newArraySize);
            this.values = Arrays.copyOf(this.values, newArraySize);
        }
        // Entries from i to size - 1 move one place right to open slot i, which keeps the keys
        // sorted.
        if (this.size - i != 0) {
            long[] keysArray = this.keys;
            ArrayCopy.copyLongs(keysArray, keysArray, i + 1, i, this.size);
            Object[] valuesArray = this.values;
            ArrayCopy.copyObjects(valuesArray, valuesArray, i + 1, i, this.size);
        }
        this.keys[i] = key;
        this.values[i] = value;
        this.size++;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        SparseLongMap result = (SparseLongMap) clone;
        // The arrays are cloned so that inserts and removals on the copy leave this map untouched,
        // while the stored values themselves are shared.
        result.keys = this.keys.clone();
        result.values = this.values.clone();
        return result;
    }

    public final void remove(long key) {
        int index = ComposeHelpers.binarySearchLongs(this.keys, this.size, key);
        if (index >= 0) {
            Object value = this.values[index];
            Object marker = Markers.DELETED;
            // Removing an absent key or an already deleted one changes nothing.
            if (value != marker) {
                this.values[index] = marker;
                this.needsGarbageCollection = true;
            }
        }
    }

    /**
     * Compacts if needed, then returns the number of live entries.
     */
    public final int count() {
        if (this.needsGarbageCollection) {
            int size = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            for (int i = 0; i < size; i++) {
                Object value = values[i];
                if (value != Markers.DELETED) {
                    if (i != live) {
                        keys[live] = keys[i];
                        values[live] = value;
                        values[i] = null;
                    }
                    live++;
                }
            }
            this.needsGarbageCollection = false;
            this.size = live;
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (index >= 0 && index < this.size) {
            if (this.needsGarbageCollection) {
                int size = this.size;
                long[] keys = this.keys;
                Object[] values = this.values;
                int live = 0;
                for (int i = 0; i < size; i++) {
                    Object value = values[i];
                    if (value != Markers.DELETED) {
                        if (i != live) {
                            keys[live] = keys[i];
                            values[live] = value;
                            values[i] = null;
                        }
                        live++;
                    }
                }
                this.needsGarbageCollection = false;
                this.size = live;
            }
            return this.values[index];
        }
        Checks.fail(HashStrings.concat("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    @Override
    public final String toString() {
        // count() compacts first, so the keyAt and valueAt calls in the loop find no markers left.
        if (this.count() <= 0) {
            return "{}";
        }
        // The buffer is sized at about 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            long key = keyAt(i);
            sb.append(key);
            sb.append('=');
            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
