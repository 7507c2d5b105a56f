/*
 * One rootfs migration, picked by its kind: RootfsVersionStore lists them and versionsAbove picks
 * those above a rootfs's build; RootfsUpgrader applies them in order of version and logs what each
 * does. Each works on the files of the rootfs from the host side and is safe to run again: it
 * writes what is missing or wrong and leaves the rest, and skips what the distro doesn't have (an
 * apt setting on a rootfs without apt).
 */
package unnamed

import com.evtelio.completelinuxinstaller.engine.RootfsMigrationStep
import java.io.File
import java.util.UUID

/**
 * The Byte kind is kept as an Int, so every when below compares against plain integer literals,
 * and any kind above 9 falls to the else branch.
 */
class MigrationStep(kind: Byte) : RootfsMigrationStep {
    val kind: Int = kind.toInt()

    /**
     * The description property and title() return this same text, so every kind outside 0 to 9 is
     * reported as the sandbox shim and sockets step.
     */
    override val name: String
        get() = when (kind) {
            0 -> "TigerVNC authentication hardening"
            1 -> "D-Bus machine ID and desktop startup"
            2 -> "DNS resolvers and localhost"
            3 -> "APT sandbox and dpkg options"
            4 -> "Service start policy"
            5 -> "systemd helper stubs"
            6 -> "System accounts"
            7 -> "PAM and sudo permissions"
            8 -> "OpenSSH, ptmx and dpkg locks"
            9 -> "Distribution codenames"
            else -> "Sandbox shim and desktop sockets"
        }

    override val description: String
        get() = name

    /** Builds 2 to 10 by kind; the two newest (kinds 0 and 1) came with builds 21 and 22. */
    override val targetVersionCode: Int
        get() = when (kind) {
            0 -> 21
            1 -> 22
            else -> kind
        }

    /**
     * title, version and targetVersion only alias name and targetVersionCode, and migrate only
     * forwards to execute, for callers that use those names.
     */
    fun title(): String = name

    fun version(): Int = targetVersionCode

    fun targetVersion(): Int = targetVersionCode

    fun migrate(paths: AppPaths?, rootfsDir: File, emitLog: (String) -> Unit): Boolean = execute(paths, rootfsDir, emitLog)

