/*
 * Draws a terminal session held by a TerminalBridge onto a Compose Canvas as a grid of equal
 * cells, using measured font metrics. It turns touch, mouse, hardware-key and soft-keyboard input
 * into bridge calls. The layout size gives the column and row counts, and these are pushed to the
 * bridge with resize whenever they or the session change. A nearly invisible text field holds
 * focus, and its text is compared with the last text sent (inputString), so each edit becomes
 * inserted characters or DEL bytes for the shell. The selection is kept as two buffer (row, col)
 * pairs set by long press, handles or Select All, and they are put in order before drawing,
 * copying and sharing.
 */
package com.evtelio.completelinuxinstaller.ui.screens.terminal

import android.content.Intent
import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtelio.completelinuxinstaller.engine.TerminalBridge
import com.evtelio.completelinuxinstaller.theme.CyberGlyphs
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Draws the grid and handles input for one session. refreshTrigger is only read inside the Canvas
 * so that a new value redraws the grid. isCtrlActive and isAltActive are sticky modifiers: the
 * next character is sent with them, and then onConsumeModifiers is called once. fontSizeSp is
 * turned into pixels through the current density.
 */
@Composable
fun FullTerminalView(
    terminalBridge: TerminalBridge,
    refreshTrigger: Long,
    focusRequester: FocusRequester,
    onTapTerminal: () -> Unit,
    modifier: Modifier = Modifier,
    activeSessionId: String? = null,
    isCtrlActive: Boolean = false,
    isAltActive: Boolean = false,
    onConsumeModifiers: () -> Unit = {},
    fontSizeSp: Int = 13,
    fontFamilyName: String = "JetBrains Mono"
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // Recomputed on every composition. It is a key of the Paint below, so a size or density change
    // builds a new Paint; for example 13sp at density 2 with font scale 1 gives 26px.
    val fontSizePx = with(density) { fontSizeSp.sp.toPx() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboardManager = LocalClipboardManager.current
    val haptic = LocalHapticFeedback.current

    // The two ends are stored in the order the user set them, so after a handle drag the start may
    // come after the end; the ordering is worked out below. Rows are buffer rows, not screen rows,
    // so a selection stays on the same text while the view scrolls.
    var selectionStart by remember { mutableStateOf<Pair<Int, Int>?>(null) } // Buffer row, col
    var selectionEnd by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // These flags are set by a handle's onDragStart and cleared by its onDragEnd, and together
    // they start and stop the edge auto-scroll loop.
    var isDraggingStart by remember { mutableStateOf(false) }
    var isDraggingEnd by remember { mutableStateOf(false) }

    // Touch position of the held selection handle; y is -1 when no handle is held
    var dragTouchY by remember { mutableFloatStateOf(-1f) }
    // Both values are in the pixel space of the terminal Box, with the origin at the top-left of
    // the grid; only y serves as the "not held" marker.
    var dragTouchX by remember { mutableFloatStateOf(-1f) }
    // Collects vertical drag pixels until they reach a full row height. It is reset when the drag
    // ends, so a partial row never carries over to the next gesture.
    var scrollAccumulator by remember { mutableFloatStateOf(0f) }
    // Set by a secondary-button press; the stored offset anchors the dropdown menu at the spot
    // that was pressed.
    var showContextMenu by remember { mutableStateOf(false) }
    var contextMenuOffset by remember { mutableStateOf(Offset.Zero) }

    // Font measurement for the selected family and size
    val regularTypeface = remember(fontFamilyName, context) {
        // Cached by font family and context, so the typeface lookup runs again only when one of
        // these changes.
        TerminalFonts.getTypeface(context, fontFamilyName, isBold = false)
    }
    val boldTypeface = remember(fontFamilyName, context) {
        TerminalFonts.getTypeface(context, fontFamilyName, isBold = true)
    }
    // The same Paint object is also changed while drawing (color, typeface, underline,
    // textScaleX). Each cell sets these values before it draws, because whatever the previous cell
    // left behind would otherwise remain.
    val paint = remember(fontSizePx, regularTypeface) {
        Paint().apply {
            typeface = regularTypeface
            textSize = fontSizePx
            isAntiAlias = true
        }
    }
    // top is negative (above the baseline) and bottom is positive, and the two are used below to
    // build the row height and the baseline position.
    val fontMetrics = paint.fontMetrics
    val isMonospace = remember(fontFamilyName) { TerminalFonts.isMonospace(fontFamilyName) }
    // This is the width of one grid cell. For proportional fonts, if "a" measures 7px and "n"
    // measures 8px, each cell is 7.5px wide.
    val actualCharWidth = remember(paint, isMonospace) {
        if (isMonospace) {
            // Standard monospace: 'W' measurement is enough for consistent grid
            paint.measureText("W")
        } else {
            // Proportional: a better grid width is the average of a few characters 
            // to avoid the "compressed text" effect on lowercase strings
            (paint.measureText("a") + paint.measureText("n")) / 2f
        }
    }

    // Pre-computed widths of printable ASCII for proportional fonts (bold widths at index + 128)
    val charWidthTable = remember(paint, boldTypeface, isMonospace) {
        // Monospace fonts get null, so the draw loop never looks anything up. Otherwise there are
        // 256 slots: 32..126 hold regular widths and 160..254 hold bold widths. The other slots
        // stay 0 and are never read, because lookups are limited to codes 32..126.
        if (isMonospace) null else {
            val table = FloatArray(256)
            for (i in 32 until 127) {
                table[i] = paint.measureText(i.toChar().toString())
            }
            // The copy keeps the size and anti-aliasing of the base Paint; only the typeface
            // changes to bold.
            val boldPaint = Paint(paint).apply { typeface = boldTypeface }
            for (i in 32 until 127) {
                table[i + 128] = boldPaint.measureText(i.toChar().toString())
            }
            table
        }
    }

    // The row height spans the full line box, so rows stack without gaps. With top = -12 and
    // bottom = 3, each row is 15px tall and the baseline sits 12px below the row's top.
    val charHeight = fontMetrics.bottom - fontMetrics.top
    val baselineOffset = -fontMetrics.top

    // The holders are kept as objects so they can be passed to FullTerminalKeyHandler. inputValue
    // is what the hidden field shows. inputString is the text already sent to the shell for the
    // current line, and every IME change is compared against it.
    val inputValueState = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    val inputStringState = remember { mutableStateOf("") }
    var inputValue by inputValueState
    var inputString by inputStringState

    // The constraints give maxWidth and maxHeight, from which the grid size is taken on every
    // layout pass.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF1E1E1E))
    ) {
        // Derive columns and rows used by our engine based on actual layout parameters
        val currentWidthPx = with(density) { maxWidth.toPx() }
        val currentHeightPx = with(density) { maxHeight.toPx() }

        // Columns and rows that fit the available space
        val currentCols = maxOf(20, (currentWidthPx / actualCharWidth).toInt())
        val currentRows = maxOf(5, (currentHeightPx / charHeight).toInt())

        // Clear selection and input buffer on session change
        LaunchedEffect(activeSessionId) {
            // This effect is keyed only on the session id, so it also runs on the first
            // composition. Old selection coordinates and a half-typed line never carry into
            // another session.
            selectionStart = null
            selectionEnd = null
            inputValue = TextFieldValue("", TextRange.Zero)
            inputString = ""
        }

        // Notify engine of layout adjust on dimensions change
        LaunchedEffect(activeSessionId, currentCols, currentRows) {
            // Runs again when the session or the grid size changes, so a newly selected session is
            // told the current size at once.
            terminalBridge.resize(currentCols, currentRows)
        }

        // Selection ordered from start to end
        val start = selectionStart
        val end = selectionEnd
        val hasSelection = start != null && end != null
        // Compares linear positions row * cols + col, using Long so that large buffer rows cannot
        // overflow. With 80 columns, (3,10) gives 250 and (2,79) gives 239, so that pair is not
        // forward. Equal positions count as forward.
        val isForward = remember(start, end, currentCols) {
            if (start != null && end != null) {
                start.first.toLong() * currentCols + start.second <= end.first.toLong() * currentCols + end.second
            } else {
                true
            }
        }
        // The list is destructured through component1 to component4. A backward pair is swapped,
        // so (sRow, sCol) is always the earlier end. With no selection the result is all zeros,
        // and those values are ignored because hasSelection is false.
        val (sRow, sCol, eRow, eCol) = remember(start, end, currentCols, isForward) {
            if (start != null && end != null) {
                if (isForward) listOf(start.first, start.second, end.first, end.second)
                else listOf(end.first, end.second, start.first, start.second)
            } else {
                listOf(0, 0, 0, 0)
            }
        }

        // Keep scrolling while a held handle stays near the top or bottom edge
        val isDragging = isDraggingStart || isDraggingEnd
        // The running loop below reads this instead of isForward, so it sees the latest ordering
        // without restarting the effect.
        val currentIsForward by rememberUpdatedState(isForward)
        // isDragging is captured when the effect starts, so the while condition stays true for
        // that run. The loop ends when isDragging turns false: the key changes, the effect is
        // cancelled at delay, and the new run with false exits at once.
        LaunchedEffect(isDragging) {
            while (isDragging) {
                val y = dragTouchY
                // A y of -1 means no handle is held, and then the loop only waits.
                if (y >= 0f) {
                    // The edge zone is 1.5 rows, for example 45px at the top and bottom with 30px
                    // rows. Scrolling up needs scrollback lines, and scrolling down needs the view
                    // to be scrolled back already.
                    val edgeZone = 1.5f * charHeight
                    val scrolled = if (y < edgeZone && terminalBridge.emulator.scrollback.isNotEmpty()) {
                        terminalBridge.scrollUp(1)
                        true
                    } else if (y > currentHeightPx - edgeZone && terminalBridge.emulator.scrollOffset > 0) {
                        terminalBridge.scrollDown(1)
                        true
                    } else {
                        false
                    }
                    if (scrolled) {
                        // After a scroll, the same screen row maps to a different buffer row, so
                        // the held end is recomputed even when the finger has not moved.
                        val row = (y / charHeight).toInt().coerceIn(0, currentRows - 1)
                        val col = (dragTouchX / actualCharWidth).toInt().coerceIn(0, currentCols - 1)
                        val bufferRow = terminalBridge.emulator.screenToBufferRow(row)
                        // Works out which stored pair the held handle stands for. The start handle
                        // sits at the earlier end, which is selectionStart when the selection is
                        // forward and selectionEnd when it is backward. For example, holding the
                        // start handle on a backward selection updates selectionEnd.
                        val movesStart = if (isDraggingStart) currentIsForward else !currentIsForward
                        if (movesStart) {
                            selectionStart = Pair(bufferRow, col)
                        } else {
                            selectionEnd = Pair(bufferRow, col)
                        }
                    }
                }
                // At most about ten rows scroll per second while a handle rests in an edge zone.
                delay(100)
            }
        }

        // Each of the three pointerInput blocks is keyed on the grid size, so its gesture
        // detection restarts after a resize and uses the new bounds.
        Box(modifier = Modifier
            .fillMaxSize()
            .pointerHoverIcon(PointerIcon.Text)
            .pointerInput(currentCols, currentRows) {
                // Mouse wheel scrolling and right-click context menu
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        val change = event.changes.firstOrNull() ?: continue
                        // Each wheel event scrolls exactly one row in the sign's direction,
                        // whatever its size; a negative y delta scrolls up into history.
                        if (event.type == PointerEventType.Scroll) {
                            val delta = change.scrollDelta.y
                            if (delta < 0f) {
                                terminalBridge.scrollUp(1)
                            } else if (delta > 0f) {
                                terminalBridge.scrollDown(1)
                            }
                            change.consume()
                        } else if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                            contextMenuOffset = change.position
                            showContextMenu = true
                            change.consume()
                        }
                    }
                }
            }
            .pointerInput(currentCols, currentRows) {
                // Vertical drag scrolls through history one row at a time
                detectVerticalDragGestures(
                    onDragEnd = { scrollAccumulator = 0f },
                    onVerticalDrag = { change, dragAmount ->
                        change.consume()
                        scrollAccumulator += dragAmount
                        while (scrollAccumulator >= charHeight) {
                            // A downward finger movement (positive amount) scrolls up into
                            // history. With 30px rows, a 75px drag scrolls two rows and leaves
                            // 15px waiting in the accumulator.
                            terminalBridge.scrollUp(1)
                            scrollAccumulator -= charHeight
                        }
                        while (scrollAccumulator <= -charHeight) {
                            terminalBridge.scrollDown(1)
                            scrollAccumulator += charHeight
                        }
                    }
                )
            }
            .pointerInput(currentCols, currentRows) {
                // A tap clears any selection and brings the hidden field into focus so typing can
                // resume. A long press selects a single cell, which the handles can then widen.
                detectTapGestures(
                    onTap = {
                        selectionStart = null
                        selectionEnd = null
                        focusRequester.requestFocus()
                        keyboardController?.show()
                        onTapTerminal() // Summon keyboard
                    },
                    onLongPress = { offset ->
                        try {
                            // The cell under the finger is clamped to the grid and its screen row
                            // is converted to a buffer row, so start and end both begin on that
                            // one cell.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        } catch (e: Exception) {
                            // Haptics are optional
                        }
                        val col = (offset.x / actualCharWidth).toInt().coerceIn(0, currentCols - 1)
                        val row = (offset.y / charHeight).toInt().coerceIn(0, currentRows - 1)
                        val bufferRow = terminalBridge.emulator.screenToBufferRow(row)
                        selectionStart = Pair(bufferRow, col)
                        selectionEnd = Pair(bufferRow, col)
                    }
                )
            }
        ) {
            // Hidden text field capturing soft keyboard input
            BasicTextField(
                value = inputValue,
                onValueChange = { newVal ->
                    val string = newVal.text
                    if (isCtrlActive || isAltActive) {
                        // With a sticky modifier active, the text added to the field is taken as
                        // the suffix beyond inputString. If the field did not grow but is
                        // non-empty, the whole text is used. For example, "ls" becoming "lsc"
                        // sends 'c' with the modifiers. The modifiers are consumed once, after all
                        // characters are sent.
                        val addedChar = when {
                            string.length > inputString.length -> string.substring(inputString.length)
                            string.isNotEmpty() -> string
                            else -> ""
                        }
                        if (addedChar.isNotEmpty()) {
                            for (c in addedChar) { terminalBridge.sendModifiedChar(c, isCtrlActive, isAltActive) }
                            onConsumeModifiers()
                        }
                        // The field is emptied so the next modified key is compared against an
                        // empty line.
                        inputValue = TextFieldValue("", TextRange.Zero)
                        inputString = ""
                    } else {
                        // A line break anywhere in the IME text sends only a carriage return. The
                        // typed characters were already sent one edit at a time, so they are not
                        // repeated.
                        if (string.contains("\n") || string.contains("\r")) {
                            terminalBridge.sendInput("\r")
                            inputValue = TextFieldValue("", TextRange.Zero)
                            inputString = ""
                        } else if (string != inputString) {
                            // When the new text is a prefix of the old, one DEL goes to the shell
                            // for each character lost. Example: "hello" to "help" is not a prefix
                            // and is handled below.
                            if (string.length < inputString.length && inputString.startsWith(string)) {
                                // For example, "hello" becoming "hel" sends two DEL bytes.
                                val delta = inputString.length - string.length
                                for (i in 0 until delta) { terminalBridge.sendInput("\u007F") }
                                inputValue = newVal
                                inputString = string
                            } else if (string.startsWith(inputString)) {
                                // Append case: "ls" becoming "ls -l" sends " -l". Identical text
                                // never gets here because of the != check above.
                                val added = string.substring(inputString.length)
                                if (added.isNotEmpty()) terminalBridge.sendInput(added)
                                inputValue = newVal
                                inputString = string
                            } else {
                                // Reached when neither text is a prefix of the other. The shared
                                // prefix length sets how many characters to erase and where new
                                // text begins. Example:
                                // "cat" to "cart" gives commonLen 2, so one DEL removes "t" and
                                // "rt" is sent.
                                val commonLen = inputString.indices.firstOrNull { i ->
                                    i >= string.length || inputString[i] != string[i]
                                } ?: string.length

                                // For "hello" becoming "help", commonLen is 3, so two DEL bytes
                                // erase "lo" and then "p" is sent.
                                val deleteCount = inputString.length - commonLen
                                for (i in 0 until deleteCount) { terminalBridge.sendInput("\u007F") } // BACKSPACE
                                
                                val newlyAdded = string.substring(commonLen)
                                if (newlyAdded.isNotEmpty()) {
                                    terminalBridge.sendInput(newlyAdded)
                                }
                                // The field and its shadow copy both take the new text, so the
                                // next edit is compared from here.
                                inputValue = newVal
                                inputString = string
                            }
                        }
                    }
                },
                modifier = Modifier
                    .size(1.dp)
                    .alpha(0.01f)
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent { keyEvent ->
                        // Hardware keyboard shortcuts and keys the hidden field cannot deliver
                        if (keyEvent.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Only key-down events are examined. Returning true consumes the key so
                        // the field never sees it; returning false lets the field and IME handle
                        // it as usual.
                        when {
                            keyEvent.isCtrlPressed && keyEvent.isShiftPressed && keyEvent.key == Key.C -> {
                                // Copies the ordered selection. The key combination is consumed
                                // even with no selection, so it never reaches the field as text.
                                if (hasSelection) {
                                    val copied = terminalBridge.getSelectedText(sRow, sCol, eRow, eCol)
                                    if (copied.isNotEmpty()) {
                                        clipboardManager.setText(AnnotatedString(copied))
                                    }
                                }
                                true
                            }
                            keyEvent.isCtrlPressed && keyEvent.isShiftPressed && keyEvent.key == Key.V -> {
                                // Pastes through pasteText; an empty or missing clipboard does
                                // nothing, but the keys are still consumed.
                                val text = clipboardManager.getText()?.text
                                if (!text.isNullOrEmpty()) {
                                    terminalBridge.pasteText(text)
                                }
                                true
                            }
                            keyEvent.isShiftPressed && keyEvent.key == Key.PageUp -> {
                                // Shift+PageUp and Shift+PageDown scroll by one full screen of
                                // rows.
                                terminalBridge.scrollUp(currentRows)
                                true
                            }
                            keyEvent.isShiftPressed && keyEvent.key == Key.PageDown -> {
                                terminalBridge.scrollDown(currentRows)
                                true
                            }
                            (isCtrlActive || isAltActive) && keyEvent.utf16CodePoint > 0 -> {
                                // A key with a printable code point is sent with the sticky
                                // modifiers and then the modifiers are consumed. The field is
                                // reset so the next IME comparison starts from an empty line.
                                terminalBridge.sendModifiedChar(keyEvent.utf16CodePoint.toChar(), isCtrlActive, isAltActive)
                                onConsumeModifiers()
                                inputValue = TextFieldValue("", TextRange.Zero)
                                inputString = ""
                                true
                            }
                            keyEvent.key == Key.Backspace && inputString.isEmpty() -> {
                                // With an empty field, Backspace would change nothing, so
                                // onValueChange would never run; DEL is sent directly instead.
                                // When the field has text, the key goes to the field and the
                                // prefix comparison sends DEL.
                                terminalBridge.sendInput("\u007F")
                                true
                            }
                            // Arrows, Tab and Esc go to the shell; the field would only move its cursor or the focus.
                            keyEvent.key in listOf(Key.DirectionUp, Key.DirectionDown, Key.DirectionLeft, Key.DirectionRight, Key.Tab, Key.Escape) ->
                                FullTerminalKeyHandler(
                                    isCtrlActive, isAltActive, terminalBridge, onConsumeModifiers, clipboardManager, hasSelection,
                                    sRow, sCol, eRow, eCol, currentRows, inputValueState, inputStringState
                                )(keyEvent)
                            else -> false
                        }
                    },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        terminalBridge.sendInput("\r")
                        inputValue = TextFieldValue("", TextRange.Zero)
                        inputString = ""
                    },
                    onGo = {
                        terminalBridge.sendInput("\r")
                        inputValue = TextFieldValue("", TextRange.Zero)
                        inputString = ""
                    },
                    onSend = {
                        terminalBridge.sendInput("\r")
                        inputValue = TextFieldValue("", TextRange.Zero)
                        inputString = ""
                    }
                )
            )

            // Terminal grid
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Read so the grid redraws when output or the session changes
                @Suppress("UNUSED_VARIABLE") val trigger = refreshTrigger
                // Like the trigger above, the session id is read only so the Canvas redraws when
                // it changes.
                @Suppress("UNUSED_VARIABLE") val session = activeSessionId

                // The emulator is read on every draw pass, so the grid always shows its current
                // rows, cursor and scroll position.
                val emulator = terminalBridge.emulator
                val theme = emulator.theme

                // Draw container fill background
                drawRect(color = theme.defaultBg)
                
                val cursorX = emulator.cursorX
                val cursorY = emulator.cursorY
                val isCursorVisible = emulator.cursorVisible
                val isScrolledBack = emulator.scrollOffset > 0
                // While scrolled back, cursorY refers to the live screen and not the rows on
                // display, so the cursor block is hidden.
                val showCursor = !isScrolledBack && isCursorVisible

                // This is the same object as paint; the later drawText calls on paint use the
                // color, typeface and underline set here.
                val nativePaint = paint

                drawIntoCanvas { canvas ->
                    val nativeCanvas = canvas.nativeCanvas
                    
                    // Limited to the smaller of the layout rows and the emulator rows, in case the
                    // emulator has not yet taken the new size.
                    for (rowIdx in 0 until minOf(currentRows, emulator.rows)) {
                        val pixelY = rowIdx * charHeight
                        val rowData = emulator.getRenderRow(rowIdx)

                        // Columns come from the row's own length, not from currentCols.
                        for (colIdx in rowData.indices) {
                            val cell = rowData[colIdx]
                            val pixelX = colIdx * actualCharWidth
                            
                            val bufferRow = emulator.screenToBufferRow(rowIdx)
                            // Is selected?
                            val isSel = hasSelection && (
                                (bufferRow >= sRow && bufferRow <= eRow) && (
                                    if (sRow == eRow) colIdx in sCol..eCol
                                    else if (bufferRow == sRow) colIdx >= sCol
                                    else if (bufferRow == eRow) colIdx <= eCol
                                    else true
                                )
                            )

                            // Cell background
                            if (isSel) {
                                // Text selection highlight
                                nativePaint.color = theme.selectionColor.toArgb()
                                // The selection highlight replaces the cell's own background for
                                // this cell.
                                nativeCanvas.drawRect(
                                    pixelX, pixelY,
                                    pixelX + actualCharWidth, pixelY + charHeight,
                                    nativePaint
                                )
                            } else if (cell.bgColor != Color.Transparent) {
                                nativePaint.color = cell.bgColor.toArgb()
                                nativeCanvas.drawRect(
                                    pixelX, pixelY,
                                    pixelX + actualCharWidth, pixelY + charHeight,
                                    nativePaint
                                )
                            }

                            // Draw Cursor block if here
                            if (showCursor && rowIdx == cursorY && colIdx == cursorX) {
                                // The cursor block is drawn over the background, and the glyph on
                                // top of it is then drawn in the default background color.
                                nativePaint.color = theme.cursorColor.toArgb()
                                nativeCanvas.drawRect(
                                    pixelX, pixelY,
                                    pixelX + actualCharWidth, pixelY + charHeight,
                                    nativePaint
                                )
                                // Text under the cursor block uses the background color
                                nativePaint.color = theme.defaultBg.toArgb()
                            } else {
                                // Set default text color to cell's fgColor
                                nativePaint.color = if (isSel) theme.defaultFg.toArgb() else cell.fgColor.toArgb()
                            }

                            // The typeface, fake-bold flag and underline are set for every cell
                            // because the Paint is shared between cells and between frames.
                            nativePaint.typeface = if (cell.bold) boldTypeface else regularTypeface
                            nativePaint.isFakeBoldText = false // Rely purely on dedicated typeface rendering
                            nativePaint.isUnderlineText = cell.underline

                            // Draw character text glyph
                            if (cell.ch != ' ') {
                                // Map characters through CyberGlyphs when that font is selected
                                val finalString = if (fontFamilyName == "CyberGlyphs") {
                                    CyberGlyphs.transformChar(cell.ch)
                                } else {
                                    cell.ch.toString()
                                }

                                // Proportional fonts may have glyphs wider than a grid cell, so
                                // each glyph's width is checked against the cell. Monospace glyphs
                                // already match the cell width taken from "W".
                                if (!isMonospace) {
                                    val code = cell.ch.code
                                    // Uses the table for printable ASCII: 'A' (65) reads slot 65
                                    // when regular and slot 193 when bold. Other characters are
                                    // measured on the spot with the Paint's current typeface.
                                    val charW = if (charWidthTable != null && code in 32..126) {
                                        val offset = if (cell.bold) 128 else 0
                                        charWidthTable[code + offset]
                                    } else {
                                        // Fallback for non-ASCII characters (emoji, unicode, etc.)
                                        paint.measureText(finalString)
                                    }
                                    // Squeeze glyphs wider than a cell to fit the grid
                                    if (charW > actualCharWidth) {
                                        // Example: a 12px glyph in a 9px cell gets a scale of
                                        // 0.75. The scale is then set back to 1 because the Paint
                                        // is shared. Narrower glyphs are drawn unscaled from the
                                        // cell's left edge.
                                        val scale = actualCharWidth / charW
                                        paint.textScaleX = scale
                                        nativeCanvas.drawText(finalString, pixelX, pixelY + baselineOffset, paint)
                                        paint.textScaleX = 1.0f
                                    } else {
                                        nativeCanvas.drawText(finalString, pixelX, pixelY + baselineOffset, paint)
                                    }
                                } else {
                                    // Monospace rendering without measurement overhead
                                    nativeCanvas.drawText(finalString, pixelX, pixelY + baselineOffset, paint)
                                }
                            }
                        }
                    }
                }
            }

            // Teardrop handles for adjusting the selection
            if (hasSelection) {
                // These origins are remembered inside the hasSelection branch, so they are dropped
                // when the selection is cleared.
                var startDragOrigin by remember { mutableStateOf(Offset.Zero) }
                var endDragOrigin by remember { mutableStateOf(Offset.Zero) }
                val emulator = terminalBridge.emulator
                // Buffer rows are mapped to the current screen rows; a handle whose row is outside
                // 0 until currentRows is not shown.
                val sRenderRow = emulator.bufferToScreenRow(sRow)
                val eRenderRow = emulator.bufferToScreenRow(eRow)

                if (sRenderRow in 0 until currentRows) {
                    // The start handle is anchored at the bottom-left corner of the start cell.
                    // For example, screen row 2 and column 4 with 15px by 30px cells puts it at
                    // (60, 90).
                    val startHandleOffset = Offset(
                        x = sCol * actualCharWidth,
                        y = (sRenderRow + 1) * charHeight
                    )
                    TerminalSelectionHandle(
                        position = startHandleOffset,
                        isStart = true,
                        onDragStart = {
                            // Drag from the centre of the selected cell
                            startDragOrigin = Offset(
                                sCol * actualCharWidth + actualCharWidth * 0.5f,
                                sRenderRow * charHeight + charHeight * 0.5f
                            )
                            dragTouchX = startDragOrigin.x
                            dragTouchY = startDragOrigin.y
                            isDraggingStart = true
                        },
                        onDrag = { dragAmount ->
                            val x = startDragOrigin.x + dragAmount.x
                            val y = startDragOrigin.y + dragAmount.y
                            dragTouchX = x
                            dragTouchY = y
                            val edgeZone = 1.5f * charHeight
                            if (y < edgeZone && terminalBridge.emulator.scrollback.isNotEmpty()) {
                                terminalBridge.scrollUp(1)
                            } else if (y > currentHeightPx - edgeZone && terminalBridge.emulator.scrollOffset > 0) {
                                terminalBridge.scrollDown(1)
                            }
                            val row = (y / charHeight).toInt().coerceIn(0, currentRows - 1)
                            val col = (x / actualCharWidth).toInt().coerceIn(0, currentCols - 1)
                            val bufferRow = terminalBridge.emulator.screenToBufferRow(row)
                            val current = if (isForward) selectionStart else selectionEnd
                            if (current == null || current.first != bufferRow || current.second != col) {
                                try {
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                } catch (e: Exception) {
                                    // Haptics are optional
                                }
                                if (isForward) {
                                    selectionStart = Pair(bufferRow, col)
                                } else {
                                    selectionEnd = Pair(bufferRow, col)
                                }
                            }
                        },
                        onDragEnd = {
                            isDraggingStart = false
                            dragTouchY = -1f
                        }
                    )
                }

                if (eRenderRow in 0 until currentRows) {
                    // The end handle is anchored at the bottom-right corner of the end cell, so x
                    // uses eCol + 1.
                    val endHandleOffset = Offset(
                        x = (eCol + 1) * actualCharWidth,
                        y = (eRenderRow + 1) * charHeight
                    )
                    TerminalSelectionHandle(
                        position = endHandleOffset,
                        isStart = false,
                        onDragStart = {
                            // Drag from the centre of the selected cell
                            endDragOrigin = Offset(
                                eCol * actualCharWidth + actualCharWidth * 0.5f,
                                eRenderRow * charHeight + charHeight * 0.5f
                            )
                            dragTouchX = endDragOrigin.x
                            dragTouchY = endDragOrigin.y
                            isDraggingEnd = true
                        },
                        onDrag = { dragAmount ->
                            val x = endDragOrigin.x + dragAmount.x
                            val y = endDragOrigin.y + dragAmount.y
                            dragTouchX = x
                            dragTouchY = y
                            val edgeZone = 1.5f * charHeight
                            if (y < edgeZone && terminalBridge.emulator.scrollback.isNotEmpty()) {
                                terminalBridge.scrollUp(1)
                            } else if (y > currentHeightPx - edgeZone && terminalBridge.emulator.scrollOffset > 0) {
                                terminalBridge.scrollDown(1)
                            }
                            val row = (y / charHeight).toInt().coerceIn(0, currentRows - 1)
                            val col = (x / actualCharWidth).toInt().coerceIn(0, currentCols - 1)
                            val bufferRow = terminalBridge.emulator.screenToBufferRow(row)
                            val current = if (isForward) selectionEnd else selectionStart
                            if (current == null || current.first != bufferRow || current.second != col) {
                                try {
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                } catch (e: Exception) {
                                    // Haptics are optional
                                }
                                if (isForward) {
                                    selectionEnd = Pair(bufferRow, col)
                                } else {
                                    selectionStart = Pair(bufferRow, col)
                                }
                            }
                        },
                        onDragEnd = {
                            isDraggingEnd = false
                            dragTouchY = -1f
                        }
                    )
                }
            }

            // Contextual Selection Pop-up
            AnimatedVisibility(
                visible = hasSelection,
                enter = fadeIn() + slideInVertically { -it / 2 },
                exit = fadeOut() + slideOutVertically { -it / 2 },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 12.dp)
            ) {
                Surface(
                    shape = RoundedCornerShape(24.dp),
                    color = Color(0xFF2D2D2D),
                    tonalElevation = 6.dp,
                    shadowElevation = 8.dp
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reads the stored pairs directly, copies any non-empty text, then clears
                        // the selection and returns focus to the hidden field.
                        FilledTonalButton(
                            onClick = {
                                val s = selectionStart
                                val e = selectionEnd
                                if (s != null && e != null) {
                                    val copied = terminalBridge.getSelectedText(s.first, s.second, e.first, e.second)
                                    if (copied.isNotEmpty()) {
                                        clipboardManager.setText(AnnotatedString(copied))
                                    }
                                }
                                selectionStart = null
                                selectionEnd = null
                                focusRequester.requestFocus()
                            },
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.filledTonalButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                        ) {
                            Text("Copy")
                        }
                        // Selects from (0, 0) to the last column of the last buffer row;
                        // coerceAtLeast keeps row 0 when the buffer is empty. For example, 1200
                        // rows and 80 columns gives (1199, 79).
                        TextButton(
                            onClick = {
                                val totalRows = terminalBridge.emulator.totalBufferRows
                                selectionStart = Pair(0, 0)
                                selectionEnd = Pair((totalRows - 1).coerceAtLeast(0), currentCols - 1)
                            },
                            shape = RoundedCornerShape(16.dp),
                            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                        ) {
                            Text("Select All")
                        }
                        // Shares through the system chooser as plain text; an empty result opens
                        // nothing and leaves the selection in place.
                        IconButton(
                            onClick = {
                                val s = selectionStart
                                val e = selectionEnd
                                if (s != null && e != null) {
                                    val shared = terminalBridge.getSelectedText(s.first, s.second, e.first, e.second)
                                    if (shared.isNotEmpty()) {
                                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                            putExtra(Intent.EXTRA_TEXT, shared)
                                            type = "text/plain"
                                        }
                                        context.startActivity(Intent.createChooser(shareIntent, "Share Terminal Text"))
                                    }
                                }
                            },
                            modifier = Modifier.size(32.dp)
                        ) {
                            Text("Share")
                        }
                        // Drops only the selection; the terminal's contents are not touched.
                        IconButton(
                            onClick = {
                                selectionStart = null
                                selectionEnd = null
                            },
                            modifier = Modifier.size(32.dp)
                        ) {
                            Text("Clear")
                        }
                    }
                }
            }


            // Scroll to bottom indicator chip (visible when scrolled back into history)
            if (terminalBridge.emulator.scrollOffset > 0) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp),
                    shape = RoundedCornerShape(20.dp),
                    color = Color(0xFF007ACC),
                    shadowElevation = 6.dp
                ) {
                    Row(
                        modifier = Modifier
                            .clickable {
                                terminalBridge.scrollToBottom()
                            }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowDownward,
                            contentDescription = "Scroll to Bottom",
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                        Text(
                            "Scroll to Bottom (${terminalBridge.emulator.scrollOffset})",
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // Context menu anchored at the stored menu position
            Box(
                modifier = Modifier
                    .offset {
                        // The 1dp box is moved to the press position and serves as the anchor the
                        // DropdownMenu opens from.
                        IntOffset(
                            contextMenuOffset.x.toInt(),
                            contextMenuOffset.y.toInt()
                        )
                    }
                    .size(1.dp)
            ) {
                DropdownMenu(
                    expanded = showContextMenu,
                    onDismissRequest = { showContextMenu = false }
                ) {
                    DropdownMenuItem(
                        text = { Text("Copy") },
                        onClick = {
                            showContextMenu = false
                            if (hasSelection) {
                                // With a selection, copies the ordered range and clears it;
                                // without one, the whole screen text is copied.
                                val copied = terminalBridge.getSelectedText(sRow, sCol, eRow, eCol)
                                if (copied.isNotEmpty()) {
                                    clipboardManager.setText(AnnotatedString(copied))
                                }
                                selectionStart = null
                                selectionEnd = null
                            } else {
                                val screen = terminalBridge.getScreenText()
                                if (screen.isNotEmpty()) {
                                    clipboardManager.setText(AnnotatedString(screen))
                                }
                            }
                            focusRequester.requestFocus()
                        },
                        leadingIcon = { Icon(Icons.Default.ContentCopy, contentDescription = null) }
                    )
                    // The clipboard is read while the menu content is composed; an empty clipboard
                    // disables Paste.
                    val clipboardText = clipboardManager.getText()?.text
                    DropdownMenuItem(
                        text = { Text("Paste") },
                        onClick = {
                            showContextMenu = false
                            if (!clipboardText.isNullOrEmpty()) {
                                terminalBridge.pasteText(clipboardText)
                            }
                            focusRequester.requestFocus()
                        },
                        leadingIcon = { Icon(Icons.Default.ContentPaste, contentDescription = null) },
                        enabled = !clipboardText.isNullOrEmpty()
                    )
                    HorizontalDivider()
                    DropdownMenuItem(
                        text = { Text("Select All") },
                        onClick = {
                            showContextMenu = false
                            val totalRows = terminalBridge.emulator.totalBufferRows
                            selectionStart = Pair(0, 0)
                            selectionEnd = Pair((totalRows - 1).coerceAtLeast(0), currentCols - 1)
                        },
                        leadingIcon = { Icon(Icons.Default.SelectAll, contentDescription = null) }
                    )
                    // Clears the local view, then sends form feed (Ctrl+L) so the shell redraws
                    // its prompt.
                    DropdownMenuItem(
                        text = { Text("Clear") },
                        onClick = {
                            showContextMenu = false
                            terminalBridge.clearTerminal()
                            terminalBridge.sendInput("\u000C") // Send Ctrl+L to active shell
                            focusRequester.requestFocus()
                        },
                        leadingIcon = { Icon(Icons.Default.Clear, contentDescription = null) }
                    )
                    DropdownMenuItem(
                        text = { Text("Reset") },
                        onClick = {
                            showContextMenu = false
                            terminalBridge.sendInput("\u001Bc") // Reset terminal ANSI sequence
                            focusRequester.requestFocus()
                        },
                        leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) }
                    )
                }
            }
        }
    }
}

