/*
 * Snapshot-aware mutable value holder that can be written to an Android Parcel. Values live in a
 * linked chain of ValueRecords headed by current. Reads and writes go through the snapshot
 * helpers, which pick the record that is visible or writable in the current snapshot. The mutation
 * policy decides when a write is skipped and when concurrent changes merge. Parceling stores the
 * value followed by an integer code for the policy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends StateObjectBase implements Parcelable, MutableValueState {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new StateCreator((byte) 0);
    public ValueRecord current;
    public final MutationPolicy policy;

    public ParcelableMutableState(Object value, MutationPolicy policy) {
        this.policy = policy;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        ValueRecord record = new ValueRecord(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first, so the value is recorded under that id as well as under the creating
        // snapshot's id.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new ValueRecord(1L, value);
        }
        this.current = record;
    }

    @Override
    public final StateRecord firstRecord() {
        return this.current;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord currentRecord, StateRecord applied) {
        Object currentValue = ((ValueRecord) currentRecord).value;
        Object appliedValue = ((ValueRecord) applied).value;
        // When the current and applied values are equivalent under the policy, the current record
        // is kept; otherwise this returns null.
        if (this.policy.equivalent(currentValue, appliedValue)) {
            return currentRecord;
        }
        return null;
    }

    @Override
    public final void prependRecord(StateRecord record) {
        this.current = (ValueRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final Object getValue() {
        return ((ValueRecord) SnapshotKt.readable(this.current, this)).value;
    }

    @Override
    public final void setValue(Object value) {
        ValueRecord record = (ValueRecord) SnapshotKt.current(this.current, this);
        // Equivalent values return early, without taking the lock or sending a write notification.
        if (this.policy.equivalent(record.value, value)) {
            return;
        }
        ValueRecord head = this.current;
        Snapshot snapshot;
        // The snapshot is read and the writable record is chosen under the shared lock. The write
        // notification is sent only after the lock is released.
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            ((ValueRecord) SnapshotKt.overwritable(head, this, snapshot, record)).value = value;
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final String toString() {
        Object value = ((ValueRecord) SnapshotKt.current(this.current, this)).value;
        StringBuilder sb = new StringBuilder("MutableState(value=");
        sb.append(value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value goes through Parcel.writeValue, so it must be a type that method can write.
        parcel.writeValue(getValue());
        UiConstants structural = UiConstants.structuralPolicy;
        MutationPolicy policy = this.policy;
        // Policy codes are 0 for structural, 1 for referential and 2 for never-equal. Any other
        // policy calls Checks.fail and returns without writing a code.
        int policyType = 0;
        if (ProfileUtils.equalsNullSafe(policy, structural)) {
        } else if (ProfileUtils.equalsNullSafe(policy, Anchor.referentialPolicy)) {
            policyType = 1;
        } else if (ProfileUtils.equalsNullSafe(policy, Anchor.neverEqualPolicy)) {
            policyType = 2;
        } else {
            Checks.fail("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(policyType);
    }
}
