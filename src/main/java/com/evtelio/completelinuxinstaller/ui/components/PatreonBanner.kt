/*
 * Renders a dismissible support card with a header row, a body text and two equal-width link
 * buttons. Both URLs come from string resources and open through the composition's UriHandler. The
 * card keeps no state. Dismissal is handed to onDismiss, so whether the card stays hidden is for
 * the caller to decide.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R

/**
 * A support card: title with a dismiss control, a line of text, and buttons that open the Patreon
 * and Buy Me a Coffee pages.
 */
@Composable
fun PatreonBanner(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // The handler and both URLs are resolved during composition and captured by the click lambdas,
    // because stringResource and composition locals cannot be called inside onClick.
    val uriHandler = LocalUriHandler.current
    val patreonUrl = stringResource(R.string.patreon_url)
    val coffeeUrl = stringResource(R.string.buymeacoffee_url)
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The inner row takes the spare width, so a long title is cut to one line with an
                // ellipsis while the close button stays at the right edge.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    // No content description is set, so screen readers skip the icon and rely on
                    // the title text beside it.
                    Icon(
                        Icons.Default.Favorite,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.patreon_banner_title),
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                IconButton(onClick = onDismiss, content = ComposableSingletonsPatreonBannerKt.lambda1)
            }
            // Capped at 560 dp, so on wide layouts the text wraps there while the card itself
            // stretches to full width.
            Text(
                text = stringResource(R.string.patreon_banner_text),
                modifier = Modifier.widthIn(max = 560.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Both buttons have weight 1 and the same padding, so they split the row evenly
            // whatever their labels.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { uriHandler.openUri(patreonUrl) },
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(12.dp, 8.dp),
                    content = ComposableSingletonsPatreonBannerKt.lambda2
                )
                OutlinedButton(
                    onClick = { uriHandler.openUri(coffeeUrl) },
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(12.dp, 8.dp),
                    content = ComposableSingletonsPatreonBannerKt.lambda3
                )
            }
        }
    }
}
