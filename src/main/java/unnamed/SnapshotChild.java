/*
 * Represents a nested snapshot record that shares its parent's id and context. It carries its own
 * composer and holds a retain on the parent record until it is applied.
 */
package unnamed;

public final class SnapshotChild extends SnapshotRecord
{
    public final Converter composer;
    public final SnapshotRecord parentRecord;

    public SnapshotChild(final long id, final SnapshotContext snapshotContext, final Converter composer, final SnapshotRecord parentRecord) {
        super(id, snapshotContext);
        this.composer = composer;
        this.parentRecord = parentRecord;
        // Every construction retains parentRecord, and apply releases it exactly once.
        parentRecord.retain();
    }

    @Override
    public final void apply() {
        final SnapshotRecord parentRecord = this.parentRecord;
        if (!this.applied) {
            // If the parent's id has changed since this child was created, the child is
            // invalidated before the release.
            if (this.id != parentRecord.getId()) {
                this.invalidate();
            }
            parentRecord.releaseChild();
            this.applied = true;
            final Object lock = SnapshotKt.lock;
            // Removal from the snapshot set happens under SnapshotKt.lock. The applied flag set
            // just before makes any later apply call a no-op.
            synchronized (lock) {
                this.removeFromSnapshots();
            }
        }
    }

    @Override
    public final Converter getComposer() {
        return this.composer;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final SnapshotRecord createChild(final Converter observer) {
        // The new child keeps this id and the same parent, so the parent gains one more retain.
        // Its composer is built from the observer and this composer.
        return new SnapshotChild(this.id, this.context, SnapshotKt.createChild(observer, this.composer, true), this.parentRecord);
    }
}
