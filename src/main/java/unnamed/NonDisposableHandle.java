/*
 * Serves as a shared do-nothing handle: dispose has no effect, it reports no parent, and it
 * declines every cancellation by returning false.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, Parent
{
    public static final NonDisposableHandle INSTANCE;
    
    static {
        INSTANCE = new NonDisposableHandle();
    }
    
    @Override
    public final void dispose() {
    }
    
    @Override
    public final CancellableJob getParent() {
        return null;
    }
    
    @Override
    public final boolean onCancellation(final Throwable t) {
        return false;
    }
    
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
