/*
 * Context-menu variant of tab closing. It clears the menu-target id first so the menu stops
 * showing, then does the same two steps as the close button: caller callback, then bridge close.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Dismisses the context menu and closes the session's tab. */
internal class CloseTabFromMenuAction(
    private val onCloseTab: (String) -> Unit,
    private val session: TerminalSession,
    private val terminalBridge: TerminalBridge,
    private val tabContextMenuSessionId: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        tabContextMenuSessionId.value = null;
        onCloseTab(session.id);
        terminalBridge.closeSession(session.id);
    }
}
