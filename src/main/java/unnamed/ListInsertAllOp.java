/*
 * Operation that inserts a list of items into the applier at consecutive positions, reading the
 * start index from the first argument and the list from the second.
 */
package unnamed;

import java.util.List;

public final class ListInsertAllOp extends LayoutNode2 {
    public static final ListInsertAllOp INSTANCE = new ListInsertAllOp(0, 2, 1);

    public ListInsertAllOp(int intCount, int objectCount, int variant) {
        super(intCount, objectCount, variant);
    }

    @Override
    public final void measure(OperationArgs args, TreeApplier applier, Canvas2 canvas, NodeFactory factory, OperationScope scope) {
        final int start = ((IntValue) args.get(0)).value;
        final List items = (List) args.get(1);
        final int size = items.size();
        for (int offset = 0; offset < size; offset++) {
            final Object next = items.get(offset);
            // Items land at start + offset, so start 5 with three items fills 5, 6 and 7; each
            // insert is followed by its notification.
            final int position = start + offset;
            applier.insert(position, next);
            applier.notifyInserted(position, next);
        }
    }
}
