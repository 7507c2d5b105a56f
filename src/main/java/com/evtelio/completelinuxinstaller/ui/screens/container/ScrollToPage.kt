/*
 * Wraps animated pager scrolling to a given page index in a suspend call.
 */
package com.evtelio.completelinuxinstaller.ui.screens.container

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPage(pagerState: PagerState, page: Int) =
    pagerState.animateScrollToPage(page)
