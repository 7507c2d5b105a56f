/*
 * Acts on a t01 event by its ordinal. Ordinal 1 stores source.h(layoutNode) in stateHolder.f;
 * ordinal 4 calls a() on the stored eh, if any, and clears it. Every other ordinal is ignored.
 */
package unnamed;

public final class StateEffectHandler implements z01 {
    public final sr1 stateHolder;
    public final ml0 source;
    public final h11 layoutNode;

    public StateEffectHandler(h11 layoutNode, sr1 stateHolder, ml0 source) {
        this.layoutNode = layoutNode;
        this.stateHolder = stateHolder;
        this.source = source;
    }

    @Override
    public final void e(b11 root, t01 event) {
        switch (event.ordinal()) {
            case 1:
                // A second ordinal 1 with no ordinal 4 in between overwrites f without calling a()
                // on the earlier value.
                this.stateHolder.f = this.source.h(this.layoutNode);
                break;
            case 4:
                eh disposable = (eh) this.stateHolder.f;
                if (disposable != null) {
                    disposable.a();
                }
                this.stateHolder.f = null;
                break;
        }
    }
}
