/*
 * Readable state that prefers a value from an optional delegate held in mutable state. Otherwise
 * it falls back to a StateHolder built from the id, descriptor, caller and label.
 */
package unnamed;

public final class DelegatingState implements ReadableState {
    public PendingValue pendingValue;
    public final ValueSource source;
    public StateHolder holder;
    public final MutableState delegate;

    public DelegatingState(Object id, DescriptorType delegate, ProviderType source2, Object caller,
                           String label, ValueSource source) {
        this.source = source;
        this.holder = new StateHolder(id, delegate, caller, label);
        if (caller != null && source2 instanceof ProviderDelegate) {
            ProviderDelegate placeholder = (ProviderDelegate) source2;
            PrefKey.equalsNullSafe(placeholder.target, caller);
        }

        // The delegate starts as null, so getValue answers from holder until a delegate is stored.
        this.delegate = UiUtils.newStateHolder(null);
    }

    @Override
    public final Object getValue() {
        // A missing delegate and a delegate whose value is null both fall through to
        // holder.resolve().
        ReadableState d = (ReadableState) this.delegate.getValue();
        if (d != null) {
            Object v = d.getValue();
            if (v != null) {
                return v;
            }
        }
        return this.holder.resolve();
    }
}
