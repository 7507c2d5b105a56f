package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Opens the tab context menu for the given session. */
internal class SetTabContextMenuSessionId(
    private val session: TerminalSession,
    private val tabContextMenuSessionId: MutableState<String?>
) : Function0<Unit> {
    /**
     * A non-null id records which tab's menu is open. Null, as set by ClearTabContextMenu, means
     * no menu is open.
     */
    override fun invoke() {
        tabContextMenuSessionId.value = session.id
    }
}
