/*
 * Defines one desktop application entry as a static constant. It gives an identifier, a name, a
 * description, the creative category, an icon name, a binary path, the same package name for each
 * of five package managers, and a hint on where to open the application.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class GimpPreset {
    public static final DesktopEntry gimpEntry = new DesktopEntry("gimp_editor", "GIMP", "GNU Image Manipulation Program for photo editing and graphics", Category.CREATIVE, "Palette", CollectionsKt.listOf("usr/bin/gimp"), MapsKt.mapOf(new Pair(PackageManager2.APT, CollectionsKt.listOf("gimp")), new Pair(PackageManager2.DNF, CollectionsKt.listOf("gimp")), new Pair(PackageManager2.APK, CollectionsKt.listOf("gimp")), new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("gimp")), new Pair(PackageManager2.XBPS, CollectionsKt.listOf("gimp"))), null, null, null, null, "Open from XFCE Applications -> Graphics -> GIMP.", 6016);
}
