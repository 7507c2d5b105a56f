package unnamed

/** Install state of one package row; the ordinal order is the one the package cards switch on. */
enum class InstallState {
    NOT_INSTALLED,
    INSTALLING,
    UNINSTALLING,
    INSTALLED,
    FAILED
}

/** Software categories, in the order the category tabs show them. */
enum class Category(val label: String) {
    DESKTOP_GUI("Desktop & GUI"),
    DEVELOPMENT("Development"),
    NETWORKING("Networking"),
    WEB_SERVER("Web & Databases"),
    CREATIVE("Creative"),
    PRODUCTIVITY("Productivity"),
    UTILITIES("Utilities")
}

/**
 * One row of a container's software list: what the package is, the commands that install,
 * remove and launch it, the paths that show it is present, and its install state with the status
 * line and log of the last task.
 */
data class PackageConfig(
    val id: String,
    val name: String,
    val category: Category,
    val description: String,
    val icon: String = "Apps",
    val installCommand: String? = null,
    val uninstallCommand: String? = null,
    val launchCommand: String? = null,
    val checkPaths: List<String> = emptyList(),
    val notes: String? = null,
    val isBeta: Boolean = false,
    val installState: InstallState = InstallState.NOT_INSTALLED,
    val requiredVersion: Int = 1,
    val available: Boolean = true,
    val updateAvailable: Boolean = false,
    val statusMessage: String? = null,
    val activeCommand: String? = null,
    val installLog: String = ""
)
