/*
 * Computes bit sets describing which capabilities a modifier node or element has, and uses them to
 * push invalidations into measurement, drawing, semantics, focus and positioning.
 * calculateNodeKindSet maps implemented interfaces to bits and caches the result per class in
 * classKindSets. Delegate chains combine their own selfKindSet with their delegates' sets.
 * autoInvalidateNodeIncludingDelegates splits a requested bit set between a chain node and its
 * delegates, and autoInvalidateNodeSelf acts on each bit the node carries and was asked for. Its
 * third argument selects behaviour: 1 increments and 2 decrements the position observer count, and
 * 2 also invalidates the layer, skips layout invalidation and resets resettable nodes.
 */
package unnamed;

public abstract class NodeTraversal {

    // Kind sets already computed for node classes.
    public static final ClassFlagMap classKindSets;

    static {
        ClassFlagMap emptyMap = EmptyMaps.EMPTY;
        classKindSets = new ClassFlagMap();
    }

    /**
     * The chain node acts only on requested bits in its own selfKindSet, and the remaining bits go
     * to each delegate in turn. Example: i = -1 and selfKindSet = 0x5 give the node 0x5 and every
     * delegate -1 & ~0x5, so a delegate's bit 4 is not acted on through this call.
     */
    public static final void autoInvalidateNodeIncludingDelegates(ModifierNode modifierNode, int i, int i2) {
        if (modifierNode instanceof DelegateChainNode) {
            DelegateChainNode chainNode = (DelegateChainNode) modifierNode;
            int selfKindSet = chainNode.selfKindSet;
            autoInvalidateNodeSelf(modifierNode, selfKindSet & i, i2);
            int delegateKindSet = i & ~selfKindSet;
            for (ModifierNode delegate = chainNode.delegate; delegate != null; delegate = delegate.child) {
                autoInvalidateNodeIncludingDelegates(delegate, delegateKindSet, i2);
            }
            return;
        }
        // A plain node acts on the requested bits it carries in kindSet.
        autoInvalidateNodeSelf(modifierNode, modifierNode.kindSet & i, i2);
    }

