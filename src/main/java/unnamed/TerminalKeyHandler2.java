/*
 * Turns one key event into terminal input. A press first goes through the Alt/Ctrl encoding path
 * for printable characters, then the copy and paste shortcuts and paging. Last come the editing
 * and cursor keys, which are written as terminal bytes or escape sequences. Pending input lives in
 * the shared CompositionBuffer, and inputState mirrors it back into the text field. Returning true
 * consumes the event; unmatched keys and other event types return false.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Handles hardware key presses for the terminal: clipboard shortcuts, paging, editing and cursor keys.
 */
public final class TerminalKeyHandler2 implements Converter {
    /**
     * Selection bounds, read only by the copy shortcut when selectionActive is true.
     */
    public final int startRow;
    public final int startCol;
    public final int endRow;
    public final int endCol;
    /**
     * Rows per page; paging scrolls by half of this.
     */
    public final int pageSize;
    public final Task onCursorMove;
    public final MutableState2 inputState;
    public final RouteHandler terminal;
    public final CompositionBuffer composition;
    public final ClipboardAccess clipboard;
    public final boolean selectionActive;
    public final boolean altEnabled;
    public final boolean ctrlEnabled;
    public final Task onCharacter;

    public TerminalKeyHandler2(boolean altEnabled, boolean ctrlEnabled, RouteHandler terminal, Task onCharacter, CompositionBuffer composition, ClipboardAccess clipboard, boolean selectionActive, int startRow, int startCol, int endRow, int endCol, int pageSize, Task onCursorMove, MutableState2 inputState) {
        this.altEnabled = altEnabled;
        this.ctrlEnabled = ctrlEnabled;
        this.terminal = terminal;
        this.onCharacter = onCharacter;
        this.composition = composition;
        this.clipboard = clipboard;
        this.selectionActive = selectionActive;
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
        this.pageSize = pageSize;
        this.onCursorMove = onCursorMove;
        this.inputState = inputState;
    }

