/*
 * Turns install events for one container into updates of the session manager's UI state. Progress
 * lines set the status and append to the log, and a failure moves the session to ERROR. Completion
 * refreshes the installed desktops, then either returns to IDLE with an outdated-package check or
 * launches the session.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class InstallEventHandler(
    private val viewModel: DesktopSessionManager,
    private val request: ContainerInstance,
    private val launchAfterInstall: Boolean,
    private val target: DesktopEnvironment,
) : StateUpdate<InstallEvent> {
    /**
     * Each branch applies its change through uiState.update, which runs the copy against the
     * current state value.
     */
    override suspend fun handleEvent(event: InstallEvent): Unit =
        when (event) {
            is InstallEvent.InstallProgress -> {
                viewModel.uiState.update {
                    it.copy(
                        packageInstallStatus = event.logLine,
                        packageInstallLogs = it.packageInstallLogs.appendLimited(event.logLine),
                    )
                }
            }
            is InstallEvent.InstallFailure -> {
                viewModel.uiState.update {
                    it.copy(
                        errorMessage = "Package installation failed: ${event.message}",
                        packageInstallLogs = it.packageInstallLogs.appendLimited("ERROR: ${event.message}"),
                        sessionState = SessionState.ERROR,
                    )
                }
            }
            is InstallEvent.InstallCompleted -> {
                // The desktops are looked up again after the install, so isPackageInstalled
                // reflects whether the target now appears in that set.
                val installedSet = viewModel.findDesktopsFor(request.containerId)
                viewModel.uiState.update {
                    it.copy(
                        isPackageInstalled = target in installedSet,
                        packageInstallStatus = "Installation completed successfully!",
                        packageInstallLogs = it.packageInstallLogs.appendLimited("Installation completed successfully!"),
                        availableDesktops = installedSet,
                    )
                }
                if (!launchAfterInstall) {
                    val outdated = viewModel.isPackageOutdated(request.containerId)
                    viewModel.uiState.update { it.copy(isPackageOutdated = outdated, sessionState = SessionState.IDLE) }
                } else {
                    // The launch waits one second after completion. The resolution and selected
                    // user are read from the state at that moment, after the updates above.
                    delay(1000)
                    val vm = viewModel
                    vm.launchSession(request, vm.resolveDisplayMode(viewModel.uiState.value.resolution), viewModel.uiState.value.selectedUser)
                }
            }
        }
}
