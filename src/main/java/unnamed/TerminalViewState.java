/*
 * A SuspendFrame subclass with mutable slots for selection, delay, layout, gesture, cursor and
 * snapshot values.
 */
package unnamed;

public final class TerminalViewState extends SuspendFrame {
    public SelectionController params;
    public long delayMillis;
    public TerminalLayout layout;
    public GestureState gestureState;
    public CursorState cursor;
    public SelectionSnapshot selection;
}
