package com.evtelio.completelinuxinstaller.ui.screens.container.tabs

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.R
import com.evtelio.completelinuxinstaller.engine.RootfsVersionInfo
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.ui.BackupState
import com.evtelio.completelinuxinstaller.ui.UserInfo
import com.evtelio.completelinuxinstaller.ui.components.RootfsUpgradeDialog
import com.evtelio.completelinuxinstaller.ui.screens.container.TARGET_ROOTFS_BUILD
import java.io.File
import java.security.SecureRandom
import kotlinx.coroutines.launch
import unnamed.ProgressStep
import unnamed.UpgradeStep
import com.evtelio.completelinuxinstaller.ui.screens.container.tabs.ComposableSingletonsContainerDetailSettingsTabKt as S

private val DNS_PRESETS = listOf(
    listOf("1.1.1.1", "1.0.0.1"),
    listOf("8.8.8.8", "8.8.4.4"),
    listOf("9.9.9.9", "149.112.112.112")
)

/**
 * The container's settings: its rootfs build and upgrade, backups, files in /external, users and
 * passwords, DNS, /sdcard, LAN access of its servers, and deleting it.
 */
@Composable
internal fun ContainerDetailSettingsTab(
    container: ContainerInstance,
    rootfsVersion: RootfsVersionInfo?,
    bindSdCard: Boolean,
    dnsServers: List<String>,
    users: List<String>,
    upgradeState: UpgradeStep?,
    backupState: BackupState,
    onDeleteContainer: (String) -> Unit,
    onUpgradeRootfs: (String) -> Unit,
    onDismissUpgrade: () -> Unit,
    onExportContainer: (ContentResolver, Uri, String) -> Unit,
    onImportContainer: (ContentResolver, Uri, String) -> Unit,
    onDismissBackupStatus: () -> Unit,
    onToggleBindSdCard: () -> Unit,
    onChangeRootPassword: (String, String) -> Unit,
    onVerifyRootPassword: suspend (String, String) -> Boolean,
    onGetUserInfo: (String, String) -> UserInfo?,
    onCreateUser: (String, String, Boolean, String) -> Unit,
    onDeleteUser: (String, String) -> Unit,
    onSetDefaultUser: (String, String) -> Unit,
    onSetDnsServers: (List<String>, String) -> Unit,
    onImportFiles: (ContentResolver, List<Uri>, String, (Int) -> Unit) -> Unit,
    onExportFile: (ContentResolver, File, Uri, (Boolean) -> Unit) -> Unit,
    onOpenExternalDirectory: (Context, String) -> Unit,
    onGetExternalFiles: (String) -> List<File>,
    onSetWebTerminalLanAccess: (String, Boolean) -> Unit,
    onSetCodeServerLanAccess: (String, Boolean) -> Unit,
    onSetCodeServerPassword: (String, String) -> Unit,
    onRegenerateCodeServerPassword: (String) -> Unit,
    onSetVncLanAccess: (String, Boolean) -> Unit,
    onRegenerateVncPassword: (String) -> Unit,
    onSetVncPassword: (String, String) -> Unit
) {
    val id = container.id
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()

    var showDeleteDialog by remember { mutableStateOf(false) }
    val showRootPasswordDialog = remember { mutableStateOf(false) }
    var showAddUserDialog by remember { mutableStateOf(false) }
    var userToDelete by remember { mutableStateOf<String?>(null) }
    var showDnsDialog by remember { mutableStateOf(false) }
    var exportFiles by remember { mutableStateOf<List<File>?>(null) }
    var importedCount by remember { mutableStateOf<Int?>(null) }
    var showCodePasswordDialog by remember { mutableStateOf(false) }
    var showVncPasswordDialog by remember { mutableStateOf(false) }
    var fileToExport by remember { mutableStateOf<File?>(null) }

    val exportBackupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/gzip")) { uri ->
        uri?.let { onExportContainer(context.contentResolver, it, id) }
    }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { onImportContainer(context.contentResolver, it, id) }
    }
    val importFilesLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) {
            onImportFiles(context.contentResolver, uris, id) { count -> importedCount = count }
        }
    }
    val exportFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        val file = fileToExport
        if (uri != null && file != null) {
            onExportFile(context.contentResolver, file, uri) { ok ->
                Toast.makeText(context, if (ok) "Exported ${file.name}" else "Could not export ${file.name}", Toast.LENGTH_SHORT).show()
            }
        }
        fileToExport = null
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // RootFS build and upgrade
        SettingsCard {
            val upToDate = rootfsVersion != null && rootfsVersion.versionCode >= TARGET_ROOTFS_BUILD
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("RootFS", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                if (upToDate) {
                    Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.surfaceVariant, content = S.`lambda$_1564327780`)
                } else {
                    Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.errorContainer, content = S.`lambda$739376261`)
                }
            }
            val installed = rootfsVersion?.let { "v${it.versionName} (b${it.versionCode})" } ?: "Not installed"
            val working = upgradeState is ProgressStep
            SettingsRow(
                title = if (upToDate) "Verify & Patch RootFS" else "Upgrade RootFS",
                subtitle = if (working) (upgradeState as ProgressStep).message else "$installed -> v1.10.0 (b$TARGET_ROOTFS_BUILD)",
                enabled = !working,
                onClick = { onUpgradeRootfs(id) }
            )
        }

        // Backups of the whole container
        SettingsCard {
            SectionTitle("Backup & Restore")
            val processing = backupState is BackupState.Processing
            Text(
                if (backupState is BackupState.Processing) backupState.message else "Save a portable archive of this container",
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            if (backupState is BackupState.Processing) {
                LinearProgressIndicator(progress = { backupState.progress / 100f }, modifier = Modifier.fillMaxWidth())
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { exportBackupLauncher.launch("${container.name}.tar.gz") }, enabled = !processing, content = S.`lambda$_1784815894`)
                OutlinedButton(
                    onClick = { restoreLauncher.launch(arrayOf("application/gzip", "application/x-gzip", "application/x-tar", "application/octet-stream")) },
                    enabled = !processing,
                    content = S.`lambda$_1187145048`
                )
            }
            if (backupState is BackupState.Success || backupState is BackupState.Error) {
                val isError = backupState is BackupState.Error
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (backupState is BackupState.Success) backupState.message else (backupState as BackupState.Error).message,
                        modifier = Modifier.weight(1f),
                        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp
                    )
                    IconButton(onClick = onDismissBackupStatus, content = S.`lambda$1694660224`)
                }
            }
        }

        // Files shared through the container's /external folder
        SettingsCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SectionTitle("Files in /external")
                androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                IconButton(onClick = { onOpenExternalDirectory(context, id) }) {
                    Icon(Icons.Default.FolderOpen, contentDescription = "Open /external folder")
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { importFilesLauncher.launch(arrayOf("*/*")) }, content = S.`lambda$_2014103351`)
                OutlinedButton(onClick = { exportFiles = onGetExternalFiles(id) }, content = S.`lambda$_1416432505`)
            }
        }

        // Users and passwords
        SettingsCard {
            SectionTitle("Users")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { showRootPasswordDialog.value = true }, content = S.`lambda$_1645719962`)
                OutlinedButton(onClick = { showAddUserDialog = true }, content = S.`lambda$2051576488`)
            }
            users.forEach { user ->
                val info = remember(user, id) { onGetUserInfo(user, id) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(user, fontWeight = FontWeight.SemiBold)
                            if (user == container.defaultUser) {
                                Surface(color = MaterialTheme.colorScheme.primaryContainer, shape = RoundedCornerShape(4.dp)) {
                                    Row(content = S.`lambda$_1264163742`)
                                }
                            }
                        }
                        info?.let {
                            Text(
                                if (it.isSudo) "${it.homeDir} • sudo" else it.homeDir,
                                fontSize = 11.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    if (user != container.defaultUser) {
                        TextButton(onClick = { onSetDefaultUser(user, id) }, content = S.`lambda$_1474701666`)
                    }
                    if (user != "root") {
                        IconButton(onClick = { userToDelete = user }, content = S.`lambda$207864769`)
                    }
                }
            }
        }

        // DNS, shared storage and LAN access
        SettingsCard {
            SectionTitle("Network & Storage")
            SettingsRow("DNS Nameservers", dnsServers.joinToString(", "), onClick = { showDnsDialog = true })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AssistChip(onClick = { onSetDnsServers(DNS_PRESETS[0], id) }, label = S.`lambda$_2049683804`)
                AssistChip(onClick = { onSetDnsServers(DNS_PRESETS[1], id) }, label = S.`lambda$_215849971`)
                AssistChip(onClick = { onSetDnsServers(DNS_PRESETS[2], id) }, label = S.`lambda$_2015174420`)
            }
            OutlinedButton(onClick = { showDnsDialog = true }, content = S.`lambda$_871063936`)
            HorizontalDivider()
            SwitchRow(
                stringResource(R.string.label_sdcard_bound),
                stringResource(if (bindSdCard) R.string.value_sdcard_yes else R.string.value_sdcard_disabled),
                bindSdCard
            ) { onToggleBindSdCard() }
            SwitchRow(
                "Web Terminal LAN Access",
                if (container.webTerminalLanAccess) "Exposed on :8080 (or :7681) using '${container.defaultUser}'" else "Loopback only (127.0.0.1)",
                container.webTerminalLanAccess
            ) { onSetWebTerminalLanAccess(id, it) }
            SwitchRow(
                "VS Code Server LAN Access",
                if (container.codeServerLanAccess) "Exposed on :8080 with password authentication" else "Loopback only (127.0.0.1:8080)",
                container.codeServerLanAccess
            ) { onSetCodeServerLanAccess(id, it) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("VS Code Password")
                    Text(
                        container.codeServerPassword.ifBlank { "Auto-generated on LAN enable" },
                        fontFamily = FontFamily.Monospace,
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                IconButton(onClick = { showCodePasswordDialog = true }, content = S.`lambda$_1513986426`)
                IconButton(onClick = { clipboard.setText(AnnotatedString(container.codeServerPassword)) }, content = S.`lambda$1694145953`)
                IconButton(onClick = { onRegenerateCodeServerPassword(id) }, content = S.`lambda$14600317`)
            }
            SwitchRow(
                "TigerVNC LAN Access",
                if (container.vncLanAccess) "Listening on 0.0.0.0:5901" else "Loopback only (127.0.0.1:5901)",
                container.vncLanAccess
            ) { onSetVncLanAccess(id, it) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("VNC Password")
                    Text(container.resolvedVncPassword, fontFamily = FontFamily.Monospace, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                IconButton(onClick = { showVncPasswordDialog = true }, content = S.`lambda$545128431`)
                IconButton(onClick = { clipboard.setText(AnnotatedString(container.resolvedVncPassword)) }, content = S.`lambda$638173222`)
                IconButton(onClick = { onRegenerateVncPassword(id) }, content = S.`lambda$_1442463257`)
            }
        }

        Button(
            onClick = { showDeleteDialog = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            content = S.`lambda$688251520`
        )
    }

    upgradeState?.let { RootfsUpgradeDialog(it, onDismissUpgrade) }

    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            icon = S.`lambda$_1203297989`,
            title = S.`lambda$2114912892`,
            text = { Text("This stops its sessions and permanently deletes ${container.name} with all files inside it.") },
            confirmButton = {
                Button(
                    onClick = {
                        showDeleteDialog = false
                        onDeleteContainer(id)
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = S.`lambda$_1143851672`
                )
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }, content = S.`lambda$_266825801`) }
        )
    }

    if (showRootPasswordDialog.value) {
        RootPasswordDialog(
            hasExistingRootPassword = remember(id) { onGetUserInfo("root", id)?.hasPassword ?: true },
            showDialog = showRootPasswordDialog,
            onSubmit = { hasExisting, isVerifying, currentPwd, errorMessage, newPwd ->
                scope.launch {
                    verifyAndChangeRootPassword(
                        hasExisting,
                        { pwd -> onVerifyRootPassword(pwd, id) },
                        { pwd -> onChangeRootPassword(pwd, id) },
                        isVerifying, currentPwd, errorMessage, newPwd, showRootPasswordDialog
                    )
                }
            }
        )
    }

    if (showAddUserDialog) {
        var username by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var isSudo by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showAddUserDialog = false },
            title = S.`lambda$235374532`,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = username, onValueChange = { username = it }, label = S.`lambda$_412560555`, singleLine = true)
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = S.`lambda$2089619788`,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Grant Sudo Privileges", modifier = Modifier.weight(1f))
                        Switch(checked = isSudo, onCheckedChange = { isSudo = it })
                    }
                }
            },
            confirmButton = {
                // Enabled only once the trimmed name is not blank.
                Button(
                    onClick = {
                        onCreateUser(username.trim(), password, isSudo, id)
                        showAddUserDialog = false
                    },
                    enabled = username.isNotBlank(),
                    content = S.`lambda$_406212688`
                )
            },
            dismissButton = { TextButton(onClick = { showAddUserDialog = false }, content = S.`lambda$602059327`) }
        )
    }

    userToDelete?.let { user ->
        AlertDialog(
            onDismissRequest = { userToDelete = null },
            title = S.`lambda$93094691`,
            text = { Text("Are you sure you want to delete user \"$user\" and their home directory from ${container.name}?") },
            confirmButton = {
                Button(
                    onClick = {
                        userToDelete = null
                        onDeleteUser(user, id)
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = S.`lambda$_548492529`
                )
            },
            dismissButton = { TextButton(onClick = { userToDelete = null }, content = S.`lambda$459779486`) }
        )
    }

    if (showDnsDialog) {
        var text by remember { mutableStateOf(dnsServers.joinToString(", ")) }
        AlertDialog(
            onDismissRequest = { showDnsDialog = false },
            title = S.`lambda$_49185150`,
            text = {
                OutlinedTextField(value = text, onValueChange = { text = it }, placeholder = S.`lambda$257953266`, modifier = Modifier.fillMaxWidth())
            },
            confirmButton = {
                Button(
                    onClick = {
                        // Commas, spaces and new lines all separate the addresses.
                        onSetDnsServers(text.split(',', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }, id)
                        showDnsDialog = false
                    },
                    enabled = text.isNotBlank(),
                    content = S.`lambda$_690772370`
                )
            },
            dismissButton = { TextButton(onClick = { showDnsDialog = false }, content = S.`lambda$317499645`) }
        )
    }

    importedCount?.let { count ->
        AlertDialog(
            onDismissRequest = { importedCount = null },
            title = { Text("Import Complete") },
            text = { Text("$count file(s) copied to /external in ${container.name}.") },
            confirmButton = { Button(onClick = { importedCount = null }, content = S.`lambda$_833052211`) }
        )
    }

    exportFiles?.let { files ->
        var selected by remember { mutableStateOf<File?>(null) }
        AlertDialog(
            onDismissRequest = { exportFiles = null },
            icon = S.`lambda$2026299455`,
            title = S.`lambda$_333744832`,
            text = {
                if (files.isEmpty()) {
                    Text("No files in /external yet. Copy files there from inside the container first.")
                } else {
                    Column(modifier = Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                        files.forEach { file ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { selected = file },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = selected == file, onClick = { selected = file })
                                Text(file.name)
                            }
                        }
                    }
                }
            },
            confirmButton = {
                if (files.isEmpty()) {
                    TextButton(onClick = { exportFiles = null }, content = S.`lambda$458061241`)
                } else {
                    Button(
                        onClick = {
                            selected?.let { file ->
                                fileToExport = file
                                exportFiles = null
                                exportFileLauncher.launch(file.name)
                            }
                        },
                        enabled = selected != null,
                        content = S.`lambda$_1117611893`
                    )
                }
            },
            dismissButton = if (files.isEmpty()) null else {
                { TextButton(onClick = { exportFiles = null }, content = S.`lambda$_109339878`) }
            }
        )
    }

    if (showCodePasswordDialog) {
        var password by remember { mutableStateOf(container.codeServerPassword) }
        AlertDialog(
            onDismissRequest = { showCodePasswordDialog = false },
            title = S.`lambda$_476024673`,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = password, onValueChange = { password = it }, label = S.`lambda$_1123959760`, singleLine = true)
                    OutlinedButton(onClick = { password = randomPassword(16) }, content = S.`lambda$1467195272`)
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        onSetCodeServerPassword(password, id)
                        showCodePasswordDialog = false
                    },
                    enabled = password.isNotBlank(),
                    content = S.`lambda$_1259891734`
                )
            },
            dismissButton = { TextButton(onClick = { showCodePasswordDialog = false }, content = S.`lambda$_251619719`) }
        )
    }

    if (showVncPasswordDialog) {
        var password by remember { mutableStateOf(container.resolvedVncPassword) }
        AlertDialog(
            onDismissRequest = { showVncPasswordDialog = false },
            title = S.`lambda$_618304514`,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = password, onValueChange = { password = it }, label = S.`lambda$_1266239601`, singleLine = true)
                    S.`lambda$1311422684`()
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { password = randomPassword(8) }, content = S.`lambda$46017739`)
                        OutlinedButton(onClick = { password = container.userPassword }, content = S.`lambda$1837997186`)
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        onSetVncPassword(password, id)
                        showVncPasswordDialog = false
                    },
                    enabled = password.isNotBlank()
                ) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { showVncPasswordDialog = false }) { Text("Cancel") } }
        )
    }
}

