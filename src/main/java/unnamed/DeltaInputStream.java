/*
 * Decodes a delta-encoded byte stream while reading it. Each byte from the wrapped stream is added
 * to the decoded byte window.position places earlier. window.data carries the last window.position
 * decoded bytes from one read call into the next. read() goes through the array read with a
 * one-byte buffer, and available() only forwards to the wrapped stream. An IOException from a read
 * stays in pendingException and is rethrown by every later read or available call, while close()
 * nulls input so later calls report a closed stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DeltaInputStream extends InputStream {
    public final byte[] singleByte;
    public InputStream input;
    public IOException pendingException;
    public final TagStructReader window;

    public DeltaInputStream(InputStream stream, int windowSize) {
        this.pendingException = null;
        this.singleByte = new byte[1];
        this.input = stream;
        this.window = new TagStructReader(windowSize);
    }

    @Override
    public int available() {
        InputStream delegate = this.input;
        if (delegate == null) {
            throw sneakyThrow(new StreamClosedException("Stream closed"));
        }

        if (this.pendingException != null) {
            throw sneakyThrow(this.pendingException);
        }
        try {
            return delegate.available();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        InputStream delegate = this.input;
        if (delegate == null) {
            return;
        }
        try {
            delegate.close();
        } finally {
            this.input = null;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // A zero-length request returns 0 before the closed and error checks, so it succeeds even
        // after close().
        if (length == 0) {
            return 0;
        }

        InputStream inputStream = this.input;
        if (inputStream == null) {
            throw sneakyThrow(new StreamClosedException("Stream closed"));
        }

        if (this.pendingException != null) {
            throw sneakyThrow(this.pendingException);
        }
        try {
            int read = inputStream.read(buffer, offset, length);
            if (read == -1) {
                return -1;
            }

            TagStructReader window = this.window;
            // Bytes whose predecessor came in an earlier call take it from window.data; with
            // distance 4, byte 0 of this read adds windowData[0], the decoded byte four places
            // before it.
            int delta = Math.min(read, window.position);
            byte[] windowData = window.data;
            for (int index = 0; index < delta; index++) {
                buffer[offset + index] = (byte) (windowData[index] + buffer[offset + index]);
            }

            // Forward order matters, because each byte adds a buffer byte already decoded in this
            // call. With distance 4 and 10 bytes read, bytes 0..3 used windowData and bytes 4..9
            // add decoded bytes 0..5.
            for (int index = delta; index < read; index++) {
                buffer[offset + index] = (byte) (buffer[(offset + index) - window.position] + buffer[offset + index]);
            }

            // This keeps the history current for the next call. A read of at least window.position
            // bytes copies its last window.position decoded bytes. A read of 2 with distance 4
            // shifts windowData[2..3] down to [0..1] and appends the 2 new bytes.
            if (read >= window.position) {
                System.arraycopy(buffer, (offset + read) - window.position, windowData, 0, window.position);
            } else {
                System.arraycopy(windowData, delta, windowData, 0, window.position - delta);
                System.arraycopy(buffer, offset, windowData, window.position - delta, read);
            }

            return read;
        } catch (IOException e) {
            this.pendingException = e;
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read() {
        if (read(this.singleByte, 0, 1) == -1) {
            return -1;
        }
        return this.singleByte[0] & 0xFF;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased T never fails at run time, so the checked exception leaves without
        // a throws clause; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
