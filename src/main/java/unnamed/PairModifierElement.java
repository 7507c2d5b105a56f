/*
 * Carries two Converter values and moves them onto a PairModifierNode. create builds a fresh node
 * holding both values. update overwrites them on an existing node, so that node can be kept while
 * the element is replaced.
 */
package unnamed;

final class PairModifierElement extends DataNodeElement {
    public final Converter first;
    public final Converter second;

    public PairModifierElement(Converter converter, Converter converter2) {
        this.first = converter;
        this.second = converter2;
    }

    @Override
    public final ModifierNode create() {
        PairModifierNode node = new PairModifierNode();
        node.first = this.first;
        node.second = this.second;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast assumes the node was produced by create on an element of this class.
        PairModifierNode node = (PairModifierNode) modifierNode;
        node.first = this.first;
        node.second = this.second;
    }

    @Override
    public final int hashCode() {
        Converter converter = this.first;
        // Uses the usual 31-multiplier combine, with a null converter counting as 0. Two null
        // converters therefore hash to 0.
        int hashCode = (converter != null ? converter.hashCode() : 0) * 31;
        Converter converter2 = this.second;
        return hashCode + (converter2 != null ? converter2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairModifierElement)) {
            return false;
        }
        PairModifierElement pairModifierElement = (PairModifierElement) obj;
        // Compares the converters by reference, not with equals. Two elements are equal only when
        // they hold the very same two converter objects.
        return this.first == pairModifierElement.first && this.second == pairModifierElement.second;
    }
}
