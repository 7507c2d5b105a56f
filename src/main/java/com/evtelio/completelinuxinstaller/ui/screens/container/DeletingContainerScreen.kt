package com.evtelio.completelinuxinstaller.ui.screens.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.ui.DeleteContainerState

/**
 * Full-screen progress while a container is deleted, and the failure with a dismiss button.
 * Idle shows nothing; the router shows this screen only for the other two states.
 */
@Composable
fun DeletingContainerScreen(state: DeleteContainerState, onDismiss: () -> Unit) {
    when (state) {
        is DeleteContainerState.Idle -> Unit
        is DeleteContainerState.Deleting -> DeletionColumn {
            Icon(
                Icons.Default.DeleteForever,
                contentDescription = "Deleting Container",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.error
            )
            LinearProgressIndicator(modifier = Modifier.widthIn(max = 320.dp).fillMaxWidth())
            Text(
                text = "Deleting " + state.containerName,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The distro line shows only when there is one to show
            if (!state.distroName.isNullOrBlank()) {
                Text(
                    text = state.distroName,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Text(
                text = state.statusMessage,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
        is DeleteContainerState.Error -> DeletionColumn {
            Icon(
                Icons.Default.ErrorOutline,
                contentDescription = "Deletion Failed",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Text(
                text = "Could not delete " + state.containerName,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.errorContainer,
                contentColor = MaterialTheme.colorScheme.onErrorContainer
            ) {
                Text(
                    text = state.errorMessage,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Button(onClick = onDismiss, modifier = Modifier.widthIn(max = 320.dp).fillMaxWidth()) {
                Text("Back to Dashboard")
            }
        }
    }
}

@Composable
private fun DeletionColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.widthIn(max = 480.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}
