/*
 * Builds an IOException message from a required file, an optional second file after " -> ", and an
 * optional reason after ": ", for example "a.txt -> b.txt: exists".
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {
    public FileOperationException(File file, File other, String reason) {
        file.getClass();
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> ".concat(String.valueOf(other)));
        }
        if (reason != null) {
            sb.append(": ".concat(reason));
        }
        super(sb.toString());
    }
}
