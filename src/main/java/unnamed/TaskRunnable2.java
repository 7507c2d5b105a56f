/*
 * Wraps a Runnable as a task whose time and blocking flag are handed to xb2; run just delegates to
 * the wrapped Runnable.
 */
package unnamed;

public final class TaskRunnable2 extends xb2 {
    public final Runnable task;

    public TaskRunnable2(Runnable task, long time, boolean blocking) {
        super(time, blocking);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    /**
     * Produces a form like Task[SimpleName@x, e, Blocking]. The part after @ comes from
     * m10.x(runnable). e and f are fields inherited from xb2, and f picks the Blocking or
     * Non-blocking wording.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(m10.x(runnable));
        sb.append(", ");
        sb.append(e);
        sb.append(", ");
        sb.append(f ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
