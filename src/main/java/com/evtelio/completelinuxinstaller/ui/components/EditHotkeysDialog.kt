/*
 * Edits a list of hotkey labels in a dialog. Rows are drawn from a working list, new keys are
 * appended from a text field, Reset loads the defaults, and Save passes the current list to
 * onSave. The working list lives in a MutableState that is remembered without a key, so it is
 * seeded from hotkeys once and is not reseeded if that parameter changes while the dialog stays
 * open. Each row's content gets both the current list and that same state holder. Save does not
 * call onDismiss, so closing after a save is up to the caller.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evtelio.completelinuxinstaller.R

/**
 * Editor for the terminal's hotkey row. Edits stay in the dialog's own list until Save hands it to
 * onSave; closing the dialog drops them.
 */
@Composable
fun EditHotkeysDialog(
    hotkeys: List<String>,
    onDismiss: () -> Unit,
    onSave: (List<String>) -> Unit
) {
    // Every change assigns a whole new list to value instead of mutating it in place; that
    // reassignment is what triggers recomposition.
    val hotkeysList = remember { mutableStateOf(hotkeys) }
    var newKey by remember { mutableStateOf("") }

    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF161B22)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.hotkey_editor_title),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    IconButton(onClick = onDismiss, content = `ComposableSingletons$EditHotkeysDialogKt`.`lambda$_1108460250`)
                }
                Text(stringResource(R.string.hotkey_editor_desc), color = Color(0xFF8B949E), fontSize = 12.sp)

                // One row per key, in row order, each with move up, move down and remove.
                val items = hotkeysList.value
                // Capped at 320 dp so a long list scrolls inside the dialog, keeping the add field
                // and the bottom buttons visible.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 320.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Each key joins the position and the label, for example "0:Esc". Duplicate
                    // labels therefore still get distinct keys, which the lazy list requires.
                    items(
                        items.size,
                        ItemsIndexedKey({ index, key -> "$index:$key" }, items),
                        ItemsIndexedContentType(items)
                    ) { index ->
                        ItemsIndexedItem(items, hotkeysList).invoke(this, index)
                    }
                }

                // A blank entry adds nothing; the key is added trimmed at the end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedTextField(
                        value = newKey,
                        onValueChange = { newKey = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        placeholder = `ComposableSingletons$EditHotkeysDialogKt`.`lambda$288574612`
                    )
                    Button(
                        onClick = {
                            val key = newKey.trim()
                            if (key.isNotEmpty()) {
                                // Appends by building a new list. Duplicates are not checked, so
                                // the same key can appear twice.
                                hotkeysList.value = hotkeysList.value + key
                                // The field is cleared only after a successful add; blank input is
                                // left in place.
                                newKey = ""
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF238636)),
                        content = `ComposableSingletons$EditHotkeysDialogKt`.`lambda$_681530371`
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Replaces only the working list with TerminalHotkeys.DEFAULT; nothing reaches
                    // the caller until Save.
                    TextButton(
                        onClick = { hotkeysList.value = TerminalHotkeys.DEFAULT },
                        content = `ComposableSingletons$EditHotkeysDialogKt`.`lambda$503092058`
                    )
                    // Passes the working list as it stands, which may be empty if every key was
                    // removed.
                    Button(
                        onClick = { onSave(hotkeysList.value) },
                        content = `ComposableSingletons$EditHotkeysDialogKt`.`lambda$_1340596452`
                    )
                }
            }
        }
    }
}
