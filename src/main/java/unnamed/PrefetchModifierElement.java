/*
 * Describes a modifier that carries an optional EventChannel. create builds a fresh PrefetchNode
 * holding that channel, and update pushes the current channel into an existing node so the node is
 * reused rather than rebuilt. Equality and hash depend only on the channel.
 */
package unnamed;

final class PrefetchModifierElement extends DataNodeElement {
    public final EventChannel state;

    public PrefetchModifierElement(EventChannel state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefetchModifierElement)) {
            return false;
        }
        EventChannel otherState = ((PrefetchModifierElement) obj).state;
        EventChannel ownState = this.state;
        if (!ProfileUtils.equalsNullSafe(ownState, otherState)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        return new PrefetchNode(this.state, 1, null);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((PrefetchNode) modifierNode).updateState(this.state);
    }

    @Override
    public final int hashCode() {
        EventChannel ownState = this.state;
        // A null channel hashes to 0, which matches equalsNullSafe treating two nulls as equal.
        if (ownState != null) {
            return ownState.hashCode();
        }
        return 0;
    }
}
