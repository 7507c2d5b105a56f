/*
 * Keeps the fixed text and icon pieces of an SSH port dialog as lambdas in one object, each built
 * once and shared by every caller. Lambdas that read MaterialTheme do so when invoked, so they
 * follow the theme active there.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Composable singletons for SshPortDialog
 */
object ComposableSingletonsSshPortDialogKt {
    /**
     * The RowScope receiver lets these two lambdas be passed straight in as button content, which
     * is built in a row.
     */
    internal val startButtonText: @Composable RowScope.() -> Unit = {Text("Start SSH Server")}
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {Text("Cancel")}
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val securityIcon: @Composable () -> Unit = {Icon(Icons.Default.Security, null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)}
    internal val titleText: @Composable () -> Unit = {Text("Start SSH Server", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)}
    internal val sshPortLabel: @Composable () -> Unit = {Text("SSH Port")}
    /**
     * The port shown here is fixed text and is not tied to any state or input.
     */
    internal val portValue: @Composable () -> Unit = {Text("2222")}
    internal val clearIcon: @Composable () -> Unit = {Icon(Icons.Default.Clear, "Clear")}
}
