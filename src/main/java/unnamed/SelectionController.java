/*
 * Keeps one controller's selection state: an atomic position seeded by the constructor, an
 * optional range, listener and pending job, and a list of items filled once on demand. isInRange
 * returns true when range is null, and notifyChange does nothing when listener is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SelectionController {
    public static final vr0 saver;
    public final ja1 buffer;
    public final AtomicLong position;
    public uz1 startPoint;
    public uz1 startAnchor;
    public uz1 endAnchor;
    public rz1 pendingJob;
    public h9 listener;
    public m02 range;
    public final ArrayList cachedItems = new ArrayList();
    public final ak1 lazyCache;
    public boolean loaded;

    static {
        final pw1 save = new pw1((byte) 24);
        final qw1 restore = new qw1((byte) 26);
        // saver is shared by all instances and pairs a pw1 and a qw1 through vr0.
        saver = new vr0(save, restore, (byte) 22);
    }

    public SelectionController(long initialPosition) {
        ja1 defaultMap = l31.a;
        this.buffer = new ja1();
        this.position = new AtomicLong(initialPosition);
        ja1 initialMap = l31.a;
        initialMap.getClass();
        this.lazyCache = o62.n(initialMap);
    }

    public final ja1 getCache() {
        return (ja1) this.lazyCache.getValue();
    }

    public final boolean isInRange(iw0 state, long offset, long previousOffset, pz1 changeKind, boolean direction) {
        m02 range = this.range;
        if (range != null) {
            p02 handler = range.e;
            // Both offsets are converted by the same handler.a with state, and n(direction) is
            // called before s compares the two results.
            long newPosition = handler.a(state, offset);
            long previousPosition = handler.a(state, previousOffset);
            handler.n(direction);
            return handler.s(newPosition, previousPosition, false, changeKind);
        }
        return true;
    }

    public final void cancel() {
        rz1 job = this.pendingJob;
        if (job != null) {
            // pendingJob is not cleared, so a later cancel calls a() on the same job again.
            job.a();
        }
    }

    public final void notifyChange(iw0 state, long position, pz1 changeKind, boolean direction) {
        h9 listener = this.listener;
        if (listener != null) {
            listener.n(direction, state, new le1(position), changeKind);
        }
    }

    public final ArrayList getItems(iw0 state) {
        ArrayList arrayList = this.cachedItems;
        // Only the first call fills the list. Later calls return it unchanged even for a different
        // state, so the items reflect the state passed the first time.
        if (!this.loaded) {
            t91 keySelector = new t91(state, (byte) 8);
            zp.a0(arrayList, new gr(keySelector, (byte) 1));
            this.loaded = true;
        }
        return arrayList;
    }
}
