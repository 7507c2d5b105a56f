/*
 * Moves container root filesystems in and out of archives through content URIs, and prepares a
 * fresh rootfs for its first launch. Export and import open a stream from the ContentResolver, run
 * the blocking exporter or importer on the IO dispatcher with a ProgressCallback tied to the view
 * model, and report the result through logs. First-launch setup writes hostname, resolver and
 * hosts files under etc, then runs the distro's script through the command builder's proot command
 * line.
 */
package unnamed

import android.content.ContentResolver
import android.util.Log
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Exports the container's rootfs as an archive to the given URI. */
internal suspend fun MainViewModel.exportContainerArchive(
    containerName: String,
    contentResolver: ContentResolver,
    outputUri: android.net.Uri,
    activeRootfsDir: File,
) {
    // The info entry is posted before the stream is opened, so it appears even when opening fails
    // and is then replaced by an error entry.
    logs.value = InfoLog("Exporting $containerName container archive...", 0)
    try {
        val outputStream = contentResolver.openOutputStream(outputUri)
        if (outputStream != null) {
            // use closes the stream once the exporter returns or throws, and any exception still
            // reaches the catch below and becomes an ErrorLog.
            outputStream.use { stream ->
                val cb =
                    ProgressCallback(this)

                // The exporter writes synchronously, so it runs on the IO dispatcher, and the
                // caller's context resumes for the log updates.
                val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    ContainerExporter.exportFile(activeRootfsDir, cb, containers, stream)
                }

                if (success) {
                    logs.value = SuccessLog("$containerName container exported successfully!")
                } else {
                    logs.value = ErrorLog("Failed to export $containerName container archive.")
                }
            }
        } else {
            logs.value = ErrorLog("Unable to open destination file stream.")
        }
    } catch (e: Exception) {
        Log.e("MainViewModel", "Error exporting container", e)
        val errorMsg = e.localizedMessage
        logs.value = ErrorLog("Export failed: $errorMsg")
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
    sessionManager.activeSource()?.release()
    logs.value = InfoLog("Importing archive into $containerName container...", 0)
    try {
        val inputStream = contentResolver.openInputStream(inputUri)
        if (inputStream != null) {
            inputStream.use { stream ->
                val cb =
                    ProgressCallback(this)

                val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    RootfsImporter.importArchive(cb, containers, activeRootfsDir, stream)
                }

                if (success) {
                    // Status is refreshed only on success, and before the success entry is posted.
                    refreshStatus()
                    logs.value = SuccessLog("$containerName container restored successfully!")
                } else {
                    logs.value = ErrorLog("Failed to import container archive.")
                }
            }
        } else {
            logs.value = ErrorLog("Unable to read backup file stream.")
        }
    } catch (e: Exception) {
        Log.e("MainViewModel", "Error importing container", e)
        val errorMsg = e.localizedMessage
        logs.value = ErrorLog("Import failed: $errorMsg")
    }
}

