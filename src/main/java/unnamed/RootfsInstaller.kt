/*
 * Installs a catalog distribution as a new container and reports each step as a DownloadState.
 * The rootfs archive for this device's architecture is downloaded into the cache, its SHA-256 is
 * checked against the distribution's checksum list (or, when the list can't be read or doesn't
 * name the archive, the checksum the catalog gives), and the archive is extracted into the
 * container's rootfs folder and un-nested when it wraps the rootfs in a single folder. The
 * first-launch setup then runs under proot, the version markers are written and the container is
 * registered. Any failure ends in Error with the container's folder removed and nothing
 * registered, so the wizard can show it and retry. The system property "rootfs.download.base"
 * (scheme://host:port) replaces the scheme and host of every download address, to download from a
 * local mirror.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.util.Log
import com.evtelio.completelinuxinstaller.engine.DownloadState
import com.evtelio.completelinuxinstaller.engine.ProcessInfo
import com.evtelio.completelinuxinstaller.engine.RootfsManager
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.screens.container.TARGET_ROOTFS_BUILD
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withTimeoutOrNull

class RootfsInstaller(
    val application: Application,
    val paths: AppPaths,
    val rootfsManager: RootfsManager,
    val containerRepository: ContainerRepository
) {
    /**
     * Installs distro as container containerId, named name, whose first-launch setup makes the
     * login username with userPassword. Collect it once per attempt; a retry collects a new one.
     */
    @OptIn(ExperimentalPathApi::class)
    fun install(
        distro: DistroDefinition,
        containerId: String,
        name: String,
        username: String,
        userPassword: String
    ): Flow<DownloadState> {
        val rootfsDir = paths.rootfsDir(containerId)
        val containerDir = rootfsDir.parentFile!!
        val archive = File(application.cacheDir, "rootfs-$containerId.download")
        return flow {
            emit(DownloadState.Downloading(0, 0L, 0L))
            val architecture = LinuxPackageCommands.detectArchitecture(Build.SUPPORTED_ABIS.firstOrNull().orEmpty())
            val address = distro.downloadUrls[architecture] as String?
                ?: error("${distro.name} has no rootfs for $architecture")
            download(mirrored(address), archive)

            emit(DownloadState.SetupProgress("Verifying checksum..."))
            val expected = expectedChecksum(distro, architecture, address)
                ?: error("No checksum is known for ${address.substringAfterLast('/')}")
            val actual = sha256(archive)
            check(actual.equals(expected, ignoreCase = true)) {
                "Checksum mismatch for ${address.substringAfterLast('/')}: expected $expected, got $actual"
            }

            emit(DownloadState.SetupProgress("Extracting ${distro.name}..."))
            containerDir.toPath().deleteRecursively()
            Anchor.extract(archive, rootfsDir)
            archive.delete()
            unnest(rootfsDir)
            check(paths.isInstalled(rootfsDir)) { "The archive holds no Linux root filesystem" }
            PlatformUtils.fixCoreutilsLinks(rootfsDir)
            PlatformUtils.addMissingAndroidGroups(rootfsDir)

            emit(DownloadState.SetupProgress("Configuring ${distro.name}..."))
            rootfsManager.setupFirstLaunch(distro, rootfsDir, username, userPassword, "", name) { message ->
                emit(DownloadState.SetupProgress(message))
            }
            rootfsManager.writeRootfsBuild(TARGET_ROOTFS_BUILD, rootfsDir)
            containerRepository.addContainer(
                ContainerInstance(
                    containerId, name, distro.id, distro.name, rootfsDir.absolutePath, 0L, false, 0L,
                    username, distro.defaultShell, distro.packageManager, distro.colorHex, null, userPassword,
                    0x1020
                )
            )
            emit(DownloadState.Success)
        }.catch { e ->
            Log.e("RootfsManager", "Installing ${distro.name} failed", e)
            containerDir.toPath().deleteRecursively()
            emit(DownloadState.Error(e.message ?: e.toString()))
        }.onCompletion {
            archive.delete()
        }.flowOn(Dispatchers.IO)
    }

    /** The address on the mirror the "rootfs.download.base" property names, else itself. */
    private fun mirrored(address: String): String {
        val base = System.getProperty("rootfs.download.base") ?: return address
        val url = URL(address)
        return base.trimEnd('/') + url.file
    }

    private suspend fun FlowCollector<DownloadState>.download(address: String, target: File) {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK) {
                "Download failed (HTTP ${connection.responseCode}): $address"
            }
            val total = connection.contentLengthLong.coerceAtLeast(0L)
            var done = 0L
            var reported = -1L
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // One state per percent, or per MiB while the size is unknown.
                        val step = if (total > 0) done * 100 / total else done / 1048576
                        if (step != reported) {
                            reported = step
                            emit(DownloadState.Downloading(if (total > 0) step.toInt() else 0, done, total))
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The archive's line in the distribution's checksum list ("<sha256> [*]<file name>", or a lone
     * checksum), else the checksum the catalog gives for the architecture.
     */
    private fun expectedChecksum(distro: DistroDefinition, architecture: Architecture, address: String): String? {
        val fileName = address.substringAfterLast('/')
        val listed = (distro.checksumUrls[architecture] as String?)?.let { listAddress ->
            try {
                URL(mirrored(listAddress)).readText().lineSequence()
                    .map { it.trim().split(Regex("\\s+")) }
                    .firstOrNull { (it.size >= 2 && it[1].removePrefix("*") == fileName) || (it.size == 1 && it[0].length == 64) }
                    ?.get(0)
            } catch (e: Exception) {
                Log.w("RootfsManager", "Checksum list $listAddress unreadable", e)
                null
            }
        }
        return listed ?: distro.getSha256Checksum(architecture)
    }

    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(65536)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Archives that wrap the rootfs in one folder (such as "kali-arm64/") are moved up a level. */
    private fun unnest(rootfsDir: File) {
        if (PlatformUtils.looksLikeLinuxRoot(rootfsDir)) return
        val wrapper = rootfsDir.listFiles()?.singleOrNull()?.takeIf { it.isDirectory } ?: return
        val moved = File(rootfsDir, ".unnest")
        Files.move(wrapper.toPath(), moved.toPath())
        moved.listFiles()?.forEach { Files.move(it.toPath(), File(rootfsDir, it.name).toPath()) }
        Files.delete(moved.toPath())
    }

    /** The resource and listening-port snapshot of one rootfs, or of all of them when file is null. */
    suspend fun collectStats(file: File?, running: Boolean): SystemResourceMetrics = PortScanTask(this, file, running).run()

    /**
     * The processes running inside the rootfs file (inside any container when null), read from
     * /proc: a process belongs to the rootfs of the nearest proot above it, whose -r names it.
     * The proot processes themselves are the host's and are not listed.
     */
    fun listProcesses(file: File?): List<ProcessInfo> {
        val entries = File("/proc").listFiles()?.mapNotNull { dir ->
            val pid = dir.name.toIntOrNull() ?: return@mapNotNull null
            try {
                val stat = File(dir, "stat").readText()
                // The name in stat is in parentheses and may hold spaces; ppid is the second field
                // after it.
                val ppid = stat.substringAfterLast(')').trim().split(' ')[1].toInt()
                val argv = File(dir, "cmdline").readText().split('\u0000').filter { it.isNotEmpty() }
                Triple(pid, ppid, argv)
            } catch (e: Exception) {
                null
            }
        } ?: return emptyList()
        val byPid = entries.associateBy { it.first }
        val proot = paths.prootBinary
        fun isProot(argv: List<String>) = argv.firstOrNull()?.let { it == proot.absolutePath || File(it).name == proot.name } == true
        fun rootOf(pid: Int): String? {
            var current = byPid[pid]?.let { byPid[it.second] }
            var hops = 0
            while (current != null && hops++ < 64) {
                if (isProot(current.third)) {
                    val i = current.third.indexOf("-r")
                    return if (i >= 0) current.third.getOrNull(i + 1) else null
                }
                current = byPid[current.second]
            }
            return null
        }
        val myPid = android.os.Process.myPid()
        return entries.filter { (pid, _, argv) ->
            if (pid == myPid || argv.isEmpty() || isProot(argv)) return@filter false
            val root = rootOf(pid) ?: return@filter false
            file == null || File(root).absolutePath == file.absolutePath
        }.map { (pid, _, argv) ->
            val dir = File("/proc", pid.toString())
            val name = runCatching { File(dir, "comm").readText().trim() }.getOrDefault(File(argv[0]).name)
            val rssKb = runCatching {
                File(dir, "status").readLines().firstOrNull { it.startsWith("VmRSS:") }
                    ?.substringAfter(':')?.trim()?.substringBefore(' ')?.toLong()
            }.getOrNull() ?: 0L
            ProcessInfo(pid, name, argv.joinToString(" "), rssKb / 1024.0)
        }
    }

    companion object {
        /** Whether something accepts connections on the port at the loopback address. */
        fun isUsablePort(port: Int): Boolean = try {
            java.net.Socket().use { it.connect(java.net.InetSocketAddress("127.0.0.1", port), 200) }
            true
        } catch (e: Exception) {
            false
        }
    }
}

