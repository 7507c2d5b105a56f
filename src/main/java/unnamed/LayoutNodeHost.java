/*
 * Contract for a layout node as seen from outside: size and state queries, tree navigation through
 * owner and parent, and control of invalidation, attachment and visibility.
 */
package unnamed;

public interface LayoutNodeHost extends Allocator {
    public abstract NodeState getNodeState();

    int getWidth();

    void markDirty();

    void setModifier(ModifierSet modifierSet);

    public abstract boolean isAttached();

    void requestLayout();

    Owner getOwner();

    LayoutNodeHost getParent();

    abstract void setVisible(boolean visible);

    public abstract void detach();
}
