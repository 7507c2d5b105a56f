/*
 * Builds two nested content functions. Kind 0 calls ListFactory.h with the host and a kind-1
 * instance that carries the same controller, block and host. Kind 1 supplies
 * StateBinding.a.a(selectionController) to ComposableLambdas.c and renders a StateHolderFrame
 * wrapping the block and host. In both kinds, the composer's S check decides whether to emit, and
 * V() runs instead when it declines.
 */
package unnamed;

public final class ContentLambda4 implements ql0 {
    public final byte kind;
    public final HostRef host;
    public final SelectionController state;
    public final ComposableBlock content;

    public ContentLambda4(HostRef hostRef, SelectionController selectionController, ComposableBlock block) {
        this.kind = (byte) 0;
        this.host = hostRef;
        this.state = selectionController;
        this.content = block;
    }

    /**
     * The argument order differs from the kind-0 constructor only so that the two overloads can be
     * told apart. Both constructors store the same three values.
     */
    public ContentLambda4(SelectionController selectionController, ComposableBlock block, HostRef hostRef) {
        this.kind = (byte) 1;
        this.state = selectionController;
        this.content = block;
        this.host = hostRef;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte b = this.kind;
        jm2 unit = jm2.a;
        boolean z = false;
        HostRef hostRef = this.host;
        ComposableBlock block = this.content;
        SelectionController selectionController = this.state;
        lm0 composer = (lm0) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                // The low two bits of the int argument feed S; the value 2 in those bits passes
                // false as its second argument.
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The new kind-1 instance captures the same three values, so the inner content
                    // sees the same controller, block and host.
                    ListFactory.h(hostRef, ComposableLambdas.H(201187952, new ContentLambda4(selectionController, block, hostRef), composer), composer, 56);
                } else {
                    composer.V();
                }
                return unit;
            default:
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ComposableLambdas.c(StateBinding.a.a(selectionController), ComposableLambdas.H(1199015344, new StateHolderFrame(block, hostRef), composer), composer, 48);
                } else {
                    composer.V();
                }
                return unit;
        }
    }
}
