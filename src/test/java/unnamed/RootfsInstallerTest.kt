package unnamed

import com.evtelio.completelinuxinstaller.engine.DownloadState
import com.evtelio.completelinuxinstaller.engine.RootfsManager
import com.evtelio.completelinuxinstaller.engine.verifyRootPassword
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.security.MessageDigest
import kotlinx.coroutines.flow.toList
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

/**
 * Installs from a local mirror: python3's http.server on loopback serves rootfs archives at the
 * catalog's paths with their checksum lists, and the "rootfs.download.base" property points the
 * installer at it. Then the wizard's account step runs on the new container.
 */
@RunWith(RobolectricTestRunner::class)
class RootfsInstallerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var paths: AppPaths
    private lateinit var registry: ContainerRepository
    private lateinit var manager: RootfsManager
    private lateinit var installer: RootfsInstaller
    private lateinit var mirror: File
    private lateinit var server: Process

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        paths = AppPaths(app)
        registry = ContainerRepository(app)
        manager = RootfsManager(app, paths, registry)
        installer = RootfsInstaller(app, paths, manager, registry)
        mirror = Files.createTempDirectory("mirror").toFile()
        server = ProcessBuilder("python3", "-u", "-m", "http.server", "--bind", "127.0.0.1", "--directory", mirror.path, "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val port = Regex("port (\\d+)").find(server.inputStream.bufferedReader().readLine())!!.groupValues[1]
        System.setProperty("rootfs.download.base", "http://127.0.0.1:$port")
    }

    @After
    fun tearDown() {
        server.destroy()
        mirror.deleteRecursively()
        System.clearProperty("rootfs.download.base")
        System.clearProperty("proot.path")
    }

    @Test
    fun installsDebianAndSetsUpItsAccounts() = runBlocking {
        publish(DistroCatalog3.DEBIAN_13, TestRootfs.debianArchive())
        val states = installer.install(DistroCatalog3.DEBIAN_13, "debian13", "Debian 13", "ubuntu", "stockpass").toList()
        assertEquals(states.toString(), DownloadState.Success, states.last())
        assertTrue(states.any { it is DownloadState.Downloading && it.percent == 100 })
        val rootfs = File(registry.findContainer("debian13")!!.rootDirPath)
        assertTrue(AppPathsTest.run(paths, PRootConfig(rootfs, paths.tmpDir), "cat /etc/os-release").contains("Debian GNU/Linux"))
        assertEquals("Debian13\n", File(rootfs, "etc/hostname").readText())
        assertTrue(File(rootfs, "etc/passwd").readLines().any { it.startsWith("ubuntu:") })
        assertEquals(22, RootfsVersionStore.readRootfsVersion(rootfs)!!.versionCode)

        // The wizard's accounts step with a custom name.
        assertTrue(manager.setRootPassword("rootpass"))
        assertTrue(manager.deleteUser("ubuntu"))
        assertTrue(manager.createOrUpdateUser("alice", "alicepass", true))
        val passwd = File(rootfs, "etc/passwd").readLines()
        assertTrue(passwd.any { it.startsWith("alice:") && it.contains(":/home/alice:") })
        assertTrue(File(rootfs, "home/alice").isDirectory)
        assertFalse(passwd.any { it.startsWith("ubuntu:") })
        assertFalse(File(rootfs, "home/ubuntu").exists())
        assertTrue(manager.verifyRootPassword(rootfs, "rootpass"))
        assertFalse(manager.verifyRootPassword(rootfs, "alicepass"))
        // Debian hashes with yescrypt, checked inside the rootfs; a SHA-512 hash is checked in the app.
        AppPathsTest.run(paths, PRootConfig(rootfs, paths.tmpDir), "echo root:sha512pass | chpasswd -c SHA512")
        assertTrue(File(rootfs, "etc/shadow").readLines().any { it.startsWith("root:\$6\$") })
        assertTrue(manager.verifyRootPassword(rootfs, "sha512pass"))
        assertFalse(manager.verifyRootPassword(rootfs, "rootpass"))
    }

    @Test
    fun wrongChecksumEndsInErrorAndTheRetryInstalls() = runBlocking {
        val ubuntu = UbuntuDistro.ubuntu26Distro
        val archive = TestRootfs.busyboxArchive()
        publish(ubuntu, archive, "0".repeat(64))
        val failed = installer.install(ubuntu, "ubuntu", "Ubuntu", "user", "pass").toList()
        assertTrue(failed.toString(), (failed.last() as DownloadState.Error).message.startsWith("Checksum mismatch"))
        assertTrue(registry.containers.value.isEmpty())
        assertFalse(paths.rootfsDir("ubuntu").exists())

        publish(ubuntu, archive)
        assertEquals(DownloadState.Success, installer.install(ubuntu, "ubuntu", "Ubuntu", "user", "pass").toList().last())
        assertTrue(paths.isInstalled(File(registry.findContainer("ubuntu")!!.rootDirPath)))
    }

    /** Lays archive at each of the distro's download paths and lists checksum in its checksum lists. */
    private fun publish(distro: DistroDefinition, archive: File, checksum: String = sha256(archive)) {
        mirror.listFiles()?.forEach { it.deleteRecursively() }
        for (architecture in Architecture.values()) {
            val path = URL(distro.downloadUrls[architecture] as String).path
            File(mirror, path).apply { parentFile!!.mkdirs() }.toPath().let { if (!Files.exists(it)) Files.createSymbolicLink(it, archive.toPath()) }
            val list = distro.checksumUrls[architecture] as String? ?: continue
            File(mirror, URL(list).path).apply { parentFile!!.mkdirs() }.appendText("$checksum *${path.substringAfterLast('/')}\n")
        }
    }

    private fun sha256(file: File): String =
        MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}
