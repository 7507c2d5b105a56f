/*
 * Drives TerminalBridge against a busybox rootfs run under proot with the pty host script, and
 * checks what the emulator's screen shows. setUp builds the rootfs for container c1, adds busybox
 * links for stty, seq and sleep, registers c1 with a ContainerRepository and hands both to a new
 * bridge. tearDown closes every tab still open and clears the system properties. One test runs a
 * live shell through typed input, keys, resizes and scrollback; the other covers tab bookkeeping
 * on tabs that are created but never started.
 */
package com.evtelio.completelinuxinstaller.engine

import androidx.compose.ui.graphics.Color
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.theme.ColorFormat
import com.evtelio.completelinuxinstaller.theme.TerminalTheme
import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppPaths
import unnamed.AppPathsTest
import unnamed.ContainerRepository

/** Terminal tabs through TerminalBridge: a shell in a busybox container on the pty stand-in. */
@RunWith(RobolectricTestRunner::class)
class TerminalBridgeTest {
    /**
     * Rebuilt before each test, so every test starts with no tabs.
     */
    private lateinit var bridge: TerminalBridge

    @Before
    fun setUp() {
        // Set before the bridge is built so its sessions can find proot and the pty host script;
        // an environment PROOT_PATH overrides the default binary.
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        val app = RuntimeEnvironment.getApplication()
        val paths = AppPaths(app)
        val rootfs = AppPathsTest.busyboxRootfs(paths.rootfsDir("c1"))
        // busybox runs the applet named by the link it is called through, so each link gives the
        // shell that command; checking with NOFOLLOW_LINKS first keeps an existing link, even a
        // dangling one, from making createSymbolicLink throw.
        for (applet in listOf("stty", "seq", "sleep")) {
            val link = File(rootfs, "bin/$applet").toPath()
            if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(link, File("busybox").toPath())
        }
        paths.prepare()
        val containers = ContainerRepository(app)
        containers.addContainer(
            ContainerInstance("c1", "c1", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L, null, null, null, 0L, null, null, 0x3F20)
        )
        bridge = TerminalBridge(paths, containers)
    }

    @After
    fun tearDown() {
        bridge.sessions.value.forEach { bridge.closeSession(it.id) }
        System.clearProperty("pty.host")
        System.clearProperty("proot.path")
    }

    /**
     * Polls every 50 ms for up to 15 s, since shell output arrives on other threads; on timeout
     * the error carries the running flag and the emulator's whole text.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what; running ${bridge.activeRunning.value}; text:\n${bridge.emulator.allText}")
            Thread.sleep(50)
        }
    }

    /**
     * Trimming drops each row's padding, so a row compares equal to the bare string the shell
     * printed.
     */
    private fun screenLines() = bridge.getScreenText().lines().map { it.trim() }

