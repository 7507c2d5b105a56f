/*
 * Reads through a 4096-byte buffer, handing out the wrapped stream's bytes only after filter.read
 * reports them ready. From readPos the buffer holds available ready bytes and then filled raw
 * bytes the filter has not accepted yet; bytes before readPos are already consumed. The array read
 * alternates between copying ready bytes out and refilling from input, and read() goes through it.
 * available() reports only the buffered ready count. A failed read leaves its IOException in
 * pendingException for every later call, and close() nulls input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferedDeltaInputStream extends InputStream {
    public static final int NONE;
    public final byte[] buffer = new byte[4096];
    public int readPos = 0;
    public int available = 0;
    public int filled = 0;
    public boolean endOfInput = false;
    public IOException pendingException = null;

    public InputStream input;
    public final ByteReader filter;

    public final byte[] singleByte = new byte[1];

    static {
        NONE = 0;
    }

    public BufferedDeltaInputStream(InputStream inputStream, ByteReader transform) {
        this.input = inputStream;
        this.filter = transform;
    }

    @Override
    public final int available() {
        InputStream source = this.input;
        if (source == null) {
            throw sneakyThrow(new StreamClosedException("Stream closed"));
        } else if (this.pendingException != null) {
            throw sneakyThrow(this.pendingException);
        } else {
            return this.available;
        }
    }

    @Override
    public final void close() throws IOException {
        InputStream source = this.input;
        if (source == null) {
            return;
        }

        try {
            source.close();
        } finally {
            this.input = null;
        }

    }

    @Override
    public final int read(byte[] buffer, int offset, int size) {
        byte[] data = this.buffer;
        int total = 0;
        // Bounds are checked first, so a bad range throws IndexOutOfBoundsException even on a
        // closed stream; offset + size >= 0 catches int overflow.
        if (offset >= 0 && size >= 0 && offset + size >= 0 && offset + size <= buffer.length) {
            if (size == 0) {
                return 0;
            } else if (this.input == null) {
                throw sneakyThrow(new StreamClosedException("Stream closed"));
            } else if (this.pendingException != null) {
                throw sneakyThrow(this.pendingException);
            } else {
                try {
                    do {
                        int readaheadBytes = Math.min(this.available, size);
                        System.arraycopy(data, this.readPos, buffer, offset, readaheadBytes);
                        this.readPos += readaheadBytes;
                        this.available -= readaheadBytes;
                        offset += readaheadBytes;
                        size -= readaheadBytes;
                        total += readaheadBytes;
                        // Once the three regions reach the end of the buffer, the unconsumed bytes
                        // move to index 0 so the next source read has room.
                        if (this.readPos + this.available + this.filled == 4096) {
                            System.arraycopy(data, this.readPos, data, 0, this.available + this.filled);
                            this.readPos = 0;
                        }

                        // If size is still above zero here, available has just dropped to 0, so
                        // the filter below always starts at readPos on raw bytes only.
                        if (size == 0) {
                            break;
                        }

                        if (this.endOfInput) {
                            break;
                        }

                        int capacity = this.readPos + this.available + this.filled;
                        InputStream source = this.input;
                        byte[] target = data;
                        int start = capacity;
                        int room = 4096 - capacity;
                        readaheadBytes = source.read(target, start, room);
                        // At end of input, raw bytes the filter never accepted are released
                        // unfiltered, and endOfInput stops any further source reads.
                        if (readaheadBytes == -1) {
                            this.endOfInput = true;
                            this.available = this.filled;
                            this.filled = 0;
                        } else {
                            this.filled += readaheadBytes;
                            // Example: 100 new bytes with nothing pending give filled 100; if the
                            // filter returns 96, those become available and 4 raw bytes wait for
                            // more input.
                            this.available = this.filter.read(data, this.readPos, this.filled);
                            this.filled -= this.available;
                        }
                    } while (true);
                } catch (IOException e) {
                    this.pendingException = e;
                    throw sneakyThrow(this.pendingException);
                }
                // Returns -1 only when nothing was copied, so end of stream shows only after the
                // last buffered byte is consumed.
                return total > 0 ? total : -1;
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final int read() {
        byte[] singleByte = this.singleByte;
        return (this.read(singleByte, 0, 1) == -1) ? -1 : (singleByte[0] & 0xFF);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
