package com.evtelio.completelinuxinstaller.ui.screens.splash

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtelio.completelinuxinstaller.R
import com.evtelio.completelinuxinstaller.ui.InitStep

/**
 * The start-up screen: a pulsing logo, the steps the start-up runs and the device's ABI. Once the
 * start-up is slow it also shows how long it has run, with Retry and Continue Anyway.
 */
@Composable
fun SplashScreen(
    isInitSlow: Boolean,
    elapsedSeconds: Int,
    onRetry: () -> Unit,
    onSkip: () -> Unit
) {
    // One repeating transition drives both values: scale 0.96..1.04 and alpha 0.65..1.0, each a
    // linear 1400 ms tween.
    val transition = rememberInfiniteTransition(label = "splash")
    val scale by transition.animateFloat(
        0.96f, 1.04f,
        infiniteRepeatable(tween(1400, easing = LinearEasing), RepeatMode.Reverse),
        label = "scale"
    )
    val alpha by transition.animateFloat(
        0.65f, 1.0f,
        infiniteRepeatable(tween(1400, easing = LinearEasing), RepeatMode.Reverse),
        label = "alpha"
    )
    val abi = remember { abiLabel(Build.SUPPORTED_ABIS.firstOrNull()) }

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_launcher_logo),
                contentDescription = null,
                modifier = Modifier.size(96.dp).scale(scale).alpha(alpha)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.app_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.app_tagline),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            CircularProgressIndicator(modifier = Modifier.size(32.dp), strokeWidth = 3.dp)
            Spacer(Modifier.height(16.dp))
            InitStep.entries.forEach { step ->
                Text(
                    text = stringResource(step.stringResId),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = abi,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary
            )

            if (isInitSlow) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.splash_init_slow_warning) + " (${elapsedSeconds}s)",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.widthIn(max = 480.dp)
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = onRetry) {
                        Text(stringResource(R.string.splash_retry))
                    }
                    Button(onClick = onSkip) {
                        Text(stringResource(R.string.splash_continue_anyway))
                    }
                }
            }
        }
    }
}

/**
 * Shortens the primary ABI to a display label. The arm64 test comes first because arm64-v8a also
 * contains "arm"; x86 matches nothing and stays as it is. No ABI counts as arm64-v8a.
 */
private fun abiLabel(primaryAbi: String?): String {
    val abi = primaryAbi ?: "arm64-v8a"
    return when {
        abi.contains("arm64", true) || abi.contains("aarch64", true) -> "ARM64"
        abi.contains("x86_64", true) || abi.contains("amd64", true) -> "x86_64"
        abi.contains("v7", true) || abi.contains("arm", true) -> "ARMv7"
        else -> abi
    }
}
