/*
 * Holds an original string and its replacement text, plus a flag for which of the two is shown and
 * an optional layout cache. equals and hashCode cover all four fields, while toString prints only
 * the cache and the flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String original;
    /**
     * Mutable, unlike original, so the replacement can change after construction.
     */
    public String substitution;
    public boolean isShowingSubstitution;
    /**
     * Starts null; hashCode adds 0 for it in that case.
     */
    public TextLayoutCache layoutCache;

    public TextSubstitution(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextSubstitution)) return false;
        TextSubstitution other = (TextSubstitution) o;

        // Compares field by field in the same order that hashCode mixes them.
        if (!ProfileUtils.equalsNullSafe(this.original, other.original)) return false;
        if (!ProfileUtils.equalsNullSafe(this.substitution, other.substitution)) return false;
        if (this.isShowingSubstitution != other.isShowingSubstitution) return false;
        if (!ProfileUtils.equalsNullSafe(this.layoutCache, other.layoutCache)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashStrings.mixBoolean(HashMixer.mixString(this.original.hashCode() * 31, 31, this.substitution), 31, this.isShowingSubstitution);
        TextLayoutCache layoutCache = this.layoutCache;
        return result + (layoutCache != null ? layoutCache.hashCode() : 0);
    }

    @Override
    public final String toString() {
        TextLayoutCache layoutCache = this.layoutCache;
        boolean isShowingSubstitution = this.isShowingSubstitution;
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution=" + isShowingSubstitution + ")";
    }
}
