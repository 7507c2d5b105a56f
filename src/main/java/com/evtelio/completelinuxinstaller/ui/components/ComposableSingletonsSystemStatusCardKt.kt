/*
 * Holds a shared, prebuilt "Update Available" badge text for a status card, built once in one
 * object so callers reuse the same lambda.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable singletons for SystemStatusCard
 */
object ComposableSingletonsSystemStatusCardKt {
    /**
     * Its padding and small bold type suit a compact badge, and its color is meant to sit on a
     * primary-container background.
     */
    internal val updateAvailableText: @Composable () -> Unit = {Text("Update Available", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 10.sp, fontWeight = FontWeight.Bold)}
}
