/*
 * A value type over a byte array of positions, whose equality, hash and text all come from the
 * array contents rather than its identity. DEFAULT holds the positions 1 and 2.
 */
package unnamed;

import java.util.Arrays;

public final class ChannelMap {
    public static final ChannelMap DEFAULT;
    public final byte[] positions;

    static {
        byte[] defaultPositions = {1, 2};
        DEFAULT = new ChannelMap(defaultPositions);
    }

    public ChannelMap(byte[] positions) {
        // The array is stored as given. If the caller changes it later, this map's equality and
        // hash change with it.
        this.positions = positions;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelMap)) {
            return false;
        }
        byte[] positions = ((ChannelMap) other).positions;
        // Arrays.equals compares element by element, so two maps built from separate arrays with
        // the same bytes are equal.
        return Arrays.equals(this.positions, positions);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.positions);
    }

    public final String toString() {
        return HashStrings.j("PulseChannelMap(positions=", Arrays.toString(this.positions), ")");
    }
}
