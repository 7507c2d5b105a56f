/*
 * Renders the given processes as a card with a search field, a column header, up to 15 rows and a
 * confirmation dialog for killing one. Two remembered values drive it: the typed query, which
 * narrows the incoming list on every recomposition, and the process picked for killing, which
 * shows the dialog after the card while it is non-null. A kill reaches onKillProcess only from the
 * dialog's confirm button, which passes the pid and then clears the pick. Nothing here changes the
 * list, so a killed process stays on screen until the caller supplies a new list.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.engine.ProcessInfo
import java.util.Locale

/**
 * The container's processes as a filterable table. The first 15 matches are listed; each row can
 * be killed after a confirmation.
 */
@Composable
fun ActiveProcessTableCard(
    processes: List<ProcessInfo>,
    onKillProcess: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept exactly as typed so the field shows it unchanged; only the derived needle below is
    // trimmed and lowercased.
    var query by remember { mutableStateOf("") }
    // Holds the row's ProcessInfo object, not its index, so the dialog can still name the process
    // after the list changes under it.
    var target by remember { mutableStateOf<ProcessInfo?>(null) }
    // Locale.ROOT keeps matching the same on every device language. A whitespace-only query trims
    // to an empty needle, so the full list is shown.
    val needle = query.trim().lowercase(Locale.ROOT)
    // A row matches if the needle is a case-insensitive substring of the name or the command, or a
    // substring of the decimal pid. For example, needle "12" matches pid 3120 and a process named
    // "x12". Input order is kept.
    val filtered = if (needle.isEmpty()) processes else processes.filter {
        it.name.lowercase(Locale.ROOT).contains(needle) || it.command.lowercase(Locale.ROOT).contains(needle) ||
            it.pid.toString().contains(needle)
    }

    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The count is the size of the whole input list, not the number of matches.
            Text("Active Processes (${processes.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = processFilterPlaceholder,
                leadingIcon = processFilterLeadingIcon,
                trailingIcon = if (query.isNotEmpty()) {
                    { IconButton(onClick = { query = "" }, content = clearSearchIcon) }
                } else null
            )
            processTableHeader()
            // When the query is only spaces, the needle is empty and nothing is filtered. If the
            // input list is also empty, the "No processes match" text shows the spaces in quotes,
            // because this branch tests the raw query rather than the needle.
            if (filtered.isEmpty()) {
                Text(
                    if (query.isNotEmpty()) "No processes match '$query'" else "No container child processes active",
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    fontSize = 13.sp
                )
            } else {
                // Only the first 15 matches are drawn, in input order. The weights 1 : 2.2 : 1.2
                // split the row width left over after the fixed 48 dp kill column among pid, name
                // and memory.
                filtered.take(15).forEach { process ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(process.pid.toString(), modifier = Modifier.weight(1f), fontFamily = FontFamily.Monospace, fontSize = 12.sp)
                        Text(
                            process.name,
                            modifier = Modifier.weight(2.2f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Locale.US makes the decimal separator always a dot, with one decimal
                        // place, so 12.345 prints as "12.3 MB".
                        Text(
                            String.format(Locale.US, "%.1f MB", process.memoryMb),
                            modifier = Modifier.weight(1.2f).padding(end = 12.dp),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                        Box(modifier = Modifier.width(48.dp), contentAlignment = Alignment.Center) {
                            // A tap only records the target; nothing is killed until the dialog is
                            // confirmed.
                            IconButton(onClick = { target = process }) {
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = "Kill ${process.name}",
                                    modifier = Modifier.size(18.dp),
                                    tint = MaterialTheme.colorScheme.error
                                )
                            }
                        }
                    }
                }
                // For example, 40 matches draw 15 rows plus "+ 25 more processes". The count comes
                // from the filtered list, not the whole list.
                if (filtered.size > 15) {
                    Text(
                        "+ ${filtered.size - 15} more processes",
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    // Confirm calls onKillProcess before clearing the target. Dismissing or pressing Cancel only
    // clears the target, which closes the dialog without a kill.
    target?.let { process ->
        AlertDialog(
            onDismissRequest = { target = null },
            icon = killProcessDialogIcon,
            title = killProcessDialogTitle,
            text = { Text("Stop ${process.name} (PID ${process.pid}) inside the container? Unsaved work in it is lost.") },
            confirmButton = {
                Button(
                    onClick = {
                        onKillProcess(process.pid)
                        target = null
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = killProcessButtonContent
                )
            },
            dismissButton = { TextButton(onClick = { target = null }, content = cancelButtonContent) }
        )
    }
}
