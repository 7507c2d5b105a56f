/*
 * Mutable holder for one i41 reference, null until assigned.
 */
package unnamed;

public final class ExtraInfo {
    public i41 owner;
}
