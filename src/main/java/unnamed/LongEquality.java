/*
 * Provides areEqual, a plain == comparison of two primitive longs, used by LongQuad.equals.
 */
package unnamed;

/**
 * Compares two packed long values.
 */
public abstract class LongEquality implements Comparable {
    public static final boolean areEqual(long value1, long value2) {
        return value1 == value2;
    }
}
