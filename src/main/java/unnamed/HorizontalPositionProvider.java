/*
 * Positions a popup horizontally against an anchor using two horizontal biases, with equality
 * based on both.
 */
package unnamed;

public final class HorizontalPositionProvider implements PositionProvider
{
    public final HorizontalBias menuAlignment;
    public final HorizontalBias anchorAlignment;

    public HorizontalPositionProvider(final HorizontalBias menuAlignment, final HorizontalBias anchorAlignment) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
    }

    @Override
    public final int calculatePosition(final AnchorBounds anchorBounds, final long n, final int n2, final LayoutDirectionMode layoutDirection) {
        return this.anchorAlignment.alignOffset(0, anchorBounds.getWidth(), layoutDirection) + anchorBounds.left + (-this.menuAlignment.alignOffset(0, n2, layoutDirection));
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HorizontalPositionProvider) {
                HorizontalPositionProvider other = (HorizontalPositionProvider)o;
                if (this.menuAlignment.equals(other.menuAlignment) && this.anchorAlignment.equals(other.anchorAlignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the two bias values, which stays consistent with equals as long as equal
        // HorizontalBias objects have equal bias.
        return Float.hashCode(this.anchorAlignment.bias) + Float.hashCode(this.menuAlignment.bias) * 31;
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ")";
    }
}
