/*
 * Bundles an h9 owner with a w20 built from this holder, a new qb1, and an enabledState that
 * starts at FALSE.
 */
package unnamed;

public final class ControllerHolder {
    public final h9 owner;
    public final w20 listener;
    public final qb1 buffer;
    public final ak1 enabledState;

    public ControllerHolder(h9 owner) {
        this.owner = owner;
        this.listener = new w20(this);
        this.buffer = new qb1();
        Boolean initial = Boolean.FALSE;
        this.enabledState = o62.n(initial);
    }
}
