package com.evtelio.completelinuxinstaller.ui

/**
 * State of a container export or restore. Processing carries the status line and a 0-100
 * progress; Success and Error carry the message shown under the backup rows until dismissed.
 */
sealed class BackupState {
    data object Idle : BackupState()

    data class Processing(val message: String, val progress: Int) : BackupState()

    data class Success(val message: String) : BackupState()

    data class Error(val message: String) : BackupState()
}
