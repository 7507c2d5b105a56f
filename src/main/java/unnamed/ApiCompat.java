/*
 * Static one-call wrappers around newer platform APIs: content capture sessions, Insets, activity
 * lifecycle registration, notification builder options and starting a foreground service. Each
 * forwards its arguments to the matching framework method, so callers can keep calls that need a
 * newer API level in one class and reach them only after their own version check. The two
 * foreground-service helpers differ only in how they pass the service type.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import java.util.List;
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

    /*
     * Static wrappers, each making one platform call, for handlers, text classification, display
     * cutouts, icons and notification actions. Icon values arrive typed as Object and are cast inside,
     * while cutouts and builders are passed directly. Each method returns the platform result
     * unchanged.
     */
    /**
     * Messages posted to the returned handler are asynchronous, so synchronization barriers on
     * that looper do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    /**
     * The argument must be an Icon, or the cast throws ClassCastException; the same holds for the
     * other icon getters.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    /**
     * Passes 0 as the semantic action. The builder is changed in place and nothing is returned.
     */
    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }
}
