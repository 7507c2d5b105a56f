package com.evtelio.completelinuxinstaller

import android.Manifest
import android.os.SystemClock
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.evtelio.completelinuxinstaller.engine.DownloadState
import com.evtelio.completelinuxinstaller.ui.ComposeHost
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DistroCatalog3
import unnamed.LoopbackServer
import unnamed.TestRootfs

/** The whole program from its start: splash, welcome, wizard and install, dashboard, settings and about (bar and keyboard), terminal. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val mirror = LoopbackServer()

    @After
    fun tearDown() {
        mirror.close()
        listOf("proot.path", "pty.host", "rootfs.download.base").forEach(System::clearProperty)
    }

    private fun ComposeHost.await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out on ${texts()}" }
            Thread.sleep(50)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            idle()
        }
    }

    /** A key press sent to the window, as a hardware keyboard does. */
    private fun ComposeHost.press(keyCode: Int, meta: Int = 0) {
        val now = SystemClock.uptimeMillis()
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta))
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta))
        idle()
    }

    /** Tab first gives a control on the new screen the focus, so the chord passes the router's handler. */
    private fun ComposeHost.chord(keyCode: Int, meta: Int) {
        press(KeyEvent.KEYCODE_TAB)
        press(keyCode, meta)
    }

    @Test
    fun installsFromTheStartAndReachesEveryScreen() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        System.setProperty("rootfs.download.base", mirror.base)
        TestRootfs.publish(mirror.folder, DistroCatalog3.DEBIAN_13, TestRootfs.busyboxArchive())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val host = ComposeHost(ComposeHost.start(MainActivity::class.java))
        val vm = ViewModelProvider(host.activity)[MainViewModel::class.java]
        host.await { !vm.dashboardState.value.isInitializing }
        host.click("Got It, Let's Go")

        // The activity answers the wizard's permission step with the permission it holds.
        assertTrue(host.has("Notifications allowed"))
        host.click("Next")
        host.click("Debian 13")
        host.click("Next")
        host.type("Container Name", "work")
        host.click("Install")
        host.await { vm.downloadState.value == DownloadState.Success }
        host.click("Next")
        host.type("Username", "alice")
        host.click("Save Account")
        host.click("Open Dashboard")

        val container = vm.dashboardState.value.containers.single()
        assertEquals(container.id, vm.dashboardState.value.defaultContainerId)
        // The app started again lands on the dashboard with the container as default.
        host.activity.finish()
        val again = ComposeHost(ComposeHost.start(MainActivity::class.java))
        again.await { again.has("work") && again.has("DEFAULT") }

        // Settings and about through the bottom bar, then through the keyboard, and the terminal.
        val vm2 = ViewModelProvider(again.activity)[MainViewModel::class.java]
        again.click("Settings", exact = true)
        again.await { again.has("Terminal Font") }
        again.click("About", exact = true)
        again.await { again.has("Replay Onboarding") }
        // A hardware keyboard: Tab moves the focus into the screen, then the router's chords switch screens.
        again.activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).requestFocus()
        val alt = KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON
        again.chord(KeyEvent.KEYCODE_4, alt)
        assertTrue(again.has("Terminal Font"))
        again.chord(KeyEvent.KEYCODE_5, alt)
        assertTrue(again.has("Replay Onboarding"))
        again.chord(KeyEvent.KEYCODE_T, alt or KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON)
        assertTrue(again.has("New Terminal Tab"))
        vm2.createNewTab(container.id, "root", null)
        vm2.terminalBridge.sendInput("echo sum=$((6*7))\n")
        again.await { vm2.terminalBridge.getScreenText().contains("sum=42") }
        vm2.stopTerminalSession()
    }
}
