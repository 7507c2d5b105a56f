/*
 * Holds a source object with a kind tag: 0 for a v1 source and 1 for a u7 source. The enabled flag
 * starts false for v1 and true for u7. The listener methods and dispose accept calls but do
 * nothing, so the lists are never filled here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Notifier {
    public final ArrayList listeners;
    public byte kind;
    public boolean enabled;
    public final CopyOnWriteArrayList observers;
    public Object value;

    public Notifier(boolean enabled) {
        this.listeners = new ArrayList();
        this.enabled = enabled;
        this.observers = new CopyOnWriteArrayList();
    }

    public final void addListener(BackEventData backEventData) {
    }

    public final void dispose() {
    }

    public final void removeListener(BackEventData backEventData) {
    }

    public Notifier(v1 source) {
        this(false);
        // The kind byte records which overload built this object, because value is stored as a
        // plain Object.
        this.kind = (byte) 0;
        this.value = source;
    }

    public Notifier(u7 source) {
        this(true);
        this.kind = (byte) 1;
        this.value = source;
    }
}
