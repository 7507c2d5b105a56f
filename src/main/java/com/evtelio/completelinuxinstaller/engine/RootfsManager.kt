package com.evtelio.completelinuxinstaller.engine

import android.app.Application
import android.content.Context
import android.util.Log
import com.evtelio.completelinuxinstaller.ui.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppPaths
import unnamed.ContainerRepository
import unnamed.PRootConfig
import unnamed.PlatformUtils
import unnamed.RootfsVersionStore

/**
 * Works on the files and login accounts inside a container's rootfs. Account changes run as root
 * inside the rootfs through proot, with the distro's own tools (useradd, userdel, usermod,
 * chpasswd) or busybox's (adduser, deluser, addgroup). Without a rootfsDir they act on the default
 * container, or on the install made before multi-container support when there is none.
 */
class RootfsManager(
    val application: Application,
    val paths: AppPaths,
    private val containers: ContainerRepository
) {
    fun activeRootfsDir(): File =
        containers.getDefaultContainer()?.let { File(it.rootDirPath) } ?: paths.rootfsDir()

    suspend fun setRootPassword(password: String, rootfsDir: File = activeRootfsDir()): Boolean =
        runAsRoot(rootfsDir, "chpasswd", emptyList(), "root:$password\n") == 0

    /** Removes the account and its home folder. */
    suspend fun deleteUser(username: String, rootfsDir: File = activeRootfsDir()): Boolean =
        runAsRoot(rootfsDir, "userdel -r \"$1\" 2>/dev/null || deluser --remove-home \"$1\"", listOf(username), null) == 0

    /**
     * Adds the account with a home folder and the rootfs's bash (else sh) when it is missing, sets
     * its password, and with sudo puts it in the sudo group.
     */
    suspend fun createOrUpdateUser(
        username: String,
        password: String,
        sudo: Boolean,
        rootfsDir: File = activeRootfsDir()
    ): Boolean {
        val script = """
            LOGIN_SHELL=/bin/sh; [ -x /bin/bash ] && LOGIN_SHELL=/bin/bash
            id -u "$1" >/dev/null 2>&1 || useradd -m -s "${'$'}LOGIN_SHELL" "$1" 2>/dev/null || adduser -D -s "${'$'}LOGIN_SHELL" "$1" || exit 1
            chpasswd || exit 1
            if [ "$2" = sudo ]; then
                grep -q '^sudo:' /etc/group || groupadd sudo 2>/dev/null || addgroup sudo
                usermod -aG sudo "$1" 2>/dev/null || addgroup "$1" sudo
            fi
        """.trimIndent()
        return runAsRoot(rootfsDir, script, listOf(username, if (sudo) "sudo" else ""), "$username:$password\n") == 0
    }

    /**
     * The DNS servers for a container's resolv.conf: the ones set in the app, else those the rootfs
     * already lists, else Google's and Cloudflare's.
     */
    fun dnsServers(rootfsDir: File): List<String> {
        val stored = application.getSharedPreferences("dns_prefs", Context.MODE_PRIVATE)
            .getString("dns_servers_csv", null)
            ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (!stored.isNullOrEmpty()) return stored
        val resolv = File(rootfsDir, "etc/resolv.conf")
        val listed = if (resolv.isFile) {
            resolv.readLines().map { it.trim().split(Regex("\\s+")) }
                .filter { it.size >= 2 && it[0] == "nameserver" }.map { it[1] }
        } else emptyList()
        return listed.ifEmpty { listOf("8.8.8.8", "1.1.1.1") }
    }

    /**
     * Brings a restored or upgraded rootfs's system files in line with what the app sets up: the
     * coreutils links and Android's groups, resolv.conf from dnsServers and the setuid bit of sudo.
     */
    fun prepareContainer(rootfsDir: File) {
        PlatformUtils.fixCoreutilsLinks(rootfsDir)
        PlatformUtils.addMissingAndroidGroups(rootfsDir)
        val servers = dnsServers(rootfsDir)
        val resolv = File(rootfsDir, "etc/resolv.conf")
        resolv.parentFile!!.mkdirs()
        // A symlinked resolv.conf (systemd-resolved) is replaced by a plain file.
        resolv.delete()
        resolv.writeText(servers.joinToString("") { "nameserver $it\n" })
        val sudo = File(rootfsDir, "usr/bin/sudo")
        if (sudo.isFile) {
            val chmod = if (File("/system/bin/chmod").exists()) "/system/bin/chmod" else "chmod"
            ProcessBuilder(chmod, "4755", sudo.absolutePath).start().waitFor()
        }
    }

    /** Records the rootfs build the app has brought the rootfs to, keeping its install time. */
    fun writeRootfsBuild(build: Int, rootfsDir: File) {
        val installedAt = RootfsVersionStore.readRootfsVersion(rootfsDir)?.installedAt ?: System.currentTimeMillis()
        RootfsVersionStore.writeRootfsVersion(rootfsDir, RootfsVersionInfo(build, AppPreferences.CURRENT_VERSION, installedAt))
    }

    /** Runs script as root in the rootfs with args as $1.., input on stdin; returns the exit code. */
    private suspend fun runAsRoot(rootfsDir: File, script: String, args: List<String>, input: String?): Int =
        withContext(Dispatchers.IO) {
            val command = paths.buildPRootCommand(
                PRootConfig(rootfsDir, paths.tmpDir),
                listOf("/bin/sh", "-c", script, "sh") + args
            )
            val process = ProcessBuilder(command).redirectErrorStream(true)
                .apply { paths.applyProotEnvironment(environment(), null, rootfsDir) }
                .start()
            process.outputStream.bufferedWriter().use { writer -> input?.let { writer.write(it) } }
            val output = process.inputStream.bufferedReader().readText()
            val exitCode = process.waitFor()
            if (exitCode != 0) Log.w("RootfsManager", "Command failed ($exitCode) in $rootfsDir: $output")
            exitCode
        }
}
