/*
 * Declares three startup stages in declaration order, each carrying the string resource id used
 * for its splash-screen message.
 */
package com.evtelio.completelinuxinstaller.ui

import androidx.annotation.StringRes
import com.evtelio.completelinuxinstaller.R

enum class InitStep(@StringRes val stringResId: Int) {
    VERIFYING_BINARIES(R.string.splash_init_verifying_binaries),
    CHECKING_FILESYSTEM(R.string.splash_init_checking_filesystem),
    PREPARING_ENVIRONMENT(R.string.splash_init_preparing)
}
