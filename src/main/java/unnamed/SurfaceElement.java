/*
 * Modifier element that carries a text style, a flag, a level, dimmed and clipped switches and a
 * ShapeState into a SurfaceNode. create() builds a fresh node with all three indices at -1, while
 * updateNode() copies only what changed and marks the node dirty so FloatFormatter.refresh runs.
 * equals and hashCode cover the same fields.
 */
package unnamed;

final class SurfaceElement extends DataNodeElement {
    public final TextStyleSpec style;
    public final boolean flag;
    public final int level;
    public final boolean dimmed;
    public final boolean clipped;
    public final ShapeState shape;

    public SurfaceElement(TextStyleSpec textStyle, int flag, int level, boolean dimmed, boolean clipped, ShapeState shapeState) {
        super();
        this.style = textStyle;
        // Any nonzero int counts as true.
        this.flag = flag != 0;
        this.level = level;
        this.dimmed = dimmed;
        this.clipped = clipped;
        this.shape = shapeState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SurfaceElement) {
            SurfaceElement element = (SurfaceElement) other;
            if (ProfileUtils.equalsNullSafe(this.style, element.style) && this.flag == element.flag && this.level == element.level
                    && this.dimmed == element.dimmed && this.clipped == element.clipped) {
                // The shape is compared by reference, not by its value.
                return this.shape == element.shape;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        final SurfaceNode surfaceNode = new SurfaceNode();
        surfaceNode.style = this.style;
        surfaceNode.flag = this.flag;
        surfaceNode.level = this.level;
        surfaceNode.dimmed = this.dimmed;
        surfaceNode.clipped = this.clipped;
        surfaceNode.shape = this.shape;
        surfaceNode.topIndex = -1;
        surfaceNode.middleIndex = -1;
        surfaceNode.bottomIndex = -1;
        return surfaceNode;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        final SurfaceNode surfaceNode = (SurfaceNode) modifierNode;
        if (!ProfileUtils.equalsNullSafe(surfaceNode.style, this.style)) {
            // The style is merged against the owner's density, applied with the current font
            // family resolver and cached, while the raw style is kept so the next comparison uses
            // it.
            final TextStyleSpec mergeStyles = SpacerUtils.mergeStyles(this.style, NodeLookup.getOwner(surfaceNode).density);
            surfaceNode.applyStyle(mergeStyles, (FontResolver) LocalReader.read(surfaceNode, Locals.fontFamilyResolver));
            surfaceNode.cachedStyle = mergeStyles;
            surfaceNode.style = this.style;
            surfaceNode.dirty = true;
        }
        // Shape changes are detected by the float held in each shape's state, so a different
        // ShapeState with the same value alone triggers nothing, though it is still adopted when
        // another field differs.
        if (surfaceNode.flag != this.flag || surfaceNode.level != this.level || surfaceNode.dimmed != this.dimmed || surfaceNode.clipped != this.clipped
                || !FloatBox.valueEquals(((FloatBox) surfaceNode.shape.state.getValue()).value, ((FloatBox) this.shape.state.getValue()).value)) {
            surfaceNode.flag = this.flag;
            surfaceNode.level = this.level;
            surfaceNode.dimmed = this.dimmed;
            surfaceNode.clipped = this.clipped;
            surfaceNode.shape = this.shape;
            surfaceNode.dirty = true;
        }
        // Refresh runs when either block set dirty, or when dirty was already set, since it is not
        // cleared here.
        if (surfaceNode.dirty) {
            FloatFormatter.refresh(surfaceNode);
        }
    }

    @Override
    public final int hashCode() {
        final int hash = HashStrings.combine(HashStrings.combine(((this.style.hashCode() * 31 + (this.flag ? 1 : 0)) * 31 + this.level) * 31, 31, this.dimmed), 31, this.clipped);
        return this.shape.hashCode() + hash;
    }
}
