/*
 * Text modifier node that leaves layout, drawing, intrinsics and semantics to a StaticTextNode
 * delegate. It also keeps a SelectionController informed of the node's life cycle. Attach, reset,
 * context changes and global positioning each replace controller.params with an updated copy.
 * Placement and detach call attach and detach on the controller at most once each in turn, as
 * tracked by isAttached.
 */
package unnamed;

public final class SelectableTextModifierNode extends DelegatingNodeBase implements LayoutNodeModifier, DrawNodeModifier, InvalidationAwareNode, ContextConsumerNode, PositionAwareNode, PlacementAwareNode, SemanticsAwareNode {
    public boolean isAttached;
    public SelectionController selectionController;
    public final StaticTextNode delegate;

    public SelectableTextModifierNode(AnnotatedText text, TextStyle textStyle, FontResolver fontResolver, TextConfig config, Converter function1, int i, boolean z, int i2, int i3, SelectionController selectionController) {
        // The controller is stored before the delegate is built, and the delegate receives the
        // same controller.
        this.selectionController = selectionController;
        StaticTextNode node = new StaticTextNode(text, textStyle, fontResolver, config, function1, i, z, i2, i3, selectionController);
        this.addDelegate(node);
        this.delegate = node;
        // A null controller throws, but only after the delegate has already been added.
        if (this.selectionController == null) {
            throw HashStrings.exception("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        return this.delegate.minIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final void onDetach() {
        // Detaching only when isAttached is set pairs each controller.detach with an earlier
        // controller.attach.
        if (this.isAttached) {
            this.isAttached = false;
            SelectionController controller = this.selectionController;
            if (controller != null) {
                controller.detach();
            }
        }
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long l) {
        return this.delegate.measure(scope, measurable, l);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returning false means this node does not ask to be invalidated automatically.
        return false;
    }

    @Override
    public final void onAttach() {
        SelectionController controller = this.selectionController;
        if (controller != null) {
            NodeCoordinates nodeCoordinates = this.computeCoordinates();
            // Swaps in a copy of controller.params whose coordinates come from computeCoordinates,
            // and passes null for the other two arguments.
            controller.params = ContainerRepository2.copy(controller.params, null, null, nodeCoordinates, 3);
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        return this.delegate.minIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final void onReset() {
        SelectionController controller = this.selectionController;
        if (controller != null) {
            // Reset clears that same slot by passing null instead of coordinates.
            controller.params = ContainerRepository2.copy(controller.params, null, null, null, 3);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        return this.delegate.maxIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        return this.delegate.maxIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final void onPlaced(PlacedInfo placedInfo) {
        // The first placement after construction or after a detach attaches the controller. Later
        // placements do nothing until onDetach clears the flag.
        if (!this.isAttached) {
            this.isAttached = true;
            SelectionController controller = this.selectionController;
            if (controller != null) {
                controller.attach();
            }
        }
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        this.delegate.applySemantics(config);
    }

    @Override
    public final void onGloballyPositioned(Coordinates coordinates) {
        SelectionController controller = this.selectionController;
        if (controller != null) {
            // This copy takes the new coordinates in a different slot and mask from onAttach. It
            // also marks the registrar unsorted and reports this selectableId to the
            // position-change callback when one is set.
            controller.params = ContainerRepository2.copy(controller.params, coordinates, null, null, 6);
            SelectionRegistrar registrar = controller.registrar;
            long selectableId = controller.selectableId;
            registrar.sorted = false;
            PositionChangeCallback callback = registrar.onPositionChangeCallback;
            if (callback != null) {
                callback.invoke(selectableId);
            }
        }
    }

    @Override
    public final void onContextChanged() {
        SelectionController controller = this.selectionController;
        if (controller != null) {
            NodeCoordinates nodeCoordinates = this.computeCoordinates();
            controller.params = ContainerRepository2.copy(controller.params, null, null, nodeCoordinates, 3);
        }
    }

    /**
     * The ancestor traversal stores its result in ref.element, and this method returns whatever is
     * there once the traversal ends.
     */
    public final NodeCoordinates computeCoordinates() {
        Job2 ref = new Job2();
        ServiceIcons.traverseAncestors(this, new TraverseLambda(ref, this, (byte) 13));
        return (NodeCoordinates) ref.element;
    }
}
