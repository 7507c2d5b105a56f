/*
 * Two shared singleton continuation objects, told apart by kind. COMPLETED (kind 0) throws
 * IllegalStateException from both e and g. RESUMED (any other kind) returns ad0.e from e and
 * ignores any value passed to g.
 */
package unnamed;

public final class ContinuationState implements my {
    
    public static final ContinuationState COMPLETED;
    public static final ContinuationState RESUMED;
    
    public final byte kind;
    
    static {
        ContinuationState state = new ContinuationState((byte) 0);
        COMPLETED = state;
        ContinuationState state2 = new ContinuationState((byte) 1);
        RESUMED = state2;
    }

    public ContinuationState(byte kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {
    }

    @Override
    public final kz e() {
        if (this.kind != 0) {
            return ad0.e;
        }
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public final void g(Object obj) {
        byte b = this.kind;
        if (b != 0) {
            return;
        }
        throw new IllegalStateException("This continuation is already complete");
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Only kind 0 has custom text. Every other kind falls back to Object's default
                // class-and-hash string.
                return super.toString();
        }
    }
}
