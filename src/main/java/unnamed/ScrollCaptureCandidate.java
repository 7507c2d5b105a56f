/*
 * Immutable holder for a scroll-capture candidate. It records the node, its depth, its viewport
 * bounds in window space and its coordinates, and it can print all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final CandidateNode node;
    public final int depth;
    public final IntBounds viewportBoundsInWindow;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(CandidateNode node, int depth, IntBounds viewportBoundsInWindow, Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    public final String toString() {
        // No equals or hashCode is defined, so two candidates with the same fields still compare
        // by identity.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
