/*
 * Mirrors each download state into the model; on Success it makes this container the default, then
 * refreshes status.
 */
package com.evtelio.completelinuxinstaller.ui

import com.evtelio.completelinuxinstaller.engine.DownloadState
import kotlinx.coroutines.flow.FlowCollector

class InstallDistroCollector(private val model: MainViewModel, private val containerId: String) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        model._downloadState.value = value
        // Other states only update the displayed state.
        if (value is DownloadState.Success) {
            model.containerManager.setDefaultContainer(containerId)
            model.refreshStatus()
        }
    }
}
