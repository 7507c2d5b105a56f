/*
 * Describes a modifier that carries a PrefetchStateHolder. create builds a TraversablePrefetchNode
 * and assigns the holder to it, while update overwrites the holder on an existing node so the node
 * is reused across updates. Equality, hash and toString depend only on the holder.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends DataNodeElement {
    public final PrefetchStateHolder prefetchState;

    public TraversablePrefetchStateModifierElement(PrefetchStateHolder prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        // Holders are compared with equalsNullSafe, so two elements that both hold null are equal.
        if (!ProfileUtils.equalsNullSafe(this.prefetchState, ((TraversablePrefetchStateModifierElement) obj).prefetchState)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        TraversablePrefetchNode node = new TraversablePrefetchNode();
        node.prefetchState = this.prefetchState;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((TraversablePrefetchNode) modifierNode).prefetchState = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }
}
