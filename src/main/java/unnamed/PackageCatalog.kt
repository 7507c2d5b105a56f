/*
 * The software catalog: the built-in services (desktop, SSH, web server, code-server, web
 * terminal, docker tools, dev kits), whose install scripts live in each DistroDefinition's tables,
 * and the catalog applications (DesktopEntry), whose commands are built here from their package
 * names for each package manager. It turns both into PackageConfig rows for a container, finds
 * installed files inside a rootfs, and runs a row's install or removal inside the container under
 * proot.
 */
package unnamed

import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Locale

object PackageCatalog {

    /** The catalog applications, after the services in every list of rows. */
    @JvmField
    val entries: List<DesktopEntry> = listOf(
        DesktopPresets.LXQT_DESKTOP,
        OpenboxDesktop.OPENBOX_DESKTOP,
        GoToolchainDefinition.toolchain,
        RustTool.rustTool,
        ShellDefinitions.DEFINITION,
        Iperf3Tool.iperf3Tool,
        MariaDbDefinition.definition,
        GimpPreset.gimpEntry,
        BlenderApp.definition,
        FfmpegTool.FFMPEG,
        LibreOfficeSpec.LIBREOFFICE_SUITE
    )

    /**
     * The services every distribution table may script, by the ids the tables use. Their install
     * scripts take the SSH port; sshd is started on it, the web server and code-server listen on
     * 8080 and the web terminal on 7681.
     */
    private fun services(sshPort: Int): List<DesktopEntry> = listOf(
        DesktopEntry(
            "xfce_desktop", "XFCE Desktop", "Lightweight graphical desktop over TigerVNC.", Category.DESKTOP_GUI,
            "DesktopWindows", listOf("usr/bin/startxfce4", "usr/bin/vncserver"), emptyMap(),
            launchCommand = "vncserver :1", notes = "Connect a VNC viewer to 127.0.0.1:5901.", isBeta = true
        ),
        DesktopEntry(
            "openssh_server", "OpenSSH Server", "Secure remote shell and SFTP server.", Category.NETWORKING,
            "Security", listOf("usr/sbin/sshd"), emptyMap(),
            // sshd needs its privilege-separation directory before it starts.
            launchCommand = "mkdir -p /run/sshd && /usr/sbin/sshd -p $sshPort",
            notes = "Connect with 'ssh -p $sshPort root@127.0.0.1'."
        ),
        DesktopEntry(
            "nginx_web", "NGINX Web Server", "High-performance web server with SQLite, serving port 8080.",
            Category.WEB_SERVER, "Language", listOf("usr/sbin/nginx"), emptyMap(),
            // By its path: the container's user, whose terminal starts it, has no sbin on PATH.
            launchCommand = "/usr/sbin/nginx", notes = "Open http://127.0.0.1:8080 in a browser."
        ),
        DesktopEntry(
            "code_server", "VS Code Server", "Visual Studio Code in the browser.", Category.DEVELOPMENT,
            "Code", listOf("usr/bin/code-server", "usr/local/bin/code-server"), emptyMap(),
            launchCommand = "code-server", notes = "Open http://127.0.0.1:8080 in a browser."
        ),
        DesktopEntry(
            "web_terminal", "Web Terminal", "This container's shell in the browser through ttyd.",
            Category.NETWORKING, "Terminal", listOf("usr/bin/ttyd", "usr/local/bin/ttyd"), emptyMap(),
            // The tab user's login shell: ttyd's "login" asks for a password only root can check.
            launchCommand = "ttyd -W \"\$SHELL\" -l", notes = "Open http://127.0.0.1:7681 in a browser."
        ),
        DesktopEntry(
            "docker_tools", "Docker Tools", "Run container images without a daemon through udocker.",
            Category.DEVELOPMENT, "Storage", listOf("usr/local/bin/docker"), emptyMap(),
            notes = "Run 'docker run -it ubuntu' to start an image with udocker."
        ),
        DesktopEntry(
            "python_dev", "Python Development", "Python 3 with pip, venv, Git, build tools and Neovim.",
            Category.DEVELOPMENT, "Code", listOf("usr/bin/python3", "usr/bin/git", "usr/bin/gcc", "usr/bin/nvim"),
            emptyMap(), notes = "Run 'python3 -m venv .venv' to start a project."
        ),
        DesktopEntry(
            "node_dev", "Node.js Development", "Node.js with npm, Yarn, Git, build tools and Neovim.",
            Category.DEVELOPMENT, "Code", listOf("usr/bin/node", "usr/bin/npm", "usr/bin/git"), emptyMap(),
            notes = "Run 'npm init' in your project directory."
        ),
        DesktopEntry(
            "android_dev", "Android Development", "JDK, Android platform tools (adb, fastboot) and Gradle.",
            Category.DEVELOPMENT, "Code", listOf("usr/bin/java", "usr/bin/adb"), emptyMap(),
            notes = "Run 'adb devices' or 'gradle build' in your project directory."
        )
    )

