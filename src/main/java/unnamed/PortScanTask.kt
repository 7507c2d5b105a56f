/*
 * Gathers a resource and service snapshot, either for one rootfs when file is set or for the whole
 * installation when file is null, and packs it into a SystemResourceMetrics. run takes paths, the
 * application and the container repository from the installer. It then measures
 * device memory and app-storage disk, picks a disk limit, estimates used memory from process
 * snapshots and decides whether anything is running. Only when something runs does it collect
 * ports, either from process command lines alone or from the kernel's TCP tables plus a candidate
 * list. Finally it maps each port to a service label.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.StatFs
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import java.io.File

/**
 * The file argument selects per-rootfs mode or whole-installation mode everywhere in run; flag is
 * whether a session of that rootfs (or any session, for the whole installation) runs.
 */
class PortScanTask(
    private val installer: RootfsInstaller,
    private val file: File?,
    private val flag: Boolean
) {
    /**
     * Returns a snapshot whose port list is empty whenever nothing is judged running.
     */
    suspend fun run(): SystemResourceMetrics {
        // grabbing these from the installer
        val paths = installer.paths
        val app = installer.application
        val repo = installer.containerRepository

        var totalMb = 0L
        var availMb = 0L
        try {
            val am = app.getSystemService("activity") as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            // Bytes are converted to MB by dividing by 1,048,576 and truncating, so 8,589,934,592
            // bytes gives 8192.
            totalMb = mi.totalMem / (1024L * 1024L)
            availMb = mi.availMem / (1024L * 1024L)
        } catch (e: Exception) {
            // memory figures stay at zero
        }

        // Disk figures stay in bytes, unlike the memory figures in MB, and describe the volume
        // holding the app's files directory; on failure they stay at zero.
        var totalDisk = 0L
        var availDisk = 0L
        try {
            val stat = StatFs(app.filesDir.absolutePath)
            totalDisk = stat.totalBytes
            availDisk = stat.availableBytes
        } catch (e: Exception) {
        }

        // In per-rootfs mode the limit is the allocation of the container whose rootfs path equals
        // file, falling back to the rootfs's measured size when no container matches or its
        // record holds none.
        val diskLimitMb = if (file != null) {
            repo.containers.value.firstOrNull { it.rootDir.absolutePath == file.absolutePath }?.storageUsedMb?.takeIf { it > 0 }
                ?: diskUsageMb(listOf(file))
        } else {
            try {
                val containers = repo.containers.value
                // Whole-installation mode sums every container's allocation, so 2048 and 4096 give
                // 6144; an empty list or a zero sum falls back to the measured size of the
                // containers (or of the main rootfs), and any exception yields 0.
                val sum = containers.sumOf { it.storageUsedMb }
                if (containers.isNotEmpty()) {
                    if (sum > 0) sum else diskUsageMb(containers.map { it.rootDir })
                } else {
                    diskUsageMb(listOf(paths.rootfsDir()))
                }
            } catch (e: Exception) {
                0L
            }
        }

        val snapshots = installer.listProcesses(file)

        // Per-rootfs used memory is the truncated sum of process memoryMb, raised to at least 1
        // when any process exists, so 0.4 and 0.3 give 1; no processes give 0.
        val usedVal = if (file != null) {
            if (snapshots.isNotEmpty()) {
                var total = 0.0
                for (s in snapshots) { total += s.memoryMb }
                total.toLong().coerceAtLeast(1L)
            } else {
                0L
            }
        } else {
            var sum = 0.0
            for (s in snapshots) { sum += s.memoryMb }
            val longSum = sum.toLong()
            // Whole mode takes the larger of the process sum and this app's JVM heap in use,
            // itself at least 1; with 64 MB total heap, 40 MB free and processes summing 150.6,
            // the result is 150.
            val rt = Runtime.getRuntime()
            val memUsedMb = (rt.totalMemory() - rt.freeMemory()) / (1024L * 1024L)
            val memUsedFinal = memUsedMb.coerceAtLeast(1L)
            maxOf(longSum, memUsedFinal)
        }

        // Sessions are what runs a rootfs, and the caller has checked them.
        val running = flag

        val sshPortNum = try {
            val prefs = app.getSharedPreferences("terminal_theme_prefs", Context.MODE_PRIVATE)
            // The SSH port comes from the saved preference, defaulting to 2222 when unset or when
            // reading fails.
            prefs.getInt("ssh_port", 2222)
        } catch (e: Exception) {
            2222
        }

        val allPorts = mutableListOf<ListeningPortInfo>()
        // we only scan if something is running
        if (running) {
            val portsSet = mutableSetOf<Int>()

            if (file != null) {
                // Per-rootfs mode never reads the kernel tables; its ports come only from what the
                // process list suggests.
                val scripts = installer.listProcesses(file)
                if (scripts.isNotEmpty()) {
                    val vncInstalled = Anchor.hasVncServer(file, scripts)
                    if (vncInstalled) portsSet.add(5901)

                    val webHint = Anchor.hasWebServer(file, scripts)
                    if (webHint) {
                        portsSet.add(80)
                        portsSet.add(8080)
                    }

                    if (Anchor.hasSshServer(file, sshPortNum, scripts)) {
                        portsSet.add(sshPortNum)
                    }

                    // Captures 2 to 5 digits after -p, --port, a colon, runserver or http.server,
                    // so "python -m http.server 8000" yields 8000; the range check below drops
                    // values such as 99999.
                    val portRegex = Regex("(?:-p|--port|:|\\brunserver\\s+|\\bhttp\\.server\\s+)\\s*(\\d{2,5})")
                    for (s in scripts) {
                        val matches = portRegex.findAll(s.command)
                        for (m in matches) {
                            val n = m.groupValues[1].toIntOrNull()
                            if (n != null && n > 0 && n < 65536) {
                                portsSet.add(n)
                            }
                        }
                    }

                    // isUsablePort prunes the whole gathered set, including the fixed VNC, web and
                    // SSH ports added above.
                    val filtered = portsSet.filter { p ->
                        RootfsInstaller.isUsablePort(p)
                    }
                    portsSet.clear()
                    portsSet.addAll(filtered)
                } else {
                    // No processes means an early return with an empty port list even though
                    // running was true.
                    return SystemResourceMetrics(usedVal, totalMb, availMb, diskLimitMb, totalDisk, availDisk, snapshots, allPorts, flag)
                }
            } else {
                val fs = listOf("/proc/net/tcp", "/proc/net/tcp6")
                for (p in fs) {
                    val f = File(p)
                    if (f.canRead()) {
                        try {
                            f.useLines { lines ->
                                for (l in lines) {
                                    // local_address is "IP:PORT" in hex, state 0A means listening
                                    val parts = l.trim().split(Regex("\\s+"))
                                    if (parts.size > 3 && parts[3] == "0A") {
                                        // The local address field ends in a hex port, so
                                        // 0100007F:1F90 gives 0x1F90 = 8080; ports found here skip
                                        // the isUsablePort check.
                                        parts[1].substringAfterLast(':').toIntOrNull(16)?.let { portsSet.add(it) }
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                    }
                }

                val rootList = mutableListOf<File>()
                for (c in repo.containers.value) {
                    rootList.add(c.rootDir)
                }
                // The main rootfs is added when it exists on disk, unless a container already uses
                // the same path.
                val mainRoot = paths.rootfsDir()
                if (mainRoot.exists()) {
                    if (rootList.none { it.absolutePath == mainRoot.absolutePath }) {
                        rootList.add(mainRoot)
                    }
                }

                // Insertion-ordered set, so a saved SSH port of 2222 adds no duplicate entry.
                val candidates = linkedSetOf(22, 2222, sshPortNum, 5900, 5901, 5902, 80, 443, 8080, 3000, 5000, 8000, 8888, 9090, 5432, 3306, 6379, 27017)

                val pScripts = installer.listProcesses(null)
                for (c in rootList) {
                    val localVnc = Anchor.hasVncServer(c, pScripts)
                    if (localVnc) {
                        candidates.add(5901)
                    }
                    if (Anchor.hasWebServer(c, pScripts)) {
                        candidates.add(80)
                        candidates.add(8080)
                    }
                    if (Anchor.hasSshServer(c, sshPortNum, pScripts)) {
                        candidates.add(sshPortNum)
                    }
                }

                // guessing ports from scripts
                val regStr = "(?:-p|--port|:|\\brunserver\\s+|\\bhttp\\.server\\s+)\\s*(\\d{2,5})"
                val regG = Regex(regStr)
                for (sc in pScripts) {
                    for (m in regG.findAll(sc.command)) {
                        m.groupValues[1].toIntOrNull()?.let { n ->
                            if (n > 0 && n < 65536) {
                                candidates.add(n)
                            }
                        }
                    }
                }

                // Candidates join the set whenever isUsablePort accepts them, whether or not they
                // were seen listening in the kernel tables; since portsSet keeps insertion order,
                // kernel-reported ports come first in the result.
                for (port in candidates.toList()) {
                    if (!portsSet.contains(port) && RootfsInstaller.isUsablePort(port)) {
                        portsSet.add(port)
                    }
                }
            }

            // finally build the list of ListeningPortInfo
            for (p in portsSet.toList()) {
                // The SSH test runs first, so a saved SSH port of 8080 is labelled OpenSSH rather
                // than as a web terminal.
                if (p == 22 || p == 2222 || p == sshPortNum) {
                    allPorts.add(ListeningPortInfo(p, "OpenSSH Server", false, 0))
                } else if (p == 5900 || p == 5901 || p == 5902) {
                    // The VNC display number is the offset from 5900, so 5901 becomes :1.
                    val num = p - 5900
                    allPorts.add(ListeningPortInfo(p, "TigerVNC Desktop (:$num)", false, 0))
                } else if (p == 80) {
                    allPorts.add(ListeningPortInfo(p, "HTTP Web Server (NGINX / Apache)", true, 0))
                } else if (p == 443) {
                    allPorts.add(ListeningPortInfo(p, "HTTPS Web Server", true, 0))
                } else if (p == 7681) {
                    allPorts.add(ListeningPortInfo(p, "Web Terminal (ttyd)", true, 0))
                } else if (p == 8080) {
                    allPorts.add(ListeningPortInfo(p, "Web Terminal / VS Code / NGINX", true, 0))
                } else if (p == 8443) {
                    allPorts.add(ListeningPortInfo(p, "VS Code Server (code-server)", true, 0))
                } else if (p == 8000) {
                    allPorts.add(ListeningPortInfo(p, "Python HTTP / Dev Server", true, 0))
                } else if (p == 3000) {
                    allPorts.add(ListeningPortInfo(p, "Node.js / React Web App", true, 0))
                } else if (p == 5000) {
                    allPorts.add(ListeningPortInfo(p, "Flask / Web Service", true, 0))
                } else if (p == 8888) {
                    allPorts.add(ListeningPortInfo(p, "Jupyter Notebook", true, 0))
                } else if (p == 9090) {
                    allPorts.add(ListeningPortInfo(p, "Cockpit / Web Console", true, 0))
                } else if (p == 5432) {
                    allPorts.add(ListeningPortInfo(p, "PostgreSQL Database", false, 0))
                } else if (p == 3306) {
                    allPorts.add(ListeningPortInfo(p, "MySQL / MariaDB", false, 0))
                } else if (p == 6379) {
                    allPorts.add(ListeningPortInfo(p, "Redis In-Memory Store", false, 0))
                } else if (p == 27017) {
                    allPorts.add(ListeningPortInfo(p, "MongoDB Database", false, 0))
                } else if (p == 2375) {
                    allPorts.add(ListeningPortInfo(p, "Docker Daemon (HTTP)", false, 0))
                } else if (p == 2376) {
                    allPorts.add(ListeningPortInfo(p, "Docker Daemon (TLS)", false, 0))
                } else {
                    val webFlag = p in listOf(80, 443, 7681, 8080, 8443, 8000, 3000, 5000, 8888, 9090)
                    allPorts.add(ListeningPortInfo(p, "Active TCP Service", webFlag, 0))
                }
            }
        }

        // Arguments are positional, so their order must match the SystemResourceMetrics
        // constructor; flag is passed through untouched.
        return SystemResourceMetrics(
            usedVal,
            totalMb,
            availMb,
            diskLimitMb,
            totalDisk,
            availDisk,
            snapshots,
            allPorts,
            flag
        )
    }

    /** The size of the files under roots, in MB; symbolic links are not followed. */
    private fun diskUsageMb(roots: List<File>): Long {
        var bytes = 0L
        for (root in roots.filter { it.isDirectory }) {
            java.nio.file.Files.walkFileTree(root.toPath(), object : java.nio.file.SimpleFileVisitor<java.nio.file.Path>() {
                override fun visitFile(file: java.nio.file.Path, attrs: java.nio.file.attribute.BasicFileAttributes): java.nio.file.FileVisitResult {
                    if (attrs.isRegularFile) bytes += attrs.size()
                    return java.nio.file.FileVisitResult.CONTINUE
                }

                override fun visitFileFailed(file: java.nio.file.Path, exc: java.io.IOException): java.nio.file.FileVisitResult =
                    java.nio.file.FileVisitResult.CONTINUE
            })
        }
        return bytes / (1024L * 1024L)
    }
}
