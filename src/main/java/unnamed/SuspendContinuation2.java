/*
 * Serves as a continuation for SceneScheduler.schedule: it holds the owner, a collector and a
 * label, and when q is called it stores the result and enters schedule again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ny {
    public Object result;
    public ml0 collector;
    public int label;
    public final SceneScheduler owner;

    public SuspendContinuation2(SceneScheduler owner, ny continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets the top bit of label, keeps the lower bits, and then calls schedule with null, 0.0f
        // and null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.schedule(null, 0.0f, null, this);
    }
}
