/*
 * Drives WizardScreen through Compose with every callback recorded. Install requests go into
 * installs as five-item lists, and other callbacks go into calls as strings. The download state is
 * a mutableStateOf field, so each test moves the wizard through Idle, Downloading, Error and
 * Success by assigning it and idling the host. The notification permission request is supplied
 * through LocalNotificationPermissionRequest and always answers true. toForm walks each test to
 * the typed form it starts from.
 */
package com.evtelio.completelinuxinstaller.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evtelio.completelinuxinstaller.engine.DownloadState
import com.evtelio.completelinuxinstaller.ui.components.LocalNotificationPermissionRequest
import com.evtelio.completelinuxinstaller.ui.screens.wizard.WizardScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DistroCatalog3

@RunWith(RobolectricTestRunner::class)
class WizardScreenTest {
    private var state by mutableStateOf<DownloadState>(DownloadState.Idle)
    private val installs = mutableListOf<List<Any>>()
    private val calls = mutableListOf<String>()

    private fun host() = ComposeHost {
        // The activity's permission launcher, answering yes
        CompositionLocalProvider(LocalNotificationPermissionRequest provides { _, onResult -> calls += "permission"; onResult(true) }) {
            WizardScreen(
                downloadState = state,
                hasContainer = false,
                onInstall = { distro, name, rootPass, user, userPass -> installs += listOf(distro, name, rootPass, user, userPass) },
                onAccounts = { rootPass, user, userPass -> calls += "accounts $rootPass $user $userPass" },
                onBack = { calls += "back" },
                onDone = { calls += "done" }
            )
        }
    }

    /** Walks from the notification step through the catalog to the typed form. */
    private fun ComposeHost.toForm() {
        // Grant goes through the provided permission request, which logs permission and answers
        // true.
        click("Allow Notifications")
        click("Grant")
        assertTrue(has("Notifications allowed"))
        click("Next")
        click("Debian 13")
        click("Next")
    }

    @Test
    fun walksFromDistroChoiceToAnInstallRequestRefusingBadInput() {
        val host = host()
        host.toForm()
        // Typing an empty string clears the field, so the empty-name rule fires.
        host.type("Container Name", "")
        host.click("Install")
        assertTrue(host.has("Container name cannot be empty"))

        host.type("Container Name", "work")
        // Confirm is typed first and does not match, toor against r00t, so no install is
        // requested.
        host.type("Confirm Root Password", "toor")
        host.type("Root Password", "r00t")
        host.click("Install")
        assertTrue(host.has("Root passwords do not match"))
        assertTrue(installs.isEmpty())

        host.type("Confirm Root Password", "r00t")
        host.type("Username", "alice")
        host.type("User Password", "pw")
        host.type("Confirm User Password", "pw")
        host.click("Install")
        // The request carries the catalog's Debian 13 entry and the typed values in this order:
        // distro, name, root password, user, user password.
        assertEquals(listOf(listOf(DistroCatalog3.DEBIAN_13, "work", "r00t", "alice", "pw")), installs)
        assertEquals(listOf("permission"), calls)
    }

    @Test
    fun followsTheDownloadRetriesAFailureThenSetsUpTheAccounts() {
        val host = host()
        host.toForm()
        host.type("Container Name", "work")
        host.click("Install")
        // While the state is still Idle after Install, the wizard shows its initializing text.
        assertTrue(host.has("Initializing setup..."))

        // Byte counts are MiB multiples shown as whole MB: 42 × 1048576 gives 42 MB, and 100 ×
        // 1048576 gives ~100 MB.
        state = DownloadState.Downloading(42, 42L * 1048576, 100L * 1048576)
        host.idle()
        assertTrue(host.has("Downloading Debian 13"))
        assertTrue(host.has("42 MB / ~100 MB"))

        state = DownloadState.Error("Checksum mismatch")
        host.idle()
        assertTrue(host.has("Checksum mismatch"))
        host.click("Retry")
        // Retry calls onInstall again with the same form, making the second request.
        assertEquals(2, installs.size)

        state = DownloadState.Success
        host.idle()
        host.click("Next")
        host.type("Username", "bob")
        host.click("Save Account")
        host.click("Open Dashboard")
        // Only Username was typed, so the root and user passwords reach the accounts callback
        // empty, which leaves double spaces in the logged string.
        assertEquals(listOf("permission", "accounts  bob ", "done"), calls)
    }
}
