package com.evtelio.completelinuxinstaller.ui.screens.terminal

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import com.evtelio.completelinuxinstaller.theme.TerminalFontFamily
import com.evtelio.completelinuxinstaller.ui.components.EditHotkeysDialog
import com.evtelio.completelinuxinstaller.ui.components.TerminalHotkeys
import com.evtelio.completelinuxinstaller.ui.util.handHover
import com.evtelio.completelinuxinstaller.ui.util.onSecondaryClick

/**
 * The terminal: a toolbar with the tab row, the terminal view of the active session and the
 * hotkey row above the keyboard. Tabs open in the default container (or a chosen one when there
 * are several) and are switched, renamed and closed from the tab row.
 */
@Composable
fun TerminalScreen(
    terminalBridge: TerminalBridge,
    containers: List<ContainerInstance>,
    defaultContainerId: String?,
    onStartSession: () -> Unit,
    onStopSession: () -> Unit,
    onNewTab: (String?, String, String?) -> Unit,
    onSwitchTab: (String) -> Unit,
    onCloseTab: (String) -> Unit,
    onRenameTab: (String, String) -> Unit,
    defaultUser: String,
    fontSize: Int,
    fontFamily: TerminalFontFamily,
    keepScreenOn: Boolean
) {
    val context = LocalContext.current
    val view = LocalView.current
    val clipboardManager = LocalClipboardManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    val sessions = terminalBridge.sessions.collectAsStateWithLifecycle()
    val activeSessionId = terminalBridge.activeSessionId.collectAsStateWithLifecycle()
    val refreshTrigger by terminalBridge.activeLastActivity.collectAsStateWithLifecycle()

    // At most one tab menu is open: the id of the tab whose menu shows, or null.
    val tabContextMenuSessionId = remember { mutableStateOf<String?>(null) }
    // (session id, current title) of the tab being renamed.
    val sessionToRename = remember { mutableStateOf<Pair<String, String>?>(null) }
    var showNewTabDialog by remember { mutableStateOf(false) }
    var showStopDialog by remember { mutableStateOf(false) }
    var showHotkeyEditor by remember { mutableStateOf(false) }
    var hotkeys by remember { mutableStateOf(TerminalHotkeys.load(context)) }
    var isCtrlActive by remember { mutableStateOf(false) }
    var isAltActive by remember { mutableStateOf(false) }

    DisposableEffect(keepScreenOn, view) {
        if (keepScreenOn) view.keepScreenOn = true
        ViewKeepScreenOnDisposable(keepScreenOn, view)
    }

    // The status bar takes the terminal's colour with light icons while the screen shows.
    DisposableEffect(view) {
        val window = (view.context as? Activity)?.window
        val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }
        val prevStatusBarColor = window?.statusBarColor
        val prevLightStatusBars = insetsController?.isAppearanceLightStatusBars
        window?.statusBarColor = Color(0xFF1E1E1E).toArgb()
        insetsController?.isAppearanceLightStatusBars = false
        TerminalStatusBarRestore(window, prevStatusBarColor, insetsController, prevLightStatusBars)
    }

    val openTabIn: (ContainerInstance?) -> Unit = { container ->
        onNewTab(container?.id, container?.defaultUser ?: defaultUser, null)
    }
    val newTab: () -> Unit = {
        if (containers.size > 1) {
            showNewTabDialog = true
        } else {
            openTabIn(containers.find { it.id == defaultContainerId } ?: containers.firstOrNull())
        }
    }
    val anyRunning = sessions.value.map { s -> key(s.id) { s.isRunning.collectAsStateWithLifecycle().value } }.any { it }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1E1E1E))
            .statusBarsPadding()
            .imePadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF252526))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyRow(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                contentPadding = PaddingValues(horizontal = 4.dp)
            ) {
                items(sessions.value, key = { it.id }) { session ->
                    val isSelected = activeSessionId.value == session.id
                    val sessionRunning = session.isRunning.collectAsStateWithLifecycle()
                    val sessionTitle = session.title.collectAsStateWithLifecycle()
                    val switchTab = remember(onSwitchTab, session, terminalBridge) {
                        SwitchTabAction(onSwitchTab, session, terminalBridge, focusRequester)
                    }
                    val openMenu = remember(session) { SetTabContextMenuSessionId(session, tabContextMenuSessionId) }
                    val openMenuAt = remember(session) { OpenTabContextMenu(session, tabContextMenuSessionId) }
                    Box {
                        Surface(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .handHover()
                                .combinedClickable(onLongClick = openMenu, onClick = switchTab)
                                .onSecondaryClick(openMenuAt),
                            shape = RoundedCornerShape(8.dp),
                            color = if (isSelected) Color(0xFF333333) else Color(0xFF262626)
                        ) {
                            remember(isSelected, onCloseTab, session, terminalBridge) {
                                TabRowContent(isSelected, onCloseTab, session, terminalBridge, sessionRunning, sessionTitle)
                            }.invoke()
                        }
                        DropdownMenu(
                            expanded = tabContextMenuSessionId.value == session.id,
                            onDismissRequest = remember { ClearTabContextMenu(tabContextMenuSessionId) }
                        ) {
                            TabContextMenuContent(
                                session,
                                sessionTitle,
                                onCloseTab,
                                terminalBridge,
                                sessions,
                                tabContextMenuSessionId,
                                sessionToRename
                            ).invoke(this, currentComposer, 0)
                        }
                    }
                }
            }
            IconButton(onClick = newTab, modifier = Modifier.handHover(), content = newTerminalTabIcon)
            IconButton(
                onClick = {
                    clipboardManager.getText()?.text?.takeIf { it.isNotEmpty() }?.let { terminalBridge.pasteText(it) }
                    focusRequester.requestFocus()
                },
                content = pasteClipboardIcon
            )
            IconButton(onClick = { showHotkeyEditor = true }, content = editHotkeysIcon)
            IconButton(
                onClick = {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                },
                content = showKeyboardIcon
            )
            if (anyRunning) {
                IconButton(onClick = { showStopDialog = true }, content = stopTerminalIcon)
            } else {
                IconButton(onClick = onStartSession, content = startTerminalIcon)
            }
        }

        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (sessions.value.isEmpty()) {
                Button(
                    onClick = newTab,
                    modifier = Modifier.align(Alignment.Center),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32), contentColor = Color.White)
                ) {
                    newTerminalTabIcon()
                    openNewTerminalTabLabel()
                }
            } else {
                FullTerminalView(
                    terminalBridge = terminalBridge,
                    refreshTrigger = refreshTrigger,
                    focusRequester = focusRequester,
                    onTapTerminal = {},
                    activeSessionId = activeSessionId.value,
                    isCtrlActive = isCtrlActive,
                    isAltActive = isAltActive,
                    onConsumeModifiers = {
                        isCtrlActive = false
                        isAltActive = false
                    },
                    fontSizeSp = fontSize,
                    fontFamilyName = fontFamily.name
                )
            }
        }

        // Hotkey row: CTRL and ALT latch until the next typed character; the others go to the
        // bridge as extra-row keys.
        LazyRow(
            modifier = Modifier.fillMaxWidth().background(Color(0xFF252526)),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 4.dp)
        ) {
            items(hotkeys) { key ->
                val latched = (key == "CTRL" && isCtrlActive) || (key == "ALT" && isAltActive)
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .handHover()
                        .combinedClickable(onClick = {
                            when (key) {
                                "CTRL" -> isCtrlActive = !isCtrlActive
                                "ALT" -> isAltActive = !isAltActive
                                else -> terminalBridge.sendKey(key)
                            }
                            focusRequester.requestFocus()
                        }),
                    shape = RoundedCornerShape(6.dp),
                    color = if (latched) Color(0xFF4CAF50) else Color(0xFF333333)
                ) {
                    Text(
                        key,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    if (showNewTabDialog) {
        AlertDialog(
            onDismissRequest = { showNewTabDialog = false },
            title = openNewTerminalTabLabel,
            text = {
                Column {
                    containers.forEach { container ->
                        TextButton(onClick = {
                            showNewTabDialog = false
                            openTabIn(container)
                        }) {
                            Text(container.name)
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showNewTabDialog = false }, content = cancelButtonContent) }
        )
    }

    sessionToRename.value?.let { (sessionId, currentTitle) ->
        var newTitle by remember(sessionId) { mutableStateOf(currentTitle) }
        AlertDialog(
            onDismissRequest = { sessionToRename.value = null },
            title = renameTabDialogTitle,
            text = {
                OutlinedTextField(
                    value = newTitle,
                    onValueChange = { newTitle = it },
                    label = tabTitleLabel,
                    singleLine = true
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        // A blank title keeps the old one.
                        if (newTitle.isNotBlank()) onRenameTab(sessionId, newTitle.trim())
                        sessionToRename.value = null
                    },
                    content = saveButtonContent
                )
            },
            dismissButton = {
                TextButton(onClick = { sessionToRename.value = null }, content = cancelTextButtonContent)
            }
        )
    }

    if (showStopDialog) {
        AlertDialog(
            onDismissRequest = { showStopDialog = false },
            title = stopSessionDialogTitle,
            text = stopSessionDialogText,
            confirmButton = {
                Button(
                    onClick = {
                        showStopDialog = false
                        onStopSession()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)),
                    content = stopSessionButtonContent
                )
            },
            dismissButton = {
                TextButton(onClick = { showStopDialog = false }, content = cancelDialogButtonContent)
            }
        )
    }

    if (showHotkeyEditor) {
        EditHotkeysDialog(
            hotkeys = hotkeys,
            onDismiss = { showHotkeyEditor = false },
            onSave = { keys ->
                TerminalHotkeys.save(context, keys)
                hotkeys = keys
                showHotkeyEditor = false
            }
        )
    }
}

/** The line above "Close Other Tabs" in a tab's menu. */
internal val tabMenuDivider: @Composable () -> Unit = { HorizontalDivider() }
