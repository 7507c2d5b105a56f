/*
 * Describes a value that changes over time up to an end time; by default isReadyAt is true for any
 * time at or after getEndTime().
 */
package unnamed;

public interface Timeline {
    long getEndTime();

    Object getCurrentValue();

    dl2 getCurrentState();

    kd getStateAt(long time);

    Object valueAt(long time);

    boolean isActive();

    default boolean isReadyAt(long time) {
        return time >= getEndTime();
    }
}
