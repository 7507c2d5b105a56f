package com.evtelio.completelinuxinstaller

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evtelio.completelinuxinstaller.service.PRootForegroundService
import com.evtelio.completelinuxinstaller.ui.AppScreen
import com.evtelio.completelinuxinstaller.ui.MainAppContent
import com.evtelio.completelinuxinstaller.ui.MainViewModel
import com.evtelio.completelinuxinstaller.ui.ThemeMode
import com.evtelio.completelinuxinstaller.ui.components.LocalNotificationPermissionRequest

/**
 * Hosts the router in the app's theme (light, dark or the system's, with dynamic colour where the
 * platform has it), answers the wizard's notification-permission request, and opens the terminal
 * when started from the keep-alive notification.
 */
class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels()

    private var permissionAnswer: ((Boolean) -> Unit)? = null
    private val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionAnswer?.invoke(granted)
        permissionAnswer = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFromNotification(intent)
        setContent {
            val themeMode by viewModel.appThemeModeState.collectAsStateWithLifecycle()
            val dynamicColor by viewModel.useDynamicColorState.collectAsStateWithLifecycle()
            val dark = when (themeMode) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            val colors = when {
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    if (dark) dynamicDarkColorScheme(this) else dynamicLightColorScheme(this)
                dark -> darkColorScheme()
                else -> lightColorScheme()
            }
            MaterialTheme(colorScheme = colors) {
                CompositionLocalProvider(LocalNotificationPermissionRequest provides { _, answer -> requestNotificationPermission(answer) }) {
                    MainAppContent(viewModel)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openFromNotification(intent)
    }

    private fun openFromNotification(intent: Intent?) {
        if (intent?.getBooleanExtra(PRootForegroundService.EXTRA_OPEN_TERMINAL, false) == true) {
            viewModel.openScreen(AppScreen.TERMINAL)
        }
    }

    /** Below Android 13 notifications need no runtime permission. */
    private fun requestNotificationPermission(answer: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            answer(true)
            return
        }
        permissionAnswer = answer
        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
