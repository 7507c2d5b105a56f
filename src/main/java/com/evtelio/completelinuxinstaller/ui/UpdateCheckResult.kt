package com.evtelio.completelinuxinstaller.ui

/**
 * The outcome of the last GitHub release check, shown by About and Settings. Null in the view
 * model's flow means no check has finished yet.
 */
sealed class UpdateCheckResult {
    data class UpdateAvailable(val latestVersion: String) : UpdateCheckResult()

    data object UpToDate : UpdateCheckResult()

    data class Error(val message: String) : UpdateCheckResult()
}
