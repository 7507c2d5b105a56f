/*
 * Represents one row of a TableData as an iterable range and records the table's modCount at
 * creation, so iteration can detect later changes to the table.
 */
package unnamed;

import java.util.Iterator;

public final class TableRowRange implements RangeMarker, Iterable, KotlinIterable {
    public final TableData table;
    public final int row;
    public final int version;

    public TableRowRange(TableData table, int row, int version) {
        this.table = table;
        this.row = row;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TableRowRange) && ((TableRowRange) obj).row == this.row && ((TableRowRange) obj).version == this.version && ((TableRowRange) obj).table == this.table;
    }

    @Override
    public final int hashCode() {
        // The version is left out of the hash; equal ranges still hash alike because equals also
        // requires the same row and table.
        return (this.table.hashCode() * 31) + this.row;
    }

    @Override
    public final Iterator iterator() {
        TableData tableData = this.table;
        if (tableData.modCount != this.version) {
            TableGuard.checkVersion();
        }
        int row = this.row;
        tableData.checkRow(row);
        // Rows are five ints wide in data, and slot 3 is added to the row index to form the second
        // bound: for row 2 with data[13] equal to 4, the iterator gets 3 and 6.
        return new RowIterator(tableData, row + 1, tableData.data[(row * 5) + 3] + row);
    }
}
