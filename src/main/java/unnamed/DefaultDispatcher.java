/*
 * Process-wide default coroutine dispatcher backed by one TaskScheduler, which the static
 * initializer builds from SchedulerDefaults. Both dispatch and dispatchYield hand blocks to that
 * scheduler and differ only in the flag value they pass. Closing the dispatcher is refused.
 */
package unnamed;

public final class DefaultDispatcher extends ClosableDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler scheduler;

    static {
        int corePoolSize = SchedulerDefaults.corePoolSize;
        int maxPoolSize = SchedulerDefaults.maxPoolSize;
        long keepAliveNanos = SchedulerDefaults.keepAliveNanos;
        String schedulerName = SchedulerDefaults.schedulerName;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler is assigned before INSTANCE is published, so every reader of INSTANCE sees
        // a non-null scheduler.
        dispatcher.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, keepAliveNanos, schedulerName);
        INSTANCE = dispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        TaskScheduler.dispatchTask(this.scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        TaskScheduler.dispatchTask(this.scheduler, block, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
