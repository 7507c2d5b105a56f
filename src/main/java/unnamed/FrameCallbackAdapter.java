/*
 * Adapter over an st owner that implements e11 and zl0. a forwards the callback to owner.s. b
 * builds a bm0 naming st's scheduleFrameEndCallback, whose descriptor takes a Function0 and
 * returns a CancellationHandle. equals and hashCode both go through b(), so two adapters are equal
 * when their bm0 values compare equal.
 */
package unnamed;

public final class FrameCallbackAdapter
        implements e11, zl0 {
    public final st owner;

    public FrameCallbackAdapter(st owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final zm a(x3 callback) {
        // Both the case-0 branch and the fall-through call owner.s, so kind never changes a's
        // result.
        switch (this.kind) {
            case 0: {
                return this.owner.s(callback);
            }
        }
        return this.owner.s(callback);
    }

    @Override
    public final yl0 b() {
        switch (this.kind) {
            default:
                // A new bm0 is made on each call, so equality depends on bm0.equals rather than
                // identity.
                return new bm0(1, this.owner, st.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
        }
    }

    @Override
    public final boolean equals(Object object) {
        Object other = object;
        switch (this.kind) {
            default:
                // An object that is not both an e11 and a zl0 is never equal; otherwise the two
                // b() values are compared.
                return other instanceof e11 && other instanceof zl0 ? this.b().equals(((zl0) object).b()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default:
                return this.b().hashCode();
        }
    }

    public final byte kind;
}
