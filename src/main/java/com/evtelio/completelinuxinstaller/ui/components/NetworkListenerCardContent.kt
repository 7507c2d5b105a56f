/*
 * Renders the given listening ports as a card: a title with the count and a refresh button, then
 * either one row per port or empty-state content when the list is empty. It holds no state.
 * Refresh is only a request passed to the caller through onRefresh, and the card redraws when a
 * new list arrives. Browser links open through the composition's UriHandler.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.ListeningPortInfo

/**
 * The TCP ports listening in the container. Web ports get a button that opens them on the
 * loopback address in the browser.
 */
@Composable
fun NetworkListenerCard(
    ports: List<ListeningPortInfo>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition because composition locals cannot be read inside the click lambdas
    // that use it.
    val uriHandler = LocalUriHandler.current
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Network Listeners (${ports.size})",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = onRefresh) {
                    `ComposableSingletons$NetworkListenerCardKt`.`lambda$_586122970`()
                }
            }
            if (ports.isEmpty()) {
                `ComposableSingletons$NetworkListenerCardKt`.`lambda$_1115514456`()
            } else {
                // Every port gets a row, with no cap, in list order.
                ports.forEach { port ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(":${port.port}", fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            // A null serviceName falls back to a generic label.
                            Text(port.serviceName ?: "Active TCP Service", style = MaterialTheme.typography.bodyMedium)
                            // Built from the port number alone; the address and the LISTEN state
                            // are fixed text, not values taken from the port info.
                            Text(
                                "127.0.0.1 ${port.port} LISTEN",
                                fontFamily = FontFamily.Monospace,
                                fontSize = 11.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        if (port.webAccessible) {
                            FilledTonalButton(
                                onClick = { uriHandler.openUri("http://127.0.0.1:${port.port}") },
                                contentPadding = PaddingValues(horizontal = 10.dp),
                                modifier = Modifier.height(30.dp),
                                content = `ComposableSingletons$NetworkListenerCardKt`.`lambda$_112408052`
                            )
                        }
                    }
                }
            }
        }
    }
}
