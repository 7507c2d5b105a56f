/*
 * Sets a view's focusable mode and its default focus highlight in one call.
 */
package unnamed;

import android.view.View;

public abstract class ViewFocusUtil {
    public static final void applyFocus(View view, int focusableMode, boolean highlightEnabled) {
        view.setFocusable(focusableMode);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