    public static final void autoInvalidateNodeSelf(ModifierNode modifierNode, int i, int i2) {
        // With the third argument 0 an unattached node is skipped; with 1 or 2 it is processed
        // even when detached.
        if (i2 != 0 || modifierNode.isAttached()) {
            // Bit 2 is set only for MeasuringNode (kind 3), so its measurement is invalidated, and
            // with 2 its coordinator's layer as well.
            if ((i & 2) != 0 && modifierNode instanceof MeasuringNode) {
                MeasureInvalidation.invalidateMeasurement((MeasuringNode) modifierNode);
                if (i2 == 2) {
                    NodeRequirements.requireCoordinator(modifierNode, 2).invalidateLayer();
                }
            }
            // Bit 0x80 comes from PositionedCallbackNode or PlacementAwareNode; measurements are
            // invalidated except when the third argument is 2.
            if ((i & 0x80) != 0 && i2 != 2) {
                NodeRequirements.requireLayoutNode(modifierNode).invalidateMeasurements();
            }
            // Bit 0x400000 comes only from PlacementAwareNode and invalidates placement, again
            // except for 2.
            if ((0x400000 & i) != 0 && i2 != 2) {
                NodeRequirements.requireLayoutNode(modifierNode).invalidatePlacement(false);
            }
            // The observer count goes up for 1 and down for 2. For 0 and 1, a layout node that is
            // live, not yet registered and has a positive count is queued with the positioned
            // dispatcher, and a measure is requested.
            if ((i & 0x100) != 0 && modifierNode instanceof PositionAwareNode) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        UiLayoutNode layoutNode = NodeRequirements.requireLayoutNode(modifierNode);
                        layoutNode.setPositionObserverCount(layoutNode.positionObserverCount - 1);
                    }
                } else {
                    UiLayoutNode layoutNode = NodeRequirements.requireLayoutNode(modifierNode);
                    layoutNode.setPositionObserverCount(layoutNode.positionObserverCount + 1);
                }
                if (i2 != 2) {
                    UiLayoutNode layoutNode = NodeRequirements.requireLayoutNode(modifierNode);
                    if (layoutNode.positionObserverCount != 0 && !layoutNode.isRemoved() && !layoutNode.isDeactivated() && !layoutNode.registeredForPositioning) {
                        OwnerView owner = (OwnerView) NodeOwners.requireOwner(layoutNode);
                        PositionedDispatcher dispatcher = owner.measureManager.positionedDispatcher;
                        if (layoutNode.positionObserverCount > 0) {
                            ((NodeVector) dispatcher.pending).add(layoutNode);
                            // The registration flag, checked in the condition above, keeps the
                            // node from being queued a second time.
                            layoutNode.registeredForPositioning = true;
                        }
                        owner.requestMeasure(null);
                    }
                }
            }
            if ((i & 4) != 0 && modifierNode instanceof DrawNode) {
                ListFactory.invalidateDraw((DrawNode) modifierNode);
            }
            if ((i & 8) != 0 && modifierNode instanceof ActionHandler) {
                NodeRequirements.requireLayoutNode(modifierNode).semanticsInvalidated = true;
            }
            if ((i & 0x40) != 0 && modifierNode instanceof ParentDataNode) {
                LayoutDelegate layoutDelegate = NodeRequirements.requireLayoutNode((ParentDataNode) modifierNode).layoutDelegate;
                layoutDelegate.measurePass.childDelegatesDirty = true;
                LookaheadPass lookaheadPass = layoutDelegate.lookaheadPass;
                if (lookaheadPass != null) {
                    lookaheadPass.childDelegatesDirty = true;
                }
            }
            if ((i & 0x800) != 0 && modifierNode instanceof FocusPropertiesNode) {
                FocusPropertiesNode propertiesNode = (FocusPropertiesNode) modifierNode;
                // The static result is cleared before applyFocusProperties so a value left by an
                // earlier node is not read as this node's. A non-null result afterwards triggers
                // the target search.
                FocusPropertiesScope.result = null;
                propertiesNode.applyFocusProperties(FocusPropertiesScope.SCOPE);
                if (FocusPropertiesScope.result != null) {
                    // Invalidate the nearest focus targets below this node.
                    ModifierNode rootNode = (ModifierNode) propertiesNode;
                    if (!rootNode.node.attached) {
                        StateChecks.throwIllegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first search over an explicit stack with initial capacity 16. The
                    // stack is seeded with the node's child, or with what addChildren supplies
                    // when there is none.
                    NodeVector branches = new NodeVector(new ModifierNode[16]);
                    ModifierNode self = rootNode.node;
                    ModifierNode firstChild = self.child;
                    if (firstChild == null) {
                        NodeRequirements.addChildren(branches, self);
                    } else {
                        branches.add(firstChild);
                    }
                    while (true) {
                        int size = branches.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        ModifierNode current = (ModifierNode) branches.removeAt(size);
                        // When aggregateChildKindSet lacks the focus target bit 0x400, this chain
                        // is not scanned and addChildren pushes further branches instead.
                        if ((current.aggregateChildKindSet & 0x400) == 0) {
                            NodeRequirements.addChildren(branches, current);
                            continue;
                        }
                        // Walks down the chain to the first node carrying 0x400, handles it and
                        // breaks, so nothing further along that chain is visited.
                        for (; current != null; current = current.child) {
                            if ((current.kindSet & 0x400) != 0) {
                                NodeVector pending = null;
                                while (current != null) {
                                    if (current instanceof FocusTarget) {
                                        FocusTarget target = (FocusTarget) current;
                                        FocusInvalidations invalidations = ((FocusController) ((OwnerView) NodeRequirements.requireOwner(target)).getFocusOwner()).invalidations;
                                        // addIfAbsent keeps each target queued once, and schedule
                                        // runs only when it was newly added.
                                        if (invalidations.focusTargets.addIfAbsent(target)) {
                                            invalidations.schedule();
                                        }
                                    } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegateChainNode) {
                                        ModifierNode delegate = ((DelegateChainNode) current).delegate;
                                        int matchCount = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matchCount == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeVector(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        // Exactly one matching delegate: the loop repeats with
                                        // that delegate as current.
                                        if (matchCount == 1) {
                                            continue;
                                        }
                                    }
                                    // Takes the next collected node, or null, which ends the inner
                                    // loop.
                                    current = NodeRequirements.popOrNull(pending);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Focus event receivers are queued the same way, once each, and then scheduled.
            if ((i & 0x1000) != 0 && modifierNode instanceof FocusEventReceiver) {
                FocusEventReceiver receiver = (FocusEventReceiver) modifierNode;
                FocusInvalidations invalidations = ((FocusController) ((OwnerView) NodeRequirements.requireOwner(receiver)).getFocusOwner()).invalidations;
                if (invalidations.focusEvents.addIfAbsent(receiver)) {
                    invalidations.schedule();
                }
            }
            // Reset happens only when the third argument is 2.
            if ((i & 0x200000) != 0 && modifierNode instanceof ResettableNode && i2 == 2) {
                ((ResettableNode) modifierNode).reset();
            }
        }
    }

    /**
     * Requires an attached node and requests every kind (-1 has all bits set) with the third
     * argument 0.
     */
    public static final void autoInvalidateUpdatedNode(ModifierNode modifierNode) {
        if (!modifierNode.attached) {
            StateChecks.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        autoInvalidateNodeIncludingDelegates(modifierNode, -1, 0);
    }

    /**
     * Every element gets bit 1, and a LayoutElement also gets bit 2. For example, a layout element
     * that also draws yields 3 | 4 = 7, and LocalConsumer adds 0x80000.
     */
    public static final int calculateElementKindSet(Factory factory) {
        int i;
        if (factory instanceof LayoutElement) {
            i = 3;
        } else {
            i = 1;
        }
        if (factory instanceof DrawElement) {
            i |= 4;
        }
        if (factory instanceof SemanticsElement) {
            i |= 8;
        }
        if (factory instanceof PointerInputElement) {
            i |= 0x10;
        }
        if (factory instanceof ParentDataElement) {
            i |= 0x40;
        }
        return factory instanceof LocalConsumer ? i | 0x80000 : i;
    }

    /**
     * A nonzero kindSet already on the node wins. Otherwise the set is looked up by class, or
     * computed once and cached, so it depends only on the interfaces the class implements.
     * Example: a MeasuringNode that is also a DrawNode yields 3 | 4 = 7.
     */
    public static final int calculateNodeKindSet(ModifierNode modifierNode) {
        int kindSet = modifierNode.kindSet;
        if (kindSet != 0) {
            return kindSet;
        }
        Class nodeClass = modifierNode.getClass();
        ClassFlagMap map = NodeTraversal.classKindSets;
        int index = map.indexOf(nodeClass);
        if (index >= 0) {
            return map.values[index];
        }
        int i;
        if (modifierNode instanceof MeasuringNode) {
            i = 3;
        } else {
            i = 1;
        }
        if (modifierNode instanceof DrawNode) {
            i |= 4;
        }
        if (modifierNode instanceof ActionHandler) {
            i |= 8;
        }
        if (modifierNode instanceof PointerInputNode) {
            i |= 0x10;
        }
        if (modifierNode instanceof ModifierLocalNode) {
            i |= 0x20;
        }
        if (modifierNode instanceof ParentDataNode) {
            i |= 0x40;
        }
        // PlacementAwareNode takes precedence and adds both 0x80 and 0x400000. A
        // PositionedCallbackNode that is not placement aware adds only 0x80.
        if (modifierNode instanceof PlacementAwareNode) {
            i |= 0x400080;
        } else if (modifierNode instanceof PositionedCallbackNode) {
            i |= 0x80;
        }
        if (modifierNode instanceof PositionAwareNode) {
            i |= 0x100;
        }
        if (modifierNode instanceof FocusTarget) {
            i |= 0x400;
        }
        if (modifierNode instanceof FocusPropertiesNode) {
            i |= 0x800;
        }
        if (modifierNode instanceof FocusEventReceiver) {
            i |= 0x1000;
        }
        if (modifierNode instanceof KeyInputNode) {
            i |= 0x2000;
        }
        if (modifierNode instanceof RotaryInputNode) {
            i |= 0x4000;
        }
        if (modifierNode instanceof LocalsNode) {
            i |= 0x8000;
        }
        if (modifierNode instanceof TraversalNode) {
            i |= 0x40000;
        }
        if (modifierNode instanceof LocalConsumer) {
            i |= 0x80000;
        }
        if (modifierNode instanceof VisibilityAwareNode) {
            i |= 0x100000;
        }
        if (modifierNode instanceof ResettableNode) {
            i |= 0x200000;
        }
        if (modifierNode instanceof UnplacedAwareNode) {
            i |= 0x800000;
        }
        // Every computed set stays cached with no eviction; put takes the value before the class.
        map.put(i, nodeClass);
        return i;
    }

    /**
     * ORs the chain's selfKindSet with the recursive sets of every delegate down its chain. Nodes
     * that are not chains fall back to calculateNodeKindSet.
     */
    public static final int calculateNodeKindSetIncludingDelegates(ModifierNode modifierNode) {
        if (modifierNode instanceof DelegateChainNode) {
            DelegateChainNode chainNode = (DelegateChainNode) modifierNode;
            int kindSet = chainNode.selfKindSet;
            for (ModifierNode delegate = chainNode.delegate; delegate != null; delegate = delegate.child) {
                kindSet |= calculateNodeKindSetIncludingDelegates(delegate);
            }
            return kindSet;
        }
        return calculateNodeKindSet(modifierNode);
    }

    /**
     * True when either 0x80 or 0x400000 is present, the bits set for positioned-callback and
     * placement-aware nodes.
     */
    public static final boolean hasLayoutAwareKind(int i) {
        return (i & 0x80) != 0 | (i & 0x400000) != 0;
    }
}
