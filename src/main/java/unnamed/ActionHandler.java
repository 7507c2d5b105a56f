/*
 * ActionBase extension that binds a Task; by default it reports visible, not expanded and not
 * selectable.
 */
package unnamed;

public interface ActionHandler extends ActionBase {
    void bindState(Task node);

    default boolean isVisible() {
        return true;
    }

    default boolean isExpanded() {
        return false;
    }

    default boolean isSelectable() {
        return false;
    }
}
