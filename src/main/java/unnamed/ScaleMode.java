/*
 * Three size choices, in ordinal order COMPACT, MEDIUM, then EXPANDED.
 */
package unnamed;

public enum ScaleMode {
    COMPACT,
    MEDIUM,
    EXPANDED;

    ScaleMode() {
    }

    /** Compact windows show the bottom bar; medium and expanded ones the navigation rail. */
    public boolean isCompact() {
        return this == COMPACT;
    }

    public boolean isMediumOrExpanded() {
        return this != COMPACT;
    }
}
