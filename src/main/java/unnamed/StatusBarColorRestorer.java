/*
 * Effect body that swaps in a status bar color and icon appearance and returns a handle holding
 * what it replaced. It reads the window's current color and the controller's light-status-bar flag
 * before writing anything, then sets the new color and applies darkIcons. Each half is skipped
 * when its window or appearance is null, and the matching previous value then stays null in the
 * handle.
 */
package unnamed;

import android.view.Window;

public final class StatusBarColorRestorer implements Converter {
    public final Window window;
    public final StatusBarAppearance colorHolder;
    public final long statusBarColor;
    public final boolean darkIcons;

    public StatusBarColorRestorer(Window window, StatusBarAppearance colorHolder, long statusBarColor, boolean darkIcons) {
        super();
        this.window = window;
        this.colorHolder = colorHolder;
        this.statusBarColor = statusBarColor;
        this.darkIcons = darkIcons;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        ((EffectScope) $this$DisposableEffect).getClass();
        Window window = this.window;
        Boolean previousLight = null;
        Integer previousColor = window != null ? Integer.valueOf(window.getStatusBarColor()) : null;
        StatusBarAppearance appearance = this.colorHolder;
        if (appearance != null) {
            previousLight = appearance.controller.isLightStatusBar();
        }
        if (window != null) {
            window.setStatusBarColor(UiHelpers.toArgb(this.statusBarColor));
        }
        if (appearance != null) {
            appearance.apply(this.darkIcons);
        }
        return new StatusBarRestoreHandle(window, previousColor, appearance, previousLight);
    }
}
