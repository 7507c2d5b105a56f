/*
 * Places content along the horizontal axis from a bias value. The bias is negated for any layout
 * direction other than left-to-right, and equality, hashing and text depend on the bias alone.
 */
package unnamed;

public final class HorizontalBias implements m4 {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int a(int i, int i2, jw0 layoutDirection) {
        jw0 layoutDirection2 = jw0.Ltr;
        float f = this.bias;
        // The bias is mirrored for right-to-left layouts.
        if (layoutDirection != layoutDirection2) {
            f *= -1.0f;
        }
        // Bias -1 gives 0 and bias 1 gives the whole difference i2 - i. For example, with i=100,
        // i2=300 and bias 0.5 in Ltr the result is 100 * 1.5 = 150; in the other direction the
        // bias becomes -0.5, which gives 50.
        return Math.round(((i2 - i) / 2.0f) * (1 + f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
