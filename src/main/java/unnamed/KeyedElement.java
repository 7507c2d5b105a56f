/*
 * Modifier element holding an owner, a handler and a key; nodes created or updated from it receive
 * the owner and handler, while the key is used only for equality and hashing.
 */
package unnamed;

final class KeyedElement extends DataNodeElement {
    public final ElementOwner owner;
    public final TwoArgFunction handler;
    public final Object key;

    public KeyedElement(ElementOwner owner, TwoArgFunction handler, Object key) {
        this.owner = owner;
        this.handler = handler;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                // The class must match exactly, so a subclass instance never compares equal.
                if (KeyedElement.class == cls) {
                    KeyedElement keyedElement = (KeyedElement) obj;
                    // The owner is compared by identity and the key by equals; the handler is
                    // ignored, so a change of handler alone still counts as equal.
                    if (this.owner == keyedElement.owner && this.key.equals(keyedElement.key)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        KeyedNode keyedNode = new KeyedNode();
        keyedNode.owner = this.owner;
        keyedNode.handler = this.handler;
        return keyedNode;
    }

    /**
     * Updating copies the current handler onto the existing node, so it takes effect even though
     * equality ignores it.
     */
    @Override
    public final void updateNode(ModifierNode modifierNode) {
        KeyedNode keyedNode = (KeyedNode) modifierNode;
        keyedNode.owner = this.owner;
        keyedNode.handler = this.handler;
    }

    @Override
    public final int hashCode() {
        // 1237 is the hash of false.
        return this.key.hashCode() + ((this.owner.hashCode() * 31 + 1237) * 31);
    }
}
