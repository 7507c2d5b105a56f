/*
 * Stores values in a ScatterMap where a key maps either to a single object or to an ObjectList.
 * The static helpers work on any such map: removeLast pops from the entry for the null key, and
 * toList flattens every entry into one list. The instance only wraps a map for equals, hashCode
 * and toString.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MultiValueMap {
    public final ScatterMap map;

    public MultiValueMap(ScatterMap scatterMap) {
        this.map = scatterMap;
    }

    /**
     * Pops the newest value for the null key. A single value removes the entry, while a list loses
     * its last element and collapses back to a single value when one is left. For example, [a, b]
     * returns b and leaves a stored directly; an empty list throws NoSuchElementException.
     */
    public static final Object removeLast(ScatterMap scatterMap) {
        Object obj = scatterMap.get(null);
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof ObjectList)) {
            scatterMap.remove(null);
            return obj;
        }
        ObjectList objectList = (ObjectList) obj;
        if (objectList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        Object obj2 = objectList.get(objectList.size - 1);
        objectList.removeAt(objectList.size - 1);
        if (objectList.isEmpty()) {
            scatterMap.remove(null);
        }
        if (objectList.size == 1) {
            scatterMap.put(null, objectList.single());
        }
        return obj2;
    }

    /**
     * Walks the map's control words, each covering eight slots at one byte apiece. It copies the
     * value of every slot whose byte is below 128, expanding ObjectList values element by element.
     */
    public static final ObjectList toList(ScatterMap scatterMap) {
        if (!scatterMap.isEmpty()) {
            ObjectList objectList = new ObjectList();
            Object[] objArr = scatterMap.slots;
            long[] jArr = scatterMap.control;
            int length = jArr.length - 2;
            if (length < 0) {
                return objectList;
            }
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Skip control groups whose slots are all empty or deleted
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Eight slots per group, except seven on the final group where i equals
                    // length; the loop returns after that group.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            Object obj = objArr[(i << 3) + i3];
                            if (obj instanceof ObjectList) {
                                objectList.addAll((ObjectList) obj);
                            } else {
                                obj.getClass();
                                objectList.add(obj);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        return objectList;
                    }
                }
                if (i == length) {
                    return objectList;
                }
                i++;
            }
        } else {
            ObjectList objectList2 = EmptyValues.LIST;
            objectList2.getClass();
            return objectList2;
        }
    }

    public final boolean equals(Object other) {
        return (other instanceof MultiValueMap) && this.map.equals(((MultiValueMap) other).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
