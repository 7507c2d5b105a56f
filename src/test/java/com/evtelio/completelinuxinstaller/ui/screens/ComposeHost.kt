package com.evtelio.completelinuxinstaller.ui.screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Hosts a composable in a bare activity and reads and drives it through its semantics. */
class ComposeHost(content: @Composable () -> Unit) {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        // Infinite animations (the popup's position loop, progress spinners) are parked, as a test
        // clock would, so idling the looper ends.
        val policy = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        val context = AndroidUiDispatcher.CurrentThread + policy
        val recomposer = Recomposer(context)
        CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent { content() }
        })
        idle()
    }

    /** Runs pending work, then lets about half a second of frames pass for animations. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        repeat(30) { looper.idleFor(Duration.ofMillis(16)) }
    }

    /** Merged nodes of every window: the activity, and the dialogs and popups that are showing. */
    fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return windows.flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun texts(): List<String> = nodes().flatMap { node ->
        (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    fun has(text: String) = texts().any { it.contains(text) }

    /** Clicks the first clickable node whose texts include [text] exactly. */
    fun click(text: String, index: Int = 0) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).contains(text) }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun isEnabled(text: String) = nodes().first { label(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config.getOrNull(SemanticsProperties.Disabled) == null

    /** Types into the [index]th text field on screen; a negative index counts from the last. */
    fun type(index: Int, value: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields[if (index < 0) fields.size + index else index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Flips the last switch or checkbox on screen (the top window's). */
    fun toggleLast() {
        val node = nodes().last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun label(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun composeRoots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
