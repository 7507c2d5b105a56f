/*
 * Holds the selected tab in saveable state and draws four filter chips that set it. It then shows
 * each section whose tab is either the selected one or All. The Code and Issues sections are only
 * titles with fixed text here. The Patreon section adds an empty-state card and a button that
 * opens the Patreon URL, read from string resources, through the platform URI handler.
 */
package com.evtelio.completelinuxinstaller.ui.screens.about

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R
import unnamed.ContributionSource

/**
 * The credits: a tab row (All, Code, Issues, Patreon) and the sections the chosen tab shows. All
 * shows every section. The Patreon section ends with the sponsor button.
 */
@Composable
fun AboutCredits(modifier: Modifier = Modifier) {
    // rememberSaveable keeps the chosen tab across configuration changes such as rotation, where
    // plain remember would fall back to All.
    var tab by rememberSaveable { mutableStateOf(ContributionSource.ALL) }
    val uriHandler = LocalUriHandler.current
    // The URL is read during composition because stringResource is composable and cannot be called
    // inside the click lambda below.
    val patreonUrl = stringResource(R.string.patreon_url)

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the All chip changes its icon with selection: it shows the check icon when
            // selected and none otherwise. The other three chips always show their own icon.
            FilterChip(
                selected = tab == ContributionSource.ALL,
                onClick = { tab = ContributionSource.ALL },
                label = ComposableSingletonsAboutCredits.allText,
                leadingIcon = if (tab == ContributionSource.ALL) ComposableSingletonsAboutCredits.checkCircleIcon else null
            )
            FilterChip(
                selected = tab == ContributionSource.CODE,
                onClick = { tab = ContributionSource.CODE },
                label = ComposableSingletonsAboutCredits.codeTabText,
                leadingIcon = ComposableSingletonsAboutCredits.codeIcon
            )
            FilterChip(
                selected = tab == ContributionSource.ISSUES,
                onClick = { tab = ContributionSource.ISSUES },
                label = ComposableSingletonsAboutCredits.issuesText,
                leadingIcon = ComposableSingletonsAboutCredits.bugReportIcon
            )
            FilterChip(
                selected = tab == ContributionSource.PATREON,
                onClick = { tab = ContributionSource.PATREON },
                label = ComposableSingletonsAboutCredits.patreonText,
                leadingIcon = ComposableSingletonsAboutCredits.favoriteIcon
            )
        }

        // Each section test pairs its own tab with ALL, so ALL shows all three sections in this
        // order: Code, Issues, Patreon.
        if (tab == ContributionSource.ALL || tab == ContributionSource.CODE) {
            CreditsSectionTitle("Code & Pull Requests")
        }
        if (tab == ContributionSource.ALL || tab == ContributionSource.ISSUES) {
            CreditsSectionTitle("Bug Hunters & Feature Pioneers")
        }
        if (tab == ContributionSource.ALL || tab == ContributionSource.PATREON) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Unlike the two fixed titles above, this title comes from a string resource.
                CreditsSectionTitle(stringResource(R.string.credits_tab_patreon))
                // No supporters are listed, so the empty card takes the list's place
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.credits_patreon_empty_title), fontWeight = FontWeight.Bold)
                        Text(
                            stringResource(R.string.credits_patreon_empty_text),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // Opens the URL captured during composition through the platform URI handler. The
                // button itself holds no state.
                Button(
                    onClick = { uriHandler.openUri(patreonUrl) },
                    content = ComposableSingletonsAboutCredits.sponsorButtonContent
                )
            }
        }
    }
}

/**
 * Gives all three sections one shared title style, so they match whichever tabs are shown.
 */
@Composable
private fun CreditsSectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}
