/*
 * Static wrappers, each making one platform call, for handlers, text classification, display
 * cutouts, icons and notification actions. Icon values arrive typed as Object and are cast inside,
 * while cutouts and builders are passed directly. Each method returns the platform result
 * unchanged.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.List;

public abstract class ApiCompat {
    /**
     * Messages posted to the returned handler are asynchronous, so synchronization barriers on
     * that looper do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Maps ordinal 0 of the widget type to the "edittext" widget type and ordinal 1 to "textview",
     * tagged with this app's package name. Any other ordinal reaches Checks.unreachable.
     */
    public static TextClassifier createTextClassificationSession(Context context, TextWidgetType widgetType) {
        TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
        int ordinal = widgetType.ordinal();
        String str;
        if (ordinal == 0) {
            str = "edittext";
        } else if (ordinal != 1) {
            Checks.unreachable();
            return null;
        } else {
            str = "textview";
        }
        String packageName = context.getPackageName();
        return textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, str).build());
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