/**
 * Reads the first-launch script's output to its end, logging each line and reporting it as
 * "Configuring <distro>: <line>" (spaces collapsed, cut at 50 characters), and returns the
 * script's exit code.
 */
private suspend fun DistroDefinition.awaitFirstLaunch(process: Process, report: suspend (String) -> Unit): Int {
    process.inputStream.bufferedReader().use { reader ->
        while (true) {
            val line = reader.readLine() ?: return process.waitFor()
            Log.d("RootfsManager", "[DistroSetup-$id] $line")
            var collapsed = line.trim().replace(Regex("\\s+"), " ")
            if (collapsed.length > 50) collapsed = collapsed.take(50) + "..."
            report("Configuring $name: $collapsed")
        }
    }
}

/** Runs the distro's first-launch setup script inside the rootfs. */
private suspend fun RootfsManager.setupFirstLaunch(
    distro: DistroDefinition,
    rootfsDir: File,
    username: String,
    password: String,
    setupArgument: String,
    hostname: String,
    sendCommand: suspend (String) -> Unit,
) {
    val cs = paths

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
            file.writeText(content)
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
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any failure in building or starting the command is logged and not rethrown, so callers
        // get no signal that setup failed.
        Log.e("RootfsManager", "First launch setup error for ${distro.name}", e)
    }
}
