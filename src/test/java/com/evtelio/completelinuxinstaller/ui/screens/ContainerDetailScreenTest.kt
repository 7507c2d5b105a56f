/*
 * Hosts ContainerDetailScreen on one tab with fixed metrics, one catalog package and two users.
 * Callbacks the tests do not check are no-ops. The kill, command, SSH, install, custom install,
 * user and DNS callbacks append what they receive to calls. Each test clicks through dialogs and
 * types into fields, then compares calls with the typed values. The host is kept in a field so
 * tearDown closes it even when a test fails midway.
 */
package com.evtelio.completelinuxinstaller.ui.screens

import com.evtelio.completelinuxinstaller.engine.ProcessInfo
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.ui.BackupState
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailScreen
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailTab
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Category
import unnamed.ListeningPortInfo
import unnamed.PackageConfig

/** J7 and the UI of J14, J15, J18-J22: the container page reads its state and hands typed values on. */
@RunWith(RobolectricTestRunner::class)
class ContainerDetailScreenTest {
    private val calls = mutableListOf<String>()

    private var host: ScreenHost? = null

    @After
    fun tearDown() {
        host?.close()
    }

    /**
     * rootDir defaults to a folder that does not exist, and the code-server test passes a real
     * temporary one to create the binary in.
     */
    private fun host(tab: ContainerDetailTab, rootDir: String = "/nonexistent/deb") = ScreenHost {
        ContainerDetailScreen(
            testContainer("deb", "Debian", true, rootDir = rootDir),
            SystemResourceMetrics(
                ramUsageMb = 120, totalRamMb = 8000, availableRamMb = 4000, storageUsedMb = 2048,
                processes = listOf(ProcessInfo(4242, "sshd", "/usr/sbin/sshd -D", 3.5)),
                listeningPorts = listOf(ListeningPortInfo(8080, "Web Terminal / VS Code / NGINX", true, 0)),
                isRunning = true
            ),
            listOf(PackageConfig("nginx_web", "NGINX", Category.WEB_SERVER, "Web server")),
            tab,
            false, false, true, false, false,
            2222, false, listOf("1.1.1.1"), listOf("root", "alice"), null, BackupState.Idle,
            {}, {}, {},
            { pid -> calls += "kill $pid" },
            { cmd -> calls += "command $cmd" },
            { port -> calls += "ssh $port" },
            { pkg, id -> calls += "install $pkg $id" },
            { name, id -> calls += "custom $name $id" },
            {}, {}, {}, { _, _, _ -> }, { _, _, _ -> }, {}, {},
            { _, _ -> }, { _, _ -> null },
            { name, pwd, sudo, id -> calls += "user $name $pwd $sudo $id" },
            { _, _ -> }, { _, _ -> },
            { servers, id -> calls += "dns $servers $id" },
            { _, _, _, _ -> }, { _, _, _, _ -> }, { _, _ -> }, { emptyList() },
            { _, _ -> }, { _, _ -> }, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, {}
        )
    }.also { host = it }

    @Test
    fun overviewShowsMetricsKillsAProcessAndStartsSshOnTheTypedPort() {
        val host = host(ContainerDetailTab.OVERVIEW)
        assertTrue(host.has("Debian Linux"))
        // The RAM line shows available over total, 4000/8000 MB, not the 120 MB given as usage.
        assertTrue(host.has("4000/8000 MB"))
        assertTrue(host.has("127.0.0.1 8080 LISTEN"))
        assertTrue(host.has("sshd"))

        // Kill asks for confirmation first, and only Kill Process sends the pid, 4242 from the
        // metrics.
        host.click("Kill sshd")
        host.click("Kill Process")
        host.click("Start SSH")
        // The typed 2022 is the port that reaches the SSH callback.
        host.type("SSH Port", "2022")
        host.click("Start SSH Server")
        assertEquals(listOf("kill 4242", "ssh 2022"), calls)
    }

    @Test
    fun aServerCountsAsInstalledOnceItsBinaryIsInTheRootfs() {
        // A fresh empty temporary folder serves as the rootfs, so code-server is missing at first.
        val rootfs = Files.createTempDirectory("rootfs").toFile()
        val host = host(ContainerDetailTab.OVERVIEW, rootfs.path)
        // VS Code Server's is the first of the two "Start Service" buttons.
        host.click("Start Service", index = 0)
        assertTrue(host.has("VS Code Server is not installed in Debian"))
        // An empty file at usr/local/bin/code-server is enough for the next click to pass the
        // check, without reopening the screen.
        File(rootfs, "usr/local/bin").mkdirs()
        File(rootfs, "usr/local/bin/code-server").writeText("")
        host.click("Cancel")
        host.click("Start Service", index = 0)
        assertEquals(listOf("command code-server"), calls)
    }

    @Test
    fun softwareTabRefusesAnEmptyNameThenInstallsByNameAndFromTheCatalog() {
        val host = host(ContainerDetailTab.OVERVIEW)
        host.click("Software")
        assertTrue(host.has("Install with APT"))

        // The APT card's button comes first, then the catalog's.
        host.click("Install", index = 0)
        // An empty package name is refused with a prompt and reaches no callback.
        assertTrue(host.has("Enter a package name"))
        host.type("Package name", "htop")
        host.click("Install", index = 0)
        host.click("Install", index = 1)
        // The custom install receives the typed name and container id. The catalog install
        // receives the package id nginx_web, not its display name.
        assertEquals(listOf("custom htop deb", "install nginx_web deb"), calls)
    }

    @Test
    fun settingsTabSetsDnsServersAndCreatesASudoUser() {
        val host = host(ContainerDetailTab.SETTINGS)
        host.click("Set Custom DNS Servers")
        host.type("1.1.1.1", "9.9.9.9, 1.1.1.1")
        host.click("Save")

        host.click("Add User")
        // Create User stays disabled while the username is empty.
        assertFalse(host.isEnabled("Create User"))
        host.type("Username", "bob")
        host.type("Password", "secret")
        // The sudo switch is the dialog's only one and carries no label of its own.
        host.toggle()
        host.click("Create User")
        assertEquals(listOf("dns [9.9.9.9, 1.1.1.1] deb", "user bob secret true deb"), calls)
    }
}
