package com.evtelio.completelinuxinstaller.ui

import com.evtelio.completelinuxinstaller.model.ContainerInstance

class WizardAccountsSetup(private val username: String, private val model: MainViewModel, private val rootPassword: String, private val userPassword: String) {
    suspend fun run() {
        // Lowercases, then keeps only a-z, 0-9, '_' and '-', so "My User!" becomes "myuser"; a
        // name left empty falls back to "ubuntu".
        val newUser = username.lowercase().replace(Regex("[^a-z0-9_-]"), "").ifEmpty { "ubuntu" }
        model.rootfsManager.setRootPassword(rootPassword)

        // A custom name replaces the stock "ubuntu" account
        if (newUser != "ubuntu") {
            model.rootfsManager.deleteUser("ubuntu")
        }
        model.rootfsManager.createOrUpdateUser(newUser, userPassword, true)

        val defaultRegistryContainer = model.containerManager.getDefaultContainer()
        if (defaultRegistryContainer != null) {
            // Keeps the default container's login in step with the new account.
            // Keeps every field but defaultUser and userPassword.
            model.containerManager.updateContainer(ContainerInstance.copyWith(
                defaultRegistryContainer, false, 0L, newUser, null, userPassword,
                false, false, null, false, null, 0x7D0C0
            ))
        }

        model.setDefaultTerminalUser(newUser)
        model.refreshStatus()
        model.terminalBridge.startSession(newUser)
    }
}
