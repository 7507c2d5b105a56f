/*
 * Draw scope shared by an owner that runs draw modifier nodes. Every drawing and unit-conversion
 * call is forwarded to an internal DrawScopeImpl, and node holds the draw node currently
 * executing. drawWithNode points the draw context at one node's density, layout direction, canvas,
 * size and recorder, runs that node, then restores everything. drawNodeContent, called from inside
 * a node, finds the next draw nodes further down the same chain and draws each one; if there are
 * none, it draws the next wrapper's layer instead.
 */
package unnamed;

public final class DelegatingDrawScope implements DrawHelper {
    /**
     * Set only while drawWithNode runs, then put back to its previous value. drawNodeContent
     * throws if it is null, and recordContent passes it into the recorded block.
     */
    public DrawModifierNode node;
    /**
     * Holds the real drawing state. drawWithNode temporarily repoints its drawContext.
     */
    public final DrawScopeImpl delegate = new DrawScopeImpl();

    @Override
    public final void drawRect(long j, long sz, long sz2, long sz3, DrawStyle drawStyle) {
        this.delegate.drawRect(j, sz, sz2, sz3, drawStyle);
    }

    @Override
    public final float toDpInt(int i) {
        return this.delegate.toDpInt(i);
    }

    @Override
    public final float toPx(float f) {
        // Computed from the density instead of forwarded, so 10 at density 2.5 gives 25.
        return this.delegate.getDensity() * f;
    }

    @Override
    public final float toDp(float f) {
        return this.delegate.toDp(f);
    }

    @Override
    public final void drawImage(long j, float f, float f2, long j2, long j3, DrawStyle drawStyle) {
        this.delegate.drawImage(j, f, f2, j2, j3, drawStyle);
    }

    @Override
    public final AppContextHolder getDrawContext() {
        return this.delegate.drawContext;
    }

    @Override
    public final int roundToPx(long j) {
        return this.delegate.roundToPx(j);
    }

    @Override
    public final void recordContent(LayerRecorder layerRecorder, long j, ComposeModifierState composeModifierState) {
        // node is read when recordContent is called, so the recorded block carries that node along
        // with the content block.
        layerRecorder.record(this, getLayoutDirection(), j, new SwitchTask(this, this.node, composeModifierState, (byte) 21));
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.delegate.toDpFromSize(j);
    }

    @Override
    public final int toPxRounded(float f) {
        return this.delegate.toPxRounded(f);
    }

