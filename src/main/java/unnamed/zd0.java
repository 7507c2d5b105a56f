/*
 * Keeps a use count in g and a lazily created task queue. r adds users and k removes them.
 * shutdown fires once the count reaches zero, but only after at least one confined user has been
 * registered. v runs at most one queued task per call.
 */
package unnamed;

public abstract class zd0 extends mz {
    public static final int j;
    public long g;
    public boolean h;
    public vf i;

    static {
        j = 0;
    }

    // Unconfined users are counted in the upper 32 bits of the use count.
    public final void k(boolean unconfined) {
        // With one confined and one unconfined user, g is 4294967297. Releasing the unconfined
        // user leaves 1, so shutdown is not called yet.
        long count = this.g - (unconfined ? 4294967296L : 1L);
        this.g = count;
        if (count <= 0 && this.h) {
            shutdown();
        }
    }

    public final void p(t70 task) {
        vf queue = this.i;
        // The queue is created on the first enqueue, so zd0 objects that never queue a task never
        // allocate one.
        if (queue == null) {
            queue = new vf();
            this.i = queue;
        }
        queue.addLast(task);
    }

    public final void r(boolean unconfined) {
        this.g = (unconfined ? 4294967296L : 1L) + this.g;
        if (unconfined) {
            return;
        }
        // h is set only by confined users. An object that only ever had unconfined users never
        // shuts down from k.
        this.h = true;
    }

    public final boolean v() {
        vf queue = this.i;
        if (queue == null) {
            return false;
        }
        // Returns false when there is no queue or the queue is empty. Otherwise it removes the
        // oldest task, runs it on the calling thread and returns true.
        t70 task = (t70) (queue.isEmpty() ? null : queue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract void shutdown();

    public abstract long t();
}
