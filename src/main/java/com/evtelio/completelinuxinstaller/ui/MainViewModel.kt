/*
 * Holds the app's screen state and routes user actions to the session manager, container stores,
 * installer, diagnostics and foreground service. During construction it reads stored preferences
 * into MutableStateFlows, each exposed read-only, and registers callbacks so the foreground
 * service can stop sessions or ask for a refresh. Launch, stop and close actions start or stop the
 * foreground service depending on keep-alive and on what is still running, then call
 * refreshStatus, which recomputes host and per-container storage stats. Package rows live in one
 * list flow: listContainers derives fresh rows from disk, and runContainerTask updates a single
 * row around a background install.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evtelio.completelinuxinstaller.service.PRootForegroundService
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * All collaborators are built once and share this single paths instance. Property initializers
     * run top to bottom, and the later fields read containers, sessionManager and terminalPrefs,
     * so these declarations must stay above them.
     */
    private val paths = AppPaths(application)
    private val containers = ContainerRepository2(application, paths)
    private val distroStore = ContainerRepository(application)
    private val deviceInfo = ValueWrapper(paths)
    private val sessionManager = SessionManager(paths)
    private val diagnostics = DiagnosticsCollector(application, paths, containers, distroStore)
    private val rootfsInstaller = RootfsInstaller(application, paths, containers, distroStore, sessionManager)
    private val appPrefs = AppPreferences(application)
    private val terminalController = DesktopSessionManager(application, paths, distroStore, deviceInfo)

    val sessionsState = sessionManager.sessions
    val selectedSessionState = sessionManager.selectedSession

    val runningState = terminalController.running

    /**
     * Update checking is off unless the user enabled it. This flag is stored in appPrefs.prefs, a
     * different store from terminalPrefs.
     */
    private val updateCheckEnabled = MutableStateFlow(appPrefs.prefs.getBoolean("update_check_enabled", false))
    val updateCheckEnabledState: StateFlow<Boolean> = updateCheckEnabled.asStateFlow()

    /**
     * Holds the value returned by appPrefs.checkForUpdate in refreshUpdates. dismissUpdate sets it
     * back to null, and so does setUpdateCheck(false).
     */
    private val dismissedUpdateTag = MutableStateFlow<String?>(null)
    val dismissedUpdateTagState: StateFlow<String?> = dismissedUpdateTag.asStateFlow()

    private val updateAvailable = MutableStateFlow(false)
    val updateAvailableState: StateFlow<Boolean> = updateAvailable.asStateFlow()

    private val hostStats = MutableStateFlow(StorageStats())
    val hostStatsState: StateFlow<StorageStats> = hostStats.asStateFlow()

    /**
     * Keyed by containerId. refreshStorageStats replaces the whole map in one assignment, so
     * observers never see a half-filled map.
     */
    private val statsByContainer = MutableStateFlow<Map<String, StorageStats>>(emptyMap())
    val statsByContainerState: StateFlow<Map<String, StorageStats>> = statsByContainer.asStateFlow()

    /**
     * Besides theme colours, this store also holds font, app theme mode, SSH port, default user,
     * keep-alive, welcome and screen-on settings. It must be declared before sshPort and
     * terminalTheme, because their initializers read it through readSshPort and loadCustomTheme
     * while the object is still being constructed.
     */
    private val terminalPrefs = application.getSharedPreferences("terminal_theme_prefs", Context.MODE_PRIVATE)
    /**
     * readSshPort replaces a stored value outside 1..65535 with 2222.
     */
    private val sshPort = MutableStateFlow(readSshPort())
    val sshPortState: StateFlow<Int> = sshPort.asStateFlow()
    /**
     * A snapshot of containers.list taken at construction; nothing in this class assigns
     * containerList again.
     */
    private val containerList = MutableStateFlow(containers.list(paths.getRoot()))
    val containerListState = containerList.asStateFlow()
    private val logs = MutableStateFlow(EmptyLogs)
    val logsState = logs.asStateFlow()

    // Terminal settings
    private val terminalTheme = MutableStateFlow(
        (terminalPrefs.getString("theme_id", TerminalProfile.DEFAULT.id) ?: TerminalProfile.DEFAULT.id).let { themeId ->
            if (themeId == "custom") {
                loadCustomTheme()
            } else {
                // Both branches push the chosen palette into sessionManager.colors() during
                // construction. loadCustomTheme applies its own result, and here the found theme
                // is applied through also before it becomes the flow's initial value.
                ColorFormat.findTheme(themeId).also { sessionManager.colors().apply(it) }
            }
        }
    )
    val terminalThemeState: StateFlow<TerminalProfile> = terminalTheme.asStateFlow()

    /**
     * Defaults to size 13 when nothing is stored.
     */
    private val terminalFontSize = MutableStateFlow(terminalPrefs.getInt("terminal_font_size", 13))
    val terminalFontSizeState: StateFlow<Int> = terminalFontSize.asStateFlow()

    private val terminalFontFamily = MutableStateFlow(TerminalFontFamily.generic(terminalPrefs.getString("terminal_font_family", "JetBrains Mono")))
    val terminalFontFamilyState: StateFlow<TerminalFontFamily> = terminalFontFamily.asStateFlow()

    /**
     * A missing key, or a key that matches no ThemeMode entry, falls back to SYSTEM.
     */
    private val appThemeMode = MutableStateFlow(
        terminalPrefs.getString("app_theme_mode", "system").let { themeModeKey ->
            ThemeMode.entries.firstOrNull { it.key == themeModeKey } ?: ThemeMode.SYSTEM
        }
    )
    val appThemeModeState: StateFlow<ThemeMode> = appThemeMode.asStateFlow()

    private val useDynamicColor = MutableStateFlow(terminalPrefs.getBoolean("use_dynamic_color", true))
    val useDynamicColorState: StateFlow<Boolean> = useDynamicColor.asStateFlow()

    // Create Distro UI state
    private val sessionConfig = MutableStateFlow(
        ViewState(
            sshPort = readSshPort(),
            dnsServers = containers.list(containers.paths.getRoot()),
            storageBytes = containers.storageBytes()
        )
    )
    /**
     * Built once from the SSH port, the container listing and storageBytes; nothing in this class
     * writes sessionConfig afterwards.
     */
    val sessionConfigState: StateFlow<ViewState> = sessionConfig.asStateFlow()

    // Navigation and Navigation Filters
    private val distroFilter = MutableStateFlow(AllDistros)
    val distroFilterState = distroFilter.asStateFlow()

    private val panelLayout = MutableStateFlow(DefaultPanelLayout)
    val panelLayoutState = panelLayout.asStateFlow()

    private val shortcuts = MutableStateFlow(NoShortcuts)
    val shortcutsState = shortcuts.asStateFlow()

    /**
     * The base package rows, built with the SSH port read at construction. runContainerTask
     * mutates this list in place per row, and listContainers uses it as the base for its derived
     * rows.
     */
    private val distributions = MutableStateFlow(PackageCatalog.defaultPackages(readSshPort()))
    val distributionsState: StateFlow<List<PackageConfig>> = distributions.asStateFlow()

    private val defaultUser = MutableStateFlow(
        terminalPrefs.getString("default_terminal_user", null).let { stored ->
            if (stored != null && !stored.isBlank()) stored
            else ContainerRepository2.listUsers(containers.paths.getRoot()).firstOrNull() ?: "root"
        }
    )
    /**
     * Resolved above in this order: the stored non-blank name, then the first user listed under
     * the app root, then "root". createContainer, updateContainer and launchDefault fall back to
     * it only when neither the caller nor the container supplies a user.
     */
    val defaultUserState: StateFlow<String> = defaultUser.asStateFlow()

    /**
     * Defaults to true. Every launch path checks it before starting PRootForegroundService.
     */
    private val keepAliveEnabled = MutableStateFlow(terminalPrefs.getBoolean("keep_alive_enabled", true))
    val keepAliveEnabledState: StateFlow<Boolean> = keepAliveEnabled.asStateFlow()

    private val welcomeSeen = MutableStateFlow(terminalPrefs.getBoolean("has_seen_welcome", false))
    val welcomeSeenState: StateFlow<Boolean> = welcomeSeen.asStateFlow()

    /**
     * A separate preferences file; markWhatsNewSeen writes its last-seen version here.
     */
    private val whatsNewPrefs = application.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE)
    private val showWhatsNew = MutableStateFlow(whatsNewPrefs.getBoolean("show_whats_new_on_update", true))
    val showWhatsNewState: StateFlow<Boolean> = showWhatsNew.asStateFlow()

    private val keepScreenOn = MutableStateFlow(
        terminalPrefs.getBoolean("terminal_keep_screen_on", true)
    )
    val keepScreenOnState: StateFlow<Boolean> = keepScreenOn.asStateFlow()

    private val pendingAction = MutableStateFlow<String?>(null)
    val pendingActionState: StateFlow<String?> = pendingAction.asStateFlow()

    /**
     * refreshCount is a generation counter compared by startupSequenceTask; refreshJob keeps the
     * most recently launched refresh so scheduleRefresh can cancel it.
     */
    private var refreshJob: Job? = null
    private var refreshCount = 0
    private var pendingJob: Job? = null

    init {
        // These are assignments, so each newly constructed view model replaces the handlers. The
        // service's requests therefore reach the most recently created instance.
        PRootForegroundService.onStopTerminalRequested = { stopContainer() }
        PRootForegroundService.onStopDesktopRequested = { terminalController.stopX11Server() }
        PRootForegroundService.onRefreshRequested = { refreshStatus() }
        // The stop-all handler stops the current terminal session first, then the X11 server.
        PRootForegroundService.onStopAllRequested = {
            stopContainer()
            terminalController.stopX11Server()
        }

        // Runs the update-check sequence and a first storage-stats pass on Dispatchers.IO, so the
        // stats flows are filled without waiting for a user action.
        scheduleRefresh()
        viewModelScope.launch(Dispatchers.IO) { refreshStorageStats() }
    }

    /**
     * Bumps the generation before launching. For example, two quick calls produce generations 1
     * and 2; if the first job still runs, it sees 1 != 2 and returns without checking for updates.
     */
    fun scheduleRefresh() {
        val count = ++refreshCount
        val startedAt = System.currentTimeMillis()
        refreshJob?.cancel(null)
        refreshJob = viewModelScope.launch {
            startupSequenceTask(count, startedAt)
        }
    }

    // Only the most recently scheduled refresh goes on to check for updates
    private fun startupSequenceTask(generation: Int, startedAt: Long) {
        if (generation != refreshCount) return
        if (updateCheckEnabled.value) {
            refreshUpdates(false)
        }
    }

    /**
     * force is passed straight to checkForUpdate, and whatever it returns replaces
     * dismissedUpdateTag.
     */
    fun refreshUpdates(force: Boolean) {
        viewModelScope.launch {
            dismissedUpdateTag.value = appPrefs.checkForUpdate(force)
        }
    }

    /**
     * Unlike stopContainer, this looks only at sessionManager.state before stopping the foreground
     * service; the desktop controller's running flag is not consulted here.
     */
    fun closeSession(sessionId: String) {
        sessionManager.close(sessionId)
        if (!sessionManager.state.value) {
            PRootForegroundService.stop(getApplication<Application>())
        }
        refreshStatus()
    }

    /**
     * A null containerId uses the default container. With no container at all, the session gets id
     * "ubuntu_default", name "Ubuntu" and the app root. The user comes from the argument, then the
     * container's defaultUser, then defaultUser.value.
     */
    fun createContainer(containerId: String?, user: String?, type: String?) {
        val distro = if (containerId != null) distroStore.find(containerId) else distroStore.default()
        val distroId = distro?.containerId ?: "ubuntu_default"
        val distroName = distro?.distroName ?: "Ubuntu"
        val rootDir = if (distro != null) distro.getRootDir() else paths.getRoot()
        val sessionUser = user ?: distro?.defaultUser ?: defaultUser.value
        // The distro definition, and so the candidate shell list, is only looked up when a
        // container exists; otherwise shells stays null.
        val distroDef = if (distro != null) DistroDefinition.lookup(distro.distroId) else null
        val shell = distro?.defaultShell
        val shells = distroDef?.candidateShells

        sessionManager.createSession(distroId, distroName, sessionUser, type, rootDir, shell, true, shells)
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }
        refreshStatus()
    }

    /**
     * Disabling the check also clears the tag inside setUpdateCheck. Otherwise a non-null tag is
     * remembered under "dismissed_tag". In every case the flow ends as null, which removes the
     * pending update value.
     */
    fun dismissUpdate(disable: Boolean, tag: String?) {
        if (disable) {
            setUpdateCheck(false)
        } else if (tag != null) {
            appPrefs.prefs.edit().putString("dismissed_tag", tag).apply()
        }
        dismissedUpdateTag.value = null
    }

    /**
     * Gathers one diagnostics snapshot, passing whether any session is running, and renders it as
     * plain text. It prints one section per container when the repository lists any, and a single
     * container section otherwise.
     */
    suspend fun buildDebugReport(): String {
        val report = diagnostics.collect(sessionManager.sessionRunning.value)
        // A fixed US locale and the UTC zone keep the Generated line the same on every device; for
        // example, a generatedAt of 0 prints as 1970-01-01 00:00:00 UTC.
        val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US)
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        return buildString {
            appendLine("=== LinuxOnAndroid Debug Report ===")
            appendLine("Generated: ${fmt.format(Date(report.generatedAt))}")
            appendLine("Review before sharing. This report contains no passwords or personal files.")
            appendLine()
            appendLine("--- App ---")
            // The same version literal is written by markWhatsNewSeen, so the two appear together.
            appendLine("App version: 1.10.0 (Build 22)")
            appendLine("PRoot binary: ${if (report.prootAvailable) "Available & Executable" else "Missing / Not Executable"}")
            appendLine()
            appendLine("--- Device ---")
            appendLine("Device: ${report.manufacturer} ${report.model}")
            appendLine("Android version: ${report.androidVersion} (SDK ${report.sdkInt})")
            appendLine("ABI: ${report.abi}")
            appendLine()
            appendLine("--- Session & Host Resources ---")
            appendLine("Session running: ${if (report.sessionRunning) "Yes" else "No"}")
            appendLine("Volume total: ${FormatUtils.bytes(report.volumeTotal)}")
            appendLine("Volume free: ${FormatUtils.bytes(report.volumeFree)}")
            appendLine("Total RAM: ${report.totalRamMb?.let { "$it MB" } ?: "unavailable"}")
            appendLine("Available RAM: ${report.availableRamMb?.let { "$it MB" } ?: "unavailable"}")
            appendLine()

            if (report.containers.isNotEmpty()) {
                appendLine("--- Installed RootFS Containers (${report.containers.size}) ---")
                report.containers.forEachIndexed { index, snap ->
                    val tag = if (snap.isDefault) " [DEFAULT]" else ""
                    appendLine("[${index + 1}] ${snap.name}$tag")
                    appendLine("  ID: ${snap.id}")
                    appendLine("  Distribution: ${snap.distributionLabel ?: snap.distro}")
                    appendLine("  Path: ${snap.path}")
                    // A null sizeMb prints "unavailable"; a blank sizeDetail is dropped. For
                    // example, 512 with detail "" prints "512 MB", and 512 with "apps" prints "512
                    // MB (apps)".
                    val size = snap.sizeMb?.let { mb ->
                        val detail = snap.sizeDetail.ifBlank { null }
                        if (detail == null) "$mb MB" else "$mb MB ($detail)"
                    } ?: "unavailable"
                    appendLine("  Size: ${size}")
                    // A container with no recorded version is reported as Legacy v1.0.0.
                    appendLine("  Build: ${if (snap.version == null) "Legacy v1.0.0" else "v${snap.version} (Build ${snap.build})"}")
                    appendLine("  Integrity Checks:")
                    snap.integrityChecks.forEach { (name, pass) -> appendLine("    \u2022 $name: ${if (pass) "OK" else "MISSING"}") }
                    // Each log line is indented four spaces under its container; a null or blank
                    // log adds no heading at all.
                    snap.vncLog?.let { logs ->
                        if (logs.isNotBlank()) {
                            appendLine("  Recent VNC Log:")
                            logs.lines().forEach { appendLine("    $it") }
                        }
                    }
                    appendLine()
                }
            } else {
                appendLine("--- Container ---")
                appendLine("Status: ${if (report.installed) "Installed" else "Not installed"}")
                appendLine("Distribution: ${report.distribution ?: "Unknown"}")
                // Not installed prints "None"; installed without a version prints the legacy
                // label.
                val container = if (report.installed) report.containerVersion?.let { "v$it (Build ${report.containerBuild})" } ?: "Legacy v1.0.0" else "None"
                appendLine("Container build: $container")
                appendLine("Install path: ${report.installPath}")
                val rootfs = report.rootfsSizeMb?.let { mb ->
                    val detail = report.rootfsSizeDetail.ifBlank { null }
                    if (detail == null) "$mb MB" else "$mb MB ($detail)"
                } ?: "unavailable"
                appendLine("RootFS size: ${rootfs}")
                appendLine()
                appendLine("--- Integrity Checks ---")
                report.integrityChecks.forEach { (name, pass) -> appendLine("$name: ${if (pass) "OK" else "MISSING"}") }
                appendLine()
            }
        }
    }

    /**
     * Returns fresh rows for one container without writing distributions. An unknown id returns
     * the stored rows unchanged. Otherwise each base row is merged with the container's catalog
     * entry and its definition's overrides for commands, check paths and versions. Its install
     * state is recomputed from the files under the root directory, except for rows that are
     * mid-install or mid-uninstall.
     */
    fun listContainers(distroId: String): List<PackageConfig> {
        val distro = distroStore.find(distroId) ?: return distributions.value
        val rootDir = distro.getRootDir()
        // Both the container's own flag and the directory on disk must agree before any file
        // checks run.
        val installed = distro.rootDirExists() && rootDir.exists()
        val installedVersions = if (installed) VersionStore.readPackageVersions(rootDir) else emptyMap()
        // A blank distroId falls back to distroFamily for the definition lookup.
        val definition = DistroDefinition.lookup(if (distro.distroId.isBlank()) distro.distroFamily else distro.distroId)
        // Catalog entries for this container, keyed by id. When an id is missing, the base row
        // itself supplies uninstall command, checks and availability.
        val installedByName = PackageCatalog.packagesFor(distro, sshPort.value).associateBy { it.id }

        return distributions.value.map { base ->
            val id = base.id
            val component = base.installState
            val containerComponent = installedByName[id] ?: base
            val port = sshPort.value
            val checkPathOverrides = definition.softwarePackageLaunchCommands
            // The definition's command is built with the current SSH port. For xfce_desktop it is
            // then rewritten with the password and listen flag. When the definition has no command
            // for the id, the catalog entry's installCommand is used.
            val launchCommand = definition.softwarePackageCommands[id]?.invoke(port)?.let { rawCommand ->
                if (id == "xfce_desktop") {
                    val customPassword = distro.resolveVncPassword()
                    // A blank password leaves the command unchanged. Otherwise each fixed
                    // placeholder password piped to vncpasswd is replaced with the quoted one.
                    val cleanedCommand = if (!customPassword.isBlank()) {
                        // The password goes into a single-quoted shell string, so embedded quotes are escaped
                        val quoted = "'" + customPassword.replace("'", "'\\''") + "'"
                        rawCommand.replace("echo ubuntu | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo debian | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo arch | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo fedora | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo void | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo kali | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo alpine | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo trisquel | vncpasswd", "echo $quoted | vncpasswd")
                           .replace("echo user | vncpasswd", "echo $quoted | vncpasswd")
                    } else rawCommand
                    // With LAN access on, "-localhost" becomes "-nolocalhost"; with it off, the
                    // reverse. Either way the command carries the flag that matches the current
                    // setting.
                    if (distro.lanAccess) cleanedCommand.replace("-localhost", "-nolocalhost") else cleanedCommand.replace("-nolocalhost", "-localhost")
                } else {
                    rawCommand
                }
            } ?: containerComponent.installCommand
            val checkPaths = checkPathOverrides[id] ?: containerComponent.checkPaths
            val requiredVersion = definition.softwarePackageVersions[id] ?: containerComponent.requiredVersion
            // When the definition supplies check paths for this id, those paths alone decide
            // whether the package is present.
            val hasDefinedChecks = checkPathOverrides[id] != null

            // Rows in INSTALLING or UNINSTALLING keep their state, so a refresh during a task does
            // not overwrite progress; only their commands, checks and version are refreshed.
            if (component != InstallState.INSTALLING && component != InstallState.UNINSTALLING) {
                var newState = InstallState.NOT_INSTALLED
                // With no root filesystem on disk every package is NOT_INSTALLED and never flagged
                // for update.
                if (!installed) {
                    base.copy(
                        installCommand = launchCommand,
                        uninstallCommand = containerComponent.uninstallCommand,
                        checkPaths = checkPaths,
                        available = containerComponent.available,
                        installState = newState,
                        requiredVersion = requiredVersion,
                        updateAvailable = false
                    )
                } else {
                    // present needs a non-empty path list with every path found; anyPresent is
                    // true for an empty list or if at least one path is found.
                    var present = checkPaths.isNotEmpty() && checkPaths.all { PackageCatalog.pathExists(rootDir, it, emptySet()) }
                    val anyPresent = checkPaths.isEmpty() || checkPaths.any { PackageCatalog.pathExists(rootDir, it, emptySet()) }
                    if (!hasDefinedChecks) {
                        // For example, a recorded version plus an empty check list gives
                        // anyPresent true, so the package counts as present.
                        present = if ((installedVersions.containsKey(id) && anyPresent) || present) {
                            true
                        } else if (id.startsWith("custom_")) {
                            // Custom packages count as installed when their binary is on a standard path
                            val binary = id.removePrefix("custom_")
                            PackageCatalog.pathExists(rootDir, "usr/bin/$binary", emptySet()) ||
                                PackageCatalog.pathExists(rootDir, "usr/sbin/$binary", emptySet()) ||
                                PackageCatalog.pathExists(rootDir, "bin/$binary", emptySet())
                        } else {
                            false
                        }
                    }
                    // Detection wins over a previous FAILED state; FAILED is kept only when the
                    // package is still not found.
                    if (present) {
                        newState = InstallState.INSTALLED
                    } else if (component == InstallState.FAILED) {
                        newState = component
                    }
                    // A present package with no recorded version counts as version 1. For example,
                    // with requiredVersion 3 that gives 1 < 3, so updateAvailable is true.
                    val installedVersion = if (present) installedVersions[id] ?: 1 else requiredVersion
                    base.copy(
                        installCommand = launchCommand,
                        uninstallCommand = containerComponent.uninstallCommand,
                        checkPaths = checkPaths,
                        available = containerComponent.available,
                        installState = newState,
                        requiredVersion = requiredVersion,
                        updateAvailable = present && installedVersion < requiredVersion
                    )
                }
            } else {
                base.copy(
                    installCommand = launchCommand,
                    uninstallCommand = containerComponent.uninstallCommand,
                    checkPaths = checkPaths,
                    available = containerComponent.available,
                    requiredVersion = requiredVersion
                )
            }
        }
    }

    /**
     * Resolves the container, falling back to the default, and the root and definition to install
     * into. The three lambdas then supply what runContainerTask needs: describe gives the command
     * shown while the task runs, finish clears the update flag on success, and task performs the
     * install through containers.installPackage.
     */
    fun installDistro(packageId: String, containerId: String?) {
        val port = sshPort.value
        val distro = distroStore.find(containerId) ?: distroStore.default()
        val rootDir: File = if (distro != null) distro.getRootDir() else paths.getRoot()
        val distroDef = DistroDefinition.lookup(if (distro != null) distro.distroId ?: distro.distroFamily else "")
        val describe: (PackageConfig) -> String = { entry ->
            distroDef.softwarePackageCommands[entry.id]?.invoke(port) ?: entry.installCommand.orEmpty()
        }
        val finish: (PackageConfig) -> PackageConfig = { entry -> entry.copy(updateAvailable = false) }
        val task: (PackageConfig) -> Boolean = { entry -> containers.installPackage(rootDir, distroDef, entry, port) }

        runContainerTask(
            packageId,
            distro,
            InstallState.INSTALLING,
            "Initializing installation...",
            describe,
            InstallState.INSTALLED,
            "Installation completed successfully!",
            finish,
            task
        )
    }

    /**
     * Marks one row as started, runs task on Dispatchers.IO, and then writes endState or FAILED
     * back to that row. The foreground service start comes before the row lookup, so it happens
     * even when packageId matches no row.
     */
    fun runContainerTask(
        packageId: String,
        distro: ContainerInstance?,
        startState: InstallState,
        startStatus: String,
        describe: (PackageConfig) -> String,
        endState: InstallState,
        endStatus: String,
        onFinished: (PackageConfig) -> PackageConfig,
        task: (PackageConfig) -> Boolean
    ) {
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }

        val current = distributions.value.toMutableList()
        val index = current.indexOfFirst { it.id == packageId }
        if (index == -1) return

        val distroDef = DistroDefinition.lookup(if (distro != null) distro.distroId ?: distro.distroFamily else "")
        val component = current[index]
        // The definition's version for this id replaces the row's requiredVersion. Both the row
        // shown during the task and the entry passed to task carry it.
        val resetVersion = distroDef.softwarePackageVersions[component.id] ?: component.requiredVersion

        val logState = component.copy(requiredVersion = resetVersion)
        // activeCommand comes from describe on the row as it was before this call.
        current[index] = logState.copy(
            installState = startState,
            statusMessage = startStatus,
            activeCommand = describe(component)
        )
        distributions.value = current

        viewModelScope.launch {
            val succeeded = withContext(Dispatchers.IO) { task(logState) }
            val values = distributions.value.toMutableList()
            val idx = values.indexOfFirst { it.id == packageId }
            // The outcome is applied only if the row still exists and is still in startState. If
            // the row changed while the task ran, the result is dropped, but refreshStatus still
            // runs.
            if (idx != -1 && values[idx].installState == startState) {
                values[idx] = if (succeeded) {
                    // onFinished runs first, then endState and endStatus override its state and
                    // message. On failure only the state changes, and the start message stays.
                    onFinished(values[idx]).copy(installState = endState, statusMessage = endStatus)
                } else {
                    values[idx].copy(installState = InstallState.FAILED)
                }
                distributions.value = values
            }
            refreshStatus()
        }
    }

    /**
     * Builds the custom palette from stored hex strings, with each colour falling back to the
     * default theme's value. As a side effect it applies the palette to sessionManager.colors(),
     * and it runs during property initialization when the stored theme is "custom".
     */
    fun loadCustomTheme(): TerminalProfile {
        val base = TerminalProfile.DEFAULT
        var parsedAnsi = base.ansiColors
        val defaults = TerminalProfile("custom", "Custom", base.foreground, base.background, base.cursor, base.selection, parsedAnsi)

        // The elvis only matters if a null is stored; the empty string is then handed to
        // ColorFormat.parse along with the base colour as its fallback.
        val fg = terminalPrefs.getString("custom_fg", ColorFormat.hex(base.foreground)) ?: ""
        val bg = terminalPrefs.getString("custom_bg", ColorFormat.hex(base.background)) ?: ""
        val cursor = terminalPrefs.getString("custom_cursor", ColorFormat.hex(base.cursor)) ?: ""
        val selection = terminalPrefs.getString("custom_selection", ColorFormat.hex(base.selection)) ?: ""

        // 16 ANSI colors stored as one comma-separated string
        val ansiJoined = terminalPrefs.getString("custom_ansi", "") ?: ""

        val parsedFg = ColorFormat.parse(fg, base.foreground)
        val parsedBg = ColorFormat.parse(bg, base.background)
        val parsedCursor = ColorFormat.parse(cursor, base.cursor)
        val parsedSelection = ColorFormat.parse(selection, base.selection)

        // Parse 16 colors or fallback to base
        if (!ansiJoined.isBlank()) {
            val list = ansiJoined.split(",")
            // Fewer than 16 entries keeps the whole default ANSI set; for example, 15 entries
            // change nothing. With 20 entries the first 16 are used, and each entry that fails to
            // parse falls back to the default colour at its index.
            if (list.size >= 16) {
                parsedAnsi = list.take(16).mapIndexed { i, c ->
                    ColorFormat.parse(c, defaults.ansiColors.getOrElse(i) { Color.White })
                }
            }
        }

        val theme = TerminalProfile("custom", "Custom", parsedFg, parsedBg, parsedCursor, parsedSelection, parsedAnsi)

        sessionManager.colors().apply(theme)
        return theme
    }

    /**
     * For example, a stored 8022 is returned as is, while 0 or 70000 becomes 2222.
     */
    fun readSshPort(): Int {
        val parsed = terminalPrefs.getInt("ssh_port", 2222)
        return if (parsed in 1..65535) parsed else 2222
    }

    /**
     * Fire-and-forget on viewModelScope's default dispatcher, whereas init runs the same work on
     * Dispatchers.IO.
     */
    fun refreshStatus() {
        viewModelScope.launch { refreshStorageStats() }
    }

    /**
     * Host stats are collected with a null root, then each stored container is measured. A
     * container counts as running if any session with its containerId is running. The map keeps
     * getAllDistros order.
     */
    suspend fun refreshStorageStats() {
        hostStats.value = rootfsInstaller.collectStats(null, sessionManager.sessionRunning.value)
        val installedContainers = distroStore.getAllDistros()
        val stats = LinkedHashMap<String, StorageStats>()
        for (container in installedContainers) {
            val running = sessionManager.sessions.value.any { it.containerId == container.containerId && it.running.value }
            stats[container.containerId] = rootfsInstaller.collectStats(container.getRootDir(), running)
        }
        // Installs from before multi-container support live directly in the app root
        if (installedContainers.isEmpty() && containers.hasLegacyRootfs()) {
            val running = sessionManager.sessionRunning.value
            // Uses the same "ubuntu_default" id that createContainer and updateContainer fall back
            // to, so the legacy install's stats line up with its sessions.
            stats["ubuntu_default"] = rootfsInstaller.collectStats(paths.getRoot(), running)
        }
        statsByContainer.value = stats
    }

    /**
     * The setting is saved first, then the flow is updated; turning checks off also clears any
     * pending update tag.
     */
    fun setUpdateCheck(enabled: Boolean) {
        appPrefs.prefs.edit().putBoolean("update_check_enabled", enabled).apply()
        updateCheckEnabled.value = enabled
        if (!enabled) {
            dismissedUpdateTag.value = null
        }
    }

    /**
     * An unknown or null id falls back to the default container, and the controller may receive a
     * null id when there is none.
     */
    fun startTerminal(containerId: String?) {
        val selectedContainer = containerId?.let { distroStore.find(it) } ?: distroStore.default()
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }
        terminalController.startSession(selectedContainer?.containerId)
        refreshStatus()
    }

    /**
     * With a default container this delegates to updateContainer, which already handles the
     * service start and the refresh, hence the early return. Only without any container does it
     * open the default session directly.
     */
    fun launchDefault() {
        val d = distroStore.default()
        val name = d?.defaultUser ?: defaultUser.value
        if (d != null) {
            updateContainer(d.containerId, name)
            return
        }
        sessionManager.openDefaultSession(name)
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }
        refreshStatus()
    }

    /**
     * An unknown id falls back to the default container. A session already bound to that container
     * id is selected, and restarted if stopped, without using sessionUser; sessionUser only
     * applies when a new session is created.
     */
    fun updateContainer(containerId: String, user: String?) {
        val state = distroStore.find(containerId) ?: distroStore.default()
        val distroId = state?.containerId ?: "ubuntu_default"
        val distroName = state?.distroName ?: "Ubuntu"
        val rootDir = if (state != null) state.getRootDir() else paths.getRoot()
        val sessionUser = user ?: state?.defaultUser ?: defaultUser.value
        val shell = state?.defaultShell
        val shells = if (state != null) DistroDefinition.lookup(state.distroId).candidateShells else null

        val existing = sessionManager.sessions.value.firstOrNull { it.containerId == distroId }
        if (existing != null) {
            sessionManager.select(existing.id)
            if (!existing.running.value) {
                existing.start(paths, rootDir, shell, shells, null)
            }
        } else {
            sessionManager.createSession(distroId, distroName, sessionUser, rootDir = rootDir, shell = shell, startImmediately = true, shells = shells)
        }
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }
        refreshStatus()
    }

    /**
     * current() may be null, in which case nothing is stopped. The foreground service stops only
     * when no terminal session and no desktop controller is still running.
     */
    fun stopContainer() {
        val cur = sessionManager.current()
        cur?.stop()
        if (!sessionManager.state.value && !terminalController.running.value) {
            PRootForegroundService.stop(getApplication<Application>())
        }
        refreshStatus()
    }

    /**
     * Only the X11 server is stopped when the view model is cleared; terminal sessions are not
     * stopped here.
     */
    override fun onCleared() {
        terminalController.stopX11Server()
    }

    companion object {
        /**
         * Takes the instance so it can reach the private whatsNewPrefs. It records a fixed version
         * string, the same one printed in the debug report.
         */
        fun markWhatsNewSeen(vm: MainViewModel) {
            vm.whatsNewPrefs.edit().putString("last_seen_whats_new_version", "1.10.0").apply()
        }
    }
}
