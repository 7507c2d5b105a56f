/*
 * Three constants for before, on and after, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum AnchorPosition {
    BEFORE,
    ON,
    AFTER
}
