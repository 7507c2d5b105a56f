package com.evtelio.completelinuxinstaller.ui.screens.container

import com.evtelio.completelinuxinstaller.model.ContainerInstance

// ─────────────────────────────────────────────────────────────────────────────
// Root password verification helper (delegates via callback)
// ─────────────────────────────────────────────────────────────────────────────

private suspend fun verifyRootPassword(
    password: String,
    container: ContainerInstance,
    onVerifyRootPassword: suspend (password: String, containerId: String) -> Boolean
): Boolean = onVerifyRootPassword(password, container.id)
