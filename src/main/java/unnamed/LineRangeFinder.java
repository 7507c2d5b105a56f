/*
 * Finds the line that lies one step backward or forward from a text offset and returns its start
 * and end through makeRange, or null when there is no such line. A line end is an offset just
 * after a non-newline character that is followed by a newline or by the end of the text.
 */
package unnamed;

public final class LineRangeFinder extends TextRangeBase
{
    public static LineRangeFinder instance;

    @Override
    public final int[] getLineBackward(int i) {
        final int length = this.getText().length();
        if (length > 0 && i > 0) {
            if (i > length) {
                i = length;
            }
            // Skip newlines that do not end a line.
            while (i > 0 && getText().charAt(i - 1) == '\n' && !isLineEnd(i)) {
                --i;
            }
            if (i > 0) {
                // Moves start back to the first character of the line. In "ab\ncd" with i = 5,
                // start goes from 4 to 3 and stops because the character before it is '\n', giving
                // the range 3 to 5.
                int start = i - 1;
                while (start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n')) {
                    --start;
                }
                return this.makeRange(start, i);
            }
        }
        return null;
    }

    @Override
    public final int[] getLineForward(int i) {
        final int length = this.getText().length();
        if (length > 0 && i < length) {
            if (i < 0) {
                i = 0;
            }
            // Skip newlines that do not start a line.
            while (i < length && this.getText().charAt(i) == '\n' && (this.getText().charAt(i) == '\n' || i != 0 && this.getText().charAt(i - 1) != '\n')) {
                ++i;
            }
            if (i < length) {
                int end = i + 1;
                while (end < length && !this.isLineEnd(end)) {
                    ++end;
                }
                return this.makeRange(i, end);
            }
        }
        return null;
    }

    /**
     * In "ab\ncd", offsets 2 and 5 are line ends, while 0, 1 and 3 are not.
     */
    public final boolean isLineEnd(final int n) {
        return n > 0 && this.getText().charAt(n - 1) != '\n' && (n == this.getText().length() || this.getText().charAt(n) == '\n');
    }
}
