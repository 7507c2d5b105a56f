/*
 * The container detail screen's operations on one container, as view-model extensions: delete,
 * accounts, DNS, the /sdcard bind, LAN access and service passwords, files in and out of the
 * container's external folder, backups, processes and the rootfs upgrade.
 */
package com.evtelio.completelinuxinstaller.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import java.io.File
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PlatformUtils
import unnamed.RootfsUpgrader
import unnamed.UpgradeStep
import unnamed.exportContainerArchive
import unnamed.importContainerArchive

/** Every copyWith keep bit: a change clears the bit of the field it sets. */
private const val KEEP_ALL = 0x7F1C0

private fun MainViewModel.update(containerId: String, change: (ContainerInstance) -> ContainerInstance) {
    val container = containerManager.findContainer(containerId) ?: return
    containerManager.updateContainer(change(container))
    refreshStatus()
}

/**
 * Stops the container's sessions and waits for them to end, opens the permissions of its files
 * and removes them (the whole container folder when the rootfs sits one level below it in the
 * app's containers folder, else the rootfs), then its record: the registry hands the default to
 * another container. Reports Deleting with each step, then Idle, or Error when the files can't be
 * removed. onDeleted runs after a successful delete.
 */
@OptIn(ExperimentalPathApi::class)
fun MainViewModel.deleteContainer(containerId: String, onDeleted: () -> Unit) {
    val container = containerManager.findContainer(containerId) ?: return
    val deleting = DeleteContainerState.Deleting(container.id, container.name, container.distroName)
    _deleteContainerState.value = deleting
    viewModelScope.launch {
        val sessions = terminalBridge.sessions.value.filter { it.containerId == containerId }
        sessions.forEach { terminalBridge.closeSession(it.id) }
        // The files go once the shells, and what they started, no longer write into them.
        sessions.forEach { session -> session.isRunning.first { !it } }
        val result = withContext(Dispatchers.IO) {
            runCatching {
                var rootDir: File? = container.rootDir
                if (rootDir?.parentFile?.parentFile == File(getApplication<android.app.Application>().filesDir, "containers")) {
                    rootDir = rootDir.parentFile
                }
                if (rootDir != null && rootDir.exists()) {
                    _deleteContainerState.value = deleting.copy(statusMessage = "Preparing filesystem permissions...")
                    try {
                        // Falls back to resolving chmod through PATH when the system binary is
                        // absent; a folder the rootfs made read-only would stop the delete.
                        val cmd = if (!File("/system/bin/chmod").exists()) "chmod" else "/system/bin/chmod"
                        ProcessBuilder(cmd, "-R", "777", rootDir.absolutePath).start().waitFor()
                    } catch (ignored: Exception) {
                    }
                    _deleteContainerState.value = deleting.copy(statusMessage = "Purging rootfs files, packages, and storage...")
                    // A link goes as a link: Debian's dev/fd points at /proc/self/fd, others at host folders.
                    rootDir.toPath().deleteRecursively()
                }
            }
        }
        result.exceptionOrNull()?.let { e ->
            Log.e("ContainerManager", "Error deleting container ${container.name}", e)
            _deleteContainerState.value = DeleteContainerState.Error(container.name, e.message ?: e.toString())
            return@launch
        }
        // The record goes even when the files were already missing.
        _deleteContainerState.value = deleting.copy(statusMessage = "Updating container configuration...")
        containerManager.deleteContainer(containerId)
        _deleteContainerState.value = DeleteContainerState.Idle
        onDeleted()
        refreshStatus()
    }
}

fun MainViewModel.dismissDeleteContainerError() {
    _deleteContainerState.value = DeleteContainerState.Idle
}

/** The login accounts of the container, as listLoginUsers orders them. */
fun MainViewModel.getContainerUsers(containerId: String): List<String> {
    accountChanges.intValue
    val container = containerManager.findContainer(containerId) ?: return emptyList()
    return listLoginUsers(container)
}

