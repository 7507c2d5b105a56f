/*
 * Resumption frame for InstallEventHandler.handleEvent: invokeSuspend saves the result, sets the
 * top bit of label to mark a resumption, and calls handleEvent again with this frame.
 */
package unnamed;

public final class AnchorDragContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public final InstallEventHandler owner;

    public AnchorDragContinuation(InstallEventHandler installEventHandler, ResumeHandle continuation) {
        super(continuation);
        this.owner = installEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
