/*
 * Value record for a run of text from start to end with a right-to-left flag. It provides
 * field-wise equality and hashing and a descriptive toString.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun other = (BidiRun) obj;
        return this.start == other.start && this.end == other.end && this.isRtl == other.isRtl;
    }

    public final int hashCode() {
        // Passes start's hash times 31 to HashUtils.combine together with end, then adds the hash
        // of isRtl. All three compared fields feed the result.
        return Boolean.hashCode(this.isRtl) + HashUtils.combine(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    public final String toString() {
        return HashStrings.concat("BidiRun(start=", this.start, ", end=", this.end, ", isRtl=").append(this.isRtl).append(")").toString();
    }
}
