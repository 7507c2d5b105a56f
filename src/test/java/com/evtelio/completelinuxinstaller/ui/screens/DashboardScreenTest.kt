/*
 * Defines testContainer, a fixed ContainerInstance that the other screen tests in this package
 * also use. It then composes DashboardScreen from a two-container state, with overall metrics and
 * per-container metrics for kali only. The callbacks for opening a container on a tab and for
 * making one default are recorded in lists, which are checked after clicking the second card's
 * buttons.
 */
package com.evtelio.completelinuxinstaller.ui.screens

import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.DashboardUiState
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailTab
import com.evtelio.completelinuxinstaller.ui.screens.dashboard.DashboardScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PackageManager2

/**
 * Records differ only by id, name, default flag, package manager and root folder. The stored 1536
 * is the disk figure the dashboard falls back to, shown as 1.5 GB since 1536 / 1024 = 1.5.
 */
internal fun testContainer(id: String, name: String, isDefault: Boolean, pm: PackageManager2 = PackageManager2.APT, rootDir: String = "/nonexistent/$id") =
    ContainerInstance(
        id, name, id, "$name Linux", rootDir, 0L, isDefault, 1536L, "alice", "/bin/bash",
        pm, 0xFFE95420L, id, "userpw", false, false, "", false, ""
    )

/** J7/J8: the dashboard lists the containers from state and leads into them. */
@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {
    private var host: ScreenHost? = null

    @After
    fun tearDown() {
        host?.close()
    }

    @Test
    fun showsContainersDefaultBadgeAndMetricsAndOpensAContainer() {
        val opened = mutableListOf<Pair<String, ContainerDetailTab>>()
        val madeDefault = mutableListOf<String>()
        val state = DashboardUiState(
            isInitializing = false,
            isInstalled = true,
            containers = listOf(testContainer("deb", "Debian", true), testContainer("kali", "Kali", false)),
            defaultContainerId = "deb"
        )
        val host = ScreenHost {
            DashboardScreen(
                state,
                SystemResourceMetrics(ramUsageMb = 900, totalRamMb = 8000, availableRamMb = 2000, storageUsedMb = 2048, isRunning = true),
                mapOf("kali" to SystemResourceMetrics(ramUsageMb = 300, storageUsedMb = 512, isRunning = true)),
                {}, {}, {},
                { id, tab -> opened += id to tab },
                { madeDefault += it }
            )
        }.also { this.host = it }

        assertTrue(host.has("Containers (2)"))
        assertEquals(1, host.texts().count { it == "DEFAULT" })
        // Overall RAM is shown as total minus available: 8000 − 2000 = 6000 of 8000 MB, ignoring
        // the 900 MB given as usage.
        assertTrue(host.has("6000/8000 MB"))
        // The overall storage of 2048 MB is shown as 2.0 GB.
        assertTrue(host.has("2.0 GB"))
        // Kali's own metrics fill its card, while Debian has none in the map.
        assertTrue(host.has("RAM: 300 MB"))
        assertTrue(host.has("Disk: 512 MB"))
        // The Debian card falls back to its stored disk usage.
        assertTrue(host.has("Disk: 1.5 GB"))

        // Index 1 picks the second card, kali, because the cards follow the order of the
        // containers list.
        host.click("Software", index = 1)
        assertEquals(listOf("kali" to ContainerDetailTab.SOFTWARE), opened)

        host.click("Container Settings", index = 1)
        // Making a container default goes through its settings sheet, which hands on the kali id.
        host.click("Set as Default Container")
        assertEquals(listOf("kali"), madeDefault)
    }
}
