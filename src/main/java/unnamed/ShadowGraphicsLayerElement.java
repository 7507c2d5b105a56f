/*
 * Modifier element that installs a layer block built from a shape and a clip flag, alongside a
 * fixed elevation of 3 and fixed color constants. create builds a LayerBlockNode around an
 * IndexedLambda tagged 19 that refers back to this element. update swaps in a fresh block and
 * pushes it to the live layer when the node is attached.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends NodeElement {
    public final OutlineShape shape;
    public final boolean clip;

    public ShadowGraphicsLayerElement(OutlineShape shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object obj) {
        // Each comparison of the fixed elevation and color constants is made against itself, so
        // equality rests only on shape and clip.
        boolean areEqual = LongEquality.areEqual(-72057594037927936L, -72057594037927936L);
        if (this != obj) {
            if (!(obj instanceof ShadowGraphicsLayerElement)) {
                return false;
            }
            ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) obj;
            if (!FloatBox.areEqual(3.0f, 3.0f) || !this.shape.equals(shadowGraphicsLayerElement.shape) || this.clip != shadowGraphicsLayerElement.clip || !areEqual || !areEqual) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final UiNode create() {
        return new LayerBlockNode(new IndexedLambda(this, (byte) 19));
    }

    @Override
    public final void update(UiNode uiNode) {
        LayerBlockNode layerNode = (LayerBlockNode) uiNode;
        layerNode.layerBlock = new IndexedLambda(this, (byte) 19);
        // A detached node only keeps the new block, while an attached one also pushes it to the
        // coordinator's layer when that layer is not null.
        if (layerNode.node.isAttached) {
            LayerCoordinator coordinator = NodeUtils.requireCoordinator(layerNode, 2).layer;
            if (coordinator != null) {
                coordinator.updateLayerBlock(layerNode.layerBlock, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The fixed offsets are the same for every instance, so the hash varies only with shape
        // and clip, which matches equals.
        int result = (this.shape.hashCode() - 943718400) * 31;
        return ((Boolean.hashCode(this.clip) + result) * 31 - 16777216) * 31 - 16777216;
    }

    @Override
    public final String toString() {
        String elevation = FloatBox.describe(3.0f);
        String ambientColor = ColorFormat.describe(-72057594037927936L);
        String spotColor = ColorFormat.describe(-72057594037927936L);
        return StringUtil.finish(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevation).append(", shape=").append(this.shape)
                .append(", clip=").append(this.clip).append(", ambientColor=").append(ambientColor).append(", spotColor="), spotColor, ")");
    }
}
