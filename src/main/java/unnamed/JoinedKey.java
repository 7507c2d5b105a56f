/*
 * Value key pairing an Integer with any object. left must be non-null, since equals and hashCode
 * call it directly.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer num, Object obj) {
        this.left = num;
        this.right = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof JoinedKey) && this.left.equals(((JoinedKey) obj).left) && ProfileUtils.equalsNullSafe(this.right, ((JoinedKey) obj).right));
    }

    @Override
    public final int hashCode() {
        Object obj = this.right;
        // Enums hash by ordinal and a null right hashes to 0: left 2 with an enum of ordinal 1
        // gives 2*31+1 = 63.
        return ((obj instanceof Enum) ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0) + (this.left.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
