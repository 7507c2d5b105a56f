/*
 * Action that reorders or removes the string at index in a list kept in observable state.
 * Direction 0 moves it up one place, 1 moves it down, and any other value removes it. Each path
 * copies the list, edits the copy and writes the copy back, so the state receives a different list
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemAction implements ActionCallback {
    public final byte direction;
    public final int index;
    public final MutableState2 list;

    public ListItemAction(int index, MutableState2 state, byte direction) {
        this.direction = direction;
        this.index = index;
        this.list = state;
    }

    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                // The first item cannot move up, so index 0 does nothing.
                if (this.index > 0) {
                    List<String> currentList = (List<String>) this.list.getValue();
                    ArrayList<String> mutableList = ListUtils.toMutableList(currentList);
                    String removedItem = mutableList.remove(this.index);
                    // Removing then reinserting one place earlier swaps neighbours: index 2 in [a,
                    // b, c] gives [a, c, b].
                    mutableList.add(this.index - 1, removedItem);
                    this.list.setValue(mutableList);
                }
                break;
            case 1:
                // The last item cannot move down; with three items only indexes 0 and 1 move.
                if (this.index < ((List<String>) this.list.getValue()).size() - 1) {
                    List<String> currentList = (List<String>) this.list.getValue();
                    ArrayList<String> mutableList = ListUtils.toMutableList(currentList);
                    String removedItem = mutableList.remove(this.index);
                    mutableList.add(this.index + 1, removedItem);
                    this.list.setValue(mutableList);
                }
                break;
            default:
                List<String> currentList3 = (List<String>) this.list.getValue();
                ArrayList<String> mutableList = ListUtils.toMutableList(currentList3);
                // An index outside the list makes ArrayList.remove throw
                // IndexOutOfBoundsException.
                mutableList.remove(this.index);
                this.list.setValue(mutableList);
                break;
        }
        return Unit.INSTANCE;
    }
}
