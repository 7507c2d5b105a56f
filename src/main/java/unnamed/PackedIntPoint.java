/*
 * Packs two 32-bit ints into one long and does lane-wise arithmetic on it. The static methods work
 * on raw longs, while an instance wraps one long for equality, hashing and printing.
 */
package unnamed;

/**
 * Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedIntPoint {
    public final long packed;

    public PackedIntPoint(long v) {
        this.packed = v;
    }

    public static final boolean isEqual(long a, long b) {
        return a == b;
    }

    public static final long subtract(long a, long b) {
        return (((long)(((int)(a >> 32)) - ((int)(b >> 32)))) << 32) | (((long)(((int)(a & 0xFFFFFFFFL)) - ((int)(b & 0xFFFFFFFFL)))) & 0xFFFFFFFFL);
    }

    /**
     * Each lane adds as an int and wraps on its own. The low result is masked so its sign bits
     * never reach the high lane: (1, 2) plus (3, -1) gives (4, 1).
     */
    public static final long add(long a, long b) {
        return (((long)(((int)(b >> 32)) + ((int)(a >> 32)))) << 32) | (((long)(((int)(b & 0xFFFFFFFFL)) + ((int)(a & 0xFFFFFFFFL)))) & 0xFFFFFFFFL);
    }

    public static String format(long packed) {
        return HashStrings.joinWithInts("(", (int)(packed >> 32), ", ", (int)(packed & 0xFFFFFFFFL), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PackedIntPoint && this.packed == ((PackedIntPoint) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return format(packed);
    }
}
