package com.evtelio.completelinuxinstaller.engine

import org.apache.commons.codec.digest.Crypt

/**
 * Checks a password against a crypt(3) hash in the app, for the schemes commons-codec computes:
 * MD5 ($1$), SHA-256 ($5$), SHA-512 ($6$) and traditional DES (13 characters). Other schemes, such
 * as yescrypt ($y$), are checked inside the rootfs instead.
 */
object UnixCrypt {
    private val des = Regex("[./0-9A-Za-z]{13}")

    fun canVerifyInKotlin(hash: String): Boolean =
        hash.startsWith("$1$") || hash.startsWith("$5$") || hash.startsWith("$6$") || des.matches(hash)

    fun verify(password: String, hash: String): Boolean = Crypt.crypt(password, hash) == hash
}
