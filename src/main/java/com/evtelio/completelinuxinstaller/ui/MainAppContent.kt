/*
 * Renders the app's root Compose UI: it collects the view model's state flows, keeps the current
 * route in local state, and picks which screen to draw. The route (`currentScreen`) changes in
 * three ways: requests posted by the view model, an effect that reacts to initialization and
 * install flags, and direct assignments from clicks, screen callbacks and desktop keyboard
 * shortcuts. The splash screen wins while initialization runs, and a container deletion in
 * progress replaces everything else. Otherwise a Scaffold frames the routed screen with a bottom
 * bar on compact windows or a navigation rail on wider ones. Most screen callbacks forward to view
 * model methods, and some also switch the route to the terminal or dashboard.
 */
package com.evtelio.completelinuxinstaller.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailDefaults
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.ui.screens.about.AboutScreen
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailScreen
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailTab
import com.evtelio.completelinuxinstaller.ui.screens.container.DeletingContainerScreen
import com.evtelio.completelinuxinstaller.ui.screens.dashboard.DashboardScreen
import com.evtelio.completelinuxinstaller.ui.screens.settings.SettingsScreen
import com.evtelio.completelinuxinstaller.ui.screens.splash.SplashScreen
import com.evtelio.completelinuxinstaller.ui.screens.terminal.TerminalScreen
import com.evtelio.completelinuxinstaller.ui.screens.welcome.WelcomeScreen
import com.evtelio.completelinuxinstaller.ui.screens.wizard.WizardScreen
import com.evtelio.completelinuxinstaller.ui.util.DesktopKeyHandler
import com.evtelio.completelinuxinstaller.ui.util.rememberWindowSizeClass

