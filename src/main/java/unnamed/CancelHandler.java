/*
 * Completion node run when one child of a job finishes, handing the job on to its next child or
 * completing it.
 */
package unnamed;

public final class CancelHandler extends CompletionNode {
    public final JobCore owner;
    public final FinishState node;
    public final ChildNode parent;
    public final Object token;

    public CancelHandler(JobCore jobCore, FinishState finishState, ChildNode childNode, Object obj) {
        this.owner = jobCore;
        this.node = finishState;
        this.parent = childNode;
        this.token = obj;
    }

    @Override
    public final void onComplete(Throwable th) {
        ChildNode childNode = this.parent;
        ChildNode next = JobCore.nextChild(childNode);
        JobCore jobCore = this.owner;
        FinishState finishState = this.node;
        Object obj = this.token;
        // If a later child exists and tryWaitForChild accepts it, this handler stops and waiting
        // moves to that child.
        if (next == null || !jobCore.tryWaitForChild(finishState, next, obj)) {
            // The node list is closed with marker 2 and the children are read again, so a child
            // attached before the close is still waited for instead of the job completing early.
            finishState.nodeList.closeFor(new CloseMarker(2), 2);
            ChildNode next2 = JobCore.nextChild(childNode);
            if (next2 != null && jobCore.tryWaitForChild(finishState, next2, obj)) {
                return;
            }
            // No child remains, so the final state is computed from finishState and token and
            // passed to afterCompletion.
            jobCore.afterCompletion(jobCore.finalStateOf(finishState, obj));
        }
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }
}
