/*
 * An immutable axis-aligned rectangle kept as four float edges, with helpers for containment,
 * overlap, intersection, translation and size. Several methods pass a point or size as one long
 * holding two floats' raw bits: x or width in the high 32 bits, y or height in the low 32 bits.
 * containsPacked and translatePacked read the same layout that packedCenter, packedSize and
 * packedTopLeft write. Every operation returns a new instance and leaves this one unchanged.
 */
package unnamed;

public final class FloatRect {
    /**
     * Shared all-zero rectangle; isEmpty is true for it because left >= right.
     */
    public static final FloatRect EMPTY = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatRect(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Mask bits 1, 4 and 8 take left, right and bottom from the source; top always comes from it.
    public static FloatRect copy$default(FloatRect rect, float left, float right, float bottom, int mask) {
        if((mask & 1) != 0) {
            left = rect.left;
        }

        if((mask & 4) != 0) {
            right = rect.right;
        }

        if((mask & 8) != 0) {
            bottom = rect.bottom;
        }

        float top = rect.top;
        return new FloatRect(left, top, right, bottom);
    }

    // The packed point holds x in the high 32 bits and y in the low 32 bits.
    public final boolean containsPacked(long packed) {
        float x = Float.intBitsToFloat(((int)(packed >> 32)));
        float y = Float.intBitsToFloat(((int)(packed & 0xFFFFFFFFL)));
        // Edges are half-open. For (0, 0, 10, 10) the point (0, 0) is inside but (10, 5) is not,
        // because x must be strictly below right. The non-short-circuit & evaluates all four
        // tests, and a NaN coordinate fails every one of them.
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final long packedCenter() {
        // Each axis's midpoint is half the extent plus the near edge: left 2 and right 6 give (6 -
        // 2) / 2 + 2 = 4. The y bits are masked with 0xFFFFFFFF so that a negative int does not
        // sign-extend over the x half.
        return ((long)Float.floatToRawIntBits((this.right - this.left) / 2.0f + this.left)) << 32 | ((long)Float.floatToRawIntBits((this.bottom - this.top) / 2.0f + this.top)) & 0xFFFFFFFFL;
    }

    public final float minSide() {
        // abs keeps the result non-negative even when an edge pair is inverted.
        return Math.min(Math.abs(this.right - this.left), Math.abs(this.bottom - this.top));
    }

    public final long packedSize() {
        // Unlike minSide, the extents are not made non-negative here, so an inverted rectangle
        // packs negative width or height.
        return ((long)Float.floatToRawIntBits(this.right - this.left)) << 32 | ((long)Float.floatToRawIntBits(this.bottom - this.top)) & 4294967295L;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FloatRect)) {
            return false;
        }

        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        if(Float.compare(this.left, ((FloatRect)other).left) != 0) {
            return false;
        }

        if(Float.compare(this.top, ((FloatRect)other).top) != 0) {
            return false;
        }

        if(Float.compare(this.right, ((FloatRect)other).right) != 0) {
            return false;
        }

        return Float.compare(this.bottom, ((FloatRect)other).bottom) == 0;
    }

    public final long packedTopLeft() {
        return ((long)Float.floatToRawIntBits(this.left)) << 32 | ((long)Float.floatToRawIntBits(this.top)) & 0xFFFFFFFFL;
    }

    public final FloatRect intersect(FloatRect other) {
        // When the two rectangles do not overlap, the result is inverted: (0, 0, 2, 2) with (5, 5,
        // 6, 6) gives (5, 5, 2, 2). Callers test such a result with isEmpty.
        return new FloatRect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        // Zero width or zero height counts as empty, and so does any inverted edge pair.
        return this.left >= this.right | this.top >= this.bottom;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.left) * 31;
        hash = HashStrings.accumulateHash(this.top, hash, 31);
        hash = HashStrings.accumulateHash(this.right, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    public final boolean overlaps(FloatRect other) {
        // The comparisons are strict, so rectangles that only share an edge, such as (0, 0, 5, 5)
        // and (5, 0, 9, 5), do not overlap.
        return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
    }

    public final FloatRect translate(float dx, float dy) {
        return new FloatRect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final FloatRect translatePacked(long offset) {
        float newLeft = Float.intBitsToFloat(((int)(offset >> 32))) + this.left;
        // Offset x moves both left and right, and offset y moves both top and bottom, so width and
        // height are preserved.
        float newTop = Float.intBitsToFloat(((int)(offset & 0xFFFFFFFFL))) + this.top;
        float newRight = Float.intBitsToFloat(((int)(offset >> 32))) + this.right;
        return new FloatRect(newLeft, newTop, newRight, Float.intBitsToFloat(((int)(offset & 0xFFFFFFFFL))) + this.bottom);
    }

    @Override
    public final String toString() {
        String leftText = FloatFormatter.formatFloat(this.left);
        String topText = FloatFormatter.formatFloat(this.top);
        String rightText = FloatFormatter.formatFloat(this.right);
        String bottomText = FloatFormatter.formatFloat(this.bottom);
        return HashStrings.joinAll(HashStrings.join("Rect.fromLTRB(", leftText, ", ", topText, ", "), rightText, ", ", bottomText, ")");
    }
}
