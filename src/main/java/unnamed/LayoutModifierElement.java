/*
 * Modifier element that holds an alignment, a mode and an enabled flag, creates AlignedSizeNode
 * instances and pushes its values into an existing node on update. equals and hashCode cover all
 * three values.
 */
package unnamed;

final class LayoutModifierElement extends DataNodeElement {
    public final AlignmentSpec alignment;
    public final boolean enabled;
    public final SetupScriptMapper mode;

    public LayoutModifierElement(AlignmentSpec alignment, SetupScriptMapper mode, boolean enabled) {
        this.alignment = alignment;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode create() {
        return new AlignedSizeNode(this.alignment, this.mode, this.enabled);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        AlignedSizeNode node = (AlignedSizeNode) modifierNode;
        // mode is always copied, but only a change in alignment or enabled invalidates the node's
        // measurements; a change of mode alone does not.
        node.mode = this.mode;
        if (ProfileUtils.equalsNullSafe(node.alignment, this.alignment) && node.enabled == this.enabled) {
            return;
        }
        node.alignment = this.alignment;
        node.enabled = this.enabled;
        node.layoutNode.invalidateMeasurements();
    }

    @Override
    public final int hashCode() {
        // A constant 1237 is folded in between the mode and enabled terms. Equal elements still
        // hash alike, because every other input matches what equals compares.
        return Boolean.hashCode(this.enabled) + ((((this.mode.hashCode() + (this.alignment.hashCode() * 31)) * 31) + 1237) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LayoutModifierElement.class == obj.getClass()) {
            LayoutModifierElement other = (LayoutModifierElement) obj;
            // mode is compared by reference, while alignment uses null-safe equality.
            return ProfileUtils.equalsNullSafe(this.alignment, other.alignment) && this.mode == other.mode && this.enabled == other.enabled;
        }
        return false;
    }
}
