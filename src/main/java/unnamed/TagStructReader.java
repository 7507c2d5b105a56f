/*
 * Reads a tagged binary structure from a byte array, and every call advances one shared cursor,
 * position. Each typed read first takes a one-byte tag and checks it through expectTag, then
 * decodes the payload with readU8 or readU32. Calls must follow the exact order in which the
 * fields were written: a wrong tag throws IllegalArgumentException, and running off the end throws
 * EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TagStructReader {
    public final byte[] data;
    public int position;

    /**
     * Accepts a limit from 1 to 256 inclusive; the buffer is allocated at that size and the cursor
     * starts at its end.
     */
    public TagStructReader(int limit) {
        boolean valid = limit >= 1;

        boolean valid1 = false;
        if (valid && limit <= 256) {
            valid1 = true;
        }

        if (!valid1) {
            Checks.fail("Invalid distance: " + limit);
            throw null;
        } else {
            this.position = limit;
            this.data = new byte[limit];
        }
    }

    /**
     * Wraps the given array as is, and the cursor starts at 0.
     */
    public TagStructReader(byte[] tagData) {
        this.data = tagData;
    }

    public final boolean hasRemaining() {
        return this.position < this.data.length;
    }

    public final byte[] readArbitraryBytes() throws EOFException {
        expectTag(readByte(), (byte) 'x');
        // The unsigned length is cast to int, so lengths of 2^31 or more turn negative and fail
        // the check below, as does any length that reaches past the array.
        int length32 = (int) readU32();
        boolean ok = (length32 >= 0 && this.position + length32 <= this.data.length);
        if (!ok) {
            throw new EOFException("Invalid arbitrary payload length: " + length32);
        }

        int start = this.position;
        int end = start + length32;
        KeyIcons.checkBounds(end, this.data.length);

        byte[] result = Arrays.copyOfRange(this.data, start, end);

        // Skips past the payload so the next read starts after it.
        this.position += length32;
        return result;
    }

    public final boolean readBoolean() throws EOFException {
        byte tag = readByte();
        if (tag == '1') return true;
        if (tag == '0') return false;

        DelayUtils.checkRadix(16);
        // The error shows the tag byte both as a character and as unsigned hex.
        String hex = Integer.toString(tag & 0xFF, 16);
        throw new IllegalArgumentException("Expected boolean tag, got '" + ((char) tag) + "' (0x" + hex + ")");
    }

    public final int readU8() throws EOFException {
        boolean ok = (this.position < this.data.length);
        if (!ok) {
            throw new EOFException("Unexpected end of TagStruct");
        }

        byte b = this.data[this.position++];
        return b & 0xFF;
    }

    public final ChannelVolume readLongArray() throws EOFException {
        expectTag(readByte(), (byte) 'v');
        // The element count is a single unsigned byte, so there are at most 255 values, and each
        // one is a big-endian U32 with no tag of its own.
        int count = readU8();

        long[] values = new long[count];
        for (int i = 0; i < count; i++) {
            values[i] = readU32();
        }

        return new ChannelVolume(values);
    }

    public final String readString() throws EOFException {
        byte firstTagByte = readByte();
        if (firstTagByte == 'N') {
            return null;
        } else {
            expectTag(firstTagByte, (byte) 't');

            int start = this.position;
            // Scans to the NUL terminator; the decoded text excludes it.
            while (this.position < this.data.length && this.data[this.position] != 0) {
                this.position++;
            }

            boolean isUnterminated = (this.position >= this.data.length);
            if (isUnterminated) {
                throw new EOFException("Unterminated PulseAudio string");
            }

            int end = this.position;
            int length = end - start;

            Charset charset = StandardCharsets.UTF_8;

            String decoded = new String(this.data, start, length, charset);
            // Steps over the NUL so that the cursor rests on the next tag.
            this.position++;
            return decoded;
        }
    }

    public final byte readByte() throws EOFException {
        boolean ok = (this.position < this.data.length);
        if (!ok) {
            throw new EOFException("Unexpected end of TagStruct");
        }

        byte result = this.data[this.position];
        this.position += 1;
        return result;
    }

    public final long readTaggedU32() throws EOFException {
        expectTag(readByte(), (byte) 'L');
        long result = readU32();
        return result;
    }

    public final long readU32() throws EOFException {
        // All four bytes are checked to be present before any is read, so a short buffer leaves
        // the cursor unchanged.
        int next = this.position + 4;
        if (next > this.data.length) {
            throw new EOFException("Unexpected end of TagStruct reading U32");
        }

        long b1 = this.data[this.position++] & 0xFF;
        long b2 = this.data[this.position++] & 0xFF;
        long b3 = this.data[this.position++] & 0xFF;
        long b4 = this.data[this.position++] & 0xFF;

        // Combine big-endian bytes into a 32-bit unsigned value carried in a long
        long value = (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
        // Bytes 00 00 01 02 combine to 258, and a leading byte of 0x80 or more still gives a
        // positive long.
        this.position = next;
        return value;
    }

    public final void expectTag(byte actual, byte expected) {
        if (actual == expected) {
            return;
        }

        DelayUtils.checkRadix(16);
        String expHex = Integer.toString(expected & 0xFF, 16);

        DelayUtils.checkRadix(16);
        String actHex = Integer.toString(actual & 0xFF, 16);

        // The reported offset is position minus one, which is the tag's own offset when the tag
        // byte was the last one read.
        throw new IllegalArgumentException(
                "Expected tag '" + ((char) expected) + "' (0x" + expHex + "), got '" + ((char) actual) + "' (0x" + actHex + ")"
                        + " at pos " + (this.position - 1)
        );
    }
}
