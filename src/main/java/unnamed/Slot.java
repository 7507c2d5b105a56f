/*
 * Holds a value together with a read-only flag. The constructors give either a read-only
 * one-element list holding null, a wk2 source, or a writable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class Slot {
    public final boolean readOnly;
    public Object value;

    public Slot() {
        this.readOnly = true;
        this.value = Collections.singletonList((Object) null);
    }

    public Slot(wk2 source, int i) {
        this.value = source;
        // Any nonzero i makes the slot read-only; 0 leaves it writable.
        this.readOnly = i != 0;
    }

    public Slot(ArrayList arrayList) {
        this.readOnly = false;
        this.value = arrayList;
    }
}
