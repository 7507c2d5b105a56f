/*
 * Passes a string and a byte tag straight to om1, adding nothing.
 */
package unnamed;

public final class TypedStringValue extends om1 {
    public TypedStringValue(String str, byte b) {
        super(str, b);
    }
}
