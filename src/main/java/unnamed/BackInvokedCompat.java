/*
 * Passes an OnBackInvokedDispatcher and an int unchanged to the ze1 constructor, adding nothing.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat extends ze1 {

	public BackInvokedCompat(OnBackInvokedDispatcher onBackInvokedDispatcher, int i) {
		super(onBackInvokedDispatcher, i);
	}
}
