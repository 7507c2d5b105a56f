/*
 * Declares one static AppDefinition describing how to install, launch and stop the Openbox desktop
 * across five Linux package managers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class OpenboxDesktop {
    public static final AppDefinition OPENBOX_DESKTOP;

    static {
        // Each package manager lists its own package names for the same pieces, and the pacman
        // list has six entries because it omits dbus-x11. The stop command force-kills openbox and
        // tint2 by exact name. Each "|| true" keeps the command's exit status zero when no such
        // process is running.
        OPENBOX_DESKTOP = new AppDefinition("openbox_desktop", "Openbox Window Manager", "Ultra-lightweight floating window manager with tint2 panel and xterm.", AppCategory.DESKTOP_GUI, "DesktopWindows", ListFactory.singletonList("usr/bin/openbox"), (Map)MapFactory.mapOf(new PackageSet[]{new PackageSet(PackageManager2.APT, (List)ListFactory.listOf(new String[] { "openbox", "tint2", "xterm", "dbus-x11", "x11-xserver-utils", "xkb-data", "fonts-dejavu-core" })), new PackageSet(PackageManager2.DNF, (List)ListFactory.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "dejavu-sans-fonts"})), new PackageSet(PackageManager2.APK, (List)ListFactory.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "font-dejavu"})), new PackageSet(PackageManager2.PACMAN, (List)ListFactory.listOf(new String[]{"openbox", "tint2", "xterm", "xorg-xsetroot", "xkeyboard-config", "ttf-dejavu"})), new PackageSet(PackageManager2.XBPS, (List)ListFactory.listOf(new String[]{"openbox", "tint2", "xterm", "dbus-x11", "xsetroot", "xkeyboard-config", "dejavu-fonts-ttf"})) }), null, null, "pkill -9 -x openbox 2>/dev/null || true; pkill -9 -x tint2 2>/dev/null || true", null, "Select Openbox in the Desktop tab and tap Start Desktop Session.", 7552);
    }
}
