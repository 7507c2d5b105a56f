/*
 * Wraps the Android NotificationManager system service, fetched once from the given Context when
 * the object is built.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        Object systemService = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) systemService;
    }
}
