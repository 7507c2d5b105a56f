/*
 * Drives a RecomposeScheduler's frame clock from lifecycle events. ON_CREATE launches the effect
 * job in scope, ON_START opens the optional gate and unpauses the clock, ON_STOP pauses it, and
 * ON_DESTROY cancels the scheduler. The pause flag is read and written only under the scheduler's
 * stateLock, and pause, resume and any events change nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ClockLifecycleObserver implements LifecycleListener {
    public final ScopeHolder scope;
    public final GateHolder holder;
    public final RecomposeScheduler viewModel;
    public final Job2 effect;

    public ClockLifecycleObserver(ScopeHolder contextScope, GateHolder ctx, RecomposeScheduler snapshotStateObserver, Job2 effect) {
        this.scope = contextScope;
        this.holder = ctx;
        this.viewModel = snapshotStateObserver;
        this.effect = effect;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        Awaiter k;
        switch (event) {
            case ON_DESTROY:
                this.viewModel.cancel();
                return;
            case ON_STOP:
                RecomposeScheduler scheduler = this.viewModel;
                synchronized (scheduler.stateLock) {
                    // Set under stateLock, the same lock ON_START holds while it clears the flag.
                    scheduler.frameClockPaused = true;
                }
                return;
            case ON_CREATE:
                // The launched block receives the effect, the scheduler, the lifecycle source and
                // this observer.
                CoroutineLaunch.launch(this.scope, null, new LaunchBlock(this.effect, this.viewModel, source, this, null, (byte) 10), 1);
                return;
            case ON_START:
                GateHolder gateHolder = this.holder;
                // Without a holder the gate step is skipped and only the clock is unpaused.
                if (gateHolder != null) {
                    AwaitGate gate = (AwaitGate) gateHolder.gate;
                    synchronized (gate.lock) {
                        // Nothing here closes the gate again, so only the first ON_START that
                        // finds it shut resumes waiters; later ones skip this block.
                        if (!gate.isOpen) {
                            // Swap the waiting list with the spare one and resume everyone that was waiting.
                            ArrayList list = (ArrayList) gate.awaiters;
                            gate.awaiters = (ArrayList) gate.spareList;
                            gate.spareList = list;
                            gate.isOpen = true;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                Resumable waiter = (Resumable) list.get(i);
                                waiter.resume(UnitValue.INSTANCE);
                            }
                            // The drained list becomes the spare for the next swap.
                            list.clear();
                        }
                    }
                }
                RecomposeScheduler scheduler2 = this.viewModel;
                synchronized (scheduler2.stateLock) {
                    // An awaiter is fetched only when the clock was paused; a start without a
                    // prior stop resumes nothing.
                    if (scheduler2.frameClockPaused) {
                        scheduler2.frameClockPaused = false;
                        k = scheduler2.nextAwaiterLocked();
                    } else {
                        k = null;
                    }
                }
                // The awaiter is resumed only after stateLock has been released.
                if (k != null) {
                    UnitValue unit3 = UnitValue.INSTANCE;
                    ((AwaiterImpl) k).resume(unit3);
                    return;
                }
                return;
            case ON_ANY:
            case ON_PAUSE:
            case ON_RESUME:
                return;
            default:
                // Any other enum value is treated as impossible.
                Checks.noBranch();
                return;
        }
    }
}
