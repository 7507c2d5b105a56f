/*
 * Menu callback that first clears the shared context-menu id. It then walks the current session
 * list and closes every session whose id differs from the kept one.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Dismisses the context menu and closes every tab except the given session's. */
internal class CloseOtherTabsAction(
    private val tabContextMenuSessionId: MutableState<String?>,
    private val sessions: State<List<TerminalSession>>,
    private val session: TerminalSession,
    private val onCloseTab: (String) -> Unit,
    private val terminalBridge: TerminalBridge
) : Function0<Unit> {
    override fun invoke() {
        tabContextMenuSessionId.value = null;
        // filter builds a new list, so closing tabs doesn't change what the loop walks; if only
        // the kept session exists, nothing is closed.
        val otherSessions = sessions.value.filter { it.id != session.id }
        for (other in otherSessions) {
            // For each tab the caller's callback runs before the bridge closes the session.
            onCloseTab(other.id)
            terminalBridge.closeSession(other.id)
        }
    }
}
