/*
 * Emulates a character-cell terminal screen. Byte chunks are decoded as UTF-8 and fed one
 * character at a time through an escape-sequence state machine that moves a cursor, writes styled
 * cells into the active grid and scrolls finished lines into a bounded scrollback list. There are
 * two grids, primary and alternate, and `grid` always points at the one being drawn, so every edit
 * goes through it. The current colours and flags are kept between characters and copied into each
 * cell as it is written. A UI reads the buffer through scrollOffset-aware accessors that number
 * scrollback rows first and live rows after them, and pulls plain text from them for copying and
 * word or range selection.
 */
package com.evtelio.completelinuxinstaller.engine

import androidx.compose.ui.graphics.Color
import com.evtelio.completelinuxinstaller.theme.TerminalTheme

/**
 * Only appendBytes is synchronized; resize, reset, theme changes, scrolling and all readers run
 * without that lock.
 */
class TerminalEmulator(
    var cols: Int = 80,
    var rows: Int = 24,
    val maxScrollback: Int = 2000
) {
    // Cell buffers
    private var primaryGrid = Array(rows) { Array(cols) { TerminalChar() } }
    /**
     * Both grids are row-major, indexed [row][column], and are replaced wholesale by resize and
     * reset rather than resized in place.
     */
    private var altGrid = Array(rows) { Array(cols) { TerminalChar() } }
    
    /**
     * An alias of primaryGrid or altGrid, not a copy, so row swaps and cell writes through it land
     * in whichever buffer is active.
     */
    var grid = primaryGrid
        private set
        
    /**
     * Oldest line first at index 0, newest at the end. Both lineFeed and resize drop index 0 once
     * the size passes maxScrollback.
     */
    val scrollback = mutableListOf<Array<TerminalChar>>()
    
    /**
     * Ranges from 0 to cols, not cols - 1. The value cols means a character was just written in
     * the last column and the wrap is still pending.
     */
    var cursorX = 0
        private set
    /**
     * Always within 0..rows-1; every path that sets it clamps it or keeps it inside the scroll
     * region.
     */
    var cursorY = 0
        private set
    private var savedCursorX = 0
    private var savedCursorY = 0
    var cursorVisible = true
        private set
        
    var scrollTop = 0
        private set
    /**
     * Inclusive bottom row of the scroll region. lineFeed scrolls only rows
     * scrollTop..scrollBottom.
     */
    var scrollBottom = rows - 1
        private set
        
    private var inAltBuffer = false
    var appCursorKeys = false
        private set

    // Themes
    var theme = TerminalTheme.DRACULA
        private set

    // Current ANSI SGR states
    private var currentFg: Color = theme.defaultFg
    private var currentBg: Color = Color.Transparent
    private var isBold = false
    private var isUnderline = false
    private var isReverse = false

    // Scrolling offset state
    var scrollOffset = 0
        private set

    // State machine for escape parser
    private enum class State { NORMAL, ESCAPE, CSI, OSC, CHARSET }
    /**
     * NORMAL prints text, ESCAPE reads the character after ESC, CSI collects parameters until a
     * final character, OSC swallows a string, and CHARSET consumes one selector character.
     */
    private var state = State.NORMAL
    /**
     * Holds the raw parameter text between "ESC [" and the final character: digits, ';', '?' and
     * '>'.
     */
    private val csiParams = StringBuilder()
    /**
     * A mutable copy of the 16-entry palette, so applyTheme can overwrite it in place. Slots the
     * theme does not define start as white.
     */
    private val ansiColors = Array(16) { i ->
        if (i in theme.ansiColors.indices) theme.ansiColors[i] else Color.White
    }

    /**
     * Cells already on screen keep their old colours, because colours are copied into each cell
     * when it is written. Palette slots the new theme lacks keep their previous values, and
     * resetSgr makes new text use the new default foreground.
     */
    fun applyTheme(newTheme: TerminalTheme) {
        theme = newTheme
        for (i in 0 until 16) {
            if (i < newTheme.ansiColors.size) {
                ansiColors[i] = newTheme.ansiColors[i]
            }
        }
        resetSgr()
    }

    /**
     * Rebuilds both grids at the new size, keeps the last line of content and the cursor on
     * screen, and moves lines between the grid and scrollback as the height changes. Afterwards
     * the scroll region is the full screen.
     */
    fun resize(newCols: Int, newRows: Int) {
        // Zero or negative sizes, or an unchanged size, leave everything untouched.
        if (newCols <= 0 || newRows <= 0 || (newCols == cols && newRows == rows)) return

        val oldRows = rows
        val oldGrid = grid
        val wasAltBuffer = inAltBuffer
        
        // 1. Resize scrollback rows if columns changed
        if (newCols != cols) {
            // Scrollback rows are cut or padded to the new width, so text beyond a narrower width
            // is lost for good.
            for (i in 0 until scrollback.size) {
                scrollback[i] = resizeRow(newCols, scrollback[i])
            }
        }
        
        // 2. Resize active grid vertically
        if (!wasAltBuffer) {
            // Find content bounds to anchor at cursor and not drop top when height shrinks
            var maxRowWithContent = -1
            // Scans upward from the bottom for the last row that is not blank.
            for (r in oldRows - 1 downTo 0) {
                if (r < oldGrid.size && !isRowBlank(oldGrid[r])) {
                    maxRowWithContent = r
                    break
                }
            }
            // The anchor is the lower of the cursor row and the last content row. For example,
            // with 24 rows, content down to row 20 and the cursor on row 5, the anchor is 20.
            val anchorRow = maxOf(cursorY, maxRowWithContent).coerceIn(0, oldRows - 1)
            
            val newPrimaryGrid: Array<Array<TerminalChar>>
            if (newRows < oldRows) {
                // The anchor still fits, so the top rows are kept and only blank rows below the
                // anchor are cut off.
                if (anchorRow < newRows) {
                    // Fits on screen without losing any text
                    newPrimaryGrid = Array(newRows) { r ->
                        if (r < oldRows) {
                            resizeRow(newCols, oldGrid[r])
                        } else {
                            Array(newCols) { TerminalChar() }
                        }
                    }
                } else {
                    // Push intermediate top lines to scrollback
                    val linesToPush = anchorRow - (newRows - 1)
                    for (r in 0 until linesToPush) {
                        if (r < oldRows) {
                            scrollback.add(resizeRow(newCols, oldGrid[r]))
                            // Applies the same scrollback cap as lineFeed on every push.
                            if (scrollback.size > maxScrollback) {
                                scrollback.removeAt(0)
                            }
                        }
                    }
                    
                    newPrimaryGrid = Array(newRows) { r ->
                        val origRow = r + linesToPush
                        if (origRow < oldRows) {
                            resizeRow(newCols, oldGrid[origRow])
                        } else {
                            Array(newCols) { TerminalChar() }
                        }
                    }
                    
                    // The cursor and saved cursor shift up by the number of pushed rows so they
                    // stay on the same text.
                    cursorY = (cursorY - linesToPush).coerceIn(0, newRows - 1)
                    savedCursorY = (savedCursorY - linesToPush).coerceIn(0, newRows - 1)
                }
            } else if (newRows > oldRows) {
                // Expand height: pull lines back from scrollback
                val linesToPull = minOf(newRows - oldRows, scrollback.size)
                newPrimaryGrid = Array(newRows) { r ->
                    if (r < linesToPull) {
                        // Pulling from end of scrollback
                        val sbIndex = scrollback.size - linesToPull + r
                        resizeRow(newCols, scrollback[sbIndex])
                    } else if (r < linesToPull + oldRows) {
                        val origRow = r - linesToPull
                        if (origRow < oldRows) {
                            resizeRow(newCols, oldGrid[origRow])
                        } else {
                            Array(newCols) { TerminalChar() }
                        }
                    } else {
                        Array(newCols) { TerminalChar() }
                    }
                }
                
                // Clean up pulled lines from scrollback
                for (k in 0 until linesToPull) {
                    if (scrollback.isNotEmpty()) {
                        scrollback.removeAt(scrollback.size - 1)
                    }
                }
                
                cursorY = (cursorY + linesToPull).coerceIn(0, newRows - 1)
                savedCursorY = (savedCursorY + linesToPull).coerceIn(0, newRows - 1)
            } else {
                // Height unchanged, only columns changed
                newPrimaryGrid = Array(newRows) { r ->
                    if (r < oldRows) {
                        resizeRow(newCols, oldGrid[r])
                    } else {
                        Array(newCols) { TerminalChar() }
                    }
                }
            }
            
            primaryGrid = newPrimaryGrid
            // While the primary buffer is active, the alternate grid is simply replaced with a
            // blank one.
            altGrid = Array(newRows) { Array(newCols) { TerminalChar() } }
            grid = primaryGrid
        } else {
            // Alt screen active: drop top lines only as needed to keep the cursor visible
            val linesToDrop = if (cursorY >= newRows) cursorY - (newRows - 1) else 0
            val newAltGrid = Array(newRows) { r ->
                val origRow = r + linesToDrop
                if (origRow < oldRows) {
                    resizeRow(newCols, altGrid[origRow])
                } else {
                    Array(newCols) { TerminalChar() }
                }
            }
            altGrid = newAltGrid
            
            // The hidden primary grid is only padded or cut to the new size, with no scrollback
            // exchange, and is shown again when the alternate screen is left.
            val newPrimaryGrid = Array(newRows) { r ->
                if (r < primaryGrid.size) {
                    resizeRow(newCols, primaryGrid[r])
                } else {
                    Array(newCols) { TerminalChar() }
                }
            }
            primaryGrid = newPrimaryGrid
            grid = altGrid
            
            cursorY = (cursorY - linesToDrop).coerceIn(0, newRows - 1)
            savedCursorY = (savedCursorY - linesToDrop).coerceIn(0, newRows - 1)
        }
        
        // Finalize geometry bounds
        cols = newCols
        rows = newRows
        // Any custom scroll region set with "ESC [ r" is dropped on resize.
        scrollTop = 0
        scrollBottom = rows - 1
        
        // A pending-wrap cursorX equal to the old cols is pulled back to the last column.
        cursorX = cursorX.coerceIn(0, cols - 1)
        savedCursorX = savedCursorX.coerceIn(0, cols - 1)
        
        // Scrollback may have shrunk through pulls or width changes, so the offset is clamped to
        // its new size.
        if (scrollOffset > 0) {
            scrollOffset = scrollOffset.coerceIn(0, scrollback.size)
        }
    }

    /**
     * A row counts as blank when every cell is a space with a transparent background; foreground
     * colour and flags are not checked.
     */
    private fun isRowBlank(row: Array<TerminalChar>): Boolean {
        return row.all { it.ch == ' ' && it.bgColor == Color.Transparent }
    }

    /**
     * Pads with default cells or cuts the row to newCols. When the width already matches it
     * returns the same array instance, so the new grid may share row arrays with the old grid or
     * scrollback.
     */
    private fun resizeRow(newCols: Int, row: Array<TerminalChar>): Array<TerminalChar> {
        if (row.size == newCols) return row
        return Array(newCols) { idx ->
            if (idx < row.size) row[idx] else TerminalChar()
        }
    }

    /**
     * Decodes only the first length bytes. The parser state and csiParams persist between calls,
     * so an escape sequence split across two chunks is still completed.
     */
    @Synchronized
    fun appendBytes(buffer: ByteArray, length: Int) {
        val str = String(buffer, 0, length, Charsets.UTF_8)
        for (char in str) {
            processChar(char)
        }
    }

    /**
     * Each character is handled according to the current state, and every sequence ends by
     * returning to NORMAL.
     */
    private fun processChar(ch: Char) {
        when (state) {
            State.NORMAL -> {
                // A carriage return only moves to column 0; moving down is left to '\n'.
                if (ch == '\r') {
                    cursorX = 0
                } else if (ch == '\u001b') {
                    state = State.ESCAPE
                } else if (ch == '\u0007') {
                    // ignore BEL
                } else if (ch == '\b') {
                    // Backspace moves the cursor left without erasing the cell.
                    if (cursorX > 0) cursorX--
                } else if (ch == '\t') {
                    // Moves to the next multiple of 8, at most the last column. For example, 5
                    // goes to 8 and 8 goes to 16.
                    cursorX = ((cursorX / 8 + 1) * 8).coerceAtMost(cols - 1)
                } else if (ch == '\n') {
                    lineFeed()
                } else {
                    // Control characters below space that are not handled above are ignored.
                    if (ch >= ' ') {
                        // This is the deferred wrap. With 80 columns, a character at column 79
                        // leaves cursorX at 80, and only the next printable character moves to
                        // column 0 of the next line, scrolling if needed.
                        if (cursorX >= cols) {
                            cursorX = 0
                            lineFeed()
                        }
                        // Reverse video with a transparent background falls back to black text
                        grid[cursorY][cursorX] = TerminalChar(
                            ch,
                            if (isReverse) currentBg.takeIf { it != Color.Transparent } ?: Color.Black else currentFg,
                            if (isReverse) currentFg else currentBg,
                            isBold,
                            isUnderline,
                            isReverse
                        )
                        cursorX++
                    }
                }
            }

            // The one character after ESC picks the action. Unknown ones are dropped and return to
            // NORMAL.
            State.ESCAPE -> {
                when (ch) {
                    '[' -> {
                        state = State.CSI
                        // Parameters from the previous sequence are discarded here, not when that
                        // sequence finished.
                        csiParams.clear()
                    }
                    ']' -> state = State.OSC
                    '(', ')', '*', '+' -> state = State.CHARSET
                    '7' -> {
                        // ESC 7 and ESC 8 share the saved position with the CSI 's' and 'u'
                        // commands.
                        savedCursorX = cursorX
                        savedCursorY = cursorY
                        state = State.NORMAL
                    }
                    '8' -> {
                        // Restoring clamps to the current size, because the saved position may
                        // have been stored before a resize.
                        cursorX = savedCursorX.coerceIn(0, cols - 1)
                        cursorY = savedCursorY.coerceIn(0, rows - 1)
                        state = State.NORMAL
                    }
                    'D' -> {
                        lineFeed()
                        state = State.NORMAL
                    }
                    'M' -> {
                        reverseIndex()
                        state = State.NORMAL
                    }
                    'E' -> {
                        cursorX = 0
                        lineFeed()
                        state = State.NORMAL
                    }
                    'c' -> {
                        // ESC c performs the full reset, dropping scrollback and both grids.
                        reset()
                        state = State.NORMAL
                    }
                    '\\' -> {
                        // ESC \ is the string terminator. After an OSC switches to ESCAPE on ESC,
                        // this branch ends the string.
                        state = State.NORMAL
                    }
                    else -> state = State.NORMAL
                }
            }

            State.CSI -> {
                // Any other character, including letters the emulator does not handle, is taken as
                // the final command and ends the sequence.
                if ((ch in '0'..'9') || ch == ';' || ch == '?' || ch == '>') {
                    csiParams.append(ch)
                } else {
                    handleCsiCommand(ch)
                    state = State.NORMAL
                }
            }

            State.OSC -> {
                // The OSC payload is discarded. BEL ends it directly, and ESC hands over to ESCAPE
                // so the following '\' completes the terminator.
                if (ch == '\u0007' || ch == '\u001b') {
                    // Skip until terminator
                    if (ch == '\u001b') state = State.ESCAPE else state = State.NORMAL
                }
            }

            State.CHARSET -> {
                // The designator character after ESC ( ) * or + is consumed and ignored.
                state = State.NORMAL // single char charset selector
            }
        }
    }

    /**
     * Inside the region the cursor moves down. At scrollBottom the region scrolls up one row.
     * Below the region the cursor moves down, stopping at the last row without scrolling.
     */
    private fun lineFeed() {
        if (cursorY < scrollBottom) {
            cursorY++
        } else if (cursorY == scrollBottom) {
            // Push row at scrollTop to scrollback only if scrollTop == 0 and we're in primary buffer
            if (!inAltBuffer && scrollTop == 0) {
                // Here scrollTop is 0, so grid[0] is the row leaving the region. It is saved only
                // for the primary buffer, so alternate-screen output never reaches scrollback.
                val droppedRow = grid[0]
                scrollback.add(droppedRow.copyOf())
                if (scrollback.size > maxScrollback) {
                    scrollback.removeAt(0)
                }
            }
            // Shift rows up in scroll region
            for (r in scrollTop until scrollBottom) {
                // Row arrays are moved by reference, and the top row of the region is overwritten,
                // so a new array is needed for the bottom row.
                grid[r] = grid[r + 1]
            }
            // Clear last row
            grid[scrollBottom] = Array(cols) { TerminalChar() }
        } else if (cursorY < rows - 1) {
            cursorY++
        }
    }

    /**
     * The inverse of lineFeed. At scrollTop the region scrolls down and its bottom row is
     * discarded, not saved. A cursor above the region does not move.
     */
    private fun reverseIndex() {
        if (cursorY > scrollTop) {
            cursorY--
        } else if (cursorY == scrollTop) {
            // Shift rows down in scroll region
            for (r in scrollBottom downTo scrollTop + 1) {
                grid[r] = grid[r - 1]
            }
            grid[scrollTop] = Array(cols) { TerminalChar() }
        }
    }

    private fun handleCsiCommand(cmd: Char) {
        // Runs the command for the final character using the collected parameters. Commands it
        // does not list are ignored.
        var paramsStr = csiParams.toString()
        // A leading '?' marks a DEC private mode. An empty field stays as null, which takes the
        // default, so "5;;3" yields [5, null, 3]; other fields that fail toIntOrNull are dropped.
        val isPrivate = paramsStr.startsWith("?")
        if (isPrivate) {
            paramsStr = paramsStr.substring(1)
        }
        val params = if (paramsStr.isEmpty()) {
            emptyList<Int?>()
        } else {
            paramsStr.split(";").filter { it.isEmpty() || it.toIntOrNull() != null }.map { it.toIntOrNull() }
        }

        // A missing or empty field falls back to the default, but an explicit 0 is passed through
        // as 0.
        fun getArg(idx: Int, default: Int): Int {
            return params.getOrNull(idx) ?: default
        }

        when (cmd) {
            'A' -> { // Cursor Up
                val n = getArg(0, 1)
                cursorY = (cursorY - n).coerceAtLeast(0)
            }
            'B' -> { // Cursor Down
                val n = getArg(0, 1)
                cursorY = (cursorY + n).coerceAtMost(rows - 1)
            }
            'C' -> { // Cursor Forward
                val n = getArg(0, 1)
                cursorX = (cursorX + n).coerceAtMost(cols - 1)
            }
            'D' -> { // Cursor Backward
                val n = getArg(0, 1)
                cursorX = (cursorX - n).coerceAtLeast(0)
            }
            'G' -> { // Cursor Horizontal Absolute
                val n = getArg(0, 1)
                // Parameters are 1-based. "ESC [ 10 G" puts the cursor in column 9, and a missing
                // value gives column 0.
                cursorX = (n - 1).coerceIn(0, cols - 1)
            }
            'H', 'f' -> { // Cursor Positioning
                val r = getArg(0, 1)
                val c = getArg(1, 1)
                // "ESC [ 5 ; 10 H" places the cursor at row 4, column 9; "ESC [ H" alone homes it
                // to 0,0.
                cursorY = (r - 1).coerceIn(0, rows - 1)
                cursorX = (c - 1).coerceIn(0, cols - 1)
            }
            'J' -> { // Erase in Display
                // Each parameter is applied in order, and empty fields count as 0.
                val list = if (params.isEmpty()) listOf(0) else params.map { it ?: 0 }
                for (p in list) {
                    when (p) {
                        0 -> { // erase cursor to end
                            clearRange(cursorY, cursorX, rows - 1, cols - 1)
                        }
                        1 -> { // erase from start to cursor
                            // The column is clamped so a pending-wrap cursor does not index one
                            // past the last column.
                            clearRange(0, 0, cursorY, cursorX.coerceAtMost(cols - 1))
                        }
                        2 -> { // erase all
                            clearRange(0, 0, rows - 1, cols - 1)
                            // Erasing the whole display also returns the view to the live screen.
                            scrollOffset = 0
                        }
                        3 -> { // erase screen and scrollback
                            clearRange(0, 0, rows - 1, cols - 1)
                            scrollback.clear()
                            scrollOffset = 0
                        }
                    }
                }
            }
            'K' -> { // Erase in Line
                // Line erase acts on the cursor row only: 0 clears from the cursor to the end, 1
                // from the start through the cursor, 2 the whole row.
                val p = getArg(0, 0)
                when (p) {
                    0 -> {
                        for (c in cursorX until cols) {
                            grid[cursorY][c] = TerminalChar()
                        }
                    }
                    1 -> {
                        for (c in 0..cursorX.coerceAtMost(cols - 1)) {
                            grid[cursorY][c] = TerminalChar()
                        }
                    }
                    2 -> {
                        for (c in 0 until cols) {
                            grid[cursorY][c] = TerminalChar()
                        }
                    }
                }
            }
            'd' -> { // Set cursor row absolute
                val r = getArg(0, 1)
                cursorY = (r - 1).coerceIn(0, rows - 1)
            }
            '`' -> { // Horizontal cursor positioning (alias of G)
                val c = getArg(0, 1)
                cursorX = (c - 1).coerceIn(0, cols - 1)
            }
            'X' -> { // Erase Characters
                val n = getArg(0, 1)
                // The cursor is pulled in from a pending wrap, and count is bounded to the cells
                // left. With 80 columns, cursor 78 and n = 5, only 2 cells are cleared.
                cursorX = cursorX.coerceAtMost(cols - 1)
                val count = n.coerceIn(1, cols - cursorX)
                for (c in cursorX until cursorX + count) {
                    grid[cursorY][c] = TerminalChar()
                }
            }
            'P' -> { // Delete Characters
                val n = getArg(0, 1)
                cursorX = cursorX.coerceAtMost(cols - 1)
                val count = n.coerceIn(1, cols - cursorX)
                // Shift cells to the left
                for (c in cursorX until cols - count) {
                    grid[cursorY][c] = grid[cursorY][c + count]
                }
                // Clear tail ends
                for (c in cols - count until cols) {
                    grid[cursorY][c] = TerminalChar()
                }
            }
            '@' -> { // Insert Characters
                val n = getArg(0, 1)
                cursorX = cursorX.coerceAtMost(cols - 1)
                val count = n.coerceIn(1, cols - cursorX)
                // Shift cells to the right
                for (c in cols - 1 downTo cursorX + count) {
                    grid[cursorY][c] = grid[cursorY][c - count]
                }
                // Clear inserted cells
                for (c in cursorX until cursorX + count) {
                    grid[cursorY][c] = TerminalChar()
                }
            }
            'L' -> { // Insert Lines
                val n = getArg(0, 1)
                // The count is bounded by the rows below the cursor, while the shift and clear
                // loops stop at scrollBottom. Rows pushed past scrollBottom are lost, and rows
                // below the region are untouched.
                val count = n.coerceIn(1, rows - cursorY)
                for (r in scrollBottom downTo cursorY + count) {
                    grid[r] = grid[r - count]
                }
                for (r in cursorY until minOf(cursorY + count, scrollBottom + 1)) {
                    grid[r] = Array(cols) { TerminalChar() }
                }
            }
            'M' -> { // Delete Lines
                val n = getArg(0, 1)
                val count = n.coerceIn(1, rows - cursorY)
                // Rows below the deleted ones move up to the cursor, and the bottom count rows of
                // the region are cleared.
                for (r in cursorY until scrollBottom - count + 1) {
                    grid[r] = grid[r + count]
                }
                for (r in maxOf(scrollBottom - count + 1, cursorY)..scrollBottom) {
                    grid[r] = Array(cols) { TerminalChar() }
                }
            }
            'r' -> { // Set Scrolling Region
                // Parameters are 1-based, and missing values mean the full screen. A top that is
                // not above the bottom resets the region to the whole screen. Either way the
                // cursor goes to the top of the region, column 0.
                val top = (getArg(0, 1) - 1).coerceIn(0, rows - 1)
                val bottom = (getArg(1, rows) - 1).coerceIn(0, rows - 1)
                if (top < bottom) {
                    scrollTop = top
                    scrollBottom = bottom
                } else {
                    scrollTop = 0
                    scrollBottom = rows - 1
                }
                cursorY = scrollTop
                cursorX = 0
            }
            's' -> { // Save Cursor Position
                savedCursorX = cursorX
                savedCursorY = cursorY
            }
            'u' -> { // Restore Cursor Position
                cursorX = savedCursorX.coerceIn(0, cols - 1)
                cursorY = savedCursorY.coerceIn(0, rows - 1)
            }
            'm' -> { // Select Graphic Rendition
                // Empty fields become 0, so "ESC [ ; 1 m" resets the style and then sets bold.
                handleSgr(params.map { it ?: 0 })
            }
            'h' -> { // Modes On
                // Only the first parameter is examined. Entering the alternate screen with 47 or
                // 1049 clears it, and the primary grid stays intact behind it.
                val p = getArg(0, 0)
                if (isPrivate) {
                    if (p == 25) cursorVisible = true
                    else if (p == 1) appCursorKeys = true
                    else if (p == 47 || p == 1049) { // Alternate screen buffer
                        inAltBuffer = true
                        grid = altGrid
                        clearRange(0, 0, rows - 1, cols - 1)
                    }
                } else if (p == 1) {
                    appCursorKeys = true
                }
            }
            'l' -> { // Modes Off
                val p = getArg(0, 0)
                if (isPrivate) {
                    if (p == 25) cursorVisible = false
                    else if (p == 1) appCursorKeys = false
                    else if (p == 47 || p == 1049) { // Main screen buffer
                        // The primary grid reappears as it was left, and the alternate contents
                        // stay in altGrid until the next entry clears them.
                        inAltBuffer = false
                        grid = primaryGrid
                    }
                } else if (p == 1) {
                    appCursorKeys = false
                }
            }
        }
    }

    /**
     * Clears an inclusive span in reading order: the first row from c1, whole rows between, and
     * the last row up to c2. For example (2,5,4,3) clears row 2 from column 5, all of row 3, and
     * row 4 columns 0..3.
     */
    private fun clearRange(r1: Int, c1: Int, r2: Int, c2: Int) {
        for (r in r1..r2) {
            val startC = if (r == r1) c1 else 0
            val endC = if (r == r2) c2 else cols - 1
            for (c in startC..endC) {
                grid[r][c] = TerminalChar()
            }
        }
    }

    /**
     * Clears only the active grid, scrollback and the cursor position. Style, scroll region, saved
     * cursor and the inactive grid are left as they are.
     */
    fun clearTerminal() {
        clearRange(0, 0, rows - 1, cols - 1)
        scrollback.clear()
        scrollOffset = 0
        cursorX = 0
        cursorY = 0
    }

    /**
     * Builds new blank grids at the current size and returns every parser-visible mode to its
     * default. The parser state itself is not touched.
     */
    fun reset() {
        primaryGrid = Array(rows) { Array(cols) { TerminalChar() } }
        altGrid = Array(rows) { Array(cols) { TerminalChar() } }
        grid = primaryGrid
        inAltBuffer = false
        scrollback.clear()
        scrollOffset = 0
        cursorX = 0
        cursorY = 0
        savedCursorX = 0
        savedCursorY = 0
        scrollTop = 0
        scrollBottom = rows - 1
        resetSgr()
        cursorVisible = true
        appCursorKeys = false
    }

    /**
     * Parameters apply left to right, so later ones override earlier ones, and unknown codes are
     * skipped. An empty list, as in "ESC [ m", resets the style.
     */
    private fun handleSgr(args: List<Int>) {
        if (args.isEmpty()) {
            resetSgr()
            return
        }
        var i = 0
        while (i < args.size) {
            val param = args[i]
            when (param) {
                0 -> resetSgr()
                1 -> isBold = true
                22 -> isBold = false
                4 -> isUnderline = true
                24 -> isUnderline = false
                7 -> isReverse = true
                27 -> isReverse = false
                in 30..37 -> currentFg = ansiColors[param - 30]
                39 -> currentFg = theme.defaultFg
                in 90..97 -> currentFg = ansiColors[param - 82]
                in 40..47 -> currentBg = ansiColors[param - 40]
                49 -> currentBg = Color.Transparent
                in 100..107 -> currentBg = ansiColors[param - 92]
                // Handles "38;5;n" and "38;2;r;g;b", moving i past the values it consumes. If the
                // values are incomplete, only the 38 or 48 is used up and the rest are read as
                // ordinary codes.
                38, 48 -> {
                    val isFg = param == 38
                    if (i + 1 < args.size && args[i + 1] == 5) {
                        if (i + 2 < args.size) {
                            val idx = args[i + 2]
                            val c = parse256Color(idx)
                            if (isFg) currentFg = c else currentBg = c
                            i += 2
                        }
                    } else if (i + 1 < args.size && args[i + 1] == 2) {
                        if (i + 4 < args.size) {
                            val r = args[i + 2]
                            val g = args[i + 3]
                            val b = args[i + 4]
                            val c = Color(r, g, b)
                            if (isFg) currentFg = c else currentBg = c
                            i += 4
                        }
                    }
                }
            }
            i++
        }
    }

    private fun resetSgr() {
        currentFg = theme.defaultFg
        currentBg = Color.Transparent
        isBold = false
        isUnderline = false
        isReverse = false
    }

    /**
     * Slots 0..15 come from the palette. 16..231 form a 6x6x6 cube in steps of 51, so 196 gives
     * 180 and then r = 5*51 = 255, g = 0, b = 0. 232..255 form a grey ramp from 8 to 238 in steps
     * of 10. Anything else falls back to a fixed light grey.
     */
    private fun parse256Color(index: Int): Color {
        return when (index) {
            in 0..15 -> ansiColors[index]
            in 16..231 -> { // 6x6x6 cascade
                val idx = index - 16
                val r = (idx / 36) * 51
                val g = ((idx % 36) / 6) * 51
                val b = (idx % 6) * 51
                Color(r, g, b)
            }
            in 232..255 -> { // Grayscale
                val lvl = 8 + (index - 232) * 10
                Color(lvl, lvl, lvl)
            }
            else -> Color(0xFFE0E0E0)
        }
    }

    // Scrolling commands for UI
    fun scrollUp(lines: Int = 1) {
        // Moves the view back into history, clamped to the scrollback size. It does nothing when
        // there is no scrollback.
        if (scrollback.isNotEmpty()) {
            scrollOffset = (scrollOffset + lines).coerceIn(0, scrollback.size)
        }
    }

    fun scrollDown(lines: Int = 1) {
        // Moves the view toward the live screen and stops at 0.
        scrollOffset = (scrollOffset - lines).coerceIn(0, scrollback.size)
    }

    fun scrollToBottom() {
        scrollOffset = 0
    }

    // Unified buffer accessors for scroll-aware rendering and selection.
    val totalBufferRows: Int get() = scrollback.size + rows

    /**
     * Buffer index is scrollback.size + r - scrollOffset. With 100 scrollback lines and offset 10,
     * screen row 0 is buffer row 90. The result is clamped into the buffer.
     */
    fun screenToBufferRow(r: Int): Int {
        if (totalBufferRows <= 0) return 0
        return (scrollback.size + r - scrollOffset).coerceIn(0, totalBufferRows - 1)
    }

    /**
     * Not clamped, so rows that are scrolled out of view give negative values or values of rows
     * and above.
     */
    fun bufferToScreenRow(bufferRow: Int): Int = bufferRow - (scrollback.size - scrollOffset)

    /**
     * Negative or out-of-range rows come back blank, and rows of another width are padded or cut
     * to cols. When the width already matches, the stored array itself is returned, not a copy.
     */
    fun getBufferRow(bufferRow: Int): Array<TerminalChar> {
        val sb = scrollback.size
        val row = when {
            bufferRow < 0 -> Array(cols) { TerminalChar() }
            bufferRow < sb -> scrollback[bufferRow]
            else -> {
                val liveRow = bufferRow - sb
                if (liveRow in 0 until rows && liveRow < grid.size) grid[liveRow] else Array(cols) { TerminalChar() }
            }
        }
        return if (row.size == cols) row else Array(cols) { i -> if (i < row.size) row[i] else TerminalChar() }
    }

    fun getRenderRow(r: Int): Array<TerminalChar> = getBufferRow(screenToBufferRow(r))

    // Visible screen text with trailing blanks trimmed.
    fun getVisibleText(): String {
        val builder = StringBuilder()
        for (r in 0 until rows) {
            builder.append(grid[r].map { it.ch }.joinToString("").trimEnd()).append("\n")
        }
        return builder.toString().trimEnd()
    }

    // Full buffer text: scrollback above, live screen below.
    val allText: String
        get() {
            // Each line is right-trimmed and the final trimEnd drops trailing empty lines, so
            // column positions of trailing spaces are not kept.
            val builder = StringBuilder()
            for (row in scrollback) {
                builder.append(row.map { it.ch }.joinToString("").trimEnd()).append("\n")
            }
            for (r in 0 until rows) {
                builder.append(grid[r].map { it.ch }.joinToString("").trimEnd()).append("\n")
            }
            return builder.toString().trimEnd()
        }

    // Word selection over buffer coordinates, including the scrollback.
    // Returns inclusive (startCol, endCol) spanning the word.
    fun getWordAtBuffer(bufferRow: Int, col: Int): Pair<Int, Int> {
        if (totalBufferRows == 0 || cols == 0) return 0 to 0
        val targetRow = bufferRow.coerceIn(0, totalBufferRows - 1)
        val clampedCol = col.coerceIn(0, cols - 1)
        val rowCells = getBufferRow(targetRow)
        val tappedChar = rowCells.getOrNull(clampedCol)?.ch ?: ' '
        if (tappedChar == ' ') return clampedCol to clampedCol

        val tappedIsWordChar = isWordChar(tappedChar)
        var start = clampedCol
        var end = clampedCol
        while (start > 0) {
            val prevChar = rowCells.getOrNull(start - 1)?.ch ?: ' '
            // A word-character run stops at anything else. A symbol run stops at spaces and word
            // characters.
            if (tappedIsWordChar && isWordChar(prevChar) || !tappedIsWordChar && prevChar != ' ' && !isWordChar(prevChar)) {
                start--
            } else break
        }
        while (end < cols - 1) {
            val nextChar = rowCells.getOrNull(end + 1)?.ch ?: ' '
            if (tappedIsWordChar && isWordChar(nextChar) || !tappedIsWordChar && nextChar != ' ' && !isWordChar(nextChar)) {
                end++
            } else break
        }
        return start to end
    }

    /**
     * Besides letters and digits, these symbols count as word characters, so paths, options like
     * "-la" and forms like user@host select as one unit.
     */
    private fun isWordChar(c: Char): Boolean = c.isLetterOrDigit() || c == '_' || c == '-' || c == '.' || c == '/' || c == '~' || c == ':' || c == '@' || c == '$'

    // Word selection using a screen row.
    fun getWordAt(row: Int, col: Int): Pair<Int, Int> = getWordAtBuffer(screenToBufferRow(row), col)

    // Extract selected string between two buffer coordinates.
    fun getSelectedText(startRow: Int, startCol: Int, endRow: Int, endCol: Int): String {
        if (totalBufferRows == 0 || cols == 0) return ""
        val maxRow = totalBufferRows - 1
        val sRow = startRow.coerceIn(0, maxRow); val sCol = startCol.coerceIn(0, cols - 1)
        val eRow = endRow.coerceIn(0, maxRow); val eCol = endCol.coerceIn(0, cols - 1)
        val a = sRow.toLong() * cols + sCol
        val b = eRow.toLong() * cols + eCol
        val (tRow, tCol) = if (a <= b) sRow to sCol else eRow to eCol
        val (bRow, bCol) = if (a <= b) eRow to eCol else sRow to sCol

        val builder = StringBuilder()
        for (r in tRow..bRow) {
            val rowCells = getBufferRow(r)
            val rowStart = if (r == tRow) tCol else 0
            val rowEnd = if (r == bRow) bCol else cols - 1
            // Cells missing from a short row are read as spaces.
            val line = String(CharArray(maxOf(0, rowEnd - rowStart + 1)) { rowCells.getOrNull(rowStart + it)?.ch ?: ' ' })
            // Every row except the last is right-trimmed and ends with a newline. The last row is
            // trimmed only when the selection reaches the final column, so a selection ending
            // mid-row keeps its inner spaces.
            if (r < bRow) builder.append(line.trimEnd()).append("\n") else builder.append(if (bCol < cols - 1) line else line.trimEnd())
        }
        return builder.toString()
    }
}
