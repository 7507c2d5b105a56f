/*
 * Installs and dispatches window-inset listeners kept in view tags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.evtelio.completelinuxinstaller.R;

public abstract class InsetsListenerUtil {
    public static void dispatchWindowInsets(WindowInsets insets, View view) {
        // Does nothing when no listener is stored under the animation-callback tag.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) listener.onApplyWindowInsets(view, insets);
    }
    public static void setWindowInsetsListener(View view, ve1 listener) {
        ro2 compatLis2 = null;
        if (listener != null) compatLis2 = new ro2(view, listener);
        // Below API 30 the wrapper is also stored under its own tag. When listener is null, that
        // tag is set to null.
        if (Build.VERSION.SDK_INT < 30) view.setTag(R.id.tag_on_apply_window_listener, compatLis2);
        // When the compat-dispatch tag is set, the view's listener is left alone. Otherwise a null
        // listener reinstalls the one from the animation-callback tag.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) return;
        if (compatLis2 != null) view.setOnApplyWindowInsetsListener(compatLis2);
        else view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }
}
