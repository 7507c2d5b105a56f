/*
 * Drives MainViewModel's container operations end to end on busybox rootfs folders run through
 * proot: whole-rootfs export and restore, file import and export, DNS, delete, rootfs upgrades,
 * process metrics, the file-manager intent, the sdcard bind and LAN-access passwords. container()
 * builds and registers a rootfs for each test, and document() makes Robolectric's content resolver
 * serve a temp file under a content URI, the way the storage picker would. Results arrive through
 * state flows or callbacks set off the calling thread, so await() idles the main looper and polls
 * until a value appears. tearDown closes the terminal tabs that sendTerminalCommand opened.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.evtelio.completelinuxinstaller.engine.RootfsVersionInfo
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.LinkOption
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPathsTest
import unnamed.CompleteStep
import unnamed.PRootConfig
import unnamed.RootfsVersionStore

/**
 * The container detail screen's operations, through the view model, on busybox containers
 * registered in the container registry.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerOperationsTest {
    /**
     * Robolectric's application for this test; content streams and started activities are checked
     * through its shadows.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        // Built directly rather than through an activity, so each test gets a fresh view model.
        vm = MainViewModel(app)
    }

    @After
    fun tearDown() {
        // Closing each tab ends its shell, along with the endless loop and the sleeping processes
        // some tests start in it.
        vm.terminalBridge.sessions.value.forEach { vm.terminalBridge.closeSession(it.id) }
        System.clearProperty("pty.host")
        System.clearProperty("proot.path")
    }

    private fun container(id: String): File {
        val rootfs = AppPathsTest.busyboxRootfs(vm.rootfsManager.paths.rootfsDir(id))
        // Copies the host's os-release into the rootfs, so the container has an os-release file of
        // its own.
        File("/usr/lib/os-release").copyTo(File(rootfs, "etc/os-release"), overwrite = true)
        for (applet in listOf("stty", "sleep")) {
            val link = File(rootfs, "bin/$applet").toPath()
            if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, File("busybox").toPath())
        }
        // Every operation below looks the container up by id, so registering it here makes the id
        // known to all of them.
        vm.containerManager.addContainer(
            ContainerInstance(id, id, "debian_13", "Debian 13", rootfs.path, 0L, false, 0L, null, null, null, 0L, null, null, 0x3F20)
        )
        return rootfs
    }

    /** A document the storage picker hands out for file, as a content URI. */
    private fun document(file: File): Uri {
        // Robolectric's resolver serves this URI through the suppliers below; each open returns a
        // new stream on the file, so the same URI can be written first and then read.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A${file.name}")
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /**
     * Returns the first non-null value, idling the main looper before each try so posted state
     * updates land; on timeout the message shows the upgrade state, or the backup state when that
     * is null.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what: ${vm.upgradeState.value ?: vm.backupState.value}")
            Thread.sleep(50)
        }
    }

    @Test
    fun exportGivesTheRootfsAsTarGzAndRestoringItIntoAnotherContainerGivesTheSameFiles() {
        val source = container("c1")
        File(source, "etc/marker").writeText("exported\n")
        val backup = File(Files.createTempDirectory("backup").toFile(), "c1.tar.gz")
        vm.exportContainer(app.contentResolver, document(backup), "c1")
        // The filter skips Idle and Processing, so await returns the first final state, Success or
        // Error.
        assertEquals(BackupState.Success("c1 container exported successfully!"), await("export") { vm.backupState.value.takeIf { it !is BackupState.Processing && it != BackupState.Idle } })
        // Entry names may start with "./", which is stripped so the check matches plain paths.
        val names = TarArchiveInputStream(java.util.zip.GZIPInputStream(backup.inputStream())).use { tar ->
            generateSequence { tar.nextEntry }.map { it.name.removePrefix("./") }.toList()
        }
        assertTrue(names.toString(), names.containsAll(listOf("bin/busybox", "bin/sh", "etc/marker")))

        val target = container("c2")
        // c2 gets a different marker and an extra file, so the restore has to replace contents and
        // drop files the archive lacks.
        File(target, "etc/marker").writeText("replaced\n")
        File(target, "only-in-c2").writeText("x")
        // Resets backupState to Idle; otherwise the import's await would return the export's
        // Success at once.
        vm.dismissBackupStatus()
        vm.importContainer(app.contentResolver, document(backup), "c2")
        assertEquals(BackupState.Success("c2 container restored successfully!"), await("import") { vm.backupState.value.takeIf { it !is BackupState.Processing && it != BackupState.Idle } })
        assertEquals("exported\n", File(target, "etc/marker").readText())
        assertArrayEquals(File(source, "bin/busybox").readBytes(), File(target, "bin/busybox").readBytes())
        // bin/sh comes back as a symbolic link, not as a copy of busybox.
        assertTrue(Files.isSymbolicLink(File(target, "bin/sh").toPath()))
        assertFalse(File(target, "only-in-c2").exists())
    }

    @Test
    fun importedFilesLandInExternalAndAnExportedOneComesBackByteEqual() {
        val rootfs = container("c1")
        val picked = Files.createTempDirectory("picked").toFile()
        val a = File(picked, "a.txt").apply { writeText("alpha") }
        // toByte wraps at 256, so the 70000 bytes cycle through every byte value and any dropped
        // or reordered block fails the byte comparison.
        val b = File(picked, "b.bin").apply { writeBytes(ByteArray(70000) { it.toByte() }) }
        var imported: Int? = null
        // The URIs go in with b before a, yet the listing below puts a.txt first, so
        // getExternalFiles returns names in sorted order.
        vm.importFilesToContainer(app.contentResolver, listOf(Uri.fromFile(b), Uri.fromFile(a)), "c1") { imported = it }
        assertEquals(2, await("import") { imported })
        assertEquals(listOf("a.txt", "b.bin"), vm.getExternalFiles("c1").map { it.name })
        val external = vm.containerManager.findContainer("c1")!!.getContainerDir(app)
        // Runs cat inside the rootfs with the container's external folder in the PRootConfig; the
        // shell must see the imported file at /external/a.txt.
        val seen = AppPathsTest.run(vm.rootfsManager.paths, PRootConfig(rootfs, vm.rootfsManager.paths.tmpDir, false, external, null, 16), "cat /external/a.txt")
        assertTrue(seen, seen.contains("alpha"))

        val out = File(picked, "out.bin")
        var exported: Boolean? = null
        // Index 1 is b.bin in the name-sorted listing.
        vm.exportFileFromContainer(app.contentResolver, vm.getExternalFiles("c1")[1], document(out)) { exported = it }
        assertTrue(await("export") { exported })
        assertArrayEquals(b.readBytes(), out.readBytes())
    }

    @Test
    fun dnsPresetLandsInResolvConf() {
        val rootfs = container("c1")
        // Entries are trimmed and the empty one dropped, which leaves two servers in the given
        // order.
        vm.setDnsServers(listOf(" 9.9.9.9", "149.112.112.112 ", ""), "c1")
        // Waits until the flow's first entry is the new first server.
        assertEquals(listOf("9.9.9.9", "149.112.112.112"), await("dns") { vm.dnsServers.value.takeIf { it.first() == "9.9.9.9" } })
        // Each server becomes one nameserver line, each ending in a newline.
        assertEquals("nameserver 9.9.9.9\nnameserver 149.112.112.112\n", File(rootfs, "etc/resolv.conf").readText())
    }

    @Test
    fun deleteWithARunningTabRemovesFilesAndRecordAndMovesTheDefault() {
        val rootfs = container("c1")
        container("c2")
        // A folder the container made read-only doesn't stop the delete.
        File(rootfs, "ro").mkdirs()
        File(rootfs, "ro/file").writeText("x")
        // ro/file now sits in a folder without write permission, which blocks unlinking that file
        // directly.
        File(rootfs, "ro").setWritable(false)
        // Nor does a link out of the rootfs, as Debian's dev/fd, nor a running tab that keeps writing files into it.
        Files.createSymbolicLink(File(rootfs, "fd").toPath(), File("/proc/self/fd").toPath())
        // The loop writes new files /w1, /w2 and on without end, so files keep appearing while the
        // delete runs.
        vm.sendTerminalCommand("i=0; while :; do i=\$((i+1)); echo > /w\$i; done", "c1")
        // w1 in the rootfs shows the loop is running before delete starts; takeIf turns false into
        // null so await keeps polling.
        await("writes") { File(rootfs, "w1").exists().takeIf { it } }
        var deleted = false
        vm.deleteContainer("c1") { deleted = true }
        // Waits for both the callback and deleteContainerState going back to Idle.
        await("delete") { deleted.takeIf { it && vm.deleteContainerState.value == DeleteContainerState.Idle } }
        // The rootfs's parent, the container's own folder, is gone as a whole.
        assertFalse(rootfs.parentFile!!.exists())
        assertEquals(listOf("c2"), vm.containerManager.containers.value.map { it.id })
        // With c1 gone, c2 becomes the default.
        assertEquals("c2", vm.containerManager.getDefaultContainer()?.id)
    }

    @Test
    fun upgradeBringsAnOldBuildRootfsToTheCurrentBuild() {
        val rootfs = container("c1")
        // A freshly built busybox rootfs reads as build 1.
        assertEquals(1, RootfsVersionStore.readRootfsVersion(rootfs)!!.versionCode)
        vm.upgradeRootfs("c1")
        val done = await("upgrade") { vm.upgradeState.value as? CompleteStep }
        assertEquals(1, done.fromBuild)
        // From build 1 to build 22 the upgrade runs 11 steps, as the log line "[Step 11/11]"
        // shows.
        assertEquals(22, done.toBuild)
        assertTrue(done.logs.joinToString("\n"), done.logs.any { it.contains("[Step 11/11]") })
        assertEquals(22, RootfsVersionStore.readRootfsVersion(rootfs)!!.versionCode)
        // A policy-rc.d that exits with 101 is Debian's way of telling package scripts not to
        // start services.
        assertEquals("#!/bin/sh\nexit 101\n", File(rootfs, "usr/sbin/policy-rc.d").readText())
        assertTrue(File(rootfs, "etc/resolv.conf").readText().contains("nameserver"))
        // machine-id holds 32 hexadecimal characters; only the length is checked.
        assertEquals(32, File(rootfs, "etc/machine-id").readText().trim().length)
    }

    @Test
    fun upgradeAppliesOnlyTheMigrationsAboveTheRootfsBuild() {
        val rootfs = container("c1")
        // Marking the rootfs as build 21 leaves a single step above it.
        RootfsVersionStore.writeRootfsVersion(rootfs, RootfsVersionInfo(21, "1.9.0"))
        vm.upgradeRootfs("c1")
        val done = await("upgrade") { vm.upgradeState.value as? CompleteStep }
        assertEquals(21, done.fromBuild)
        assertTrue(done.logs.joinToString("\n"), done.logs.any { it.contains("[Step 1/1]") })
        // That one step still leaves a machine-id, while policy-rc.d, written by a step at or
        // below build 21, is not created.
        assertTrue(File(rootfs, "etc/machine-id").exists())
        assertFalse(File(rootfs, "usr/sbin/policy-rc.d").exists())
    }

    @Test
    fun restoringAnEmptyArchiveFailsAndKeepsTheContainer() {
        val rootfs = container("c1")
        // A zero-byte file is no gzip stream, so reading it as an archive fails.
        val empty = File(Files.createTempDirectory("backup").toFile(), "empty.tar.gz").apply { writeBytes(ByteArray(0)) }
        vm.importContainer(app.contentResolver, document(empty), "c1")
        assertEquals(BackupState.Error("Failed to import container archive."), await("import") { vm.backupState.value.takeIf { it !is BackupState.Processing && it != BackupState.Idle } })
        // The marker busyboxRootfs wrote is still there, so the failed restore left the rootfs as
        // it was.
        assertEquals("busybox-root\n", File(rootfs, "etc/marker").readText())
    }

    @Test
    fun aProcessStartedInsideShowsInTheTableWithItsListeningPortAndIsGoneAfterKill() {
        container("c1")
        // Binding port 0 gets a free port from the OS; closing the socket frees it for httpd to
        // take.
        val port = ServerSocket(0).use { it.localPort }
        // Both end by themselves within a minute, whatever the test does.
        vm.sendTerminalCommand("busybox timeout 60 busybox httpd -f -p 127.0.0.1:$port & busybox timeout 60 busybox sleep 1000", "c1")
        // Each poll asks for a fresh sample, then waits until the metrics list both the sleep and
        // a listener on the chosen port.
        val metrics = await("process and port") {
            vm.triggerMetricsRefresh()
            vm.containerMetrics.value["c1"]?.takeIf { m -> m.processes.any { it.command == "busybox sleep 1000" } && m.listeningPorts.any { it.port == port } }
        }
        assertTrue(metrics.isRunning)
        assertTrue(metrics.processes.toString(), metrics.processes.any { it.command.startsWith("busybox httpd") })
        val sleep = metrics.processes.first { it.command == "busybox sleep 1000" }
        // Kills the sleep by the pid the metrics reported; the next await polls until that pid has
        // left the table.
        vm.killProcess(sleep.pid)
        await("kill") {
            vm.triggerMetricsRefresh()
            vm.containerMetrics.value["c1"]?.takeIf { m -> m.processes.none { it.pid == sleep.pid } }
        }
    }

    @Test
    fun externalFolderOpensInAFileManager() {
        container("c1")
        vm.openExternalDirectoryInFileManager(app, "c1")
        // Robolectric records the started activity instead of launching it, so the intent can be
        // read back.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("vnd.android.document/directory", intent.type)
        // The folder is shared through the app's FileProvider under the external_files path.
        assertEquals("content://${app.packageName}.fileprovider/external_files/container", intent.data.toString())
    }

    @Test
    fun sessionsSeeSdcardOnlyWhileTheBindIsOn() {
        container("c1")
        File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "from-host.txt").writeText("x")
        val command = "busybox ls /sdcard/ > /tmp/seen 2>&1; busybox mv /tmp/seen /tmp/seen.done"
        val seen = File(vm.rootfsManager.paths.tmpDir, "seen.done")
        // Each listing deletes the old result, runs ls in the c1 tab and waits for seen.done; ls
        // writes to a temporary name and mv renames it only at the end, so the file appears only
        // once complete.
        fun listing(): String {
            seen.delete()
            vm.sendTerminalCommand(command, "c1")
            await("listing") { seen.takeIf { it.exists() }?.readText() }
            return seen.readText()
        }
        // The bind starts off, so /sdcard shows no host file.
        assertFalse(vm.dashboardState.value.bindSdCard)
        assertFalse(listing().contains("from-host.txt"))
        // The tab stopped and started again takes the switch as it is then.
        vm.stopTerminalSession()
        // Waits until the shell is down, so the next command starts it afresh with the bind then
        // on.
        await("stop") { vm.terminalBridge.activeSession()!!.isRunning.value.takeIf { !it } }
        vm.toggleBindSdCard()
        assertTrue(vm.dashboardState.value.bindSdCard)
        assertTrue(listing().contains("from-host.txt"))
    }

    @Test
    fun lanAccessAndServicePasswords() {
        container("c1")
        vm.setCodeServerLanAccess("c1", true)
        val withCodeServer = vm.containerManager.findContainer("c1")!!
        assertTrue(withCodeServer.codeServerLanAccess)
        // Turning access on gives a code server without a password a generated one.
        assertEquals(12, withCodeServer.codeServerPassword.length)
        // The VNC password is regenerated before VNC access is turned on, and the result is still
        // 8 characters.
        vm.regenerateVncPassword("c1")
        vm.setVncLanAccess("c1", true)
        val withVnc = vm.containerManager.findContainer("c1")!!
        assertTrue(withVnc.vncLanAccess)
        // VNC reads 8 characters of a password.
        assertEquals(8, withVnc.vncPassword.length)
        vm.regenerateCodeServerPassword("c1")
        // Regenerating gives a password different from the one generated when access was turned
        // on.
        assertNotEquals(withCodeServer.codeServerPassword, vm.containerManager.findContainer("c1")!!.codeServerPassword)
        vm.setWebTerminalLanAccess("c1", true)
        // Web-terminal access is a flag of its own on the container record.
        assertTrue(vm.containerManager.findContainer("c1")!!.webTerminalLanAccess)
    }
}
