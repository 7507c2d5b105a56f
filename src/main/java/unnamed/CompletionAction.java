/*
 * Zero-argument callback that forwards to one of two SessionSpec methods, chosen by a mode fixed
 * at construction; it always returns Unit.
 */
package unnamed;

public final class CompletionAction implements Function0 {
    public final byte mode;
    public final SessionSpec target;

    public CompletionAction(SessionSpec target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.a;
        SessionSpec target = this.target;
        // Mode 0 calls b(); every other mode value calls onCancel().
        switch (mode) {
            case 0:
                target.b();
                return unit;
            default:
                target.onCancel();
                return unit;
        }
    }
}
