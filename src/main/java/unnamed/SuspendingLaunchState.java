/*
 * Continuation frame for a suspending launch: on resume it stores the result, sets the top bit of
 * resumeFlags and re-enters LaunchSupport.resume with itself as the frame.
 */
package unnamed;

public final class SuspendingLaunchState extends ContinuationFrame {

    public LaunchOwner owner;
    public ScopeState scope;
    public LaunchedJob job;
    public float value;
    public Object result;
    public int resumeFlags;

    public SuspendingLaunchState(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return LaunchSupport.resume(null, 0.0f, null, null, this);
    }
}
