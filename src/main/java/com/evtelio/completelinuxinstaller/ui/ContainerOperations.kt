/*
 * The container detail screen's operations on one container, as view-model extensions: delete,
 * accounts, DNS, the /sdcard bind, LAN access and service passwords, files in and out of the
 * container's external folder, and the resource snapshot behind the dashboard's metrics.
 */
package com.evtelio.completelinuxinstaller.ui

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StatFs
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.evtelio.completelinuxinstaller.engine.SystemResourceMetrics
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PlatformUtils

/** Every copyWith keep bit: a change clears the bit of the field it sets. */
private const val KEEP_ALL = 0x7F1C0

private fun MainViewModel.update(containerId: String, change: (ContainerInstance) -> ContainerInstance) {
    val container = containerManager.findContainer(containerId) ?: return
    containerManager.updateContainer(change(container))
    refreshStatus()
}

/**
 * Stops the container's sessions, removes its folder and its record (the registry hands the
 * default to another container) and reports Deleting, then Idle, or Error when the files can't be
 * removed. onDeleted runs after a successful delete.
 */
@OptIn(ExperimentalPathApi::class)
fun MainViewModel.deleteContainer(containerId: String, onDeleted: () -> Unit) {
    val container = containerManager.findContainer(containerId) ?: return
    _deleteContainerState.value = DeleteContainerState.Deleting(container.id, container.name, container.distroName)
    viewModelScope.launch {
        terminalBridge.sessions.value.filter { it.containerId == containerId }.forEach { terminalBridge.closeSession(it.id) }
        val result = withContext(Dispatchers.IO) {
            runCatching { container.rootDir.parentFile!!.toPath().deleteRecursively() }
        }
        result.exceptionOrNull()?.let { e ->
            Log.e("MainViewModel", "Error deleting container ${container.name}", e)
            _deleteContainerState.value = DeleteContainerState.Error(container.name, e.message ?: e.toString())
            return@launch
        }
        containerManager.deleteContainer(containerId)
        _deleteContainerState.value = DeleteContainerState.Idle
        onDeleted()
        refreshStatus()
    }
}

fun MainViewModel.dismissDeleteContainerError() {
    _deleteContainerState.value = DeleteContainerState.Idle
}

/** The login accounts of the container: root and every user with a home under /home. */
fun MainViewModel.getContainerUsers(containerId: String): List<String> {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return emptyList()
    val passwd = File(root, "etc/passwd").takeIf { it.isFile }?.readLines() ?: return emptyList()
    return passwd.map { it.split(":") }
        .filter { it.size >= 6 && (it[0] == "root" || it[5].startsWith("/home/")) }
        .map { it[0] }
}

fun MainViewModel.getUserInfo(username: String, containerId: String): UserInfo? {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return null
    val entry = File(root, "etc/passwd").takeIf { it.isFile }?.readLines()
        ?.map { it.split(":") }?.firstOrNull { it.size >= 6 && it[0] == username } ?: return null
    val hash = File(root, "etc/shadow").takeIf { it.isFile }?.readLines()
        ?.map { it.split(":") }?.firstOrNull { it.size >= 2 && it[0] == username }?.get(1).orEmpty()
    val sudo = File(root, "etc/group").takeIf { it.isFile }?.readLines()
        ?.map { it.split(":") }?.any { it.size >= 4 && (it[0] == "sudo" || it[0] == "wheel") && username in it[3].split(",") } == true
    return UserInfo(username, entry[5], username == "root" || sudo, hash.isNotEmpty() && !hash.startsWith("!") && hash != "*")
}

fun MainViewModel.changeRootPassword(password: String, containerId: String) {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return
    viewModelScope.launch { rootfsManager.setRootPassword(password, root) }
}

fun MainViewModel.createUser(username: String, password: String, isSudo: Boolean, containerId: String) {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return
    viewModelScope.launch {
        rootfsManager.createOrUpdateUser(username, password, isSudo, root)
        refreshStatus()
    }
}

fun MainViewModel.deleteUser(username: String, containerId: String) {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return
    viewModelScope.launch {
        rootfsManager.deleteUser(username, root)
        refreshStatus()
    }
}

/** The account a new terminal of this container logs in as. */
fun MainViewModel.setContainerDefaultUser(username: String, containerId: String) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, username, null, null, false, false, null, false, null, KEEP_ALL and 0x100.inv()) }

/**
 * Writes the servers to the container's resolv.conf and remembers them as the app's choice.
 */
