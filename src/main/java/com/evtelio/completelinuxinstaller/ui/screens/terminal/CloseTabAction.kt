/*
 * Callback for a tab's close button: it reports the session id to the caller, then asks the bridge
 * to close that same session.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Closes the tab of the given session. */
internal class CloseTabAction(
    private val onCloseTab: (String) -> Unit,
    private val session: TerminalSession,
    private val terminalBridge: TerminalBridge
) : Function0<Unit> {
    override fun invoke() {
        onCloseTab(session.id)
        terminalBridge.closeSession(session.id)
    }
}
