/*
 * Subscribable listener: onEvent must be implemented, and onStart defaults to doing nothing.
 */
package unnamed;

public interface EventListener extends Subscribable {
    default void onStart() {
    }

    void onEvent(DelegatingDrawScope delegatingDrawScope);
}
