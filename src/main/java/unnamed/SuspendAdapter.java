/*
 * A three-argument suspend lambda that flips a flag on its target: kinds 0 and 1 set a
 * ScrollController active or inactive, and any other kind sets a BooleanHolder's value to true.
 * invoke builds a fresh instance bound to the continuation in the third argument and runs its body
 * at once.
 */
package unnamed;

public final class SuspendAdapter extends SuspendLambda implements ThreeArgFunction {
    public final byte kind;
    public final Object target;

    public SuspendAdapter(Object obj, Continuation continuation, byte b) {
        super(3, continuation);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments are ignored. The new instance keeps the same kind and target and
        // is driven with Unit, so invoke returns Unit without suspending.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (b) {
            case 0:
                new SuspendAdapter((ScrollController) owner, (Continuation) obj3, (byte) 0).invokeSuspend(unit);
                return unit;
            case 1:
                new SuspendAdapter((ScrollController) owner, (Continuation) obj3, (byte) 1).invokeSuspend(unit);
                return unit;
            default:
                new SuspendAdapter((BooleanHolder) owner, (Continuation) obj3, (byte) 2).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (b) {
            case 0:
                // A failure result is rethrown before the target is touched; this check repeats in
                // every branch.
                ResultKt.throwOnFailure(obj);
                ((ScrollController) owner).setActive(true);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ((ScrollController) owner).setActive(false);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((BooleanHolder) owner).value = true;
                return unit;
        }
    }
}
