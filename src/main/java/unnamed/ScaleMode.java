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
}
