/*
 * Holds one PointerChange on top of the StateHolderBase behavior.
 */
package unnamed;

public final class StateHolder2 extends StateHolderBase {
    public final PointerChange holder;

    public StateHolder2(PointerChange pointerChange) {
        this.holder = pointerChange;
    }
}
