package unnamed

import android.os.Looper
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import com.evtelio.completelinuxinstaller.ui.setCodeServerLanAccess
import com.evtelio.completelinuxinstaller.ui.setVncPassword
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Software in a Debian container, run from the view model as the software screen does: a catalog
 * package, packages by name and the SSH server, each installed by apt from Debian's archive under
 * proot, and code-server from the stand-in downloads. Uninstalling has no route in the view model
 * and is checked on the catalog itself.
 */
@RunWith(RobolectricTestRunner::class)
class PackageCatalogTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var paths: AppPaths
    private lateinit var rootfs: File
    private lateinit var container: ContainerInstance
    private val debian = LinuxPackageCommands.findDistro("debian_13")
    private val log = StringBuilder()
    private var vm: MainViewModel? = null

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        paths = AppPaths(app)
        paths.prepare()
        rootfs = paths.rootfsDir("debian")
        // Mask 0x3f20 makes root the default user, so terminal commands run as root.
        container = ContainerInstance("debian", "Debian", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L,
            null, null, PackageManager2.APT, 0L, null, null, 0x3f20)
    }

    /** A fresh copy of the cached Debian, registered as an installed container of a new view model. */
    private fun installDebian(): MainViewModel {
        rootfs.parentFile.mkdirs()
        check(ProcessBuilder("cp", "-a", debianRootfs().path, rootfs.path).inheritIO().start().waitFor() == 0)
        ContainerRepository(app).addContainer(container)
        return MainViewModel(app).also { vm = it }
    }

    @After
    fun tearDown() {
        File(rootfs, "run/sshd.pid").takeIf { it.exists() }?.readText()?.trim()?.toLongOrNull()
            ?.let { ProcessHandle.of(it).ifPresent { sshd -> sshd.destroyForcibly() } }
        vm?.terminalBridge?.let { bridge -> bridge.sessions.value.forEach { bridge.closeSession(it.id) } }
        ProcessBuilder("rm", "-rf", rootfs.path).start().waitFor()
        System.clearProperty("proot.path")
        System.clearProperty("pty.host")
        System.clearProperty("software.downloads.url")
    }

    /** Idles the main looper (where the job's outcome lands) until condition holds. */
    private fun await(seconds: Int, what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out: ${what()}" }
            Thread.sleep(100)
        }
    }

    /** The view model's row once its job has ended. */
    private fun MainViewModel.finished(id: String): PackageConfig {
        val row = { packages.value.first { it.id == id } }
        await(600, { row().installLog }) { row().installState != InstallState.INSTALLING }
        return row()
    }

    private fun row(id: String) = PackageCatalog.packagesFor(container, 2222).first { it.id == id }

    private fun present(row: PackageConfig) = row.checkPaths.all { PackageCatalog.pathExists(rootfs, it, emptySet()) }

    @Test
    fun catalogPackageInstallsAndUninstalls() {
        val vm = installDebian()
        val iperf = row("iperf3_bench")
        assertFalse(present(iperf))
        vm.installSoftwarePackage("iperf3_bench", "debian")
        val done = vm.finished("iperf3_bench")
        assertEquals(done.installLog, InstallState.INSTALLED, done.installState)
        assertTrue(present(iperf))
        assertEquals(1, RootfsVersionStore.readPackageVersions(rootfs)["iperf3_bench"])
        assertEquals(InstallState.INSTALLED, vm.getPackagesForContainer("debian").first { it.id == "iperf3_bench" }.installState)

        assertTrue(log.toString(), PackageCatalog.uninstallPackage(paths, rootfs, debian, iperf) { log.appendLine(it) })
        assertFalse(present(iperf))
        assertFalse(RootfsVersionStore.readPackageVersions(rootfs).containsKey("iperf3_bench"))

        // The task runs the container's row: the desktop's, rewritten with the password chosen in
        // Settings, not Debian's script with its placeholder. apt-get is a no-op and vncpasswd
        // writes what it reads, so the passwd file shows which command ran without xfce's download.
        File(rootfs, "usr/local/sbin/apt-get").apply { writeText("#!/bin/sh\nexit 0\n"); setExecutable(true, false) }
        File(rootfs, "usr/local/bin/vncpasswd").apply { writeText("#!/bin/sh\ncat\n"); setExecutable(true, false) }
        vm.setVncPassword("debian", "chosen")
        vm.installSoftwarePackage("xfce_desktop", "debian")
        val desktop = vm.finished("xfce_desktop")
        assertEquals(desktop.installLog, InstallState.INSTALLED, desktop.installState)
        assertEquals("chosen\n", File(rootfs, "root/.vnc/passwd").readText())

        // Ubuntu's scripts on an image without /usr/lib/cargo: the chmod before apt-get fails there.
        val ubuntu = LinuxPackageCommands.findDistro("ubuntu_26_04")
        assertTrue(log.toString(), PackageCatalog.installPackage(paths, rootfs, ubuntu, row("python_dev").copy(installCommand = null), 2222) { log.appendLine(it) })
    }

    @Test
    fun packageInstalledByNameIsOnThePathAndAnUnknownNameFailsWithTheLog() {
        val vm = installDebian()
        vm.installCustomPackage(" htop ", "debian")
        val htop = vm.finished("custom_htop")
        assertEquals(htop.installLog, InstallState.INSTALLED, htop.installState)
        val pb = ProcessBuilder(paths.buildPRootCommand(PRootConfig(rootfs, paths.tmpDir), listOf("/bin/sh", "-c", "command -v htop")))
        paths.applyProotEnvironment(pb.environment(), null, rootfs)
        val process = pb.start()
        assertEquals("/usr/bin/htop", process.inputStream.bufferedReader().readText().trim())

        vm.installCustomPackage("no-such-package-here", "debian")
        val unknown = vm.finished("custom_no-such-package-here")
        assertEquals(unknown.installLog, InstallState.FAILED, unknown.installState)
        assertTrue(unknown.installLog, unknown.installLog.contains("Unable to locate package no-such-package-here"))
        assertEquals("Failed: E: Unable to locate package no-such-package-here", unknown.statusMessage)
    }

    @Test
    fun sshServerListensOnTheChosenPortAndShowsIt() {
        val vm = installDebian()
        val port = ServerSocket(0).use { it.localPort }
        vm.installSoftwarePackage("openssh_server", "debian")
        val done = vm.finished("openssh_server")
        assertEquals(done.installLog, InstallState.INSTALLED, done.installState)
        assertTrue(present(row("openssh_server")))

        // The port dialog's start, typed into the container's terminal tab as root.
        vm.startSshServer(port, "debian")
        await(30, { vm.terminalBridge.emulator.allText }) { listening(port) }
        assertEquals(port, vm.sshPort.value)
        assertEquals("Connect with 'ssh -p $port root@127.0.0.1'.", vm.getPackagesForContainer("debian").first { it.id == "openssh_server" }.notes)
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

    @Test
    fun kaliAndDebianTablesScriptEveryService() {
        val rows = { distroId: String ->
            PackageCatalog.packagesFor(ContainerInstance(distroId, distroId, distroId, distroId, rootfs.path, 0L, false, 0L,
                null, null, PackageManager2.APT, 0L, null, null, 0x3f20), 2222).associateBy { it.id }
        }
        val (kali, debian, trisquel) = listOf("kali_rolling", "debian_13", "trisquel_11").map(rows)
        // Kali hands every service (and the desktop's launch) on to Debian's script, and Debian its
        // web terminal and docker tools to Trisquel's.
        for (id in listOf("xfce_desktop", "python_dev", "node_dev", "android_dev", "nginx_web", "openssh_server", "code_server", "web_terminal", "docker_tools")) {
            assertTrue(id, kali.getValue(id).available)
            assertEquals(id, debian.getValue(id).installCommand, kali.getValue(id).installCommand)
            assertEquals(id, debian.getValue(id).launchCommand, kali.getValue(id).launchCommand)
        }
        for (id in listOf("web_terminal", "docker_tools")) assertEquals(id, trisquel.getValue(id).installCommand, debian.getValue(id).installCommand)
        assertTrue(trisquel.getValue("python_dev").uninstallCommand!!.contains("python3-setuptools"))
    }

    @Test
    fun dockerToolsInstallInTheDebianContainer() {
        val done = installDebian().run { installSoftwarePackage("docker_tools", "debian"); finished("docker_tools") }
        assertEquals(done.installLog, InstallState.INSTALLED, done.installState)
        assertTrue(present(done))
    }

    @Test
    fun codeServerListensOnLoopbackElseOnEveryInterfaceWithTheRecordsPassword() {
        // The wizard's user is the default login, so the servers start in that user's terminal.
        container = ContainerInstance("debian", "Debian", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L,
            "alice", null, PackageManager2.APT, 0L, null, null, 0x3e20)
        val vm = installDebian()
        assertTrue(runBlocking { vm.rootfsManager.createOrUpdateUser("alice", "secret", false, rootfs) })
        LoopbackServer().use { server ->
            File("stubs/downloads").copyRecursively(server.folder)
            System.setProperty("software.downloads.url", server.base)
            vm.installSoftwarePackage("code_server", "debian")
            val done = vm.finished("code_server")
            assertEquals(done.installLog, InstallState.INSTALLED, done.installState)
        }
        val start = { vm.sendTerminalCommand(vm.getPackagesForContainer("debian").first { it.id == "code_server" }.launchCommand!!, "debian") }
        val screen = { vm.terminalBridge.emulator.allText }

        start()
        await(30, screen) { listening(8080, "0100007F") }
        assertFalse(listening(8080, "00000000"))
        assertEquals(200, request("/").responseCode)
        vm.terminalBridge.sendInput("\u0003")
        await(30, screen) { !listening(8080) }

        vm.setCodeServerLanAccess("debian", true)
        start()
        await(30, screen) { listening(8080, "00000000") }
        assertEquals("./login", request("/").getHeaderField("Location"))
        assertEquals(401, request("/login", "password=wrong").responseCode)
        val password = ContainerRepository(app).findContainer("debian")!!.codeServerPassword
        assertEquals(302, request("/login", "password=" + URLEncoder.encode(password, "UTF-8")).responseCode)
    }

    /** A request to the server on port 8080, redirects not followed; a body makes it a form POST. */
    private fun request(path: String, body: String? = null) =
        (URL("http://127.0.0.1:8080$path").openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            if (body != null) {
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
            }
        }

    /** A LISTEN (0A) socket on the port in /proc/net/tcp or tcp6, on an address starting with address (hex). */
    private fun listening(port: Int, address: String = ""): Boolean {
        val hex = ":%04X".format(port)
        return listOf("tcp", "tcp6").flatMap { File("/proc/net/$it").readLines().drop(1) }
            .map { it.trim().split(Regex("\\s+")) }
            .any { it[1].startsWith(address) && it[1].endsWith(hex) && it[3] == "0A" }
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
