/*
 * Supplies pointer-input handling for several surfaces, with the branch fixed by whichever
 * constructor ran. Each constructor stores a kind from 0 to 3 and fills the shared Object fields
 * with different types, and invoke casts them back according to that kind. Every branch hands its
 * states to a suspending helper. It returns the coroutine-suspended marker when that helper
 * suspends and jm2.a otherwise. The static scaleWidth and scaleHeight convert a coordinate
 * measured against a packed size in a state into the logical size of an X11SurfaceView.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.evtelio.completelinuxinstaller.x11.X11SurfaceView;

public final class SurfaceSizeHandler implements PointerInputEventHandler {
    /**
     * Set only by the constructors and read by invoke to choose its branch; the value 3 lands in
     * the default branch.
     */
    public final byte kind;
    public final MutableState2 scaleState;
    public final MutableState2 sizeState;
    /**
     * Declared as Object because each constructor stores a different type here and in view. The
     * casts in invoke are only valid for the constructor that set the matching kind.
     */
    public final Object surface;
    public final Object view;

    public SurfaceSizeHandler(ValueSource surface, MutableState2 sizeState, EventChannel view, MutableState2 scaleState) {
        this.kind = 3;
        this.surface = surface;
        this.sizeState = sizeState;
        this.view = view;
        this.scaleState = scaleState;
    }

    /**
     * Rescales f from the width stored in the state's ConfigInput to the view's logical width,
     * clamping both to at least 1 so there is never a division by zero or a scale to nothing. For
     * example, a logical width of 1920, a stored width of 960 and f = 100 give 100 / 960 * 1920 =
     * 200.
     */
    public static final float scaleWidth(X11SurfaceView x11SurfaceView, MutableState2 mutableState2, float f) {
        float f2;
        float logicalWidth = x11SurfaceView.getLogicalWidth();
        if (logicalWidth < 1.0f) {
            f2 = 1.0f;
        } else {
            f2 = logicalWidth;
        }
        // The upper 32 bits of the packed size hold the width.
        float f3 = (int) (((ConfigInput) mutableState2.getValue()).a >> 32);
        // A stored width below 1 is treated as 1, so f is then scaled by the logical width alone.
        if (f3 >= 1.0f) {
            return (f / f3) * f2;
        }
        return (f / 1.0f) * f2;
    }

    /**
     * The suspended marker is passed straight back so the caller can resume later; a helper that
     * completes makes the result jm2.a.
     */
    @Override
    public final Object invoke(ContainerRef containerRef, my continuation) {
        Object obj = jm2.a;
        MutableState2 mutableState2 = this.scaleState;
        uz coroutineSingletons = uz.COROUTINE_SUSPENDED;
        MutableState2 sizeState = this.sizeState;
        int i = this.kind;
        Object surface = this.surface;
        switch (i) {
            case 0:
                MutableState2 surfaceState = (MutableState2) surface;
                // Kind 0 gives KeyIcons.p the size and scale states, two u60 callbacks over the
                // surface state, and a ScreenLambda over the size and view states.
                Object dragResult = KeyIcons.p(containerRef, new xw(sizeState, mutableState2, (byte) 4), new u60(surfaceState, (byte) 3), new u60(surfaceState, (byte) 4), new ScreenLambda(sizeState, (MutableState2) this.view, (byte) 29), continuation);
                if (dragResult == coroutineSingletons) {
                    return dragResult;
                }
                return obj;
            case 1:
                ContainerRef containerRef2 = containerRef;
                // In kind 1 the sizeState field holds the X11SurfaceView itself. While it is null
                // the branch does nothing and returns jm2.a.
                X11SurfaceView x11SurfaceView = (X11SurfaceView) sizeState.getValue();
                if (x11SurfaceView != null) {
                    View view = (View) this.view;
                    vr0 handler = new vr0(x11SurfaceView, view, (byte) 14);
                    vb1 tracker = new vb1(handler);
                    // A new BooleanHolder is made on each call and shared with the gesture lambda,
                    // so its flag never carries over from one invoke to the next.
                    BooleanHolder booleanHolder = new BooleanHolder();
                    MutableState2 mutableState23 = this.scaleState;
                    PointerGestureLambda ub = new PointerGestureLambda(tracker, booleanHolder, x11SurfaceView, mutableState23, (MutableState2) surface, null, (byte) 0);
                    // The container is cast to ca2 to run the gesture lambda, which also carries
                    // the scale state and the surface state.
                    Object awaitResult = ((ca2) containerRef2).V0(ub, continuation);
                    if (awaitResult == coroutineSingletons) {
                        return awaitResult;
                    }
                }
                return obj;
            case 2:
                EventChannel eventChannel = (EventChannel) surface;
                // Kind 2 runs SetupCoroutine2 variant 6 over the container, the event channel, the
                // scroll controller and both states through ListFactory.A.
                Object scopeResult = ListFactory.A(new SetupCoroutine2(containerRef, eventChannel, (ScrollController) this.view, sizeState, mutableState2, null, (byte) 6), continuation);
                if (scopeResult == coroutineSingletons) {
                    return scopeResult;
                }
                return obj;
            default:
                ValueSource valueSource = (ValueSource) surface;
                // The default branch, reached by kind 3, combines the value source, the sizeState
                // and the event channel in hg2. It also passes scaleState to a new l and adds a
                // PointerState over the container before running SetupCoroutine2 variant 8.
                hg2 hg = new hg2(valueSource, sizeState, (EventChannel) this.view, null);
                l l1 = new l(mutableState2, (byte) 25);
                kv defaultValue = vb2.a;
                PointerState pointerState = new PointerState(containerRef);
                Object gestureResult = ListFactory.A(new SetupCoroutine2(containerRef, hg, l1, pointerState, null, (byte) 8), continuation);
                // Both outcomes return obj, which by now holds either the suspended marker or
                // jm2.a.
                if (gestureResult == coroutineSingletons) {
                    obj = gestureResult;
                }
                if (obj == coroutineSingletons) {
                    return obj;
                }
                return obj;
        }
    }

    public SurfaceSizeHandler(EventChannel surface, ScrollController view, MutableState2 sizeState, MutableState2 scaleState) {
        this.kind = 2;
        this.surface = surface;
        this.view = view;
        this.sizeState = sizeState;
        this.scaleState = scaleState;
    }

    public SurfaceSizeHandler(MutableState2 sizeState, MutableState2 scaleState, MutableState2 surface, MutableState2 view) {
        this.kind = 0;
        this.sizeState = sizeState;
        this.scaleState = scaleState;
        this.surface = surface;
        this.view = view;
    }

    public SurfaceSizeHandler(MutableState2 sizeState, View view, MutableState2 scaleState, MutableState2 surface) {
        this.kind = 1;
        this.sizeState = sizeState;
        this.view = view;
        this.scaleState = scaleState;
        this.surface = surface;
    }

    /**
     * The same conversion as scaleWidth, on the vertical axis. For example, a logical height of
     * 1080, a stored height of 540 and f = 50 give 50 / 540 * 1080 = 100.
     */
    public static final float scaleHeight(X11SurfaceView x11SurfaceView, MutableState2 mutableState2, float f) {
        float f2;
        float logicalHeight = x11SurfaceView.getLogicalHeight();
        if (logicalHeight < 1.0f) {
            f2 = 1.0f;
        } else {
            f2 = logicalHeight;
        }
        // The lower 32 bits of the packed size hold the height.
        float f3 = (int) (((ConfigInput) mutableState2.getValue()).a & 4294967295L);
        if (f3 >= 1.0f) {
            return (f / f3) * f2;
        }
        return (f / 1.0f) * f2;
    }
}