/**
 * Builds the login list from /etc/passwd. Fields are colon-separated, and a line is taken when
 * it has at least three fields, a non-blank name other than nobody, and a numeric uid of at
 * least 1000.
 */
internal fun listLoginUsers(container: ContainerInstance): List<String> {
    val users = mutableListOf<String>()
    val rootfs = container.rootDir
    val passwd = File(rootfs, "etc/passwd")
    if (passwd.exists()) {
        try {
            passwd.readLines().forEach { line ->
                val parts = line.split(":")
                if (parts.size >= 3) {
                    val name = parts[0]
                    val uid = parts[2].toIntOrNull() ?: -1
                    if (uid >= 1000 && name != "nobody" && name.isNotBlank()) {
                        users.add(name)
                    }
                }
            }
        } catch (e: Exception) {}
    }
    // Order is the container's non-root default user first, then passwd users in file order
    // without repeats, then root last. For example, default user u1 with passwd entries u2
    // (uid 1000) and u1 (uid 1001) gives [u1, u2, root]. A missing or unreadable passwd file
    // still yields at least root.
    val finalUsers = mutableListOf<String>()
    if (container.defaultUser.isNotBlank() && container.defaultUser != "root") {
        finalUsers.add(container.defaultUser)
    }
    for (u in users) {
        if (!finalUsers.contains(u)) finalUsers.add(u)
    }
    if (!finalUsers.contains("root")) finalUsers.add("root")
    return finalUsers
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
        accountChanges.intValue++
        refreshStatus()
    }
}

fun MainViewModel.deleteUser(username: String, containerId: String) {
    val root = containerManager.findContainer(containerId)?.rootDir ?: return
    viewModelScope.launch {
        rootfsManager.deleteUser(username, root)
        accountChanges.intValue++
        refreshStatus()
    }
}

/**
 * The account a new terminal of this container (the default container's for an unknown id) logs
 * in as. For the default container it also becomes the app's default terminal user.
 */
fun MainViewModel.setContainerDefaultUser(username: String, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer() ?: return
    containerManager.updateContainer(ContainerInstance.copyWith(container, false, 0L, username, null, null, false, false, null, false, null, KEEP_ALL and 0x100.inv()))
    if (container.isDefault) setDefaultTerminalUser(username)
    accountChanges.intValue++
    refreshStatus()
}

/**
 * Trims the servers and drops blank ones; when any are left, remembers them as the app's choice
 * and writes them to the container's resolv.conf (the default container's for an unknown id).
 * The shown list is then read back for that rootfs.
 */
fun MainViewModel.setDnsServers(servers: List<String>, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer()
    val rootDir = container?.rootDir ?: rootfsManager.paths.rootfsDir()
    val clean = servers.map { it.trim() }.filter { it.isNotBlank() }
    viewModelScope.launch(Dispatchers.IO) {
        if (clean.isNotEmpty()) {
            getApplication<android.app.Application>().getSharedPreferences("dns_prefs", Context.MODE_PRIVATE)
                .edit().putString("dns_servers_csv", clean.joinToString(",")).apply()
            val etcDir = File(rootDir, "etc")
            if (!etcDir.exists()) etcDir.mkdirs()
            val resolv = File(etcDir, "resolv.conf")
            // A symlinked resolv.conf (systemd-resolved) is replaced by a plain file.
            resolv.delete()
            resolv.writeText(clean.joinToString("\n") { "nameserver $it" } + "\n")
        }
        _dnsServers.value = rootfsManager.dnsServers(rootDir)
    }
}

fun MainViewModel.toggleBindSdCard() {
    setBindSdCard(!dashboardState.value.bindSdCard)
}

fun MainViewModel.setWebTerminalLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, enabled, false, null, false, null, KEEP_ALL and 0x4000.inv()) }

/** A code server without a password gets a generated one, whether access is turned on or off. */
fun MainViewModel.setCodeServerLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) {
        val password = if (it.codeServerPassword.isNullOrBlank()) PlatformUtils.randomId() else it.codeServerPassword
        ContainerInstance.copyWith(it, false, 0L, null, null, null, false, enabled, password, false, null, KEEP_ALL and 0x8000.inv() and 0x10000.inv())
    }

