/*
 * Tracks a System.nanoTime deadline; remaining time never drops below zero.
 */
package unnamed;

public final class Deadline {
    public long deadlineNanos;

    public final long remainingNanos() {
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
