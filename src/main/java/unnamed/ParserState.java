/*
 * The modes of a terminal escape-sequence parser: plain text, after ESC, inside CSI or OSC
 * sequences, and charset selection.
 */
package unnamed;

public enum ParserState {
    NORMAL,
    ESCAPE,
    CSI,
    OSC,
    CHARSET;

    ParserState() {
    }
}
