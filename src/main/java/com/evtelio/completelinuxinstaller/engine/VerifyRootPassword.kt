/*
 * Checks a candidate password against the root entry in the rootfs's etc/shadow. A missing file, a
 * missing root line, a line with fewer than two fields, or an empty, "*", "!"-prefixed or "x" hash
 * all return true, while a read error returns false. Hashes that UnixCrypt can handle are checked
 * in-process. Any other hash goes to a shell script run under PRoot, which reads the password from
 * stdin and tries python3, perl, busybox and mkpasswd in turn, with exit code 0 meaning a match.
 */
package com.evtelio.completelinuxinstaller.engine

import android.util.Log
import java.io.File
import unnamed.PRootConfig

/**
 * Verifies the provided password against the root password hash stored in the sandbox.
 * Uses UnixCrypt for Kotlin-native verification or executes inside PRoot with /bin/sh.
 */
suspend fun RootfsManager.verifyRootPassword(targetDir: File, password: String): Boolean {
    // The path has no leading slash, so it resolves inside targetDir rather than on the host.
    val shadowFile = File(targetDir, "etc/shadow")
    if (!shadowFile.exists()) return true
    
    val shadowLine = try {
        // useLines closes the reader afterwards, and find stops at the first line starting with
        // "root:".
        shadowFile.useLines { lines ->
            lines.find { it.startsWith("root:") }
        }
    } catch (e: Exception) {
        Log.e("RootfsManager", "Error reading shadow file", e)
        return false
    }

    if (shadowLine == null) return true

    // For example, "root:x:0:0" splits into four parts, parts[1] is "x", and the password is
    // accepted.
    val parts = shadowLine.split(":")
    if (parts.size < 2) return true

    val hashString = parts[1]

    // Accept if the account has no usable password hash (empty, disabled, locked or "x")
    if (hashString.isEmpty() || hashString == "*" || hashString == "!" || hashString.startsWith("!") || hashString == "x") {
        return true
    }

    // When UnixCrypt can handle the hash, its answer is final and no process is started.
    if (UnixCrypt.canVerifyInKotlin(hashString)) {
        return UnixCrypt.verify(password, hashString)
    }

    // Execute verification inside PRoot as a fallback for other hash types
    var isValid = false
    try {
        val pRootConfig = PRootConfig(targetDir, paths.tmpDir)
        val verifyScript = """
export PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin
read -r CANDIDATE
ROOT_HASH=${'$'}(grep '^root:' /etc/shadow 2>/dev/null | cut -d: -f2)
if [ -z "${'$'}ROOT_HASH" ] || [ "${'$'}ROOT_HASH" = "*" ] || [ "${'$'}ROOT_HASH" = "!" ] || [ "${'$'}ROOT_HASH" = "x" ]; then
    exit 0
fi
if command -v python3 >/dev/null 2>&1; then
    python3 -c "import crypt, sys; sys.exit(0 if crypt.crypt(sys.argv[1], sys.argv[2]) == sys.argv[2] else 1)" "${'$'}CANDIDATE" "${'$'}ROOT_HASH"
    exit ${'$'}?
fi
if command -v perl >/dev/null 2>&1; then
    perl -e 'exit(crypt(${'$'}ARGV[0], ${'$'}ARGV[1]) eq ${'$'}ARGV[1] ? 0 : 1)' "${'$'}CANDIDATE" "${'$'}ROOT_HASH"
    exit ${'$'}?
fi
if command -v busybox >/dev/null 2>&1; then
    OUT=${'$'}(busybox cryptpw -S "${'$'}ROOT_HASH" "${'$'}CANDIDATE" 2>/dev/null)
    if [ -n "${'$'}OUT" ] && [ "${'$'}OUT" = "${'$'}ROOT_HASH" ]; then exit 0; fi
    OUT=${'$'}(busybox mkpasswd -S "${'$'}ROOT_HASH" "${'$'}CANDIDATE" 2>/dev/null)
    if [ -n "${'$'}OUT" ] && [ "${'$'}OUT" = "${'$'}ROOT_HASH" ]; then exit 0; fi
fi
if command -v mkpasswd >/dev/null 2>&1; then
    OUT=${'$'}(mkpasswd -S "${'$'}ROOT_HASH" "${'$'}CANDIDATE" 2>/dev/null)
    if [ -n "${'$'}OUT" ] && [ "${'$'}OUT" = "${'$'}ROOT_HASH" ]; then exit 0; fi
fi
exit 1
""".trimIndent()

        val command = paths.buildPRootCommand(
            pRootConfig,
            listOf("/bin/sh", "-c", verifyScript)
        )
        val processBuilder = ProcessBuilder(command)
        processBuilder.directory(targetDir)
        paths.applyProotEnvironment(processBuilder.environment())
        val process = processBuilder.start()
        // Closing the writer ends stdin, so the script's read -r gets exactly the one line with
        // the password.
        process.outputStream.bufferedWriter().use { writer ->
            writer.write(password)
            writer.newLine()
            writer.flush()
        }
        // waitFor blocks until the script exits, and only exit code 0 counts as a match.
        val exitCode = process.waitFor()
        isValid = exitCode == 0
    } catch (e: Exception) {
        // Any failure here leaves isValid false.
        Log.e("RootfsManager", "Error verifying root password", e)
    }
    return isValid
}
