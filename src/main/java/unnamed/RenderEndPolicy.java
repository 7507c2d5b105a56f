/*
 * A LayoutNode2 policy whose measure step only calls e() on the coordinator; DEFAULT is a shared
 * instance built with 0, 0 and 3.
 */
package unnamed;

public final class RenderEndPolicy extends LayoutNode2 {
    public static final RenderEndPolicy DEFAULT = new RenderEndPolicy(0, 0, 3);

    @Override
    public final void measure(gm0 context, gf coordinator, Canvas2 canvas, NodeFactory factory, bh1 scope) {
        coordinator.e();
    }

    public RenderEndPolicy(int first, int second, int third) {
        super(first, second, third);
    }
}
