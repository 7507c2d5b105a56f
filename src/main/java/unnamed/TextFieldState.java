/*
 * Bundles a change listener with an int cell, a float cell and an int holder, seeding both the int
 * cell and the holder from the same constructor argument.
 */
package unnamed;

public final class TextFieldState {
    public final ChangeListener listener;
    public final IntCell intState;
    public final FloatCell floatState;
    public final IntHolder lazyState;
    public boolean isActive;
    public Object payload;

    public TextFieldState(int hashObject, float floatValue, ChangeListener listener) {
        this.listener = listener;

        this.intState = new IntCell(hashObject);

        this.floatState = new FloatCell(floatValue);

        this.lazyState = new IntHolder(hashObject);
    }
}
