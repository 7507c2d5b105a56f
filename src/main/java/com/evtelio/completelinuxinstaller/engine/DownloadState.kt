package com.evtelio.completelinuxinstaller.engine

/**
 * The install flow's state as the installer publishes it and the wizard shows it: the download
 * with its progress, then each later step (checksum, extraction, first-launch setup) as a message,
 * then Success or Error. Sealed, so a `when` over it must handle every state.
 */
sealed class DownloadState {
    data object Idle : DownloadState()

    /** percent runs 0..100; totalBytes is the expected size, 0 while it is unknown. */
    data class Downloading(
        val percent: Int,
        val downloadedBytes: Long,
        val totalBytes: Long
    ) : DownloadState()

    /** One step after the download, e.g. "Verifying checksum..." or "Configuring Debian: ...". */
    data class SetupProgress(val message: String) : DownloadState()

    data object Success : DownloadState()

    data class Error(val message: String) : DownloadState()
}
