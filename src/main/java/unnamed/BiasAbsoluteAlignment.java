/*
 * Places content inside a container using a horizontal bias, with the vertical bias fixed at -1.
 * Sizes come in packed with width in the high 32 bits and height in the low 32 bits, and the
 * offset goes out packed the same way. equals depends only on the horizontal bias, and hashCode
 * folds in the fixed vertical value.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements LayoutMeasurer2 {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long measure(long contentSize, long containerSize, DirectionMode layoutDirection) {
        // Subtracts content from container for each packed half: for example, container 100x50 and
        // content 40x20 give free space 60x30.
        long availableSpace = (long) ((int) (containerSize >> 32) - (int) (contentSize >> 32)) << 32 | (long) ((int) (containerSize & 0xFFFFFFFFL) - (int) (contentSize & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        int spaceX = (int) (availableSpace >> 32);
        int spaceY = (int) (availableSpace & 0xFFFFFFFFL);

        float centerX = (float) spaceX / 2.0F;
        float centerY = (float) spaceY / 2.0F;

        // Bias -1 puts content at 0, bias 0 at the centre and bias 1 at the far edge: with 60 free
        // pixels, bias 0.5 gives 30 * 1.5 = 45.
        float offsetX = centerX * (1.0F + this.horizontalBias);
        float offsetY = centerY * (1.0F + -1.0F); // verticalBias is -1.0, so there is no vertical offset

        int roundedX = Math.round(offsetX);
        int roundedY = Math.round(offsetY);

        // Masks the low half so a negative y cannot overwrite the x bits.
        long result = (long) roundedX << 32 | (long) roundedY & 0xFFFFFFFFL;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiasAbsoluteAlignment)) return false;
        BiasAbsoluteAlignment other = (BiasAbsoluteAlignment) o;
        return Float.compare(this.horizontalBias, other.horizontalBias) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.horizontalBias);
        result = 31 * result + Float.hashCode(-1.0F);
        return result;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
