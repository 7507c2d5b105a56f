/*
 * Upgrades an installed root filesystem to build 22 by applying every pending migration in order
 * and reporting progress, failure and completion over the session's channel. All stages append to
 * one growing log list, which is also written to logcat, and each message sent is built from
 * a copy of that list at that moment. A failed migration stops the run before system
 * files are reverified or the build is written. Success, or having nothing to apply, reverifies
 * system files and then records build 22.
 */
package unnamed

import android.util.Log
import com.evtelio.completelinuxinstaller.engine.RootfsManager
import com.evtelio.completelinuxinstaller.engine.RootfsVersionInfo
import com.evtelio.completelinuxinstaller.ui.AppPreferences
import com.evtelio.completelinuxinstaller.ui.screens.container.TARGET_ROOTFS_BUILD
import java.io.File
import kotlinx.coroutines.channels.ProducerScope

class RootfsUpgrader(
    val installer: RootfsManager,
    val rootfsDir: File
) {

    /**
     * Every log line goes both to the list sent with the channel messages and to logcat under the
     * RootfsManager tag.
     */
    private fun appendLog(msg: String, logEntries: MutableList<String>) {
        logEntries.add(msg)
        Log.d("RootfsManager", "[UpgradeRootfs] $msg")
    }

    suspend fun run(session: ProducerScope<UpgradeStep>) {
        val logList = ArrayList<String>()
        val paths = installer.paths

        // 1. Check that the RootFS is installed
        if (!paths.isInstalled(rootfsDir)) {
            val error = "RootFS is not installed. Nothing to upgrade."
            val note = session.channel
            val failureStep = FailureStep(error, logList.toList())
            note.send(failureStep)
            return
        }

        // 2. Inspect current rootfs version
        val currentVersionInfo = RootfsVersionStore.readRootfsVersion(rootfsDir) ?: RootfsVersionInfo(1, "1.0.0")
        val currentBuild = currentVersionInfo.versionCode
        appendLog("Starting RootFS upgrade inspection...", logList)
        appendLog("Installed RootFS Version: ${currentVersionInfo.versionName} (Build $currentBuild)", logList)
        appendLog("Target Application Version: ${AppPreferences.CURRENT_VERSION} (Build $TARGET_ROOTFS_BUILD)", logList)

        // 3. Find the migrations newer than the installed build
        val migrationsToApply = RootfsVersionStore.versionsAbove(currentBuild)

        if (migrationsToApply.isNotEmpty()) {
            appendLog("Found ${migrationsToApply.size} pending migration patch(es) to apply.", logList)

            // Progress is reported as 5 before any migration runs.
            val progressStep = ProgressStep("Starting upgrade...", logList.toList(), 5)
            session.channel.send(progressStep)

            val totalMigrations = migrationsToApply.size
            for ((index, version) in migrationsToApply.map { it as MigrationStep }.withIndex()) {
                val currentStep = index + 1
                // Migrations are spread from 10 toward 90, and integer division truncates index *
                // 80 / total. With 4 migrations the steps report 10, 30, 50 and 70; with 3 they
                // report 10, 36 and 63.
                val stepProgress = 10 + (index * 80 / totalMigrations)

                val desc = version.title()
                val build = version.targetVersion()
                appendLog("\n[Step $currentStep/$totalMigrations] $desc (v$build):", logList)

                // The description is chosen by the migration's kind, and any kind outside 0 to 9
                // falls through to the last text.
                val beforePatchDesc = when (version.kind) {
                    0 -> "Hardens TigerVNC configuration to require password authentication (VncAuth), enforces localhost loopback binding by default, and removes insecure pacman signature bypasses."
                    1 -> "Generates valid D-Bus machine ID, removes SELinux plugin conflicts on RPM distros, updates Bubblewrap bypass shim, and synchronizes XFCE VNC startup scripts with compositing disabled."
                    2 -> "Configures reliable Google & Cloudflare DNS nameservers and localhost mappings."
                    3 -> "Sets up non-root APT sandbox flags and unsafe-io/force-confold dpkg configurations."
                    4 -> "Installs policy-rc.d (exit 101) and systemctl stubs to prevent dpkg installation failures."
                    5 -> "Stubs out systemd-tmpfiles, systemd-detect-virt, and dpkg-preconfigure."
                    6 -> "Ensures messagebus, www-data, and sshd accounts exist in passwd/group/shadow."
                    7 -> "Configures pam_permit.so rules and sets 4755 setuid permissions on sudo binary."
                    8 -> "Configures OpenSSH security settings, /dev/ptmx node compatibility, and recovers dpkg lock states."
                    9 -> "Configures UBUNTU_CODENAME and VERSION_CODENAME across /etc/os-release, /etc/environment, /etc/lsb-release, and /etc/profile.d/ for Docker and third-party apt repositories."
                    else -> "Configures Bubblewrap sandboxing bypass, TigerVNC xstartup, and socket directories for graphical desktop environments."
                }
                appendLog("  $beforePatchDesc", logList)

                val patchProgressStep = ProgressStep("Applying: ${version.title()}", logList.toList(), stepProgress)
                session.channel.send(patchProgressStep)

                try {
                    // The migration's log lines join this run's log list, indented under its step.
                    version.migrate(paths, rootfsDir) { appendLog("  $it", logList) }
                } catch (e: Exception) {
                    appendLog("ERROR in migration ${version.title()}: ${e.localizedMessage}", logList)
                    appendLog("Migration failed at step '${version.title()}'.", logList)
                    val failStep = FailureStep("Failed to apply migration '${version.title()}'", logList.toList())
                    session.channel.send(failStep)
                    return
                }
            }

            appendLog("\nAll migrations applied successfully! Re-verifying system files, DNS, and sudo permissions...", logList)
            // Reverify runs before the build is written, so if reverify throws, build 22 is never
            // recorded.
            installer.prepareContainer(rootfsDir)
            installer.writeRootfsBuild(TARGET_ROOTFS_BUILD, rootfsDir)

            appendLog("RootFS successfully upgraded to ${AppPreferences.CURRENT_VERSION} (Build $TARGET_ROOTFS_BUILD)!", logList)
            // CompleteStep carries the build the upgrade started from, together with 22.
            val completeStep = CompleteStep(currentBuild, TARGET_ROOTFS_BUILD, logList.toList())
            session.channel.send(completeStep)

        } else {
            // Even when no migrations are pending, system files are reverified and the build is
            // rewritten as 22.
            appendLog("No pending migration patches found. Re-verifying core system configuration files...", logList)
            installer.prepareContainer(rootfsDir)
            installer.writeRootfsBuild(TARGET_ROOTFS_BUILD, rootfsDir)

            appendLog("RootFS is fully up to date with version 1.10.0!", logList)
            val completeStep = CompleteStep(currentBuild, TARGET_ROOTFS_BUILD, logList.toList())
            session.channel.send(completeStep)
        }
    }
}
