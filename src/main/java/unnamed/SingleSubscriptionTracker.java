/*
 * Manages snapshot observation for one Subscription at a time. Construction registers a global
 * observer under GlobalBuilder.globalLock and keeps a handle to it, and onStop releases that
 * handle and clears all state. pendingValue and spareEntries are staged values that onStart moves
 * into cachedValue and currentEntries while holding the items lock. applyMeasure and attach clear
 * the staged values.
 */
package unnamed;

public final class SingleSubscriptionTracker extends SourceTracker
{
    public final SnapshotHandler handler;
    public final FlowObserver observerHandle;
    public Subscription key;
    public EntryList currentEntries;
    public Object cachedValue;
    public EntryList spareEntries;
    public Object pendingValue;

    public SingleSubscriptionTracker() {
        super((byte)1);
        this.handler = new SnapshotHandler(this, (byte)22);
        final GlobalObserver unsubscribeFn = new GlobalObserver(this, (byte)10);
        GlobalBuilder.attachGlobal(GlobalBuilder.globalState);
        // The list of global observers is reassigned while holding the global lock, so concurrent
        // registrations serialize on it.
        synchronized (GlobalBuilder.globalLock) {
            GlobalBuilder.globalObservers = CollectionUtils.plus(GlobalBuilder.globalObservers, unsubscribeFn);
        }
        observerHandle = new FlowObserver(unsubscribeFn);
    }

    @Override
    public final void applyMeasure(final Subscription key) {
        this.pendingValue = null;
        this.spareEntries = null;
    }

    @Override
    public final void onStart() {
        // With spareEntries null, currentEntries becomes null. Otherwise the staged list becomes
        // current, and the previous current list, or a new EntryList if there was none, becomes
        // the spare.
        synchronized (this.items) {
            this.cachedValue = this.pendingValue;
            if (this.spareEntries == null) {
                this.currentEntries = null;
            }
            else {
                EntryList initialValue = this.currentEntries;
                if (initialValue == null) {
                    EntryList emptyEntries = EntryLists.EMPTY;
                    initialValue = new EntryList();
                    this.currentEntries = initialValue;
                }
                // Swap the pending entries in and keep the old list for reuse.
                this.currentEntries = this.spareEntries;
                this.spareEntries = initialValue;
            }
        }
    }

    @Override
    public final void onStop() {
        // The handle is released before any field is cleared. The staged fields are cleared
        // outside the lock and the current ones inside it.
        this.observerHandle.release();
        this.pendingValue = null;
        this.spareEntries = null;
        synchronized (this.items) {
            this.key = null;
            this.cachedValue = null;
            this.currentEntries = null;
        }
    }

    @Override
    public final Converter createNode(final Subscription key) {
        final Subscription currentKey = this.key;
        if (currentKey != null && !currentKey.equals(key)) {
            Diagnostics.reportError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.key = key;
        return this.handler;
    }

    @Override
    public final void attach(final Subscription key) {
        this.key = null;
        this.pendingValue = null;
        this.spareEntries = null;
        this.onStart();
    }
}