    @Test
    fun shellRunsTypedCommandsTakesKeysAndSizeAndKeepsScrollback() {
        bridge.resize(80, 24)
        bridge.startSession("root")
        val session = bridge.activeSession()!!
        assertEquals("c1", session.containerId)
        bridge.sendInput("echo hello")
        // The command and its carriage return go as two writes; the shell only runs the line once
        // the \r arrives.
        bridge.sendInput("\r")
        waitFor("echo hello prints hello") { "hello" in screenLines() }

        // In a canonical-mode terminal cat -v shows the arrow keys' escape sequences; Ctrl+C ends it.
        bridge.sendInput("cat -v\r")
        // Gives cat time to start, so the arrow keys reach cat instead of the shell's line editor.
        Thread.sleep(300)
        bridge.sendArrowUp()
        bridge.sendArrowLeft()
        bridge.sendInput("\r")
        // Each line appears twice: once as the terminal echoes the typed keys, and once as cat -v
        // writes it back after Enter.
        waitFor("cat shows ESC [ A and ESC [ D") { screenLines().count { it == "^[[A^[[D" } == 2 }
        bridge.sendModifiedChar('c', ctrl = true, alt = false)
        // The prompt as the last line shows cat ended and the shell is waiting again.
        waitFor("Ctrl+C ends cat") { screenLines().last() == "/ #" }
        // The extra-key row's arrows follow the cursor-key mode that a full-screen program sets.
        bridge.sendInput("printf '\\033[?1h'; cat -v\r")
        // ESC [ ? 1 h sets cursor-key application mode; once appCursorKeys records it, ▲ must send
        // ESC O A instead of ESC [ A.
        waitFor("the cursor keys are in application mode") { bridge.emulator.appCursorKeys }
        bridge.sendKey("▲")
        bridge.sendInput("\r")
        waitFor("cat shows ESC O A") { screenLines().count { it == "^[OA" } == 2 }
        bridge.sendModifiedChar('c', ctrl = true, alt = false)
        waitFor("Ctrl+C ends cat") { screenLines().last() == "/ #" }
        // Deleting a character right after a full line keeps the tab alive.
        bridge.sendInput("printf '%080d\\033[P\\n' 0; echo ok\r")
        // printf pads 0 to 80 digits, filling an 80-column row and leaving the cursor at the right
        // edge, where ESC [ P (delete character) then runs; ok on screen shows the shell survived
        // that.
        waitFor("the shell goes on after the full line") { "ok" in screenLines() }
        // Inserting or deleting more lines than a scroll region holds touches that region alone.
        for (command in listOf("L", "M")) {
            // Clears the screen, writes four lines, sets the scroll region to rows 1–3, moves to
            // row 2 and inserts (L) or deletes (M) 5 lines, more than the region holds, then
            // resets the region and writes the letter on row 5.
            bridge.sendInput("printf '\\033[H\\033[2Jone\\ntwo\\nthree\\nfour\\n\\033[1;3r\\033[2H\\033[5$command\\033[r\\033[5H$command\\n'\r")
            // Either way rows 2 and 3 end up blank: L pushes them past row 3 and M pulls blank
            // rows up from the region's bottom, while row 1 and row 4, outside the region, keep
            // their text.
            waitFor("$command keeps the rows outside the region") { screenLines().take(5) == listOf("one", "", "", "four", command) }
        }

        // The resize must reach the running shell's pty; stty size prints rows and then columns,
        // hence "30 100".
        bridge.resize(100, 30)
        bridge.sendInput("stty size\r")
        waitFor("the shell sees the new size") { "30 100" in screenLines() }

        // 60 lines on a 30-row screen: the first ones go to the scrollback.
        bridge.sendInput("seq 1 60\r")
        // 60 lines plus the command and prompt exceed 30 rows, so the first numbers have scrolled
        // off the screen.
        waitFor("seq finishes") { "60" in screenLines() }
        val emulator = bridge.emulator
        // Searches the whole buffer, scrollback first, for the row holding only "1"; an index
        // below scrollback.size places it in the scrollback.
        val first = (0 until emulator.totalBufferRows).first { emulator.getBufferRow(it).joinToString("") { c -> c.ch.toString() }.trim() == "1" }
        assertTrue(first < emulator.scrollback.size)
        assertEquals("1\n2\n3", bridge.getSelectedText(first + 2, 99, first, 0))
        bridge.scrollUp(5)
        // scrollOffset counts rows back from the live screen; scrollToBottom sets it to 0 again.
        assertEquals(5, emulator.scrollOffset)
        bridge.scrollToBottom()
        assertEquals(0, emulator.scrollOffset)

        bridge.closeSession(session.id)
        // The shell's end can lag the close, so isRunning is polled, while the tab list is already
        // empty.
        waitFor("closing the tab ends its shell") { !session.isRunning.value }
        assertTrue(bridge.sessions.value.isEmpty())
    }

    @Test
    fun tabsOpenSwitchRenameCloseAndTakeTheTheme() {
        // With startImmediately false no shell starts, so this test runs no proot process.
        val first = bridge.createSession("c1", "Debian 13", startImmediately = false)
        val green = TerminalTheme.DEFAULT.copy(id = "custom", defaultFg = ColorFormat.parse("#00FF00", Color.White))
        // The theme is applied between the two creations, and both tabs end up with it: the
        // existing tab takes it and the new tab starts with it.
        bridge.applyTheme(green)
        val second = bridge.createSession("c1", "Debian 13", startImmediately = false)
        // Titles number tabs from 1 in creation order and add the distro's display name; the
        // newest tab becomes the active one.
        assertEquals(listOf("Tab 1: Debian 13", "Tab 2: Debian 13"), bridge.sessions.value.map { it.title.value })
        assertEquals(second.id, bridge.activeSessionId.value)
        assertEquals(listOf(green, green), bridge.sessions.value.map { it.emulator.theme })
        assertEquals(Color.Green, green.defaultFg)

        bridge.switchActiveSession(first.id)
        // bridge.emulator follows the active tab.
        assertSame(first.emulator, bridge.emulator)
        // An unknown id leaves the active tab as it was.
        bridge.switchActiveSession("no-such-tab")
        assertEquals(first.id, bridge.activeSessionId.value)

        bridge.renameSession(second.id, "build")
        assertEquals("build", second.title.value)

        // The tab row closes through its callback and the bridge: the second close is a no-op.
        bridge.closeSession(first.id)
        // Closing an id that is already gone changes nothing.
        bridge.closeSession(first.id)
        assertEquals(listOf(second.id), bridge.sessions.value.map { it.id })
        // Closing the active tab makes the remaining tab active.
        assertEquals(second.id, bridge.activeSessionId.value)
        bridge.closeSession(second.id)
        // With no tabs left no id is active, and emulator no longer returns the closed tab's
        // emulator.
        assertNull(bridge.activeSessionId.value)
        assertFalse(bridge.emulator === second.emulator)
    }
}
