/*
 * A task ordered by time that sits in at most one TaskHeap and can be disposed only once.
 * addToHeap takes this task's lock and then the heap's lock, moves the heap clock forward and
 * clamps this task's time to it, then inserts the task. dispose takes the locks in the same order
 * to remove the task, then stores the DISPOSED_HEAP sentinel. After that, adds return 2 and
 * setHeap fails.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable<DelayedTask>, Releasable {
    /**
     * Holds null, the owning TaskHeap, or the DISPOSED_HEAP sentinel; setHeap refuses to replace
     * the sentinel once it is set.
     */
    private volatile Object _heap;
    public long delayNanos;
    public int heapIndex;

    public DelayedTask(long delayNanos) {
        this.delayNanos = delayNanos;
        // Starts at -1, before any heap has given the task a position.
        this.heapIndex = -1;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            if (this._heap == ComposeHelpers2.DISPOSED_HEAP) {
                return;
            }
            Object current = this._heap;
            TaskHeap heap = current instanceof TaskHeap ? (TaskHeap) current : null;
            if (heap != null) {
                synchronized (heap) {
                    if (this._heap instanceof IndexedHeap) {
                        heap.removeAt(this.heapIndex);
                    }
                }
            }
            this._heap = ComposeHelpers2.DISPOSED_HEAP;
        }
    }

    // Returns 0 when scheduled, 1 when the scheduler has completed, 2 when this task is already disposed.
    public final int addToHeap(long now, TaskHeap heap, TaskScheduler scheduler) {
        synchronized (this) {
            if (this._heap == ComposeHelpers2.DISPOSED_HEAP) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask firstTask = heap.queue != null ? heap.queue[0] : null;
                if (UnsafeAccess.UNSAFE.getIntVolatile(scheduler, TaskScheduler.COMPLETED_OFFSET) != 0) {
                    return 1;
                }
                // heap.timeNow never moves backward, and a now later than the earliest queued time
                // is pulled back to that time. Example: timeNow 100, first task at 90, now 120;
                // now becomes 90, timeNow stays 100, and a task due at 95 is raised to 100.
                if (firstTask == null) {
                    heap.timeNow = now;
                } else {
                    long firstTime = firstTask.delayNanos;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - heap.timeNow > 0) {
                        heap.timeNow = now;
                    }
                }
                long ownTime = this.delayNanos;
                if (ownTime - heap.timeNow < 0) {
                    this.delayNanos = heap.timeNow;
                }
                heap.addTask(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(DelayedTask other) {
        // Compares the sign of the difference rather than the raw values, so times that wrap
        // around the long range still order correctly.
        if (this.delayNanos - other.delayNanos > 0) {
            return 1;
        }
        return this.delayNanos - other.delayNanos < 0 ? -1 : 0;
    }

    public final void setHeap(TaskHeap heap) {
        if (this._heap != ComposeHelpers2.DISPOSED_HEAP) {
            this._heap = heap;
        } else {
            Requirements.fail("Failed requirement.");
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Delayed[nanos=");
        sb.append(this.delayNanos);
        sb.append(']');
        return sb.toString();
    }
}
