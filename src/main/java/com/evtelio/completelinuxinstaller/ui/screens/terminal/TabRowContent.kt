/*
 * Composable body of one tab: a status dot, the session title and an icon close button in a padded
 * row. The dot and the title read State objects, so they redraw when the running flag or the title
 * changes. isSelected only changes the text styling. Closing goes through a CloseTabAction, which
 * notifies the caller and then closes the session in the bridge.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.engine.TerminalSession
import com.evtelio.completelinuxinstaller.ui.util.handHover

/* Content of a single tab: running indicator, session title and a close button. */
internal class TabRowContent(
    private val isSelected: Boolean,
    private val onCloseTab: (String) -> Unit,
    private val session: TerminalSession,
    private val terminalBridge: TerminalBridge,
    private val sessionRunning: State<Boolean>,
    private val sessionTitle: State<String>
) {
    /**
     * Calling the instance like a function emits the row, so it must run inside a composition.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Green dot while the session is running, grey otherwise
            Box(
                Modifier
                    .size(6.dp)
                    .background(
                        Color(if (sessionRunning.value) 4283215696L else 4288585374L),
                        CircleShape
                    )
            )
            // Selected tabs get white bold text and others lighter normal-weight text; maxLines =
            // 1 keeps long titles on one line.
            Text(
                text = sessionTitle.value,
                color = if (isSelected) Color.White else Color(4289769648L),
                fontSize = 12.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                fontFamily = FontFamily.Monospace,
                maxLines = 1
            )
            // Keyed on the three inputs, so the same action object is reused across recompositions
            // and is rebuilt only when one of them changes.
            val onClose = remember(onCloseTab, session, terminalBridge) {
                CloseTabAction(onCloseTab, session, terminalBridge)
            }
            // Sized to 16 dp so it fits the compact tab row.
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(16.dp).handHover()
            ) {
                // The label lets screen readers announce this icon-only button.
                Icon(Icons.Default.Close, contentDescription = "Close tab")
            }
        }
    }
}
