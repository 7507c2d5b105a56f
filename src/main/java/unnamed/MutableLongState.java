/*
 * Snapshot-aware mutable long state. Values live in a chain of LongRecord entries starting at
 * state; they are read through SnapshotKt.readable and written through SnapshotKt.overwritable
 * under the snapshot lock. getValue and setValue box and unbox around getCurrentLong and
 * setCurrentLong, and the value is written to a Parcel as a single long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends StateObjectBase implements Parcelable, SnapshotAwareState, ReadableState, MutableState2 {
    public static final Parcelable.Creator<MutableLongState> CREATOR = new StateParcelCreator((byte) 6);

    public LongRecord state;

    @Override
    public final Record getFirstStateRecord() {
        return this.state;
    }

    /**
     * Merges a conflicting write only when the current and applied records hold the same long,
     * returning current; any difference returns null.
     */
    @Override
    public final Record mergeRecords(Record previous, Record current, Record applied) {
        Record merged = null;
        LongRecord currentRecord = (LongRecord) current;
        LongRecord appliedRecord = (LongRecord) applied;

        if (currentRecord.value == appliedRecord.value) {
            merged = current;
        }
        return merged;
    }

    @Override
    public final void prependStateRecord(Record value) {
        this.state = (LongRecord) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return Anchor.DEFAULT_POLICY;
    }

    @Override
    public final Object getValue() {
        return getCurrentLong();
    }

    /**
     * Tags the root record with the current snapshot's id; inside a non-root snapshot, a second
     * record with id 1 holding the same value is chained after it.
     */
    public MutableLongState(long currentLong) {
        SnapshotRecord currentSnapshot = SnapshotKt.currentSnapshot();
        LongRecord root = new LongRecord(currentSnapshot.getId(), currentLong);
        if (!(currentSnapshot instanceof RootSnapshot)) {
            root.next = new LongRecord(1L, currentLong);
        }
        this.state = root;
    }

    public final long getCurrentLong() {
        LongRecord record = (LongRecord) SnapshotKt.readable(this.state, this);
        return record.value;
    }

    public final void setCurrentLong(long currentLong) {
        LongRecord record = (LongRecord) SnapshotKt.current(this.state, this);

        // An equal value returns early, so no record is touched and no write is notified.
        if (record.value != currentLong) {
            LongRecord firstRecord = this.state;
            SnapshotRecord snapshotRecord;
            synchronized (SnapshotKt.lock) {
                snapshotRecord = SnapshotKt.currentSnapshot();
                LongRecord writeRecord = (LongRecord) SnapshotKt.overwritable(firstRecord, this, snapshotRecord, record);
                writeRecord.value = currentLong;
            }
            // Notifies after the lock is released, using the snapshot captured inside it.
            SnapshotKt.notifyWrite(snapshotRecord, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        setCurrentLong(((Number) value).longValue());
    }

    public final String toString() {
        LongRecord currentRecord = (LongRecord) SnapshotKt.current(this.state, this);
        long v = currentRecord.value;
        return "MutableLongState(value=" + v + ")@" + this.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        long currentLong = this.getCurrentLong();
        // Writes only the current long; none of the record chain is parceled.
        out.writeLong(currentLong);
    }
}
