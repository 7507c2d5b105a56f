/*
 * Modifier node that keeps itself registered in its observer handle's registry while attached and
 * removes itself on detach. It opts out of automatic invalidation.
 */
package unnamed;

public final class AttachedNode extends ModifierNode {
    public ObserverHandle observer;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Re-registers this node with the current handle.
        ObserverHandle handle = this.observer;
        // Removing before adding means repeated attaches never leave this node in the registry
        // twice.
        if (handle != null) {
            handle.registry.remove(this);
        }
        if (handle != null) {
            handle.registry.add(this);
        }
        this.observer = handle;
    }

    @Override
    public final void onDetach() {
        ObserverHandle handle = this.observer;
        if (handle != null) {
            handle.registry.remove(this);
        }
    }
}
