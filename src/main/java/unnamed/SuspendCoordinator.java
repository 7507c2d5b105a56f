/*
 * Defines a modifier element whose awaitValue lazily creates a shared state holder and suspends on
 * it. Equality is by identity, with a constant hashCode that stays consistent with that, and
 * updateNode does nothing.
 */
package unnamed;

public final class SuspendCoordinator extends DataNodeElement {
    public CoroutineStateHolder state;

    public LazyNode node;

    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }

    @Override
    public final ModifierNode createNode() {
        return new LazyNode(this);
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    @Override
    public final void updateNode(final ModifierNode modifierNode) {
    }

    public final Object awaitValue(final ContinuationImpl continuationImpl) {
        CoroutineStateHolder stateHolder;
        // Only the first call creates the holder. If the node is attached at that moment, a job is
        // launched on it with a Lambda over the node and its element. Later calls reuse the holder
        // without launching.
        if ((stateHolder = this.state) == null) {
            stateHolder = ListFactory.createStateHolder();
            this.state = stateHolder;
            final LazyNode node = this.node;
            if (node != null && node.isAttached) {
                final SuspendCoordinator element = node.element;
                node.job = ByteUtils.launch(node, new Lambda(node, element, (byte) 6));
            }
        }
        final Object await = stateHolder.await(continuationImpl);
        // The suspension marker is passed up unchanged; any completed result is replaced by Unit.
        if (await == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return await;
        }
        return Unit.INSTANCE;
    }
}
