/*
 * Job that wraps its block in a continuation at construction and starts it in doRun. Any thrown
 * failure is recorded on the job before being propagated.
 */
package unnamed;

public final class BlockingJob extends Job3 {
    public final Continuation scope;

    public BlockingJob(ContextHolder context, Function2 block) {
        super(context, false);
        // The job serves as both arguments, so the block's continuation is created with this job
        // on each side.
        this.scope = ScopeFactory.createScope(this, this, block);
    }

    @Override
    public final void doRun() {
        Continuation continuation = this.scope;
        // A failure is recorded on the job before it is rethrown.
        try {
            ResumeHelpers.resumeCancellable(ScopeFactory.extractResult(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            failWith(new FailureResult(th));
            throw th;
        }
    }
}
