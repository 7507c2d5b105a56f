package com.evtelio.completelinuxinstaller.engine

import com.evtelio.completelinuxinstaller.theme.TerminalTheme
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.AppPaths
import unnamed.ContainerRepository

/**
 * The terminal tabs and what the terminal view does with the active one: typing, keys, paste,
 * selection and screen text, scrolling and size. Without an active session, input opens one in the
 * default container and the view draws a blank emulator. New and switched-to sessions take the
 * size the view last gave.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TerminalBridge(private val paths: AppPaths, private val containers: ContainerRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _sessions = MutableStateFlow<List<TerminalSession>>(emptyList())
    val sessions: StateFlow<List<TerminalSession>> = _sessions.asStateFlow()
    private val _activeSessionId = MutableStateFlow<String?>(null)
    val activeSessionId: StateFlow<String?> = _activeSessionId.asStateFlow()

    /** Whether the active session's shell runs, and when it last printed, scrolled or showed. */
    val activeRunning: StateFlow<Boolean> = _activeSessionId
        .flatMapLatest { activeSession()?.isRunning ?: flowOf(false) }
        .stateIn(scope, SharingStarted.Eagerly, false)
    val activeLastActivity: StateFlow<Long> = _activeSessionId
        .flatMapLatest { activeSession()?.lastActivity ?: flowOf(0L) }
        .stateIn(scope, SharingStarted.Eagerly, 0L)

    private val fallbackEmulator = TerminalEmulator()
    private var theme = fallbackEmulator.theme
    /** The /sdcard bind that sessions started from now on get. */
    var bindSdCard = true
    private var defaultColumns = 80
    private var defaultRows = 24

    val emulator: TerminalEmulator
        get() = activeSession()?.emulator ?: fallbackEmulator

    /** Without a selected id, the first session counts as active. */
    fun activeSession(): TerminalSession? {
        val id = _activeSessionId.value ?: return _sessions.value.firstOrNull()
        return _sessions.value.firstOrNull { it.id == id }
    }

    /**
     * Adds a tab and makes it active. A null label gives "Tab <n>: <distro>", the distro name cut
     * to 10 characters.
     */
    fun createSession(
        containerId: String = "ubuntu_default",
        distroName: String = "Ubuntu",
        user: String = "root",
        label: String? = null,
        rootDir: File = paths.rootfsDir(),
        shell: String? = null,
        startImmediately: Boolean = true,
        shells: List<String>? = null
    ): TerminalSession {
        val title = label ?: "Tab ${_sessions.value.size + 1}: ${distroName.take(10)}"
        val session = TerminalSession(UUID.randomUUID().toString(), title, containerId, distroName, user)
        session.emulator.applyTheme(theme)
        session.resize(defaultColumns, defaultRows)
        session.bindSdCard = bindSdCard
        session.externalDirectory = containers.findContainer(containerId)?.getContainerDir(paths.context)
        _sessions.update { it + session }
        _activeSessionId.value = session.id
        if (startImmediately) {
            session.start(paths, rootDir, shell, shells)
        }
        return session
    }

    /**
     * Restarts the active session when it has stopped; with none, opens one for user in the
     * default container (the rootfs of the install made before multi-container support when the
     * registry holds none).
     */
    fun startSession(user: String) {
        val active = activeSession()
        if (active != null) {
            if (!active.isRunning.value) {
                val container = containers.findContainer(active.containerId)
                active.start(paths, container?.rootDir ?: paths.rootfsDir(), container?.defaultShell, null)
            }
            return
        }
        val container = containers.getDefaultContainer()
        if (container != null) {
            createSession(container.id, container.distroName, user, rootDir = container.rootDir, shell = container.defaultShell)
        } else {
            createSession(user = user)
        }
    }

    /**
     * Stops and removes the tab; an unknown id does nothing. When it was the active one, the
     * first tab left becomes active.
     */
    fun closeSession(id: String) {
        val removed = _sessions.value.firstOrNull { it.id == id } ?: return
        removed.stop()
        val remaining = _sessions.value.filter { it.id != id }
        _sessions.value = remaining
        if (_activeSessionId.value == id) {
            val next = remaining.firstOrNull()
            _activeSessionId.value = next?.id
            if (next != null) {
                next.resize(defaultColumns, defaultRows)
                next.lastActivity.value = System.currentTimeMillis()
            }
        }
    }

    /** An unknown id leaves the active tab as it is. */
    fun switchActiveSession(id: String) {
        val target = _sessions.value.firstOrNull { it.id == id } ?: return
        _activeSessionId.value = id
        target.resize(defaultColumns, defaultRows)
        target.lastActivity.value = System.currentTimeMillis()
    }

    fun renameSession(id: String, name: String) {
        _sessions.value.firstOrNull { it.id == id }?.title?.value = name
    }

    /** With no session, opens one in the default container and sends the text there. */
    fun sendInput(text: String) {
        val session = activeSession()
        if (session != null) {
            session.write(text)
            return
        }
        startSession("root")
        activeSession()?.write(text)
    }

    /**
     * Ctrl turns a letter or one of @[\]^_ into its control character (Ctrl+C is 0x03), a space
     * into NUL and ? into DEL; Alt puts ESC in front.
     */
    fun sendModifiedChar(c: Char, ctrl: Boolean, alt: Boolean) {
        var out = c
        if (ctrl) {
            val upper = c.uppercaseChar()
            out = when (upper) {
                in '@'..'_' -> (upper.code - 64).toChar()
                ' ' -> '\u0000'
                '?' -> '\u007F'
                else -> c
            }
        }
        sendInput(if (alt) "\u001b$out" else out.toString())
    }

    fun sendTab() = sendInput("\t")

    fun sendEsc() = sendInput("\u001b")

    // While a program has switched the cursor keys to application mode (DECCKM), arrows send
    // ESC O instead of ESC [.
    private fun sendArrow(code: Char) = sendInput(if (emulator.appCursorKeys) "\u001bO$code" else "\u001b[$code")

    fun sendArrowUp() = sendArrow('A')

    fun sendArrowDown() = sendArrow('B')

    fun sendArrowRight() = sendArrow('C')

    fun sendArrowLeft() = sendArrow('D')

    /**
     * A key of the extra-key row by its label: named keys, arrows as words or triangles, Ctrl+ and
     * Alt+ with one character, a short label as itself, and anything longer as a command line.
     */
    fun sendKey(key: String) {
        val session = activeSession() ?: return
        val k = key.trimStart()
        if (k.isEmpty()) return
        when (k) {
            "Return", "Enter" -> session.write("\r")
            "Backspace" -> session.write("\u007f")
            "Tab" -> session.write("\t")
            "ESC", "Esc" -> session.write("\u001b")
            "Up", "▲" -> sendArrowUp()
            "Down", "▼" -> sendArrowDown()
            "Right", "►" -> sendArrowRight()
            "Left", "◄" -> sendArrowLeft()
            "Ctrl+C" -> session.write("\u0003")
            "Ctrl+D" -> session.write("\u0004")
            "Ctrl+Z" -> session.write("\u001a")
            "Paste" -> return
            else -> {
                // Ctrl+letter maps to the matching control character
                if (k.startsWith("Ctrl+", true) && k.length == 6) {
                    val upper = k[5].uppercaseChar()
                    if (upper in 'A'..'Z') {
                        session.write((upper.code - 64).toChar().toString())
                        return
                    }
                }
                if (k.startsWith("Alt+", true) && k.length == 5) {
                    session.write("\u001b" + k[4])
                } else if (k.length <= 2 && !k.contains(" ")) {
                    session.write(k)
                } else {
                    session.write(k + "\n")
                }
            }
        }
    }

    /** Line breaks are sent as carriage returns, as the Enter key sends them. */
    fun pasteText(text: String) {
        val session = activeSession()
        if (session != null && text.isNotEmpty()) {
            session.write(text.replace("\r\n", "\r").replace("\n", "\r"))
        }
    }

    /** Buffer coordinates, scrollback included; the ends may come in either order. */
    fun getSelectedText(startRow: Int, startCol: Int, endRow: Int, endCol: Int): String {
        val terminal = emulator
        return synchronized(terminal) { terminal.getSelectedText(startRow, startCol, endRow, endCol) }
    }

    fun getScreenText(): String {
        val terminal = emulator
        return synchronized(terminal) { terminal.getVisibleText() }
    }

    fun getWordAtBuffer(bufferRow: Int, col: Int): Pair<Int, Int> {
        val terminal = emulator
        return synchronized(terminal) { terminal.getWordAtBuffer(bufferRow, col) }
    }

    fun scrollUp(lines: Int) {
        val session = activeSession() ?: return
        synchronized(session.emulator) { session.emulator.scrollUp(lines) }
        session.lastActivity.value = System.currentTimeMillis()
    }

    fun scrollDown(lines: Int) {
        val session = activeSession() ?: return
        synchronized(session.emulator) { session.emulator.scrollDown(lines) }
        session.lastActivity.value = System.currentTimeMillis()
    }

    fun scrollToBottom() {
        val session = activeSession() ?: return
        synchronized(session.emulator) { session.emulator.scrollToBottom() }
        session.lastActivity.value = System.currentTimeMillis()
    }

    /** The grid the view fits; the active session and every one created or shown later take it. */
    fun resize(cols: Int, rows: Int) {
        defaultColumns = cols
        defaultRows = rows
        activeSession()?.resize(cols, rows)
    }

    fun updateTerminalSize(cols: Int, rows: Int) = resize(cols, rows)

    /** Colors every tab's emulator, and the tabs opened later, with the theme. */
    fun applyTheme(newTheme: TerminalTheme) {
        theme = newTheme
        for (terminal in _sessions.value.map { it.emulator } + fallbackEmulator) {
            synchronized(terminal) { terminal.applyTheme(newTheme) }
        }
    }

    fun clearTerminal() {
        val session = activeSession() ?: return
        synchronized(session.emulator) { session.emulator.clearTerminal() }
        session.lastActivity.value = System.currentTimeMillis()
    }
}
