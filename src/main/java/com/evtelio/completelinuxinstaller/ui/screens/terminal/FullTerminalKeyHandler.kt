/*
 * Translates hardware key-down events into terminal input, clipboard actions and scrollback
 * paging. It returns true for handled events and false for the rest. Latched on-screen Ctrl or Alt
 * apply first, to a printable character only. Otherwise the key selects a branch. Selection bounds
 * and row count are fixed when the handler is built, so it must be rebuilt when they change. The
 * two mutable states mirror the typed line: Enter clears them and Backspace trims them.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.evtelio.completelinuxinstaller.engine.TerminalBridge

internal class FullTerminalKeyHandler(
    private val isCtrlActive: Boolean,
    private val isAltActive: Boolean,
    private val terminalBridge: TerminalBridge,
    private val onConsumeModifiers: () -> Unit,
    private val clipboardManager: ClipboardManager,
    private val hasSelection: Boolean,
    private val fromBufferR: Int,
    private val fromC: Int,
    private val toBufferR: Int,
    private val toC: Int,
    private val rows: Int,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val lastText: MutableState<String>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types return unhandled, so each press acts once.
        if (event.type != KeyEventType.KeyDown) return false
        // Meta counts as Ctrl, so Cmd+V pastes like Ctrl+V.
        val isCtrl = event.isCtrlPressed || event.isMetaPressed

        // Modifier + physical character
        if (isCtrlActive || isAltActive) {
            val codePoint = event.utf16CodePoint
            // A code point of 0 or a control character skips this path, and onConsumeModifiers is
            // not called. Such keys fall through to the branches below with the latched modifiers
            // still pending.
            if (codePoint > 0 && !Character.isISOControl(codePoint)) {
                terminalBridge.sendModifiedChar(codePoint.toChar(), isCtrlActive, isAltActive)
                onConsumeModifiers()
                return true
            }
        }

        return when {
            // Both Ctrl+V and Ctrl+Shift+V paste. A null or empty clipboard sends nothing, but the
            // key is still consumed.
            isCtrl && (event.key == Key.V || (event.isShiftPressed && event.key == Key.V)) -> {
                clipboardManager.getText()?.text?.takeIf { it.isNotEmpty() }?.let {
                    terminalBridge.pasteText(it)
                }
                true
            }
            // Plain Ctrl+C does not match here and returns false. Empty copied text leaves the
            // clipboard unchanged.
            isCtrl && event.isShiftPressed && event.key == Key.C -> {
                val text = if (hasSelection) terminalBridge.getSelectedText(fromBufferR, fromC, toBufferR, toC)
                           else terminalBridge.getScreenText()
                if (text.isNotEmpty()) clipboardManager.setText(AnnotatedString(text))
                true
            }
            event.key == Key.PageUp -> {
                // Pages by half the screen, so 24 rows scroll 12. With 1 row, the call passes 0.
                terminalBridge.scrollUp(rows / 2)
                true
            }
            event.key == Key.PageDown -> {
                terminalBridge.scrollDown(rows / 2)
                true
            }
            event.key == Key.Enter -> {
                // Enter sends a carriage return and resets the mirrored line and its text field.
                terminalBridge.sendInput("\r")
                textFieldValue.value = TextFieldValue("")
                lastText.value = ""
                true
            }
            event.key == Key.Backspace -> {
                // Sends DEL (0x7F) even when the mirror is empty. The mirror loses one character
                // and the cursor moves to its end.
                terminalBridge.sendInput("\u007F")
                if (lastText.value.isNotEmpty()) {
                    val newText = lastText.value.dropLast(1)
                    lastText.value = newText
                    textFieldValue.value = TextFieldValue(newText, TextRange(newText.length))
                }
                true
            }
            event.key == Key.Tab -> {
                terminalBridge.sendTab()
                true
            }
            event.key == Key.Escape -> {
                terminalBridge.sendEsc()
                true
            }
            event.key == Key.DirectionUp -> {
                terminalBridge.sendArrowUp()
                true
            }
            event.key == Key.DirectionDown -> {
                terminalBridge.sendArrowDown()
                true
            }
            event.key == Key.DirectionLeft -> {
                terminalBridge.sendArrowLeft()
                true
            }
            event.key == Key.DirectionRight -> {
                terminalBridge.sendArrowRight()
                true
            }
            else -> false
        }
    }
}
