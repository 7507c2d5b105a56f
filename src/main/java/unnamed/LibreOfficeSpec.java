/*
 * Defines one catalogue entry for the LibreOffice suite in the productivity category. It gives the
 * install path to look for and one package name for each supported package manager, plus a hint on
 * how to open the apps.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class LibreOfficeSpec {
   public static final DesktopEntry LIBREOFFICE_SUITE = new DesktopEntry(
      "libreoffice_suite",
      "LibreOffice",
      "Full desktop office suite for documents, spreadsheets, and slides",
      Category.PRODUCTIVITY,
      "Description",
      CollectionsKt.listOf("usr/bin/libreoffice"),
      MapsKt.mapOf(new Pair[]{new Pair(PackageManager2.APT, CollectionsKt.listOf("libreoffice")), new Pair(PackageManager2.DNF, CollectionsKt.listOf("libreoffice")), new Pair(PackageManager2.APK, CollectionsKt.listOf("libreoffice")), new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("libreoffice-fresh")), new Pair(PackageManager2.XBPS, CollectionsKt.listOf("libreoffice"))}),
      null,
      null,
      null,
      null,
      "Open Writer, Calc, or Impress from the XFCE Applications menu.",
      6016
   );
}
