/*
 * Tracks one scan request by its start cursor; a negative value means no request is active.
 */
package unnamed;

public final class ScanRequest extends ScanBase {
    public Waiter waiter;
    public long startCursor = -1L;

    @Override
    public final boolean tryBegin(final ScanToken token) {
        final ScanState state = (ScanState)token;
        if (this.startCursor >= 0L) {
            return false;
        }
        final long cursor = state.cursor;
        if (cursor < state.limit) {
            state.limit = cursor;
        }
        this.startCursor = cursor;
        return true;
    }

    @Override
    public final PendingResume[] take(final ScanToken token) {
        final ScanState state = (ScanState)token;
        final long startCursor = this.startCursor;
        this.startCursor = -1L;
        this.waiter = null;
        return state.takeSlice(startCursor);
    }
}
