/*
 * Corner size given as a fixed dp amount. It is converted to pixels through the supplied density,
 * and equality and hashing follow that float.
 */
package unnamed;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long size, Density density) {
        return density.toPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DpCornerSize && FloatBox.equalsValue(this.size, ((DpCornerSize) other).size)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
