/*
 * Turns an Android KeyEvent into a terminal action and returns whether it was handled. A chain of
 * tests first sorts the key into one of these results: unhandled, copy, paste, page up, page down,
 * or a SendSequence holding an escape string. Only key-down events are then acted on, against the
 * emulator, the clipboard state and the input buffer. The constructor supplies shared
 * MutableState2 holders, which are read fresh on every event.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class TerminalKeyHandler implements Converter {
    public final RouteHandler emulator;
    public final TextInputBuffer inputState;
    public final MutableState2 flushJob;
    public final MutableState2 sharedValues;
    public final MutableState2 altModeEnabled;
    public final MutableState2 clipboard;
    public final MutableState2 scrollDelta;

    public TerminalKeyHandler(RouteHandler vlessHandler, TextInputBuffer processGroup, MutableState2 flushJob, MutableState2 sharedValues, MutableState2 altModeEnabled, MutableState2 clipboard, MutableState2 scrollDelta) {
        this.emulator = vlessHandler;
        this.inputState = processGroup;
        this.flushJob = flushJob;
        this.sharedValues = sharedValues;
        this.altModeEnabled = altModeEnabled;
        this.clipboard = clipboard;
        this.scrollDelta = scrollDelta;
    }

    @Override
    public final Object convert(Object obj) {
        boolean isExternal;
        boolean ctrlOrMeta;
        boolean ctrlShift;
        Object id;
        KeyEvent keyEvent = (KeyEvent) obj;
        keyEvent.getClass();
        // Character the key prints with most modifier meta state masked out
        int unicodeChar = keyEvent.getUnicodeChar(keyEvent.getMetaState() & ~0x77032);
        // Only a positive device id counts as external. That flag matters only for treating Back
        // with scan code 1 as Escape.
        if (keyEvent.getDeviceId() == -1 || keyEvent.getDeviceId() <= 0) {
            isExternal = false;
        } else {
            isExternal = true;
        }
        int keyCode = keyEvent.getKeyCode();
        int scanCode = keyEvent.getScanCode();
        boolean isCtrlPressed = keyEvent.isCtrlPressed();
        boolean isAltPressed = keyEvent.isAltPressed();
        boolean isShiftPressed = keyEvent.isShiftPressed();
        boolean isMetaPressed = keyEvent.isMetaPressed();
        PageDownAction pageDownAction = PageDownAction.instance;
        PageUpAction pageUpAction = PageUpAction.instance;
        PasteAction pasteAction = PasteAction.instance;
        CopyAction copyAction = CopyAction.instance;
        UnhandledKey unhandledKey = UnhandledKey.instance;
        // Meta is treated like Ctrl when matching shortcuts.
        if (!isCtrlPressed && !isMetaPressed) {
            ctrlOrMeta = false;
        } else {
            ctrlOrMeta = true;
        }
        if (isCtrlPressed && isShiftPressed) {
            ctrlShift = true;
        } else {
            ctrlShift = false;
        }
        // The tests run in order and the first match wins. For example, Ctrl+Shift+C (keyCode 31)
        // becomes copy only because no earlier branch claims it.
        if (keyCode == 143 || keyCode == 57 || keyCode == 58 || keyCode == 59 || keyCode == 60 || keyCode == 113 || keyCode == 114 || keyCode == 115 || keyCode == 116 || keyCode == 117 || keyCode == 118 || keyCode == 119) {
            // Modifier and lock keys pressed on their own are not forwarded
            id = unhandledKey;
        } else if (ctrlOrMeta && isAltPressed && (keyCode == 48 || keyCode == 32)) {
            id = unhandledKey;
        } else if (isAltPressed && !ctrlOrMeta && f3.N(new Integer[]{8, 9, 10, 11, 12, 145, 146, 147, 148, 149}).contains(Integer.valueOf(keyCode))) {
            id = unhandledKey;
        } else if ((ctrlOrMeta && keyCode == 55) || (isCtrlPressed && isShiftPressed && (keyCode == 48 || keyCode == 51)) || (isMetaPressed && !isCtrlPressed && !isAltPressed && keyCode == 48) || (ctrlOrMeta && keyCode == 61)) {
            id = unhandledKey;
        } else if ((ctrlShift || (isMetaPressed && !isCtrlPressed)) && keyCode == 31) {
            id = copyAction;
        } else if ((ctrlShift || (isMetaPressed && !isCtrlPressed)) && keyCode == 50) {
            id = pasteAction;
        } else if (keyCode == 111 || (keyCode == 4 && isExternal && scanCode == 1)) {
            id = new SendSequence("\u001b");
        } else if (keyCode == 92) {
            id = pageUpAction;
        } else if (keyCode == 93) {
            id = pageDownAction;
        } else if (keyCode == 61 && isShiftPressed && !isCtrlPressed && !isAltPressed && !isMetaPressed) {
            id = new SendSequence("\u001b[Z");
        } else {
            String sequence = null;
            // The delete, insert, home, end and F1 to F12 table applies only when Ctrl, Alt and
            // Meta are all up. With any of them held, these keys fall through to the tests below.
            if (!isMetaPressed && !isCtrlPressed && !isAltPressed) {
                sequence = keyCode == 112 ? "\u001b[3~" : keyCode == 124 ? "\u001b[2~" : keyCode == 123 ? "\u001b[F" : keyCode == 122 ? "\u001b[H" : keyCode == 131 ? "\u001bOP" : keyCode == 132 ? "\u001bOQ" : keyCode == 133 ? "\u001bOR" : keyCode == 134 ? "\u001bOS" : keyCode == 135 ? "\u001b[15~" : keyCode == 136 ? "\u001b[17~" : keyCode == 137 ? "\u001b[18~" : keyCode == 138 ? "\u001b[19~" : keyCode == 139 ? "\u001b[20~" : keyCode == 140 ? "\u001b[21~" : keyCode == 141 ? "\u001b[23~" : keyCode == 142 ? "\u001b[24~" : null;
            }
            if (sequence != null) {
                id = new SendSequence(sequence);
            } else if ((!isCtrlPressed && !isAltPressed) || isMetaPressed) {
                id = unhandledKey;
            } else {
                String arrow;
                switch (keyCode) {
                    case 19:
                        arrow = "A";
                        break;
                    case 20:
                        arrow = "B";
                        break;
                    case 21:
                        arrow = "D";
                        break;
                    case 22:
                        arrow = "C";
                        break;
                    default:
                        arrow = null;
                        break;
                }
                if (arrow != null) {
                    // Modifier parameter: 1 + shift + 2 * alt + 4 * ctrl
                    int shiftPart = 1;
                    if (isShiftPressed) {
                        shiftPart = 2;
                    }
                    int modifierPart = 0;
                    if (isAltPressed) {
                        modifierPart = 2;
                    }
                    if (isCtrlPressed) {
                        modifierPart += 4;
                    }
                    // Example: Ctrl+Shift+Up gives shiftPart 2 plus modifierPart 4, which is 6, so
                    // the string sent is ESC [1;6A.
                    id = new SendSequence(HashStrings.concat("\u001b[1;", shiftPart + modifierPart, arrow));
                } else if (keyCode == 67 && isAltPressed && !isCtrlPressed) {
                    id = new SendSequence("\u001b\u007f");
                } else if (keyCode == 66 && isAltPressed && !isCtrlPressed) {
                    id = new SendSequence("\u001b\r");
                } else {
                    Character character;
                    // A printable character from the key wins. Otherwise the character comes from
                    // the key code, so Ctrl+A falls to the letter range and gets 29+68=97, 'a'.
                    if (unicodeChar > 0 && !Character.isISOControl(unicodeChar)) {
                        character = Character.valueOf((char) unicodeChar);
                    } else if (29 <= keyCode && keyCode < 55) {
                        // Letter keys map to lower-case letters
                        character = Character.valueOf((char) (keyCode + 68));
                    } else if (keyCode == 71) {
                        character = '[';
                    } else if (keyCode == 72) {
                        character = ']';
                    } else if (keyCode == 73) {
                        character = '\\';
                    } else if (keyCode == 62) {
                        character = ' ';
                    } else if (keyCode == 9) {
                        // With Ctrl, the 2 and 6 keys become '@' and '^', and minus and slash both
                        // become '_'. Without Ctrl they keep their plain symbols.
                        character = isCtrlPressed ? '@' : '2';
                    } else if (keyCode == 13) {
                        character = isCtrlPressed ? '^' : '6';
                    } else if (keyCode == 69) {
                        character = isCtrlPressed ? '_' : '-';
                    } else if (keyCode == 76) {
                        character = isCtrlPressed ? '_' : '/';
                    } else {
                        character = null;
                    }
                    if (character == null) {
                        id = unhandledKey;
                    } else {
                        // PathUtils.keySequence builds the final string from the character
                        // together with the Ctrl and Alt flags.
                        id = new SendSequence(PathUtils.keySequence(character, isCtrlPressed, isAltPressed));
                    }
                }
            }
        }
        boolean handled;
        // An unhandled key returns false on both key-down and key-up.
        if (id.equals(unhandledKey)) {
            handled = false;
        } else {
            // Action 0 is key-down. Key-up events for keys that were classified still return true
            // without acting, so they are not passed on.
            if (keyEvent.getAction() == 0) {
                if (id instanceof SendSequence) {
                    this.emulator.write(((SendSequence) id).sequence);
                    TextInputBuffer buffer = this.inputState;
                    // Sending a sequence discards buffered input, but only when some exists. It
                    // clears text and pendingText, resets the timestamp to Long.MIN_VALUE and runs
                    // the flushJob callback.
                    if (buffer.text.length() > 0) {
                        buffer.text = "";
                        buffer.pendingText = "";
                        buffer.timestamp = Long.MIN_VALUE;
                        ((Callback) this.flushJob.getValue()).run();
                    }
                } else {
                    if (id.equals(copyAction)) {
                        List list = (List) this.sharedValues.getValue();
                        // When the altModeEnabled state is true, copy takes the range given by the
                        // first four numbers in sharedValues, so that list must hold at least four
                        // entries. Otherwise it copies the whole text.
                        String f = ((Boolean) this.altModeEnabled.getValue()).booleanValue() ? this.emulator.getTextInRange(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue(), ((Number) list.get(2)).intValue(), ((Number) list.get(3)).intValue()) : this.emulator.getText();
                        // Empty text leaves the clipboard untouched.
                        if (f.length() > 0) {
                            ((PlatformClipboard) ((ClipboardAccess) this.clipboard.getValue())).setClip(new RichText(f));
                        }
                    } else if (id.equals(pasteAction)) {
                        RichText clip = ((PlatformClipboard) ((ClipboardAccess) this.clipboard.getValue())).getClip();
                        String str = clip != null ? clip.text : null;
                        // A missing or empty clip pastes nothing.
                        if (str != null && str.length() != 0) {
                            this.emulator.paste(str);
                        }
                    } else if (id.equals(pageUpAction)) {
                        // Scrolls by half the scrollDelta value using integer division, so 25
                        // scrolls 12 rows; page down does the same.
                        this.emulator.scrollUp(((Number) this.scrollDelta.getValue()).intValue() / 2);
                    } else if (id.equals(pageDownAction)) {
                        this.emulator.scrollDown(((Number) this.scrollDelta.getValue()).intValue() / 2);
                    } else if (!id.equals(unhandledKey)) {
                        Checks.failUnreachable();
                        return null;
                    }
                }
            }
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
