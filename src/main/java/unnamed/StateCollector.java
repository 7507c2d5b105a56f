/*
 * Collects a state snapshot by running a ServiceProbeEffect of kind 13 through ListFactory.A with
 * the caller's continuation. If that call suspends, the suspension marker is passed back
 * unchanged; otherwise jm2.a is returned. Each instance creates its own inner collector and lock.
 */
package unnamed;

public final class StateCollector implements StateSource {
    public final StateOwner owner;
    public final InnerCollector innerCollector;
    public final StateLock lock;

    public StateCollector(StateOwner owner) {
        this.owner = owner;
        this.innerCollector = new InnerCollector(this, (byte) 0);
        this.lock = new StateLock();
    }

    @Override
    public final Object collect(StateSnapshot stateSnapshot, SuspendCallback continuation) {
        Object block = ListFactory.A(
                new ServiceProbeEffect(this, stateSnapshot, null, (byte) 13),
                continuation
        );
        if (block == uz.COROUTINE_SUSPENDED) {
            return block;
        }
        return jm2.a;
    }
}
