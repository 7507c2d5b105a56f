/*
 * Draws one chip in the terminal tab row for the session at a given list index, along with its
 * context menu. Tapping switches to that session and requests keyboard focus. A long press or
 * secondary click writes the session id into the shared tabContextMenuSessionId, which is what
 * expands this tab's menu. Every tab reads that same holder and expands only when the id matches,
 * so at most one tab menu is open at a time. Each menu action clears the holder, then either sets
 * sessionToRename or calls onCloseTab.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession
import com.evtelio.completelinuxinstaller.ui.util.handHover
import com.evtelio.completelinuxinstaller.ui.util.onSecondaryClick

/**
 * One tab of the terminal tab row: a clickable chip for a session plus its context menu.
 */
class TerminalTabItem(
    private val items: List<TerminalSession>,
    private val activeSessionId: State<String?>,
    private val onSwitchTab: (String) -> Unit,
    private val terminalBridge: TerminalBridge,
    private val tabContextMenuSessionId: MutableState<String?>,
    private val focusRequester: FocusRequester,
    private val onCloseTab: (String) -> Unit,
    private val sessions: State<List<TerminalSession>>,
    private val sessionToRename: MutableState<String?>
) {

    /**
     * Called once per lazy row item; itemIndex must be a valid index into items, otherwise the
     * lookup throws.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        itemIndex: Int
    ) {
        val terminalSession = this@TerminalTabItem.items[itemIndex]
        // Reading the State here subscribes this tab to recomposition whenever the active session
        // changes.
        val sessionActiveState = activeSessionId.value
        val sessionActive = sessionActiveState == terminalSession.id
        // Both flows are collected only while the lifecycle is at least STARTED, and each new
        // value recomposes the chip.
        val isRunning = terminalSession.isRunning.collectAsStateWithLifecycle()
        val title = terminalSession.title.collectAsStateWithLifecycle()

        Box(modifier = Modifier) {
            // The tap handler switches tabs first and then requests focus; requestFocus throws if
            // focusRequester is not attached to a focusable node in the composition.
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .handHover()
                    .combinedClickable(
                        onLongClick = { tabContextMenuSessionId.value = terminalSession.id },
                        onClick = {
                            onSwitchTab.invoke(terminalSession.id)
                            focusRequester.requestFocus()
                        }
                    )
                    .onSecondaryClick { tabContextMenuSessionId.value = terminalSession.id },
                shape = RoundedCornerShape(8.dp),
                color = if (sessionActive) {
                    // The active tab gets the lighter fill plus a green border; inactive tabs get
                    // the darker fill and no border.
                    Color(0xFF333333)
                } else {
                    Color(0xFF262626)
                },
                border = if (sessionActive) {
                    BorderStroke(1.dp, Color(0xFF4CAF50))
                } else {
                    null
                },
                content = {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title turns gray once isRunning reports false, so stopped sessions
                        // stay visible but dimmed.
                        Text(
                            text = title.value,
                            color = if (isRunning.value) Color.White else Color.Gray
                        )
                        // The close glyph has its own clickable, which consumes the tap so that
                        // closing does not also switch to the tab.
                        Text(
                            text = "\u00D7",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .clickable { onCloseTab.invoke(terminalSession.id) }
                        )
                    }
                }
            )
            // For example, if the holder contains session B's id, only tab B's menu is expanded
            // and all others stay collapsed; dismissing sets the holder to null.
            val tabMenuState = tabContextMenuSessionId.value
            DropdownMenu(
                expanded = tabMenuState == terminalSession.id,
                onDismissRequest = { tabContextMenuSessionId.value = null },
                content = {
                    DropdownMenuItem(
                        text = { Text("Rename") },
                        onClick = {
                            tabContextMenuSessionId.value = null
                            sessionToRename.value = terminalSession.id
                        }
                    )
                    DropdownMenuItem(
                        text = { Text("Close") },
                        onClick = {
                            tabContextMenuSessionId.value = null
                            onCloseTab.invoke(terminalSession.id)
                        }
                    )
                }
            )
        }
    }
}
