/*
 * Builds AppPaths for the Robolectric application, creates a busybox rootfs under
 * rootfsDir("test") and calls prepare before each test. The companion object's run assembles the
 * app's proot command for a shell script, applies the proot environment and returns the merged
 * output. busyboxRootfs is shared with TerminalScreenTest.
 */
package unnamed

import android.os.Environment
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own proot command line runs commands in a container; the start-up check needs the binary. */
@RunWith(RobolectricTestRunner::class)
class AppPathsTest {
    private lateinit var paths: AppPaths
    private lateinit var rootfs: File

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        paths = AppPaths(RuntimeEnvironment.getApplication())
        rootfs = busyboxRootfs(paths.rootfsDir("test"))
        paths.prepare()
    }

    @After
    fun tearDown() {
        System.clearProperty("proot.path")
    }

    private fun run(config: PRootConfig, script: String): String = run(paths, config, script)

    @Test
    fun commandRunsAsRootInsideTheContainer() {
        val out = run(PRootConfig(rootfs, paths.tmpDir), "id -u; cat /etc/marker")
        // Passing out as the message shows the container's output when the check fails. Uid 0 and
        // the marker file's text must both be among the lines.
        assertTrue(out, out.lines().containsAll(listOf("0", "busybox-root")))
    }

    @Test
    fun sharedStorageIsVisibleOnlyWhenBound() {
        val storage = Environment.getExternalStorageDirectory().apply { mkdirs() }
        File(storage, "from-host.txt").writeText("x")
        val script = "ls /sdcard 2>&1"
        assertTrue(run(PRootConfig(rootfs, paths.tmpDir), script).contains("from-host.txt"))
        // This config's extra arguments give no shared storage binding, so ls /sdcard must not
        // list the host file.
        val off = run(PRootConfig(rootfs, paths.tmpDir, false, null, null, 24), script)
        assertTrue(off, !off.contains("from-host.txt"))
    }

    @Test
    fun prepareFailsNamingTheMissingBinary() {
        System.setProperty("proot.path", "/nonexistent/libproot.so")
        val e = runCatching { paths.prepare() }.exceptionOrNull()
        assertTrue(e is IllegalStateException)
        // The message names the exact path taken from proot.path.
        assertEquals("PRoot binary missing or not executable: /nonexistent/libproot.so", e!!.message)
    }

    companion object {
        /** Runs script with /bin/sh in the config's rootfs through the app's proot command line. */
        fun run(paths: AppPaths, config: PRootConfig, script: String): String {
            val pb = ProcessBuilder(paths.buildPRootCommand(config, listOf("/bin/sh", "-c", script)))
            paths.applyProotEnvironment(pb.environment(), null, config.rootfsDir)
            val process = pb.redirectErrorStream(true).start()
            // Output is read to its end before waitFor, so a child filling the pipe cannot block
            // while nothing reads.
            return process.inputStream.bufferedReader().readText().also { process.waitFor() }
        }

        /** A tiny rootfs: Debian's static busybox with a few applets linked beside it. */
        fun busyboxRootfs(dir: File): File {
            File(dir, "bin").mkdirs()
            File(dir, "etc").mkdirs()
            val busybox = File(dir, "bin/busybox")
            // The copy is made only when absent, so repeated setUps reuse the binary.
            if (!busybox.exists()) Files.copy(File("/bin/busybox").toPath(), busybox.toPath())
            busybox.setExecutable(true)
            for (applet in listOf("sh", "id", "ls", "cat")) {
                val link = File(dir, "bin/$applet").toPath()
                // Links point to the relative name busybox, so they resolve beside it in bin.
                // Checking without following links counts an existing link even when its target
                // does not resolve.
                if (!Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, File("busybox").toPath())
            }
            File(dir, "etc/marker").writeText("busybox-root\n")
            return dir
        }
    }
}
