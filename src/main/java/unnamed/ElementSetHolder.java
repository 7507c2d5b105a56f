/*
 * Holds one Set, given at construction, in a final public field.
 */
package unnamed;

import java.util.Set;

public final class ElementSetHolder implements yx {
    public final Set elements;

    public ElementSetHolder(Set elements) {
        this.elements = elements;
    }
}