fun MainViewModel.setDnsServers(servers: List<String>, containerId: String) {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return
    val clean = servers.map { it.trim() }.filter { it.isNotEmpty() }
    getApplication<android.app.Application>().getSharedPreferences("dns_prefs", Context.MODE_PRIVATE)
        .edit().putString("dns_servers_csv", clean.joinToString(",")).apply()
    _dnsServers.value = clean
    viewModelScope.launch(Dispatchers.IO) {
        val resolv = File(root, "etc/resolv.conf")
        // A symlinked resolv.conf (systemd-resolved) is replaced by a plain file.
        resolv.delete()
        resolv.writeText(clean.joinToString("") { "nameserver $it\n" })
    }
}

fun MainViewModel.toggleBindSdCard() {
    setBindSdCard(!dashboardState.value.bindSdCard)
}

fun MainViewModel.setWebTerminalLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, enabled, false, null, false, null, KEEP_ALL and 0x4000.inv()) }

fun MainViewModel.setCodeServerLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, enabled, null, false, null, KEEP_ALL and 0x8000.inv()) }

fun MainViewModel.setCodeServerPassword(containerId: String, password: String) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, password, false, null, KEEP_ALL and 0x10000.inv()) }

fun MainViewModel.regenerateCodeServerPassword(containerId: String) = setCodeServerPassword(containerId, PlatformUtils.randomId())

fun MainViewModel.setVncLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, null, enabled, null, KEEP_ALL and 0x20000.inv()) }

fun MainViewModel.setVncPassword(containerId: String, password: String) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, null, false, password, KEEP_ALL and 0x40000.inv()) }

fun MainViewModel.regenerateVncPassword(containerId: String) = setVncPassword(containerId, PlatformUtils.randomId())

/** The files in the container's external folder (seen as /external inside), by name. */
fun MainViewModel.getExternalFiles(containerId: String): List<File> {
    val container = containerManager.findContainer(containerId) ?: return emptyList()
    return container.getContainerDir(getApplication<android.app.Application>()).listFiles()?.filter { it.isFile }
        ?.sortedWith(FileNameComparator<File>()) ?: emptyList()
}

/** Copies each picked document into the external folder; onComplete gets how many arrived. */
fun MainViewModel.importFilesToContainer(contentResolver: ContentResolver, uris: List<Uri>, containerId: String, onComplete: (Int) -> Unit) {
    val container = containerManager.findContainer(containerId)
    if (container == null) {
        ImportCompletionNotifier(onComplete).complete()
        return
    }
    viewModelScope.launch {
        val count = kotlin.jvm.internal.Ref.IntRef()
        withContext(Dispatchers.IO) {
            val destDir = container.getContainerDir(getApplication<android.app.Application>())
            uris.forEach { uri ->
                try {
                    var fileName: String? = null
                    contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                            if (nameIndex >= 0) fileName = cursor.getString(nameIndex)
                        }
                    }
                    val name = (fileName ?: uri.lastPathSegment ?: "imported_file_${System.currentTimeMillis()}").replace("/", "_")
                    contentResolver.openInputStream(uri)?.use { input ->
                        File(destDir, name).outputStream().use { output -> input.copyTo(output) }
                        count.element++
                    }
                } catch (e: Exception) {
                    Log.e("MainViewModel", "Error importing file $uri", e)
                }
            }
        }
        ImportCountNotifier(onComplete, count).complete()
    }
}

fun MainViewModel.exportFileFromContainer(contentResolver: ContentResolver, file: File, targetUri: Uri, onComplete: (Boolean) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        FileExporter(file, contentResolver, targetUri, onComplete).export()
    }
}

/** Opens the external folder in a file manager through the app's FileProvider. */
fun MainViewModel.openExternalDirectoryInFileManager(context: Context, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", container.getContainerDir(context))
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "resource/folder")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(Intent.createChooser(intent, "Open folder").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        Log.e("MainViewModel", "No file manager for ${container.name}", e)
    }
}

/**
 * A resource snapshot of the host (rootDir null) or of one container: memory from the system,
 * the app volume's size and free space, and the container's disk usage.
 */
