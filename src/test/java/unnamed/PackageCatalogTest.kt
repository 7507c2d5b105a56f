package unnamed

import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Software in a Debian container: a catalog package, packages by name and the SSH server, each
 * installed by apt from Debian's archive under proot.
 */
@RunWith(RobolectricTestRunner::class)
class PackageCatalogTest {
    private lateinit var paths: AppPaths
    private lateinit var rootfs: File
    private lateinit var container: ContainerInstance
    private val debian = LinuxPackageCommands.findDistro("debian_13")
    private val log = StringBuilder()
    private var server: Process? = null

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        paths = AppPaths(RuntimeEnvironment.getApplication())
        paths.prepare()
        rootfs = paths.rootfsDir("debian")
        container = ContainerInstance("debian", "Debian", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L,
            null, null, PackageManager2.APT, 0L, null, null, 0x3f20)
    }

    /** A fresh copy of the cached Debian for the container. */
    private fun installDebian() {
        rootfs.parentFile.mkdirs()
        check(ProcessBuilder("cp", "-a", debianRootfs().path, rootfs.path).inheritIO().start().waitFor() == 0)
    }

    @After
    fun tearDown() {
        File(rootfs, "run/sshd.pid").takeIf { it.exists() }?.readText()?.trim()?.toLongOrNull()
            ?.let { ProcessHandle.of(it).ifPresent { sshd -> sshd.destroyForcibly() } }
        server?.destroyForcibly()?.waitFor()
        ProcessBuilder("rm", "-rf", rootfs.path).start().waitFor()
        System.clearProperty("proot.path")
    }

    private fun row(id: String, port: Int = 2222) = PackageCatalog.packagesFor(container, port).first { it.id == id }

    private fun present(row: PackageConfig) = row.checkPaths.all { PackageCatalog.pathExists(rootfs, it, emptySet()) }

    @Test
    fun catalogPackageInstallsAndUninstalls() {
        installDebian()
        val iperf = row("iperf3_bench")
        assertFalse(present(iperf))
        assertTrue(log.toString(), PackageCatalog.installPackage(paths, rootfs, debian, iperf, 2222) { log.appendLine(it) })
        assertTrue(present(iperf))
        assertEquals(1, RootfsVersionStore.readPackageVersions(rootfs)["iperf3_bench"])

        assertTrue(log.toString(), PackageCatalog.uninstallPackage(paths, rootfs, debian, iperf) { log.appendLine(it) })
        assertFalse(present(iperf))
        assertFalse(RootfsVersionStore.readPackageVersions(rootfs).containsKey("iperf3_bench"))
    }

    @Test
    fun packageInstalledByNameIsOnThePathAndAnUnknownNameFailsWithTheLog() {
        installDebian()
        val htop = PackageCatalog.customPackage(" htop ", container)!!
        assertEquals("custom_htop", htop.id)
        assertTrue(log.toString(), PackageCatalog.installPackage(paths, rootfs, debian, htop, 2222) { log.appendLine(it) })
        val pb = ProcessBuilder(paths.buildPRootCommand(PRootConfig(rootfs, paths.tmpDir), listOf("/bin/sh", "-c", "command -v htop")))
        paths.applyProotEnvironment(pb.environment(), null, rootfs)
        val process = pb.start()
        assertEquals("/usr/bin/htop", process.inputStream.bufferedReader().readText().trim())

        log.setLength(0)
        val unknown = PackageCatalog.customPackage("no-such-package-here", container)!!
        assertFalse(PackageCatalog.installPackage(paths, rootfs, debian, unknown, 2222) { log.appendLine(it) })
        assertTrue(log.toString(), log.contains("Unable to locate package no-such-package-here"))
    }

    @Test
    fun sshServerListensOnTheChosenPort() {
        installDebian()
        val port = ServerSocket(0).use { it.localPort }
        val ssh = row("openssh_server", port)
        assertTrue(log.toString(), PackageCatalog.installPackage(paths, rootfs, debian, ssh, port) { log.appendLine(it) })
        assertTrue(present(ssh))

        // The start command as the terminal tab would run it; sshd leaves the shell and stays.
        val pb = ProcessBuilder(paths.buildPRootCommand(PRootConfig(rootfs, paths.tmpDir), listOf("/bin/sh", "-c", ssh.launchCommand!!)))
        paths.applyProotEnvironment(pb.environment(), null, rootfs)
        server = pb.redirectErrorStream(true).redirectOutput(File(paths.tmpDir, "sshd.log")).start()
        val deadline = System.currentTimeMillis() + 20_000
        while (!listening(port) && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertTrue(File(paths.tmpDir, "sshd.log").readText(), listening(port))
    }

    @Test
    fun pathsAreFoundThroughLinksInsideTheRootfs() {
        // Debian's alternatives: absolute links that point into the rootfs, not the host.
        File(rootfs, "etc/alternatives").mkdirs()
        File(rootfs, "usr/bin").mkdirs()
        File(rootfs, "usr/bin/tigervncserver").writeText("")
        val link = { path: String, target: String -> Files.createSymbolicLink(File(rootfs, path).toPath(), Paths.get(target)) }
        link("usr/bin/vncserver", "/etc/alternatives/vncserver")
        link("etc/alternatives/vncserver", "/usr/bin/tigervncserver")
        link("usr/bin/loop", "loop2")
        link("usr/bin/loop2", "/usr/bin/loop")
        assertFalse(File(rootfs, "usr/bin/vncserver").exists())
        assertTrue(PackageCatalog.pathExists(rootfs, "usr/bin/vncserver", emptySet()))
        assertFalse(PackageCatalog.pathExists(rootfs, "usr/bin/loop", emptySet()))
    }

    /** A LISTEN (0A) socket on the port in /proc/net/tcp or tcp6. */
    private fun listening(port: Int): Boolean {
        val hex = ":%04X".format(port)
        return listOf("tcp", "tcp6").flatMap { File("/proc/net/$it").readLines().drop(1) }
            .map { it.trim().split(Regex("\\s+")) }
            .any { it[1].endsWith(hex) && it[3] == "0A" }
    }

    companion object {
        /**
         * A minimal Debian 13 made once with debootstrap and kept under target/. Debian's proot
         * cannot run systemd's or dbus's setup scripts, so the stand-in keeps apt from choosing
         * systemd and from installing recommended packages; nor does it translate statx, which
         * stubs/proot-statx.c answers inside the container.
         */
        fun debianRootfs(): File {
            val dir = File("target/debian-trixie").absoluteFile
            if (dir.exists()) return dir
            val work = File(dir.path + ".tmp")
            ProcessBuilder("rm", "-rf", work.path, dir.path).start().waitFor()
            val made = ProcessBuilder("debootstrap", "--variant=minbase", "trixie", work.path)
                .redirectErrorStream(true).redirectOutput(File(dir.path + ".log")).start().waitFor()
            check(made == 0) { "debootstrap failed, see ${dir.path}.log" }
            File(work, "etc/apt/apt.conf.d/99stand-in").writeText("APT::Install-Recommends \"false\";\n")
            File(work, "etc/apt/preferences.d/stand-in").writeText("Package: systemd\nPin: release *\nPin-Priority: -1\n")
            val statx = "usr/local/lib/proot-statx.so"
            check(ProcessBuilder("cc", "-shared", "-fPIC", "-O2", "-o", File(work, statx).path, "stubs/proot-statx.c").inheritIO().start().waitFor() == 0)
            File(work, "etc/ld.so.preload").writeText("/$statx\n")
            check(work.renameTo(dir))
            return dir
        }
    }
}
