/*
 * Wraps an InputStream under the given options and reports a buffer size.
 */
package unnamed;

import java.io.InputStream;

public interface StreamTransformer extends StreamWrapper {
    InputStream wrap(final InputStream input, final StreamOptions options);

    int getBufferSize();
}
