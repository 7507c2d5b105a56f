/*
 * Lambdas held as vals on an object are built once, when the object is first initialized, so every
 * caller that passes one into a slot gets the same instance rather than a new lambda on each
 * recomposition. Label lambdas and 16 dp icon lambdas sit side by side, and the last field lays
 * out an icon and a label in a row.
 */
package com.evtelio.completelinuxinstaller.ui.screens.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtelio.completelinuxinstaller.R

// Shared, stateless composable content for the credits screen's tabs and sponsor button.
internal object ComposableSingletonsAboutCredits {

    /**
     * A fixed literal, unlike the other labels, which resolve string resources for the current
     * locale.
     */
    val allText: @Composable () -> Unit = { Text("All") }

    /**
     * A null content description marks each icon as decorative, so accessibility services read
     * only the neighbouring label.
     */
    val checkCircleIcon: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp))
    }

    val codeTabText: @Composable () -> Unit = {
        Text(stringResource(R.string.credits_tab_code))
    }

    val codeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Code, null, Modifier.size(16.dp))
    }

    val issuesText: @Composable () -> Unit = {
        Text(stringResource(R.string.credits_tab_issues))
    }

    val bugReportIcon: @Composable () -> Unit = {
        Icon(Icons.Default.BugReport, null, Modifier.size(16.dp))
    }

    val patreonText: @Composable () -> Unit = {
        Text(stringResource(R.string.credits_tab_patreon))
    }

    val favoriteIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Favorite, null, Modifier.size(16.dp))
    }

    /**
     * The RowScope receiver lets this fill any row-scoped slot, such as a button's content, and
     * the 6 dp spacer keeps the icon apart from the 13 sp label.
     */
    val sponsorButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Favorite, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.credits_btn_become_sponsor), fontSize = 13.sp)
    }
}
