/*
 * Runs exportFileTask for one file on IoDispatcher with the environment's container repository,
 * then calls refreshStatus back on the caller's context once the export has finished.
 */
package unnamed

import kotlinx.coroutines.withContext
import java.io.File

class ExportFileJob(val environment: TerminalEnvironment, val fileName: String, val mimeType: String, val overwrite: Boolean, val targetFile: File) {
    suspend fun run() {
        val containers: ContainerRepository2 = environment.containers
        withContext(IoDispatcher) { exportFileTask(fileName, containers, targetFile, overwrite, mimeType) }
        environment.refreshStatus()
    }
}
