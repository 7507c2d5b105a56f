/*
 * Defines one catalogue entry for the LibreOffice suite in the productivity category. It gives the
 * install path to look for and one package name for each supported package manager, plus a hint on
 * how to open the apps.
 */
package unnamed;

public abstract class LibreOfficeSpec {
   public static final AppDefinition LIBREOFFICE_SUITE = new AppDefinition(
      "libreoffice_suite",
      "LibreOffice",
      "Full desktop office suite for documents, spreadsheets, and slides",
      AppCategory.PRODUCTIVITY,
      "Description",
      ListFactory.listOf("usr/bin/libreoffice"),
      MapFactory.mapOf(new ManagerCommand[]{new ManagerCommand(PackageManager2.APT, ListFactory.listOf("libreoffice")), new ManagerCommand(PackageManager2.DNF, ListFactory.listOf("libreoffice")), new ManagerCommand(PackageManager2.APK, ListFactory.listOf("libreoffice")), new ManagerCommand(PackageManager2.PACMAN, ListFactory.listOf("libreoffice-fresh")), new ManagerCommand(PackageManager2.XBPS, ListFactory.listOf("libreoffice"))}),
      null,
      null,
      null,
      null,
      "Open Writer, Calc, or Impress from the XFCE Applications menu.",
      6016
   );
}
