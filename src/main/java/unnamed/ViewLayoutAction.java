/*
 * Runs one of four deferred jobs for a HostView, chosen by the byte kind. The jobs are: re-laying
 * out child views that requested layout, registering the view for system-property change
 * callbacks, reading its visible flag, or reacting to the last motion event before running the
 * pending update. All branches work on state held by the HostView, including static fields shared
 * by every instance. All return Unit except the visibility branch, which returns a Boolean.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class ViewLayoutAction implements Task {
    public final byte kind;
    public final HostView view;

    public ViewLayoutAction(HostView hostView, byte b) {
        this.kind = b;
        this.view = hostView;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                ViewGroup viewGroup = this.view.contentGroup;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        View child;
                        if (childAt instanceof AnimatorHost) {
                            child = (AnimatorHost) childAt;
                        } else {
                            child = null;
                        }
                        // Children are laid out again at their current bounds, so a pending
                        // request is served without moving or resizing them; views that are not
                        // AnimatorHost are skipped.
                        if (child != null && child.isLayoutRequested()) {
                            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // On API 28 and below, or while the view is detached, nothing is registered.
                if (Build.VERSION.SDK_INT <= 28 || !this.view.isAttachedToWindow()) {
                    return Unit.INSTANCE;
                }
                // The reflective hook is attempted once per process: changeCallback is assigned
                // before the attempt, so later calls go straight to the registry even if
                // reflection failed.
                if (HostView.changeCallback == null) {
                    HostView.changeCallback = new PropertyChangeCallback((byte) 0);
                    // The prior VM policy is saved and restored after the catch, so it comes back
                    // whether or not reflection throws.
                    StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                    try {
                        if (HostView.systemPropertiesClass == null) {
                            HostView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        }
                        if (HostView.addCallbackMethod == null) {
                            // Reflective access to the hidden API would otherwise trip StrictMode.
                            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                            Class cls = HostView.systemPropertiesClass;
                            HostView.addCallbackMethod = cls != null ? cls.getDeclaredMethod("addChangeCallback", Runnable.class) : null;
                        }
                        Method method = HostView.addCallbackMethod;
                        if (method != null) {
                            method.invoke(null, HostView.changeCallback);
                        }
                    } catch (Throwable ignored) {
                    }
                    StrictMode.setVmPolicy(vmPolicy);
                }
                ViewRegistry viewRegistry = HostView.callbackRegistry;
                HostView hostView = this.view;
                // The registry is shared by all HostViews, so the membership check and add run
                // under its lock, and a view already present is not added twice.
                synchronized (viewRegistry) {
                    if (!viewRegistry.contains(hostView)) {
                        viewRegistry.add(hostView);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object value = this.view.visibleState.getValue();
                // Null is rejected before the cast; a non-Boolean value makes the cast throw.
                value.getClass();
                return (Boolean) value;
            }
            default: {
                MotionEvent motionEvent = this.view.lastMotionEvent;
                if (motionEvent != null) {
                    boolean hoverOrSwipe;
                    // Counts as hover or swipe for actions 9, 7 and 8, or for action 2 when the
                    // classification is 3 on API 34 and later.
                    if ((motionEvent.getActionMasked() == 2 && Build.VERSION.SDK_INT >= 34 && motionEvent.getClassification() == 3) || ListFactory.asList(new Integer[]{9, 7, 8}).contains(Integer.valueOf(motionEvent.getActionMasked()))) {
                        hoverOrSwipe = true;
                    } else {
                        hoverOrSwipe = false;
                    }
                    // lastMotionEvent is read again for the button check; all buttons must be up
                    // for the touch time to be refreshed.
                    MotionEvent latest = this.view.lastMotionEvent;
                    boolean noButtons;
                    if (latest != null && latest.getButtonState() == 0) {
                        noButtons = true;
                    } else {
                        noButtons = false;
                    }
                    if (hoverOrSwipe && noButtons) {
                        // The uptime stamp and the posted runnable happen only for button-free
                        // events that passed the check above.
                        this.view.lastTouchTime = SystemClock.uptimeMillis();
                        this.view.post(this.view.pendingRunnable);
                    }
                }
                // pendingUpdate runs on every call, including when no motion event has been
                // recorded.
                this.view.pendingUpdate.run();
                return Unit.INSTANCE;
            }
        }
    }
}