    /** The rows of a container of the default distribution. */
    @JvmStatic
    fun defaultPackages(sshPort: Int): List<PackageConfig> =
        rows(LinuxPackageCommands.defaultDistro, LinuxPackageCommands.defaultDistro.packageManager, sshPort)

    /** The rows of one container: its distribution's scripts and its own package manager. */
    @JvmStatic
    fun packagesFor(container: ContainerInstance, sshPort: Int): List<PackageConfig> =
        rows(LinuxPackageCommands.findDistro(container.distroId), container.packageManager, sshPort)

    /**
     * The distribution's tables serve only its own package manager; a container whose
     * distribution is not in the list gets the catalog's commands for its manager alone.
     */
    private fun rows(definition: DistroDefinition, packageManager: PackageManager2, sshPort: Int): List<PackageConfig> {
        val own = definition.packageManager == packageManager
        return (services(sshPort) + entries).map { entry ->
            val id = entry.id
            val install = if (own) definition.getSoftwarePackageCommand(id, sshPort) else installCommand(id, packageManager, definition.id)
            val uninstall = if (own) definition.getSoftwarePackageUninstallCommand(id)
            else uninstallCommand(id, packageManager, definition.id) ?: LinuxPackageCommands.buildServiceCommand(id, packageManager)
            @Suppress("UNCHECKED_CAST")
            val launch = if (own) (definition.softwarePackageLaunchCommands[id] as ((Int) -> String?)?)?.invoke(sshPort) else null
            @Suppress("UNCHECKED_CAST")
            PackageConfig(
                id = id,
                name = entry.name,
                category = entry.category,
                description = entry.description,
                icon = entry.icon,
                installCommand = install,
                uninstallCommand = uninstall,
                launchCommand = launch ?: entry.launchCommand,
                checkPaths = (if (own) definition.softwarePackageExpectedBinaries[id] as List<String>? else null) ?: entry.checkPaths,
                notes = entry.notes,
                isBeta = entry.isBeta,
                requiredVersion = (if (own) definition.softwarePackageVersions[id] as Int? else null) ?: 1,
                available = install != null
            )
        }
    }

    /**
     * The catalog application's install command for the package manager: its own script, else its
     * packages installed without prompts. Null for an id the catalog has no packages for.
     */
    @JvmStatic
    fun installCommand(id: String, packageManager: PackageManager2, distroId: String): String? {
        val entry = entries.firstOrNull { it.id == id } ?: return null
        entry.installCommands?.get(packageManager)?.let { return it }
        val packages = entry.packages[packageManager]?.joinToString(" ") ?: return null
        return when (packageManager) {
            PackageManager2.APT -> "export DEBIAN_FRONTEND=noninteractive && dpkg --configure -a && apt-get update && apt-get install -y $packages"
            PackageManager2.DNF -> "dnf install -y $packages"
            PackageManager2.APK -> "apk update && apk add --no-cache $packages"
            PackageManager2.PACMAN -> "sed -i 's/^DownloadUser/#DownloadUser/; s/^#DisableSandbox/DisableSandbox/' /etc/pacman.conf 2>/dev/null || true && pacman -Syyu --noconfirm --overwrite \"*\" $packages"
            PackageManager2.XBPS -> "xbps-install -Suy && xbps-install -Sy $packages"
        }
    }

    /**
     * The catalog application's removal: its own script, else its cleanup followed by removing its
     * packages. Null for an id the catalog does not know, so the caller falls back to the services'
     * removal.
     */
    @JvmStatic
    fun uninstallCommand(id: String, packageManager: PackageManager2, distroId: String): String? {
        val entry = entries.firstOrNull { it.id == id } ?: return null
        entry.uninstallCommands?.get(packageManager)?.let { return it }
        val packages = entry.packages[packageManager] ?: return entry.cleanupCommand
        return listOfNotNull(entry.cleanupCommand, LinuxPackageCommands.buildPackageRemoveCommand(packageManager, *packages.toTypedArray()))
            .joinToString("; ")
    }

