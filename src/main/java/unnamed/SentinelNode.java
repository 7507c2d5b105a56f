/*
 * A root node whose done state is computed once, when it is constructed, by walking the chain of
 * dependency entries that starts from its own state.
 */
package unnamed;

public class SentinelNode extends NodeBase {
    public final boolean ended;

    public SentinelNode(CancellableJob delegate) {
        super(true);
        attachJob(delegate);

        // The state field is read volatilely through Unsafe. Only a DependencyEntry head starts
        // the walk; any other head leaves ended false.
        Parent head = (Parent) UnsafeAccess.UNSAFE.getObjectVolatile(this, NodeBase.stateOffset);
        DependencyEntry e;
        e = head instanceof DependencyEntry ? (DependencyEntry) head : null;
        boolean end = false;
        if (e != null) {
            // Follow the chain of parents until one is done; a break in the chain means false.
            end = true;
            NodeBase p = e.nextNode();
            while (!p.isDone()) {
                Parent head2 = (Parent) UnsafeAccess.UNSAFE.getObjectVolatile(p, NodeBase.stateOffset);
                e = head2 instanceof DependencyEntry ? (DependencyEntry) head2 : null;
                if (e == null) {
                    end = false;
                    break;
                }
                p = e.nextNode();
            }
        }
        this.ended = end;
    }

    @Override
    public final boolean isDone() {
        // Fixed at construction, so later changes along the chain are not reflected here.
        return this.ended;
    }

    @Override
    public final boolean isRoot() {
        return true;
    }
}
