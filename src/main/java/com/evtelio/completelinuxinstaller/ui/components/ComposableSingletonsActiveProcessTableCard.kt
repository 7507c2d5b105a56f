/*
 * Holds fixed Compose content for a process table card: the filter field's placeholder and icons,
 * the table's column header row, and the icon, title and button labels of a kill-process
 * confirmation dialog. Each is a parameterless top-level lambda, so it draws the same content
 * every time and the same instance is passed to every slot that uses it. None holds state or
 * depends on call order.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Single line with ellipsis, so a narrow field cuts the hint off instead of wrapping it.
 */
internal val processFilterPlaceholder: @Composable () -> Unit = {
    Text(text = "Filter processes (e.g. sshd, vnc, nginx)...", fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

/**
 * A null contentDescription leaves this decorative icon out of accessibility announcements.
 */
internal val processFilterLeadingIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * Unlike the other icons here, this one has a description, so assistive tools announce "Clear
 * search".
 */
internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear search", modifier = Modifier.size(16.dp))
}

// Column headers of the process table
internal val processTableHeader: @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The weights 1, 2.2 and 1.2 split the width left after the fixed 48dp ACTION box: the
        // total is 4.4, so PID gets about 23%, PROCESS 50% and RAM 27%.
        Text(text = "PID", modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        Text(text = "PROCESS", modifier = Modifier.weight(2.2f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        // End-aligned with 12dp end padding, so the RAM label sits right-justified with a gap
        // before the ACTION column.
        Text(text = "RAM", modifier = Modifier.weight(1.2f).padding(end = 12.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
        Box(modifier = Modifier.width(48.dp), contentAlignment = Alignment.Center) {
            Text(text = "ACTION", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
    }
}

internal val killProcessDialogIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.error)
}

internal val killProcessDialogTitle: @Composable () -> Unit = {
    Text(text = "Kill Process?")
}

/**
 * The RowScope receiver matches the content slot of Material3 buttons, so this can be passed
 * directly as a button's content.
 */
internal val killProcessButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Kill Process")
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}
