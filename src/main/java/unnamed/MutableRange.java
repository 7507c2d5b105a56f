/*
 * Immutable value holding an item, start and end ints and a tag, with field-by-field equals,
 * hashCode and toString.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        super();
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * item and tag are compared through ProfileUtils.equalsNullSafe and the ints by value. Any
     * object that is not a MutableRange gives false.
     */
    @Override
    public final boolean equals(Object object) {
        boolean nullSafe;
        nullSafe = true;
        if (this == object) {
            return nullSafe;
        }
        if (!(object instanceof MutableRange)) {
            return false;
        }
        MutableRange other = (MutableRange) object;
        if (!ProfileUtils.equalsNullSafe(this.item, other.item)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        if (!ProfileUtils.equalsNullSafe(this.tag, other.tag)) {
            return false;
        }
        return nullSafe;
    }

    /**
     * Starts from the item's hash times 31 (0 for a null item), folds in start and then end
     * through HashCodes.mix with 31, and adds the tag's hash last. These are the same four fields
     * equals compares, so equal ranges hash equally.
     */
    @Override
    public final int hashCode() {
        Object item = this.item;
        int itemHash = (item == null ? 0 : item.hashCode()) * 31;
        int withStart = HashCodes.mix(this.start, itemHash, 31);
        int withEnd = HashCodes.mix(this.end, withStart, 31);
        return this.tag.hashCode() + withEnd;
    }

    /**
     * Produces MutableRange(item=…, start=…, end=…, tag=…), using the item's own toString.
     */
    @Override
    public final String toString() {
        Object item = this.item;
        int i5 = this.start;
        int i4 = this.end;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        final String str = "MutableRange(item=";
        sb.append(str);
        sb.append(item);
        sb.append(", start=");
        sb.append(i5);
        sb.append(", end=");
        sb.append(i4);
        sb.append(", tag=");
        sb.append(tag);
        sb.append(")");
        return sb.toString();
    }
}
