package com.evtelio.completelinuxinstaller.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Hosts a composable in a plain ComponentActivity under Robolectric and reads and clicks it
 * through the Compose semantics tree (the activity's window and any dialog shown over it).
 */
private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

class ComposeHost(val activity: ComponentActivity) {
    constructor(content: @Composable () -> Unit) : this(start(ComponentActivity::class.java)) {
        activity.setContent(content = content)
        idle()
    }

    companion object {
        /**
         * Creates, starts and resumes an activity. Robolectric advances the clock on every frame,
         * so an endless animation (the splash's pulse, a spinner) would never let the looper go
         * idle: here such animations wait instead of running.
         */
        @OptIn(InternalComposeUiApi::class)
        fun <A : ComponentActivity> start(type: Class<A>): A {
            WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
            // androidx keeps the first application's view-model factory in a static, and each test
            // has an application of its own: the activity's view model gets this one's.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
            return Robolectric.buildActivity(type).setup().get()
        }
    }

    /** Hands state written by the test to Compose, then runs what is due. */
    fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(): List<SemanticsNode> {
        val roots = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return roots.flatMap { composeRoots(it) }
            .flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }

    private fun composeRoots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun label(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** Every text and content description on screen, one entry per (merged) node. */
    fun texts(): List<String> = nodes().map { label(it) }.filter { it.isNotEmpty() }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** Clicks the first clickable node whose merged label contains text (or, exact, is text). */
    fun click(text: String, exact: Boolean = false) {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).let { l -> if (exact) l.split(" ").all { w -> w == text } else l.contains(text) } }
            ?: throw AssertionError("no clickable \"$text\" in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the text field whose label contains fieldLabel, replacing what it holds. */
    fun type(fieldLabel: String, value: String) {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label(it).contains(fieldLabel) }
            ?: throw AssertionError("no text field \"$fieldLabel\" in ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        idle()
    }
}
