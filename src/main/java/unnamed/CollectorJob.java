/*
 * Suspend block that resizes the desktop session surface to a stored width and height, unless the
 * session is already running. invoke builds a fresh copy bound to the given completion and runs
 * its body straight away, using create to copy the captured values.
 */
package unnamed;

public final class CollectorJob extends SuspendBlock implements TwoArgFunction {
    public final DesktopSessionManager sessionManager;
    public final int width;
    public final int height;
    public final MutableState2 uiState;

    public CollectorJob(DesktopSessionManager sessionManager, int width, int height, MutableState2 uiState, Resumable completion) {
        super(2, completion);
        this.sessionManager = sessionManager;
        this.width = width;
        this.height = height;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueSource scope = (ValueSource) obj;
        CollectorJob job = (CollectorJob) create((Resumable) obj2, scope);
        VoidResult unit = VoidResult.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new CollectorJob(this.sessionManager, this.width, this.height, this.uiState, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any work is done. The resize is skipped only while
        // sessionStatus is RUNNING, so every other status triggers it.
        RuntimeHelpers.throwOnFailure(obj);
        if (((DesktopUiState) this.uiState.getValue()).sessionStatus != SessionState.RUNNING) {
            this.sessionManager.setSurfaceSize(this.width, this.height);
        }
        return VoidResult.INSTANCE;
    }
}
