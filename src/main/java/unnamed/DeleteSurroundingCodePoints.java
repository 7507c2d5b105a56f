/*
 * Edit command that deletes a number of code points before the selection start and after the
 * selection end, counting a high/low surrogate pair as one code point. Two commands are equal when
 * both lengths match.
 */
package unnamed;

public final class DeleteSurroundingCodePoints implements ActionListener {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePoints(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative lengths are reported through Checks.check along with both values; the fields
        // have already been assigned when this runs.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Checks.check("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void apply(TextBuffer buffer) {
        // Count chars before the cursor, treating a surrogate pair as one code point
        int before = 0;
        for (int count = 0; count < this.lengthBeforeCursor; count++) {
            int next = before + 1;
            int start = buffer.selectionStart;
            // When fewer chars precede the cursor than requested, the count is clamped to
            // everything before the cursor.
            if (start <= next) {
                before = start;
                break;
            }
            char previous = buffer.charAt(start - next - 1);
            char current = buffer.charAt(buffer.selectionStart - next);
            // For example, with "a" followed by a surrogate pair and the cursor at 3, one code
            // point back reads chars 1 and 2, finds a pair and counts 2, so the whole pair is
            // removed.
            if (Character.isHighSurrogate(previous) && Character.isLowSurrogate(current)) {
                before += 2;
            } else {
                before = next;
            }
        }
        // Count chars after the cursor in the same way
        int after = 0;
        for (int count = 0; count < this.lengthAfterCursor; count++) {
            int next = after + 1;
            int end = buffer.selectionEnd;
            GapText text = buffer.text;
            // Reaching the end of the text clamps the count to all chars after the selection end.
            if (end + next >= text.length()) {
                after = text.length() - buffer.selectionEnd;
                break;
            }
            char current = buffer.charAt(buffer.selectionEnd + next - 1);
            char following = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(current) && Character.isLowSurrogate(following)) {
                after += 2;
            } else {
                after = next;
            }
        }
        int end = buffer.selectionEnd;
        // The range after the selection end is deleted before the earlier range, so that this
        // deletion does not shift the indices of the range still to be removed.
        buffer.delete(end, after + end);
        int start = buffer.selectionStart;
        buffer.delete(start - before, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePoints)) {
            return false;
        }
        DeleteSurroundingCodePoints deleteSurroundingCodePoints = (DeleteSurroundingCodePoints) obj;
        return this.lengthBeforeCursor == deleteSurroundingCodePoints.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePoints.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return StringUtil.joinInts("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
