/*
 * Iterator over a flat buffer of alternating keys and values that yields entries, keys or values
 * depending on label; each next call consumes one key/value pair.
 */
package unnamed;

public final class MapIterator extends ArrayPairIterator {
    // 0: yields entries, 1: yields keys, otherwise yields values
    public final byte label;

    @Override
    public final Object next() {
        byte label = this.label;
        switch (label) {
            case 0:
                int index = this.index;
                // Moves the index past the whole pair before reading, so between calls it always
                // points at a key slot.
                this.index = index + 2;

                return new KeyValueEntry(this.buffer[index], this.buffer[index + 1], (byte)0);

            case 1:
                index = this.index;
                this.index = index + 2;

                return this.buffer[index];

            default:
                index = this.index;
                this.index = index + 2;

                return this.buffer[index + 1];
        }
    }

    public MapIterator(byte label) {
        this.label = label;
    }
}
