/*
 * View over the values of a HashTrieMap. count and contains delegate straight to the map, and
 * iteration walks the map's current root trie. No values are copied, so the view reflects whatever
 * map it wraps.
 */
package unnamed;

import java.util.Iterator;

public final class ValueCollection2 extends BaseCollection {
    public final HashTrieMap map;

    public ValueCollection2(HashTrieMap map) {
        this.map = map;
    }

    @Override
    public final int count() {
        return this.map.count;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        // Each iteration creates eight fresh MapIterator objects, all built with the argument 2,
        // and hands them with the root to TrieValuesIterator.
        TrieNodeIterator[] iterators = new TrieNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new MapIterator((byte) 2);
        }
        return new TrieValuesIterator(root, iterators);
    }
}
