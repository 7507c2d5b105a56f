/*
 * Defines one static DesktopEntry for the LXQt desktop, built once when the class is initialised.
 * It holds the session executable path, the package names for each PackageManager2, a shell
 * command that stops the session and a hint for the user, all passed to DesktopEntry's constructor
 * by position.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class DesktopPresets {

    public static final DesktopEntry LXQT_DESKTOP;

    static {
        List<String> desktopSessionExecutables = CollectionsKt.listOf("usr/bin/lxqt-session");
        // Package names differ by family: APT gets lxqt-core, while DNF, APK, PACMAN and XBPS list
        // lxqt-session and lxqt-panel separately. A PackageManager2 value not listed here has no
        // key in the map.
        Map<PackageManager2, List<String>> desktopPackagesByManager = MapsKt.mapOf(new Pair[]{new Pair(PackageManager2.APT, CollectionsKt.listOf(new String[]{"lxqt-core", "openbox", "qterminal", "pcmanfm-qt", "dbus-x11", "x11-xserver-utils", "xkb-data", "adwaita-icon-theme", "hicolor-icon-theme"})), new Pair(PackageManager2.DNF, CollectionsKt.listOf(new String[]{"lxqt-session", "lxqt-panel", "lxqt-runner", "pcmanfm-qt", "qterminal", "openbox", "dbus-x11", "xsetroot", "xkeyboard-config", "adwaita-icon-theme"})), new Pair(PackageManager2.APK, CollectionsKt.listOf(new String[]{"lxqt-session", "lxqt-panel", "pcmanfm-qt", "qterminal", "openbox", "dbus-x11", "xsetroot", "xkeyboard-config", "adwaita-icon-theme", "font-dejavu"})), new Pair(PackageManager2.PACMAN, CollectionsKt.listOf(new String[]{"lxqt-session", "lxqt-panel", "pcmanfm-qt", "qterminal", "openbox", "xorg-xsetroot", "xkeyboard-config", "adwaita-icon-theme", "ttf-dejavu"})), new Pair(PackageManager2.XBPS, CollectionsKt.listOf(new String[]{"lxqt-session", "lxqt-panel", "pcmanfm-qt", "qterminal", "openbox", "dbus-x11", "xsetroot", "xkeyboard-config", "adwaita-icon-theme", "dejavu-fonts-ttf"}))});
        // Each pkill is followed by || true, so a process that is not running still gives exit
        // status 0, and each call's stderr is discarded; the null arguments keep their positions
        // in DesktopEntry's parameter order.
        LXQT_DESKTOP = new DesktopEntry("lxqt_desktop", "LXQt Desktop", "Lightweight Qt desktop environment with PCManFM-Qt, QTerminal, and Openbox.", Category.DESKTOP_GUI, "DesktopWindows", desktopSessionExecutables, desktopPackagesByManager, null, null, "pkill -9 -x lxqt-session 2>/dev/null || true; pkill -9 -x lxqt-panel 2>/dev/null || true", null, "Select LXQt in the Desktop tab and tap Start Desktop Session.", 7552);
    }
}
