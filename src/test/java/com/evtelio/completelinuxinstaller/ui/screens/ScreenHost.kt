package com.evtelio.completelinuxinstaller.ui.screens

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Hosts a composable in a plain ComponentActivity and works it through the Compose semantics tree
 * of every window the app shows: the activity, its dialogs and its popup menus.
 */
class ScreenHost(content: @Composable () -> Unit) {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    val activity: ComponentActivity = controller.get()

    /** Ends the activity, so its compositions and text input stop before the next test. */
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    init {
        activity.setContent(content = content)
        idle()
    }

    /**
     * Runs the main looper's tasks up to half a second of clock time ahead, one at a time, laying
     * out every window between them, so menus and dialogs get composed, laid out and animated. A
     * shown popup asks for a frame every frame here, so the looper never goes idle and
     * idle() / idleFor() would not return.
     */
    fun idle() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 500
        repeat(400) {
            // State written outside composition (by an action called here) reaches Compose
            // through the apply notifications.
            Snapshot.sendApplyNotifications()
            // Views here are not always laid out by a traversal after Compose changes them.
            windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (SystemClock.uptimeMillis() > end) return
            if (looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.runOneTask()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { composeRoots(it) }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts and descriptions of a node and of the nodes under it. */
    private fun label(node: SemanticsNode): String = walk(node).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
            it.config.getOrNull(SemanticsProperties.EditableText)?.text.let { t -> listOfNotNull(t) } +
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }.joinToString(" ")

    fun texts(): List<String> = nodes().map { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")
    }.filter { it.isNotEmpty() }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** The index-th node (the last for -1) carrying the action whose label holds the text. */
    private fun <T : Function<Boolean>> act(key: SemanticsPropertyKey<AccessibilityAction<T>>, text: String, index: Int = -1): T {
        val found = nodes().filter { it.config.getOrNull(key) != null && label(it).contains(text) }
        val node = (if (index < 0) found.lastOrNull() else found.getOrNull(index))
            ?: throw AssertionError("no ${key.name} on \"$text\" in ${texts()}")
        return node.config[key].action!!
    }

    fun click(text: String, index: Int = -1) {
        act(SemanticsActions.OnClick, text, index)()
        idle()
    }

    fun longClick(text: String) {
        act(SemanticsActions.OnLongClick, text)()
        idle()
    }

    /** Replaces the text of the field whose label or content holds fieldText. */
    fun type(fieldText: String, value: String) {
        act(SemanticsActions.SetText, fieldText)(AnnotatedString(value))
        idle()
    }

    /** A key pressed and released on a hardware keyboard, sent to the window's focused control. */
    fun press(keyCode: Int) {
        val now = SystemClock.uptimeMillis()
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0))
        idle()
    }

    fun isEnabled(text: String): Boolean =
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).contains(text) }
            .config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * Flips the index-th switch or checkbox on screen (the last for -1), for toggles that carry
     * no text of their own to find them by.
     */
    fun toggle(index: Int = -1) {
        val found = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val node = (if (index < 0) found.getOrNull(found.size + index) else found.getOrNull(index))
            ?: throw AssertionError("no toggle $index among ${found.size}")
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun setProgress(text: String, value: Float) {
        act(SemanticsActions.SetProgress, text)(value)
        idle()
    }
}
