/*
 * Holds prebuilt composable content for a card that lists listening network ports: a 16 dp refresh
 * icon, a centered empty-state block shown when no ports are found, and the icon-plus-label row
 * for a browser button. The empty state stacks an icon and two lines of text in a full-width
 * column, spaced 6 dp apart and padded 20 dp. All colors come from the current MaterialTheme, so
 * they follow the active color scheme.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by NetworkListenerCard.
internal object `ComposableSingletons$NetworkListenerCardKt` {
  // Refresh icon for reloading the list of open ports.
  internal val `lambda$_586122970`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Refresh, contentDescription = "Refresh open ports",
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  // Placeholder shown when no listening ports were found.
  internal val `lambda$_1115514456`: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)) {
      // With a null contentDescription the icon is treated as decorative and skipped by
      // accessibility services, since the text below carries the message.
      Icon(imageVector = Icons.Default.Lan, contentDescription = null,
          modifier = Modifier.size(28.dp),
          tint = MaterialTheme.colorScheme.onSurfaceVariant)
      // Uses the same onSurfaceVariant color as the icon, so the icon and heading read as one
      // group.
      Text("No open listening ports detected",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodyMedium)
      // Alpha 0.7 dims this hint below the heading. The explicit 11 sp fontSize takes precedence
      // over the size in the bodySmall style.
      Text(
          "Start SSH, VNC, NGINX, or a web server to see active listeners",
          color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
          fontSize = 11.sp,
          style = MaterialTheme.typography.bodySmall)
    }
  }

  // Content of the button that opens a listener in the browser.
  internal val `lambda$_112408052`: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.OpenInBrowser, contentDescription = null,
        modifier = Modifier.size(13.dp))
    Spacer(modifier = Modifier.width(3.dp))
    Text("Browser", fontSize = 11.sp, fontWeight = FontWeight.Bold)
  }
}
