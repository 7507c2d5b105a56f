/*
 * Defines one desktop application entry as a static constant. It gives an identifier, a name, a
 * description, the creative category, an icon name, a binary path, the same package name for each
 * of five package managers, and a hint on where to open the application.
 */
package unnamed;

public abstract class GimpPreset {
    public static final DesktopEntry gimpEntry = new DesktopEntry("gimp_editor", "GIMP", "GNU Image Manipulation Program for photo editing and graphics", Category.CREATIVE, "Palette", ListFactory.M("usr/bin/gimp"), MapFactory.P(new PackageSet(PackageManager2.APT, ListFactory.M("gimp")), new PackageSet(PackageManager2.DNF, ListFactory.M("gimp")), new PackageSet(PackageManager2.APK, ListFactory.M("gimp")), new PackageSet(PackageManager2.PACMAN, ListFactory.M("gimp")), new PackageSet(PackageManager2.XBPS, ListFactory.M("gimp"))), null, null, null, null, "Open from XFCE Applications -> Graphics -> GIMP.", 6016);
}