/**
 * Draws a teardrop handle in a 44dp touch box. The box is shifted so the handle's stem lines up
 * with position.x: the stem is at 0.75 of the width for a start handle and 0.25 for an end handle.
 * onDrag receives the total movement since the drag began, not the last step.
 */
@Composable
private fun TerminalSelectionHandle(
    position: Offset,
    isStart: Boolean,
    onDragStart: () -> Unit,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    modifier: Modifier = Modifier
) {
    val handleSizeDp = 44.dp
    val handleSizePx = with(LocalDensity.current) { handleSizeDp.toPx() }
    val color = MaterialTheme.colorScheme.primary
    // Keeping the latest callbacks in updated state lets the pointerInput block, keyed only on
    // isStart, call the current lambdas instead of those from its first composition.
    val currentOnDragStart by rememberUpdatedState(onDragStart)
    val currentOnDrag by rememberUpdatedState(onDrag)
    val currentOnDragEnd by rememberUpdatedState(onDragEnd)
    // Reset at every drag start, so each gesture reports movement from its own starting point.
    var dragAccumulated by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = modifier
            .offset(
                x = with(LocalDensity.current) { (position.x - handleSizePx * (if (isStart) 0.75f else 0.25f)).toDp() },
                y = with(LocalDensity.current) { position.y.toDp() }
            )
            .size(handleSizeDp)
            .pointerInput(isStart) {
                detectDragGestures(
                    onDragStart = {
                        dragAccumulated = Offset.Zero
                        currentOnDragStart()
                    },
                    onDragEnd = {
                        currentOnDragEnd()
                    },
                    onDragCancel = {
                        currentOnDragEnd()
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        dragAccumulated += dragAmount
                        currentOnDrag(dragAccumulated)
                    }
                )
            }
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height
            // In an 88px box the head has a radius of 28.16px and its centre is at (44, 48.4).
            val clcr = w * 0.32f // circle radius
            val leftMarginVal = if (isStart) w * 0.75f else w * 0.25f
            val circleCenterX = w * 0.5f
            val circleCenterY = h * 0.55f

            val path = Path()
            // For the start shape, the stem runs down at 0.75w. arcTo then joins the arc's
            // rightmost point and sweeps 270 degrees clockwise through the bottom and left to the
            // top, and close returns to the top of the stem.
            if (isStart) {
                // Start teardrop: stem on right, head on left
                path.moveTo(leftMarginVal, 0f)
                path.lineTo(leftMarginVal, circleCenterY)
                // Draw start arc
                path.arcTo(
                    Rect(
                        left = circleCenterX - clcr,
                        top = circleCenterY - clcr,
                        right = circleCenterX + clcr,
                        bottom = circleCenterY + clcr
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 270f,
                    forceMoveTo = false
                )
                path.close()
            } else {
                // End teardrop: stem on left, head on right
                path.moveTo(leftMarginVal, 0f)
                // The end shape is the mirror image: the arc starts at the leftmost point and
                // sweeps 270 degrees counter-clockwise through the bottom and right to the top.
                path.lineTo(leftMarginVal, circleCenterY)
                // Draw end arc
                path.arcTo(
                    Rect(
                        left = circleCenterX - clcr,
                        top = circleCenterY - clcr,
                        right = circleCenterX + clcr,
                        bottom = circleCenterY + clcr
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = -270f,
                    forceMoveTo = false
                )
                path.close()
            }
            drawPath(path, color)
        }
    }
}
