package com.evtelio.completelinuxinstaller.engine

import android.util.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppPaths
import unnamed.PRootConfig

/**
 * One terminal tab: a login shell of user inside a container, run through proot on a terminal
 * device, and the emulator that holds what it prints. title is what the tab shows, isRunning
 * follows the shell, and lastActivity changes with every output chunk, scroll or switch, so a view
 * that draws the emulator knows when to redraw.
 */
class TerminalSession(
    val id: String,
    label: String,
    val containerId: String,
    val distroName: String,
    val user: String
) {
    val title = MutableStateFlow(label)
    val isRunning = MutableStateFlow(false)
    val lastActivity = MutableStateFlow(System.currentTimeMillis())
    val emulator = TerminalEmulator()

    /** Android's shared storage at /sdcard, and the container's external folder at /external. */
    var bindSdCard = true
    var externalDirectory: File? = null

    /** Null until the device is open, and again once the shell has ended. */
    @Volatile
    var pty: PtyHandle? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // One write at a time and in order, even while the first ones wait for the device.
    private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val writeLock = Mutex()

    /**
     * The shell is the first of shell and shells that the rootfs holds, else /bin/sh. Root gets
     * it as a login shell; any other user logs in through su with it.
     */
    fun start(paths: AppPaths, rootDir: File, shell: String?, shells: List<String>?) {
        isRunning.value = true
        scope.launch {
            try {
                val loginShell = (listOfNotNull(shell) + shells.orEmpty())
                    .firstOrNull { File(rootDir, it.removePrefix("/")).exists() } ?: "/bin/sh"
                val login = if (user == "root") {
                    listOf(loginShell, "-l")
                } else {
                    val su = when {
                        File(rootDir, "usr/bin/su").exists() -> "/usr/bin/su"
                        File(rootDir, "bin/su").exists() -> "/bin/su"
                        else -> "su"
                    }
                    listOf(su, "-s", loginShell, "-", user)
                }
                val environment = HashMap<String, String>()
                paths.applyProotEnvironment(environment, user, rootDir)
                val command = paths.buildPRootCommand(PRootConfig(rootDir, paths.tmpDir, bindSdCard, externalDirectory, null, 16), login)
                val device = PtyHandle.open(command, environment, emulator.cols, emulator.rows)
                pty = device
                val buffer = ByteArray(8192)
                while (true) {
                    val count = device.read(buffer)
                    if (count < 0) break
                    emulator.appendBytes(buffer, count)
                    lastActivity.value = System.currentTimeMillis()
                }
            } catch (e: Exception) {
                Log.e("TerminalSession", "Session $id could not run its shell", e)
            } finally {
                runCatching { pty?.close() }
                pty = null
                isRunning.value = false
                lastActivity.value = System.currentTimeMillis()
            }
        }
    }

    /**
     * Text typed before the device is open waits for it, in 50 ms steps up to 1000 ms, while the
     * session runs; after that, or once the session has stopped, it is dropped.
     */
    fun write(text: String) {
        scope.launch(writeDispatcher) {
            writeLock.withLock {
                try {
                    var device = pty
                    var waited = 0
                    while (device == null && isRunning.value && waited < 1000) {
                        delay(50L)
                        waited += 50
                        device = pty
                    }
                    // Bytes are written only when a PTY exists and the session is still running.
                    if (device != null && isRunning.value) {
                        device.write(text.toByteArray(Charsets.UTF_8))
                    }
                } catch (e: Exception) {
                    // A write error is logged with the session id instead of thrown.
                    Log.e("TerminalSession", "Error writing to PTY stream for session $id", e)
                }
            }
        }
    }

    /** The emulator takes the new grid and the device passes it on to the shell. */
    fun resize(cols: Int, rows: Int) {
        synchronized(emulator) {
            emulator.resize(cols, rows)
        }
        try {
            pty?.setWindowSize(cols, rows)
        } catch (e: IOException) {
            Log.e("TerminalSession", "Error resizing the PTY of session $id", e)
        }
    }

    /** Hangs the device up; isRunning turns false once the shell has ended. */
    fun stop() {
        pty?.close()
    }
}
