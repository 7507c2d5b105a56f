/*
 * Wires one container's data and callbacks into a header row, a tab row and a horizontal pager
 * whose pages are the ContainerDetailTab entries in declaration order. The tab row and the pager
 * share one PagerState: tapping a tab animates the pager, and swiping the pager moves the selected
 * tab. Callbacks given to the Overview and Software tabs that need a container id get container.id
 * bound here. The Settings tab receives its callbacks unchanged, with the id still a parameter.
 * The rootfs version read from the container's root directory feeds both the Overview tab's update
 * flag and the Settings tab.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container

import androidx.lifecycle.viewmodel.compose.viewModel
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import com.evtelio.completelinuxinstaller.ui.checkRootPassword
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.BackupState
import com.evtelio.completelinuxinstaller.ui.UserInfo
import com.evtelio.completelinuxinstaller.ui.screens.container.tabs.ContainerDetailOverviewTab
import com.evtelio.completelinuxinstaller.ui.screens.container.tabs.ContainerDetailSettingsTab
import com.evtelio.completelinuxinstaller.ui.screens.container.tabs.ContainerDetailSoftwareTab
import java.io.File
import kotlinx.coroutines.launch
import unnamed.PackageConfig
import unnamed.RootfsVersionStore
import unnamed.UpgradeStep

/**
 * One container's page: a top bar with the way back and into its terminal, and three tabs
 * (Overview, Software, Settings) in a pager that opens on initialTab.
 */
