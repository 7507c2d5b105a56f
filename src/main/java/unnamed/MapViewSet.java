/*
 * Presents an ObjectMap as a live Set of either its entries or its keys. Size, emptiness and clear
 * pass straight to the map, lookups and removals go through the map's indexOf and removeAt, and
 * additions are always refused. Changes made through the view therefore show up in the map at
 * once.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends CountedSet {
    // 0: view of the map's entries, otherwise a view of its keys.
    public final byte kind;
    public final ObjectMap map;

    public MapViewSet(ObjectMap objectMap, byte b) {
        this.kind = b;
        this.map = objectMap;
    }

    @Override
    public final int count() {
        // Both views report the map's size field, since each entry has exactly one key.
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection throws first; otherwise both modes always throw
        // UnsupportedOperationException.
        collection.getClass();
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing either view empties the backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry counts as contained only when its key is present and the stored value
                // equals the entry's value, compared null-safely; non-entry objects return false.
                boolean isEntry = obj instanceof Map.Entry;
                boolean found = false;
                ObjectMap objectMap = this.map;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    objectMap.getClass();
                    int indexOf = objectMap.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object values = objectMap.values;
                        values.getClass();
                        if (ProfileUtils.equalsNullSafe(((Object[]) values)[indexOf], entry.getValue())) {
                            found = true;
                        }
                    }
                }
                return found;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // Entry mode checks each element through contains; key mode uses the superclass
                // implementation.
                return super.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        ObjectMap objectMap = this.map;
        switch (this.kind) {
            case 0:
                objectMap.getClass();
                // Byte 0 requests an entry iterator and byte 1 a key iterator, matching this set's
                // kind code.
                return new MapIterator(objectMap, (byte) 0);
            default:
                objectMap.getClass();
                return new MapIterator(objectMap, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = true;
        ObjectMap objectMap = this.map;
        switch (this.kind) {
            case 0:
                // An entry is removed only when both key and value match; a value mismatch or a
                // non-entry argument returns false and leaves the map unchanged, and for a
                // non-entry checkMutable is not called.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    objectMap.getClass();
                    objectMap.checkMutable();
                    int indexOf = objectMap.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object values = objectMap.values;
                        values.getClass();
                        if (ProfileUtils.equalsNullSafe(((Object[]) values)[indexOf], entry.getValue())) {
                            objectMap.removeAt(indexOf);
                            return removed;
                        }
                    }
                }
                return false;
            default:
                // In key mode checkMutable runs before the lookup, so it applies even when the key
                // is absent; removal goes by index through removeAt.
                objectMap.checkMutable();
                int index = objectMap.indexOf(obj);
                if (index < 0) {
                    removed = false;
                } else {
                    objectMap.removeAt(index);
                }
                return removed;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ObjectMap objectMap = this.map;
        collection.getClass();
        switch (this.kind) {
            case 0:
                // Both bulk operations call checkMutable before delegating to the superclass, so
                // the check runs even for an empty collection.
                objectMap.checkMutable();
                return super.removeAll(collection);
            default:
                objectMap.checkMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ObjectMap objectMap = this.map;
        collection.getClass();
        switch (this.kind) {
            case 0:
                objectMap.checkMutable();
                return super.retainAll(collection);
            default:
                objectMap.checkMutable();
                return super.retainAll(collection);
        }
    }
}