/** Runs the distro's first-launch setup script inside the rootfs. */
private suspend fun ContainerRepository.setupFirstLaunch(
    distro: DistroDefinition,
    rootfsDir: File,
    username: String,
    password: String,
    setupArgument: String,
    hostname: String,
    sendCommand: CommandSendTask,
) {
    val cs = commandBuilder

    // Lowercases the name and strips every character outside a-z, 0-9, underscore and hyphen. For
    // example, "John.Doe" becomes "johndoe", and "!!!" becomes empty and falls back to "user".
    val cleanUsername = username
        .lowercase()
        .replace(Pattern.compile("[^a-z0-9_-]").toRegex(), "")
        .ifEmpty { "user" }

    val abiList = android.os.Build.SUPPORTED_ABIS
    val primaryAbi = abiList.firstOrNull()?.lowercase()
    // True when the first listed ABI starts with "arm" or "aarch64", and false when the list is
    // empty.
    val isArm64 = primaryAbi?.startsWith("arm") == true ||
        primaryAbi?.startsWith("aarch64") == true

    val etcDir = File(rootfsDir, "etc")
    if (!etcDir.exists()) etcDir.mkdirs()

    val internalHostname =
        PlatformUtils.makeHostName(hostname)

    // Failures in removal or writing are swallowed, so a file that cannot be written does not stop
    // the rest of setup.
    fun replaceFile(
        file: File,
        content: String,
    ) {
        try {
            // Remove the old entry first, falling back to File.delete().
            try {
                android.system.Os.remove(file.absolutePath)
            } catch (_: Exception) {
                file.delete()
            }
            FileUtils.writeText(file, content)
        } catch (_: Exception) {
        }
    }

    replaceFile(File(etcDir, "hostname"), internalHostname + "\n")

    // Seed /etc/resolv.conf.
    try {
        // Each server becomes one nameserver line, with a trailing newline at the end. If
        // dnsServers throws, resolv.conf is left as it was.
        val resolvContent =
            dnsServers(rootfsDir).joinToString("\n") { "nameserver $it" } + "\n"
        replaceFile(File(etcDir, "resolv.conf"), resolvContent)
    } catch (_: Exception) {
    }

    val hostsContent = buildString {
        appendLine("127.0.0.1   localhost localhost.localdomain $internalHostname")
        appendLine("::1         localhost ip6-localhost ip6-loopback")
    }
    replaceFile(File(etcDir, "hosts"), hostsContent)

    try {
        // Probes for shells in order of preference, following symlinks inside the rootfs. A
        // busybox-only image and the no-match case both use /bin/sh.
        val shell = when {
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "bin/bash") -> "/bin/bash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "usr/bin/bash") -> "/usr/bin/bash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "bin/dash") -> "/bin/dash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "usr/bin/dash") -> "/usr/bin/dash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "bin/ash") -> "/bin/ash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "usr/bin/ash") -> "/usr/bin/ash"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "bin/sh") -> "/bin/sh"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "usr/bin/sh") -> "/usr/bin/sh"
            PlatformUtils.fileExistsFollowingLinks(rootfsDir, "bin/busybox") -> "/bin/sh"
            else -> "/bin/sh"
        }

        val fullSetupScript = distro.firstLaunchScriptBuilder(
            password,
            cleanUsername,
            setupArgument,
            isArm64
        )

        // Runs the script in a subshell and saves its exit status. It then stops leftover
        // gpg-agent and dirmngr processes, ignoring every error, and exits with the saved status.
        val wrappedScript =
            "_LOA_RC=0; (" +
                " $fullSetupScript" +
                " ) || _LOA_RC=\$?;" +
                " (gpgconf --homedir /etc/pacman.d/gnupg --kill all 2>/dev/null || true);" +
                " (gpgconf --kill all 2>/dev/null || true);" +
                " (pkill -9 -x gpg-agent 2>/dev/null || true);" +
                " (pkill -9 -x dirmngr 2>/dev/null || true);" +
                " (killall -9 gpg-agent dirmngr 2>/dev/null || true);" +
                " exit \$_LOA_RC"

        val prootArgs = cs.buildPRootCommand(
            PRootConfig(
                rootfsDir,
                cs.tmpDir
            ),
            listOf(shell, "-c", wrappedScript),
            null,
            null
        )

        val pb = ProcessBuilder(prootArgs)
        pb.directory(rootfsDir)
        val env = pb.environment()
        cs.applyProotEnvironment(env, null, null)
        // These variables keep package tools from prompting for input, since stdin is closed
        // below.
        env["DEBIAN_FRONTEND"] = "noninteractive"
        env["DEBIAN_PRIORITY"] = "critical"
        env["UCF_FORCE_CONFFOLD"] = "1"
        env["NEEDRESTART_MODE"] = "a"
        // Merges stderr into stdout, so both arrive on the process's single output stream.
        pb.redirectErrorStream(true)
        val process = pb.start()

        // Close stdin so the setup script sees EOF.
        try {
            process.outputStream.close()
        } catch (_: Exception) {
        }

        // Wait up to three minutes for the setup to finish.
        withTimeoutOrNull(180_000) {
            distro.awaitFirstLaunch(process, sendCommand)
        }
        // Reached both after a normal finish and after the three-minute timeout, because
        // withTimeoutOrNull returns null instead of throwing, so the process is destroyed either
        // way.
        try {
            process.destroy()
        } catch (_: Exception) {
        }
    } catch (e: Exception) {
        // Any failure in building or starting the command is logged and not rethrown, so callers
        // get no signal that setup failed.
        Log.e("RootfsManager", "First launch setup error for ${distro.name}", e)
    }
}
