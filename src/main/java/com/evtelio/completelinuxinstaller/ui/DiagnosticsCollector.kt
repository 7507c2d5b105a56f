/*
 * Builds the debug report in one call to collect: it parses /proc/meminfo, turns each container
 * the registry holds at that moment into a ContainerSnapshot through measure, versionOf and
 * integrityChecks, then runs the same three helpers on the legacy rootfs path from paths. Device
 * fields come straight from Build, and storage from the volume holding the app's files folder.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.Context
import android.os.Build
import java.io.File
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import unnamed.AppPaths
import unnamed.ContainerRepository
import unnamed.RootfsVersionStore

/**
 * Gathers what the debug report prints: the device, this build's proot binary, host storage and
 * memory, and for each registered container its size, rootfs build and integrity checks. Only
 * facts read from this machine; no passwords or file contents beyond the desktop log's tail.
 */
class DiagnosticsCollector(
    private val context: Context,
    private val paths: AppPaths,
    private val registry: ContainerRepository
) {
    /**
     * One entry per registered container; sizeMb is null when the rootfs is not a directory, and
     * version and build are null without a version file.
     */
    data class ContainerSnapshot(
        val id: String,
        val name: String,
        val distro: String,
        val distributionLabel: String?,
        val path: String,
        val isDefault: Boolean,
        val sizeMb: Long?,
        val sizeDetail: String,
        val version: String?,
        val build: Int?,
        val integrityChecks: List<Pair<String, Boolean>>,
        val vncLog: String?
    )

    /**
     * The fields from installed to integrityChecks describe the legacy rootfs at
     * paths.rootfsDir(), not any registered container.
     */
    data class Report(
        val generatedAt: Long,
        val prootAvailable: Boolean,
        val manufacturer: String,
        val model: String,
        val androidVersion: String,
        val sdkInt: Int,
        val abi: String,
        val sessionRunning: Boolean,
        val volumeTotal: Long,
        val volumeFree: Long,
        val totalRamMb: Long?,
        val availableRamMb: Long?,
        val containers: List<ContainerSnapshot>,
        val installed: Boolean,
        val distribution: String?,
        val containerVersion: String?,
        val containerBuild: Int?,
        val installPath: String,
        val rootfsSizeMb: Long?,
        val rootfsSizeDetail: String,
        val integrityChecks: List<Pair<String, Boolean>>
    )

    /**
     * sessionRunning is copied into the report as given; collect does not look it up itself.
     */
    fun collect(sessionRunning: Boolean): Report {
        // The kernel's own figures, in kB: MemTotal and MemAvailable.
        val memory = runCatching {
            // A line such as "MemTotal: 3906252 kB" maps to MemTotal → 3906252. If any line's
            // value fails toLong, runCatching turns the whole map into null, so both RAM figures
            // become null.
            File("/proc/meminfo").readLines().associate { line ->
                line.substringBefore(':') to line.substringAfter(':').trim().substringBefore(' ').toLong()
            }
        }.getOrNull()
        /**
         * Reads the registry's current list once, so containers added while collect runs are not
         * reported.
         */
        val snapshots = registry.containers.value.map { c ->
            val root = c.rootDir
            val (sizeMb, detail) = measure(root)
            val (version, build) = versionOf(root)
            // A blank distroName becomes a null label. vncLog holds the last 20 lines of the
            // newest .log file in root/.vnc, and is null when that folder is missing or holds no
            // logs.
            ContainerSnapshot(
                id = c.id,
                name = c.name,
                distro = c.distroId,
                distributionLabel = c.distroName.ifBlank { null },
                path = root.absolutePath,
                isDefault = c.isDefault,
                sizeMb = sizeMb,
                sizeDetail = detail,
                version = version,
                build = build,
                integrityChecks = integrityChecks(root),
                vncLog = File(root, "root/.vnc").listFiles { f -> f.name.endsWith(".log") }
                    ?.maxByOrNull { it.lastModified() }?.readLines()?.takeLast(20)?.joinToString("\n")
            )
        }
        // Without registered containers the report describes the single install of older builds.
        val legacyRoot = paths.rootfsDir()
        val legacyInstalled = paths.isInstalled(legacyRoot)
        /**
         * The legacy rootfs is only measured when paths reports it installed; otherwise its size
         * is null and its detail is empty.
         */
        val (legacySize, legacyDetail) = if (legacyInstalled) measure(legacyRoot) else null to ""
        /**
         * Runs even when nothing is installed, because versionOf already returns nulls when there
         * is no version file.
         */
        val (legacyVersion, legacyBuild) = versionOf(legacyRoot)
        /**
         * The distribution is the fixed label Ubuntu whenever the legacy rootfs is installed.
         */
        return Report(
            generatedAt = System.currentTimeMillis(),
            prootAvailable = paths.isProotAvailable(),
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            androidVersion = Build.VERSION.RELEASE,
            sdkInt = Build.VERSION.SDK_INT,
            abi = Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown",
            sessionRunning = sessionRunning,
            volumeTotal = context.filesDir.totalSpace,
            volumeFree = context.filesDir.usableSpace,
            totalRamMb = memory?.get("MemTotal")?.let { it / 1024L },
            availableRamMb = memory?.get("MemAvailable")?.let { it / 1024L },
            containers = snapshots,
            installed = legacyInstalled,
            distribution = if (legacyInstalled) "Ubuntu" else null,
            containerVersion = legacyVersion,
            containerBuild = legacyBuild,
            installPath = legacyRoot.absolutePath,
            rootfsSizeMb = legacySize,
            rootfsSizeDetail = legacyDetail,
            integrityChecks = integrityChecks(legacyRoot)
        )
    }

    /**
     * Disk usage in MB and the file count, or null when the folder can't be read. A link counts
     * as itself, as du counts it, and a linked folder is not walked again.
     */
    private fun measure(root: File): Pair<Long?, String> {
        // Anything other than a directory, including a missing path, returns no size and an empty
        // detail.
        if (!root.isDirectory) return null to ""
        var bytes = 0L
        var files = 0
        // walkFileTree does not follow links by default, so a link reaches visitFile with its own
        // attributes and is counted once.
        Files.walkFileTree(root.toPath(), object : SimpleFileVisitor<Path>() {
            override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
                bytes += attrs.size()
                files++
                return FileVisitResult.CONTINUE
            }

            // An entry that can't be read is skipped and left out of both the byte and file
            // counts, so the walk still finishes.
            override fun visitFileFailed(file: Path, exc: IOException) = FileVisitResult.CONTINUE
        })
        // Integer division truncates: 1,572,864 bytes gives 1 MB, and anything under 1 MB gives 0.
        return bytes / (1024L * 1024L) to "$files files"
    }

    /** The recorded rootfs version and build; both null for a rootfs with no version file. */
    private fun versionOf(root: File): Pair<String?, Int?> {
        if (!File(root, "etc/linuxonandroid_version").exists()) return null to null
        // The version file's existence is checked before the store is asked; a null from the store
        // also gives null for both values.
        val info = RootfsVersionStore.readRootfsVersion(root) ?: return null to null
        return info.versionName to info.versionCode
    }

    /**
     * Four checks in a fixed order, each only testing that a file exists. The shell check passes
     * if either bin/sh or usr/bin/sh is present.
     */
    private fun integrityChecks(root: File): List<Pair<String, Boolean>> = listOf(
        "Shell (/bin/sh)" to (File(root, "bin/sh").exists() || File(root, "usr/bin/sh").exists()),
        "Accounts (/etc/passwd)" to File(root, "etc/passwd").exists(),
        "DNS (/etc/resolv.conf)" to File(root, "etc/resolv.conf").exists(),
        "Hosts (/etc/hosts)" to File(root, "etc/hosts").exists()
    )
}
