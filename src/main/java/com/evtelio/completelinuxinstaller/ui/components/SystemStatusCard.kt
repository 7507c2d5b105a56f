/*
 * Lays out a card with a title row and four label–value rows, each built by StatusRow. Every value
 * comes from the caller except the engine, which is fixed text. The update pill is drawn only when
 * isUpdateAvailable is true, and this card does not work out that flag itself.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R

/**
 * The container's status at a glance: distribution, allocated storage, whether /sdcard is bound
 * and the engine. The pill shows when the rootfs is older than this app's build.
 */
@Composable
fun SystemStatusCard(
    distroName: String,
    storageAllocated: String,
    bindSdCard: Boolean,
    isUpdateAvailable: Boolean,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.status_card_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                if (isUpdateAvailable) {
                    // RoundedCornerShape(50) is a percentage, so the corners are half the height
                    // and the surface reads as a pill whatever its size.
                    Surface(color = MaterialTheme.colorScheme.primaryContainer, shape = RoundedCornerShape(50)) {
                        ComposableSingletonsSystemStatusCardKt.updateAvailableText()
                    }
                }
            }
            StatusRow(stringResource(R.string.label_linux_distro), distroName)
            StatusRow(stringResource(R.string.label_storage_allocated), storageAllocated)
            // The bound flag picks between two string resources rather than showing true or false.
            StatusRow(
                stringResource(R.string.label_sdcard_bound),
                stringResource(if (bindSdCard) R.string.value_sdcard_yes else R.string.value_sdcard_disabled)
            )
            // This is fixed text, so the card shows PRoot for every container no matter what the
            // other arguments are.
            StatusRow(stringResource(R.string.label_container_engine), "PRoot")
        }
    }
}

@Composable
private fun StatusRow(label: String, value: String) {
    // SpaceBetween puts the label and the value at opposite ends of the full width, which lines up
    // the values of all rows along the right edge.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
    }
}
