/*
 * Brings up the desktop for a container session and reports progress and failure through uiState.
 * The native backend is handed off right away. The VNC path builds a vncserver command, wraps it
 * in su for non-root users and runs it under the proot launcher. It then polls the VNC port until
 * the port opens or the process fails, and finally connects the client. An IO coroutine collects
 * the server's output so a failure message can include it. Any other exception stops audio, sets
 * ERROR and clears the starting flag. Cancellation is only logged.
 */
package unnamed

import android.util.Log
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Starts the desktop session: NATIVE_X11 is handed to the native launcher;
// otherwise the VNC environment is prepared, a VNC server is started inside
// the container and the VNC client connects once port 5901 is ready.
// Failures set the ERROR status, stop the audio and clear the starting flag.
private suspend fun DesktopSessionManager.launchSessionCoroutine(
    scope: CoroutineScope,
    activeSession: ContainerInstance,
    nextShareMouseInput: String,
    fixedResolution: DesktopResolution
) {
    try {
        // errorMessage is cleared so that a message from an earlier failed attempt is not shown
        // during this start.
        uiState.update { it.copy(sessionStatus = SessionState.STARTING_SERVER, errorMessage = null) }
        if (uiState.value.backend == DesktopBackend.NATIVE_X11) {
            launchNativeX11Session(activeSession, nextShareMouseInput)
            return
        }
        val baseUser = activeSession.username()
        // Blank usernames fall back to "user". This name goes to prepareVncEnvironment and to the
        // client connect, while nextShareMouseInput picks the account the server runs as.
        val targetUser = if (baseUser.isBlank()) "user" else baseUser
        val width = fixedResolution.width
        val height = fixedResolution.height
        android.util.Log.d("DesktopSessionManager", "Preparing VNC environment for ${activeSession.name} (user: $nextShareMouseInput)...")
        prepareVncEnvironment(
            activeSession,
            targetUser,
            nextShareMouseInput
        )
        // This is declared var because for non-root users it is replaced below by an su wrapper
        // that embeds it. For example, 1280 and 720 yield "-geometry 1280x720".
        var command = "vncserver :1 -xstartup /etc/vnc/xstartup -geometry ${width}x$height" +
            " -depth 24 -SecurityTypes VncAuth,None -UseBlacklist=0 -localhost"
        Log.d("DesktopSessionManager", "Starting VNC server process as $nextShareMouseInput: $command")
        val rootfs = activeSession.rootfsDir()
        // The shell is chosen by probing the container rootfs on the host filesystem: bash in
        // usr/bin or bin first, then dash, otherwise /bin/sh.
        val shell =
            if (File(rootfs, "usr/bin/bash").exists() || File(rootfs, "bin/bash").exists()) {
                "/bin/bash"
            } else if (File(rootfs, "usr/bin/dash").exists()) {
                "/usr/bin/dash"
            } else if (File(rootfs, "bin/dash").exists()) {
                "/bin/dash"
            } else {
                "/bin/sh"
            }
        // su is found the same way. A bare "su" is left for the shell to resolve inside the
        // container.
        val su =
            if (File(rootfs, "usr/bin/su").exists()) {
                "/usr/bin/su"
            } else if (File(rootfs, "bin/su").exists()) {
                "/bin/su"
            } else {
                "su"
            }
        val audioEnabled = uiState.value.audioEnabled
        val desktopEnvironment = uiState.value.desktopEnvironment
        val layoutPreset = uiState.value.layoutPreset
        // With audio on, clients in the session reach PulseAudio over TCP on loopback port 4713.
        val audioExports =
            if (audioEnabled) "export PULSE_SERVER=tcp:127.0.0.1:4713; export PULSE_LATENCY_MSEC=60; " else ""
        val desktopExports = "export LOA_DESKTOP_ENV=" + desktopEnvironment.envValue +
            "; export LOA_LAYOUT_PRESET=" + layoutPreset.envValue + "; "
        // Only non-root users get the wrapper: cd into their home, set USER, LOGNAME and HOME,
        // prepend the desktop and audio exports, then run through su with the chosen shell. Root
        // runs the bare command without these exports.
        if (nextShareMouseInput != "root") {
            val user = nextShareMouseInput
            val userCommand = "cd /home/$user && export USER=$user && export LOGNAME=$user" +
                " && export HOME=/home/$user && $desktopExports$audioExports$command"
            // For user alice with bash this becomes: /usr/bin/su -s /bin/bash alice -c "cd
            // /home/alice && ... && vncserver :1 ...".
            command = "$su -s $shell $nextShareMouseInput -c \"$userCommand\""
        }
        val launcher = prootLauncher
        // The home argument uses the same root versus /home/<user> split as the wrapper. The full
        // command runs as shell -c inside proot.
        val commandLine = launcher.buildPRootCommand(
            PRootConfig(
                rootfs,
                launcher.tmpDir,
                null,
                if (nextShareMouseInput == "root") "/root" else "/home/$nextShareMouseInput",
                0
            ),
            listOf(shell, "-c", command)
        )
        val builder = ProcessBuilder(commandLine)
        builder.directory(prootLauncher.tmpDir)
        prootLauncher.applyProotEnvironment(builder.environment(), nextShareMouseInput, rootfs)
        // These are set after applyEnvironment, so they override any values it gave the same keys.
        builder.environment()["LOA_DESKTOP_ENV"] = desktopEnvironment.envValue
        builder.environment()["LOA_LAYOUT_PRESET"] = layoutPreset.envValue
        addSessionEnvironment(builder.environment())
        // stderr is merged into stdout, so the single reader below captures all server output.
        builder.redirectErrorStream(true)
        val process = builder.start()
        // The process is stored on the manager before readiness is known.
        vncProcess = process
        // This list is shared with the reader coroutine, and every access goes through
        // synchronized(output).
        val output = ArrayList<String>()
        scope.launch(Dispatchers.IO) {
            // Collects the server's output for the error message.
            runCatching {
                process.inputStream.bufferedReader().forEachLine { line ->
                    synchronized(output) { output.add(line) }
                }
            }
        }
        // Polls every 250 ms for up to 15 s, which is about 60 checks. A zero exit code does not
        // end the loop; only an open port or a non-zero exit does.
        val startedAt = System.currentTimeMillis()
        var ready = false
        while (System.currentTimeMillis() - startedAt < 15000L) {
            if (DesktopSessionManager.isVncPortOpen()) {
                ready = true
                break
            }
            // exitValue is read only after isProcessRunning reports false, because
            // Process.exitValue throws while the process is alive.
            if (!DesktopSessionManager.isProcessRunning(process) && process.exitValue() != 0) {
                Log.w(
                    "DesktopSessionManager",
                    "PRoot VNC process exited early with failure code: " + process.exitValue()
                )
                break
            }
            delay(250L)
        }
        // A non-zero exit is reported with its code, otherwise the timeout. trim drops the
        // trailing newline when no output was captured.
        if (!ready) {
            val serverOutput = synchronized(output) { output.joinToString("\n") }
            val message =
                if (!DesktopSessionManager.isProcessRunning(process) && process.exitValue() != 0) {
                    "VNC server exited with code " + process.exitValue() + ".\n" + serverOutput
                } else {
                    "VNC server did not start on port 5901 within 15 seconds.\n" + serverOutput
                }
            throw IllegalStateException(message.trim())
        }
        Log.i("DesktopSessionManager", "VNC server is ready on port 5901! Connecting VncClient...")
        // Waits 300 ms more after the port opens, then connects as targetUser.
        delay(300L)
        vncClient.connect(targetUser)
    } catch (e: CancellationException) {
        android.util.Log.d("DesktopSessionManager", "Launch session cancelled")
    } catch (e: Exception) {
        android.util.Log.e(
            "DesktopSessionManager",
            "Failed starting desktop session",
            e
        )
        // On failure, audio stops and status becomes ERROR with the exception's message, or a
        // generic one when it is null. sessionDetails is cleared and the starting flag is lowered.
        pulseAudio.stop()
        uiState.update {
            it.copy(
                sessionStatus = SessionState.ERROR,
                errorMessage = e.message
                    ?: "Failed starting desktop server",
                sessionDetails = null
            )
        }
        startingFlag.set(false)
    }
}
