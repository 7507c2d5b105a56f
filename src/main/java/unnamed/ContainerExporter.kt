/*
 * Packs a directory into a gzip tar file in the app cache by running the external tar command,
 * then copies that file into the caller's output stream and deletes it. Progress goes through the
 * callback as a message plus a percentage: 5 to 50 while tar runs, 50 to 99 while copying, 100 on
 * success and -1 on any failure. The output stream is flushed but not closed, so the caller still
 * owns it.
 */
package unnamed

import android.app.Application
import java.io.File

class ContainerExporter(
    private val containerDir: File,
    private val progressCallback: suspend (String, Int) -> Unit,
    private val context: Application,
    private val outputStream: java.io.OutputStream,
) {
    /**
     * Returns true only when tar produced a non-empty archive and all of it was copied. Any
     * exception is logged and reported with -1 instead of being thrown.
     */
    suspend operator fun invoke(): Boolean {
        if (!containerDir.exists()) {
            progressCallback("RootFS container directory does not exist.", -1)
            return false
        }

        try {
            progressCallback("Compressing container image...", 5)
            val cacheDir = context.getCacheDir()
            val exportFile = java.io.File(cacheDir, "container_export_temp.tar.gz")
            // A leftover file from an earlier run is removed first, so the existence and length
            // checks below apply to this run's output.
            if (exportFile.exists()) {
                exportFile.delete()
            }

            val pb = ProcessBuilder(
                "tar",
                "-czvf",
                exportFile.absolutePath,
                "-C",
                containerDir.absolutePath,
                ".",
            )
            // Error output is merged into standard output, so the single reader below consumes
            // both streams.
            pb.redirectErrorStream(true)
            val process = pb.start()

            val exitCode = try {
                val reader = java.io.BufferedReader(
                    java.io.InputStreamReader(process.inputStream, Charsets.UTF_8),
                    8192,
                )

                var fileCount = 0
                var lastReportTime = System.currentTimeMillis()
                var line = reader.readLine()
                while (line != null) {
                    // Every line of tar's verbose output counts as one file, including merged error
                    // lines.
                    fileCount++
                    val now = System.currentTimeMillis()
                    // Progress is reported at most about once every 100 ms, so each archived entry
                    // does not trigger its own callback.
                    if (now - lastReportTime > 100) {
                        val cleanLine = line.removePrefix("./").take(35)
                        // For example, 7500 lines gives 5 + 22 = 27, and 15000 or more lines stays at
                        // 50.
                        val percent = 5 + (fileCount * 45 / 15000).coerceIn(0, 45)
                        progressCallback("Compressing: $cleanLine ($fileCount files)", percent)
                        lastReportTime = now
                    }
                    line = reader.readLine()
                }

                process.waitFor()
            } finally {
                process.destroy()
                process.inputStream.close()
            }

            // A nonzero exit code does not fail the export on its own. Only the file check below
            // decides.
            if (exitCode == 0 && exportFile.exists()) {
                progressCallback("Writing backup archive to storage file...", 50)
            } else {
                progressCallback(
                    "Native compression code $exitCode, generating stream archive...",
                    50,
                )
            }

            if (!exportFile.exists() || exportFile.length() <= 0L) {
                progressCallback("Failed to create container archive.", -1)
                return false
            }

            val totalBytes = exportFile.length()
            var copied = 0L
            val buffer = ByteArray(65536)
            java.io.FileInputStream(exportFile).use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    outputStream.write(buffer, 0, read)
                    copied += read
                    // For example, 30 MB copied out of 60 MB gives 50 + 25 = 75. The value is
                    // capped at 99, so 100 is sent only after the copy ends.
                    val copyPercent = 50 + (50L * copied / totalBytes).toInt()
                    progressCallback(
                        "Saving backup file (${copied / (1024 * 1024)} MB)...",
                        copyPercent.coerceIn(50, 99),
                    )
                    read = input.read(buffer)
                }
            }
            outputStream.flush()

            // The temporary file is deleted only on this success path.
            exportFile.delete()
            progressCallback("Container export completed successfully!", 100)
            return true
        } catch (e: Exception) {
            android.util.Log.e("RootfsManager", "Error exporting container", e)
            progressCallback("Export failed: ${e.localizedMessage}", -1)
            return false
        }
    }
}
