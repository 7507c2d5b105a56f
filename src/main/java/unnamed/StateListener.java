/*
 * A listener with empty default start, event and stop hooks; implementers supply only isActive and
 * setActive.
 */
package unnamed;

public interface StateListener {
	default void onStart(oh0 lifecycleOwner) {
	}

	default void onEvent(lr1 rectF) {
	}

	default void onStop(oh0 lifecycleOwner) {
	}

	boolean isActive();

	void setActive(boolean z);

}
