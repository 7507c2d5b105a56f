/*
 * Holds four padding edges as an immutable modifier element: create builds a new PaddingNode from
 * them and update copies them into an existing one, both setting rtlAware to true. equals and
 * hashCode cover all four edges, and construction passes a message to mr0.a when any edge is
 * negative.
 */
package unnamed;

final class PaddingElement extends DataNodeElement {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PaddingElement(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // NaN is let through; only real negative values are rejected
        boolean check = (left >= 0.0f || Float.isNaN(left))
                & (top >= 0.0f || Float.isNaN(top))
                & (right >= 0.0f || Float.isNaN(right))
                & (bottom >= 0.0f || Float.isNaN(bottom));
        // The fields are already assigned when this check runs; with edges (4, -1, 4, 0) the top
        // test fails and check is false.
        if (!check) {
            mr0.a("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        PaddingElement element = obj instanceof PaddingElement ? (PaddingElement) obj : null;
        if (element == null) {
            return false;
        }
        return FloatBox.equalsFloat(this.left, element.left) &&
                FloatBox.equalsFloat(this.top, element.top) &&
                FloatBox.equalsFloat(this.right, element.right) &&
                FloatBox.equalsFloat(this.bottom, element.bottom);
    }

    @Override
    public final ModifierNode create() {
        PaddingNode node = new PaddingNode();
        node.left = this.left;
        node.top = this.top;
        node.right = this.right;
        node.bottom = this.bottom;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast throws ClassCastException if the node was not made by a PaddingElement's
        // create.
        PaddingNode node = (PaddingNode) modifierNode;
        node.left = this.left;
        node.top = this.top;
        node.right = this.right;
        node.bottom = this.bottom;
        node.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // left is scaled by 31 and folded with top and right through HashStrings.combine, then
        // bottom is added; the trailing 1231 equals Boolean.hashCode(true), matching the fixed
        // rtlAware value.
        return (Float.hashCode(this.bottom) +
                HashStrings.combine(this.right,
                        HashStrings.combine(this.top,
                                Float.hashCode(this.left) * 31, 31), 31))
                * 31 + 1231;
    }
}
