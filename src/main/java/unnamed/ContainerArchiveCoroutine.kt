/*
 * Moves container root filesystems in and out of archives through content URIs. Export and import
 * open a stream from the ContentResolver, run the blocking exporter or importer on the IO
 * dispatcher with a progress updater tied to the view model, and report the result through the
 * backup state.
 * (The first-launch setup that stood here moved to RootfsInstaller.kt, its caller.)
 */
package unnamed

import android.content.ContentResolver
import android.util.Log
import com.evtelio.completelinuxinstaller.ui.BackupState
import com.evtelio.completelinuxinstaller.ui.ExportProgressUpdater
import com.evtelio.completelinuxinstaller.ui.ImportProgressUpdater
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import java.io.File
import kotlinx.coroutines.withContext

/** Exports the container's rootfs as an archive to the given URI. */
internal suspend fun MainViewModel.exportContainerArchive(
    containerName: String,
    contentResolver: ContentResolver,
    outputUri: android.net.Uri,
    activeRootfsDir: File,
) {
    // The info entry is posted before the stream is opened, so it appears even when opening fails
    // and is then replaced by an error entry.
    _backupState.value = BackupState.Processing("Exporting $containerName container archive...", 0)
    try {
        val outputStream = contentResolver.openOutputStream(outputUri)
        if (outputStream != null) {
            // use closes the stream once the exporter returns or throws, and any exception still
            // reaches the catch below and becomes an ErrorLog.
            outputStream.use { stream ->
                val cb =
                    ExportProgressUpdater(this)

                // The exporter writes synchronously, so it runs on the IO dispatcher, and the
                // caller's context resumes for the log updates.
                val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    ContainerExporter(activeRootfsDir, { message: String, percent: Int -> cb.update(message, percent) }, getApplication<android.app.Application>(), stream)()
                }

                if (success) {
                    _backupState.value = BackupState.Success("$containerName container exported successfully!")
                } else {
                    _backupState.value = BackupState.Error("Failed to export $containerName container archive.")
                }
            }
        } else {
            _backupState.value = BackupState.Error("Unable to open destination file stream.")
        }
    } catch (e: Exception) {
        Log.e("MainViewModel", "Error exporting container", e)
        val errorMsg = e.localizedMessage
        _backupState.value = BackupState.Error("Export failed: $errorMsg")
    }
}

/**
 * Imports a container archive into the rootfs. The active session is
 * released first.
 */
internal suspend fun MainViewModel.importContainerArchive(
    containerName: String,
    contentResolver: ContentResolver,
    inputUri: android.net.Uri,
    activeRootfsDir: File,
) {
    // The active source is released before any stream is opened, so the session is released even
    // if the import later fails.
    terminalBridge.activeSession()?.stop()
    _backupState.value = BackupState.Processing("Importing archive into $containerName container...", 0)
    try {
        val inputStream = contentResolver.openInputStream(inputUri)
        if (inputStream != null) {
            inputStream.use { stream ->
                val cb =
                    ImportProgressUpdater(this)

                val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    RootfsImporter(cb, rootfsManager, activeRootfsDir, stream).run()
                }

                if (success) {
                    // Status is refreshed only on success, and before the success entry is posted.
                    refreshStatus()
                    _backupState.value = BackupState.Success("$containerName container restored successfully!")
                } else {
                    _backupState.value = BackupState.Error("Failed to import container archive.")
                }
            }
        } else {
            _backupState.value = BackupState.Error("Unable to read backup file stream.")
        }
    } catch (e: Exception) {
        Log.e("MainViewModel", "Error importing container", e)
        val errorMsg = e.localizedMessage
        _backupState.value = BackupState.Error("Import failed: $errorMsg")
    }
}
