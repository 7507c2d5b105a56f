/*
 * Exception handler registered under key l4.L. It reports a failure through t4.S along with its
 * owner and holder, then forwards it to the nz handler found under the same key in holder.e, and
 * rethrows it when no handler is found.
 */
package unnamed;

public final class ChainedExceptionHandler extends o0 implements nz {

    /**
     * Passes the exception to t4.S together with the captured state, then hands it
     * to the exception handler found in the holder's context; rethrows it if there is none.
     */
    @Override
    public final void m(kz context, Throwable e) throws Throwable {
        t4.S(e, new j(owner, holder, (byte) 14));
        l4 key = l4.L;
        nz parentHandler = (nz) holder.e.l(key);
        if (parentHandler != null) {
            parentHandler.m(context, e);
        } else {
            throw e;
        }
    }

    public final vt owner;
    public final fs1 holder;

    public ChainedExceptionHandler(vt owner, fs1 holder) {
        // The key passed to super is l4.L, the same key that m looks up in holder.e.
        super(l4.L);
        this.owner = owner;
        this.holder = holder;
    }
}
