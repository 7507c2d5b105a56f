/*
 * Maps LifecycleEvent ordinals to the case numbers 1 to 4 for start, stop, resume and pause,
 * building the table once in a static initializer.
 */
package unnamed;

public abstract class LifecycleEvents {
    // Maps each lifecycle event's ordinal to its switch case.
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // The array is sized from values().length, so unlisted events keep 0. Each assignment
        // tolerates a NoSuchFieldError if a constant is absent at run time, which leaves that slot
        // at 0.
        int[] ordinals = new int[LifecycleEvent.values().length];
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }
}
