/*
 * Renders one UpgradeStep as a modal dialog. The title, the body text and whether the dialog can
 * be closed all depend on which of the three step types it gets, while the log list below is drawn
 * from state.logs in every case. A ProgressStep counts as running and every other step counts as
 * finished. That single flag controls the outside dismiss, the close icon and the confirm button
 * together.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.CompleteStep
import unnamed.FailureStep
import unnamed.ProgressStep
import unnamed.UpgradeStep

/**
 * Shows a running rootfs upgrade with its log. It can be closed only once the upgrade has
 * finished or failed.
 */
@Composable
fun RootfsUpgradeDialog(state: UpgradeStep, onDismiss: () -> Unit) {
    val finished = state !is ProgressStep
    // Back presses and taps outside are dropped while the upgrade runs, so the dialog cannot
    // vanish mid-upgrade. Only the two finished steps pass them on to onDismiss.
    AlertDialog(
        onDismissRequest = { if (finished) onDismiss() },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The when yields the title, so it must be exhaustive over UpgradeStep. A new step
                // type will not compile here until it is given a title.
                Text(
                    when (state) {
                        is ProgressStep -> "Upgrading RootFS"
                        is FailureStep -> "Upgrade Failed"
                        is CompleteStep -> "Upgrade Complete"
                    },
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold
                )
                if (finished) {
                    IconButton(onClick = onDismiss, content = ComposableSingletonsRootfsUpgradeDialogKt.lambda1)
                }
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                when (state) {
                    is ProgressStep -> {
                        Text(state.message)
                        // progress is read as a percentage and scaled to the 0..1 range the
                        // indicator takes, so a progress of 45 fills 0.45 of the bar's width.
                        LinearProgressIndicator(progress = { state.progress / 100f }, modifier = Modifier.fillMaxWidth())
                    }
                    is FailureStep -> Text(state.error, color = MaterialTheme.colorScheme.error)
                    is CompleteStep -> Text("RootFS upgraded from build ${state.fromBuild} to build ${state.toBuild}.")
                }
                // The height cap keeps a long log from growing the dialog. Lines past 240 dp
                // scroll inside the box instead.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 240.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFF0D1117))
                        .padding(8.dp)
                ) {
                    // The log stays visible in every state, so a failure shows its message above
                    // the lines that led to it.
                    items(state.logs) { line ->
                        Text(line, color = Color(0xFFC9D1D9), fontFamily = FontFamily.Monospace, fontSize = 11.sp)
                    }
                }
            }
        },
        confirmButton = {
            if (finished) {
                Button(onClick = onDismiss, content = ComposableSingletonsRootfsUpgradeDialogKt.lambda2)
            }
        }
    )
}
