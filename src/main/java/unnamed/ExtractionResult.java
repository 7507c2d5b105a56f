/*
 * Immutable result holding a message and a list of logs, with equals, hashCode and toString all
 * based on both fields.
 */
package unnamed;

import java.util.List;

public final class ExtractionResult extends BaseResult {

    public final String message;

    public final List logs;

    public ExtractionResult(String message) {
        // With no logs given, the shared EmptyLists.INSTANCE is used.
        this(message, EmptyLists.INSTANCE);
    }

    public ExtractionResult(String message, List logs) {
        super();
        this.message = message;
        this.logs = logs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractionResult)) {
            return false;
        }
        if (!(PrefKey.equalsNullSafe(message, ((ExtractionResult) other).message))) return false;
        if (!(PrefKey.equalsNullSafe(logs, ((ExtractionResult) other).logs))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal results hash alike.
        return logs.hashCode() + message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The label reads "Extracting" even though the class name differs.
        return "Extracting(message=" + message + ", logs=" + logs + ")";
    }
}
