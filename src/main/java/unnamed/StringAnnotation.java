/*
 * Wraps one string as an md value whose equality, hash code and text form all come from that
 * string.
 */
package unnamed;

public final class StringAnnotation implements md {
    public final String value;

    @Override
    public final boolean equals(Object obj) {
        // Only another StringAnnotation with an equal string matches; other md types never do.
        if (obj instanceof StringAnnotation) {
            StringAnnotation stringAnnotation = (StringAnnotation) obj;
            if (this.value.equals(stringAnnotation.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashStrings.j("StringAnnotation(value=", this.value, ")");
    }

    public StringAnnotation(String str) {
        this.value = str;
    }
}
