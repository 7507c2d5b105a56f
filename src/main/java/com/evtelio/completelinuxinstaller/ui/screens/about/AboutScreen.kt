/*
 * Builds a centred, width-capped, scrolling column of cards, each made by AboutCard from a title,
 * an optional subtitle and a content slot. The update card is driven entirely by the caller:
 * isCheckingForUpdates takes precedence over updateCheckResult, and the button only calls
 * onCheckForUpdates. Three link buttons pass URLs read from string resources to the platform URI
 * handler, and the fourth calls onReplayOnboarding. The Patreon banner's visibility is the only
 * state the screen keeps for itself.
 */
package com.evtelio.completelinuxinstaller.ui.screens.about

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R
import com.evtelio.completelinuxinstaller.ui.UpdateCheckResult
import com.evtelio.completelinuxinstaller.ui.components.PatreonBanner

/**
 * About: app info (version, build, container engine), the manual update check with its state,
 * replaying onboarding, community links, the Patreon banner and the credits. Links open in the
 * browser through the URL string resources.
 */
@Composable
fun AboutScreen(
    onCheckForUpdates: () -> Unit,
    isCheckingForUpdates: Boolean,
    updateCheckResult: UpdateCheckResult?,
    onReplayOnboarding: () -> Unit
) {
    // The URLs are read here, in composition, because stringResource cannot be called from the
    // click lambdas that open them.
    val uriHandler = LocalUriHandler.current
    val discordUrl = stringResource(R.string.discord_url)
    val websiteUrl = stringResource(R.string.website_url)
    val issuesUrl = stringResource(R.string.github_issues_url)
    // Only the banner's onDismiss sets this to false and nothing sets it back to true. Because it
    // is saveable, a dismissed banner stays hidden across configuration changes and returns only
    // when this saved state is discarded.
    var showPatreonBanner by rememberSaveable { mutableStateOf(true) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // widthIn before fillMaxWidth fills the width up to 720 dp and no further, and the Box
        // centres the column, so the cards keep a bounded width on wide screens. verticalScroll
        // comes before padding, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_logo),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp)
                )
                Spacer(Modifier.width(16.dp))
                Column {
                    Text(
                        stringResource(R.string.app_title),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        stringResource(R.string.app_tagline),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            if (showPatreonBanner) {
                PatreonBanner(onDismiss = { showPatreonBanner = false })
            }

            AboutCard(stringResource(R.string.about_info_title)) {
                // Both values are fixed text, not read from the package or the runtime, so they
                // change only when these lines change.
                InfoRow("Version", "1.10.0 (Build 22)")
                InfoRow("Container Engine", "PRoot 5.3")
                // Build.SUPPORTED_ABIS lists the device's ABIs in order of preference, so the
                // first entry is the primary one. The fallback is used only if the array is empty.
                InfoRow("Architecture", Build.SUPPORTED_ABIS.firstOrNull() ?: "arm64-v8a")
            }

            AboutCard(
                stringResource(R.string.github_updates_card_title),
                stringResource(R.string.github_updates_card_subtitle)
            ) {
                // A running check takes precedence over any earlier result, so a previous answer
                // is hidden while a new check runs. With no check running and a null result, only
                // the button shows.
                if (isCheckingForUpdates) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.github_updates_status_checking))
                    }
                } else if (updateCheckResult != null) {
                    // The when must cover every UpdateCheckResult case because it yields the text.
                    // Only UpdateAvailable carries data: its latestVersion is appended after ": ".
                    Text(
                        text = when (updateCheckResult) {
                            is UpdateCheckResult.UpdateAvailable ->
                                stringResource(R.string.github_updates_status_available) + ": " + updateCheckResult.latestVersion
                            UpdateCheckResult.UpToDate -> stringResource(R.string.github_updates_status_up_to_date)
                            is UpdateCheckResult.Error -> stringResource(R.string.github_updates_status_error)
                        },
                        color = if (updateCheckResult is UpdateCheckResult.Error) {
                            // Only Error is drawn in the error colour; the other two results use
                            // the normal on-surface colour.
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        }
                    )
                }
                // A check already running is not started again
                Button(onClick = onCheckForUpdates, enabled = !isCheckingForUpdates) {
                    Text(stringResource(R.string.github_updates_manual_check_about))
                }
            }

            AboutCard(stringResource(R.string.discord_card_title), stringResource(R.string.discord_card_text)) {
                LinkButton(Icons.Default.Forum, stringResource(R.string.btn_join_discord)) { uriHandler.openUri(discordUrl) }
                LinkButton(Icons.Default.Language, stringResource(R.string.website_domain)) { uriHandler.openUri(websiteUrl) }
                LinkButton(Icons.Default.BugReport, stringResource(R.string.btn_report_github_issue)) { uriHandler.openUri(issuesUrl) }
                // Unlike the three rows above, this one opens no URL and calls onReplayOnboarding
                // directly.
                LinkButton(Icons.Default.Replay, "Replay Onboarding", onReplayOnboarding)
            }

            AboutCard(stringResource(R.string.about_credits_title), stringResource(R.string.about_credits_subtitle)) {
                AboutCredits()
            }
        }
    }
}

/**
 * The content slot runs in the card's Column scope, so the caller's items get the same 8 dp
 * spacing as the title and subtitle.
 */
@Composable
private fun AboutCard(title: String, subtitle: String? = null, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // A null subtitle leaves no gap, since the Text is skipped entirely rather than drawn
            // empty.
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            content()
        }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    // Label at the start and value at the end; used for the rows of the info card.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun LinkButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    // The icon has no content description because the label text beside it already names the
    // action.
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}
