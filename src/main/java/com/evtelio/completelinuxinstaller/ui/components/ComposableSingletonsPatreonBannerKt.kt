/*
 * Provides fixed composable pieces for a support banner: a small dismiss icon and two single-line
 * button labels. Each is a singleton property, so every use shares one lambda instance.
 */
package com.evtelio.completelinuxinstaller.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.R

object ComposableSingletonsPatreonBannerKt {

    /**
     * Accessibility services read this English content description as written. The icon is 18 dp.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Dismiss Banner",
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * softWrap false with maxLines 1 keeps the label on one line, and text too long for the button
     * is clipped rather than wrapped. lambda3 uses the same settings, so both buttons match.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_join_patreon),
            fontSize = 13.sp,
            softWrap = false,
            maxLines = 1
        )
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_buy_me_a_coffee),
            fontSize = 13.sp,
            softWrap = false,
            maxLines = 1
        )
    }
}
