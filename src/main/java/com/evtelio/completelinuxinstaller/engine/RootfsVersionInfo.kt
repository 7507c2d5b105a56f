package com.evtelio.completelinuxinstaller.engine

/** Version info for a rootfs installation. */
data class RootfsVersionInfo(
    val versionCode: Int,
    val versionName: String,
    val installedAt: Long = System.currentTimeMillis(),
    val lastUpgradedAt: Long = System.currentTimeMillis()
)
