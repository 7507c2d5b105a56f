/*
 * Coordinates a Linux desktop session running inside a PRoot container, shown either through an
 * embedded X11 server bound as an Android service or through a VNC server started in the
 * container. Saved preferences seed a single SettingsState flow that the UI observes. Container
 * lookups, user discovery and install checks update that flow, and public actions launch
 * coroutines on a shared scope that call top-level helpers with this manager as an argument.
 * Native launches go through launchDesktop, which binds the X11 service, waits for it to report
 * ready, then starts the desktop shell process and polls until the desktop is up. The job, server,
 * connection and process fields are shared state, and stopX11Server and tearDown release them.
 */
package unnamed

import com.evtelio.completelinuxinstaller.ui.listLoginUsers
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import com.evtelio.completelinuxinstaller.x11.IX11ServerInterface
import com.evtelio.completelinuxinstaller.x11.X11ServerService
import com.evtelio.completelinuxinstaller.x11.X11SurfaceView
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.LinkedHashSet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * runtimeHelper supplies the tmp directory, PRoot command and process environment used by
 * launchDesktop. containerRepository resolves containers by id, or returns the default one.
 */
class DesktopSessionManager(
    private val application: Application,
    private val runtimeHelper: AppPaths,
    private val containerRepository: ContainerRepository,
    private val systemInfo: ValueWrapper
) {
    /**
     * Private preference file holding the scale, audio, environment, layout, shortcut, ribbon,
     * touch mode and backend choices. Writes use apply(), so they are queued asynchronously while
     * the in-memory state changes right away.
     */
    private val prefs: SharedPreferences =
        application.getSharedPreferences("desktop_session_prefs", Context.MODE_PRIVATE)
    /**
     * SupervisorJob lets one failed child coroutine (an install, restart or shutdown) fail without
     * cancelling its siblings or the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // ── X11 Server State ──────────────────────────────────────────────────
    private val serverState = MutableStateFlow<IX11ServerInterface?>(null)
    /**
     * Holds the bound server only after launchDesktop has seen it report ready. stopX11Server sets
     * it back to null before stopping the server.
     */
    val x11Server: StateFlow<IX11ServerInterface?> = serverState.asStateFlow()
    /**
     * These public mutable handles are read and written by the top-level session helpers that
     * receive this manager. serviceBound decides whether stopX11Server calls unbindService.
     */
    var serviceConnection: X11ServiceConnection? = null
    var desktopProcess: Process? = null
    var serviceBound = false
    /**
     * The modifier toggles send native key events through surfaceView. While it is null those
     * sends are skipped, but the latched flags still flip.
     */
    var surfaceView: X11SurfaceView? = null

    /**
     * Last known surface size in pixels. Once set through setSurfaceSize it is always even and
     * within 320..3840. resolveDisplayMode divides it by the UI scale for automatic resolutions.
     */
    var surfaceWidth = 1280
    var surfaceHeight = 720

    /**
     * Receives key events and is disconnected at teardown when the backend is VNC.
     */
    val inputController = VncClient()

    /**
     * Read once at construction and clamped, so a stored 50 becomes 75 and a stored 400 becomes
     * 300.
     */
    private val uiScalePercent = prefs.getInt("ui_scale_percent", 100).coerceIn(75, 300)
    private val audioEnabled = prefs.getBoolean("audio_enabled", true)
    /**
     * valueOf throws on a stored name that is no longer an enum constant, so the catch falls back
     * to XFCE instead of failing construction. The same pattern guards the layout, touch mode and
     * backend.
     */
    private val desktopEnvironment = try {
        DesktopEnvironment.valueOf(
            prefs.getString("desktop_environment", DesktopEnvironment.XFCE.name)
                ?: DesktopEnvironment.XFCE.name
        )
    } catch (_: Exception) {
        DesktopEnvironment.XFCE
    }
    private val layoutPreset = try {
        DisplayPreset.valueOf(
            prefs.getString("layout_preset", DisplayPreset.DESKTOP_CLASSIC.name)
                ?: DisplayPreset.DESKTOP_CLASSIC.name
        )
    } catch (_: Exception) {
        DisplayPreset.DESKTOP_CLASSIC
    }
    /**
     * A missing key gives the default shortcuts. A stored blank string means the user cleared
     * them, so it yields an empty list.
     */
    private val toolbarShortcuts: List<ValueHolder> = prefs.getString("toolbar_shortcuts", null).let { raw ->
        when {
            raw == null -> ValueHolder.defaultShortcuts
            raw.isBlank() -> emptyList()
            else -> {
                // mapNotNull drops unknown keys and keeps the stored order. For example, "x, y,zz"
                // keeps the entries for x and y, if they exist, and ignores zz. A key stored twice
                // appears twice.
                val byKey = ValueHolder.entries.associateBy { it.key }
                raw.split(",").mapNotNull { byKey[it.trim()] }.toList()
            }
        }
    }
    private val showQuickKeysRibbon = prefs.getBoolean("show_quick_keys_ribbon", true)
    private val touchMode = try {
        TouchMode.valueOf(
            prefs.getString("touch_mode", TouchMode.TRACKPAD.name)
                ?: TouchMode.TRACKPAD.name
        )
    } catch (_: Exception) {
        TouchMode.TRACKPAD
    }

    /**
     * Constructor arguments are positional, so their order must match SettingsState. The session
     * starts IDLE with root as the only user, and the automatic resolution carries the saved
     * scale.
     */
    private val uiState = MutableStateFlow(
        SettingsState(
            null,
            null,
            SessionState.IDLE,
            DesktopResolution.AUTOMATIC.copy(scalePercent = uiScalePercent),
            uiScalePercent,
            touchMode,
            try {
                DesktopBackend.valueOf(
                    prefs.getString("desktop_backend", DesktopBackend.NATIVE_X11.name)
                        ?: DesktopBackend.NATIVE_X11.name
                )
            } catch (_: Exception) {
                DesktopBackend.NATIVE_X11
            },
            "root",
            listOf("root"),
            null,
            false,
            false,
            null,
            "",
            false,
            false,
            false,
            true,
            null,
            audioEnabled,
            false,
            desktopEnvironment,
            emptySet(),
            layoutPreset,
            toolbarShortcuts,
            showQuickKeysRibbon
        )
    )
    val sessionState: StateFlow<SettingsState> = uiState.asStateFlow()
    /**
     * Private, so only this class writes it. launchDesktop sets it true after marking the session
     * running, and nothing here sets it back to false.
     */
    private val startingFlag = MutableStateFlow(false)
    val desktopStarted: StateFlow<Boolean> = startingFlag.asStateFlow()
    /**
     * Local audio server that configurePulseEnv starts or stops according to the audio setting at
     * each launch.
     */
    private val pulseAudio = PulseAudioTcpServer()

    /**
     * The observer runs on the shared scope. The default container, if any, is read synchronously,
     * so the first state already carries its users and install status.
     */
    init {
        scope.launch { observeContainerChanges(this@DesktopSessionManager) }
        val activeContainer = containerRepository.getDefaultContainer()
        if (activeContainer != null) {
            updateContainerState(activeContainer.id)
        }
    }

    /**
     * Probes loopback port 5901 with a 200 ms connect timeout, and any failure, including refusal
     * or timeout, counts as closed. The generated vncserver wrapper listens on 5900 plus its
     * display number, and its default display is :1.
     */
    fun isVncPortOpen(): Boolean = try {
        Socket().use { s -> s.connect(InetSocketAddress("127.0.0.1", 5901), 200); true }
    } catch (_: Exception) { false }

    /**
     * Process.isAlive exists from API 26. On older releases exitValue is used instead, which
     * throws IllegalThreadStateException while the process is still running.
     */
    fun isProcessAlive(process: Process): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            process.isAlive
        } else {
            try {
                process.exitValue()
                false
            } catch (_: IllegalThreadStateException) {
                true
            }
        }
    }

    /**
     * Returns false when any of these is missing: the container, its installed flag, its rootfs,
     * or a recorded version for the selected environment's package. Unknown state therefore never
     * prompts an upgrade.
     */
    fun isPackageOutdated(containerId: String): Boolean {
        val container = findContainer(containerId) ?: return false
        val root = container.rootfsDir()
        if (!container.isInstalled() || !root.exists()) return false
        val env = uiState.value.desktopEnvironment
        val installed = RootfsVersionStore.read(root)[env.packageId] ?: return false
        // The catalog is looked up by distroId, or by baseDistroId when that is blank. The newest
        // version comes from the catalog, then the default package list, then 1. With 2 recorded
        // and 3 available the result is true; with 3 recorded it is false.
        val catalog = DistroCatalog.find(container.distroId.ifBlank { container.baseDistroId })
        val latestVersion = catalog.packageVersions[env.packageId]
            ?: defaultDesktopPackages(0, 255).firstOrNull { it.id == env.packageId }?.version
            ?: 1
        return installed < latestVersion
    }

    /**
     * Non-positive sizes are ignored, so a collapsed view keeps the last size. (w / 2) shl 1
     * rounds down to an even number before clamping: 1081x2001 gives 1080x2000, a width of 5000
     * gives 3840, and a width of 200 gives 320.
     */
    fun setSurfaceSize(w: Int, h: Int) {
        if (w > 0 && h > 0) {
            surfaceWidth = (w / 2 shl 1).coerceIn(320, 3840)
            surfaceHeight = (h / 2 shl 1).coerceIn(320, 3840)
        }
    }

    /**
     * Refreshes the container name, users, installed environments and upgrade flag. The selected
     * user is kept if it still appears in the list. Otherwise the container's default user is
     * used, then the first non-root user, then root.
     */
    fun updateContainerState(id: String) {
        val container = containerRepository.getContainer(id) ?: return
        val installed = findDesktopsFor(id)
        val hasDesktop = installed.contains(uiState.value.desktopEnvironment)
        val outdated = isPackageOutdated(id)
        val users = listLoginUsers(container)
        val fallback = container.defaultUser.ifBlank {
            users.firstOrNull { it != "root" } ?: "root"
        }
        // The user check runs inside update, against the state current at that moment, so a
        // concurrent setActiveUser is not overwritten with an older selection.
        uiState.update { state ->
            val preferred = if (users.contains(state.selectedUser)) state.selectedUser else fallback
            state.copy(
                activeContainerId = container.id,
                activeContainerName = container.name,
                selectedUser = preferred,
                availableUsers = users,
                isPackagesInstalled = hasDesktop,
                hasUpgradeAvailable = outdated,
                installedEnvironments = installed
            )
        }
    }

    /**
     * Without a resolvable container the state moves to ERROR with a message and nothing is
     * launched. A non-blank selected user that the container lists is kept. Otherwise the same
     * fallback as updateContainerState applies: default user, then first non-root user, then root.
     */
    fun startSession(containerId: String?) {
        val container = findContainer(containerId) ?: run {
            uiState.update { it.copy(
                sessionStatus = SessionState.ERROR,
                errorMessage = "No Linux container is installed. Install a distribution first."
            ) }
            return
        }

        val id = container.id
        val users = listLoginUsers(container)
        val preferred = uiState.value.selectedUser
        val resolvedUser = if (preferred.isNotBlank() && users.contains(preferred)) {
            preferred
        } else {
            container.defaultUser.ifBlank { users.firstOrNull { it != "root" } ?: "root" }
        }
        val resolution = uiState.value.resolution
        // The surface-derived resolution is used for the launch. The state keeps the unresolved
        // setting, so an automatic choice stays automatic.
        val orientationAdjusted = resolveDisplayMode(resolution)

        uiState.update { it.copy(
            activeContainerId = container.id,
            activeContainerName = container.name,
            resolution = resolution,
            selectedUser = resolvedUser,
            availableUsers = users,
            errorMessage = null
        ) }

        // When the selected environment is missing, an install is started instead and this call
        // ends; launchSession is not reached from here in that case.
        if (!isDesktopInstalled(uiState.value.desktopEnvironment, id)) {
            startDesktopInstall(id, install = true)
            return
        }

        launchSession(container, orientationAdjusted, resolvedUser)
    }

    /**
     * Reads the container, resolved resolution and user on the caller's thread, then hands them to
     * the restart helper on the scope. Does nothing when no container resolves.
     */
    fun restartSession() {
        val container = findContainer(uiState.value.activeContainerId) ?: return
        val orientationAdjusted = resolveDisplayMode(uiState.value.resolution)
        val user = uiState.value.selectedUser
        scope.launch {
            restartDesktopSession(this@DesktopSessionManager, container, orientationAdjusted, user)
        }
    }

    /**
     * Stores the chosen resolution and, for a fixed one, makes its width and height the new
     * surface size. It then resizes the running session with the resolved value. If no container
     * resolves, nothing changes, not even the stored resolution.
     */
    fun applyResolution(resolution: DesktopResolution) {
        val container = findContainer(uiState.value.activeContainerId) ?: return
        setResolution(resolution)
        if (!resolution.isAutomatic) setSurfaceSize(resolution.width, resolution.height)
        val orientationAdjusted = resolveDisplayMode(resolution)
        val user = uiState.value.selectedUser
        scope.launch {
            resizeDesktopSession(this@DesktopSessionManager, container, orientationAdjusted, user)
        }
    }

    /**
     * Each call launches its own coroutine on Dispatchers.Default, so this code does not order two
     * quick calls relative to each other.
     */
    fun sendKeyCombo(keysym: Int, modifiers: List<Int>) {
        scope.launch { performKeyCombo(this@DesktopSessionManager, modifiers, keysym) }
    }

    fun sendKey(keysym: Int) {
        scope.launch { performKey(this@DesktopSessionManager, keysym) }
    }

    /**
     * Persists the preset along with its recommended scale, which replaces the saved scale. An
     * automatic resolution takes the new scale; a fixed one is left alone.
     */
    fun setDisplayMode(layout: DisplayPreset) {
        prefs.edit()
            .putString("layout_preset", layout.name)
            .putInt("ui_scale_percent", layout.recommendedScalePercent)
            .apply()
        uiState.update { state ->
            val resolution = if (state.resolution.isAutomatic) {
                state.resolution.copy(scalePercent = layout.recommendedScalePercent)
            } else {
                state.resolution
            }
            state.copy(
                resolution = resolution,
                uiScalePercent = layout.recommendedScalePercent,
                layoutPreset = layout
            )
        }
        // The live resize happens only for a running VNC session on an automatic resolution. For
        // native X11 sessions and fixed resolutions, only the stored state changes.
        if (uiState.value.sessionStatus == SessionState.RUNNING &&
            uiState.value.resolution.isAutomatic &&
            uiState.value.backend == DesktopBackend.VNC
        ) {
            applyResolution(resolveDisplayMode(scalePercent = layout.recommendedScalePercent))
        }
    }

    /**
     * Three cases. An automatic resolution with its own positive scale, differing from the
     * AUTOMATIC constant, saves that scale clamped to 75..300 (350 stores 300). Any other
     * automatic resolution takes the current UI scale. A fixed resolution is stored as given,
     * without touching the scale.
     */
    fun setResolution(resolution: DesktopResolution) {
        val scale = resolution.scalePercent
        val automatic = resolution.isAutomatic
        if (automatic && scale > 0 && resolution != DesktopResolution.AUTOMATIC) {
            val clamped = scale.coerceIn(75, 300)
            prefs.edit().putInt("ui_scale_percent", clamped).apply()
            uiState.update { it.copy(resolution = resolution, uiScalePercent = clamped) }
        } else if (automatic) {
            val current = uiState.value.uiScalePercent
            uiState.update { it.copy(resolution = resolution.copy(scalePercent = current)) }
        } else {
            uiState.update { it.copy(resolution = resolution) }
        }
    }

    /**
     * Clamps and saves the scale (60 becomes 75). The scale is applied to the resolution only when
     * that resolution is automatic.
     */
    fun setUiScale(percent: Int) {
        val clamped = percent.coerceIn(75, 300)
        prefs.edit().putInt("ui_scale_percent", clamped).apply()
        uiState.update { state ->
            val resolution = if (state.resolution.isAutomatic) {
                state.resolution.copy(scalePercent = clamped)
            } else {
                state.resolution
            }
            state.copy(uiScalePercent = clamped, resolution = resolution)
        }
        if (uiState.value.sessionStatus == SessionState.RUNNING &&
            uiState.value.resolution.isAutomatic &&
            uiState.value.backend == DesktopBackend.VNC
        ) {
            applyResolution(resolveDisplayMode(scalePercent = clamped))
        }
    }

    /**
     * Saved and published at once; nothing is sent to a running session.
     */
    fun setTouchMode(mode: TouchMode) {
        prefs.edit().putString("touch_mode", mode.name).apply()
        uiState.update { it.copy(touchMode = mode) }
    }

    /**
     * Accepts only users in the current list, plus root; any other name is ignored. The choice is
     * not saved to preferences.
     */
    fun setActiveUser(user: String) {
        val state = uiState.value
        if (!state.availableUsers.contains(user) && user != "root") return
        uiState.update { it.copy(selectedUser = user) }
    }

    /**
     * Decides whether a desktop is installed by looking for its binaries inside the rootfs, or for
     * a version recorded under the environment's package id. For NATIVE_X11 that is enough; for
     * VNC, one of the four VNC server binaries must also exist. A missing container, an
     * uninstalled container or a missing rootfs gives false.
     */
    fun isDesktopInstalled(environment: DesktopEnvironment, containerId: String): Boolean {
        val container = findContainer(containerId) ?: return false
        val root = container.rootfsDir()
        if (!container.isInstalled() || !root.exists()) return false
        val emptyPaths = emptySet<String>()
        val hasVnc =
            rootfsHasFile(root, "usr/bin/vncserver", emptyPaths) ||
                rootfsHasFile(root, "usr/bin/tigervncserver", emptyPaths) ||
                rootfsHasFile(root, "usr/bin/Xvnc", emptyPaths) ||
                rootfsHasFile(root, "usr/bin/Xtigervnc", emptyPaths)
        val selected = when (environment) {
            DesktopEnvironment.XFCE ->
                rootfsHasFile(root, "usr/bin/startxfce4", emptyPaths) ||
                    rootfsHasFile(root, "usr/bin/xfce4-session", emptyPaths) ||
                    rootfsHasFile(root, "usr/bin/xfwm4", emptyPaths)
            DesktopEnvironment.LXQT ->
                rootfsHasFile(root, "usr/bin/lxqt-session", emptyPaths) ||
                    rootfsHasFile(root, "usr/bin/startlxqt", emptyPaths)
            DesktopEnvironment.OPENBOX ->
                rootfsHasFile(root, "usr/bin/openbox", emptyPaths) ||
                    rootfsHasFile(root, "usr/bin/openbox-session", emptyPaths)
            DesktopEnvironment.I3 ->
                rootfsHasFile(root, "usr/bin/i3", emptyPaths)
        }
        // A recorded version counts even when none of the binaries are found.
        val recorded = RootfsVersionStore.read(root).containsKey(environment.packageId)
        val installed = selected || recorded
        // The backend is read from the current state, so switching backends can change the result
        // for the same rootfs.
        return if (uiState.value.backend == DesktopBackend.NATIVE_X11) {
            installed
        } else {
            hasVnc && installed
        }
    }

    /**
     * Checks every environment in enum declaration order, and the LinkedHashSet keeps that order.
     * Each check reads the rootfs and version store again.
     */
    fun findDesktopsFor(containerId: String): LinkedHashSet<DesktopEnvironment> =
        DesktopEnvironment.entries.filterTo(LinkedHashSet()) {
            isDesktopInstalled(it, containerId)
        }

    /**
     * A null or blank id falls back to the repository's default container.
     */
    fun findContainer(id: String?): ContainerInstance? =
        if (id != null && id.isNotBlank()) {
            containerRepository.getContainer(id)
        } else {
            containerRepository.getDefaultContainer()
        }

    /**
     * Moves the state to INSTALLING_PACKAGES with progress and log text, then runs the install on
     * the scope. The package comes from the container's own package list, or else from the default
     * list. The install flag is passed through unchanged.
     */
    fun startDesktopInstall(containerId: String, install: Boolean = true) {
        val env = uiState.value.desktopEnvironment
        val container = findContainer(containerId) ?: return
        val rootfs = container.rootfsDir()
        val distro = DistroCatalog.find(container.distroId.ifBlank { container.baseDistroId })
        val desktopPackage = desktopPackagesForContainer(container, 2222).firstOrNull { it.id == env.packageId }
            ?: defaultDesktopPackages(0, 255).firstOrNull { it.id == env.packageId }!!

        uiState.update { it.copy(
            activeContainerId = container.id,
            activeContainerName = container.name,
            sessionStatus = SessionState.INSTALLING_PACKAGES,
            packageInstallProgress = "Preparing ${env.label} desktop installation...",
            packageInstallLogs = "Starting ${env.label} installation into ${container.name}...\n",
            desktopEnvironment = env
        ) }
        scope.launch {
            runDesktopInstall(this@DesktopSessionManager, desktopPackage, rootfs, distro, container, install, env)
        }
    }

    /**
     * Failures are reported as exceptions, not through the state. These are mostly
     * IllegalStateException from error, a timeout while waiting for the service, or IOException
     * from starting the process. The caller decides how to show them.
     */
    @Throws(IOException::class)
    suspend fun launchDesktop(container: ContainerInstance, user: String) {
        withContext(Dispatchers.IO) { prepareNativeDisplay(this@DesktopSessionManager, container) }

        val xkbSearchRoot = container.rootfsDir()
        // Uses the first candidate directory, in list order, that exists and is non-empty. If none
        // is found, an error is raised before anything is bound.
        val xkbDir = listOf(
            File(xkbSearchRoot, "usr/share/xkeyboard-config-2"),
            File(xkbSearchRoot, "usr/share/X11/xkb"),
            File(xkbSearchRoot, "etc/X11/xkb")
        ).firstOrNull { dir -> dir.isDirectory && !dir.list().isNullOrEmpty() }
            ?: error(
                "XKB keyboard data was not found in ${container.name} (/usr/share/X11/xkb). " +
                    "Install xkb-data / xkeyboard-config or switch to VNC (Legacy)."
            )
        uiState.update { it.copy(startupMessage = "Starting Native X11 display server (:0)...") }
        val xkbConfigRoot = xkbDir.absolutePath

        // Releases any server and binding left from an earlier launch before a new connection is
        // created and stored.
        stopX11Server()
        // The deferred is handed to X11ServiceConnection, and the await below waits up to 10 s for
        // it. A timeout throws TimeoutCancellationException.
        val serverReady = CompletableDeferred<IX11ServerInterface>()
        val connection = X11ServiceConnection(serverReady, this)
        serviceConnection = connection
        val intent = Intent(application, X11ServerService::class.java)
        // These extras pass the service the host tmp directory, display number 0 and the XKB root
        // chosen above.
        intent.putExtra("extra_tmp_dir", runtimeHelper.tmpDir.absolutePath)
        intent.putExtra("extra_display_number", 0)
        intent.putExtra("extra_xkb_config_root", xkbConfigRoot)
        serviceBound = application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        if (!serviceBound) {
            error("Failed to bind X11ServerService")
        }
        val server = try {
            withTimeout(10000L) { serverReady.await() }
        } catch (e: TimeoutCancellationException) {
            stopX11Server()
            throw e
        }

        // Poll the embedded server until it reports ready, fails, or 10 seconds pass
        val readySince = System.currentTimeMillis()
        var ready = false
        // Each 100 ms pass checks the binder first, then any startup error, then readiness.
        // runCatching treats a failed remote call as no error or not ready, so only a dead binder,
        // a non-blank error or the deadline ends the wait early. Each of those paths calls
        // stopX11Server before throwing.
        while (System.currentTimeMillis() - readySince < 10000L) {
            if (!server.asBinder().isBinderAlive) {
                stopX11Server()
                error("Embedded X11 service (:x11) terminated unexpectedly.")
            }
            val startupError = runCatching { server.startupError }.getOrNull()
            if (startupError != null && startupError.isNotBlank()) {
                stopX11Server()
                error(startupError)
            }
            if (!runCatching { server.isServerReady }.getOrDefault(false)) {
                delay(100L)
                continue
            }
            ready = true
            break
        }
        if (!ready) {
            stopX11Server()
            error("Embedded X11 server (:0) did not become ready within 10 seconds.")
        }
        // Published only after readiness, so observers never see a server that is still starting.
        serverState.value = server
        uiState.update { it.copy(startupMessage = "Starting XFCE desktop environment...") }

        val rootfs = container.rootfsDir()
        // The home path comes from the name, not from passwd: root uses /root and anyone else uses
        // /home/<name>.
        val home = if (user == "root") "/root" else "/home/$user"
        withContext(Dispatchers.IO) { prepareHomeDirectory(rootfs, home) }

        val withAudio = uiState.value.audioEnabled
        val environment = uiState.value.desktopEnvironment
        val layout = uiState.value.layoutPreset
        // These exports run inside the container shell and mirror variables also placed on the
        // host environment below. XDG_RUNTIME_DIR points at a per-user directory under /tmp with
        // mode 700.
        val env = StringBuilder("export DISPLAY=:0; ")
        env.append("export LOA_DESKTOP_ENV=${environment.envValue}; export LOA_LAYOUT_PRESET=${layout.envValue}; ")
        env.append(
            "_LOA_RT=\"/tmp/runtime-$user\"; mkdir -p \"\$_LOA_RT\" 2>/dev/null || true; " +
                "chmod 700 \"\$_LOA_RT\" 2>/dev/null || true; export XDG_RUNTIME_DIR=\"\$_LOA_RT\"; "
        )
        if (withAudio) {
            env.append("export PULSE_SERVER=tcp:127.0.0.1:4713; export PULSE_LATENCY_MSEC=60; ")
        }
        // Startup order is an executable ~/.vnc/xstartup, else /etc/vnc/xstartup, else startxfce4
        // via exec. The log ~/.vnc/x11_display_0.log is truncated first and then receives all
        // output; the wait loop below reads it on failure. The command uses only double quotes, so
        // it can be wrapped in single quotes for su.
        val envCmd = env.append("export HOME=$home; ")
            .append("export USER=$user; ")
            .append("export LOGNAME=$user; ")
            .append("mkdir -p $home/.vnc 2>/dev/null || true; ")
            .append("X11_LOG=\"$home/.vnc/x11_display_0.log\"; ")
            .append(": > \"\$X11_LOG\" 2>/dev/null || true; ")
            .append("if [ -x $home/.vnc/xstartup ]; then ")
            .append("sh $home/.vnc/xstartup >> \"\$X11_LOG\" 2>&1; ")
            .append("elif [ -x /etc/vnc/xstartup ]; then sh /etc/vnc/xstartup >> \"\$X11_LOG\" 2>&1; else exec startxfce4 >> \"\$X11_LOG\" 2>&1; fi")
            .toString()
        // Prefers bash, then dash, then /bin/sh, judged by files in the rootfs. su is called by
        // absolute path when found, and by name otherwise.
        val shell = when {
            File(rootfs, "usr/bin/bash").exists() || File(rootfs, "bin/bash").exists() -> "/bin/bash"
            File(rootfs, "usr/bin/dash").exists() || File(rootfs, "bin/dash").exists() -> "/bin/dash"
            else -> "/bin/sh"
        }
        val su = when {
            File(rootfs, "usr/bin/su").exists() -> "/usr/bin/su"
            File(rootfs, "bin/su").exists() -> "/bin/su"
            else -> "su"
        }
        // Root runs the command directly; other users run it through su with the chosen shell.
        val launchCmd = if (user != "root") "$su -s $shell $user -c '$envCmd'" else envCmd
        val cmd = runtimeHelper.buildPRootCommand(
            PRootConfig(rootfs, runtimeHelper.tmpDir, null, home, 0),
            listOf(shell, "-c", launchCmd),
            null,
            null
        )
        // Runs from the host tmp directory. applyProotEnvironment fills the environment, the two
        // LOA variables are copied in, and configurePulseEnv may start or stop the audio server as
        // a side effect.
        val proc = ProcessBuilder(cmd).directory(runtimeHelper.tmpDir)
        val envVars = proc.environment()
        runtimeHelper.applyProotEnvironment(envVars, user, rootfs)
        envVars["LOA_DESKTOP_ENV"] = environment.envValue
        envVars["LOA_LAYOUT_PRESET"] = layout.envValue
        configurePulseEnv(envVars)
        // Merging stderr into stdout lets one draining coroutine consume all output, so the child
        // does not block on a full pipe.
        proc.redirectErrorStream(true)
        val process = proc.start()
        desktopProcess = process
        scope.launch(Dispatchers.IO) { drainProcessOutput(process) }
        // Host-side path of the same log: the home path without its leading slash, resolved under
        // the rootfs.
        val logFile = File(rootfs, home.removePrefix("/") + "/.vnc/x11_display_0.log")

        // Follow the desktop startup for up to 45 seconds
        val startedAt = System.currentTimeMillis()
        // Polls every 300 ms for up to 45 s. An earlier RUNNING status ends the call without
        // setting startingFlag. A non-zero exit stops the X11 server and throws with the last 12
        // log lines; an exit code of 0 is not treated as failure here.
        while (System.currentTimeMillis() - startedAt < 45000L) {
            if (uiState.value.sessionStatus == SessionState.RUNNING) return
            if (!isProcessAlive(process) && process.exitValue() != 0) {
                val tail = runCatching {
                    if (logFile.exists()) logFile.readLines().takeLast(12).joinToString("\n") else ""
                }.getOrDefault("")
                stopX11Server()
                throw IllegalStateException(
                    "XFCE session exited with code ${process.exitValue()}.\n$tail".trim()
                )
            }
            val stage = withContext(Dispatchers.IO) { readDesktopStartupStage() }
            // Messages are chosen by the stage's ordinal, so reordering DesktopStartupStage
            // changes which text is shown.
            val message = when (stage.ordinal) {
                0 -> "Starting XFCE desktop session..."
                1 -> "Loading window manager & panels..."
                2 -> "Loading desktop background & icons..."
                3 -> "Finishing desktop startup..."
                else -> throw NoWhenBranchMatchedException()
            }
            uiState.update { it.copy(startupMessage = message) }
            // After DESKTOP_READY the code waits one more second before marking the session
            // running.
            if (stage == DesktopStartupStage.DESKTOP_READY) {
                delay(1000L)
                break
            }
            delay(300L)
        }
        // Reached either after DESKTOP_READY or once the 45 s pass, so a desktop that never
        // reports ready is still marked running.
        startingFlag.value = true
        uiState.update { it.copy(
            sessionStatus = SessionState.RUNNING,
            errorMessage = null,
            startupMessage = null
        ) }
    }

    /**
     * Cancels the previous session job before starting a new one, so at most one session job is
     * tracked in job at a time.
     */
    fun launchSession(container: ContainerInstance, resolution: DesktopResolution, user: String) {
        job?.cancel()
        job = scope.launch {
            runDesktopSession(this@DesktopSessionManager, container, user, resolution)
        }
    }

    /**
     * Modifier toggles latch: each call flips the flag, sending a press when it becomes true and a
     * release when it becomes false. Native X11 receives keycode 113 on the surface, and VNC
     * receives keysym 65507, which keysymToKeycode also maps to 113. Alt and Shift follow the same
     * pattern with 57/65513 and 59/65505.
     */
    fun toggleCtrl() {
        val active = !uiState.value.isCtrlActive
        uiState.update { it.copy(isCtrlActive = active) }
        if (uiState.value.backend == DesktopBackend.NATIVE_X11) {
            surfaceView?.sendHardwareKey(0, 113, active)
        } else {
            inputController.sendKeyEvent(65507, active)
        }
    }

    fun toggleAlt() {
        val active = !uiState.value.isAltActive
        uiState.update { it.copy(isAltActive = active) }
        if (uiState.value.backend == DesktopBackend.NATIVE_X11) {
            surfaceView?.sendHardwareKey(0, 57, active)
        } else {
            inputController.sendKeyEvent(65513, active)
        }
    }

    fun toggleShift() {
        val active = !uiState.value.isShiftActive
        uiState.update { it.copy(isShiftActive = active) }
        if (uiState.value.backend == DesktopBackend.NATIVE_X11) {
            surfaceView?.sendHardwareKey(0, 59, active)
        } else {
            inputController.sendKeyEvent(65505, active)
        }
    }

    /**
     * Clears the published server before calling it, so observers drop it first. Detaching the
     * window and stopping may fail on a dead service, and those errors are swallowed. A second
     * call finds both fields null and does nothing.
     */
    fun stopX11Server() {
        val server = serverState.value
        serverState.value = null
        if (server != null) {
            try {
                server.windowChanged(null)
                server.stopServer()
            } catch (_: Throwable) {}
        }
        val connection = serviceConnection
        serviceConnection = null
        // serviceBound is cleared before unbinding, so a failed unbindService is not retried by a
        // later call.
        if (connection != null && serviceBound) {
            serviceBound = false
            try {
                application.unbindService(connection)
            } catch (_: Throwable) {}
        }
    }

    /**
     * Container and backend are captured before anything changes. The VNC client is stopped even
     * for native sessions, the session job is cancelled, and shutdown runs on the scope with a
     * container that may be null.
     */
    fun tearDown() {
        val container = findContainer(uiState.value.activeContainerId)
        val isVncSession = uiState.value.backend == DesktopBackend.VNC
        inputController.connectJob?.cancel()
        inputController.connectJob = null
        inputController.disconnect()
        inputController.connectionState.value = VncDisconnected
        job?.cancel()
        scope.launch {
            shutdownDesktopSession(this@DesktopSessionManager, container, isVncSession)
        }
    }

    // Configure VNC server
    suspend fun configureVncServer(container: ContainerInstance, password: String, user: String) {
        // Prepares the VNC display on IO, then builds one shell script that runs in the container
        // as a single command.
        withContext(Dispatchers.IO) { prepareVncDisplay(this@DesktopSessionManager, container) }
        val home = if (user == "root") "/root" else "/home/$user"
        // Escape single quotes so the password cannot break out of the shell quoting
        val quotedPassword = password.replace("'", "'\\''")
        // The first group rewrites /usr/bin/vncserver only when it is missing or lacks the
        // VNC_LOG= marker, and also copies the wrapper to /usr/local/bin. The wrapper defaults to
        // display :1, 1280x720, depth 24 and localhost only, and supports -list, -kill and help.
        // On start it kills any Xvnc, picks the first password file found, starts Xvnc or
        // Xtigervnc on port 5900 plus the display, then runs an xstartup. The script then clears
        // stale locks and pid files and stops display :1.
        val script = StringBuilder("([ -f /usr/bin/vncserver ] && grep -q 'VNC_LOG=' /usr/bin/vncserver 2>/dev/null || (rm -f /usr/bin/vncserver /usr/local/bin/vncserver /usr/local/sbin/vncserver 2>/dev/null || true; printf '#!/bin/sh\\n# LinuxOnAndroid TigerVNC server wrapper for PRoot environments\\nexport PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:\$PATH\\nACTION=\"start\"; DISP=\":1\"; GEOM=\"1280x720\"; DEPTH=\"24\"; XSTARTUP=\"/etc/vnc/xstartup\"; SECTYPES=\"VncAuth\"; LOCALHOST=\"yes\"\\nwhile [ \$# -gt 0 ]; do\\n  case \"\$1\" in\\n    -list) ACTION=\"list\"; shift ;;\\n    -kill) ACTION=\"kill\"; shift; [ -n \"\$1\" ] && [ \"\$1\" != \"-*\" ] && DISP=\"\$1\" && shift ;;\\n    -geometry) shift; GEOM=\"\$1\"; shift ;;\\n    -depth) shift; DEPTH=\"\$1\"; shift ;;\\n    -xstartup) shift; XSTARTUP=\"\$1\"; shift ;;\\n    -SecurityTypes) shift; SECTYPES=\"\$1\"; shift ;;\\n    -localhost) LOCALHOST=\"yes\"; shift ;;\\n    -nolocalhost) LOCALHOST=\"no\"; shift ;;\\n    -help|--help|-h) ACTION=\"help\"; shift ;;\\n    :*) DISP=\"\$1\"; shift ;;\\n    *) shift ;;\\n  esac\\ndone\\nDISP_NUM=\$(echo \"\$DISP\" | tr -d \":\"); [ -z \"\$DISP_NUM\" ] && DISP_NUM=\"1\"\\nif [ \"\$ACTION\" = \"help\" ]; then\\n  echo \"TigerVNC server wrapper for LinuxOnAndroid (PRoot)\"\\n  echo \"\"\\n  echo \"Usage:\"\\n  echo \"  vncserver [:<display>] [-geometry <width>x<height>] [-depth <depth>] [-SecurityTypes <types>] [-localhost|-nolocalhost]\"\\n  echo \"  vncserver -list\"\\n  echo \"  vncserver -kill :<display>\"\\n  exit 0\\nfi\\nif [ \"\$ACTION\" = \"list\" ]; then\\n  echo \"TigerVNC server sessions:\"\\n  echo \"\"\\n  printf \"%-14s %-11s %s\\\\n\" \"X DISPLAY #\" \"RFB PORT\" \"PROCESS ID\"\\n  FOUND=0\\n  FOUND_DISPS=\"\"\\n  for lock in /tmp/.X*-lock; do\\n    [ -e \"\$lock\" ] || continue\\n    D_NUM=\$(basename \"\$lock\" | sed \"s/\\.X//;s/-lock//\")\\n    PID=\$(cat \"\$lock\" 2>/dev/null | tr -d \" \" | tr -d \"\\n\")\\n    if [ -n \"\$PID\" ] && ( [ -d \"/proc/\$PID\" ] || kill -0 \"\$PID\" 2>/dev/null ); then\\n      PORT=\$((5900 + D_NUM))\\n      FOUND_DISPS=\"\${FOUND_DISPS}:\$D_NUM:\"\\n      printf \"%-14s %-11s %s\\\\n\" \":\$D_NUM\" \"\$PORT\" \"\$PID\"\\n      FOUND=1\\n    fi\\n  done\\n  PROCS=\$( (ps -ef 2>/dev/null || ps aux 2>/dev/null) | grep -v grep | grep -v libproot | grep -v printf | grep Xvnc )\\n  if [ -n \"\$PROCS\" ]; then\\n    echo \"\$PROCS\" | while read -r line; do\\n      PID=\$(echo \"\$line\" | awk \"{print \\\$2}\")\\n      D=\$(echo \"\$line\" | grep -E -o \":[0-9]+\" | head -n1)\\n      D_NUM=\$(echo \"\$D\" | tr -d \":\")\\n      PORT=\"\"\\n      RFB_ARG=\$(echo \"\$line\" | grep -E -o \"\\\\-rfbport [0-9]+\" | awk \"{print \\\$2}\")\\n      [ -n \"\$RFB_ARG\" ] && PORT=\"\$RFB_ARG\" || PORT=\$((5900 + D_NUM))\\n      case \"\$FOUND_DISPS\" in\\n        *\":\$D_NUM:\"*) ;;\\n        *) [ -n \"\$D\" ] && [ -n \"\$PORT\" ] && [ -n \"\$PID\" ] && printf \"%-14s %-11s %s\\\\n\" \"\$D\" \"\$PORT\" \"\$PID\" ;;\\n      esac\\n    done\\n  fi\\n  if [ \"\$FOUND\" -eq 0 ] && [ -z \"\$PROCS\" ]; then\\n    echo \"No active VNC server sessions found.\"\\n  fi\\n  exit 0\\nfi\\nif [ \"\$ACTION\" = \"kill\" ]; then\\n  LOCK=\"/tmp/.X\${DISP_NUM}-lock\"\\n  if [ -e \"\$LOCK\" ]; then\\n    LPID=\$(cat \"\$LOCK\" 2>/dev/null | tr -d \" \" | tr -d \"\\n\")\\n    [ -n \"\$LPID\" ] && kill \"\$LPID\" 2>/dev/null || true\\n  fi\\n  pkill -9 -x Xvnc 2>/dev/null || pkill -9 -x Xtigervnc 2>/dev/null || killall -9 Xvnc Xtigervnc 2>/dev/null || true\\n  rm -f \"/tmp/.X\${DISP_NUM}-lock\" \"/tmp/.X11-unix/X\${DISP_NUM}\" 2>/dev/null || true\\n  echo \"Killed VNC server on display :\$DISP_NUM\"; exit 0\\nfi\\nmkdir -p /tmp/.X11-unix /tmp/.ICE-unix \"\$HOME/.vnc\" \"\$HOME/.config/tigervnc\" /root/.vnc 2>/dev/null; chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true\\npkill -9 -x Xvnc 2>/dev/null || pkill -9 -x Xtigervnc 2>/dev/null || killall -9 Xvnc Xtigervnc 2>/dev/null || true; rm -f \"/tmp/.X\${DISP_NUM}-lock\" \"/tmp/.X11-unix/X\${DISP_NUM}\" 2>/dev/null || true\\nPW=\"\"; if [ -f \"\$HOME/.vnc/passwd\" ]; then PW=\"-rfbauth \$HOME/.vnc/passwd\"; elif [ -f \"\$HOME/.config/tigervnc/passwd\" ]; then PW=\"-rfbauth \$HOME/.config/tigervnc/passwd\"; elif [ -f \"/root/.vnc/passwd\" ]; then PW=\"-rfbauth /root/.vnc/passwd\"; fi\\nRFB_PORT=\$((5900 + DISP_NUM))\\nLH_ARG=\"\"; [ \"\$LOCALHOST\" = \"yes\" ] && LH_ARG=\"-localhost\"\\nVNC_LOG=\"\$HOME/.vnc/vncserver_\${DISP_NUM}.log\"\\nprintf \"=== VNC session :%s started %s ===\\\\n\" \"\$DISP_NUM\" \"\$(date 2>/dev/null || echo unknown)\" > \"\$VNC_LOG\" 2>/dev/null || true\\necho \"Starting Xvnc on display :\$DISP_NUM (\$GEOM, depth \$DEPTH)...\"\\nXVNC_BIN=\"Xvnc\"; command -v Xvnc >/dev/null 2>&1 || XVNC_BIN=\"Xtigervnc\"\\n\$XVNC_BIN \":\$DISP_NUM\" -geometry \"\$GEOM\" -depth \"\$DEPTH\" \$PW -SecurityTypes \"\$SECTYPES\" -UseBlacklist=0 \$LH_ARG >>\"\$VNC_LOG\" 2>&1 &\\nsleep 1\\nif [ -x \"\$XSTARTUP\" ]; then DISPLAY=\":\$DISP_NUM\" \"\$XSTARTUP\" >>\"\$VNC_LOG\" 2>&1 & elif [ -x \"\$HOME/.vnc/xstartup\" ]; then DISPLAY=\":\$DISP_NUM\" \"\$HOME/.vnc/xstartup\" >>\"\$VNC_LOG\" 2>&1 & elif command -v startxfce4 >/dev/null 2>&1; then DISPLAY=\":\$DISP_NUM\" startxfce4 >>\"\$VNC_LOG\" 2>&1 & fi\\nLAN_IP=\"\"; [ -f /etc/network/proot_interfaces.conf ] && LAN_IP=\$(grep \"^PRIMARY_IP=\" /etc/network/proot_interfaces.conf 2>/dev/null | cut -d= -f2); [ -z \"\$LAN_IP\" ] && [ -f /etc/hosts ] && LAN_IP=\$(grep -v \"^#\" /etc/hosts 2>/dev/null | grep -v \"^127\\\\.\" | grep -v \"^::1\" | awk \"{print \\\$1}\" | head -n1)\\necho \"VNC Server started on port \$RFB_PORT (:\$DISP_NUM).\"\\necho \"-> Local connection:  127.0.0.1:\$RFB_PORT\"\\n[ \"\$LOCALHOST\" != \"yes\" ] && [ -n \"\$LAN_IP\" ] && [ \"\$LAN_IP\" != \"127.0.0.1\" ] && echo \"-> Wi-Fi connection:  \$LAN_IP:\$RFB_PORT\"\\necho \"-> Log file:          \$VNC_LOG\"\\necho \"-> List sessions:     vncserver -list\"\\necho \"-> Stop server:       vncserver -kill :\$DISP_NUM\"\\n' > /usr/bin/vncserver && chmod 755 /usr/bin/vncserver && cp /usr/bin/vncserver /usr/local/bin/vncserver 2>/dev/null || true; chmod 755 /usr/local/bin/vncserver 2>/dev/null || true)); rm -f /etc/tigervnc/vncserver-config-defaults 2>/dev/null || true; mkdir -p /tmp/.X11-unix /tmp/.ICE-unix /root/.vnc /etc/skel/.vnc 2>/dev/null || true; chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true; vncserver -kill :1 2>/dev/null || true; pkill -9 -x Xvnc 2>/dev/null || pkill -9 -x Xtigervnc 2>/dev/null || true; rm -f /tmp/.X1-lock /tmp/.X11-unix/X1 /tmp/.X11-unix/X* /root/.vnc/*.pid /home/*/.vnc/*.pid 2>/dev/null || true; ")
        // Every directory under /home gets the password in both ~/.vnc/passwd and
        // ~/.config/tigervnc/passwd, written by vncpasswd -f with mode 600. Quoting example: a'b
        // becomes a'\''b, so echo 'a'\''b' prints a'b.
        script.append(
            "for u in /home/*; do if [ -d \"\$u\" ]; then mkdir -p \"\$u/.vnc\" \"\$u/.config/tigervnc\" && chmod -R 777 \"\$u/.vnc\" \"\$u/.config\" 2>/dev/null || true; (echo '" +
                quotedPassword +
                "' | vncpasswd -f > \"\$u/.config/tigervnc/passwd\" 2>/dev/null || true); (echo '" +
                quotedPassword +
                "' | vncpasswd -f > \"\$u/.vnc/passwd\" 2>/dev/null || true); chmod 600 \"\$u/.vnc/passwd\" \"\$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done; "
        )
        // Root's password file is written with vncpasswd, falling back to tigervncpasswd.
        script.append(
            "(echo '" + quotedPassword + "' | vncpasswd -f > /root/.vnc/passwd 2>/dev/null || echo '" +
                quotedPassword + "' | tigervncpasswd -f > /root/.vnc/passwd 2>/dev/null || true); "
        )
        script.append("chmod 600 /root/.vnc/passwd 2>/dev/null || true; ")
        script.append("mkdir -p $home/.vnc $home/.config/tigervnc 2>/dev/null || true; ")
        // When the system xstartup exists it is copied to the chosen user's home. For non-root
        // users, ownership of .vnc and .config is then handed to that user.
        script.append("[ -f /etc/vnc/xstartup ] && cp /etc/vnc/xstartup $home/.vnc/xstartup 2>/dev/null || true; ")
        script.append("chmod 755 $home/.vnc/xstartup 2>/dev/null || true; ")
        if (user != "root") {
            script.append("chown -R $user:$user $home/.vnc $home/.config 2>/dev/null || true")
        }
        val command = script.toString()
        withContext(Dispatchers.IO) {
            runContainerScript(container, this@DesktopSessionManager, command, 8000L)
        }
    }

    /**
     * Maps X keysyms to the hardware keycodes used by the native surface; unmapped values give
     * null. 65470..65481 map onto 131..142, so 65472 gives 133. Both 97..122 and 65..90 map onto
     * 29..54, so 99 and 67 both give 31. 48..57 map onto 7..16.
     */
    fun keysymToKeycode(keysym: Int): Int? {
        return when {
            keysym == 65293 -> 66
            keysym == 65289 -> 61
            keysym == 65307 -> 111
            keysym == 65288 -> 67
            keysym == 65535 -> 112
            keysym == 65360 -> 122
            keysym == 65367 -> 123
            keysym == 65365 -> 92
            keysym == 65366 -> 93
            keysym == 65361 -> 21
            keysym == 65362 -> 19
            keysym == 65363 -> 22
            keysym == 65364 -> 20
            keysym in 65470..65481 -> keysym - 65470 + 131
            keysym == 65507 -> 113
            keysym == 65513 -> 57
            keysym == 65505 -> 59
            keysym == 65515 -> 117
            keysym in 97..122 -> keysym - 97 + 29
            keysym in 65..90 -> keysym - 65 + 29
            keysym in 48..57 -> keysym - 48 + 7
            keysym == 32 -> 62
            else -> null
        }
    }

    // ── Session lifecycle ─────────────────────────────────────────────────

    private var job: Job? = null

    // ── Pulse / env helpers ───────────────────────────────────────────────

    fun configurePulseEnv(envVars: MutableMap<String, String>) {
        // The audio setting is read at each launch, so a change applies to the next started
        // process. When enabled, it starts the server, passes on the microphone flag and sets both
        // variables. When disabled, it stops the server and removes both variables from the map.
        val enabled = uiState.value.audioEnabled
        if (enabled) {
            pulseAudio.start()
            pulseAudio.setMicrophoneEnabled(uiState.value.microphoneEnabled)
            envVars["PULSE_SERVER"] = "tcp:127.0.0.1:4713"
            envVars["PULSE_LATENCY_MSEC"] = "60"
        } else {
            pulseAudio.stop()
            envVars.remove("PULSE_SERVER")
            envVars.remove("PULSE_LATENCY_MSEC")
        }
    }

    // ── Desktop / resolution helpers ──────────────────────────────────────

    fun resolveDisplayMode(
        resolution: DesktopResolution = uiState.value.resolution,
        scalePercent: Int = uiState.value.uiScalePercent
    ): DesktopResolution {
        // Automatic resolutions are derived from the surface. The scale is clamped to 75..300, the
        // surface is divided by it, and each side is truncated, rounded down to even and clamped
        // to 320..3840. A 1280x720 surface at 150 % gives 852x480, labelled "Automatic (852x480 @
        // 150%)", and at 100 % no suffix is added. Fixed resolutions are returned unchanged.
        if (resolution.isAutomatic) {
            val scale = scalePercent.coerceIn(75, 300) / 100.0f
            val width = ((surfaceWidth / scale).toInt() / 2 shl 1).coerceIn(320, 3840)
            val height = ((surfaceHeight / scale).toInt() / 2 shl 1).coerceIn(320, 3840)
            val suffix = if (scalePercent != 100) " @ $scalePercent%" else ""
            return DesktopResolution(width, height, "Automatic (${width}x$height$suffix)", true, scalePercent)
        }
        return resolution
    }

}
