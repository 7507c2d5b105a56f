/*
 * Runs TerminalScreen over a real TerminalBridge whose callbacks log to calls and then act on the
 * bridge, and checks shell output by polling the bridge's screen text. setUp must set both system
 * properties before AppPaths and the bridge are built. It makes the busybox rootfs with
 * AppPathsTest's helper. tearDown closes the host, then every session, then clears the properties.
 */
package com.evtelio.completelinuxinstaller.ui.screens

import android.view.KeyEvent
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.theme.TerminalFontFamily
import com.evtelio.completelinuxinstaller.ui.components.TerminalHotkeys
import com.evtelio.completelinuxinstaller.ui.screens.terminal.TerminalScreen
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppPaths
import unnamed.AppPathsTest
import unnamed.ContainerRepository

/** The terminal screen over a TerminalBridge whose tabs run a busybox shell on the pty stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FontMetricsPaintShadow::class])
class TerminalScreenTest {
    private lateinit var bridge: TerminalBridge
    private lateinit var rootfs: File
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // The PROOT_PATH environment variable overrides the default binary location.
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        // The path is resolved against the working directory of the test run.
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        val app = RuntimeEnvironment.getApplication()
        val paths = AppPaths(app)
        // Container id c1 matches the id that the new-tab callback passes to createSession.
        rootfs = AppPathsTest.busyboxRootfs(paths.rootfsDir("c1"))
        paths.prepare()
        bridge = TerminalBridge(paths, ContainerRepository(app))
    }

    private var host: ScreenHost? = null

    @After
    fun tearDown() {
        host?.close()
        // Each open session is closed so its shell does not run on into the next test.
        bridge.sessions.value.forEach { bridge.closeSession(it.id) }
        System.clearProperty("pty.host")
        System.clearProperty("proot.path")
    }

    // The callbacks do to the bridge what the view model's do.
    private fun host() = ScreenHost {
        TerminalScreen(
            bridge,
            emptyList(),
            null,
            { calls += "start" },
            { calls += "stop" },
            { containerId, user, type ->
                calls += "new $containerId $user"
                // Every tab opens in c1 titled "Debian 13", whatever container id arrives. The id
                // is only logged, which is why the expected entry reads "new null root".
                bridge.createSession("c1", "Debian 13", user, type, rootfs)
            },
            { id -> bridge.switchActiveSession(id) },
            { id -> calls += "close"; bridge.closeSession(id) },
            { id, title -> calls += "rename $title"; bridge.renameSession(id, title) },
            "root",
            13,
            TerminalFontFamily("JetBrains Mono"),
            false
        )
    }.also { host = it }

    /** Waits until count lines of the screen read line. */
    private fun awaitLines(line: String, count: Int = 1) {
        val end = System.currentTimeMillis() + 15000
        // Lines are trimmed before comparing, so padding at the end of terminal rows does not
        // matter.
        while (bridge.getScreenText().lines().count { it.trim() == line } < count) {
            if (System.currentTimeMillis() > end) throw AssertionError("no output; screen:\n${bridge.getScreenText()}")
            Thread.sleep(100)
        }
    }

    @Test
    fun typedTextReachesTheShell() {
        val host = host()
        host.click("New Terminal Tab")
        // Typing the same command again with a trailing newline is what submits it. Awaiting
        // "typed-42" (20 + 22) shows that the shell evaluated the line, since the echoed command
        // itself reads differently.
        host.type("", "echo typed-\$((20+22))")
        host.type("", "echo typed-\$((20+22))\n")
        awaitLines("typed-42")
    }

    @Test
    fun hardwareUpRecallsHistoryAndTabCompletes() {
        // This gives the later completion of /etc/tabb exactly one file to complete to.
        File(rootfs, "etc/tabbed-42").writeText("")
        val host = host()
        host.click("New Terminal Tab")
        host.click("Show Keyboard")
        host.type("", "echo hist-\$((40+2))")
        host.type("", "echo hist-\$((40+2))\n")
        awaitLines("hist-42")
        host.press(KeyEvent.KEYCODE_DPAD_UP)
        host.type("", "\n")
        // The recalled command runs a second time, so two screen lines must now read hist-42.
        awaitLines("hist-42", 2)
        host.type("", "echo /etc/tabb")
        host.press(KeyEvent.KEYCODE_TAB)
        host.type("", "echo /etc/tabb\n")
        awaitLines("/etc/tabbed-42")
    }

    @Test
    fun tabsOpenRenameAndCloseFromTheTabRow() {
        val host = host()
        host.click("New Terminal Tab")
        assertTrue(host.has("Tab 1: Debian 13"))
        host.longClick("Tab 1: Debian 13")
        host.click("Rename Tab")
        host.type("Tab Title", "build")
        host.click("Save")
        assertTrue(host.has("build"))
        host.click("Close tab")
        assertFalse(host.has("build"))
        assertTrue(bridge.sessions.value.isEmpty())
        // Each callback logs before acting, giving one entry per tab action in the order
        // performed.
        assertEquals(listOf("new null root", "rename build", "close"), calls)
    }

    @Test
    fun hotkeyRowIsEditedAndSaved() {
        val host = host()
        host.click("Edit Hotkeys")
        host.type("Add a key", "|")
        host.click("Add Key")
        host.click("Delete", 0)
        host.click("Move Down", 0)
        host.click("Save Keys")
        // Deleting the first key and then moving the new first key down leaves DEFAULT's third and
        // second keys in front, which this list spells as CTRL and Tab. The added "|" stays at the
        // end.
        val expected = listOf("CTRL", "Tab") + TerminalHotkeys.DEFAULT.drop(3) + "|"
        assertEquals(expected, TerminalHotkeys.load(host.activity))
        assertTrue(host.has("|"))
        // Once Save Keys is gone, the editor has closed.
        assertFalse(host.has("Save Keys"))
    }
}
