/*
 * Base for strategies that apply status-bar and navigation-bar colors to a window; prepareWindow
 * is an optional hook that does nothing by default.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class WindowTransition {
    public abstract void applyTransition(SystemBarColors statusBarColors, SystemBarColors navigationBarColors, Window window, View view, boolean statusBarFlag, boolean navigationBarFlag);

    public void prepareWindow(Window window) {
    }
}
