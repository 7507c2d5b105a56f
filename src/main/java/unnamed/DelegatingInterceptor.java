/*
 * Context key that pairs a transform Converter with a base key. It always points at a key that is
 * not itself a DelegatingInterceptor.
 */
package unnamed;

public final class DelegatingInterceptor implements ContextKey {
    public final Converter transform;
    public final ContextKey delegate;

    public DelegatingInterceptor(ContextKey contextKey, Converter converter) {
        // getClass throws NullPointerException on a null key, so a null key fails here, before any
        // field is set.
        contextKey.getClass();
        this.transform = converter;
        // Unwrapping a wrapper is enough to keep delegate from ever being a DelegatingInterceptor,
        // because each instance's delegate was already unwrapped when it was built.
        this.delegate = contextKey instanceof DelegatingInterceptor ? ((DelegatingInterceptor) contextKey).delegate : contextKey;
    }
}
