/*
 * A stateless marker: every instance equals every other one and all share the constant hash 1.
 */
package unnamed;

public final class EmptyMarker {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyMarker;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
