/*
 * A context-menu entry holding a label, an icon int and a click converter; the key is passed to
 * MenuComponentBase.
 */
package unnamed;

public final class TextContextMenuItem extends MenuComponentBase {
    public final String label;
    public final Converter onClick;
    public final int leadingIcon;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Converter onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // Reports key, label and icon, but leaves out onClick.
        return "TextContextMenuItem(key=" + this.key + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
