/*
 * Shows and hides the on-screen keyboard for the attached view, preferring the window's
 * WindowInsetsController and falling back to the ValueWrapper behaviour when there is none. With
 * view unset, both methods go straight to the superclass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ValueWrapper {
    public View view;

    /**
     * With a controller, hides the keyboard through it and never calls super; the input method
     * manager is also used when the listener left the flag false.
     */
    @Override
    public final void hideKeyboard() {
        View view = this.view;
        WindowInsetsController insetsController;
        if (view != null) {
            insetsController = view.getWindowInsetsController();
        } else {
            insetsController = null;
        }
        if (insetsController != null) {
            // A fresh flag per call, so a result from an earlier call never carries over.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeInsetsListener listener = new ImeInsetsListener(atomicBoolean);
            insetsController.addOnControllableInsetsChangedListener(listener);
            // Fall back to the input method manager when the listener did not set the flag.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Removed before returning, so the listener only exists for this one call.
            insetsController.removeOnControllableInsetsChangedListener(listener);
            insetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    /**
     * Unlike hideKeyboard, always ends by calling super, whether or not a controller was asked to
     * show the keyboard first.
     */
    @Override
    public final void showKeyboard() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController insetsController;
        if (view != null) {
            insetsController = view.getWindowInsetsController();
        } else {
            insetsController = null;
        }
        if (insetsController != null) {
            insetsController.show(WindowInsets.Type.ime());
        }
        super.showKeyboard();
    }

    public ImeVisibilityController(Object source, byte kind) {
        super(source, kind);
    }
}
