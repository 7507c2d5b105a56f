/*
 * Context-menu rename callback that replaces the open menu with a pending rename. It clears the
 * menu id and stores the session id paired with its title.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evtelio.completelinuxinstaller.engine.TerminalSession

/* Dismisses the context menu and starts renaming the session with its current title. */
internal class RenameTabAction(
    private val session: TerminalSession,
    private val tabContextMenuSessionId: MutableState<String?>,
    private val sessionTitle: State<String>,
    private val sessionToRename: MutableState<Pair<String, String>?>
) : Function0<Unit> {
    override fun invoke() {
        tabContextMenuSessionId.value = null;
        // The title is read from State only when this runs, so a later title change won't update
        // the stored pair.
        sessionToRename.value = Pair(session.id, sessionTitle.value);
    }
}
