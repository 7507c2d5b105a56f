/*
 * Composes the splash, welcome, about and deleting screens one at a time in a ComposeHost. Their
 * callbacks append to a list or bump a counter, so each test can check which buttons fired and in
 * what order. Where a screen's input changes mid-test, it is held in a mutableStateOf read inside
 * the composition, and host.idle() recomposes before the next check.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evtelio.completelinuxinstaller.ui.screens.about.AboutScreen
import com.evtelio.completelinuxinstaller.ui.screens.container.DeletingContainerScreen
import com.evtelio.completelinuxinstaller.ui.screens.splash.SplashScreen
import com.evtelio.completelinuxinstaller.ui.screens.welcome.WelcomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash, welcome, about and deleting screens, each hosted alone. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    @Test
    fun splashOffersRetryAndContinueOnlyOnceSlow() {
        // Read inside the composable, so setting it later recomposes the splash.
        var slow by mutableStateOf(false)
        val calls = mutableListOf<String>()
        val host = ComposeHost {
            SplashScreen(isInitSlow = slow, elapsedSeconds = 12, onRetry = { calls += "retry" }, onSkip = { calls += "skip" })
        }
        assertTrue(host.has("Verifying binaries..."))
        assertFalse(host.has("Continue Anyway"))

        slow = true
        host.idle()
        // The elapsed seconds appear in the slow message, so 12 shows as (12s). texts() is the
        // failure message, listing what was on screen.
        assertTrue(host.texts().toString(), host.has("This is taking longer than usual. (12s)"))
        host.click("Retry")
        host.click("Continue Anyway")
        assertEquals(listOf("retry", "skip"), calls)
    }

    @Test
    fun welcomeContinuesAndSkipsOnlyWithAContainer() {
        val calls = mutableListOf<String>()
        // Without containers no skip handler is given, and no Skip button is shown.
        val host = ComposeHost { WelcomeScreen(onComplete = { calls += "complete" }, hasContainers = false, onSkip = null) }
        assertTrue(host.has("Welcome to Linux Installer"))
        assertTrue(host.has("No Root Required"))
        assertFalse(host.has("Skip"))
        host.click("Got It, Let's Go")

        // A second host, with a container and a skip handler. calls gathers both hosts' clicks in
        // order.
        val withContainer = ComposeHost { WelcomeScreen(onComplete = {}, hasContainers = true, onSkip = { calls += "skip" }) }
        withContainer.click("Skip")
        assertEquals(listOf("complete", "skip"), calls)
    }

    @Test
    fun aboutChecksForUpdatesReplaysOnboardingAndOpensLinks() {
        val calls = mutableListOf<String>()
        val host = ComposeHost {
            AboutScreen({ calls += "check" }, false, UpdateCheckResult.UpdateAvailable("v1.11.0"), { calls += "replay" })
        }
        assertTrue(host.has("1.10.0 (Build 22)"))
        assertTrue(host.has("PRoot 5.3"))
        assertTrue(host.has("Update available: v1.11.0"))
        host.click("Check for updates now")
        host.click("Replay Onboarding")
        assertEquals(listOf("check", "replay"), calls)

        // The activity's shadow records each activity started by the link buttons. Each click must
        // start one ACTION_VIEW intent for its loopback link, taken in order by
        // nextStartedActivity.
        val shadow = shadowOf(host.activity)
        for ((button, url) in listOf(
            "Join Discord" to "http://127.0.0.1:8080/discord",
            "Report an Issue on GitHub" to "http://127.0.0.1:8080/github-issues",
            "Buy Me a Coffee" to "http://127.0.0.1:8080/buymeacoffee"
        )) {
            host.click(button)
            val intent = shadow.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }

        // The credits tabs filter the sections; the banner goes once dismissed
        host.click("Code")
        assertTrue(host.has("Code & Pull Requests"))
        assertFalse(host.has("No Supporters Yet"))
        host.click("Dismiss Banner")
        assertFalse(host.has("Support This Project"))
    }

    @Test
    fun deletingShowsProgressThenTheErrorWithDismiss() {
        // Starts in Deleting and is later swapped to Error, checking that the screen follows the
        // state.
        var state by mutableStateOf<DeleteContainerState>(DeleteContainerState.Deleting("c1", "My Debian", "Debian 13"))
        var dismissed = 0
        val host = ComposeHost { DeletingContainerScreen(state = state, onDismiss = { dismissed++ }) }
        assertTrue(host.has("Deleting My Debian"))
        assertTrue(host.has("Deleting container..."))

        state = DeleteContainerState.Error("My Debian", "rootfs is busy")
        host.idle()
        assertTrue(host.has("Could not delete My Debian"))
        assertTrue(host.has("rootfs is busy"))
        host.click("Back to Dashboard")
        // One click on the dismiss button calls its callback exactly once.
        assertEquals(1, dismissed)
    }
}
