package com.evtelio.completelinuxinstaller.ui.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.content.ContextCompat

/**
 * Asks the system for the notification permission and calls back with the user's answer. The
 * activity provides it around the app's content (it owns the permission launcher); without one the
 * answer is whether the permission is already held.
 */
val LocalNotificationPermissionRequest = staticCompositionLocalOf<(Context, (Boolean) -> Unit) -> Unit> {
    { context, onResult -> onResult(isNotificationPermissionGranted(context)) }
}

/** Notifications need no runtime grant before Android 13. */
fun isNotificationPermissionGranted(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

@Composable
fun NotificationPermissionDialog(onGrant: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletonsNotificationPermissionDialogKt.lambda1,
        title = ComposableSingletonsNotificationPermissionDialogKt.lambda2,
        text = ComposableSingletonsNotificationPermissionDialogKt.lambda3,
        confirmButton = {
            Button(onClick = onGrant, content = ComposableSingletonsNotificationPermissionDialogKt.lambda4)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsNotificationPermissionDialogKt.lambda5)
        }
    )
}
