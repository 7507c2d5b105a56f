/*
 * Iterates a buffered reader line by line, reading one line ahead. hasNext reads at most once and
 * keeps the line in pendingLine until next takes it, so repeated hasNext calls never skip lines.
 * After readLine returns null, exhausted stops further reads. Read failures escape unchecked, and
 * removal is not supported.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class ReaderLineIterator implements Iterator, KotlinIterable {
    public boolean exhausted;
    public final ReaderHolder reader;
    public String pendingLine;

    public ReaderLineIterator(ReaderHolder reader) {
        this.reader = reader;
    }

    @Override
    public final boolean hasNext() {
        try {
            String line = pendingLine;
            if (line == null && !exhausted) {
                // Only the first null from readLine is needed; exhausted keeps later calls from
                // touching the reader again.
                pendingLine = ((BufferedReader) reader.b).readLine();
                if (pendingLine == null) {
                    exhausted = true;
                }
                line = pendingLine;
            }
            return line != null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            // With nothing left, SupportLambda.n() is called, and null is returned only if that
            // call returns normally.
            SupportLambda.n();
            return null;
        }
        String line = pendingLine;
        // Clearing pendingLine makes the next hasNext call read a fresh line.
        pendingLine = null;
        line.getClass();
        return line;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions from readLine without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
