package com.evtelio.completelinuxinstaller.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.screens.ScreenHost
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
import unnamed.AppPaths
import unnamed.ContainerRepository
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
        rootfs = AppPaths(app).rootfsDir("deb")
        // The archive wraps the rootfs in a "rootfs/" folder.
        Anchor.extract(TestRootfs.debianArchive(), rootfs.parentFile!!)
        ContainerRepository(app).addContainer(
            ContainerInstance("deb", "deb", "debian_13", "Debian 13", rootfs.path, 0L, false, 0L, null, null, null, 0L, null, null, 0x3F20)
        )
        // Made once the container is there, so its start-up finds it installed.
        vm = MainViewModel(app)
    }

    @After
    fun tearDown() {
        vm.terminalBridge.sessions.value.forEach { vm.terminalBridge.closeSession(it.id) }
        // Compose's part of an account change runs on the main looper before the next test.
        shadowOf(Looper.getMainLooper()).idle()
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
        // The container's Settings tab, in the app's router, lists the accounts as they change.
        val host = ScreenHost { MainAppContent(vm) }
        // The hosting activity holds the router's view model, as MainActivity does.
        ViewModelProvider(host.activity, viewModelFactory { initializer { vm } })[MainViewModel::class.java]
        await("dashboard") { host.idle(); host.has("Overview") }
        host.click("Overview")
        // The tab, not the bottom bar's Settings.
        host.click("Settings", index = 0)
        vm.createUser("alice", "alicepass", true, "deb")
        await("alice") { vm.getUserInfo("alice", "deb") == UserInfo("alice", "/home/alice", true, true) }
        await("alice listed") { host.idle(); host.has("alice") }

        vm.createNewTab("deb", "alice", null)
        vm.terminalBridge.sendInput("echo \"who=$(id -un) groups=$(id -Gn) home=\$PWD\"\n")
        await("login") { vm.terminalBridge.emulator.allText.contains("who=alice groups=alice sudo home=/home/alice") }
        vm.terminalBridge.sessions.value.forEach { vm.terminalBridge.closeSession(it.id) }

        vm.deleteUser("alice", "deb")
        await("delete") { host.idle(); !host.has("alice") }
        assertFalse(File(rootfs, "etc/passwd").readText().contains("alice:"))
        assertFalse(File(rootfs, "home/alice").exists())
        host.close()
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