@Composable
fun ContainerDetailScreen(
    container: ContainerInstance,
    metrics: SystemResourceMetrics,
    packages: List<PackageConfig>,
    initialTab: ContainerDetailTab,
    isVncInstalled: Boolean,
    isNginxInstalled: Boolean,
    isSshInstalled: Boolean,
    isCodeServerInstalled: Boolean,
    isWebTerminalInstalled: Boolean,
    sshPort: Int,
    bindSdCard: Boolean,
    dnsServers: List<String>,
    users: List<String>,
    upgradeState: UpgradeStep?,
    backupState: BackupState,
    onBack: () -> Unit,
    onOpenTerminal: (containerId: String) -> Unit,
    onSetDefault: (containerId: String) -> Unit,
    onKillProcess: (pid: Int) -> Unit,
    onSendCommand: (command: String) -> Unit,
    onStartSsh: (port: Int) -> Unit,
    onInstallPackage: (packageId: String, containerId: String) -> Unit,
    onInstallCustomPackage: (packageName: String, containerId: String) -> Unit,
    onDeleteContainer: (containerId: String) -> Unit,
    onUpgradeRootfs: (containerId: String) -> Unit,
    onDismissUpgrade: () -> Unit,
    onExportContainer: (ContentResolver, Uri, containerId: String) -> Unit,
    onImportContainer: (ContentResolver, Uri, containerId: String) -> Unit,
    onDismissBackupStatus: () -> Unit,
    onToggleBindSdCard: () -> Unit,
    onChangeRootPassword: (password: String, containerId: String) -> Unit,
    onGetUserInfo: (username: String, containerId: String) -> UserInfo?,
    onCreateUser: (username: String, password: String, isSudo: Boolean, containerId: String) -> Unit,
    onDeleteUser: (username: String, containerId: String) -> Unit,
    onSetDefaultUser: (username: String, containerId: String) -> Unit,
    onSetDnsServers: (servers: List<String>, containerId: String) -> Unit,
    onImportFiles: (ContentResolver, List<Uri>, containerId: String, onComplete: (Int) -> Unit) -> Unit,
    onExportFile: (ContentResolver, File, Uri, onComplete: (Boolean) -> Unit) -> Unit,
    onOpenExternalDirectory: (Context, containerId: String) -> Unit,
    onGetExternalFiles: (containerId: String) -> List<File>,
    onSetWebTerminalLanAccess: (containerId: String, enabled: Boolean) -> Unit,
    onSetCodeServerLanAccess: (containerId: String, enabled: Boolean) -> Unit,
    onSetCodeServerPassword: (password: String, containerId: String) -> Unit,
    onRegenerateCodeServerPassword: (containerId: String) -> Unit,
    onSetVncLanAccess: (containerId: String, enabled: Boolean) -> Unit,
    onRegenerateVncPassword: (containerId: String) -> Unit,
    onSetVncPassword: (password: String, containerId: String) -> Unit,
    onRefreshMetrics: () -> Unit,
    onVerifyRootPassword: suspend (password: String, containerId: String) -> Boolean = rememberRootPasswordCheck()
) {
    // Page index and enum ordinal are treated as the same number throughout, so reordering the
    // enum reorders both the tabs and the pages. initialTab.ordinal below relies on this.
    val tabs = ContainerDetailTab.entries
    // initialPage only applies when the state is first created, so a later change of initialTab
    // does not move the pager.
    val pagerState = rememberPagerState(initialPage = initialTab.ordinal) { tabs.size }
    // animateScrollToPage suspends and click handlers are not coroutines, so they launch it in
    // this scope. The scope is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read again after an upgrade ends, so the pill and the row title follow the new build.
    val rootfsVersion = remember(container.id, upgradeState) { RootfsVersionStore.readRootfsVersion(container.rootDir) }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onBack is called directly; this screen does no navigation of its own.
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back to dashboard")
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    container.name,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(container.distroName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // This button and the Overview tab's terminal action both call onOpenTerminal with
            // container.id.
            FilledTonalButton(onClick = { onOpenTerminal(container.id) }, modifier = Modifier.padding(end = 8.dp)) {
                Icon(Icons.Default.Terminal, null, Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Terminal")
            }
        }
        // currentPage follows swipes too, so the highlighted tab tracks the pager whether it moved
        // by a tap or a gesture.
        TabRow(selectedTabIndex = pagerState.currentPage) {
            tabs.forEach { tab ->
                Tab(
                    selected = pagerState.currentPage == tab.ordinal,
                    onClick = { scope.launch { pagerState.animateScrollToPage(tab.ordinal) } },
                    text = { Text(tab.title) },
                    icon = { Icon(tab.icon, contentDescription = null) }
                )
            }
        }
        // Each page is mapped back to its tab by indexing into entries, the reverse of the ordinal
        // used for initialPage.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            when (tabs[page]) {
                // isUpdateAvailable is false when no version was read. Otherwise a build below
                // TARGET_ROOTFS_BUILD counts as outdated: versionCode 21 gives true, while 22 or
                // higher gives false. onGoToSoftware scrolls the pager the same way a tab tap
                // does.
                ContainerDetailTab.OVERVIEW -> ContainerDetailOverviewTab(
                    container = container,
                    metrics = metrics,
                    packages = packages,
                    isVncInstalled = isVncInstalled,
                    isNginxInstalled = isNginxInstalled,
                    isSshInstalled = isSshInstalled,
                    isCodeServerInstalled = isCodeServerInstalled,
                    isWebTerminalInstalled = isWebTerminalInstalled,
                    sshPort = sshPort,
                    bindSdCard = bindSdCard,
                    isUpdateAvailable = rootfsVersion != null && rootfsVersion.versionCode < TARGET_ROOTFS_BUILD,
                    onOpenTerminal = { onOpenTerminal(container.id) },
                    onSetDefault = { onSetDefault(container.id) },
                    onKillProcess = onKillProcess,
                    onSendCommand = onSendCommand,
                    onStartSsh = onStartSsh,
                    onGoToSoftware = { scope.launch { pagerState.animateScrollToPage(ContainerDetailTab.SOFTWARE.ordinal) } },
                    onRefreshMetrics = onRefreshMetrics
                )
                // Only the two install callbacks take an id, and each is wrapped to add
                // container.id; onSendCommand passes through unchanged.
                ContainerDetailTab.SOFTWARE -> ContainerDetailSoftwareTab(
                    container = container,
                    packages = packages,
                    onInstallPackage = { packageId -> onInstallPackage(packageId, container.id) },
                    onInstallCustomPackage = { name -> onInstallCustomPackage(name, container.id) },
                    onSendCommand = onSendCommand
                )
                // Receives the same rootfsVersion as Overview, so a change of upgradeState
                // refreshes it for both tabs. All callbacks pass through with their id parameter
                // left for the tab to fill.
                ContainerDetailTab.SETTINGS -> ContainerDetailSettingsTab(
                    container = container,
                    rootfsVersion = rootfsVersion,
                    bindSdCard = bindSdCard,
                    dnsServers = dnsServers,
                    users = users,
                    upgradeState = upgradeState,
                    backupState = backupState,
                    onDeleteContainer = onDeleteContainer,
                    onUpgradeRootfs = onUpgradeRootfs,
                    onDismissUpgrade = onDismissUpgrade,
                    onExportContainer = onExportContainer,
                    onImportContainer = onImportContainer,
                    onDismissBackupStatus = onDismissBackupStatus,
                    onToggleBindSdCard = onToggleBindSdCard,
                    onChangeRootPassword = onChangeRootPassword,
                    onVerifyRootPassword = onVerifyRootPassword,
                    onGetUserInfo = onGetUserInfo,
                    onCreateUser = onCreateUser,
                    onDeleteUser = onDeleteUser,
                    onSetDefaultUser = onSetDefaultUser,
                    onSetDnsServers = onSetDnsServers,
                    onImportFiles = onImportFiles,
                    onExportFile = onExportFile,
                    onOpenExternalDirectory = onOpenExternalDirectory,
                    onGetExternalFiles = onGetExternalFiles,
                    onSetWebTerminalLanAccess = onSetWebTerminalLanAccess,
                    onSetCodeServerLanAccess = onSetCodeServerLanAccess,
                    onSetCodeServerPassword = onSetCodeServerPassword,
                    onRegenerateCodeServerPassword = onRegenerateCodeServerPassword,
                    onSetVncLanAccess = onSetVncLanAccess,
                    onRegenerateVncPassword = onRegenerateVncPassword,
                    onSetVncPassword = onSetVncPassword
                )
            }
        }
    }
}

/** The rootfs build this app upgrades containers to (its version 1.10.0). */
internal const val TARGET_ROOTFS_BUILD = 22

/** The router passes no check of its own: the hosting activity's view model verifies. */
@Composable
private fun rememberRootPasswordCheck(): suspend (String, String) -> Boolean {
    // Runs as the default of onVerifyRootPassword, which is allowed because ContainerDetailScreen
    // is itself composable; a caller that passes its own check skips this lookup. viewModel()
    // returns the MainViewModel held by the nearest ViewModelStoreOwner, or creates one there.
    val viewModel: MainViewModel = viewModel()
    // Argument order differs: the returned lambda takes the password first, but checkRootPassword
    // is called with containerId before password. Swapping them here would pass the password as
    // the container id.
    return { password, containerId -> checkRootPassword(viewModel, containerId, password) }
}
