/*
 * Shows a card with a package name field and an install button that passes the trimmed name to
 * onInstall. Two remembered values drive it: the typed text and an error flag. Only a button press
 * with a blank name sets the flag. Any edit to the field clears it, so the hint goes away as soon
 * as the user types again.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R

/**
 * Installs any APT package by name. A blank name is refused with a hint instead of being sent.
 */
@Composable
fun AptInstallCard(
    onInstall: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Stored untrimmed as typed; trimming happens only when the button is pressed.
    var packageName by remember { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.hub_apt_card_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = packageName,
                    onValueChange = {
                        packageName = it
                        showError = false
                    },
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    singleLine = true,
                    isError = showError,
                    placeholder = `ComposableSingletons$AptInstallCardKt`.`lambda$_2130101150`
                )
                Button(
                    onClick = {
                        val name = packageName.trim()
                        if (name.isEmpty()) {
                            // For example, "   " trims to empty. The field is marked as an error
                            // and its text is left as it was.
                            showError = true
                        } else {
                            // For example, "  htop " calls onInstall("htop"). The field is then
                            // emptied, so a second tap shows the hint instead of sending the name
                            // again.
                            onInstall(name)
                            packageName = ""
                        }
                    },
                    content = `ComposableSingletons$AptInstallCardKt`.`lambda$_772570485`
                )
            }
            // The hint text appears under the row for as long as the flag is set, together with
            // the field's error styling.
            if (showError) {
                Text("Enter a package name", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
