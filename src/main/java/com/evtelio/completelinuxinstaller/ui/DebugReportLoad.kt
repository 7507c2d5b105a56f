/*
 * Suspends while MainViewModel generates the debug report, then returns that string as is.
 */
package com.evtelio.completelinuxinstaller.ui

internal suspend fun loadDebugReport(viewModel: MainViewModel): String =
    viewModel.generateDebugReport()
