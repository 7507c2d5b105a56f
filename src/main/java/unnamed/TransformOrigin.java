/*
 * Wraps a single packed long as a value object, so that comparison, hashing and text all depend on
 * that long alone.
 */
package unnamed;

public final class TransformOrigin {
    public final long packedValue;

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    /**
     * Equality for unwrapped packed values, matching what equals gives for two wrapped ones.
     */
    public static final boolean a(long j, long j2) {
        if (j == j2) {
            return true;
        }
        return false;
    }

    /**
     * toString also uses this, so the wrapped and unwrapped forms print the same text.
     */
    public static String b(long j) {
        return "TransformOrigin(packedValue=" + j + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformOrigin) {
            if (this.packedValue == ((TransformOrigin) obj).packedValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return b(this.packedValue);
    }
}
