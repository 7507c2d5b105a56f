/*
 * Declares a single accessor that returns a ScopeContext model.
 */
package unnamed;

public interface ValueSource {
    ScopeContext getModel();
}
