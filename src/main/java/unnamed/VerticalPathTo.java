/*
 * A path command that moves vertically to a y coordinate; comparison, hashing and text use y
 * alone.
 */
package unnamed;

public final class VerticalPathTo extends al1 {
    public final float y;

    public VerticalPathTo(float f) {
        // Every instance passes the same 3 to al1, and equals ignores it and compares only y.
        super(3);
        this.y = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalPathTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.y, ((VerticalPathTo) obj).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + this.y + ')';
    }
}