/**
 * Asks for the new root password twice, and for the current one when root already has one; the
 * change itself runs through verifyAndChangeRootPassword.
 */
@Composable
private fun RootPasswordDialog(
    hasExistingRootPassword: Boolean,
    showDialog: MutableState<Boolean>,
    onSubmit: (Boolean, MutableState<Boolean>, MutableState<String>, MutableState<String>, MutableState<String>) -> Unit
) {
    val isVerifying = remember { mutableStateOf(false) }
    val currentPwd = remember { mutableStateOf("") }
    val newPwd = remember { mutableStateOf("") }
    var confirmPwd by remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { if (!isVerifying.value) showDialog.value = false },
        title = { Text("Change Root Password", fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasExistingRootPassword) {
                    OutlinedTextField(
                        value = currentPwd.value,
                        onValueChange = { currentPwd.value = it },
                        label = S.`lambda$_2042068207`,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation()
                    )
                }
                OutlinedTextField(
                    value = newPwd.value,
                    onValueChange = { newPwd.value = it },
                    label = S.`lambda$_270280714`,
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                OutlinedTextField(
                    value = confirmPwd,
                    onValueChange = { confirmPwd = it },
                    label = S.`lambda$_2063067667`,
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                if (errorMessage.value.isNotEmpty()) {
                    Text(errorMessage.value, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    if (newPwd.value != confirmPwd) {
                        errorMessage.value = "Passwords do not match"
                    } else {
                        errorMessage.value = ""
                        onSubmit(hasExistingRootPassword, isVerifying, currentPwd, errorMessage, newPwd)
                    }
                },
                enabled = newPwd.value.isNotEmpty() && !isVerifying.value
            ) { Text(if (isVerifying.value) "Verifying..." else "Save") }
        },
        dismissButton = { TextButton(onClick = { showDialog.value = false }, enabled = !isVerifying.value, content = S.`lambda$744339168`) }
    )
}

@Composable
private fun SettingsCard(content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

@Composable
private fun SettingsRow(title: String, subtitle: String, enabled: Boolean = true, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 4.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

private const val PASSWORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"

/** A random password of letters and digits, leaving out the look-alikes I, O, l, 0 and 1. */
private fun randomPassword(length: Int): String {
    val random = SecureRandom()
    return (1..length).map { PASSWORD_CHARS[random.nextInt(PASSWORD_CHARS.length)] }.joinToString("")
}
