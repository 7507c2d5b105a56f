package com.evtelio.completelinuxinstaller.ui.screens.container.tabs

import androidx.compose.runtime.MutableState

/** Applies the root-password change: without an existing root password the
 *  new one is set immediately, otherwise the current one is verified first. */
internal suspend fun verifyAndChangeRootPassword(
    hasExistingRootPassword: Boolean,
    onVerifyRootPassword: suspend (String) -> Boolean,
    onChangeRootPassword: (String) -> Unit,
    isVerifying: MutableState<Boolean>,
    currentPwd: MutableState<String>,
    errorMessage: MutableState<String>,
    newPwd: MutableState<String>,
    showRootPasswordDialog: MutableState<Boolean>,
) {
    // Raised before the suspending verify call; every return path below clears it again.
    isVerifying.value = true

    if (!hasExistingRootPassword) {
        onChangeRootPassword(newPwd.value)
        isVerifying.value = false
        showRootPasswordDialog.value = false
        return
    }

    val isValid = onVerifyRootPassword(currentPwd.value)
    // A wrong password keeps the dialog open with an error and leaves the new password unapplied.
    if (!isValid) {
        errorMessage.value = "Current root password is incorrect"
        isVerifying.value = false
        return
    }

    onChangeRootPassword(newPwd.value)
    isVerifying.value = false
    showRootPasswordDialog.value = false
}
