/*
 * Callback for drawing one item with a modifier inside a composition.
 */
package unnamed;

public interface ContentRenderer {
    void render(Object item, ModifierChain modifier, UiComposer composer, int changed);
}
