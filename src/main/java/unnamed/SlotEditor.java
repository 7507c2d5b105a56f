/*
 * Batches composition edits into ops pushed onto the SlotBuffer of an OpRecorder. Pending removes,
 * moves, inserted items and a group count accumulate in fields and are written out lazily:
 * flushPendingOps emits a pending remove or move, but first calls flushInserts, which emits the
 * pending count and then the queued items. seekTo records forward distances from the composer
 * reader's position, recordRemove merges removes at the same index, and advance flushes pending
 * ops before it either pops a queued item or counts one more.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotEditor {

    public final Composer composer;

    public OpRecorder writer;

    public final GroupStack stack = new GroupStack();

    public boolean dirty;

    public boolean ordered;

    /**
     * Reader group position already covered by recorded seeks; it only ever moves forward.
     */
    public int seekPos;

    public int pendingCount;

    public int pendingRemoveCount;

    public final ArrayList pendingItems;

    /**
     * -1 means the pending count is not a remove; with a positive count the pending op is then a
     * move built from pendingOrigin and pendingMoveTo.
     */
    public int pendingMoveFrom;

    public int pendingMoveTo;

    public int pendingOrigin;

    public SlotEditor(Composer composer, OpRecorder slots) {
        this.composer = composer;
        this.writer = slots;
        this.ordered = true;
        this.pendingItems = new ArrayList();
        this.pendingMoveFrom = -1;
        this.pendingMoveTo = -1;
        this.pendingOrigin = -1;
    }

    public final void advance() {
        flushPendingOps();
        ArrayList items = this.pendingItems;
        if (FloatPacker.isNotEmpty(items)) {
            FloatPacker.pop(items);
        } else {
            this.pendingCount++;
        }
    }

    public final void flushInserts() {
        int count = this.pendingCount;
        ArrayList items = this.pendingItems;
        if (count > 0) {
            OpRecorder recorder = this.writer;
            SlotBuffer slotBuffer = recorder.buffer;
            slotBuffer.pushOp(GroupOp.INSTANCE);
            // Int arguments go into the slots reserved by the op just pushed.
            int opCount = slotBuffer.opCount;
            int argCount = slotBuffer.ops[opCount - 1].intArgCount;
            int[] intArgs = slotBuffer.intArgs;
            // With intArgTop 5 and argCount 1, the count is written to intArgs[4].
            int slot = slotBuffer.intArgTop - argCount;
            intArgs[slot] = count;
            this.pendingCount = 0;
        }
        if (FloatPacker.isNotEmpty(items)) {
            OpRecorder recorder = this.writer;
            int size = items.size();
            Object[] values = new Object[size];
            for (int i = 0; i < size; i++) {
                values[i] = items.get(i);
            }
            recorder.getClass();
            if (size != 0) {
                SlotBuffer slotBuffer = recorder.buffer;
                slotBuffer.pushOp(InsertOp.INSTANCE);
                ServiceIcons.setObjects(slotBuffer, 0, values);
            }
            // Cleared after recording so the same items are never written twice.
            items.clear();
        }
    }

    public final void flushPendingOps() {
        int count = this.pendingRemoveCount;
        if (count > 0) {
            int from = this.pendingMoveFrom;
            if (from >= 0) {
                // Inserts go out before the remove, so ops keep the order in which the edits were
                // requested.
                flushInserts();
                SlotBuffer slotBuffer = this.writer.buffer;
                slotBuffer.pushOp(RemoveOp.INSTANCE);
                int opCount = slotBuffer.opCount;
                int argCount = slotBuffer.ops[opCount - 1].intArgCount;
                int[] intArgs = slotBuffer.intArgs;
                int slot = slotBuffer.intArgTop - argCount;
                intArgs[slot] = from;
                intArgs[slot + 1] = count;
                this.pendingMoveFrom = -1;
            } else {
                int origin = this.pendingOrigin;
                int moveTo = this.pendingMoveTo;
                flushInserts();
                SlotBuffer slotBuffer = this.writer.buffer;
                slotBuffer.pushOp(MoveOp.INSTANCE);
                int opCount = slotBuffer.opCount;
                int argCount = slotBuffer.ops[opCount - 1].intArgCount;
                int[] intArgs = slotBuffer.intArgs;
                int slot = slotBuffer.intArgTop - argCount;
                // Args are laid out as moveTo, origin, count: origin 2, moveTo 5 and count 3 give
                // [5, 2, 3] from slot onward.
                intArgs[slot + 1] = origin;
                intArgs[slot] = moveTo;
                intArgs[slot + 2] = count;
                this.pendingMoveTo = -1;
                this.pendingOrigin = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    public final void seekTo(boolean outOfEmptyGroup) {
        GroupCursor cursor = this.composer.reader;
        int location = outOfEmptyGroup ? cursor.parentGroup : cursor.currentGroup;
        int distance = location - this.seekPos;
        if (distance < 0) {
            // seekPos only grows; with seekPos 10 and a target of 7, distance is -3 and the seek
            // fails here.
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (distance > 0) {
            SlotBuffer slotBuffer = this.writer.buffer;
            slotBuffer.pushOp(SeekOp.INSTANCE);
            int opCount = slotBuffer.opCount;
            int argCount = slotBuffer.ops[opCount - 1].intArgCount;
            // The op stores a relative distance, so seekPos must move to location for the next
            // distance to be correct.
            slotBuffer.intArgs[slotBuffer.intArgTop - argCount] = distance;
            this.seekPos = location;
        }
    }

    public final void recordRemove(int index, int count) {
        // A count of zero or less records nothing.
        if (count > 0) {
            boolean valid = (index >= 0);
            if (!valid) {
                RuntimeChecks.fail("Invalid remove index " + index);
            }
            // Removes at the same index merge: removing 2 at index 4 and then 3 at index 4 leaves
            // one pending remove of 5, while a different index flushes the earlier remove first.
            if (this.pendingMoveFrom != index) {
                flushPendingOps();
                this.pendingMoveFrom = index;
                this.pendingRemoveCount = count;
                return;
            }
            this.pendingRemoveCount += count;
        }
    }
}
