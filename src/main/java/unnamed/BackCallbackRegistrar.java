/*
 * Registers a platform back callback with an OnBackInvokedDispatcher when enabled and unregisters
 * it when disabled or when c() is called. An isRegistered flag keeps the dispatcher from seeing a
 * second register or an extra unregister. The callback object is built once in the constructor, so
 * the same instance is always both registered and unregistered.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistrar extends kc1 {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public boolean isRegistered;
    public final int priority;

    public BackCallbackRegistrar(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // On API level 33 exactly, the callback is a method reference to a(). On other levels it
        // is a ye1 wrapping this registrar.
        this.callback = Build.VERSION.SDK_INT == 33 ? this::a : new ye1(this);
    }

    @Override
    public final void b(boolean enabled) {
        updateRegistration(enabled);
    }

    @Override
    public final void c() {
        updateRegistration(false);
    }

    /**
     * Idempotent. Enabling twice registers once, and disabling when not registered does nothing.
     * The priority given to the constructor is used for every registration.
     */
    public final void updateRegistration(boolean enabled) {
        if (enabled) {
            if (this.isRegistered) {
                return;
            }
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.isRegistered = true;
            return;
        }
        if (this.isRegistered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.isRegistered = false;
        }
    }
}