    @Override
    public final Object onKeyEvent(Object event) {
        KeyEventWrapper arg = (KeyEventWrapper) event;
        KeyEvent keyEvent = arg.nativeEvent;
        boolean result;
        // Only events of type 2 reach the shortcut and key handling; type 1 is consumed only for
        // Escape.
        if (MathUtil.keyEventType(keyEvent) == 2) {
            // Set to 1 when Ctrl or Meta is held; the copy shortcut requires it together with
            // Shift.
            int modifierDown = (!keyEvent.isCtrlPressed() && !keyEvent.isMetaPressed()) ? 0 : 1;

            MutableState2 inputState = this.inputState;
            boolean ctrlEnabled = this.ctrlEnabled;
            boolean altEnabled = this.altEnabled;
            CompositionBuffer composition = this.composition;
            RouteHandler engine = this.terminal;

            // With Alt or Ctrl mode on, a printable character is encoded with those modifiers and
            // sent, then the composition and the field are reset. Control characters, and keys
            // with no Unicode value, fall through to the shortcuts below.
            if (altEnabled || ctrlEnabled) {
                int unicodeChar = keyEvent.getUnicodeChar();

                if (unicodeChar > 0 && !Character.isISOControl(unicodeChar)) {
                    engine.write(PathUtils.encodeKey((char) unicodeChar, altEnabled, ctrlEnabled));

                    this.onCharacter.invoke();

                    composition.text = "";
                    composition.pending = "";
                    // Resets the timestamp to Long.MIN_VALUE along with both strings.
                    composition.timestamp = Long.MIN_VALUE;

                    inputState.setValue(new TextFieldValue("", TextRanges.ZERO, 4));
                    return Boolean.TRUE;
                }
            }

            boolean ctrlPressed = keyEvent.isCtrlPressed();
            ClipboardAccess clipboard = this.clipboard;
            // Key codes are shifted into the upper 32 bits to compare against the packed
            // constants. Paste accepts Ctrl+Shift or Meta without Ctrl, and it is tested before
            // copy.
            if ((ctrlPressed && keyEvent.isShiftPressed() || keyEvent.isMetaPressed() && !keyEvent.isCtrlPressed())
                    && FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 214748364800L)) { // KEYCODE_V: paste
                AnnotatedText clip = ((AndroidClipboard) clipboard).getText();
                String text;
                if (clip != null) {
                    text = clip.text;
                } else {
                    text = null;
                }

                // A missing clip or empty text pastes nothing, yet the event is still consumed.
                if (text != null && text.length() != 0) {
                    engine.paste(text);
                }
                result = true;
            } else if (modifierDown != 0 && keyEvent.isShiftPressed()
                    && FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 133143986176L)) { // KEYCODE_C: copy
                String text2;
                // Without an active selection, the whole screen text is copied.
                if (selectionActive) {
                    int endRow = this.endRow;
                    int endCol = this.endCol;
                    text2 = engine.textInRange(startRow, startCol, endRow, endCol);
                } else {
                    text2 = engine.screenText();
                }

                // Empty text leaves the clipboard unchanged.
                if (text2.length() > 0) {
                    AnnotatedText payload = new AnnotatedText(text2);
                    ((AndroidClipboard) clipboard).setText(payload);
                }
                result = true;
            } else {
                boolean pageUp = FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 395136991232L); // KEYCODE_PAGE_UP
                int pageSize = this.pageSize;
                if (pageUp) {
                    // Uses integer division: a pageSize of 25 scrolls 12 rows.
                    engine.scrollUp(pageSize / 2);
                    result = true;
                } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 399431958528L)) { // KEYCODE_PAGE_DOWN
                    engine.scrollDown(pageSize / 2);
                    result = true;
                } else {
                    if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 283467841536L)) { // KEYCODE_ENTER
                        // Enter flushes the composition at the current uptime and writes any
                        // flushed text. It always calls onCursorMove, even when nothing was
                        // written.
                        String text3 = composition.flush(SystemClock.uptimeMillis()).text;
                        if (text3.length() > 0) {
                            engine.write(text3);
                        }
                        onCursorMove.invoke();
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 287762808832L)) { // KEYCODE_DEL
                        // Backspace clears pending text and drops one character from the
                        // composition, but it sends the DEL byte even when the composition is
                        // already empty.
                        composition.pending = "";

                        if (composition.text.length() > 0) {
                            String builder = composition.text;
                            int i2 = builder.length() - 1;
                            // Example: "abc" becomes "ab"; the clamp keeps the count at 0 or more.
                            composition.text = StringSplitter.take(builder, i2 < 0 ? 0 : i2);
                        }

                        String textToShow = composition.text;
                        engine.write("\u007f");

                        int length;
                        // Passes the text length as both packed range ends: for "ab" both are 2.
                        inputState.setValue(new TextFieldValue(textToShow, FloatPacker.pack(length = textToShow.length(), length), 4));
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 261993005056L)) { // KEYCODE_TAB
                        engine.write("\t");
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 476741369856L)) { // KEYCODE_ESCAPE
                        engine.write("\u001b");
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 81604378624L)) { // KEYCODE_DPAD_UP
                        // Arrow keys send the ANSI cursor sequences ESC [ A, B, D and C.
                        engine.write("\u001b[A");
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 85899345920L)) { // KEYCODE_DPAD_DOWN
                        engine.write("\u001b[B");
                    } else if (FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 90194313216L)) { // KEYCODE_DPAD_LEFT
                        engine.write("\u001b[D");
                    } else {
                        if (!FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 94489280512L)) { // KEYCODE_DPAD_RIGHT
                            // Any other key is left unconsumed so other handlers can see it.
                            return false;
                        }
                        engine.write("\u001b[C");
                    }
                    result = true;
                }
            }
        } else if (MathUtil.keyEventType(keyEvent) == 1
                && FloatFormatter.sameKey((long) keyEvent.getKeyCode() << 32, 476741369856L)) {
            // Escape release
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
