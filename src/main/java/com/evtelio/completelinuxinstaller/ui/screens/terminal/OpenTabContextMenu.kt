package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Opens the tab context menu for the given session; the pointer position is ignored. */
internal class OpenTabContextMenu(
    private val session: TerminalSession,
    private val tabContextMenuSessionId: MutableState<String?>
) : Function1<Offset, Unit> {
    /**
     * Same effect as SetTabContextMenuSessionId. This form fits handlers that pass a pointer
     * Offset, which goes unused.
     */
    override fun invoke(position: Offset) {
        tabContextMenuSessionId.value = session.id
    }
}
