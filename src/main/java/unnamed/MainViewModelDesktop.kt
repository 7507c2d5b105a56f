/*
 * The members of the older view model (unnamed/MainViewModel.kt, now ui/MainViewModel.kt) that
 * only the desktop session or the old router (unnamed/ScreenContent.java) reads: the desktop
 * controller, its start and stop, and the old router's screen state. The program's router has no
 * place for them, so they stay out of the build with the desktop classes.
 */
package unnamed

class MainViewModelDesktop(application: Application) : AndroidViewModel(application) {
    private val deviceInfo = ValueWrapper(paths)
    private val terminalController = DesktopSessionManager(application, paths, distroStore, deviceInfo)

    val sessionsState = sessionManager.sessions
    val selectedSessionState = sessionManager.selectedSession

    val runningState = terminalController.running
    /**
     * A snapshot of containers.list taken at construction; nothing in this class assigns
     * containerList again.
     */
    private val containerList = MutableStateFlow(containers.list(paths.getRoot()))
    val containerListState = containerList.asStateFlow()
    private val logs = MutableStateFlow(EmptyLogs)
    val logsState = logs.asStateFlow()

    // Create Distro UI state
    private val sessionConfig = MutableStateFlow(
        ViewState(
            sshPort = readSshPort(),
            dnsServers = rootfsManager.dnsServers(rootfsManager.activeRootfsDir()),
            storageBytes = containers.storageBytes()
        )
    )
    /**
     * Built once from the SSH port, the DNS servers and storageBytes; nothing in this class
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
     * A separate preferences file; markWhatsNewSeen writes its last-seen version here.
     */
    private val whatsNewPrefs = application.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE)
    private val showWhatsNew = MutableStateFlow(whatsNewPrefs.getBoolean("show_whats_new_on_update", true))
    val showWhatsNewState: StateFlow<Boolean> = showWhatsNew.asStateFlow()

    private val pendingAction = MutableStateFlow<String?>(null)
    val pendingActionState: StateFlow<String?> = pendingAction.asStateFlow()

    init {
        PRootForegroundService.onStopDesktopRequested = { terminalController.stopX11Server() }
        // The stop-all handler stops the current terminal session first, then the X11 server.
        PRootForegroundService.onStopAllRequested = {
            stopContainer()
            terminalController.stopX11Server()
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
     * Only the X11 server is stopped when the view model is cleared; terminal sessions are not
     * stopped here.
     */
    override fun onCleared() {
        terminalController.stopX11Server()
    }

}
