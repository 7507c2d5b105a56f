/*
 * Colors a window's status and navigation bars and sets the light-bar appearance through a
 * controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarStyler extends WindowTransition
{
    @Override
    public void applyTransition(final SystemBarColors colors, final SystemBarColors systemBarColors, final Window window, final View view, final boolean useLightColor, final boolean flag) {
        TextUnits.setLightStatusBar(window, false);
        // useLightColor picks the status bar color, while the navigation bar always takes
        // systemBarColors.lightColor.
        window.setStatusBarColor(useLightColor ? colors.lightColor : colors.darkColor);
        window.setNavigationBarColor(systemBarColors.lightColor);
        // The controller is chosen at the thresholds 35, 30 and 26, with the legacy one below
        // that. Light bars are requested only when useLightColor is false.
        final int sdkInt = Build.VERSION.SDK_INT;
        ((sdkInt >= 35) ? new Api35BarController(window) : ((sdkInt >= 30) ? new Api30BarController(window) : ((sdkInt >= 26) ? new Api26BarController(window) : new LegacyBarController(window)))).setLightBars(!useLightColor);
    }
}