    @Override
    public final void drawOval(long sz, long sz2, long sz3, float f, int drawStyle) {
        this.delegate.drawOval(sz, sz2, sz3, f, drawStyle);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final long getSize() {
        return this.delegate.getSize();
    }

    public final void drawNodeContent() {
        DrawScopeImpl drawScopeImpl = this.delegate;
        // Canvas and recorder are read once before the traversal, so every following node draws
        // onto the same canvas and layer recorder.
        AppContextHolder appContextHolder = drawScopeImpl.drawContext;
        Canvas canvas = drawScopeImpl.drawContext.getCanvas();
        DrawModifierNode modifierNode = this.node;
        if (modifierNode == null) {
            throw ScriptFormatter.error("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode modifierNode2 = (ModifierNode) modifierNode;
        // The search starts at the child of this node, which means only nodes after it in the
        // modifier chain are considered.
        ModifierNode current = modifierNode2.chain.child;
        // Find the next draw node in the chain, stopping at the next layout node.
        search: {
            // If the aggregate mask has no draw bit (4), the scan is skipped. Otherwise the first
            // node with bit 4 ends the search with current set. A node with bit 2 reached first,
            // or the end of the chain, leaves current null.
            if (current != null && (current.aggregateMask & 4) != 0) {
                for (; current != null; current = current.child) {
                    int kindMask = current.kindMask;
                    if ((kindMask & 2) != 0) {
                        break;
                    }
                    if ((kindMask & 4) != 0) {
                        break search;
                    }
                }
            }
            current = null;
        }
        if (current != null) {
            NodeStack nodeStack = null;
            // Depth-first walk over the draw nodes: plain DrawModifierNodes are drawn, delegating
            // nodes are expanded, and nodeStack supplies the next node once a branch is finished.
            while (current != null) {
                if (current instanceof DrawModifierNode) {
                    DrawModifierNode drawModifierNode = (DrawModifierNode) current;
                    // Each node draws at its own wrapper's size, through the shared draw scope of
                    // the owner of its layout node. That means it runs via drawWithNode with its
                    // own context.
                    NodeWrapper requireNodeWrapper = NodeHelpers.requireNodeWrapper(drawModifierNode, 4);
                    long size = WidgetUtil.toSize(requireNodeWrapper.size);
                    LayoutNode layoutNode = requireNodeWrapper.layoutNode;
                    layoutNode.getClass();
                    ((OwnerView) OwnerLookup.ownerOf(layoutNode)).getSharedDrawScope().drawWithNode(canvas, size, requireNodeWrapper, drawModifierNode, (LayerRecorder) appContextHolder.recorder);
                } else if ((current.kindMask & 4) != 0 && (current instanceof DelegatingNode)) {
                    // A single delegated draw node is visited directly; more are pushed on the stack.
                    DelegatingNode delegatingNode = (DelegatingNode) current;
                    // i counts the delegates that can draw. With exactly one, current becomes that
                    // child and the loop continues without using the stack. With two or more, the
                    // first is pushed as well and current is cleared, so they all come off the
                    // stack in order. With none, the next stack entry is taken.
                    int i = 0;
                    for (ModifierNode child = delegatingNode.headNode; child != null; child = child.child) {
                        if ((child.kindMask & 4) != 0) {
                            i++;
                            if (i == 1) {
                                current = child;
                            } else {
                                if (nodeStack == null) {
                                    // The stack is created only when it is first needed, starting
                                    // with room for 16 nodes.
                                    nodeStack = new NodeStack(new ModifierNode[16]);
                                }
                                if (current != null) {
                                    nodeStack.push(current);
                                    current = null;
                                }
                                nodeStack.push(child);
                            }
                        }
                    }
                    if (i == 1) {
                        continue;
                    }
                }
                current = NodeHelpers.nextFromStack(nodeStack);
            }
            return;
        }
        // No later draw node exists, so the next layer is drawn instead. If the wrapper found for
        // this node's draw kind owns this same chain, its wrapped wrapper is used, moving drawing
        // on to the layer beneath.
        NodeWrapper requireNodeWrapper2 = NodeHelpers.requireNodeWrapper(modifierNode, 4);
        if (requireNodeWrapper2.getChain() == modifierNode2.chain) {
            requireNodeWrapper2 = requireNodeWrapper2.wrapped;
            requireNodeWrapper2.getClass();
        }
        requireNodeWrapper2.drawLayer(canvas, (LayerRecorder) appContextHolder.recorder);
    }

    @Override
    public final void drawPath(Path path, long j, DrawStyle drawStyle) {
        this.delegate.drawPath(path, j, drawStyle);
    }

    public final void drawWithNode(Canvas canvas, long j, NodeWrapper nodeWrapper, DrawModifierNode drawModifierNode, LayerRecorder layerRecorder) {
        // The previous node is saved and put back at the end, so nested calls made through
        // drawNodeContent leave the outer node in place.
        DrawModifierNode modifierNode = this.node;
        this.node = drawModifierNode;
        LayoutDirection layoutDirection = nodeWrapper.layoutNode.layoutDirection;
        AppContextHolder appContextHolder = this.delegate.drawContext;
        Density density = appContextHolder.getDensity();
        LayoutDirection layoutDirection2 = appContextHolder.getLayoutDirection();
        Canvas canvas2 = appContextHolder.getCanvas();
        long size = appContextHolder.getSize();
        LayerRecorder layerRecorder2 = (LayerRecorder) appContextHolder.recorder;
        // The wrapper itself is passed as the density source.
        appContextHolder.setDensity(nodeWrapper);
        appContextHolder.setLayoutDirection(layoutDirection);
        appContextHolder.setCanvas(canvas);
        appContextHolder.setSize(j);
        appContextHolder.recorder = layerRecorder;
        // Save and restore around the node's drawing keep any transforms or clips it applies from
        // leaking out. The finally block also restores all five context values if onEvent throws.
        canvas.save();
        try {
            drawModifierNode.onEvent(this);
        } finally {
            canvas.restore();
            appContextHolder.setDensity(density);
            appContextHolder.setLayoutDirection(layoutDirection2);
            appContextHolder.setCanvas(canvas2);
            appContextHolder.setSize(size);
            appContextHolder.recorder = layerRecorder2;
        }
        this.node = modifierNode;
    }

    @Override
    public final long getCenter() {
        return this.delegate.getCenter();
    }

    @Override
    public final void drawImageRect(Brush brush, long j, long j2, float f, DrawStyle drawStyle) {
        this.delegate.drawImageRect(brush, j, j2, f, drawStyle);
    }

    @Override
    public final long toDpSize(long j) {
        return this.delegate.toDpSize(j);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.drawParams.layoutDirection;
    }

    @Override
    public final void drawPathWithStyle(Path path, Brush brush, float f, DrawStyle drawStyle, int i) {
        this.delegate.drawPathWithStyle(path, brush, f, drawStyle, i);
    }

    @Override
    public final float toPxFromSp(long j) {
        return this.delegate.toPxFromSp(j);
    }

    @Override
    public final void drawArc(BitmapImage bitmapImage, long j, long j2, long j3, long j4, float f, ColorFilter colorFilter, int i) {
        this.delegate.drawArc(bitmapImage, j, j2, j3, j4, f, colorFilter, i);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final void drawLine(long j, long j2, long j3, float f, int i) {
        this.delegate.drawLine(j, j2, j3, f, i);
    }

    @Override
    public final void drawCircle(long sz, float f, long sz2, DrawStyle drawStyle) {
        this.delegate.drawCircle(sz, f, sz2, drawStyle);
    }

    @Override
    public final long toSp(float f) {
        return this.delegate.toSp(f);
    }

    @Override
    public final void drawImageWithBrush(Brush brush, long sz, long s, long j, float f, DrawStyle drawStyle) {
        this.delegate.drawImageWithBrush(brush, sz, s, j, f, drawStyle);
    }

    @Override
    public final long toSpFromDp(float f) {
        return this.delegate.toSpFromDp(f);
    }

    @Override
    public final float toDpFromPx(long j) {
        return this.delegate.toDpFromPx(j);
    }
}
