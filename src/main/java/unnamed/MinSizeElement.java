/*
 * Modifier element with no fields that creates and updates a MinSizeNode fixed to SizeMode.Min
 * with enforcement on; all instances are equal, and hashCode returns a matching constant.
 */
package unnamed;

final class MinSizeElement extends DataNodeElement {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        MinSizeElement minSizeElement = obj instanceof MinSizeElement ? (MinSizeElement) obj : null;
        return minSizeElement != null;
    }

    @Override
    public final ModifierNode createNode() {
        MinSizeNode minSizeNode = new MinSizeNode((byte) 0);
        minSizeNode.sizeMode = SizeMode.Min;
        minSizeNode.enforced = true;
        return minSizeNode;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        MinSizeNode minSizeNode = (MinSizeNode) modifierNode;
        // Updating rewrites the same constants, so a reused node ends up like a newly created one.
        minSizeNode.sizeMode = SizeMode.Min;
        minSizeNode.enforced = true;
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of true.
        return SizeMode.Min.hashCode() * 31 + 1231;
    }

    public MinSizeElement() {}
}
