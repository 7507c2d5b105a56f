/*
 * Resume frame for KeyIcons.resolve. Its fields hold the gesture's pointer scopes, changes,
 * counters, timing and callbacks across suspension points, so the whole pointer handling state
 * lives here between resumptions.
 */
package unnamed;

public final class GestureContinuation extends ContinuationImpl {
    public long elapsedTime;
    public byte phase;
    public float distance;
    public Object value;
    public int labelBits;
    public PointerInputScope pointerScope;
    public PointerInputChange firstChange;
    public GestureState gestureState;
    public Function2 block;
    public ActionCallback callback;
    public SlopDetector slop;
    public PointerInputChange lastChange;
    public PointerInputChange changeA;
    public ByteCounter startCounter;
    public PointerInputScope scopeA;
    public PointerInputScope scopeB;
    public ByteCounter counter;
    public Object result;
    public TouchState touchState;
    public PointerInputChange changeB;
    public PointerInputChange change;
    public boolean started;
    public long downTime;
    public long upTime;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Stores the resumed result and sets the high bit of labelBits. resolve is then re-entered
        // with null arguments and this frame, so its working values come from these fields rather
        // than from the arguments.
        this.labelBits |= 0x80000000;
        return KeyIcons.resolve(null, null, null, null, null, null, null, this);
    }

    public GestureContinuation(Continuation continuation) {
        super(continuation);
    }
}
