/*
 * Operation that passes its first argument, together with the two-argument function in its second
 * argument, to the applier's provide call.
 */
package unnamed;

public final class ProvideValueOp extends LayoutNode2 {
    public static final ProvideValueOp INSTANCE = new ProvideValueOp(0, 2, 1);

    public ProvideValueOp(int intCount, int objectCount, int variant) {
        super(intCount, objectCount, variant);
    }

    @Override
    public final void measure(OperationArgs args, TreeApplier applier, Canvas2 canvas, NodeFactory factory, OperationScope scope) {
        final Object first = args.get(0);
        applier.provide((TwoArgFunction) args.get(1), first);
    }
}
