/*
 * Modifier element tying a Task to a LayoutNode. createNode builds the node from the task,
 * attachNode writes it onto an existing node, and equality uses task identity while hashCode uses
 * the task's own hash.
 */
package unnamed;

final class NodeBinding extends DataNodeElement {
    public final Task target;

    public NodeBinding(Task task) {
        this.target = task;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NodeBinding) && this.target == ((NodeBinding) other).target;
    }

    public final ModifierNode createNode() {
        return new LayoutNode(this.target);
    }

    public final ModifierNode create() {
        return createNode();
    }

    public final void update(ModifierNode node) {
        attachNode(node);
    }

    public final void attachNode(ModifierNode node) {
        ((LayoutNode) node).target = this.target;
    }

    public final int hashCode() {
        return this.target.hashCode();
    }
}
