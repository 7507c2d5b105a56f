/*
 * Iterable view over a linked chain of Node objects holding Map.Entry values, with list-style
 * equality, set-style hashing and bracketed printing. Every walk, including those inside equals,
 * hashCode and toString, goes through iterator(), which registers each new NodeIterator in a weak
 * map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class MapEntryCollection implements Iterable {
    public Node head;
    public Node tail;
    /**
     * Keys are live iterators; weak keys let unreferenced iterators be garbage-collected without
     * explicit removal.
     */
    public final WeakHashMap iterators = new WeakHashMap<>();
    public int size = 0;
    public final HashMap cache = new HashMap<>();

    @Override
    public final Iterator iterator() {
        final Node start = this.head;
        final NodeIterator iter = new NodeIterator(start, this.tail, (byte) 0);
        this.iterators.put(iter, Boolean.FALSE);
        return iter;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MapEntryCollection)) return false;
        final MapEntryCollection otherCol = (MapEntryCollection) other;
        // A size mismatch returns false before any iteration starts.
        if (this.size != otherCol.size) return false;
        final Iterator thisIt = this.iterator();
        final Iterator otherIt = otherCol.iterator();
        while (thisIt.hasNext() && otherIt.hasNext()) {
            Map.Entry mine = (Map.Entry) thisIt.next();
            Object theirs = otherIt.next();
            // Entries are compared pairwise in order, so the same entries in a different order are
            // not equal.
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        // Leftover elements on either side mean the chains differ in length.
        if (thisIt.hasNext()) return false;
        if (otherIt.hasNext()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final Iterator it = this.iterator();
        int hash = 0;
        while (it.hasNext()) {
            final Map.Entry next = (Map.Entry) it.next();
            // Sum of entry hashes, so the order does not matter; an empty collection hashes to 0.
            hash += next.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = this.iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            sb.append(next.toString());
            if (it.hasNext()) sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
