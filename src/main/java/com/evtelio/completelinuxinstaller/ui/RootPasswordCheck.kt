/*
 * Delegates to MainViewModel to check a distro's root password, returning its Boolean verdict.
 */
package com.evtelio.completelinuxinstaller.ui

internal suspend fun checkRootPassword(
    viewModel: MainViewModel,
    distroName: String,
    password: String
): Boolean = viewModel.verifyRootPassword(distroName, password)
