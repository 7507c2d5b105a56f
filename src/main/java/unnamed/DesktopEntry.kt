package unnamed

/**
 * One application of the software catalog: what it is, the paths that show it is installed, its
 * package names for each package manager, and optional shell commands that replace the plain
 * package install, clean up before removal, or launch it. PackageCatalog turns each entry into a
 * PackageConfig row for a container.
 */
class DesktopEntry(
    val id: String,
    val name: String,
    val description: String,
    val category: Category,
    val icon: String,
    val checkPaths: List<String>,
    val packages: Map<PackageManager2, List<String>>,
    /** Full install scripts by package manager, used instead of installing [packages] alone. */
    val installCommands: Map<PackageManager2, String>? = null,
    /** Full removal scripts by package manager, used instead of removing [packages]. */
    val uninstallCommands: Map<PackageManager2, String>? = null,
    /** Runs before the packages are removed: stops the app's processes or deletes its wrappers. */
    val cleanupCommand: String? = null,
    val launchCommand: String? = null,
    val notes: String? = null,
    /** A GUI app that runs on software rendering inside PRoot. */
    val isBeta: Boolean = false
) {
    /**
     * The catalog files pass every argument by position, with a mask whose bits mark the
     * arguments left at their defaults. isBeta has no argument of its own: bit 0x800 decides it,
     * clear for the GUI apps (GIMP, LibreOffice, Blender).
     */
    constructor(
        id: String,
        name: String,
        description: String,
        category: Category,
        icon: String,
        checkPaths: List<String>,
        packages: Map<PackageManager2, List<String>>,
        installCommands: Map<PackageManager2, String>?,
        uninstallCommands: Map<PackageManager2, String>?,
        cleanupCommand: String?,
        launchCommand: String?,
        notes: String?,
        defaultsMask: Int
    ) : this(
        id, name, description, category, icon, checkPaths, packages, installCommands, uninstallCommands,
        cleanupCommand, launchCommand, notes, defaultsMask and 0x800 == 0
    )
}
