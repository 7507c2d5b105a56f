/*
 * A LayoutNode2 policy whose measure step only calls ListLayoutKt.m with the canvas and factory;
 * DEFAULT is a shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class BoundsSetterPolicy extends LayoutNode2 {
    public static final BoundsSetterPolicy DEFAULT = new BoundsSetterPolicy(0, 0, 3);

    @Override
    public final void measure(gm0 context, gf coordinator, Canvas2 canvas, NodeFactory factory, bh1 scope) {
        ListLayoutKt.m(canvas, factory);
    }

    public BoundsSetterPolicy(int first, int second, int third) {
        super(first, second, third);
    }
}
