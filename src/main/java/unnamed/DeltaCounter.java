/*
 * Mutable holder of one int count with value equality: two instances are equal when their counts
 * match, and the hash follows the count.
 */
package unnamed;

public final class DeltaCounter {
    /**
     * equals and hashCode read this mutable field, so changing it while the object is a set
     * element or map key breaks lookups.
     */
    public int count;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltacounter = (DeltaCounter) object;
        return this.count == deltacounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ScriptFormatter.h("DeltaCounter(count=", this.count, ")");
    }
}
