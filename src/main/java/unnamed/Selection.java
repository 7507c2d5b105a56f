/*
 * Immutable value holding a selection's start and end positions plus a crossed-handles flag, with
 * a masked copy helper and field-based equality, hashing and text form.
 */
package unnamed;

public final class Selection {
    public final Position start;
    public final Position end;
    public final boolean handlesCrossed;

    public Selection(Position start, Position end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Each mask bit keeps the old field instead of the argument: 1 keeps start, 2 keeps end, 4
     * keeps handlesCrossed. For example, mask 5 keeps start and the flag but takes the new end.
     */
    public static Selection copy(Selection selection, Position start, Position end, boolean handlesCrossed, int mask) {
        return new Selection(
                (mask & 1) != 0
                        ? selection.start
                        : start,
                (mask & 2) != 0
                        ? selection.end
                        : end,
                (mask & 4) != 0
                        ? selection.handlesCrossed
                        : handlesCrossed
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Selection)) {
            return false;
        }
        Selection other = (Selection) o;
        return ProfileUtils.equalsNullSafe(start, other.start)
                && ProfileUtils.equalsNullSafe(end, other.end)
                && handlesCrossed == other.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines as (start*31 + end)*31 + the flag's hash, using the same three fields that
        // equals compares.
        return Boolean.hashCode(handlesCrossed)
                + ((end.hashCode() + (start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }
}
