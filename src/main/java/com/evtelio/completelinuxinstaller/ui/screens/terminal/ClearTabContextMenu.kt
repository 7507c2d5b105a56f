/*
 * Zero-argument callback that clears the shared menu-target session id, so no tab's context menu
 * counts as open.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState

/* Dismisses the tab context menu. */
internal class ClearTabContextMenu(
    private val tabContextMenuSessionId: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        tabContextMenuSessionId.value = null
    }
}
