/*
 * Applies one layout action to a captured list, chosen by kind. It can place each Placeable at the
 * origin directly, relative to layout direction, or with a layer; place each MeasuredItem's
 * placeables at their stored offsets; or register the whole list as one interval of an
 * IntervalListState. convert receives the placement scope or interval state and always returns
 * Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemVisitor implements Converter {
    public final byte kind;
    public final ArrayList items;

    public ItemVisitor(ArrayList arrayList, byte b) {
        this.kind = b;
        this.items = arrayList;
    }

    @Override
    public final Object convert(Object obj) {
        byte b = this.kind;
        int i = 0;
        ArrayList arrayList = this.items;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kind 0 uses placeAt, kind 1 and every kind above 4 use placeRelativeAt, and kind 4
            // uses placeWithLayer, all at 0, 0.
            case 0:
                AmountInput amountInput = (AmountInput) obj;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AmountInput.placeAt(amountInput, (Placeable) arrayList.get(i2), 0, 0);
                }
                return unit;
            case 1:
                AmountInput amountInput2 = (AmountInput) obj;
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    AmountInput.placeRelativeAt(amountInput2, (Placeable) arrayList.get(i3), 0, 0);
                }
                return unit;
            case 2:
                IntervalListState intervalListState = (IntervalListState) obj;
                int size3 = arrayList.size();
                ItemKeyLambda keyLambda = new ItemKeyLambda(arrayList, (byte) 1);
                LogLineStyleLambda logLineStyleLambda = new LogLineStyleLambda(arrayList, (byte) 3);
                // The interval count is the list size at the time of this call, and both the key
                // lambda and the content lambda wrap the same list.
                intervalListState.addInterval(size3, null, keyLambda, new TextStyle2(802480018, true, logLineStyleLambda));
                return unit;
            case 3:
                AmountInput amountInput3 = (AmountInput) obj;
                int size4 = arrayList.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    MeasuredItem item = (MeasuredItem) arrayList.get(i4);
                    List list = item.placeables;
                    boolean relative = item.relativePlacement;
                    // An item whose position is still Integer.MIN_VALUE has not been positioned,
                    // and placement is refused through Preconditions.fail.
                    if (item.position == Integer.MIN_VALUE) {
                        Preconditions.fail("position() should be called first");
                    }
                    int size5 = list.size();
                    for (int i5 = 0; i5 < size5; i5++) {
                        // placeableOffsets holds x at index 2i and y at 2i+1. The mask stops a
                        // negative y from filling the high half, so x 3 and y -1 pack to
                        // 0x00000003FFFFFFFF before visualOffset is added.
                        Placeable placeable = (Placeable) list.get(i5);
                        // Offsets are stored as x/y pairs and packed into a single long
                        long offset = PackedIntPoint.plus((((long) item.placeableOffsets[i5 << 1]) << 32) | (((long) item.placeableOffsets[(i5 << 1) + 1]) & 4294967295L), item.visualOffset);
                        // relativePlacement chooses between the relative and the absolute layered
                        // call for every placeable of the item.
                        if (relative) {
                            AmountInput.placeRelativeWithLayerAt(amountInput3, placeable, offset);
                        } else {
                            AmountInput.placeWithLayerAt(amountInput3, placeable, offset);
                        }
                    }
                }
                return unit;
            case 4:
                AmountInput amountInput4 = (AmountInput) obj;
                int size6 = arrayList.size();
                while (i < size6) {
                    AmountInput.placeWithLayer(amountInput4, (Placeable) arrayList.get(i), 0, 0, null, 12);
                    i++;
                }
                return unit;
            default:
                AmountInput amountInput5 = (AmountInput) obj;
                int size7 = arrayList.size();
                for (int i6 = 0; i6 < size7; i6++) {
                    AmountInput.placeRelativeAt(amountInput5, (Placeable) arrayList.get(i6), 0, 0);
                }
                return unit;
        }
    }
}
