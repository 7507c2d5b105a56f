/*
 * Holds fixed Compose content lambdas for the dashboard: icon-and-label rows for buttons, a
 * two-line title block for a card, a small badge label, a standalone settings icon, and paired
 * text and icon slots for menu items. They are created once as properties of an object, so each
 * caller passes the same lambda instance rather than building a new one. The receiver type decides
 * where each lambda fits. RowScope lambdas go to Row-scoped slots such as Button content,
 * ColumnScope lambdas go to Column-scoped slots such as Card content, and plain lambdas go to
 * slots that take no receiver.
 */
package com.evtelio.completelinuxinstaller.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtelio.completelinuxinstaller.R

// Shared composable content lambdas used by the dashboard screen.
object ComposableSingletons {
    /**
     * The icon's contentDescription is null, so accessibility services skip it and the following
     * Text supplies the spoken label. The 18dp icon and 8dp spacer set the gap before the text.
     */
    internal val installAnotherDistroButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.AddCircleOutline, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Install Another Linux Distribution")
    }

    /**
     * The shortcut in the label is display text only; nothing in this lambda binds a key.
     */
    internal val openTerminalButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.PlayArrow, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Open Terminal (Ctrl+Alt+T)")
    }

    /**
     * With no size modifier, this icon keeps Icon's default size, so it renders larger than the
     * 18dp icons in the other install buttons.
     */
    internal val installDistroButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Download, null)
        Spacer(Modifier.width(8.dp))
        Text("Install a Linux Distribution")
    }

    /**
     * Renders the same icon, spacing and text as installAnotherDistroButtonContent.
     */
    internal val secondInstallAnotherDistroButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.AddCircleOutline, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Install Another Linux Distribution")
    }

    /**
     * The inner Column adds 20dp padding and 8dp gaps between the two texts. Both strings come
     * from resources, unlike the hard-coded English labels elsewhere in this object, so only these
     * two follow the device locale.
     */
    internal val heroCardContent: @Composable ColumnScope.() -> Unit = @Composable {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(R.string.app_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // The tagline uses onPrimaryContainer at 0.8 alpha, so it reads as secondary to the
            // bold title above it.
            Text(
                text = stringResource(R.string.app_tagline_hero),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
            )
        }
    }

    /**
     * The 10sp bold text with 6dp by 2dp padding keeps the badge compact; the padding is applied
     * to the Text itself, so any surrounding surface gets no extra inset.
     */
    internal val defaultBadgeContent: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "DEFAULT",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }

    /**
     * This icon carries a contentDescription because no Text sits beside it in this lambda to name
     * it. It is tinted onSurfaceVariant at 16dp.
     */
    internal val containerSettingsIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "Container Settings",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The Terminal, Overview and Software buttons share a 15dp icon, a 4dp gap and 12sp text,
     * which keeps the three labels small enough to sit together.
     */
    internal val terminalButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Terminal, null, Modifier.size(15.dp))
        Spacer(Modifier.width(4.dp))
        Text("Terminal", fontSize = 12.sp)
    }

    internal val overviewButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Analytics, null, Modifier.size(15.dp))
        Spacer(Modifier.width(4.dp))
        Text("Overview", fontSize = 12.sp)
    }

    internal val softwareButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Apps, null, Modifier.size(15.dp))
        Spacer(Modifier.width(4.dp))
        Text("Software", fontSize = 12.sp)
    }

    /**
     * Each menu action is split into a text lambda and a matching icon lambda. The icon has a null
     * description because its paired text names the action.
     */
    internal val openTerminalItemText: @Composable () -> Unit = @Composable {
        Text("Open Terminal")
    }

    internal val openTerminalItemIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Terminal, null)
    }

    internal val overviewItemText: @Composable () -> Unit = @Composable {
        Text("Overview & Metrics")
    }

    internal val overviewItemIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Analytics, null)
    }

    internal val softwareHubItemText: @Composable () -> Unit = @Composable {
        Text("Software Hub")
    }

    internal val softwareHubItemIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Apps, null)
    }

    internal val containerSettingsItemText: @Composable () -> Unit = @Composable {
        Text("Container Settings")
    }

    internal val containerSettingsItemIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Settings, null)
    }

    /**
     * Pairs the Star icon with the set-default action; the Star icon is not used elsewhere in this
     * object.
     */
    internal val setDefaultItemText: @Composable () -> Unit = @Composable {
        Text("Set as Default Container")
    }

    internal val setDefaultItemIcon: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Star, null)
    }
}
