package com.evtelio.completelinuxinstaller.ui.screens.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R

/**
 * First-run onboarding: logo, title, tagline and the feature checklist. Continuing calls
 * onComplete; Skip shows only when a container exists and the caller gives onSkip.
 */
@Composable
fun WelcomeScreen(
    onComplete: () -> Unit,
    hasContainers: Boolean,
    onSkip: (() -> Unit)?
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            Image(
                painter = painterResource(R.drawable.ic_launcher_logo),
                contentDescription = "Linux on Android Logo",
                modifier = Modifier.size(88.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = "USER-SPACE | NO ROOT",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Welcome to " + stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.app_tagline_hero),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            WelcomeChecklist()
            Spacer(Modifier.height(8.dp))
            Button(onClick = onComplete, modifier = Modifier.widthIn(max = 320.dp).fillMaxWidth()) {
                Text("Got It, Let's Go")
            }
            if (hasContainers && onSkip != null) {
                TextButton(onClick = onSkip) {
                    Text("Skip")
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun WelcomeChecklist() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        FeatureRow(Icons.Default.LockOpen, R.string.feature_no_root_title, R.string.feature_no_root_desc)
        FeatureRow(Icons.Default.Terminal, R.string.feature_cli_title, R.string.feature_cli_desc)
        FeatureRow(Icons.Default.Storage, R.string.feature_ubuntu_base_title, R.string.feature_ubuntu_base_desc)
    }
}

@Composable
private fun FeatureRow(icon: ImageVector, titleRes: Int, descRes: Int) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            Column {
                Text(stringResource(titleRes), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(descRes),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
