/*
 * Drains an ItemSource's iterator into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListCollector extends ItemSourceBase
{
    /**
     * Avoids an ArrayList for small inputs. No elements return the shared EmptyItemList, one
     * element goes through ListFactory.listOf, and two or more fill a new ArrayList in iteration
     * order.
     */
    public static List toList(ItemSource source) {
        final Iterator iterator = source.iterator();
        if (!iterator.hasNext()) {
            return EmptyItemList.INSTANCE;
        }
        final Object next = iterator.next();
        if (!iterator.hasNext()) {
            return ListFactory.listOf(next);
        }
        final ArrayList list = new ArrayList();
        list.add(next);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
