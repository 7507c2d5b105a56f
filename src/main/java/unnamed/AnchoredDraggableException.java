/*
 * Throwable for an anchored draggable state that was not set up correctly. Its message is built
 * once in the constructor from the four given values and returned by getMessage.
 */
package unnamed;

public final class AnchoredDraggableException extends Throwable {
    public final String message;

    public AnchoredDraggableException(boolean isLookingAhead, boolean didLookahead, AnchorMap anchors, Object targetValue) {
        this.message = "AnchoredDraggableState was not initialized correctly. isLookingAhead=" + isLookingAhead + ",didLookahead=" + didLookahead + ",anchors=" + anchors + ",targetValue=" + targetValue;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
