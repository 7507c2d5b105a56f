/*
 * Resolves one table inside a vector of tables stored in a byte buffer, following relative int
 * offsets from the field to the vector and then to the element.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferTable extends FlatTable {

    // points result at the i-th table of the vector stored in field slot 6
    public final void readElement(TableView result, int i) {
        int o = offset(6);
        // An offset of 0 means the field is absent, and then result is left unchanged.
        if (o != 0) {
            int vectorPos = o + bufPos;
            // The vector's 4-byte length comes before the elements, and each element is a 4-byte
            // offset relative to its own position.
            int elementPos = ((ByteBuffer) this.bb).getInt(vectorPos) + vectorPos + 4 + (i << 2);
            int tablePos = ((ByteBuffer) this.bb).getInt(elementPos) + elementPos;
            ByteBuffer bb = (ByteBuffer) this.bb;
            result.bb = bb;
            if (bb != null) {
                result.offset = tablePos;
                // The vtable sits at the table position minus the signed int stored there, and its
                // first short is stored as size.
                int vtable = result.vtableOffset = tablePos - bb.getInt(tablePos);
                result.size = ((ByteBuffer) result.bb).getShort(vtable);
                return;
            }
            // A null buffer resets result to all zeros.
            result.offset = 0;
            result.vtableOffset = 0;
            result.size = 0;
        }
    }
}
