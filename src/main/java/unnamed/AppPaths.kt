/*
 * The app's folders and its PRoot command line. Every rootfs lives under the app's private files
 * folder: the one of installs made before multi-container support directly as "ubuntu_rootfs",
 * each container's as "containers/<id>/rootfs", so deleting a container removes its whole
 * folder. The proot binary ships in the app's native library folder as libproot.so; the system
 * property "proot.path" names another binary to use instead. prepare() is the start-up check
 * behind the splash's "Verifying binaries" step.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

class AppPaths(val context: Context) {

    /** Scratch folder for proot (PROOT_TMP_DIR), bound at /tmp inside every container. */
    val tmpDir: File
        get() = File(context.filesDir, "tmp")

    /** The proot binary: the "proot.path" property when set, else the app's own libproot.so. */
    val prootBinary: File
        get() = System.getProperty("proot.path")?.let { File(it) }
            ?: File(context.applicationInfo.nativeLibraryDir, "libproot.so")

    /** Android's shared storage, bound at /sdcard when a config asks for it. */
    val sharedStorageDir: File
        get() = Environment.getExternalStorageDirectory()

    /** A null id gives the rootfs of the install made before multi-container support. */
    @JvmOverloads
    fun rootfsDir(containerId: String? = null): File =
        if (containerId == null) File(context.filesDir, "ubuntu_rootfs")
        else File(File(File(context.filesDir, "containers"), containerId), "rootfs")

    fun isProotAvailable(): Boolean = prootBinary.isFile && prootBinary.canExecute()

    @JvmOverloads
    fun isInstalled(rootfsDir: File = rootfsDir()): Boolean = PlatformUtils.looksLikeLinuxRoot(rootfsDir)

    /**
     * Checks that the proot binary is there and executable, then makes the app's folders. Throws
     * IllegalStateException naming the path when the binary is missing.
     */
    fun prepare() {
        val binary = prootBinary
        check(isProotAvailable()) { "PRoot binary missing or not executable: ${binary.absolutePath}" }
        tmpDir.mkdirs()
        File(context.filesDir, "containers").mkdirs()
    }

    /**
     * proot with root emulation over the config's rootfs: /dev, /proc and /sys, the tmp folder at
     * /tmp, shared storage at /sdcard when config.bindSdCard, the external folder at /external,
     * then extraBinds ("host" or "host:guest"), the working dir (workingDir overrides the
     * config's) and the command.
     */
    @JvmOverloads
    fun buildPRootCommand(
        config: PRootConfig,
        command: List<String>,
        extraBinds: List<String>? = null,
        workingDir: String? = null
    ): List<String> {
        val args = mutableListOf(
            prootBinary.absolutePath,
            "-0",
            "-r", config.rootfsDir.absolutePath,
            "-b", "/dev",
            "-b", "/proc",
            "-b", "/sys",
            "-b", "${config.tmpDir.absolutePath}:/tmp"
        )
        if (config.bindSdCard) {
            args += listOf("-b", "${sharedStorageDir.absolutePath}:/sdcard")
        }
        config.externalDirectory?.let { args += listOf("-b", "${it.absolutePath}:/external") }
        extraBinds?.forEach { args += listOf("-b", it) }
        args += listOf("-w", workingDir ?: config.workingDir)
        args += command
        return args
    }

    /**
     * Fills a process environment for proot and the shell inside: the tmp folder, a plain PATH,
     * the terminal and locale, and the login of user (root when null); rootfsDir, when given,
     * picks SHELL.
     */
    @JvmOverloads
    fun applyProotEnvironment(env: MutableMap<String, String>, user: String? = null, rootfsDir: File? = null) {
        val login = user ?: "root"
        tmpDir.mkdirs()
        env["PROOT_TMP_DIR"] = tmpDir.absolutePath
        val loader = File(context.applicationInfo.nativeLibraryDir, "libproot_loader.so")
        if (loader.isFile) env["PROOT_LOADER"] = loader.absolutePath
        env["PATH"] = "/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin"
        env["TERM"] = "xterm-256color"
        env["LANG"] = "C.UTF-8"
        env["USER"] = login
        env["LOGNAME"] = login
        env["HOME"] = if (login == "root") "/root" else "/home/$login"
        if (rootfsDir != null) {
            env["SHELL"] = if (File(rootfsDir, "bin/bash").exists()) "/bin/bash" else "/bin/sh"
        }
    }
}
