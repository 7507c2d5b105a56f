/*
 * Holds the app's screen state and routes user actions to the terminal bridge, the container
 * registry, the rootfs manager, the installer, diagnostics and the foreground service. During
 * construction it reads stored preferences into MutableStateFlows, each exposed read-only, and
 * registers callbacks so the foreground service can stop sessions or ask for a refresh. Launch,
 * stop and close actions start or stop the foreground service depending on keep-alive and on what
 * is still running, then call refreshStatus, which recomputes host and per-container storage
 * stats. Package rows live in one list flow: listContainers derives fresh rows from disk, and
 * runContainerTask updates a single row around a background install. The desktop session's
 * members stay out of the build with the desktop classes (unnamed/MainViewModelDesktop.kt).
 */
package com.evtelio.completelinuxinstaller.ui

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evtelio.completelinuxinstaller.engine.DownloadState
import com.evtelio.completelinuxinstaller.engine.RootfsManager
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession
import com.evtelio.completelinuxinstaller.engine.verifyRootPassword
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.service.PRootForegroundService
import com.evtelio.completelinuxinstaller.theme.ColorFormat
import com.evtelio.completelinuxinstaller.theme.TerminalFontFamily
import com.evtelio.completelinuxinstaller.theme.TerminalTheme
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPaths
import unnamed.ContainerRepository
import unnamed.DistroDefinition
import unnamed.InstallState
import unnamed.LinuxPackageCommands
import unnamed.PackageCatalog
import unnamed.PackageConfig
import unnamed.PlatformUtils
import unnamed.RootfsInstaller
import unnamed.RootfsVersionStore
import unnamed.UpgradeStep

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * All collaborators are built once and share this single paths instance. Property initializers
     * run top to bottom, and the later fields read containerManager, terminalBridge and
     * terminalPrefs, so these declarations must stay above them.
     */
    private val paths = AppPaths(application)
    val containerManager = ContainerRepository(application)
    val rootfsManager = RootfsManager(application, paths, containerManager)
    val terminalBridge = TerminalBridge(paths, containerManager)
    private val diagnostics = DiagnosticsCollector(application, paths, containerManager)
    private val rootfsInstaller = RootfsInstaller(application, paths, rootfsManager, containerManager)
    private val appPrefs = AppPreferences(application)

    /**
     * Update checking is off unless the user enabled it. This flag is stored in appPrefs.prefs, a
     * different store from terminalPrefs.
     */
    private val updateCheckEnabled = MutableStateFlow(appPrefs.prefs.getBoolean("update_check_enabled", false))
    val isGitHubUpdateCheckEnabled: StateFlow<Boolean> = updateCheckEnabled.asStateFlow()

    /**
     * Holds the value returned by appPrefs.checkForUpdate in checkForGitHubUpdates. dismissUpdate
     * sets it back to null, and so does setGitHubUpdateCheckEnabled(false).
     */
    private val dismissedUpdateTag = MutableStateFlow<String?>(null)
    val dismissedUpdateTagState: StateFlow<String?> = dismissedUpdateTag.asStateFlow()

    private val checkingForUpdates = MutableStateFlow(false)
    val isCheckingForUpdates: StateFlow<Boolean> = checkingForUpdates.asStateFlow()

    private val lastUpdateCheck = MutableStateFlow<UpdateCheckResult?>(null)
    val updateCheckResult: StateFlow<UpdateCheckResult?> = lastUpdateCheck.asStateFlow()

    private val hostStats = MutableStateFlow(SystemResourceMetrics())
    val systemMetrics: StateFlow<SystemResourceMetrics> = hostStats.asStateFlow()

    /**
     * Keyed by container id. refreshStorageStats replaces the whole map in one assignment, so
     * observers never see a half-filled map.
     */
    private val statsByContainer = MutableStateFlow<Map<String, SystemResourceMetrics>>(emptyMap())
    val containerMetrics: StateFlow<Map<String, SystemResourceMetrics>> = statsByContainer.asStateFlow()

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
    private val _sshPort = MutableStateFlow(readSshPort())
    val sshPort: StateFlow<Int> = _sshPort.asStateFlow()

    // Terminal settings
    private val _terminalTheme = MutableStateFlow(
        (terminalPrefs.getString("theme_id", TerminalTheme.DEFAULT.id) ?: TerminalTheme.DEFAULT.id).let { themeId ->
            if (themeId == "custom") {
                loadCustomTheme()
            } else {
                // Both branches push the chosen palette into the terminal bridge during
                // construction. loadCustomTheme applies its own result, and here the found theme
                // is applied through also before it becomes the flow's initial value.
                ColorFormat.findTheme(themeId).also { terminalBridge.applyTheme(it) }
            }
        }
    )
    val terminalTheme: StateFlow<TerminalTheme> = _terminalTheme.asStateFlow()

    /**
     * Defaults to size 13 when nothing is stored.
     */
    private val _terminalFontSize = MutableStateFlow(terminalPrefs.getInt("terminal_font_size", 13))
    val terminalFontSize: StateFlow<Int> = _terminalFontSize.asStateFlow()

    private val _terminalFontFamily = MutableStateFlow(TerminalFontFamily.generic(terminalPrefs.getString("terminal_font_family", "JetBrains Mono")))
    val terminalFontFamily: StateFlow<TerminalFontFamily> = _terminalFontFamily.asStateFlow()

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

    /**
     * The base package rows, built with the SSH port read at construction. runContainerTask
     * mutates this list in place per row, and listContainers uses it as the base for its derived
     * rows.
     */
    private val distributions = MutableStateFlow(PackageCatalog.defaultPackages(readSshPort()))
    val packages: StateFlow<List<PackageConfig>> = distributions.asStateFlow()

    private val defaultUser = MutableStateFlow(
        terminalPrefs.getString("default_terminal_user", null).let { stored ->
            if (stored != null && !stored.isBlank()) stored
            else containerManager.getDefaultContainer()?.defaultUser ?: "root"
        }
    )
    /**
     * Resolved above in this order: the stored non-blank name, then the default container's user,
     * then "root". Sessions fall back to it only when neither the caller nor the container
     * supplies a user.
     */
    val defaultTerminalUser: StateFlow<String> = defaultUser.asStateFlow()

    /**
     * Defaults to true. Every launch path checks it before starting PRootForegroundService.
     */
    private val keepAliveEnabled = MutableStateFlow(terminalPrefs.getBoolean("keep_alive_enabled", true))
    val isKeepAliveEnabled: StateFlow<Boolean> = keepAliveEnabled.asStateFlow()

    private val welcomeSeen = MutableStateFlow(terminalPrefs.getBoolean("has_seen_welcome", false))
    val hasSeenWelcome: StateFlow<Boolean> = welcomeSeen.asStateFlow()

    /**
     * A separate preferences file; markWhatsNewSeen writes its last-seen version here.
     */
    private val whatsNewPrefs = application.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE)

    private val keepScreenOn = MutableStateFlow(
        terminalPrefs.getBoolean("terminal_keep_screen_on", true)
    )
    val isKeepScreenOnEnabled: StateFlow<Boolean> = keepScreenOn.asStateFlow()

    /** The /sdcard bind of new sessions; off unless the user turns it on. */
    private val bindSdCard = MutableStateFlow(terminalPrefs.getBoolean("bind_sdcard", false))

    private val _dashboardState = MutableStateFlow(DashboardUiState(bindSdCard = bindSdCard.value))
    val dashboardState: StateFlow<DashboardUiState> = _dashboardState.asStateFlow()

    val _downloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val downloadState: StateFlow<DownloadState> = _downloadState.asStateFlow()

    val _backupState = MutableStateFlow<BackupState>(BackupState.Idle)
    val backupState: StateFlow<BackupState> = _backupState.asStateFlow()

    internal val _deleteContainerState = MutableStateFlow<DeleteContainerState>(DeleteContainerState.Idle)
    val deleteContainerState: StateFlow<DeleteContainerState> = _deleteContainerState.asStateFlow()

    internal val upgradeStateFlow = MutableStateFlow<UpgradeStep?>(null)
    val upgradeState: StateFlow<UpgradeStep?> = upgradeStateFlow.asStateFlow()

    /** Counts account changes: getContainerUsers reads it, so a screen listing the users lists them anew after one. */
    internal val accountChanges = mutableIntStateOf(0)

    internal val _dnsServers = MutableStateFlow(rootfsManager.dnsServers(rootfsManager.activeRootfsDir()))
    val dnsServers: StateFlow<List<String>> = _dnsServers.asStateFlow()

    private val _requestedScreen = MutableStateFlow<AppScreen?>(null)
    val requestedScreen: StateFlow<AppScreen?> = _requestedScreen.asStateFlow()

    /**
     * refreshCount is a generation counter compared by the start-up run; refreshJob keeps the most
     * recently launched one so scheduleRefresh can cancel it.
     */
    private var refreshJob: Job? = null
    private var refreshCount = 0
    private var installJob: Job? = null

    init {
        // These are assignments, so each newly constructed view model replaces the handlers. The
        // service's requests therefore reach the most recently created instance.
        PRootForegroundService.onStopTerminalRequested = { stopTerminalSession() }
        PRootForegroundService.onRefreshRequested = { refreshStatus() }
        PRootForegroundService.onStopAllRequested = { terminalBridge.sessions.value.forEach { it.stop() }; PRootForegroundService.stop(getApplication<Application>()); refreshStatus() }
        // New sessions bind /sdcard as the stored setting says, not only after a toggle.
        terminalBridge.bindSdCard = bindSdCard.value
        viewModelScope.launch { terminalBridge.activeRunning.collect { running -> _dashboardState.update { it.copy(isRunning = running) } } }
        viewModelScope.launch {
            containerManager.containers.collect { list ->
                _dashboardState.update { state ->
                    state.copy(
                        containers = list,
                        defaultContainerId = list.firstOrNull { it.isDefault }?.id
                    )
                }
            }
        }

        // Runs the start-up checks, then the update check and a first storage-stats pass, so the
        // stats flows are filled without waiting for a user action.
        scheduleRefresh()
    }

    /**
     * Bumps the generation before launching. For example, two quick calls produce generations 1
     * and 2; if the first job still runs, it sees 1 != 2 and leaves the state to the second.
     */
    fun scheduleRefresh() {
        val count = ++refreshCount
        val startedAt = System.currentTimeMillis()
        refreshJob?.cancel(null)
        _dashboardState.update { it.copy(isInitializing = true, isInitSlow = false, initElapsedMs = 0L) }
        refreshJob = viewModelScope.launch {
            startupSequenceTask(count, startedAt)
        }
    }

    /**
     * The splash's three steps: the proot binary and the app's folders, the installed rootfs
     * folders, then the environment. A failure is logged and the splash stays on screen, marked
     * slow, until the user retries or skips. Only the most recent run ends initializing and goes
     * on to check for updates.
     */
    private suspend fun startupSequenceTask(generation: Int, startedAt: Long) {
        val ticker = viewModelScope.launch {
            while (true) {
                delay(500)
                val elapsed = System.currentTimeMillis() - startedAt
                _dashboardState.update { it.copy(initElapsedMs = elapsed, isInitSlow = it.isInitSlow || elapsed >= SLOW_INIT_MS) }
            }
        }
        val ok = try {
            withContext(Dispatchers.IO) {
                // Step 1: Verifying binaries
                paths.prepare()
                // Step 2: Checking file system
                for (container in containerManager.containers.value) {
                    if (container.rootDirExists) PlatformUtils.fixCoreutilsLinks(container.rootDir)
                }
                // Step 3: Preparing environment
                paths.tmpDir.mkdirs()
            }
            true
        } catch (e: Exception) {
            Log.e("MainViewModel", "Startup initialization failed", e)
            false
        } finally {
            ticker.cancel()
        }
        if (generation != refreshCount) return
        if (!ok) {
            _dashboardState.update { it.copy(isInitSlow = true) }
            return
        }
        _dashboardState.update { it.copy(isInitializing = false, initElapsedMs = System.currentTimeMillis() - startedAt) }
        refreshInstalled()
        refreshStatus()
        if (updateCheckEnabled.value) {
            checkForGitHubUpdates(false)
        }
    }

    fun retryInit() = scheduleRefresh()

    /** Leaves the splash without a finished start-up; the router treats it as installed. */
    fun dismissSplash() {
        refreshJob?.cancel(null)
        _dashboardState.update { it.copy(isInitializing = false, splashDismissed = true) }
    }

    /** Asks the router for a screen, e.g. the terminal when the notification opens the app. */
    fun openScreen(screen: AppScreen) {
        _requestedScreen.value = screen
    }

    fun clearRequestedScreen() {
        _requestedScreen.value = null
    }

    /**
     * force is passed straight to checkForUpdate: a newer release than this build is reported as
     * available unless it was dismissed (force shows it anyway); an unreachable list is an error.
     */
    fun checkForGitHubUpdates(force: Boolean) {
        if (checkingForUpdates.value) return
        checkingForUpdates.value = true
        viewModelScope.launch {
            lastUpdateCheck.value = try {
                val tag = appPrefs.checkForUpdate(force)
                dismissedUpdateTag.value = tag
                if (tag != null) UpdateCheckResult.UpdateAvailable(tag) else UpdateCheckResult.UpToDate
            } catch (e: Exception) {
                UpdateCheckResult.Error(e.message ?: e.toString())
            } finally {
                checkingForUpdates.value = false
            }
        }
    }

    /**
     * Disabling the check also clears the tag inside setGitHubUpdateCheckEnabled. Otherwise a
     * non-null tag is remembered under "dismissed_tag". In every case the flow ends as null, which
     * removes the pending update value.
     */
    fun dismissUpdate(disable: Boolean, tag: String?) {
        if (disable) {
            setGitHubUpdateCheckEnabled(false)
        } else if (tag != null) {
            appPrefs.prefs.edit().putString("dismissed_tag", tag).apply()
        }
        dismissedUpdateTag.value = null
    }

    /**
     * The setting is saved first, then the flow is updated; turning checks off also clears any
     * pending update tag.
     */
    fun setGitHubUpdateCheckEnabled(enabled: Boolean) {
        appPrefs.prefs.edit().putBoolean("update_check_enabled", enabled).apply()
        updateCheckEnabled.value = enabled
        if (!enabled) {
            dismissedUpdateTag.value = null
        }
    }

    fun completeWelcome() {
        terminalPrefs.edit().putBoolean("has_seen_welcome", true).apply()
        welcomeSeen.value = true
        markWhatsNewSeen(this)
    }

    // ---------------------------------------------------------------- Terminal sessions

    private fun startKeepAlive() {
        if (keepAliveEnabled.value) {
            PRootForegroundService.start(getApplication<Application>())
        }
    }

    /** Stops the foreground service once no session but the one being stopped runs. */
    private fun stopKeepAliveWhenIdle(stopping: TerminalSession? = null) {
        if (terminalBridge.sessions.value.none { it !== stopping && it.isRunning.value }) {
            PRootForegroundService.stop(getApplication<Application>())
        }
    }

    /**
     * A null containerId uses the default container. With no container at all, the session gets id
     * "ubuntu_default", name "Ubuntu" and the app root. The user comes from the argument, then the
     * container's defaultUser, then defaultUser.value.
     */
    fun createNewTab(containerId: String?, user: String?, type: String?) {
        val distro = if (containerId != null) containerManager.findContainer(containerId) else containerManager.getDefaultContainer()
        val distroId = distro?.id ?: "ubuntu_default"
        val distroName = distro?.distroName ?: "Ubuntu"
        val rootDir = if (distro != null) distro.rootDir else paths.rootfsDir()
        val sessionUser = user ?: distro?.defaultUser ?: defaultUser.value
        // The distro definition, and so the candidate shell list, is only looked up when a
        // container exists; otherwise shells stays null.
        val distroDef = if (distro != null) LinuxPackageCommands.findDistro(distro.distroId) else null
        val shell = distro?.defaultShell
        val shells = distroDef?.candidateShells?.map { it as String }

        terminalBridge.createSession(distroId, distroName, sessionUser, type, rootDir, shell, true, shells)
        startKeepAlive()
        refreshStatus()
    }

    /** Opens or restarts the session of the default container. */
    fun startTerminalSession() {
        val d = containerManager.getDefaultContainer()
        val name = d?.defaultUser ?: defaultUser.value
        if (d != null) {
            startTerminalSessionForContainer(d.id, name)
            return
        }
        terminalBridge.startSession(name)
        startKeepAlive()
        refreshStatus()
    }

    /**
     * An unknown id falls back to the default container. A session already bound to that container
     * id is selected, and restarted if stopped, without using sessionUser; sessionUser only
     * applies when a new session is created.
     */
    fun startTerminalSessionForContainer(containerId: String, user: String? = null) {
        val state = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer()
        val distroId = state?.id ?: "ubuntu_default"
        val distroName = state?.distroName ?: "Ubuntu"
        val rootDir = if (state != null) state.rootDir else paths.rootfsDir()
        val sessionUser = user ?: state?.defaultUser ?: defaultUser.value
        val shell = state?.defaultShell
        val shells = if (state != null) LinuxPackageCommands.findDistro(state.distroId)?.candidateShells?.map { it as String } else null

        val existing = terminalBridge.sessions.value.firstOrNull { it.containerId == distroId }
        if (existing != null) {
            terminalBridge.switchActiveSession(existing.id)
            if (!existing.isRunning.value) {
                existing.start(paths, rootDir, shell, shells)
            }
        } else {
            terminalBridge.createSession(distroId, distroName, sessionUser, rootDir = rootDir, shell = shell, startImmediately = true, shells = shells)
        }
        startKeepAlive()
        refreshStatus()
    }

    /**
     * The active session may be missing, in which case nothing is stopped. The foreground service
     * stops only when no terminal session is still running.
     */
    fun stopTerminalSession() {
        val session = terminalBridge.activeSession()
        session?.stop()
        stopKeepAliveWhenIdle(session)
        refreshStatus()
    }

    fun switchTab(sessionId: String) = terminalBridge.switchActiveSession(sessionId)

    fun closeTab(sessionId: String) {
        terminalBridge.closeSession(sessionId)
        stopKeepAliveWhenIdle()
        refreshStatus()
    }

    fun closeActiveTab() {
        terminalBridge.activeSession()?.let { closeTab(it.id) }
    }

    fun renameTab(sessionId: String, name: String) = terminalBridge.renameSession(sessionId, name)

    /** Cycles through the tabs, wrapping at either end. */
    fun nextTab() = cycleTab(1)

    fun prevTab() = cycleTab(-1)

    private fun cycleTab(step: Int) {
        val sessions = terminalBridge.sessions.value
        if (sessions.isEmpty()) return
        val index = sessions.indexOfFirst { it.id == terminalBridge.activeSession()?.id }
        terminalBridge.switchActiveSession(sessions[Math.floorMod(index + step, sessions.size)].id)
    }

    /** Opens (or reuses) the container's session and types the command into it. */
    fun sendTerminalCommand(command: String, containerId: String) {
        startTerminalSessionForContainer(containerId)
        terminalBridge.sendInput(command + "\n")
    }

    /** Keeps port for the SSH card and notes, then starts sshd on it in the container's terminal. */
    fun startSshServer(port: Int, containerId: String) {
        terminalPrefs.edit().putInt("ssh_port", port).apply()
        _sshPort.value = port
        sendTerminalCommand(listContainers(containerId).first { it.id == "openssh_server" }.launchCommand!!, containerId)
    }

    // ---------------------------------------------------------------- Install and accounts

    /**
     * Installs distro as a new container named name (made unique), whose first-launch setup makes
     * the login username. Each state goes to downloadState; Success makes it the default.
     */
    fun installDistro(distro: DistroDefinition, name: String, rootPassword: String, username: String, userPassword: String) {
        installJob?.cancel(null)
        val existing = containerManager.containers.value.map { it.name.lowercase() }.toSet()
        val displayName = PlatformUtils.uniqueContainerName(name.ifBlank { distro.name }, existing)
        val containerId = PlatformUtils.randomId()
        installJob = viewModelScope.launch {
            rootfsInstaller.install(distro, containerId, displayName, username, userPassword)
                .collect(InstallDistroCollector(this@MainViewModel, containerId))
            if (_downloadState.value is DownloadState.Success && rootPassword.isNotEmpty()) {
                rootfsManager.setRootPassword(rootPassword, paths.rootfsDir(containerId))
            }
        }
    }

    fun configureWizardAccounts(rootPassword: String, username: String, userPassword: String) {
        viewModelScope.launch { WizardAccountsSetup(username, this@MainViewModel, rootPassword, userPassword).run() }
    }

    /**
     * Leaving the wizard records whether a container is installed now. The flag is not followed
     * live: the router leaves the wizard for the dashboard when it changes, and the wizard still
     * has its accounts step after an install.
     */
    fun resetWizardState() {
        installJob?.cancel(null)
        _downloadState.value = DownloadState.Idle
        refreshInstalled()
    }

    private fun refreshInstalled() {
        val installed = containerManager.containers.value.isNotEmpty() || paths.isInstalled(paths.rootfsDir())
        _dashboardState.update { it.copy(isInstalled = installed) }
    }

    fun setDefaultTerminalUser(user: String) {
        terminalPrefs.edit().putString("default_terminal_user", user).apply()
        defaultUser.value = user
    }

    fun setDefaultContainer(containerId: String) {
        containerManager.setDefaultContainer(containerId)
        refreshStatus()
    }

    suspend fun verifyRootPassword(containerId: String, password: String): Boolean {
        val container = containerManager.findContainer(containerId) ?: return false
        return withContext(Dispatchers.IO) { rootfsManager.verifyRootPassword(container.rootDir, password) }
    }

    // ---------------------------------------------------------------- Settings

    fun setTerminalTheme(themeId: String) {
        terminalPrefs.edit().putString("theme_id", themeId).apply()
        val theme = if (themeId == "custom") loadCustomTheme() else ColorFormat.findTheme(themeId).also { terminalBridge.applyTheme(it) }
        _terminalTheme.value = theme
    }

    /**
     * Stores the custom palette as hex strings and makes it the current theme. Fewer than 16 ANSI
     * colours keep the default set.
     */
    fun saveCustomTheme(foreground: Color, background: Color, cursor: Color, selection: Color, ansiColors: List<Color>) {
        terminalPrefs.edit()
            .putString("custom_fg", ColorFormat.hex(foreground))
            .putString("custom_bg", ColorFormat.hex(background))
            .putString("custom_cursor", ColorFormat.hex(cursor))
            .putString("custom_selection", ColorFormat.hex(selection))
            .putString("custom_ansi", ansiColors.joinToString(",") { ColorFormat.hex(it) })
            .apply()
        setTerminalTheme("custom")
    }

    /** The custom palette as its editor names it: text, cursor, selection and background. */
    fun updateCustomTheme(primary: Color, secondary: Color, tertiary: Color, background: Color, ansiColors: List<Color>) =
        saveCustomTheme(primary, background, secondary, tertiary, ansiColors)

    fun setTerminalFontSize(size: Int) {
        terminalPrefs.edit().putInt("terminal_font_size", size).apply()
        _terminalFontSize.value = size
    }

    fun setTerminalFontFamily(family: String) {
        terminalPrefs.edit().putString("terminal_font_family", family).apply()
        _terminalFontFamily.value = TerminalFontFamily.generic(family)
    }

    /** The font families the app ships (res/font). */
    fun getAvailableFontFamilies(): List<String> = listOf("JetBrains Mono", "Ubuntu Mono")

    fun toggleKeepAlive() {
        val enabled = !keepAliveEnabled.value
        terminalPrefs.edit().putBoolean("keep_alive_enabled", enabled).apply()
        keepAliveEnabled.value = enabled
        // Turning it off always stops the service; turning it on starts it only while a session
        // runs.
        if (!enabled) {
            PRootForegroundService.stop(getApplication<Application>())
        } else if (terminalBridge.sessions.value.any { it.isRunning.value }) {
            PRootForegroundService.start(getApplication<Application>())
        }
    }

    /** Whether sessions started from now on, new or started again, see Android's shared storage at /sdcard. */
    internal fun setBindSdCard(enabled: Boolean) {
        terminalPrefs.edit().putBoolean("bind_sdcard", enabled).apply()
        bindSdCard.value = enabled
        terminalBridge.bindSdCard = enabled
        terminalBridge.sessions.value.forEach { it.bindSdCard = enabled }
        _dashboardState.update { it.copy(bindSdCard = enabled) }
    }

    fun setKeepScreenOnEnabled(enabled: Boolean) {
        terminalPrefs.edit().putBoolean("terminal_keep_screen_on", enabled).apply()
        keepScreenOn.value = enabled
    }

    // ---------------------------------------------------------------- Software

    fun getPackagesForContainer(containerId: String): List<PackageConfig> = listContainers(containerId)

    /**
     * Returns fresh rows for one container without writing distributions. An unknown id returns
     * the stored rows unchanged. Otherwise each base row is merged with the container's catalog
     * entry. Its install state is recomputed from the files under the root directory, except for
     * rows that are mid-install or mid-uninstall.
     */
    fun listContainers(distroId: String): List<PackageConfig> {
        val distro = containerManager.findContainer(distroId) ?: return distributions.value
        val rootDir = distro.rootDir
        // Both the container's own flag and the directory on disk must agree before any file
        // checks run.
        val installed = distro.rootDirExists && rootDir.exists()
        val installedVersions = if (installed) RootfsVersionStore.readPackageVersions(rootDir) else emptyMap<Any?, Any?>()
        // Catalog entries for this container, keyed by id. When an id is missing, the base row
        // itself supplies uninstall command, checks and availability.
        val installedByName = PackageCatalog.packagesFor(distro, _sshPort.value).associateBy { it.id }

        return distributions.value.map { base ->
            val id = base.id
            val component = base.installState
            val containerComponent = installedByName[id] ?: base
            // For xfce_desktop the command is rewritten with the password and listen flag.
            val launchCommand = containerComponent.installCommand?.let { if (id == "xfce_desktop") desktopCommand(it, distro) else it }
            val checkPaths = containerComponent.checkPaths
            val requiredVersion = containerComponent.requiredVersion
            // The start command and the notes are the container's too: the desktop's is rewritten
            // like its install, code-server listens on 0.0.0.0:8080 with the record's password
            // only with its LAN switch on, and the web terminal on loopback with its switch off.
            // sshd started from the container's terminal serves the logins of its default user.
            val row = base.copy(
                launchCommand = containerComponent.launchCommand?.let { command ->
                    when {
                        id == "xfce_desktop" -> desktopCommand(command, distro)
                        id == "code_server" && distro.codeServerLanAccess ->
                            "PASSWORD=${shellQuoted(distro.codeServerPassword)} $command --bind-addr 0.0.0.0:8080 --auth password"
                        id == "code_server" -> "$command --bind-addr 127.0.0.1:8080 --auth none"
                        id == "web_terminal" && !distro.webTerminalLanAccess -> command.replaceFirst("ttyd", "ttyd -i lo")
                        else -> command
                    }
                },
                notes = if (id == "openssh_server") containerComponent.notes?.replace("root@", "${distro.defaultUser}@") else containerComponent.notes
            )

            // Rows in INSTALLING or UNINSTALLING keep their state, so a refresh during a task does
            // not overwrite progress; only their commands, checks and version are refreshed.
            if (component != InstallState.INSTALLING && component != InstallState.UNINSTALLING) {
                var newState = InstallState.NOT_INSTALLED
                // With no root filesystem on disk every package is NOT_INSTALLED and never flagged
                // for update.
                if (!installed) {
                    row.copy(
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
                    // For example, a recorded version plus an empty check list gives anyPresent
                    // true, so the package counts as present.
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
                    // Detection wins over a previous FAILED state; FAILED is kept only when the
                    // package is still not found.
                    if (present) {
                        newState = InstallState.INSTALLED
                    } else if (component == InstallState.FAILED) {
                        newState = component
                    }
                    // A present package with no recorded version counts as version 1. For example,
                    // with requiredVersion 3 that gives 1 < 3, so updateAvailable is true.
                    val installedVersion = if (present) (installedVersions[id] as Int?) ?: 1 else requiredVersion
                    row.copy(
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
                row.copy(
                    installCommand = launchCommand,
                    uninstallCommand = containerComponent.uninstallCommand,
                    checkPaths = checkPaths,
                    available = containerComponent.available,
                    requiredVersion = requiredVersion
                )
            }
        }
    }

    /** The xfce_desktop command with the container's VNC password and listen flag. */
    private fun desktopCommand(rawCommand: String, distro: ContainerInstance): String {
        val customPassword = distro.resolvedVncPassword
        // A blank password leaves the command unchanged. Otherwise each fixed placeholder password
        // piped to vncpasswd is replaced with the quoted one.
        val cleanedCommand = if (!customPassword.isBlank()) {
            // The password goes into a single-quoted shell string, so embedded quotes are escaped
            val quoted = shellQuoted(customPassword)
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
        // With LAN access on, "-localhost" becomes "-nolocalhost"; with it off, the reverse.
        // Either way the command carries the flag that matches the current setting.
        return if (distro.vncLanAccess) cleanedCommand.replace("-localhost", "-nolocalhost") else cleanedCommand.replace("-nolocalhost", "-localhost")
    }

    private fun shellQuoted(value: String) = "'" + value.replace("'", "'\\''") + "'"

    /**
     * Resolves the container, falling back to the default, and the root to install into. The
     * three lambdas then supply what runContainerTask needs: describe gives the command shown
     * while the task runs, finish clears the update flag on success, and task performs the
     * install through the catalog.
     */
    fun installSoftwarePackage(packageId: String, containerId: String?) {
        val port = _sshPort.value
        val distro = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer()
        val rootDir: File = if (distro != null) distro.rootDir else paths.rootfsDir()
        val distroDef = LinuxPackageCommands.findDistro(distro?.distroId ?: "")
        @Suppress("UNCHECKED_CAST")
        val describe: (PackageConfig) -> String = { entry ->
            (distroDef.softwarePackageCommands[entry.id] as ((Int) -> String?)?)?.invoke(port) ?: entry.installCommand.orEmpty()
        }
        val finish: (PackageConfig) -> PackageConfig = { entry -> entry.copy(updateAvailable = false) }
        // The task installs the container's row (its own commands and rewrites), not the base row.
        val task: (PackageConfig) -> Boolean = { entry ->
            val row = distro?.let { listContainers(it.id).firstOrNull { row -> row.id == entry.id } } ?: entry
            PackageCatalog.installPackage(paths, rootDir, distroDef, row, port) { appendLog(entry.id, it) }
        }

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

    /** Installs any package by name through the container's package manager. */
    fun installCustomPackage(packageName: String, containerId: String) {
        val container = containerManager.findContainer(containerId)
        val row = PackageCatalog.customPackage(packageName, container) ?: return
        distributions.update { rows -> rows.filter { it.id != row.id } + row }
        installSoftwarePackage(row.id, containerId)
    }

    private fun appendLog(packageId: String, line: String) {
        distributions.update { rows -> rows.map { if (it.id == packageId) it.copy(installLog = it.installLog + line + "\n") else it } }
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
        startKeepAlive()

        val current = distributions.value.toMutableList()
        val index = current.indexOfFirst { it.id == packageId }
        if (index == -1) return

        val component = current[index]
        val logState = component
        // activeCommand comes from describe on the row as it was before this call.
        current[index] = logState.copy(
            installState = startState,
            statusMessage = startStatus,
            activeCommand = describe(component),
            installLog = ""
        )
        distributions.update { rows -> rows.map { if (it.id == packageId) current[index] else it } }

        viewModelScope.launch {
            val succeeded = withContext(Dispatchers.IO) { runCatching { task(logState) }.getOrElse { e -> appendLog(packageId, e.toString()); false } }
            distributions.update { rows ->
                val values = rows.toMutableList()
                val idx = values.indexOfFirst { it.id == packageId }
                // The outcome is applied only if the row still exists and is still in startState. If
                // the row changed while the task ran, the result is dropped, but refreshStatus still
                // runs.
                if (idx != -1 && values[idx].installState == startState) {
                    values[idx] = if (succeeded) {
                        // onFinished runs first, then endState and endStatus override its state and
                        // message. On failure the message becomes the log's last line.
                        onFinished(values[idx]).copy(installState = endState, statusMessage = endStatus)
                    } else {
                        values[idx].copy(installState = InstallState.FAILED, statusMessage = "Failed: " + values[idx].installLog.trimEnd().substringAfterLast('\n'))
                    }
                }
                values
            }
            refreshStatus()
        }
    }

    // ---------------------------------------------------------------- Theme

    /**
     * Builds the custom palette from stored hex strings, with each colour falling back to the
     * default theme's value. As a side effect it applies the palette to the terminal bridge, and
     * it runs during property initialization when the stored theme is "custom".
     */
    fun loadCustomTheme(): TerminalTheme {
        val base = TerminalTheme.DEFAULT
        var parsedAnsi = base.ansiColors
        val defaults = TerminalTheme("custom", "Custom", base.defaultFg, base.defaultBg, base.cursorColor, base.selectionColor, parsedAnsi)

        // The elvis only matters if a null is stored; the empty string is then handed to
        // ColorFormat.parse along with the base colour as its fallback.
        val fg = terminalPrefs.getString("custom_fg", ColorFormat.hex(base.defaultFg)) ?: ""
        val bg = terminalPrefs.getString("custom_bg", ColorFormat.hex(base.defaultBg)) ?: ""
        val cursor = terminalPrefs.getString("custom_cursor", ColorFormat.hex(base.cursorColor)) ?: ""
        val selection = terminalPrefs.getString("custom_selection", ColorFormat.hex(base.selectionColor)) ?: ""

        // 16 ANSI colors stored as one comma-separated string
        val ansiJoined = terminalPrefs.getString("custom_ansi", "") ?: ""

        val parsedFg = ColorFormat.parse(fg, base.defaultFg)
        val parsedBg = ColorFormat.parse(bg, base.defaultBg)
        val parsedCursor = ColorFormat.parse(cursor, base.cursorColor)
        val parsedSelection = ColorFormat.parse(selection, base.selectionColor)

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

        val theme = TerminalTheme("custom", "Custom", parsedFg, parsedBg, parsedCursor, parsedSelection, parsedAnsi)

        terminalBridge.applyTheme(theme)
        return theme
    }

    /**
     * For example, a stored 8022 is returned as is, while 0 or 70000 becomes 2222.
     */
    fun readSshPort(): Int {
        val parsed = terminalPrefs.getInt("ssh_port", 2222)
        return if (parsed in 1..65535) parsed else 2222
    }

    // ---------------------------------------------------------------- Status

    /**
     * Fire-and-forget on viewModelScope's default dispatcher, whereas init runs the same work on
     * Dispatchers.IO.
     */
    fun refreshStatus() {
        viewModelScope.launch { refreshStorageStats() }
    }

    fun triggerMetricsRefresh() = refreshStatus()

    /**
     * Host stats are collected with a null root, then each stored container is measured. A
     * container counts as running if any session with its id is running. The map keeps the
     * registry's order.
     */
    suspend fun refreshStorageStats() = withContext(Dispatchers.IO) {
        val sessions = terminalBridge.sessions.value
        hostStats.value = rootfsInstaller.collectStats(null, sessions.any { it.isRunning.value })
        val stats = LinkedHashMap<String, SystemResourceMetrics>()
        for (container in containerManager.containers.value) {
            val running = sessions.any { it.containerId == container.id && it.isRunning.value }
            stats[container.id] = rootfsInstaller.collectStats(container.rootDir, running)
        }
        statsByContainer.value = stats
    }

    // ---------------------------------------------------------------- Diagnostics

    /**
     * Gathers one diagnostics snapshot, passing whether any session is running, and renders it as
     * plain text. It prints one section per container when the registry lists any, and a single
     * container section otherwise.
     */
    suspend fun generateDebugReport(): String = withContext(Dispatchers.IO) {
        val report = diagnostics.collect(terminalBridge.sessions.value.any { it.isRunning.value })
        // A fixed US locale and the UTC zone keep the Generated line the same on every device; for
        // example, a generatedAt of 0 prints as 1970-01-01 00:00:00 UTC.
        val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US)
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        buildString {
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

    companion object {
        /** After this long the splash offers retry and continue-anyway. */
        const val SLOW_INIT_MS = 8_000L

        /**
         * Takes the instance so it can reach the private whatsNewPrefs. It records a fixed version
         * string, the same one printed in the debug report.
         */
        fun markWhatsNewSeen(vm: MainViewModel) {
            vm.whatsNewPrefs.edit().putString("last_seen_whats_new_version", "1.10.0").apply()
        }
    }
}
