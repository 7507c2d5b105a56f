/*
 * Empty abstract base that gives prefetch state types the ContextElement interface.
 */
package unnamed;

public abstract class AbstractPrefetchState implements ContextElement {
}