    /**
     * The row that installs packages typed by name ("htop", or several separated by spaces) with
     * the container's package manager, APT without one. Null for a blank name. The id is
     * "custom_" plus the lower-cased name with spaces as underscores, so adding the same name
     * again gives the same row.
     */
    @JvmStatic
    fun customPackage(name: String, container: ContainerInstance?): PackageConfig? {
        val packageName = name.trim()
        if (packageName.isEmpty()) return null
        val packageManager = container?.packageManager ?: PackageManager2.APT
        // Each word is single-quoted, so shell metacharacters stay literal.
        val packageArgs = packageName.split(Regex("\\s+")).joinToString(" ") { "'" + it.replace("'", "'\\''") + "'" }
        val command = when (packageManager) {
            PackageManager2.APK -> "apk update && apk add $packageArgs"
            PackageManager2.PACMAN -> "pacman -Sy --noconfirm --overwrite \"*\" $packageArgs"
            PackageManager2.DNF -> "dnf install -y $packageArgs"
            PackageManager2.XBPS -> "xbps-install -S && xbps-install -y $packageArgs"
            PackageManager2.APT -> "export DEBIAN_FRONTEND=noninteractive && dpkg --configure -a && apt-get update && apt-get install -y -o Dpkg::Options::=\"--force-overwrite\" $packageArgs"
        }
        val distroName = container?.distroName ?: "Linux"
        return PackageConfig(
            id = "custom_" + packageName.lowercase(Locale.ROOT).replace(" ", "_"),
            name = "${packageManager.name} Package: $packageName",
            category = Category.UTILITIES,
            description = "Custom $distroName package '$packageName' installed via ${packageManager.name.lowercase(Locale.ROOT)}.",
            icon = "Terminal",
            installCommand = command
        )
    }

    /**
     * Whether path (relative to the rootfs) exists inside it. Symbolic links are followed inside
     * the rootfs, so an absolute target such as /etc/alternatives/vncserver resolves under rootDir
     * rather than on the host; visited holds the paths already followed, ending link loops.
     */
    @JvmStatic
    fun pathExists(rootDir: File, path: String, visited: Set<String>): Boolean {
        val relative = path.trimStart('/')
        if (relative in visited) return false
        val file = File(rootDir, relative)
        if (!Files.isSymbolicLink(file.toPath())) return file.exists()
        val target = Files.readSymbolicLink(file.toPath()).toString()
        val resolved = if (target.startsWith("/")) target else (File(relative).parent ?: "") + "/" + target
        return pathExists(rootDir, Paths.get("/", resolved).normalize().toString(), visited + relative)
    }

    /**
     * Installs the row into the container at rootDir: the row's own command (the container's, with
     * its rewrites), else the distribution's script for its id built for sshPort. Each output line
     * goes to onOutput. On success the row's version is recorded in the rootfs. The
     * "software.downloads.url" property, when set, points the scripts' downloads from
     * code-server.dev and github.com at that address, the host name kept as the first folder (a
     * local stand-in).
     */
    @JvmStatic
    @JvmOverloads
    fun installPackage(
        paths: AppPaths,
        rootDir: File,
        definition: DistroDefinition,
        entry: PackageConfig,
        sshPort: Int,
        onOutput: (String) -> Unit = {}
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        val command = entry.installCommand
            ?: (definition.softwarePackageCommands[entry.id] as ((Int) -> String?)?)?.invoke(sshPort)
        if (command == null) {
            onOutput("No install command for ${entry.name}")
            return false
        }
        val downloads = System.getProperty("software.downloads.url")
        val script = if (downloads == null) command
        else command.replace(Regex("https://(code-server\\.dev|github\\.com)/"), "$downloads/\$1/")
        val succeeded = runInContainer(paths, rootDir, script, onOutput) == 0
        if (succeeded) RootfsVersionStore.writePackageVersion(rootDir, entry.id, entry.requiredVersion)
        return succeeded
    }

    /**
     * Removes the row from the container at rootDir with its own removal, else the distribution's
     * for its id.
     */
    @JvmStatic
    @JvmOverloads
    fun uninstallPackage(
        paths: AppPaths,
        rootDir: File,
        definition: DistroDefinition,
        entry: PackageConfig,
        onOutput: (String) -> Unit = {}
    ): Boolean {
        val succeeded = runInContainer(paths, rootDir, entry.uninstallCommand ?: definition.getSoftwarePackageUninstallCommand(entry.id), onOutput) == 0
        if (succeeded) RootfsVersionStore.removePackageVersion(rootDir, entry.id)
        return succeeded
    }

    /** Runs command with /bin/sh as root in the container and returns its exit code. */
    private fun runInContainer(paths: AppPaths, rootDir: File, command: String, onOutput: (String) -> Unit): Int {
        val builder = ProcessBuilder(paths.buildPRootCommand(PRootConfig(rootDir, paths.tmpDir), listOf("/bin/sh", "-c", command)))
        paths.applyProotEnvironment(builder.environment(), null, rootDir)
        val process = builder.redirectErrorStream(true).start()
        process.inputStream.bufferedReader().useLines { lines -> lines.forEach(onOutput) }
        return process.waitFor()
    }
}
