/*
 * Static one-call wrappers around newer platform APIs: content capture sessions, Insets, activity
 * lifecycle registration, notification builder options and starting a foreground service. Each
 * forwards its arguments to the matching framework method, so callers can keep calls that need a
 * newer API level in one class and reach them only after their own version check. The two
 * foreground-service helpers differ only in how they pass the service type.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import com.evtelio.completelinuxinstaller.service.PRootForegroundService;

public abstract class ApiCompat {

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parent, long virtualChildId) {
        return session.newAutofillId(parent, virtualChildId);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parent, long virtualChildId) {
        return session.newVirtualViewStructure(parent, virtualChildId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
        session.notifyViewDisappeared(id);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, String text) {
        session.notifyViewTextChanged(id, text);
    }

    public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parent, long[] virtualIds) {
        session.notifyViewsDisappeared(parent, virtualIds);
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /**
     * LifecycleListener is passed to registerActivityLifecycleCallbacks, so it has to implement
     * Application.ActivityLifecycleCallbacks; callbacks cover this one activity only.
     */
    public static final void registerLifecycleListener(Activity activity, LifecycleListener lifecycleListener) {
        activity.registerActivityLifecycleCallbacks(lifecycleListener);
    }

    public static void allowSystemGeneratedContextualActions(Notification.Builder builder) {
        builder.setAllowSystemGeneratedContextualActions(true);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null removes any bubble metadata set earlier on the builder.
        builder.setBubbleMetadata(null);
    }

    public static void disableContextualAction(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    /**
     * Uses the same fixed notification id, 2026, as startForegroundWithType. A serviceType of 0 or
     * -1 is passed on as given; any other value is replaced by 0.
     */
    public static void startForegroundCompat(PRootForegroundService service, android.app.Notification notification, int serviceType) {
        if (serviceType != 0 && serviceType != -1) {
            service.startForeground(2026, notification, 0);
        } else {
            service.startForeground(2026, notification, serviceType);
        }
    }

    /**
     * A serviceType of 0 or -1 is passed on as given; any other value is ANDed with 0x40000FFF, so
     * only bits inside that mask reach startForeground, for example 0x8 stays 0x8.
     */
    public static void startForegroundWithType(PRootForegroundService service, android.app.Notification notification, int serviceType) {
        if (serviceType != 0 && serviceType != -1) {
            service.startForeground(2026, notification, serviceType & 0x40000FFF);
        } else {
            service.startForeground(2026, notification, serviceType);
        }
    }
}
