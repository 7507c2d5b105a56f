/*
 * Fixed gesture settings: 300 ms double-tap timeout, 400 ms long press, touch slop of 16 and no
 * minimum gap between taps.
 */
package unnamed;

public final class FixedDimens implements GestureConfig {
    @Override
    public final long doubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long longPressTimeoutMillis() {
        return 400L;
    }

    @Override
    public final float touchSlop() {
        return 16.0f;
    }

    @Override
    public final long doubleTapMinTimeMillis() {
        return 0L;
    }
}
