/*
 * Holds the DelegateSource given at construction in a final public field.
 */
package unnamed;

public final class DelegatingHolder implements HolderSource {
    public final DelegateSource delegate;

    public DelegatingHolder(DelegateSource source) {
        this.delegate = source;
    }
}
