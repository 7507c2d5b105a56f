/*
 * Immutable value of four longs, with a copy method that replaces selected fields and an equals
 * that compares each field through LongEquality.areEqual.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // An argument of 16L keeps the current value
    public final LongQuad copy(long first, long second, long third, long fourth) {
        // Example: copy(16L, 5L, 16L, 16L) returns a LongQuad that differs only in second, which
        // becomes 5.
        long targetFirst = first != 16L ? first : this.first;
        long targetSecond = second != 16L ? second : this.second;
        long targetThird = third != 16L ? third : this.third;
        long targetFourth = fourth != 16L ? fourth : this.fourth;

        return new LongQuad(targetFirst, targetSecond, targetThird, targetFourth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof LongQuad)) return false;
        LongQuad that = (LongQuad) other;

        if (!LongEquality.areEqual(this.first, that.first)) return false;
        if (!LongEquality.areEqual(this.second, that.second)) return false;
        if (!LongEquality.areEqual(this.third, that.third)) return false;
        if (!LongEquality.areEqual(this.fourth, that.fourth)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the first three fields in order and adds the fourth's hash last, so quads that are
        // equal under equals get equal hashes.
        int result = HashStrings.mixLong(HashStrings.mixLong(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + result;
    }
}