/**
 * The opt-in is needed for `WindowInsets.isImeVisible`, which the bottom bar reads to hide itself
 * while the soft keyboard is open on the terminal.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainAppContent(viewModel: MainViewModel) {
    // The window size class chooses the navigation style: `isCompact` enables the bottom
    // NavigationBar, and `isMediumOrExpanded` enables the NavigationRail. The same class decides
    // whether the Scaffold's bottom padding is applied.
    val windowSize = rememberWindowSizeClass()
    // Each delegated value recomposes this function when its flow emits.
    // `collectAsStateWithLifecycle` only collects while the lifecycle is at least STARTED, so
    // updates pause while the app is in the background.
    val dashboardState by viewModel.dashboardState.collectAsStateWithLifecycle()
    val downloadState by viewModel.downloadState.collectAsStateWithLifecycle()
    val backupState by viewModel.backupState.collectAsStateWithLifecycle()
    val deleteContainerState by viewModel.deleteContainerState.collectAsStateWithLifecycle()
    val hasSeenWelcome by viewModel.hasSeenWelcome.collectAsStateWithLifecycle()
    val packages by viewModel.packages.collectAsStateWithLifecycle()
    val requestedScreen by viewModel.requestedScreen.collectAsStateWithLifecycle()
    val systemMetrics by viewModel.systemMetrics.collectAsStateWithLifecycle()
    val containerMetrics by viewModel.containerMetrics.collectAsStateWithLifecycle()

    // These three flags feed both the splash gate below and the effect that moves the route away
    // from the splash and onboarding screens.
    val isInitializing = dashboardState.isInitializing
    val isInstalled = dashboardState.isInstalled
    val splashDismissed = dashboardState.splashDismissed

    // UI Routing state
    var currentScreen by remember { mutableStateOf(AppScreen.SPLASH) }

    // Detail target state for selected container (container ID, tab)
    var selectedContainerTarget by remember { mutableStateOf<Pair<String, ContainerDetailTab>?>(null) }

    // Apply navigation requests coming from the view model
    LaunchedEffect(requestedScreen) {
        // A request is applied once and then cleared, so the key becomes null and the relaunched
        // effect does nothing. Clearing also matters when the same screen is requested twice:
        // without it the key value would not change and the second request would never relaunch
        // the effect.
        requestedScreen?.let { req ->
            currentScreen = req
            viewModel.clearRequestedScreen()
        }
    }

    // Switch from Splash when initialization is complete
    LaunchedEffect(isInitializing, isInstalled, splashDismissed, hasSeenWelcome) {
        // The effect only reacts to changes in its four keys, not to changes in `currentScreen`.
        // Example: init finishes with isInstalled=false, splashDismissed=false and
        // hasSeenWelcome=false, so the route becomes WELCOME. If hasSeenWelcome later flips to
        // true with nothing installed, the route becomes WIZARD. In that not-installed branch any
        // current screen is overwritten, including ABOUT.
        if (!isInitializing) {
            // Once a container is installed or the splash was skipped, only SPLASH, WELCOME and
            // WIZARD are redirected to the dashboard. Other routes, such as a terminal requested
            // by the view model, are left alone.
            if (isInstalled || splashDismissed) {
                // Leave the splash / onboarding screens for the Dashboard
                if (currentScreen == AppScreen.SPLASH || currentScreen == AppScreen.WELCOME || currentScreen == AppScreen.WIZARD) {
                    currentScreen = AppScreen.DASHBOARD
                }
            } else {
                // If not installed, and has not skipped, go to Welcome or Wizard
                currentScreen = if (!hasSeenWelcome) AppScreen.WELCOME else AppScreen.WIZARD
            }
        }
    }

    // The splash is shown whenever initialization is running, even if `currentScreen` already
    // points elsewhere. It is also shown when the route is still SPLASH after init ends, which
    // lasts until the effect above moves it.
    if (isInitializing || currentScreen == AppScreen.SPLASH) {
        // While this branch renders, none of the navigation chrome or the keyboard-shortcut Box
        // below exists.
        SplashRoute(viewModel, dashboardState)
    } else {
        // Any deletion state other than Idle takes over the whole UI without navigation chrome.
        // Dismissing it clears the error, drops the container detail selection and returns to the
        // dashboard list, so the UI never lands on a detail view for a removed container.
        if (deleteContainerState !is DeleteContainerState.Idle) {
            DeletingContainerScreen(
                state = deleteContainerState,
                onDismiss = {
                    viewModel.dismissDeleteContainerError()
                    selectedContainerTarget = null
                    currentScreen = AppScreen.DASHBOARD
                }
            )
        } else {
            // Full Main Application Interface with Navigation Rail / Bottom Navbar
            val isTerminalScreen = currentScreen == AppScreen.TERMINAL

            // Is this a full-screen, chrome-less wizard / welcome screen?
            val isChromeless = currentScreen == AppScreen.WIZARD || currentScreen == AppScreen.WELCOME

            // `onPreviewKeyEvent` sees key events before focused children such as the terminal, so
            // global shortcuts are checked first. The handler's Boolean result decides whether the
            // event is consumed. New-tab picks the container whose id equals `defaultContainerId`,
            // else the first container. If there are no containers it passes a null id with user
            // "root".
            val customKeyModifier = Modifier.fillMaxSize().onPreviewKeyEvent { keyEvent ->
                DesktopKeyHandler.handleGlobalShortcut(
                    event = keyEvent,
                    onNavigate = { screen ->
                        if (screen == AppScreen.TERMINAL && !dashboardState.isRunning) {
                            // Navigating to the terminal by shortcut starts a session only when
                            // none is running. Every shortcut navigation also clears the container
                            // detail selection, so the dashboard reopens on its list.
                            viewModel.startTerminalSession()
                        }
                        selectedContainerTarget = null
                        currentScreen = screen
                    },
                    onNewTab = {
                        val targetContainer = dashboardState.containers.find { it.id == dashboardState.defaultContainerId }
                            ?: dashboardState.containers.firstOrNull()
                        viewModel.createNewTab(
                            targetContainer?.id,
                            targetContainer?.defaultUser ?: "root",
                            null
                        )
                    },
                    onCloseTab = {
                        viewModel.closeActiveTab()
                    },
                    onNextTab = {
                        viewModel.nextTab()
                    },
                    onPrevTab = {
                        viewModel.prevTab()
                    },
                    currentScreen = currentScreen
                )
            }

            // The Box wraps the whole Scaffold, so the shortcut modifier applies on every screen
            // drawn in this branch, including the chromeless onboarding screens.
            Box(modifier = customKeyModifier, contentAlignment = Alignment.TopStart) {
                // The Scaffold gets a dark background and no insets on the terminal. On other
                // screens it uses theme colors and the default content insets, which the Row and
                // Surface below apply only in part.
                Scaffold(
                    bottomBar = {
                        val imeVisible = WindowInsets.isImeVisible
                        // Only show bottom nav on compact screens once installed or past the splash,
                        // not on the terminal while the keyboard is open,
                        // and NOT in chromeless full-screen modes (like Wizard or Welcome)
                        if (windowSize.isCompact && (isInstalled || splashDismissed) && !isChromeless &&
                            (currentScreen != AppScreen.TERMINAL || !imeVisible)
                        ) {
                            // The bar appears only on compact windows, after install or a splash
                            // skip, and outside WELCOME/WIZARD. On the terminal it also hides
                            // while the IME is visible. Example: a phone on the terminal with the
                            // keyboard open shows no bar, and closing the keyboard brings it back.
                            NavigationBar {
                                // Only the Dashboard item clears `selectedContainerTarget`. The
                                // other items keep it, so returning to the dashboard by another
                                // path reopens the same container detail if that container still
                                // exists.
                                NavigationBarItem(
                                    selected = currentScreen == AppScreen.DASHBOARD,
                                    onClick = {
                                        selectedContainerTarget = null
                                        currentScreen = AppScreen.DASHBOARD
                                    },
                                    icon = { Icon(Icons.Default.Home, contentDescription = "Dashboard") },
                                    label = { Text("Dashboard") }
                                )
                                // Unlike the desktop shortcut, this item does not start a terminal
                                // session when none is running.
                                NavigationBarItem(
                                    selected = currentScreen == AppScreen.TERMINAL,
                                    onClick = { currentScreen = AppScreen.TERMINAL },
                                    icon = { Icon(Icons.Default.Terminal, contentDescription = "Terminal") },
                                    label = { Text("Terminal") }
                                )
                                NavigationBarItem(
                                    selected = currentScreen == AppScreen.SETTINGS,
                                    onClick = { currentScreen = AppScreen.SETTINGS },
                                    icon = { Icon(Icons.Default.Settings, contentDescription = "Settings") },
                                    label = { Text("Settings") }
                                )
                                NavigationBarItem(
                                    selected = currentScreen == AppScreen.ABOUT,
                                    onClick = { currentScreen = AppScreen.ABOUT },
                                    icon = { Icon(Icons.Default.Info, contentDescription = "About") },
                                    label = { Text("About") }
                                )
                            }
                        }
                    },
                    containerColor = if (isTerminalScreen) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.background,
                    // Terminal content is drawn edge to edge
                    contentWindowInsets = if (isTerminalScreen) {
                        // Zero insets let the terminal draw edge to edge, matching the zero top
                        // padding used by the rail and Surface below.
                        WindowInsets(0, 0, 0, 0)
                    } else {
                        // The default insets give `innerPadding` its top and bottom values. Top
                        // padding is applied to the rail and content, and bottom padding only on
                        // compact windows, where the bottom bar lives.
                        ScaffoldDefaults.contentWindowInsets
                    }
                ) { innerPadding ->
                    Row(modifier = Modifier.fillMaxSize().padding(bottom = if (windowSize.isCompact) innerPadding.calculateBottomPadding() else 0.dp)) {
                        // Render Navigation Rail on Medium/Expanded screens, if user is fully active
                        if (windowSize.isMediumOrExpanded && (isInstalled || splashDismissed) && !isChromeless) {
                            // The rail uses the same visibility rule as the bottom bar, except for
                            // the IME check. On the terminal it drops the top padding and switches
                            // to dark colors to match the edge-to-edge terminal background.
                            NavigationRail(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    // Keep below the top inset, except on the terminal
                                    .padding(top = if (isTerminalScreen) 0.dp else innerPadding.calculateTopPadding()),
                                containerColor = if (isTerminalScreen) Color(0xFF242424) else NavigationRailDefaults.ContainerColor,
                                contentColor = if (isTerminalScreen) Color.White else MaterialTheme.colorScheme.onSurface,
                                header = {
                                    // Header button returning to the dashboard
                                    IconButton(
                                        onClick = {
                                            selectedContainerTarget = null
                                            currentScreen = AppScreen.DASHBOARD
                                        },
                                        modifier = Modifier.padding(top = 8.dp)
                                    ) {
                                        // The header arrow behaves exactly like the Home item: it
                                        // clears the detail selection and returns to the
                                        // dashboard.
                                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Go Back")
                                    }
                                }
                            ) {
                                // The spacer separates the header button from the first rail item.
                                Spacer(Modifier.height(12.dp))
                                // As with the bottom bar, only Home clears the container detail
                                // selection.
                                NavigationRailItem(
                                    selected = currentScreen == AppScreen.DASHBOARD,
                                    onClick = {
                                        selectedContainerTarget = null
                                        currentScreen = AppScreen.DASHBOARD
                                    },
                                    icon = { Icon(Icons.Default.Home, contentDescription = null) },
                                    label = { Text("Home") }
                                )
                                // The terminal rail item shows a badge whose visibility follows
                                // `dashboardState.isRunning`.
                                NavigationRailItem(
                                    selected = currentScreen == AppScreen.TERMINAL,
                                    onClick = { currentScreen = AppScreen.TERMINAL },
                                    icon = {
                                        BadgedBox(
                                            badge = {
                                                if (dashboardState.isRunning) {
                                                    // The badge is drawn only while
                                                    // `dashboardState.isRunning` is true, so it
                                                    // disappears as soon as that flag turns false.
                                                    Badge(containerColor = Color(0xFF4CAF50))
                                                }
                                            }
                                        ) {
                                            // `contentDescription` is null here because the item's
                                            // label text already names the destination.
                                            Icon(Icons.Default.Terminal, contentDescription = null)
                                        }
                                    },
                                    label = { Text("Term") }
                                )
                                // This rail item routes to SETTINGS even though its label reads
                                // "Config".
                                NavigationRailItem(
                                    selected = currentScreen == AppScreen.SETTINGS,
                                    onClick = { currentScreen = AppScreen.SETTINGS },
                                    icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                                    label = { Text("Config") }
                                )
                                // The About item does not clear the detail selection either.
                                NavigationRailItem(
                                    selected = currentScreen == AppScreen.ABOUT,
                                    onClick = { currentScreen = AppScreen.ABOUT },
                                    icon = { Icon(Icons.Default.Info, contentDescription = null) },
                                    label = { Text("About") }
                                )
                            }
                        }

                        // Inner Content area
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                // Same top offset as the navigation rail
                                .padding(top = if (isTerminalScreen) 0.dp else innerPadding.calculateTopPadding()),
                            color = if (isTerminalScreen) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.background
                        ) {
                            // Each branch collects only the extra flows its own screen needs, so
                            // those flows are observed only while that route is shown.
                            when (currentScreen) {
                                AppScreen.SPLASH -> {
                                    // This branch is reached only when the outer splash check did
                                    // not catch the SPLASH route.
                                    SplashRoute(viewModel, dashboardState)
                                }
                                // WELCOME is chromeless: neither the bar nor the rail is drawn,
                                // but the keyboard shortcuts still apply.
                                AppScreen.WELCOME -> {
                                    // The container check is true when an install is recorded or
                                    // the list is non-empty. When it is false, `onSkip` is null
                                    // and WelcomeScreen receives no skip action, so a user with
                                    // nothing installed can only continue into the wizard.
                                    // Skipping leads to ABOUT, not the dashboard.
                                    val hasContainers = isInstalled || dashboardState.containers.isNotEmpty()
                                    WelcomeScreen(
                                        onComplete = {
                                            viewModel.completeWelcome()
                                            currentScreen = AppScreen.WIZARD
                                        },
                                        hasContainers = hasContainers,
                                        onSkip = if (isInstalled || dashboardState.containers.isNotEmpty()) {
                                            { currentScreen = AppScreen.ABOUT }
                                        } else null
                                    )
                                }
                                // WIZARD is chromeless. `onBack` and `onDone` both reset the
                                // wizard state before returning to the dashboard, so the next
                                // wizard visit starts fresh.
                                AppScreen.WIZARD -> {
                                    val hasContainerInWelcome = isInstalled || dashboardState.containers.isNotEmpty()
                                    // `onInstall` and `onAccounts` only forward to the view model;
                                    // the wizard's progress comes back through `downloadState`.
                                    WizardScreen(
                                        downloadState = downloadState,
                                        hasContainer = hasContainerInWelcome,
                                        onInstall = { distro, name, rootPass, username, userPass ->
                                            viewModel.installDistro(distro, name, rootPass, username, userPass)
                                        },
                                        onAccounts = { rootPass, username, userPass ->
                                            viewModel.configureWizardAccounts(rootPass, username, userPass)
                                        },
                                        onBack = {
                                            viewModel.resetWizardState()
                                            currentScreen = AppScreen.DASHBOARD
                                        },
                                        onDone = {
                                            viewModel.resetWizardState()
                                            currentScreen = AppScreen.DASHBOARD
                                        }
                                    )
                                }
                                // The dashboard route doubles as the container detail view. The
                                // detail shows only when the selected id still matches a container
                                // in the current list.
                                AppScreen.DASHBOARD -> {
                                    val activeTargetId = selectedContainerTarget?.first
                                    // If the selected container is gone, `find` returns null and
                                    // the list is drawn. `selectedContainerTarget` still holds the
                                    // stale id, so the detail would reappear if a container with
                                    // that id showed up again.
                                    val activeContainer = activeTargetId?.let { containerId ->
                                        dashboardState.containers.find { it.id == containerId }
                                    }

                                    // This branch runs only when the selected id resolves to a
                                    // container in the current list.
                                    if (activeContainer != null) {
                                        // Back leaves the container detail view
                                        BackHandler {
                                            // The BackHandler exists only while the detail is
                                            // composed, so system back closes the detail instead
                                            // of leaving the app. On the list, back falls through
                                            // to whatever handles it higher up.
                                            selectedContainerTarget = null
                                        }
                                        // The SSH port, upgrade state and DNS servers are
                                        // collected only while a container detail is open.
                                        val sshPort by viewModel.sshPort.collectAsStateWithLifecycle()
                                        // The `?: OVERVIEW` fallback only covers the nullable
                                        // access. The pair is non-null whenever `activeContainer`
                                        // is, so the stored tab is normally used.
                                        val initialTab = selectedContainerTarget?.second ?: ContainerDetailTab.OVERVIEW
                                        val upgradeState by viewModel.upgradeState.collectAsStateWithLifecycle()
                                        val dnsServers by viewModel.dnsServers.collectAsStateWithLifecycle()
                                        // The result is cached per container and recomputed only
                                        // when the container's record, the packages flow or the
                                        // SSH port changes.
                                        val containerPackages = remember(activeContainer, packages, sshPort) {
                                            // The package list is kept across recompositions and
                                            // rebuilt only when one of its three keys changes. A
                                            // new record, packages emission or port triggers a
                                            // fresh `getPackagesForContainer` call.
                                            viewModel.getPackagesForContainer(activeContainer.id)
                                        }
                                        // Fall back to the stored disk usage until live metrics arrive
                                        val metrics = containerMetrics[activeContainer.id]
                                            ?: SystemResourceMetrics(storageUsedMb = activeContainer.storageUsedMb)
                                        // Arguments are passed by position, so their order must
                                        // match ContainerDetailScreen's parameter list. Swapping
                                        // two lambdas of the same shape, such as two `(String) ->
                                        // Unit` handlers, would still compile but wire the wrong
                                        // action.
                                        ContainerDetailScreen(
                                            activeContainer,
                                            metrics,
                                            containerPackages,
                                            initialTab,
                                            dashboardState.isVncInstalled,
                                            dashboardState.isNginxInstalled,
                                            dashboardState.isSshInstalled,
                                            dashboardState.isCodeServerInstalled,
                                            dashboardState.isWebTerminalInstalled,
                                            sshPort,
                                            dashboardState.bindSdCard,
                                            dnsServers,
                                            viewModel.getContainerUsers(activeContainer.id),
                                            upgradeState,
                                            backupState,
                                            { selectedContainerTarget = null },
                                            { containerId ->
                                                viewModel.startTerminalSessionForContainer(containerId)
                                                // Opening a container's terminal switches the route
                                                // right away. The detail selection is kept, so the
                                                // dashboard later reopens on this detail.
                                                currentScreen = AppScreen.TERMINAL
                                            },
                                            { containerId -> viewModel.setDefaultContainer(containerId) },
                                            { pid -> viewModel.killProcess(pid) },
                                            { cmd ->
                                                viewModel.sendTerminalCommand(cmd, activeContainer.id)
                                                // The command runs against this detail's container.
                                                // The route then moves to the terminal, where its
                                                // output appears.
                                                currentScreen = AppScreen.TERMINAL
                                            },
                                            { port ->
                                                viewModel.startSshServer(port, activeContainer.id)
                                                // Starting SSH also jumps to the terminal and passes
                                                // the detail's container id, not the callback's own
                                                // argument.
                                                currentScreen = AppScreen.TERMINAL
                                            },
                                            { pkgId, containerId -> viewModel.installSoftwarePackage(pkgId, containerId) },
                                            { pkgName, containerId -> viewModel.installCustomPackage(pkgName, containerId) },
                                            { containerId ->
                                                viewModel.deleteContainer(containerId) {
                                                    // The selection is cleared only when
                                                    // `deleteContainer` invokes this callback. While
                                                    // deletion runs, a non-Idle delete state replaces
                                                    // the whole UI through the check near the top.
                                                    selectedContainerTarget = null
                                                }
                                            },
                                            { containerId -> viewModel.upgradeRootfs(containerId) },
                                            { viewModel.dismissUpgradeState() },
                                            { cr, uri, containerId -> viewModel.exportContainer(cr, uri, containerId) },
                                            { cr, uri, containerId -> viewModel.importContainer(cr, uri, containerId) },
                                            { viewModel.dismissBackupStatus() },
                                            { viewModel.toggleBindSdCard() },
                                            { pwd, containerId -> viewModel.changeRootPassword(pwd, containerId) },
                                            { username, containerId -> viewModel.getUserInfo(username, containerId) },
                                            { username, password, isSudo, containerId ->
                                                viewModel.createUser(username, password, isSudo, containerId)
                                            },
                                            { username, containerId -> viewModel.deleteUser(username, containerId) },
                                            { username, containerId -> viewModel.setContainerDefaultUser(username, containerId) },
                                            { servers, containerId -> viewModel.setDnsServers(servers, containerId) },
                                            { cr, uris, containerId, onComplete ->
                                                viewModel.importFilesToContainer(cr, uris, containerId, onComplete)
                                            },
                                            { cr, file, targetUri, onComplete ->
                                                viewModel.exportFileFromContainer(cr, file, targetUri, onComplete)
                                            },
                                            { ctx, containerId -> viewModel.openExternalDirectoryInFileManager(ctx, containerId) },
                                            { containerId -> viewModel.getExternalFiles(containerId) },
                                            { containerId, enabled -> viewModel.setWebTerminalLanAccess(containerId, enabled) },
                                            { containerId, enabled -> viewModel.setCodeServerLanAccess(containerId, enabled) },
                                            { pwd, containerId -> viewModel.setCodeServerPassword(containerId, pwd) },
                                            { containerId -> viewModel.regenerateCodeServerPassword(containerId) },
                                            { containerId, enabled -> viewModel.setVncLanAccess(containerId, enabled) },
                                            { containerId -> viewModel.regenerateVncPassword(containerId) },
                                            { pwd, containerId -> viewModel.setVncPassword(containerId, pwd) },
                                            { viewModel.triggerMetricsRefresh() }
                                        )
                                    } else {
                                        // The plain dashboard passes both system-wide and
                                        // per-container metrics. Its callbacks start the wizard,
                                        // open a terminal, open container details or set the
                                        // default container.
                                        DashboardScreen(
                                            dashboardState,
                                            systemMetrics,
                                            containerMetrics,
                                            {
                                                // The wizard state is reset before routing there, so
                                                // a new install never resumes a finished or failed
                                                // run.
                                                viewModel.resetWizardState()
                                                // Routing to WIZARD hides all navigation chrome
                                                // until `onBack` or `onDone` returns to the
                                                // dashboard.
                                                currentScreen = AppScreen.WIZARD
                                            },
                                            {
                                                // This starts the general terminal session, not one
                                                // tied to a container, before switching routes.
                                                viewModel.startTerminalSession()
                                                // As with the other terminal entries, the route
                                                // changes right after the start call is issued.
                                                currentScreen = AppScreen.TERMINAL
                                            },
                                            { containerId ->
                                                viewModel.startTerminalSessionForContainer(containerId)
                                                // This path starts a session bound to the given
                                                // container id, unlike the plain terminal button.
                                                currentScreen = AppScreen.TERMINAL
                                            },
                                            { containerId, tab ->
                                                selectedContainerTarget = Pair(containerId, tab)
                                            },
                                            { containerId -> viewModel.setDefaultContainer(containerId) }
                                        )
                                    }
                                }
                                // These terminal settings use plain `collectAsState`, which keeps
                                // collecting while composed regardless of lifecycle state, unlike
                                // the lifecycle-aware flows above.
                                AppScreen.TERMINAL -> {
                                    val defaultTerminalUser by viewModel.defaultTerminalUser.collectAsState()
                                    val terminalFontSize by viewModel.terminalFontSize.collectAsState()
                                    val terminalFontFamily by viewModel.terminalFontFamily.collectAsState()
                                    val keepScreenOn by viewModel.isKeepScreenOnEnabled.collectAsState()
                                    // The terminal gets the view model's bridge plus method
                                    // references for starting, stopping and managing sessions and
                                    // tabs. Tab state therefore lives in the view model and
                                    // survives leaving and reopening this route.
                                    TerminalScreen(
                                        viewModel.terminalBridge,
                                        dashboardState.containers,
                                        dashboardState.defaultContainerId,
                                        viewModel::startTerminalSession,
                                        viewModel::stopTerminalSession,
                                        viewModel::createNewTab,
                                        viewModel::switchTab,
                                        viewModel::closeTab,
                                        viewModel::renameTab,
                                        defaultTerminalUser,
                                        terminalFontSize,
                                        terminalFontFamily,
                                        keepScreenOn
                                    )
                                }
                                // Font size, font family and keep-screen-on are collected here and
                                // in the terminal branch, so both screens read the same view model
                                // flows.
                                AppScreen.SETTINGS -> {
                                    val terminalTheme by viewModel.terminalTheme.collectAsState()
                                    val terminalFontSize by viewModel.terminalFontSize.collectAsState()
                                    val terminalFontFamily by viewModel.terminalFontFamily.collectAsState()
                                    val keepAliveEnabled by viewModel.isKeepAliveEnabled.collectAsState()
                                    val keepScreenOn by viewModel.isKeepScreenOnEnabled.collectAsState()
                                    // The update-check flows use lifecycle-aware collection, while
                                    // the terminal and keep-alive settings above use plain
                                    // `collectAsState`.
                                    val gitHubUpdateCheckEnabled by viewModel.isGitHubUpdateCheckEnabled.collectAsStateWithLifecycle()
                                    val isCheckingForUpdates by viewModel.isCheckingForUpdates.collectAsStateWithLifecycle()
                                    val updateCheckResult by viewModel.updateCheckResult.collectAsStateWithLifecycle()
                                    // Like the detail screen, SettingsScreen takes positional
                                    // arguments, so values and callbacks must stay in its declared
                                    // order. The manual update check passes true to
                                    // `checkForGitHubUpdates`, matching the About screen's call.
                                    SettingsScreen(
                                        dashboardState,
                                        terminalTheme,
                                        terminalFontSize,
                                        terminalFontFamily,
                                        { themeId -> viewModel.setTerminalTheme(themeId) },
                                        viewModel::saveCustomTheme,
                                        { size -> viewModel.setTerminalFontSize(size) },
                                        { family -> viewModel.setTerminalFontFamily(family) },
                                        { viewModel.getAvailableFontFamilies() },
                                        keepAliveEnabled,
                                        { viewModel.toggleKeepAlive() },
                                        keepScreenOn,
                                        { enabled -> viewModel.setKeepScreenOnEnabled(enabled) },
                                        gitHubUpdateCheckEnabled,
                                        { enabled -> viewModel.setGitHubUpdateCheckEnabled(enabled) },
                                        isCheckingForUpdates,
                                        updateCheckResult,
                                        { viewModel.checkForGitHubUpdates(true) }
                                    )
                                }
                                // ABOUT shares the update-check state with SETTINGS, so a check
                                // started on either screen shows its progress and result on both.
                                AppScreen.ABOUT -> {
                                    val isCheckingForUpdates by viewModel.isCheckingForUpdates.collectAsStateWithLifecycle()
                                    val updateCheckResult by viewModel.updateCheckResult.collectAsStateWithLifecycle()
                                    // The last callback sends the user back to WELCOME. From
                                    // there, `onComplete` leads into the wizard and `onSkip`
                                    // returns here.
                                    AboutScreen(
                                        { viewModel.checkForGitHubUpdates(true) },
                                        isCheckingForUpdates,
                                        updateCheckResult,
                                        { currentScreen = AppScreen.WELCOME }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * SplashRoute is used in two places: the top-level initialization gate and the SPLASH branch of
 * the route switch.
 */
@Composable
private fun SplashRoute(viewModel: MainViewModel, state: DashboardUiState) {
    // Elapsed time is converted from milliseconds to whole seconds by integer division; for
    // example, 2500 ms shows as 2. Retry restarts initialization in the view model, and skip
    // dismisses the splash. Skipping sets the flag that moves the route to the dashboard once
    // initialization is no longer running.
    SplashScreen(
        isInitSlow = state.isInitSlow,
        elapsedSeconds = (state.initElapsedMs / 1000).toInt(),
        onRetry = viewModel::retryInit,
        onSkip = viewModel::dismissSplash
    )
}