fun MainViewModel.setCodeServerPassword(containerId: String, password: String) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, password, false, null, KEEP_ALL and 0x10000.inv()) }

fun MainViewModel.regenerateCodeServerPassword(containerId: String) = setCodeServerPassword(containerId, PlatformUtils.randomId())

fun MainViewModel.setVncLanAccess(containerId: String, enabled: Boolean) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, null, enabled, null, KEEP_ALL and 0x20000.inv()) }

fun MainViewModel.setVncPassword(containerId: String, password: String) =
    update(containerId) { ContainerInstance.copyWith(it, false, 0L, null, null, null, false, false, null, false, password, KEEP_ALL and 0x40000.inv()) }

/** VNC reads only the first 8 characters of a password, so the new one has 8. */
fun MainViewModel.regenerateVncPassword(containerId: String) = setVncPassword(containerId, PlatformUtils.randomId().take(8))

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

/**
 * Opens the external folder in a file manager through the app's FileProvider: first as a
 * directory, then with any viewer, and when no app takes it the folder's path is copied to the
 * clipboard (with /storage/emulated/0 shown as /sdcard) and told in a toast.
 */
fun MainViewModel.openExternalDirectoryInFileManager(context: Context, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    val folder = container.getContainerDir(context)
    val displayPath = folder.absolutePath.replace("/storage/emulated/0", "/sdcard")
    try {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", folder)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "vnd.android.document/directory")
        intent.addFlags(268435459)
        context.startActivity(intent)
    } catch (unused: Exception) {
        // Fall back to a generic viewer, then to copying the path
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", folder)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "*/*")
            intent.addFlags(268435457)
            context.startActivity(intent)
        } catch (unused2: Exception) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("Folder Path", displayPath))
            Toast.makeText(context, "Copied folder path to clipboard:\n$displayPath", Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Packs the container's rootfs into a .tar.gz written to the picked document. An unknown id falls
 * back to the default container, and without one to the app's own rootfs, named RootFS.
 */
fun MainViewModel.exportContainer(contentResolver: ContentResolver, uri: Uri, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer()
    val rootDir = container?.rootDir ?: rootfsManager.paths.rootfsDir()
    viewModelScope.launch { exportContainerArchive(container?.name ?: "RootFS", contentResolver, uri, rootDir) }
}

/** Replaces the container's rootfs with the one in the picked .tar.gz archive; the same fallback. */
fun MainViewModel.importContainer(contentResolver: ContentResolver, uri: Uri, containerId: String) {
    val container = containerManager.findContainer(containerId) ?: containerManager.getDefaultContainer()
    val rootDir = container?.rootDir ?: rootfsManager.paths.rootfsDir()
    viewModelScope.launch { importContainerArchive(container?.name ?: "RootFS", contentResolver, uri, rootDir) }
}

fun MainViewModel.dismissBackupStatus() {
    _backupState.value = BackupState.Idle
}

/** Sends SIGKILL to a process of a container (its pid as the host sees it). */
fun MainViewModel.killProcess(pid: Int) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching { android.os.Process.killProcess(pid) }
        // The shell's own kill, for hosts where the call above only records the pid.
        runCatching { ProcessBuilder("sh", "-c", "kill -9 $pid").start().waitFor() }
        refreshStatus()
    }
}

/** Applies the pending rootfs migrations to the container; upgradeState follows each step. */
fun MainViewModel.upgradeRootfs(containerId: String) {
    val container = containerManager.findContainer(containerId) ?: return
    viewModelScope.launch {
        channelFlow<UpgradeStep> { RootfsUpgrader(rootfsManager, container.rootDir).run(this) }
            .flowOn(Dispatchers.IO)
            .collect { upgradeStateFlow.value = it }
    }
}

fun MainViewModel.dismissUpgradeState() {
    upgradeStateFlow.value = null
}
