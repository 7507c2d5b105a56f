package com.evtelio.completelinuxinstaller.ui.screens.container

import androidx.compose.foundation.pager.PagerState

// Animates the pager to the Software tab
private suspend fun scrollToSoftwareTab(pagerState: PagerState) =
    pagerState.animateScrollToPage(
        com.evtelio.completelinuxinstaller.ui.screens.container
            .ContainerDetailTab.SOFTWARE.ordinal
    )
