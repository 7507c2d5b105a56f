/*
 * Produces ro nodes carrying a SetupStepFunction. f makes a fresh node, and g retargets an
 * existing node and then calls fm0.z on it.
 */
package unnamed;

public final class SourceNodeElement extends p81 {
    public final SetupStepFunction source;
    public SourceNodeElement(SetupStepFunction source) { this.source = source;}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by reference identity of source, which fits hashCode delegating to source.
        if (o instanceof SourceNodeElement && this.source == ((SourceNodeElement) o).source) return true;
        return false;
    }

    @Override
    public final k81 f() { ro node = new ro(); node.s = source; return node;}

    @Override
    public final void g(k81 expr) { ro node = (ro) expr; node.s = source; fm0.z(node);}

    @Override
    public final int hashCode() { return source.hashCode();}
}
