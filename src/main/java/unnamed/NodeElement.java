/*
 * Carries a Converter, which it hands to a new DataNode or to an existing one on update. Equality
 * compares the converter by identity, and hashing uses the converter's hash.
 */
package unnamed;

final class NodeElement extends DataNodeElement {
    public final Converter function;

    public NodeElement(Converter converter) {
        this.function = converter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        return ((NodeElement) obj).function == this.function;
    }

    @Override
    public final ModifierNode create() {
        DataNode dataNode = new DataNode();
        dataNode.function = this.function;
        return dataNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        DataNode dataNode = (DataNode) modifierNode;
        Converter converter = dataNode.function;
        Converter converter2 = this.function;
        // Identity check: a node is invalidated only when a different converter instance arrives,
        // so passing the same one again leaves the node untouched.
        if (converter != converter2) {
            dataNode.function = converter2;
            dataNode.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