    /**
     * etc is created first so the kinds that write straight into it, such as machine-id or
     * resolv.conf, have a folder; deeper folders are made by writeIfChanged.
     */
    override fun execute(paths: AppPaths?, rootfsDir: File, emitLog: (String) -> Unit): Boolean {
        val etc = File(rootfsDir, "etc").apply { mkdirs() }
        when (kind) {
            0 -> {
                // Takes the system config and each home's config that exists. Their securitytypes
                // and localhost lines are dropped and the two fixed settings put first, so a rerun
                // gives the same file: "geometry=1280x720\nlocalhost=no" becomes
                // "securitytypes=VncAuth\nlocalhost=yes\ngeometry=1280x720\n".
                vncConfigs(rootfsDir).filter { it.isFile }.forEach { config ->
                    val lines = config.readLines().filter { !it.startsWith("securitytypes=") && !it.startsWith("localhost=") }
                    config.writeText((listOf("securitytypes=VncAuth", "localhost=yes") + lines).joinToString("\n", postfix = "\n"))
                    emitLog("VncAuth and loopback binding in ${relative(rootfsDir, config)}")
                }
                val pacman = File(etc, "pacman.conf")
                // The regex allows any spacing around "=", and every match is replaced, so both
                // "SigLevel=Never" and "SigLevel = Never" become "SigLevel = Required
                // DatabaseOptional".
                if (pacman.isFile && pacman.readText().contains(Regex("SigLevel\\s*=\\s*Never"))) {
                    pacman.writeText(pacman.readText().replace(Regex("SigLevel\\s*=\\s*Never"), "SigLevel = Required DatabaseOptional"))
                    emitLog("Package signature checks restored in /etc/pacman.conf")
                }
            }
            1 -> {
                val machineId = File(etc, "machine-id")
                // An existing id is kept only when its trimmed text is exactly 32 characters;
                // otherwise a random UUID with its dashes stripped, which is 32 hex digits,
                // replaces it.
                if (!machineId.isFile || machineId.readText().trim().length != 32) {
                    machineId.writeText(UUID.randomUUID().toString().replace("-", "") + "\n")
                    emitLog("Generated /etc/machine-id")
                }
                val dbusId = File(rootfsDir, "var/lib/dbus/machine-id")
                // The D-Bus copy is written only where var/lib/dbus already exists, so no folder
                // is created for it, and it always mirrors the id in /etc/machine-id.
                if (dbusId.parentFile!!.isDirectory) dbusId.writeText(machineId.readText())
                // delete() returns false for a file that is not there, so only real removals are
                // logged.
                for (plugin in listOf("usr/lib64/rpm-plugins/selinux.so", "usr/lib/rpm-plugins/selinux.so")) {
                    if (File(rootfsDir, plugin).delete()) emitLog("Removed /$plugin")
                }
                writeBwrapShim(rootfsDir, emitLog)
                val xstartup = File(etc, "vnc/xstartup")
                // Copies into each home's existing .vnc folder, executable for all users; homes
                // without .vnc are skipped.
                if (xstartup.isFile) {
                    homes(rootfsDir).map { File(it, ".vnc") }.filter { it.isDirectory }.forEach { vnc ->
                        xstartup.copyTo(File(vnc, "xstartup"), overwrite = true).setExecutable(true, false)
                        emitLog("Synchronized ${relative(rootfsDir, vnc)}/xstartup")
                    }
                }
            }
            2 -> {
                val resolv = File(etc, "resolv.conf")
                // Deleting before writing replaces a symbolic link at this path with a plain file
                // instead of writing through the link.
                if (!resolv.isFile || resolv.readLines().none { it.trim().startsWith("nameserver") }) {
                    resolv.delete()
                    resolv.writeText("nameserver 8.8.8.8\nnameserver 1.1.1.1\n")
                    emitLog("Wrote /etc/resolv.conf")
                }
                val hosts = File(etc, "hosts")
                if (!hosts.isFile || hosts.readLines().none { it.trim().startsWith("127.0.0.1") && it.contains("localhost") }) {
                    hosts.appendText("127.0.0.1   localhost localhost.localdomain\n::1         localhost ip6-localhost ip6-loopback\n")
                    emitLog("Added localhost to /etc/hosts")
                }
            }
            3 -> {
                // Each setting is written only when the distro has that tool's folder, so a rootfs
                // without apt or dpkg is left untouched.
                if (File(etc, "apt").isDirectory) {
                    writeIfChanged(File(etc, "apt/apt.conf.d/99-loa-sandbox"), "APT::Sandbox::User \"root\";\n", rootfsDir, emitLog)
                }
                if (File(etc, "dpkg").isDirectory) {
                    writeIfChanged(File(etc, "dpkg/dpkg.cfg.d/99-loa"), "force-unsafe-io\nforce-confold\n", rootfsDir, emitLog)
                }
            }
            4 -> {
                // A policy-rc.d exiting 101 tells invoke-rc.d not to start services during package
                // installs, and the systemctl stub reports success for every call.
                writeScript(File(rootfsDir, "usr/sbin/policy-rc.d"), "#!/bin/sh\nexit 101\n", rootfsDir, emitLog)
                writeScript(File(rootfsDir, "usr/local/bin/systemctl"), "#!/bin/sh\nexit 0\n", rootfsDir, emitLog)
            }
            5 -> {
                writeScript(File(rootfsDir, "usr/local/bin/systemd-tmpfiles"), "#!/bin/sh\nexit 0\n", rootfsDir, emitLog)
                // Prints "none" and exits non-zero, the answer systemd-detect-virt gives when it
                // finds no virtualization.
                writeScript(File(rootfsDir, "usr/local/bin/systemd-detect-virt"), "#!/bin/sh\necho none\nexit 1\n", rootfsDir, emitLog)
                writeScript(File(rootfsDir, "usr/local/bin/dpkg-preconfigure"), "#!/bin/sh\nexit 0\n", rootfsDir, emitLog)
            }
            6 -> {
                val passwd = File(etc, "passwd")
                if (passwd.isFile) {
                    val accounts = listOf(
                        Triple("messagebus", "/nonexistent", ""),
                        Triple("www-data", "/var/www", "www-data"),
                        Triple("sshd", "/run/sshd", "")
                    )
                    // Accounts already named in passwd are skipped, so a rerun adds nothing.
                    for ((user, home, gecos) in accounts) {
                        if (passwd.readLines().any { it.startsWith("$user:") }) continue
                        val group = File(etc, "group")
                        // Both files' third fields go into one set, so the chosen number is free
                        // as both UID and GID. Example: with 100 and 101 in use, messagebus gets
                        // 102, and sshd, reading the updated passwd, gets 103.
                        val used = (passwd.readLines() + (if (group.isFile) group.readLines() else emptyList()))
                            .mapNotNull { it.split(":").getOrNull(2)?.toIntOrNull() }.toSet()
                        val id = (if (user == "www-data") 33 else 100).let { start -> generateSequence(start) { it + 1 }.first { it !in used } }
                        // The group line is added only when a group file exists without it; the
                        // shadow line, also only when its file exists, has "*" so the account has
                        // no password login.
                        if (group.isFile && group.readLines().none { it.startsWith("$user:") }) group.appendText("$user:x:$id:\n")
                        passwd.appendText("$user:x:$id:$id:$gecos:$home:/usr/sbin/nologin\n")
                        val shadow = File(etc, "shadow")
                        if (shadow.isFile) shadow.appendText("$user:*:19000:0:99999:7:::\n")
                        emitLog("Added the $user account")
                    }
                }
            }
            7 -> {
                val pamSudo = File(etc, "pam.d/sudo")
                // Any mention of pam_permit.so stops the prepend, so a rerun leaves the file as it
                // is.
                if (pamSudo.isFile && !pamSudo.readText().contains("pam_permit.so")) {
                    pamSudo.writeText("session optional pam_permit.so\n" + pamSudo.readText())
                    emitLog("Added pam_permit.so to /etc/pam.d/sudo")
                }
                val sudo = File(rootfsDir, "usr/bin/sudo")
                if (sudo.isFile) {
                    // Falls back to chmod on the PATH where the system one is absent.
                    val chmod = if (File("/system/bin/chmod").exists()) "/system/bin/chmod" else "chmod"
                    // File has no call for the setuid bit, so chmod runs as a process; 4755 makes
                    // sudo setuid and readable and runnable by all.
                    ProcessBuilder(chmod, "4755", sudo.absolutePath).start().waitFor()
                    emitLog("Set 4755 on /usr/bin/sudo")
                }
            }
            8 -> {
                val sshd = File(etc, "ssh/sshd_config")
                if (sshd.isFile) {
                    // Only lines that begin with these keys are dropped; the fixed values are then
                    // appended at the end.
                    val lines = sshd.readLines().filter { !it.startsWith("UsePAM") && !it.startsWith("PermitEmptyPasswords") }
                    sshd.writeText((lines + "UsePAM no" + "PermitEmptyPasswords no").joinToString("\n", postfix = "\n"))
                    emitLog("Configured /etc/ssh/sshd_config")
                }
                File(rootfsDir, "dev/pts").mkdirs()
                // Removes lock files left by interrupted apt or dpkg runs, logging only those that
                // existed.
                for (lock in listOf("var/lib/dpkg/lock", "var/lib/dpkg/lock-frontend", "var/cache/apt/archives/lock", "var/lib/apt/lists/lock")) {
                    if (File(rootfsDir, lock).delete()) emitLog("Removed stale /$lock")
                }
            }
            9 -> {
                // Each KEY=value line is split at its first "=" with quotes trimmed, so
                // VERSION_CODENAME="noble" reads as noble; lines without "=" are ignored.
                val osRelease = File(etc, "os-release").takeIf { it.exists() } ?: File(rootfsDir, "usr/lib/os-release")
                val fields = if (osRelease.isFile) osRelease.readLines().mapNotNull { line ->
                    line.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1].trim('"') }
                }.toMap() else emptyMap()
                // A blank VERSION_CODENAME falls back to UBUNTU_CODENAME; with neither, this kind
                // changes nothing.
                val codename = fields["VERSION_CODENAME"]?.ifBlank { null } ?: fields["UBUNTU_CODENAME"]?.ifBlank { null }
                if (codename != null) {
                    val release = File(etc, "os-release")
                    val text = if (release.isFile) release.readText() else osRelease.readText()
                    var extra = ""
                    if (!text.contains("VERSION_CODENAME=")) extra += "VERSION_CODENAME=$codename\n"
                    if (fields["ID"] == "ubuntu" && !text.contains("UBUNTU_CODENAME=")) extra += "UBUNTU_CODENAME=$codename\n"
                    // Also writes when /etc/os-release is not a regular file, copying in the
                    // usr/lib text; deleting first turns a link there into a plain file. An Ubuntu
                    // file without UBUNTU_CODENAME gains "UBUNTU_CODENAME=noble".
                    if (extra.isNotEmpty() || !release.isFile) {
                        release.delete()
                        release.writeText(text.trimEnd('\n') + "\n" + extra)
                    }
                    val environment = File(etc, "environment")
                    // /etc/environment is appended to or created, but lsb-release is changed only
                    // when it already exists.
                    if (!environment.isFile || !environment.readText().contains("VERSION_CODENAME=")) environment.appendText("VERSION_CODENAME=$codename\n")
                    val lsb = File(etc, "lsb-release")
                    if (lsb.isFile && !lsb.readText().contains("DISTRIB_CODENAME=")) lsb.appendText("DISTRIB_CODENAME=$codename\n")
                    writeIfChanged(File(etc, "profile.d/loa-codename.sh"), "export VERSION_CODENAME=$codename\n", rootfsDir, emitLog)
                    emitLog("Codename $codename set")
                }
            }
            else -> {
                writeBwrapShim(rootfsDir, emitLog)
                // Creates both socket folders and makes them writable and searchable by all users,
                // so sessions that are not root can create their sockets there.
                for (dir in listOf("tmp/.X11-unix", "tmp/.ICE-unix")) {
                    val socketDir = File(rootfsDir, dir).apply { mkdirs() }
                    socketDir.setWritable(true, false)
                    socketDir.setExecutable(true, false)
                }
                emitLog("Prepared /tmp/.X11-unix and /tmp/.ICE-unix")
            }
        }
        // No branch reports failure by its return value; file errors reach the caller as
        // exceptions.
        return true
    }

    /**
     * listFiles returns null when home is absent, which leaves only root.
     */
    private fun homes(rootfsDir: File): List<File> =
        listOf(File(rootfsDir, "root")) + (File(rootfsDir, "home").listFiles()?.filter { it.isDirectory } ?: emptyList())

    private fun vncConfigs(rootfsDir: File): List<File> =
        listOf(File(rootfsDir, "etc/vnc/config")) + homes(rootfsDir).map { File(it, ".vnc/config") }

    /**
     * Gives the path as seen inside the rootfs for the log, such as rootfsDir/etc/vnc/config as
     * /etc/vnc/config.
     */
    private fun relative(rootfsDir: File, file: File): String = "/" + file.relativeTo(rootfsDir).path

    private fun writeIfChanged(file: File, content: String, rootfsDir: File, emitLog: (String) -> Unit) {
        // Identical content skips both the write and the log line, so rerunning a step logs
        // nothing for files already correct.
        if (file.isFile && file.readText() == content) return
        file.parentFile!!.mkdirs()
        file.writeText(content)
        emitLog("Wrote ${relative(rootfsDir, file)}")
    }

    private fun writeScript(file: File, content: String, rootfsDir: File, emitLog: (String) -> Unit) {
        writeIfChanged(file, content, rootfsDir, emitLog)
        // Execute permission for all users is set even when the content was unchanged.
        file.setExecutable(true, false)
    }

    /** The bubblewrap stand-in the install scripts put in place: it runs the sandboxed command as is. */
    private fun writeBwrapShim(rootfsDir: File, emitLog: (String) -> Unit) {
        val bwrap = File(rootfsDir, "usr/bin/bwrap")
        // The shim only replaces a bwrap that is present; a rootfs without one gets nothing.
        if (!bwrap.exists()) return
        // After answering --version, the script walks the arguments: past "--" it runs the rest,
        // and at an executable absolute or ./ path that is not a folder it runs from there. "bwrap
        // --ro-bind / / -- /bin/true" skips both "/" (folders) and runs /bin/true.
        writeScript(bwrap, "#!/bin/sh\nif [ \"$1\" = \"--version\" ] || [ \"$1\" = \"-v\" ]; then\n    echo \"bubblewrap 0.11.0 (PRoot shim)\"\n    exit 0\nfi\nwhile [ $# -gt 0 ]; do\n    case \"$1\" in\n        --)\n            shift\n            [ -n \"$1\" ] && exec \"$@\"\n            exit 0\n            ;;\n        /*|./*)\n            if [ -x \"$1\" ] && [ ! -d \"$1\" ]; then\n                exec \"$@\"\n            fi\n            ;;\n    esac\n    shift\ndone\nexit 0\n", rootfsDir, emitLog)
    }
}
