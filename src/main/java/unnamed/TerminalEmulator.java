package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TerminalEmulator {
    public int columns = 80;
    public int rows = 24;

    public TerminalCell[][] mainScreen;
    public TerminalCell[][] alternateBuffer;
    public TerminalCell[][] currentScreen;
    public final ArrayList scrollback;

    public int cursorX;
    public int cursorY;
    public int savedCursorX;
    public int savedCursorY;
    public boolean cursorVisible;

    public int scrollTop;
    public int scrollBottom;
    public int scrollOffset;

    public long foreground;
    public long background;
    public boolean bold;
    public boolean underline;
    public boolean inverse;

    public TerminalProfile profile;
    public final Color[] palette;

    public boolean alternateScreen;
    public ParserState parserState;
    public final StringBuilder csiParams;

    public TerminalEmulator() {
        TerminalCell[][] screen = new TerminalCell[24][];
        for (int row = 0; row < 24; row++) {
            int width = this.columns;
            TerminalCell[] cells = new TerminalCell[width];
            for (int col = 0; col < width; col++) {
                cells[col] = new TerminalCell();
            }
            screen[row] = cells;
        }
        mainScreen = screen;
        int height = this.rows;
        TerminalCell[][] alternate = new TerminalCell[height][];
        for (int row = 0; row < height; row++) {
            int width = this.columns;
            TerminalCell[] cells = new TerminalCell[width];
            for (int col = 0; col < width; col++) {
                cells[col] = new TerminalCell();
            }
            alternate[row] = cells;
        }
        alternateBuffer = alternate;
        currentScreen = mainScreen;
        scrollback = new ArrayList<>();
        cursorVisible = true;
        scrollBottom = this.rows - 1;
        profile = TerminalProfile.DEFAULT;
        foreground = profile.defaultForeground;
        background = 0L;
        parserState = ParserState.NORMAL;
        csiParams = new StringBuilder();
        Color[] colors = new Color[16];
        for (int i = 0; i < 16; i++) {
            List defaults = profile.colors;
            colors[i] = i < defaults.size() ? (Color) defaults.get(i) : new Color(-4294967296L);
        }
        palette = colors;
    }

    /** Characters that count as part of a word when selecting text. */
    public static final boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '/' || c == '~' || c == ':'
                || c == '@' || c == '$';
    }

    public static final int getParamOr(int index, int defaultValue, List params) {
        Integer value = (Integer) Lists.getOrNull(index, params);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    /** Returns the row padded with blank cells or truncated to the given width. */
    public static final TerminalCell[] resizeRow(int width, TerminalCell[] row) {
        if (row.length == width) {
            return row;
        }
        TerminalCell[] resized = new TerminalCell[width];
        for (int col = 0; col < width; col++) {
            resized[col] = col < row.length ? row[col] : new TerminalCell();
        }
        return resized;
    }

    public final synchronized void feed(byte[] data, int length) {
        String text = new String(data, 0, length, Charsets.UTF_8);
        int count = text.length();
        for (int k = 0; k < count; k++) {
            processChar(text.charAt(k));
        }
    }

    public final synchronized void setProfile(TerminalProfile profile) {
        this.profile = profile;
        for (int i = 0; i < 16; i++) {
            if (i < profile.colors.size()) {
                this.palette[i] = (Color) profile.colors.get(i);
            }
        }
        resetAttributes();
    }

    public final synchronized int toLineIndex(int i) {
        return i - (scrollback.size() - scrollOffset);
    }

    /** Replaces the cells from (startRow, startCol) to (endRow, endCol) inclusive with blank cells. */
    public final void clearRegion(int startRow, int startCol, int endRow, int endCol) {
        for (int row = startRow; row <= endRow; row++) {
            int from = row == startRow ? startCol : 0;
            int to = row == endRow ? endCol : columns - 1;
            for (int col = from; col <= to; col++) {
                currentScreen[row][col] = new TerminalCell();
            }
        }
    }

    /** Returns a line by absolute index: scrollback lines first, then the visible screen. */
    public final synchronized TerminalCell[] getRow(int line) {
        int size = scrollback.size();
        TerminalCell[] row;
        if (line < 0) {
            int width = this.columns;
            row = new TerminalCell[width];
            for (int col = 0; col < width; col++) {
                row[col] = new TerminalCell();
            }
        } else if (line < size) {
            row = (TerminalCell[]) scrollback.get(line);
        } else {
            int screenRow = line - size;
            if (screenRow < rows && screenRow < currentScreen.length) {
                row = currentScreen[screenRow];
            } else {
                int width = this.columns;
                row = new TerminalCell[width];
                for (int col = 0; col < width; col++) {
                    row[col] = new TerminalCell();
                }
            }
        }
        int width = this.columns;
        if (row.length != width) {
            TerminalCell[] resized = new TerminalCell[width];
            for (int col = 0; col < width; col++) {
                resized[col] = col < row.length ? row[col] : new TerminalCell();
            }
            row = resized;
        }
        return row;
    }

    public final synchronized int getTotalLines() {
        return scrollback.size() + rows;
    }

    /** Moves the cursor down one line, scrolling the region when it is at the bottom. */
    public final void scrollUp() {
        int y = this.cursorY;
        int bottom = this.scrollBottom;
        if (y < bottom) {
            this.cursorY = y + 1;
            return;
        }
        if (y == bottom) {
            if (!this.alternateScreen && this.scrollTop == 0) {
                TerminalCell[] row = this.currentScreen[0];
                TerminalCell[] snapshot = Arrays.copyOf(row, row.length);
                ArrayList scrollback = this.scrollback;
                scrollback.add(snapshot);
                if (scrollback.size() > 2000) {
                    scrollback.remove(0);
                }
            }
            int rowIndex = this.scrollTop;
            int last = this.scrollBottom;
            while (rowIndex < last) {
                this.currentScreen[rowIndex] = this.currentScreen[rowIndex + 1];
                rowIndex++;
            }
            int width = this.columns;
            TerminalCell[] blank = new TerminalCell[width];
            for (int col = 0; col < width; col++) {
                blank[col] = new TerminalCell();
            }
            this.currentScreen[this.scrollBottom] = blank;
            return;
        }
        if (y < rows - 1) {
            this.cursorY = y + 1;
        }
    }

    public final void processChar(char ch) {
        switch (parserState) {
            case NORMAL:
                if (ch == '\r') {
                    cursorX = 0;
                    return;
                }
                if (ch == '\u001b') {
                    parserState = ParserState.ESCAPE;
                    return;
                }
                switch (ch) {
                    case '\u0007':
                        break;
                    case '\b':
                        if (cursorX > 0) {
                            cursorX--;
                        }
                        break;
                    case '\t':
                        cursorX = Math.min(cursorX / 8 + 1 << 3, columns - 1);
                        return;
                    case '\n':
                        scrollUp();
                        return;
                    default:
                        if (Comparisons.compare(ch, 32) >= 0) {
                            if (cursorX >= columns) {
                                cursorX = 0;
                                scrollUp();
                            }
                            TerminalCell[] row = currentScreen[cursorY];
                            int col = cursorX;

                            long fg;
                            if (inverse) {
                                long backgroundValue = this.background;
                                Color backgroundColor = new Color(backgroundValue);
                                if (LongValues.areEqual(backgroundValue, 0L)) {
                                    backgroundColor = null;
                                }
                                fg = backgroundColor != null ? backgroundColor.value : -72057594037927936L;
                            } else {
                                fg = this.foreground;
                            }

                            long bg = inverse ? this.foreground : this.background;

                            row[col] = new TerminalCell(ch, fg, bg, this.bold, this.underline, this.inverse);
                            this.cursorX++;
                            return;
                        }
                        break;
                }
                return;
            case ESCAPE:
                switch (ch) {
                    case '(':
                    case ')':
                    case '*':
                    case '+':
                        parserState = ParserState.CHARSET;
                        return;
                    case '7':
                        savedCursorX = cursorX;
                        savedCursorY = cursorY;
                        break;
                    case '8':
                        cursorX = IntRanges.coerceIn(savedCursorX, 0, columns - 1);
                        cursorY = IntRanges.coerceIn(savedCursorY, 0, rows - 1);
                        break;
                    case '[':
                        parserState = ParserState.CSI;
                        csiParams.setLength(0);
                        return;
                    case '\\':
                        parserState = ParserState.NORMAL;
                        return;
                    case ']':
                        parserState = ParserState.OSC;
                        return;
                    case 'M':
                        // Reverse index: move up, scrolling the region down at its top
                        if (cursorY > scrollTop) {
                            cursorY--;
                        } else if (cursorY == scrollTop) {
                            int first = scrollTop + 1;
                            for (int row = scrollBottom; row >= first; row--) {
                                currentScreen[row] = currentScreen[row - 1];
                            }
                            int width = columns;
                            TerminalCell[] blank = new TerminalCell[width];
                            for (int col = 0; col < width; col++) {
                                blank[col] = new TerminalCell();
                            }
                            currentScreen[scrollTop] = blank;
                        }
                        break;
                    case 'c':
                        // Full reset
                        synchronized (this) {
                            int height = rows;
                            TerminalCell[][] screen = new TerminalCell[height][];
                            for (int row = 0; row < height; row++) {
                                int width = columns;
                                TerminalCell[] cells = new TerminalCell[width];
                                for (int col = 0; col < width; col++) {
                                    cells[col] = new TerminalCell();
                                }
                                screen[row] = cells;
                            }
                            mainScreen = screen;
                            int alternateHeight = rows;
                            TerminalCell[][] alternate = new TerminalCell[alternateHeight][];
                            for (int row = 0; row < alternateHeight; row++) {
                                int width = columns;
                                TerminalCell[] cells = new TerminalCell[width];
                                for (int col = 0; col < width; col++) {
                                    cells[col] = new TerminalCell();
                                }
                                alternate[row] = cells;
                            }
                            alternateBuffer = alternate;
                            currentScreen = mainScreen;
                            alternateScreen = false;
                            scrollback.clear();
                            scrollOffset = 0;
                            cursorX = 0;
                            cursorY = 0;
                            savedCursorX = 0;
                            savedCursorY = 0;
                            scrollTop = 0;
                            scrollBottom = rows - 1;
                            resetAttributes();
                            cursorVisible = true;
                        }
                        break;
                    case 'D':
                        scrollUp();
                        break;
                    case 'E':
                        cursorX = 0;
                        scrollUp();
                        break;
                    default:
                        parserState = ParserState.NORMAL;
                        return;
                }
                parserState = ParserState.NORMAL;
                return;
            case CSI:
                if ('0' <= ch && ch < ':' || ch == ';' || ch == '?' || ch == '>') {
                    csiParams.append(ch);
                    return;
                }
                String paramText = csiParams.toString();
                boolean privateMode = Strings.startsWith(paramText, "?", false);
                if (privateMode) {
                    paramText = paramText.substring(1);
                }

                List params;
                if (paramText.length() == 0) {
                    params = EmptyList.INSTANCE;
                } else {
                    Iterable parts = TextSplitter.split(paramText, new String[]{";"}, 6);
                    ArrayList list = new ArrayList<>();
                    for (String part : (Iterable<String>) parts) {
                        Integer number = Strings.toIntOrNull(part);
                        if (number != null || part.isEmpty()) {
                            list.add(number);
                        }
                    }
                    params = list;
                }

                switch (ch) {
                    case 'G':
                        cursorX = IntRanges.coerceIn(getParamOr(0, 1, params) - 1, 0, columns - 1);
                        break;
                    case 'H':
                    case 'f': {
                        int row = IntRanges.coerceIn(getParamOr(0, 1, params) - 1, 0, rows - 1);
                        int col = IntRanges.coerceIn(getParamOr(1, 1, params) - 1, 0, columns - 1);
                        cursorY = row;
                        cursorX = col;
                        break;
                    }
                    case 'P': {
                        // Delete characters
                        cursorX = Math.min(cursorX, columns - 1);
                        int count = IntRanges.coerceIn(getParamOr(0, 1, params), 1, columns - cursorX);
                        TerminalCell[] row = currentScreen[cursorY];
                        int end = columns - count;
                        for (int col = cursorX; col < end; col++) {
                            row[col] = row[col + count];
                        }
                        int width = columns;
                        for (int col = width - count; col < width; col++) {
                            row[col] = new TerminalCell();
                        }
                        break;
                    }
                    case 'X': {
                        // Erase characters
                        cursorX = Math.min(cursorX, columns - 1);
                        int count = IntRanges.coerceIn(getParamOr(0, 1, params), 1, columns - cursorX);
                        TerminalCell[] row = currentScreen[cursorY];
                        int end = count + cursorX;
                        for (int col = cursorX; col < end; col++) {
                            row[col] = new TerminalCell();
                        }
                        break;
                    }
                    case '`':
                        cursorX = IntRanges.coerceIn(getParamOr(0, 1, params) - 1, 0, columns - 1);
                        break;
                    case 'd':
                        cursorY = IntRanges.coerceIn(getParamOr(0, 1, params) - 1, 0, rows - 1);
                        break;
                    case 'h': {
                        int mode = getParamOr(0, 0, params);
                        if (privateMode) {
                            if (mode == 25) {
                                cursorVisible = true;
                            } else if (mode == 47 || mode == 1049) {
                                alternateScreen = true;
                                currentScreen = alternateBuffer;
                                clearRegion(0, 0, rows - 1, columns - 1);
                            }
                        }
                        break;
                    }
                    case 'l': {
                        int mode = getParamOr(0, 0, params);
                        if (privateMode) {
                            if (mode == 25) {
                                cursorVisible = false;
                            } else if (mode == 47 || mode == 1049) {
                                alternateScreen = false;
                                currentScreen = mainScreen;
                            }
                        }
                        break;
                    }
                    case 'u':
                        cursorX = IntRanges.coerceIn(savedCursorX, 0, columns - 1);
                        cursorY = IntRanges.coerceIn(savedCursorY, 0, rows - 1);
                        break;
                    case 's':
                        savedCursorX = cursorX;
                        savedCursorY = cursorY;
                        break;
                    case 'r': {
                        // Set scrolling region
                        int top = IntRanges.coerceIn(getParamOr(0, 1, params) - 1, 0, rows - 1);
                        int bottom = IntRanges.coerceIn(getParamOr(1, rows, params) - 1, 0, rows - 1);
                        if (top < bottom) {
                            scrollTop = top;
                            scrollBottom = bottom;
                        } else {
                            scrollTop = 0;
                            scrollBottom = rows - 1;
                            top = 0;
                        }
                        cursorY = top;
                        cursorX = 0;
                        break;
                    }
                    case 'm':
                        // Select graphic rendition
                        if (params.isEmpty()) {
                            resetAttributes();
                            break;
                        }
                        for (int index = 0; index < params.size(); index++) {
                            int code = getParamOr(index, 0, params);
                            if (code == 0) {
                                resetAttributes();
                            } else if (code == 1) {
                                bold = true;
                            } else if (code != 2) {
                                if (code == 4) {
                                    underline = true;
                                } else if (code == 7) {
                                    inverse = true;
                                } else if (code == 22) {
                                    bold = false;
                                } else if (code == 24) {
                                    underline = false;
                                } else if (code == 27) {
                                    inverse = false;
                                } else if (30 <= code && code < 38) {
                                    foreground = palette[code - 30].value;
                                } else if (code == 39) {
                                    foreground = profile.defaultForeground;
                                } else if (40 <= code && code < 48) {
                                    background = palette[code - 40].value;
                                } else if (code == 49) {
                                    background = 0L;
                                } else if (90 <= code && code < 98) {
                                    foreground = palette[code - 82].value;
                                } else if (100 <= code && code < 108) {
                                    background = palette[code - 92].value;
                                } else if (code == 38 || code == 48) {
                                    // Extended colour: 5;n (256-colour) or 2;r;g;b (true colour)
                                    int valueIndex = index + 2;
                                    if (valueIndex < params.size() && getParamOr(index + 1, 0, params) == 5) {
                                        int colorIndex = getParamOr(valueIndex, 0, params);
                                        long color;
                                        if (colorIndex >= 0 && colorIndex < 16) {
                                            color = palette[colorIndex].value;
                                        } else if (16 <= colorIndex && colorIndex < 232) {
                                            colorIndex -= 16;
                                            color = Colors.rgb(colorIndex / 36 * 51, colorIndex % 36 / 6 * 51,
                                                    colorIndex % 6 * 51);
                                        } else if (232 <= colorIndex && colorIndex < 256) {
                                            colorIndex -= 232;
                                            int level = colorIndex * 10 + 8;
                                            color = Colors.rgb(level, level, level);
                                        } else {
                                            color = -8759946577444864L;
                                        }
                                        if (code == 38) {
                                            foreground = color;
                                        } else {
                                            background = color;
                                        }
                                        index = valueIndex;
                                    } else {
                                        int blueIndex = index + 4;
                                        if (blueIndex < params.size()
                                                && getParamOr(index + 1, 0, params) == 2) {
                                            int red = getParamOr(valueIndex, 0, params);
                                            index += 3;
                                            long color = Colors.rgb(red,
                                                    getParamOr(index, 0, params),
                                                    getParamOr(blueIndex, 0, params));
                                            if (code == 38) {
                                                foreground = color;
                                            } else {
                                                background = color;
                                            }
                                            index = blueIndex;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case '@': {
                        // Insert blank characters
                        cursorX = Math.min(cursorX, columns - 1);
                        int count = IntRanges.coerceIn(getParamOr(0, 1, params), 1, columns - cursorX);
                        TerminalCell[] row = currentScreen[cursorY];
                        int first = cursorX + count;
                        for (int col = columns - 1; col >= first; col--) {
                            row[col] = row[col - count];
                        }
                        int end = count + cursorX;
                        for (int col = cursorX; col < end; col++) {
                            row[col] = new TerminalCell();
                        }
                        break;
                    }
                    case 'A': {
                        int newY = cursorY - getParamOr(0, 1, params);
                        cursorY = newY >= 0 ? newY : 0;
                        break;
                    }
                    case 'B': {
                        int newY = getParamOr(0, 1, params) + cursorY;
                        int maxY = rows - 1;
                        cursorY = newY > maxY ? maxY : newY;
                        break;
                    }
                    case 'C': {
                        int newX = getParamOr(0, 1, params) + cursorX;
                        int maxX = columns - 1;
                        cursorX = newX > maxX ? maxX : newX;
                        break;
                    }
                    case 'D': {
                        int newX = cursorX - getParamOr(0, 1, params);
                        cursorX = newX >= 0 ? newX : 0;
                        break;
                    }
                    case 'J':
                        // Erase in display
                        for (Object entry : params.isEmpty() ? ListBuilders.listOf(Integer.valueOf(0)) : params) {
                            int mode = entry != null ? ((Number) entry).intValue() : 0;
                            if (mode == 0) {
                                clearRegion(cursorY, cursorX, rows - 1, columns - 1);
                            } else if (mode == 1) {
                                clearRegion(0, 0, cursorY, Math.min(cursorX, columns - 1));
                            } else if (mode == 2) {
                                clearRegion(0, 0, rows - 1, columns - 1);
                                scrollOffset = 0;
                            } else if (mode == 3) {
                                clearRegion(0, 0, rows - 1, columns - 1);
                                scrollback.clear();
                                scrollOffset = 0;
                            }
                        }
                        break;
                    case 'K': {
                        // Erase in line
                        int mode = getParamOr(0, 0, params);
                        if (mode == 0) {
                            int width = columns;
                            for (int col = cursorX; col < width; col++) {
                                currentScreen[cursorY][col] = new TerminalCell();
                            }
                        } else if (mode == 1) {
                            int end = Math.min(cursorX, columns - 1);
                            for (int col = 0; col <= end; col++) {
                                currentScreen[cursorY][col] = new TerminalCell();
                            }
                        } else if (mode == 2) {
                            int width = columns;
                            for (int col = 0; col < width; col++) {
                                currentScreen[cursorY][col] = new TerminalCell();
                            }
                        }
                        break;
                    }
                    case 'L': {
                        // Insert lines
                        int count = IntRanges.coerceIn(getParamOr(0, 1, params), 1, rows - cursorY);
                        int first = cursorY + count;
                        for (int row = scrollBottom; row >= first; row--) {
                            currentScreen[row] = currentScreen[row - count];
                        }
                        int end = Math.min(count + cursorY, scrollBottom + 1);
                        for (int row = cursorY; row < end; row++) {
                            int width = columns;
                            TerminalCell[] blank = new TerminalCell[width];
                            for (int col = 0; col < width; col++) {
                                blank[col] = new TerminalCell();
                            }
                            currentScreen[row] = blank;
                        }
                        break;
                    }
                    case 'M': {
                        // Delete lines
                        int count = IntRanges.coerceIn(getParamOr(0, 1, params), 1, rows - cursorY);
                        int end = scrollBottom - count + 1;
                        for (int row = cursorY; row < end; row++) {
                            currentScreen[row] = currentScreen[row + count];
                        }
                        int last = scrollBottom;
                        for (int row = Math.max(last - count + 1, cursorY); row <= last; row++) {
                            int width = columns;
                            TerminalCell[] blank = new TerminalCell[width];
                            for (int col = 0; col < width; col++) {
                                blank[col] = new TerminalCell();
                            }
                            currentScreen[row] = blank;
                        }
                        break;
                    }
                    default:
                        break;
                }
                parserState = ParserState.NORMAL;
                return;
            case OSC:
                if (ch == '\u0007') {
                    parserState = ParserState.NORMAL;
                    return;
                }
                if (ch == '\u001b') {
                    parserState = ParserState.ESCAPE;
                    return;
                }
                return;
            case CHARSET:
                parserState = ParserState.NORMAL;
                return;
            default:
                Unreachable.fail();
                return;
        }
    }

    public final void resetAttributes() {
        this.foreground = this.profile.defaultForeground;
        this.background = 0L;
        this.bold = false;
        this.underline = false;
        this.inverse = false;
    }

    /** Maps a visible line index to an absolute line index, clamped to the available lines. */
    public final synchronized int toBufferLine(int line) {
        if (getTotalLines() <= 0) {
            return 0;
        }
        return IntRanges.coerceIn(scrollback.size() + line - scrollOffset, 0, getTotalLines() - 1);
    }
}
