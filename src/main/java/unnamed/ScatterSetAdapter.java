/*
 * Exposes a ScatterSet through the java.util.Set, ReadableSet and KotlinIterable interfaces by
 * forwarding each call to the wrapped table. The storage and table fields point to the same
 * object, so writes made through table are seen by reads made through storage. addAll and
 * removeAll do not track results per element; they report a change by comparing the table's size
 * before and after their loop. removeAll runs its own hash probe inline instead of calling remove
 * for each element.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetAdapter implements ReadableSet, Set, KotlinIterable {
    /**
     * Read side of the wrapped set; the constructor stores the same ScatterSet here and in table.
     */
    public final ScatterSet storage;

    public final ScatterSet table;

    public ScatterSetAdapter(final ScatterSet storage) {
        super();
        this.storage = storage;
        this.table = storage;
    }

    @Override
    public final boolean add(final Object o) {
        return this.table.add((Object)o);
    }

    @Override
    public final boolean addAll(final Collection collection) {
        // The argument is walked as a plain Iterable, so a null collection throws
        // NullPointerException when iterator() is called.
        final Iterable iterable = (Iterable)collection;
        final ScatterSet table = this.table;
        final int size = table.size;
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            table.insert(next);
        }
        // True when at least one insert grew the set. For example, size 3 before, with two
        // elements already present and one new one, leaves size 4, so the result is true.
        return size != table.size;
    }

    @Override
    public final void clear() {
        this.table.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.storage.contains(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        final Collection collection2 = collection;
        final Iterator iterator = collection2.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Stops at the first element that is not found; an empty argument yields true.
            if (!this.storage.contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        sameClass: {
            if (this != o) {
                // Only another instance of exactly this class can compare equal, and then the
                // result defers to the wrapped sets' equals. A different Set type with the same
                // elements therefore compares unequal here.
                if (o != null && ScatterSetAdapter.class == o.getClass()) {
                    break sameClass;
                }
            }
            else {
                return true;
            }
            return false;
        }
        return this.storage.equals(((ScatterSetAdapter)o).storage);
    }

    @Override
    public final int hashCode() {
        return this.storage.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(final Object o) {
        return this.table.remove(o);
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        final Iterable iterable = (Iterable)collection;
        final ScatterSet table = this.table;
        final int size = table.size;
        final Iterator iterator = iterable.iterator();
        // Looks up each element by probing the metadata in groups of 8 slots and removes it when found
        elements:
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // Reset for every element, so each lookup starts its probe sequence from that
            // element's home position.
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            // Null elements hash to 0 before the multiply. The low 7 bits of the mixed value
            // become the tag matched against metadata bytes, and the bits above them, masked, give
            // the starting slot.
            final int hash = (next != null ? next.hashCode() : 0) * -862048943;
            final int spread = hash ^ hash << 16;
            final int lowBits = spread & 0x7f;
            final int mask = table.mask;
            int probeIndex = spread >>> 7 & mask;
            while (true) {
                final long[] metadata = table.metadata;
                final int word = probeIndex >> 3;
                final int shift = (probeIndex & 7) << 3;
                // Reads eight metadata bytes starting at probeIndex even when they straddle two
                // longs. For example, probeIndex 13 gives word 1 and shift 40, joining the top
                // three bytes of word 1 with the low five bytes of word 2. When shift is 0, Java
                // treats a 64-bit shift as no shift, so the trailing mask zeroes the second word's
                // part.
                final long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
                final long matches = lowBits * 72340172838076673L ^ group;
                // Sets the high bit of each byte whose tag matches lowBits; each set bit is only a
                // candidate until the stored element is compared below.
                long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        // The byte position of the lowest set bit is added to probeIndex and
                        // wrapped by mask to give the slot.
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & mask;
                        if (!PrefKey.equalsNullSafe(table.elements[index], next)) {
                            // Clears the lowest candidate bit so the next pass tries the next
                            // matching byte.
                            candidates &= candidates - 1L;
                            continue;
                        }
                    }
                    else {
                        // With no match in this group, a zero result from this bit test sends the
                        // probe to another group. The offset grows by 8 each time, so successive
                        // groups start 8, 24, then 48 slots past the home index. A nonzero result
                        // means the element is absent, and index becomes -1.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & mask;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        table.removeAt(index);
                    }
                    // Whether the element was removed or not found, control returns to fetch the
                    // next element from the argument.
                    continue elements;
                }
            }
        }
        return size != table.size;
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        // Unlike addAll and removeAll, retainAll is delegated to the table entirely.
        return this.table.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.storage.size;
    }

    @Override
    public final Object[] toArray() {
        return ComposeHelpers.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        return ComposeHelpers.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return this.storage.toString();
    }
}
