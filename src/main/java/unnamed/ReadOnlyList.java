/*
 * Implements List on top of a read-only collection. Every mutator throws
 * UnsupportedOperationException, while the query methods work only through iteration and the
 * indexed iterators. equals and hashCode follow the java.util.List rules, so an instance compares
 * equal to any List with the same elements in the same order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public ReadOnlyList() {
    }

    /**
     * The int argument is ignored.
     */
    public ReadOnlyList(int i) {
        this();
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        // Because the sizes match, the other iterator cannot run out before this one does.
        if (size() != collection.size()) {
            return false;
        }
        Iterator otherIterator = collection.iterator();
        Iterator it = iterator();
        while (it.hasNext()) {
            if (!PrefKey.equalsNullSafe(it.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int iHashCode = 1;
        while (it.hasNext()) {
            Object objNext = it.next();
            // Null elements count as 0; for example, a list holding only null hashes to 31*1+0 =
            // 31, the same as any java.util.List.
            iHashCode = (iHashCode * 31) + (objNext != null ? objNext.hashCode() : 0);
        }
        return iHashCode;
    }

    @Override
    public int indexOf(Object obj) {
        int i = 0;
        for (Object element : this) {
            if (PrefKey.equalsNullSafe(element, obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(this, (byte) 0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // The search starts past the end and walks backward. After previous() returns a match,
        // nextIndex() is that element's index; in [a, b, a], searching for a returns 2.
        ListIterator listIteratorListIterator = listIterator(size());
        while (true) {
            if (!listIteratorListIterator.hasPrevious()) {
                return -1;
            }
            if (PrefKey.equalsNullSafe(listIteratorListIterator.previous(), obj)) {
                return listIteratorListIterator.nextIndex();
            }
        }
    }

    @Override
    public ListIterator listIterator() {
        return new IndexedListIterator(this, 0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int i, int i2) {
        return new SubListView(this, i, i2);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new IndexedListIterator(this, i);
    }
}
