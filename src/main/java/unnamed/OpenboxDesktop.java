/*
 * Declares one static DesktopEntry describing how to install, launch and stop the Openbox desktop
 * across five Linux package managers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class OpenboxDesktop {
    public static final DesktopEntry OPENBOX_DESKTOP;

    static {
        // Each package manager lists its own package names for the same pieces, and the pacman
        // list has six entries because it omits dbus-x11. The stop command force-kills openbox and
        // tint2 by exact name. Each "|| true" keeps the command's exit status zero when no such
        // process is running.
        OPENBOX_DESKTOP = new DesktopEntry("openbox_desktop", "Openbox Window Manager", "Ultra-lightweight floating window manager with tint2 panel and xterm.", Category.DESKTOP_GUI, "DesktopWindows", CollectionsKt.listOf("usr/bin/openbox"), (Map)MapsKt.mapOf(new Pair[]{new Pair(PackageManager2.APT, (List)CollectionsKt.listOf(new String[] { "openbox", "tint2", "xterm", "dbus-x11", "x11-xserver-utils", "xkb-data", "fonts-dejavu-core" })), new Pair(PackageManager2.DNF, (List)CollectionsKt.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "dejavu-sans-fonts"})), new Pair(PackageManager2.APK, (List)CollectionsKt.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "font-dejavu"})), new Pair(PackageManager2.PACMAN, (List)CollectionsKt.listOf(new String[]{"openbox", "tint2", "xterm", "xorg-xsetroot", "xkeyboard-config", "ttf-dejavu"})), new Pair(PackageManager2.XBPS, (List)CollectionsKt.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "dejavu-fonts-ttf"})) }), null, null, "pkill -9 -x openbox 2>/dev/null || true; pkill -9 -x tint2 2>/dev/null || true", null, "Select Openbox in the Desktop tab and tap Start Desktop Session.", 7552);
    }
}
