/*
 * Resumption frame for AnimationRunner.runAnimation. It keeps the start and end values, the
 * animation spec and the progress across suspensions. invokeSuspend stores the resumed value, sets
 * the top bit of state and re-enters runAnimation with this frame.
 */
package unnamed;

public final class FloatAnimationStateMachine extends ContinuationImpl {
    public float startValue;
    public float endValue;
    public int state;
    public Object value;

    public AnimationSpec animation;
    public AnimationProgress progress;

    public FloatAnimationStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        int i = this.state | Integer.MIN_VALUE;
        this.state = i;
        return AnimationRunner.runAnimation(null, 0.0f, 0.0f, null, null, null, this);
    }
}
