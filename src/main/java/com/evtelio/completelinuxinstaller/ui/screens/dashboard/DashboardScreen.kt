package com.evtelio.completelinuxinstaller.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.DashboardUiState
import com.evtelio.completelinuxinstaller.ui.screens.container.ContainerDetailTab
import java.util.Locale

/**
 * The home screen: the host's live resources and one card per installed container with its
 * default badge, its own RAM and disk use and the ways into it. Without containers it offers the
 * install wizard only.
 */
@Composable
fun DashboardScreen(
    state: DashboardUiState,
    systemMetrics: SystemResourceMetrics,
    containerMetrics: Map<String, SystemResourceMetrics>,
    onInstallNew: () -> Unit,
    onOpenTerminal: () -> Unit,
    onOpenContainerTerminal: (String) -> Unit,
    onOpenContainer: (String, ContainerDetailTab) -> Unit,
    onSetDefault: (String) -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val isWide = maxWidth >= 600.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = ComposableSingletons.heroCardContent
            )
            LiveSystemResourcesCard(systemMetrics)

            if (state.containers.isEmpty()) {
                Button(
                    onClick = onInstallNew,
                    modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletons.installDistroButtonContent
                )
            } else {
                Button(
                    onClick = onOpenTerminal,
                    modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletons.openTerminalButtonContent
                )
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Containers (${state.containers.size})",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                    // Wide windows put the install button beside the heading; compact ones below
                    // the list.
                    if (isWide) {
                        OutlinedButton(onClick = onInstallNew, content = ComposableSingletons.secondInstallAnotherDistroButtonContent)
                    }
                }
                state.containers.forEach { container ->
                    ContainerCard(
                        container = container,
                        isDefault = container.id == state.defaultContainerId,
                        metrics = containerMetrics[container.id],
                        onOpenTerminal = { onOpenContainerTerminal(container.id) },
                        onOpen = { tab -> onOpenContainer(container.id, tab) },
                        onSetDefault = { onSetDefault(container.id) }
                    )
                }
                if (!isWide) {
                    OutlinedButton(
                        onClick = onInstallNew,
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableSingletons.installAnotherDistroButtonContent
                    )
                }
            }
        }
    }
}

@Composable
private fun ContainerCard(
    container: ContainerInstance,
    isDefault: Boolean,
    metrics: SystemResourceMetrics?,
    onOpenTerminal: () -> Unit,
    onOpen: (ContainerDetailTab) -> Unit,
    onSetDefault: () -> Unit
) {
    var menuOpen by remember { mutableStateOf(false) }
    // Until live metrics arrive, the stored disk usage stands in for the measured one.
    val storageMb = metrics?.storageUsedMb?.takeIf { it > 0 } ?: container.storageUsedMb
    val running = metrics?.isRunning == true
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            container.name,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        if (isDefault) {
                            Surface(
                                color = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary,
                                shape = RoundedCornerShape(4.dp)
                            ) {
                                Row(content = ComposableSingletons.defaultBadgeContent)
                            }
                        }
                    }
                    Text(container.distroName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                Box {
                    IconButton(onClick = { menuOpen = true }, content = ComposableSingletons.containerSettingsIcon)
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        DropdownMenuItem(
                            text = ComposableSingletons.openTerminalItemText,
                            leadingIcon = ComposableSingletons.openTerminalItemIcon,
                            onClick = { menuOpen = false; onOpenTerminal() }
                        )
                        DropdownMenuItem(
                            text = ComposableSingletons.overviewItemText,
                            leadingIcon = ComposableSingletons.overviewItemIcon,
                            onClick = { menuOpen = false; onOpen(ContainerDetailTab.OVERVIEW) }
                        )
                        DropdownMenuItem(
                            text = ComposableSingletons.softwareHubItemText,
                            leadingIcon = ComposableSingletons.softwareHubItemIcon,
                            onClick = { menuOpen = false; onOpen(ContainerDetailTab.SOFTWARE) }
                        )
                        DropdownMenuItem(
                            text = ComposableSingletons.containerSettingsItemText,
                            leadingIcon = ComposableSingletons.containerSettingsItemIcon,
                            onClick = { menuOpen = false; onOpen(ContainerDetailTab.SETTINGS) }
                        )
                        if (!isDefault) {
                            DropdownMenuItem(
                                text = ComposableSingletons.setDefaultItemText,
                                leadingIcon = ComposableSingletons.setDefaultItemIcon,
                                onClick = { menuOpen = false; onSetDefault() }
                            )
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    if (running) "Running" else "Stopped",
                    color = if (running) Color(0xFF4CAF50) else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text("RAM: ${metrics?.ramUsageMb ?: 0L} MB", fontSize = 12.sp)
                Text("Disk: ${formatSize(storageMb)}", fontSize = 12.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                FilledTonalButton(onClick = onOpenTerminal, contentPadding = padding, content = ComposableSingletons.terminalButtonContent)
                OutlinedButton(onClick = { onOpen(ContainerDetailTab.OVERVIEW) }, contentPadding = padding, content = ComposableSingletons.overviewButtonContent)
                OutlinedButton(onClick = { onOpen(ContainerDetailTab.SOFTWARE) }, contentPadding = padding, content = ComposableSingletons.softwareButtonContent)
            }
        }
    }
}

/**
 * RAM and storage meters of a snapshot. Used RAM is total minus available over total; storage
 * is the volume's used share, with the container (or installation) usage as the value.
 */
@Composable
internal fun LiveSystemResourcesCard(metrics: SystemResourceMetrics, modifier: Modifier = Modifier) {
    val totalRam = metrics.totalRamMb
    val ramUsed = (totalRam - metrics.availableRamMb).coerceAtLeast(0L)
    val ramFraction = if (totalRam > 0L) (ramUsed.toFloat() / totalRam).coerceIn(0f, 1f) else 0f
    val totalStorage = metrics.totalStorageBytes
    val storageFraction = if (totalStorage > 0L) {
        ((totalStorage - metrics.freeStorageBytes).coerceAtLeast(0L).toFloat() / totalStorage).coerceIn(0f, 1f)
    } else 0f
    val freeGigabytes = if (totalStorage > 0L) String.format(Locale.US, "%.1f", metrics.freeStorageBytes / 1073741824.0) else "0.0"
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Live System Resources",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    if (metrics.isRunning) "Live" else "Standby",
                    color = if (metrics.isRunning) Color(0xFF4CAF50) else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                ResourceMeter(
                    label = "RAM",
                    fraction = ramFraction,
                    value = "${metrics.ramUsageMb} MB",
                    detail = if (totalRam > 0L) "$ramUsed/$totalRam MB" else "Device RAM",
                    modifier = Modifier.weight(1f)
                )
                ResourceMeter(
                    label = "Storage",
                    fraction = storageFraction,
                    value = formatSize(metrics.storageUsedMb),
                    detail = "$freeGigabytes GB free",
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
private fun ResourceMeter(label: String, fraction: Float, value: String, detail: String, modifier: Modifier) {
    // Above 85 % the meter turns to the error colour, above 65 % to the tertiary one.
    val color = when {
        fraction > 0.85f -> MaterialTheme.colorScheme.error
        fraction > 0.65f -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.primary
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth().height(6.dp), color = color)
        Text(detail, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Below 1024 MB whole megabytes ("512 MB"), from there gigabytes with one decimal ("1.5 GB"). */
internal fun formatSize(megabytes: Long): String =
    if (megabytes < 1024L) "$megabytes MB" else String.format(Locale.US, "%.1f GB", megabytes / 1024.0)