internal fun MainViewModel.collectStats(rootDir: File?, running: Boolean): SystemResourceMetrics {
    val memory = runCatching {
        ActivityManager.MemoryInfo().also { (getApplication<android.app.Application>().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
    }.getOrNull()
    val stat = runCatching { StatFs(getApplication<android.app.Application>().filesDir.absolutePath) }.getOrNull()
    val roots = if (rootDir != null) listOf(rootDir) else containerManager.containers.value.map { it.rootDir }
    val usedBytes = roots.sumOf { root -> root.walkTopDown().onFail { _, _ -> }.filter { it.isFile }.sumOf { it.length() } }
    val totalMb = (memory?.totalMem ?: 0L) / (1024L * 1024L)
    val availMb = (memory?.availMem ?: 0L) / (1024L * 1024L)
    return SystemResourceMetrics(
        ramUsageMb = totalMb - availMb,
        totalRamMb = totalMb,
        availableRamMb = availMb,
        storageUsedMb = usedBytes / (1024L * 1024L),
        totalStorageBytes = stat?.totalBytes ?: 0L,
        freeStorageBytes = stat?.availableBytes ?: 0L,
        isRunning = running
    )
}

/** Packs the container's rootfs into a .tar.gz written to the picked document. */
fun MainViewModel.exportContainer(contentResolver: ContentResolver, uri: Uri, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    val progress = ExportProgressUpdater(this)
    viewModelScope.launch(Dispatchers.IO) {
        val ok = contentResolver.openOutputStream(uri)?.use { output ->
            unnamed.ContainerExporter(container.rootDir, { message: String, percent: Int -> progress.update(message, percent) }, getApplication<android.app.Application>(), output)()
        } ?: false
        _backupState.value = if (ok) BackupState.Success("Container exported successfully!") else BackupState.Error("Export of ${container.name} failed")
    }
}

/** Replaces the container's rootfs with the one in the picked .tar.gz archive. */
@OptIn(ExperimentalPathApi::class)
fun MainViewModel.importContainer(contentResolver: ContentResolver, uri: Uri, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    val progress = ImportProgressUpdater(this)
    viewModelScope.launch(Dispatchers.IO) {
        val temp = File(getApplication<android.app.Application>().cacheDir, "container_import_temp.tar.gz")
        val ok = try {
            progress.update("Reading container archive file...", 10)
            contentResolver.openInputStream(uri)?.use { input -> temp.outputStream().use { input.copyTo(it) } }
            check(temp.length() > 0) { "Imported backup file is empty or unreadable." }
            progress.update("Extracting RootFS file system...", 50)
            val staging = File(container.rootDir.parentFile, "import")
            staging.toPath().deleteRecursively()
            unnamed.Anchor.extract(temp, staging)
            // A wrapped backup (one top folder holding the rootfs) is un-nested.
            val inner = staging.listFiles()?.singleOrNull()?.takeIf { it.isDirectory && !File(staging, "bin").exists() } ?: staging
            check(File(inner, "bin").exists() || File(inner, "usr").exists()) { "The archive holds no Linux root filesystem" }
            container.rootDir.toPath().deleteRecursively()
            check(inner.renameTo(container.rootDir)) { "Could not replace ${container.rootDir}" }
            staging.toPath().deleteRecursively()
            true
        } catch (e: Exception) {
            Log.e("RootfsManager", "Error importing container", e)
            _backupState.value = BackupState.Error("Import failed: ${e.localizedMessage}")
            false
        } finally {
            temp.delete()
        }
        if (ok) _backupState.value = BackupState.Success("Container restored successfully!")
        refreshStatus()
    }
}

fun MainViewModel.dismissBackupStatus() {
    _backupState.value = BackupState.Idle
}

/** Sends SIGKILL to a process of a container (its pid as the host sees it). */
fun MainViewModel.killProcess(pid: Int) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching { android.os.Process.killProcess(pid) }
        runCatching { ProcessBuilder("kill", "-9", pid.toString()).start().waitFor() }
        refreshStatus()
    }
}

/** Records the app's rootfs build in the container after checking it is installed. */
fun MainViewModel.upgradeRootfs(containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    viewModelScope.launch(Dispatchers.IO) {
        val info = unnamed.RootfsVersionStore.readRootfsVersion(container.rootDir)
        upgradeStateFlow.value = if (info == null) {
            unnamed.FailureStep("RootFS is not installed. Nothing to upgrade.", emptyList())
        } else {
            rootfsManager.writeRootfsBuild(22, container.rootDir)
            unnamed.CompleteStep(info.versionCode, 22, listOf("Installed RootFS Version: ${info.versionName} (Build ${info.versionCode})"))
        }
    }
}

fun MainViewModel.dismissUpgradeState() {
    upgradeStateFlow.value = null
}
