/*
 * Provides a shared EMPTY instance built from 0, 0 and 3. Its measure only calls drawEmpty on the
 * canvas and ignores every other argument.
 */
package unnamed;

public final class EmptyRenderer extends LayoutNode2 {
    public static final EmptyRenderer EMPTY;

    static {
        EMPTY = new EmptyRenderer(0, 0, 3);
    }

    public EmptyRenderer(final int start, final int end, final int flags) {
        super(start, end, flags);
    }

    @Override
    public final void measure(final DrawContext drawContext, final NodeCoordinator nodeCoordinator, final Canvas2 canvas2, final NodeFactory nodeFactory, final BoxScope boxScope) {
        canvas2.drawEmpty();
    }
}
