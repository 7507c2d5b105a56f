/*
 * The members of ApiCompat that take library-internal types (an activity lifecycle listener and a
 * text widget type with its unreachable-branch check). They stay out of the build with the
 * library copies; the rest of ApiCompat is compiled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

public abstract class ApiCompatLibraryInternals {

    /**
     * LifecycleListener is passed to registerActivityLifecycleCallbacks, so it has to implement
     * Application.ActivityLifecycleCallbacks; callbacks cover this one activity only.
     */
    public static final void registerLifecycleListener(Activity activity, LifecycleListener lifecycleListener) {
        activity.registerActivityLifecycleCallbacks(lifecycleListener);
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
}
