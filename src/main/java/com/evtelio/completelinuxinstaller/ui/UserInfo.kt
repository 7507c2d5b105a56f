package com.evtelio.completelinuxinstaller.ui

/** A login account of a container, as read from its passwd, shadow and group files. */
data class UserInfo(
    val username: String,
    val homeDir: String,
    val isSudo: Boolean,
    val hasPassword: Boolean
)
