/*
 * Exercises MainViewModel under Robolectric against real files. Each test either registers
 * containers through ContainerRepository or builds a view model on the bare app. It then runs the
 * main looper through await until the background work shows in the view model's state flows. setUp
 * points proot.path and pty.host at a proot binary and a stub script, and tearDown clears them
 * along with app.releases.url, which only the update test sets. Several tests build a second
 * MainViewModel over the same application to check that what the first one wrote is read back at
 * start-up.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.Color
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.service.PRootForegroundService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPaths
import unnamed.AppPathsTest
import unnamed.ContainerRepository
import unnamed.LoopbackServer

/** The view model's state as the router reads it, and the app services it drives. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * Robolectric's application: AppPaths, ContainerRepository and every MainViewModel here are
     * built on it, so records written by addContainer are what a view model built afterwards
     * reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A PROOT_PATH environment variable overrides the default binary location, and the stub
        // script path is resolved against the test's working directory.
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
    }

    @After
    fun tearDown() {
        System.clearProperty("proot.path")
        System.clearProperty("pty.host")
        // Cleared even in tests that never set it, so a loopback URL from the update test cannot
        // carry into later tests.
        System.clearProperty("app.releases.url")
    }

    /** Runs the main looper until condition holds (background work finishes meanwhile). */
    private fun await(condition: () -> Boolean) {
        // The condition is tested before any idling, so a state that already holds returns at
        // once. Otherwise each round first checks the deadline, throwing IllegalStateException
        // after 20 s, then idles the looper so callbacks posted by background work can land.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A busybox container registered as an installed one. */
    private fun addContainer(id: String): ContainerInstance {
        // busyboxRootfs fills the folder AppPaths gives for this id and returns it, and the
        // record's root path is that folder.
        val dir = AppPathsTest.busyboxRootfs(AppPaths(app).rootfsDir(id))
        val container = ContainerInstance(id, "Box $id", "debian_13", "Debian 13", dir.path, 0L, false, 0L, "root", "/bin/sh", null, 0L, null, null, 0x3C20)
        ContainerRepository(app).addContainer(container)
        return container
    }

    @Test
    fun startUpEndsInitializingAndReadsTheRegistry() {
        // With an empty registry, start-up must still end, and isInstalled stays false.
        val empty = MainViewModel(app)
        await { !empty.dashboardState.value.isInitializing }
        assertFalse(empty.dashboardState.value.isInstalled)

        // The second view model is built after the record is written. Its start-up reports one
        // container and picks it as the default, though the record was added with its default flag
        // false.
        addContainer("one")
        val vm = MainViewModel(app)
        await { !vm.dashboardState.value.isInitializing }
        assertTrue(vm.dashboardState.value.isInstalled)
        assertEquals("one", vm.dashboardState.value.defaultContainerId)
    }

    @Test
    fun startUpWithoutTheProotBinaryStaysOnTheSplash() {
        // With proot.path on a missing file, isInitializing stays true while isInitSlow is raised,
        // and dismissSplash ends initializing by hand.
        System.setProperty("proot.path", "/nonexistent/proot")
        val vm = MainViewModel(app)
        await { vm.dashboardState.value.isInitSlow }
        assertTrue(vm.dashboardState.value.isInitializing)
        vm.dismissSplash()
        assertTrue(vm.dashboardState.value.splashDismissed)
        assertFalse(vm.dashboardState.value.isInitializing)
    }

    @Test
    fun aContainerWhoseFilesCannotGoEndsInErrorAndKeepsItsRecord() {
        // procfs refuses every unlink, even root's.
        val stuck = ContainerInstance("stuck", "Stuck", "debian_13", "Debian 13", "/proc/self/fdinfo", 0L, false, 0L, "root", "/bin/sh", null, 0L, null, null, 0x3C20)
        ContainerRepository(app).addContainer(stuck)
        val vm = MainViewModel(app)
        // Deleting is already the state when this call returns, as the next assertion checks
        // without idling the looper.
        vm.deleteContainer("stuck") {}
        assertTrue(vm.deleteContainerState.value is DeleteContainerState.Deleting)
        await { vm.deleteContainerState.value !is DeleteContainerState.Deleting }
        // The Error state carries the display name, not the id, and the record stays registered
        // when its files cannot be removed.
        assertEquals("Stuck", (vm.deleteContainerState.value as DeleteContainerState.Error).containerName)
        assertNotNull(ContainerRepository(app).findContainer("stuck"))
        vm.dismissDeleteContainerError()
        assertEquals(DeleteContainerState.Idle, vm.deleteContainerState.value)
    }

    @Test
    fun theDesktopCommandsCarryTheVncPasswordAndListenOnTheLanOnceItsSwitchIsOn() {
        addContainer("box")
        val vm = MainViewModel(app)
        // The quote in the password tests shell quoting: it's must appear as 'it'\''s', which
        // closes the quote, adds an escaped quote and reopens it.
        vm.setVncPassword("box", "it's")
        vm.setVncLanAccess("box", true)
        // The desktop package's commands are read after both setters ran, so they must reflect
        // this container's stored VNC password and LAN switch.
        val desktop = vm.getPackagesForContainer("box").first { it.id == "xfce_desktop" }
        assertTrue(desktop.installCommand, desktop.installCommand!!.contains("(echo 'it'\\''s' | vncpasswd -f > /root/.vnc/passwd"))
        assertFalse(desktop.installCommand, desktop.installCommand!!.contains("echo debian | vncpasswd"))
        assertTrue(desktop.launchCommand, desktop.launchCommand!!.contains("echo 'it'\\''s' | vncpasswd") && desktop.launchCommand!!.endsWith(" -nolocalhost"))
    }

    @Test
    fun terminalSettingsSurviveANewViewModel() {
        val vm = MainViewModel(app)
        // Sixteen ANSI colours are given, and the last one, index 15, is checked after the reload.
        vm.saveCustomTheme(Color.Red, Color.Black, Color.Green, Color.Blue, List(16) { Color.Yellow })
        vm.setTerminalFontSize(18)
        vm.setTerminalFontFamily("Ubuntu Mono")
        vm.setKeepScreenOnEnabled(false)
        // A fresh view model over the same app must read back each saved value, with the theme's
        // id now custom.
        val again = MainViewModel(app)
        assertEquals("custom", again.terminalTheme.value.id)
        assertEquals(Color.Red, again.terminalTheme.value.defaultFg)
        assertEquals(Color.Yellow, again.terminalTheme.value.ansiColors[15])
        assertEquals(18, again.terminalFontSize.value)
        assertEquals("Ubuntu Mono", again.terminalFontFamily.value.name)
        assertFalse(again.isKeepScreenOnEnabled.value)
    }

    @Test
    fun keepAliveRunsTheServiceWhileASessionRuns() {
        addContainer("box")
        val vm = MainViewModel(app)
        vm.startTerminalSession()
        // Keep alive starts on, so starting a session starts PRootForegroundService; Robolectric
        // only records the start intent.
        val started = shadowOf(app).nextStartedService
        assertNotNull(shadowOf(app).allStartedServices.toString(), started)
        assertEquals(PRootForegroundService::class.java.name, started.component?.className)
        // Robolectric does not run started services, so the service is built from the recorded
        // intent and driven through create and startCommand by hand. It must then post a
        // foreground notification.
        val service = Robolectric.buildService(PRootForegroundService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        await { vm.dashboardState.value.isRunning }

        // The notification's stop action stops the session, then the service.
        service.onStartCommand(Intent(app, PRootForegroundService::class.java).setAction(PRootForegroundService.ACTION_STOP_SESSION), 0, 2)
        await { !vm.dashboardState.value.isRunning }
        assertEquals(PRootForegroundService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)

        // With keep alive off, a session starts no service.
        vm.toggleKeepAlive()
        // Earlier start records are cleared so the null check below sees only what createNewTab
        // started.
        shadowOf(app).clearStartedServices()
        vm.createNewTab("box", "root", null)
        assertEquals(null, shadowOf(app).nextStartedService)
        // Closes the tab opened above so its session ends with the test.
        vm.closeActiveTab()
    }

    @Test
    fun updateCheckAgainstTheReleaseList() {
        LoopbackServer().use { server ->
            System.setProperty("app.releases.url", "${server.base}/releases")
            val vm = MainViewModel(app)
            fun check(): UpdateCheckResult? {
                // Each check starts a request and waits for isCheckingForUpdates to drop before
                // reading the result.
                vm.checkForGitHubUpdates(true)
                await { !vm.isCheckingForUpdates.value }
                return vm.updateCheckResult.value
            }
            File(server.folder, "releases").writeText("""[{"tag_name": "v1.11.0"}, {"tag_name": "v1.10.0"}]""")
            // Rewriting the served file changes the answer without a new server. v1.11.0 is
            // reported rather than v1.10.0, a list holding only the current version gives
            // UpToDate, and a path with no file gives Error.
            assertEquals(UpdateCheckResult.UpdateAvailable("v1.11.0"), check())
            File(server.folder, "releases").writeText("""[{"tag_name": "v${AppPreferences.CURRENT_VERSION}"}]""")
            assertEquals(UpdateCheckResult.UpToDate, check())
            System.setProperty("app.releases.url", "${server.base}/missing")
            assertTrue(check() is UpdateCheckResult.Error)
        }
    }

    @Test
    fun debugReportHoldsThisMachineAndEachContainer() {
        // rootDir is the record's folder, and the symlink added to it below must not inflate the
        // report's size.
        val first = addContainer("first").rootDir
        addContainer("second")
        // Links count as themselves: busybox once, though applets and a linked folder point at it.
        java.nio.file.Files.createSymbolicLink(File(first, "sbin").toPath(), File("bin").toPath())
        // du -sb gives the folder's apparent size in bytes, with symlinks counted as links. The
        // report shows it in whole megabytes by integer division, so 3,500,000 bytes would print
        // as 3 MB.
        val du = ProcessBuilder("du", "-sb", first.path).start().inputStream.bufferedReader().readText().substringBefore('\t').toLong()
        val vm = MainViewModel(app)
        // generateDebugReport suspends, so runBlocking waits for the text on the test thread.
        val report = kotlinx.coroutines.runBlocking { vm.generateDebugReport() }
        assertTrue(report, report.contains("PRoot binary: Available & Executable"))
        assertTrue(report, report.contains("--- Installed RootFS Containers (2) ---"))
        // Containers are numbered from 1, and only the first, the default one, carries the tag.
        assertTrue(report, report.contains("[1] Box first [DEFAULT]") && report.contains("[2] Box second"))
        assertTrue(report, report.contains("    \u2022 Shell (/bin/sh): OK"))
        assertTrue(report, report.contains("  Size: ${du / (1024 * 1024)} MB"))
        // The volume and RAM lines must hold this machine's real figures rather than the zero or
        // unavailable text.
        assertTrue(report, !report.contains("Volume total: 0 B") && !report.contains("Total RAM: unavailable"))
    }
}
