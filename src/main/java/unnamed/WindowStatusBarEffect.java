/*
 * A d80 action that applies optional status-bar settings to a window: a color, and whether the
 * status-bar icons should be light, applied through ds2. Each setting is applied only when its
 * value is non-null. So the same class can change just the color, just the icon style, or both.
 */
package unnamed;

import android.view.Window;

public final class WindowStatusBarEffect implements d80 {
    public final ds2 controller;
    public final Boolean isLightStatusBars;
    public final Integer statusBarColor;
    public final Window window;

    public WindowStatusBarEffect(Window window, Integer statusBarColor, ds2 controller, Boolean isLightStatusBars) {
        this.window = window;
        this.statusBarColor = statusBarColor;
        this.controller = controller;
        this.isLightStatusBars = isLightStatusBars;
    }

    @Override
    public final void a() {
        Integer color;
        ds2 windowController;
        Window window = this.window;
        // The color is skipped if either the window or the color is null. The controller branch
        // below does not depend on the window.
        if (window != null && (color = this.statusBarColor) != null) {
            window.setStatusBarColor(color.intValue());
        }
        // Without a controller the light-icon flag is ignored, even if it is set. A null flag
        // leaves the current icon style unchanged.
        if (this.controller == null || (windowController = this.controller) == null) {
            return;
        }
        Boolean isLightStatusBars = this.isLightStatusBars;
        if (isLightStatusBars != null) {
            windowController.a(isLightStatusBars.booleanValue());
        }
    }
}
