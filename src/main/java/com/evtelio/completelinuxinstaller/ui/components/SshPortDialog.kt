/*
 * Keeps what is typed as raw text and derives a checked port from it on every recomposition. The
 * error hint, the enabled state of Start and the value handed to onStart all come from that one
 * derived value, so an invalid entry never reaches onStart.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Asks which port the SSH server listens on before it is started. Only a port from 1 to 65535
 * starts it.
 */
@Composable
fun SshPortDialog(
    initialPort: Int,
    onDismiss: () -> Unit,
    onStart: (Int) -> Unit
) {
    // remember has no key, so a later change of initialPort does not reset what the user has
    // typed. An out-of-range initialPort, such as -1, shows as an error until it is edited.
    var portText by remember { mutableStateOf(initialPort.toString()) }
    // Empty text, 0 and anything above 65535 give null, while "2222" gives 2222. Input is cut to
    // five digits, which still allows up to 99999, so this range check is what rejects 65536 and
    // above.
    val port = portText.trim().toIntOrNull()?.takeIf { it in 1..65535 }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletonsSshPortDialogKt.securityIcon,
        title = ComposableSingletonsSshPortDialogKt.titleText,
        text = {
            OutlinedTextField(
                value = portText,
                onValueChange = { value -> portText = value.filter { it.isDigit() }.take(5) },
                singleLine = true,
                label = ComposableSingletonsSshPortDialogKt.sshPortLabel,
                placeholder = ComposableSingletonsSshPortDialogKt.portValue,
                isError = port == null,
                supportingText = if (port == null) {
                    { Text("Enter a port from 1 to 65535") }
                } else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = if (portText.isNotEmpty()) {
                    { IconButton(onClick = { portText = "" }, content = ComposableSingletonsSshPortDialogKt.clearIcon) }
                } else null
            )
        },
        confirmButton = {
            Button(
                onClick = { port?.let(onStart) },
                enabled = port != null,
                content = ComposableSingletonsSshPortDialogKt.startButtonText
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsSshPortDialogKt.cancelButtonText) }
    )
}
