/*
 * Describes one installable Linux distribution: identity, package manager, shells, sizes, download
 * data and checksums, and per-software command tables. The constructor swaps in defaults for
 * chosen arguments according to bits of defaultsMask. Both command lookups check the
 * distribution's own table first and fall back to PackageCatalog. The uninstall lookup then falls
 * back to LinuxPackageCommands as a last resort. Equality, hashing and the text form cover every field, so a new field must be
 * added to all three.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DistroDefinition {
    public final List candidateShells;
    public final Map checksumUrls;
    public final long colorHex;
    public final String defaultShell;
    public final String description;
    public final short downloadSizeMb;
    public final Map downloadUrls;
    public final Function4 firstLaunchScriptBuilder;
    public final short installedSizeMb;
    public final boolean isRecommended;
    public final String name;
    public final String id;
    public final PackageManager2 packageManager;
    /**
     * Keyed by Architecture, as getSha256Checksum reads it.
     */
    public final Map sha256Checksums;
    public final Map softwarePackageCommands;
    public final Map softwarePackageExpectedBinaries;
    public final Map softwarePackageLaunchCommands;
    public final Map softwarePackageUninstallCommands;
    public final Map softwarePackageVersions;
    public final String tag;
    public final String version;

    /**
     * Bits of defaultsMask pick defaults. Bit 128 replaces candidateShells with the three standard
     * bash and sh paths, and 2048 empties checksumUrls. Bits 131072, 262144, 524288 and 1048576
     * empty the uninstall, launch, expected-binary and version tables. Mask 2176 (128 + 2048)
     * gives the default shells, no checksum URLs, isRecommended true and every other map as
     * passed.
     */
    public DistroDefinition(String id, String name, String version, String tag, String description, PackageManager2 packageManager, String defaultShell, List candidateShells, int downloadSizeMb, int installedSizeMb, Map downloadUrls, Map checksumUrls, Map sha256Checksums, long colorHex, Function4 firstLaunchScriptBuilder, Map softwarePackageCommands, Map uninstallCommands, Map launchCommands, Map expectedBinaries, Map versions, int defaultsMask) {
        List shells = (defaultsMask & 128) != 0 ? Arrays.asList(new String[]{"/bin/bash", "/usr/bin/bash", "/bin/sh"}) : candidateShells;
        Map emptyMap = Collections.emptyMap();
        // getClass() throws when packageManager is null, before any field is set.
        packageManager.getClass();
        Map checksums = (defaultsMask & 2048) != 0 ? emptyMap : checksumUrls;
        // isRecommended has no argument of its own; only the defaults mask decides it
        boolean recommended = (defaultsMask & 16384) == 0;
        Map uninstall = (defaultsMask & 131072) != 0 ? emptyMap : uninstallCommands;
        Map launch = (defaultsMask & 262144) != 0 ? emptyMap : launchCommands;
        Map binaries = (defaultsMask & 524288) != 0 ? emptyMap : expectedBinaries;
        Map packageVersions = (defaultsMask & 1048576) != 0 ? emptyMap : versions;
        this.id = id;
        this.name = name;
        this.version = version;
        this.tag = tag;
        this.description = description;
        this.packageManager = packageManager;
        this.defaultShell = defaultShell;
        this.candidateShells = shells;
        // Narrowed to short, so sizes over 32767 wrap: 40000 is stored as -25536.
        this.downloadSizeMb = (short) downloadSizeMb;
        this.installedSizeMb = (short) installedSizeMb;
        this.downloadUrls = downloadUrls;
        this.checksumUrls = checksums;
        this.sha256Checksums = sha256Checksums;
        this.colorHex = colorHex;
        this.isRecommended = recommended;
        this.firstLaunchScriptBuilder = firstLaunchScriptBuilder;
        this.softwarePackageCommands = softwarePackageCommands;
        this.softwarePackageUninstallCommands = uninstall;
        this.softwarePackageLaunchCommands = launch;
        this.softwarePackageExpectedBinaries = binaries;
        this.softwarePackageVersions = packageVersions;
    }

    /**
     * Returns null when no checksum is stored for the architecture.
     */
    public final String getSha256Checksum(Architecture architecture) {
        return (String) this.sha256Checksums.get(architecture);
    }

    /**
     * The table entry for the name is called with sshPort. A missing entry or a null result falls
     * back to PackageCatalog.installCommand with this package manager and id. A null name throws at
     * getClass().
     */
    public final String getSoftwarePackageCommand(String packageId, int sshPort) {
        packageId.getClass();
        Function1 builder = (Function1) this.softwarePackageCommands.get(packageId);
        if (builder != null) {
            String command = (String) builder.invoke(sshPort);
            if (command != null) {
                return command;
            }
        }
        return PackageCatalog.installCommand(packageId, this.packageManager, this.id);
    }

    /**
     * Three tiers: the table's supplier, then PackageCatalog.uninstallCommand, then
     * LinuxPackageCommands.buildServiceCommand only when the second tier returns null.
     */
    public final String getSoftwarePackageUninstallCommand(String packageId) {
        packageId.getClass();
        Function0 supplier = (Function0) this.softwarePackageUninstallCommands.get(packageId);
        if (supplier != null) {
            String command = (String) supplier.invoke();
            if (command != null) {
                return command;
            }
        }
        String b = PackageCatalog.uninstallCommand(packageId, this.packageManager, this.id);
        if (b == null) {
            b = LinuxPackageCommands.buildServiceCommand(packageId, this.packageManager);
        }
        return b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistroDefinition)) {
            return false;
        }
        DistroDefinition distroDefinition = (DistroDefinition) obj;
        // Compares every field; packageManager is compared by reference and the other object
        // fields with equals.
        return this.id.equals(distroDefinition.id) && this.name.equals(distroDefinition.name) && this.version.equals(distroDefinition.version) && this.tag.equals(distroDefinition.tag) && this.description.equals(distroDefinition.description) && this.packageManager == distroDefinition.packageManager && this.defaultShell.equals(distroDefinition.defaultShell) && this.candidateShells.equals(distroDefinition.candidateShells) && this.downloadSizeMb == distroDefinition.downloadSizeMb && this.installedSizeMb == distroDefinition.installedSizeMb && this.downloadUrls.equals(distroDefinition.downloadUrls) && this.checksumUrls.equals(distroDefinition.checksumUrls) && this.sha256Checksums.equals(distroDefinition.sha256Checksums) && this.colorHex == distroDefinition.colorHex && this.isRecommended == distroDefinition.isRecommended && this.firstLaunchScriptBuilder.equals(distroDefinition.firstLaunchScriptBuilder) && this.softwarePackageCommands.equals(distroDefinition.softwarePackageCommands) && this.softwarePackageUninstallCommands.equals(distroDefinition.softwarePackageUninstallCommands) && this.softwarePackageLaunchCommands.equals(distroDefinition.softwarePackageLaunchCommands) && this.softwarePackageExpectedBinaries.equals(distroDefinition.softwarePackageExpectedBinaries) && this.softwarePackageVersions.equals(distroDefinition.softwarePackageVersions);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals with multiplier 31, from id through
        // softwarePackageVersions, so equal definitions hash alike; a field added to equals must
        // also be added here.
        int h = this.id.hashCode();
        h = h * 31 + this.name.hashCode();
        h = h * 31 + this.version.hashCode();
        h = h * 31 + this.tag.hashCode();
        h = h * 31 + this.description.hashCode();
        h = h * 31 + this.packageManager.hashCode();
        h = h * 31 + this.defaultShell.hashCode();
        h = h * 31 + this.candidateShells.hashCode();
        h = h * 31 + this.downloadSizeMb;
        h = h * 31 + this.installedSizeMb;
        h = h * 31 + this.downloadUrls.hashCode();
        h = h * 31 + this.checksumUrls.hashCode();
        h = h * 31 + this.sha256Checksums.hashCode();
        h = h * 31 + Long.hashCode(this.colorHex);
        h = h * 31 + Boolean.hashCode(this.isRecommended);
        h = h * 31 + this.firstLaunchScriptBuilder.hashCode();
        h = h * 31 + this.softwarePackageCommands.hashCode();
        h = h * 31 + this.softwarePackageUninstallCommands.hashCode();
        h = h * 31 + this.softwarePackageLaunchCommands.hashCode();
        h = h * 31 + this.softwarePackageExpectedBinaries.hashCode();
        return h * 31 + this.softwarePackageVersions.hashCode();
    }

    @Override
    public final String toString() {
        // Writes every field, in the same order as equals.
        StringBuilder p = new StringBuilder("DistroDefinition(id=").append(this.id).append(", name=").append(this.name).append(", version=");
        p.append(this.version).append(", tag=").append(this.tag).append(", description=");
        p.append(this.description);
        p.append(", packageManager=");
        p.append(this.packageManager);
        p.append(", defaultShell=");
        p.append(this.defaultShell);
        p.append(", candidateShells=");
        p.append(this.candidateShells);
        p.append(", downloadSizeMb=");
        p.append(this.downloadSizeMb);
        p.append(", installedSizeMb=");
        p.append(this.installedSizeMb);
        p.append(", downloadUrls=");
        p.append(this.downloadUrls);
        p.append(", checksumUrls=");
        p.append(this.checksumUrls);
        p.append(", sha256Checksums=");
        p.append(this.sha256Checksums);
        p.append(", colorHex=");
        p.append(this.colorHex);
        p.append(", isRecommended=");
        p.append(this.isRecommended);
        p.append(", firstLaunchScriptBuilder=");
        p.append(this.firstLaunchScriptBuilder);
        p.append(", softwarePackageCommands=");
        p.append(this.softwarePackageCommands);
        p.append(", softwarePackageUninstallCommands=");
        p.append(this.softwarePackageUninstallCommands);
        p.append(", softwarePackageLaunchCommands=");
        p.append(this.softwarePackageLaunchCommands);
        p.append(", softwarePackageExpectedBinaries=");
        p.append(this.softwarePackageExpectedBinaries);
        p.append(", softwarePackageVersions=");
        p.append(this.softwarePackageVersions);
        p.append(")");
        return p.toString();
    }
}
