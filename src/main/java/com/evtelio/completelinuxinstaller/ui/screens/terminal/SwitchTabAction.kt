package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.ui.focus.FocusRequester
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Makes the session the active tab and moves focus back to the terminal. */
internal class SwitchTabAction(
    private val onSwitchTab: (String) -> Unit,
    private val session: TerminalSession,
    private val terminalBridge: TerminalBridge,
    private val focusRequester: FocusRequester
) : Function0<Unit> {
    /**
     * Focus is requested last, after both the callback and the bridge have switched, so focus
     * returns with the new session already active.
     */
    override fun invoke() {
        onSwitchTab(session.id)
        terminalBridge.switchActiveSession(session.id)
        focusRequester.requestFocus()
    }
}
