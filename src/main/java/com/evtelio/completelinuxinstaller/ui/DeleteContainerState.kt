/*
 * Models a container deletion as one of three closed states: idle, deleting with a status message,
 * or failed with an error message.
 */
package com.evtelio.completelinuxinstaller.ui

sealed class DeleteContainerState {
    data object Idle : DeleteContainerState()

    /**
     * The distro name is optional, and the status message starts from a default.
     */
    data class Deleting(
        val containerId: String,
        val containerName: String,
        val distroName: String? = null,
        val statusMessage: String = "Deleting container..."
    ) : DeleteContainerState()

    data class Error(
        val containerName: String,
        val errorMessage: String
    ) : DeleteContainerState()
}
