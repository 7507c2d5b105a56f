/*
 * Keeps a circular byte window and copies back-references inside it, failing with
 * CorruptInputException when a distance points outside the bytes written so far. writePos, filled,
 * limit and remaining are shared state that callers set and read between calls.
 */
package unnamed;

public final class SlidingWindow {
    public int lastCount = 0;
    public int writePos = 0;
    public int filled = 0;
    public int limit = 0;
    public int remaining = 0;
    public int lastDistance = 0;
    public final int windowSize;
    public final byte[] buffer;

    public SlidingWindow(int windowSize, BufferPool pool) {
        this.windowSize = windowSize;
        this.buffer = pool.obtainBytes(windowSize);
    }

    // Copies a back-reference at the given distance to the write position, wrapping around the window.
    public final void copyMatch(int distance, int length) throws CorruptInputException {
        if (distance < 0 || distance >= this.filled) {
            throw new CorruptInputException();
        }
        // Only the bytes that fit before limit are written now; the rest is left in remaining for
        // a later call.
        int count = Math.min(this.limit - this.writePos, length);
        this.remaining = length - count;
        this.lastDistance = distance;
        // Distance 0 means the byte just before writePos.
        int back = (this.writePos - distance) - 1;
        byte[] bytes = this.buffer;
        if (back < 0) {
            // E.g. windowSize 8, writePos 2, distance 4: back is -3, so copying starts at index 5
            // and takes at most 3 bytes from the end of the buffer.
            int wrapped = back + this.windowSize;
            int wrapCount = Math.min(this.windowSize - wrapped, count);
            System.arraycopy(bytes, wrapped, bytes, this.writePos, wrapCount);
            this.writePos += wrapCount;
            count -= wrapCount;
            if (count == 0) {
                return;
            } else {
                back = 0;
            }
        }
        do {
            // Chunks never exceed the gap writePos - back, so an overlapping match repeats its own
            // fresh output: writePos 10, distance 1, length 5 copies 2 bytes, then 3.
            int copyCount = Math.min(count, this.writePos - back);
            System.arraycopy(bytes, back, bytes, this.writePos, copyCount);
            this.writePos += copyCount;
            count -= copyCount;
        } while (count > 0);
        int filledSoFar = this.filled;
        int position = this.writePos;
        if (filledSoFar < position) {
            this.filled = position;
        }
    }
}
