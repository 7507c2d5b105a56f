/*
 * Immutable copy of a back gesture event's touch position, progress, swipe edge and frame time,
 * taken from a BackEventInput; toString prints it under the BackEventCompat name.
 */
package unnamed;

public final class BackEventData {
    public final float progress;
    public final long frameTimeMillis;
    public final float touchX;
    public final float touchY;
    public final int swipeEdge;

    public BackEventData(BackEventInput backEventInput) {
        this.touchX = backEventInput.touchX;
        this.touchY = backEventInput.touchY;
        this.progress = backEventInput.progress;
        this.swipeEdge = backEventInput.swipeEdge;
        this.frameTimeMillis = backEventInput.frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
