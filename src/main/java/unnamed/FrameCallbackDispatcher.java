/*
 * Drives a FrameScheduler from both a Choreographer frame and a Handler post. Each entry point
 * first flushes the scheduler. Then, under its lock, doFrame swaps out and runs the pending frame
 * callbacks, while run cancels the frame request when nothing is pending.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameScheduler owner;

    public FrameCallbackDispatcher(FrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FrameScheduler owner = this.owner;
        // The frame arrived, so the posted Handler copy of this runnable is withdrawn.
        owner.handler.removeCallbacks(this);
        owner.flush();

        ArrayList batch;
        FrameScheduler sp = this.owner;

        synchronized (sp.lock) {
            if (!sp.scheduled) return;
            sp.scheduled = false;
            // Swapping pending and spare lets callbacks queue new work into the other list while
            // this batch runs outside the lock.
            batch = sp.pending;
            sp.pending = sp.spare;
            sp.spare = batch;
        }

        int count = batch.size();
        for (int i = 0; i < count; i++) {
            ((Choreographer.FrameCallback) batch.get(i)).doFrame(frameTimeNanos);
        }

        // The emptied batch becomes the spare list for the next swap.
        batch.clear();
    }

    @Override
    public final void run() {
        FrameScheduler owner = this.owner;
        owner.flush();

        FrameScheduler s = this.owner;
        synchronized (s.lock) {
            // With nothing pending, the frame callback is removed and scheduled is cleared, so a
            // late doFrame returns early.
            if (s.pending.isEmpty()) {
                s.choreographer.removeFrameCallback(this);
                s.scheduled = false;
            }
        }
    }
}
