/*
 * Draws a pointer over this node's content on every draw event. The pointer uses a packed value
 * that is first synced through syncSource and may then be replaced by an in-flight value from
 * scrollState's tracker or holder. The chosen value is written back into scrollState, so that
 * state carries over between draws. Drawing stops when the value's alpha is zero. Otherwise the
 * pointer gets zero geometry, or the parent coordinator's size and offset when primaryProvider or
 * fallbackProvider exposes an enabled target.
 */
package unnamed;

public final class ScrollSyncNode extends ModifierNode implements DrawEventListener {
    public SyncSource syncSource;
    /**
     * Its delegate's target wins; fallbackProvider is consulted only when this target is null.
     */
    public FloatRange primaryProvider;
    public FloatSpan fallbackProvider;
    public SyncState scrollState;

    @Override
    public final void onEvent(DelegatingDrawScope scope) {
        // Content is drawn before the pointer, so the pointer lands on top of it.
        scope.drawNodeContent();
        SyncSource syncSource = this.syncSource;
        ActionLambda2 lambda2 = new ActionLambda2(this, (byte) 7);
        SyncState state = this.scrollState;
        ColorValue color = null;
        // The stored offset is handed to syncFrom only when hasOffset reports one; otherwise null
        // is passed.
        if (state.hasOffset()) {
            long l = state.offset;
            color = new ColorValue(l);
        }

        long l = ((ColorValue) syncSource.syncFrom(lambda2, color, null, new LambdaDispatcher(this, (byte) 7)).getValue()).value;
        SyncState state2 = this.scrollState;
        ScrollTracker tracker = state2.tracker;
        ValueHolder sync = state2.holder;
        // lastValue records the synced value l even when a different value is drawn below.
        state2.lastValue = l;

        long l2;
        // How l2 is chosen. Busy, mode MutatingCatchingUp and a successful holder outcome: the
        // outcome's value. Busy with mode MutatingCatchingUp and no success, or busy with mode
        // Mutating: the tracker state's value. Anything else, including not busy: l.
        boolean isBusy = state2.isActive() && tracker.isReady();
        MutationState catchingUp = MutationState.MutatingCatchingUp;
        if (!isBusy || state2.getMode() != catchingUp || !((Outcome) sync.getValue()).isSuccess()) {
            if (!isBusy || (state2.getMode() != catchingUp && state2.getMode() != MutationState.Mutating)) {
                l2 = l;
            } else {
                l2 = ((ColorValue) ((ParcelableMutableState) tracker.state).getValue()).value;
            }
        } else {
            l2 = ((ColorValue) ((Outcome) sync.getValue()).value()).value;
        }

        // offset is only overwritten while active, so an inactive state keeps its earlier offset.
        if (state2.isActive()) {
            state2.offset = l2;
        }

        // A zero alpha ends the draw here, after scrollState has already been updated.
        if (ColorValue.alphaOf(l2) == 0.0f) {
            return;
        }
        Target rangeTarget = this.primaryProvider.delegate.target;
        if (rangeTarget == null) {
            rangeTarget = this.fallbackProvider.delegate.target;
        }
        // Without an enabled target, the pointer is drawn with zero offset and size.
        if (rangeTarget == null || !rangeTarget.enabled) {
            DrawHelper.drawPointer(scope, l2, 0L, 0L, 0.0f, 126);
            return;
        }
        CoordinatorNode coordinates = NodeSupport.currentNode(this);
        LayoutPosition nodeCoordinator = coordinates.getParent();
        long sizeValue = 0;
        long size = 0L;
        if (nodeCoordinator != null) {
            // Example: a measured 100 by 50 is packed as (100L << 32) | 50 and becomes the raw
            // bits of 100.0f and 50.0f in the same halves.
            long measuredSize = ((CoordinatorNode) nodeCoordinator).size;
            // Turns the packed integer width/height into packed float components
            size = (long) Float.floatToRawIntBits((int) (measuredSize >> 32)) << 32
                    | Float.floatToRawIntBits((int) (measuredSize & 0xffffffffL)) & 0xffffffffL;
        }
        nodeCoordinator = coordinates.getParent();
        if (nodeCoordinator != null) {
            sizeValue = ((CoordinatorNode) nodeCoordinator).offsetFrom(coordinates, 0L);
        }

        // The XOR flips the top bit of each 32-bit half of sizeValue. With no parent, sizeValue
        // and size both stay 0L.
        DrawHelper.drawPointer(scope, l2, 0x8000000080000000L ^ sizeValue, size, 0.0f, 120);
    }
}
