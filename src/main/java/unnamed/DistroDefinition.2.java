/*
 * The rest of DistroDefinition: its two software command lookups, which fall back to
 * SoftwareCommands, the software catalog. SoftwareCommands is not in the first commit, so these
 * members stay out of the build until the catalog is written; DistroDefinition.java holds the
 * rest of the class.
 */
package unnamed;

import java.util.List;

public final class DistroDefinition {
    /**
     * The table entry for the name is called with i. A missing entry or a null result falls back
     * to SoftwareCommands.installCommand with this package manager and id. A null name throws at
     * getClass().
     */
    public final String getSoftwarePackageCommand(String str, int i) {
        str.getClass();
        ml0 builder = (ml0) this.softwarePackageCommands.get(str);
        if (builder != null) {
            String str2 = (String) builder.h(i);
            if (str2 != null) {
                return str2;
            }
        }
        List list = SoftwareCommands.entries;
        return SoftwareCommands.installCommand(str, this.packageManager, this.id);
    }

    /**
     * Three tiers: the table's supplier, then SoftwareCommands.uninstallCommand, then
     * LinuxPackageCommands.buildServiceCommand only when the second tier returns null.
     */
    public final String getSoftwarePackageUninstallCommand(String str) {
        str.getClass();
        bl0 supplier = (bl0) this.softwarePackageUninstallCommands.get(str);
        if (supplier != null) {
            String command = (String) supplier.a();
            if (command != null) {
                return command;
            }
        }
        List list = SoftwareCommands.entries;
        String str2 = this.id;
        PackageManager2 packageManager2 = this.packageManager;
        String b = SoftwareCommands.uninstallCommand(str, packageManager2, str2);
        if (b == null) {
            b = LinuxPackageCommands.buildServiceCommand(str, packageManager2);
        }
        return b;
    }
}
