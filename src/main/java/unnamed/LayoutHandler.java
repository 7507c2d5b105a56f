/*
 * A layout node that calls s on its source's a field after the superclass setup. bindTo does
 * nothing, and onEvent only passes the event to the superclass.
 */
package unnamed;

public class LayoutHandler extends LayoutNode3 {
    public LayoutHandler(LayoutSource layoutSource) {
        super(layoutSource);
        layoutSource.a.s();
    }

    @Override
    public void onEvent(int i, Layer layer) {
        super.onEvent(i, layer);
    }

    @Override
    public void bindTo(LayoutSource layoutSource) {
    }

    public LayoutHandler() {
    }
}
