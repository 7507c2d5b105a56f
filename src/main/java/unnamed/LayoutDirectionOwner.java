/*
 * Exposes a layout direction; isMirrored defaults to false unless overridden.
 */
package unnamed;

public interface LayoutDirectionOwner extends LayoutDirectionRequester {
    default boolean isMirrored() {
        return false;
    }

    LayoutDir getLayoutDirection();
}
