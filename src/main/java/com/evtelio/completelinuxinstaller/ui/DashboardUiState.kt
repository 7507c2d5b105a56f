package com.evtelio.completelinuxinstaller.ui

import com.evtelio.completelinuxinstaller.model.ContainerInstance

/**
 * What the router and the dashboard read from the view model. The five service flags tell the
 * container detail screen which servers are installed in the open container.
 */
data class DashboardUiState(
    val isInitializing: Boolean = true,
    val isInitSlow: Boolean = false,
    val initElapsedMs: Long = 0L,
    val splashDismissed: Boolean = false,
    val isInstalled: Boolean = false,
    val isRunning: Boolean = false,
    val containers: List<ContainerInstance> = emptyList(),
    val defaultContainerId: String? = null,
    val isVncInstalled: Boolean = false,
    val isNginxInstalled: Boolean = false,
    val isSshInstalled: Boolean = false,
    val isCodeServerInstalled: Boolean = false,
    val isWebTerminalInstalled: Boolean = false,
    val bindSdCard: Boolean = false
)
