/*
 * An immutable text-field value: text, a packed selection range and an optional composition range.
 * The constructor passes both ranges through FloatPacker.c with the text length, so stored ranges
 * always come from that step and not straight from the caller. The mask arguments pick which parts
 * to keep from a default or an existing value.
 */
package unnamed;

public final class zg2 {
    public final th2 c;
    public final long b;
    public final qd a;

    public zg2(qd text, long selection, th2 composition) {
        this.a = text;
        this.b = FloatPacker.c(selection, text.f.length());
        this.c = composition != null ? new th2(FloatPacker.c(composition.a, text.f.length())) : null;
    }

    /**
     * Each set mask bit keeps the old part: 1 keeps the text, 2 keeps the selection and 4 keeps
     * the composition. A clear bit takes the new argument, except that the composition is then
     * dropped to null. For example, mask 5 keeps the text and composition and takes the new
     * selection.
     */
    public static zg2 a(zg2 value, qd text, long selection, int mask) {
        qd newText = (mask & 1) != 0 ? value.a : text;
        long newSelection = (mask & 2) != 0 ? value.b : selection;
        th2 composition = (mask & 4) != 0 ? value.c : null;
        return new zg2(newText, newSelection, composition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zg2)) {
            return false;
        }
        zg2 other = (zg2) obj;
        // The selections are compared with th2.b on the packed longs. The composition and text are
        // compared null-safely.
        return th2.b(this.b, other.b) && PrefKey.equalsNullSafe(this.c, other.c) && PrefKey.equalsNullSafe(this.a, other.a);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.a.hashCode() * 31;
        int i = th2.c;
        int hashCode2 = w4.b(hashCode, 31, this.b);
        th2 composition = this.c;
        // A null composition adds 0, so values that differ only by having no composition rather
        // than one hashing to zero still collide.
        return hashCode2 + (composition != null ? Long.hashCode(composition.a) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.a + "', selection=" + th2.h(this.b) + ", composition=" + this.c + ')';
    }

    public zg2(String text, long selection, int mask) {
        // Mask bit 1 gives empty text and bit 2 gives the default th2.b selection. For example,
        // mask 3 ignores both text and selection. The composition always starts null.
        this(new qd((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? th2.b : selection, (th2) null);
    }
}
