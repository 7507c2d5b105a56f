/*
 * Index-based iterator over an IndexedMap's keys or values, or an IndexedSet's values, chosen by
 * kind. It walks index from 0 up to size and allows one remove() per next(), stepping index back
 * and shrinking size so iteration resumes at the same index after a removal.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, KotlinIterable {
    // 0: map keys, 1: map values, 2: set values
    public byte kind;
    public Object source;
    public int size;
    public int index;
    public boolean canRemove;

    public ArrayIterator(IndexedMap map, byte kind) {
        this(map.size);
        this.kind = kind;
        this.source = map;
    }

    public ArrayIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.source = set;
    }

    public ArrayIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end Checks.fail() is called; the null return is reached only if that call
        // returns.
        if (hasNext()) {
            int index = this.index;
            Object value;
            switch (this.kind) {
                case 0:
                    value = ((IndexedMap) this.source).keyAt(index);
                    break;
                case 1:
                    value = ((IndexedMap) this.source).valueAt(index);
                    break;
                default:
                    value = ((IndexedSet) this.source).values[index];
                    break;
            }
            this.index = this.index + 1;
            this.canRemove = true;
            return value;
        }
        Checks.fail();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // next() left index one past the returned element, so index - 1 is its slot: after
            // returning element 2, index is 3 and slot 2 is removed.
            int i3 = this.index - 1;
            this.index = i3;
            switch (this.kind) {
                case 0:
                    ((IndexedMap) this.source).removeAt(i3);
                    break;
                case 1:
                    ((IndexedMap) this.source).removeAt(i3);
                    break;
                default:
                    ((IndexedSet) this.source).removeAt(i3);
                    break;
            }
            // Shrinking size keeps hasNext in step with the smaller container; clearing canRemove
            // stops a second remove before the next call to next().
            this.size = this.size - 1;
            this.canRemove = false;
            return;
        } else {
            Checks.illegalState("Call next() before removing an element.");
        }
    }
}
