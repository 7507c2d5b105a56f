/*
 * Abstract base combining uq2, built with 0, with Runnable, ve1 and View attach-state listener
 * roles.
 */
package unnamed;

import android.view.View;

public abstract class AttachStateRunnable extends uq2 implements Runnable, ve1, View.OnAttachStateChangeListener {

    protected AttachStateRunnable() {
        super(0);
    }
}
