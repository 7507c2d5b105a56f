/*
 * Presents one of two sources as a read-only list, chosen by kind. Kind 0 exposes the groups of a
 * p61 match, counting group 0 and reading missing groups as empty strings. Kind 1 exposes a List
 * in reverse order. Size, element access and the search methods switch on kind and otherwise defer
 * to u0. Kind 1 iterators and list iterators are ht1 objects over this list, so they also walk it
 * reversed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupList extends u0 {
    public final byte kind;
    public final Object source;

    /**
     * Kind 1: getClass() throws on a null list before it is stored.
     */
    public MatchGroupList(List source) {
        super(0);
        this.kind = (byte) 1;
        source.getClass();
        this.source = source;
    }

    @Override
    public final int a() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                // Adds one for group 0, so a match with two groups gives size 3.
                return ((p61) obj).a.groupCount() + 1;
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // get only ever returns strings here, so any other type is reported absent without
                // searching.
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                String group = ((p61) obj).a.group(i);
                // A group that did not take part in the match reads as an empty string, never
                // null.
                return group == null ? "" : group;
            default:
                List list = (List) obj;
                // Index i maps to source element f3.I(this) - i, so when f3.I(this) is 2, get(0)
                // reads element 2 and get(2) reads element 0; indexes outside 0..f3.I(this) throw
                // before the source is touched.
                if (i < 0 || i > f3.I(this)) {
                    throw new IndexOutOfBoundsException("Element index " + i + " must be in range [" + new at0(0, f3.I(this), 1) + "].");
                }
                return list.get(f3.I(this) - i);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new ht1(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ht1(this, 0);
            default:
                return super.listIterator();
        }
    }

    /**
     * Kind 0 stores the cursor without a null check.
     */
    public MatchGroupList(p61 cursor) {
        super(0);
        this.kind = (byte) 0;
        this.source = cursor;
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new ht1(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
