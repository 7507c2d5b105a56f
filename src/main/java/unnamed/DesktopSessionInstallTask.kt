/*
 * Builds an install command for one package config, runs it as a flow of command output on the IO
 * dispatcher, and passes each emitted event to an InstallEventHandler bound to the session,
 * container and settings. Any exception thrown while building the request or collecting the flow
 * ends the task: it is logged, and the session state moves to ERROR with the exception message.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * Installs the desktop packages of [config] and reports a failure through the session state.
 *
 * @param session The [DesktopSessionManager] instance.
 * @param config The package configuration to install.
 * @param cacheDir The directory handed to the install command.
 * @param resolver The distribution definition used to build the install command, if any.
 * @param repository The container instance passed to the install event handler.
 * @param force Flag passed to the install event handler.
 * @param settings The desktop session settings.
 */
internal class DesktopSessionInstallTask(val session: DesktopSessionManager, val config: PackageConfig, val cacheDir: File, val resolver: DistroDefinition?, val repository: ContainerInstance, val force: Boolean, val settings: DesktopEnvironment) {

    /**
     * Runs the installation task.
     */
    suspend fun run() {
            // Architecture is read once, outside the try block, and handed to the request.
            val systemInfo = session.arch
            try {
                // The distribution may supply its own command; otherwise the config's fallback is used
                val installCommand = resolver?.softwarePackageCommand(config.id, 2222) ?: config.fallbackName
                val request = InstallCommand(config, "installation", installCommand, cacheDir, resolver, systemInfo, false, null)
                // flowOn moves only the upstream command work to Dispatchers.IO, while collection
                // stays in the caller's context.
                val installFlow = CommandOutputFlow(request).flowOn(Dispatchers.IO)
                val containerInstance = repository
                val forceInstall = force
                val collector = InstallEventHandler(session, containerInstance, forceInstall, settings)
                // Suspends until the flow completes, so failures from the command or the handler
                // surface here and reach the catch block.
                installFlow.collect(collector)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("DesktopSessionManager", "Failed installing desktop packages", e)
                session.settings.update { current ->
                    val message = "Installation error: ${e.message}"
                    // The copy keeps every other field of the current state, and a null exception
                    // message appears as the text null.
                    current.copy(currentStage = SessionState.ERROR, status = message)
                }
        }
    }
}
