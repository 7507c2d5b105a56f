/*
 * Walks a flat array inherited from xk2 in which keys and values alternate, returning each pair as
 * an la1 entry tied to the nl1 it came from.
 */
package unnamed;

public final class PairIterator extends xk2 {
    public final nl1 factory;

    public PairIterator(nl1 map) {
        this.factory = map;
    }

    // Keys and values are stored side by side, so each step consumes two slots.
    @Override
    public final Object next() {
        int i = this.g;
        this.g = i + 2;
        return new la1(this.factory, this.e[i], this.e[i + 1]);
    }
}
