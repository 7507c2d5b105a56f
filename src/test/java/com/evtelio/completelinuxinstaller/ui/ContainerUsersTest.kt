package com.evtelio.completelinuxinstaller.ui

import android.os.Looper
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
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
import unnamed.Anchor
import unnamed.TestRootfs

/** Accounts of a Debian container through the view model, logged in to through proot. */
@RunWith(RobolectricTestRunner::class)
class ContainerUsersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: MainViewModel
    private lateinit var rootfs: File

    @Before
    fun setUp() {
        System.setProperty("proot.path", System.getenv("PROOT_PATH") ?: "/usr/bin/proot")
        System.setProperty("pty.host", File("stubs/pty-host.py").absolutePath)
        vm = MainViewModel(app)
        rootfs = vm.rootfsManager.paths.rootfsDir("deb")
        // The archive wraps the rootfs in a "rootfs/" folder.
        Anchor.extract(TestRootfs.debianArchive(), rootfs.parentFile!!)
        vm.containerManager.addContainer(
            ContainerInstance("deb", "deb", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L, null, null, null, 0L, null, null, 0x3F20)
        )
    }

    @After
    fun tearDown() {
        vm.terminalBridge.sessions.value.forEach { vm.terminalBridge.closeSession(it.id) }
        System.clearProperty("pty.host")
        System.clearProperty("proot.path")
    }

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what; terminal:\n${vm.terminalBridge.emulator.allText}")
            Thread.sleep(50)
        }
    }

    @Test
    fun userAddedWithSudoLogsInAndIsGoneWithItsHomeAfterDelete() {
        vm.createUser("alice", "alicepass", true, "deb")
        await("alice") { vm.getUserInfo("alice", "deb") == UserInfo("alice", "/home/alice", true, true) }
        assertTrue("alice" in vm.getContainerUsers("deb"))

        vm.createNewTab("deb", "alice", null)
        vm.terminalBridge.sendInput("echo \"who=$(id -un) groups=$(id -Gn) home=\$PWD\"\n")
        await("login") { vm.terminalBridge.emulator.allText.contains("who=alice groups=alice sudo home=/home/alice") }
        vm.terminalBridge.sessions.value.forEach { vm.terminalBridge.closeSession(it.id) }

        vm.deleteUser("alice", "deb")
        await("delete") { "alice" !in vm.getContainerUsers("deb") }
        assertFalse(File(rootfs, "etc/passwd").readText().contains("alice:"))
        assertFalse(File(rootfs, "home/alice").exists())
    }

    @Test
    fun rootPasswordChangesAndTheDefaultLoginIsStored() {
        vm.changeRootPassword("n3wroot", "deb")
        await("root password") { vm.getUserInfo("root", "deb")!!.hasPassword }
        assertTrue(runBlocking { vm.verifyRootPassword("deb", "n3wroot") })
        assertFalse(runBlocking { vm.verifyRootPassword("deb", "wrong") })

        vm.setContainerDefaultUser("bob", "deb")
        assertEquals("bob", vm.containerManager.findContainer("deb")!!.defaultUser)
        // deb is the only container and so the default: bob is the app's default login too.
        assertEquals("bob", vm.defaultTerminalUser.value)
    }
}
