/*
 * Restores a container from an archive stream. The stream is first copied to a temporary file in
 * the app cache, then the container directory is wiped and the archive is extracted into it. A
 * single wrapper directory is flattened, and the container is then prepared. run wraps the whole
 * sequence, so any exception becomes a failure report with progress -1 and a false result.
 */
package unnamed

import android.util.Log
import com.evtelio.completelinuxinstaller.engine.RootfsManager
import com.evtelio.completelinuxinstaller.ui.ImportProgressUpdater
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Imports a container archive from [archiveStream] into [containerDir],
 * replacing the current container contents and reporting progress through [progress].
 */
class RootfsImporter(
    private val progress: ImportProgressUpdater,
    private val manager: RootfsManager,
    private val containerDir: File,
    private val archiveStream: InputStream,
) {
    suspend fun run(): Boolean {
        try {
            return importRootfs()
        } catch (e: Exception) {
            Log.e("RootfsManager", "Error importing container", e)
            progress.update("Import failed: ${e.localizedMessage}", -1)
            return false
        }
    }

    private suspend fun importRootfs(): Boolean {
        progress.update("Reading container archive file...", 10)

        val tempFile =
            File(
                manager.application
                    .cacheDir,
                "container_import_temp.tar.gz",
            )
        // A leftover file from an earlier import is removed before the copy writes it again from
        // scratch.
        if (tempFile.exists()) tempFile.delete()

        var totalRead = 0L
        val buffer = ByteArray(65536)
        FileOutputStream(tempFile).use { outputStream ->
            while (true) {
                val bytesRead = archiveStream.read(buffer)
                if (bytesRead == -1) break
                outputStream.write(buffer, 0, bytesRead)
                totalRead += bytesRead
                // Progress stays at 25 for the whole copy and only the text changes; the size is
                // shown in whole megabytes, so 5,500,000 bytes read shows as 5 MB by integer
                // division.
                progress.update("Reading archive (${totalRead / (1024 * 1024)} MB)...", 25)
            }
        }

        // An empty stream still creates a zero-length file, so its length is checked too. This
        // runs before the container is cleared, so a bad archive leaves the existing contents in
        // place.
        if (!tempFile.exists() || tempFile.length() == 0L) {
            progress.update("Imported backup file is empty or unreadable.", -1)
            return false
        }

        progress.update("Clearing active RootFS container...", 35)
        // From here on the old contents are gone; if extraction throws, run reports failure with
        // the directory only partly filled.
        if (containerDir.exists()) containerDir.deleteRecursively()
        containerDir.mkdirs()

        progress.update("Extracting RootFS file system...", 50)
        Anchor.extract(tempFile, containerDir)

        // If the archive wraps everything in a top-level "ubuntu_rootfs" directory,
        // move its contents up to the container root.
        val nestedDir = File(containerDir, "ubuntu_rootfs")
        if (nestedDir.exists() && nestedDir.isDirectory) {
            Log.d("RootfsManager", "Un-nesting backup files from ubuntu_rootfs wrapper...")
            // Each child replaces any entry of the same name at the container root. If listFiles
            // returns null, nothing is moved but the wrapper is still deleted.
            nestedDir.listFiles()?.forEach { file ->
                val dest = File(containerDir, file.name)
                if (dest.exists()) dest.deleteRecursively()
                file.renameTo(dest)
            }
            nestedDir.deleteRecursively()
        }

        progress.update("Configuring DNS resolvers and permissions...", 85)
        manager.prepareContainer(containerDir)

        tempFile.delete()
        // If no rootfs version can be read from the restored container, build 22 is recorded for
        // it, and the import returns true.
        if (RootfsVersionStore.readRootfsVersion(containerDir) == null) {
            manager.writeRootfsBuild(22, containerDir)
        }

        progress.update("Container restored successfully!", 100)
        return true
    }

}
