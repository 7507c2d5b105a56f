/*
 * Editor command that selects a range after clamping both ends to the buffer; reversed or equal
 * ends are accepted.
 */
package unnamed;

public final class SetSelectionCommand implements ActionListener {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(DocumentEditor editor) {
        int clampedStart = MathUtils.clamp(this.start, 0, editor.buffer.length());
        int clampedEnd = MathUtils.clamp(this.end, 0, editor.buffer.length());
        if (clampedStart < clampedEnd) {
            editor.setSelection(clampedStart, clampedEnd);
        } else {
            editor.setSelection(clampedEnd, clampedStart);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    public final int hashCode() {
        // Hash example: start 2 and end 5 give 2*31+5 = 67.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return ScriptFormatter.joinTwoInts("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
