/*
 * Continuation frame for a suspending lambda: on resume it records the result, sets the top bit of
 * resumeFlags and invokes the lambda again with itself as continuation.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationFrame {
    public final LambdaState lambda;
    public LambdaState owner;
    public Object result;
    public Object pending;
    public int resumeFlags;

    public SuspendLambdaState(LambdaState lambdaState, ContinuationHandle continuation) {
        super(continuation);
        this.lambda = lambdaState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags = Integer.MIN_VALUE | this.resumeFlags;
        return this.lambda.invoke(null, this);
    }
}
