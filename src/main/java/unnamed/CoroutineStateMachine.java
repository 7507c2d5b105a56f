/*
 * Resumption frame for ResetIcons.runSuspend: invokeSuspend records the resumed result, sets the
 * top bit of label and re-enters runSuspend with this frame.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationImpl {
    public Object result;
    public int label;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        int i = this.label | 0x80000000;
        this.label = i;
        return ResetIcons.runSuspend(null, null, this);
    }
}
