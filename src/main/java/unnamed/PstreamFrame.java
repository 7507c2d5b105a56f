/*
 * Value holder for a channel, offset, flags and payload whose equals, hashCode and toString treat
 * the payload array by its contents rather than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class PstreamFrame {
    public final long channel;
    public final long offset;
    public final long flags;
    public final byte[] payload;

    /**
     * The payload array is kept as given, so later writes to it change what equals, hashCode and
     * toString see.
     */
    public PstreamFrame(long channel, long offset, long flags, byte[] payload) {
        this.channel = channel;
        this.offset = offset;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PstreamFrame) {
                PstreamFrame frame = (PstreamFrame) other;
                // Arrays.equals makes frames holding separate arrays {1, 2} and {1, 2} equal when
                // the three longs also match.
                return this.channel == frame.channel && this.offset == frame.offset && this.flags == frame.flags && Arrays.equals(this.payload, frame.payload);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash consistent with equals: arrays with equal contents give
        // equal hashes.
        return Arrays.hashCode(this.payload) + HashStrings.combine(HashStrings.combine(Long.hashCode(this.channel) * 31, 31, this.offset), 31, this.flags);
    }

    @Override
    public final String toString() {
        // Example: payload {1, 2} renders as "[1, 2]", which is appended after the "payload="
        // prefix together with ")".
        String info = Arrays.toString(this.payload);

        return HashStrings.appendSuffix(new StringBuilder("PstreamFrame(channel=").append(this.channel).append(", offset=").append(this.offset).append(", flags=").append(this.flags).append(", payload="), info, ")");
    }
}
