/*
 * Creates one shared fu at class load from an rs built with tag 4.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final fu defaults;

    static {
        final rs factory = new rs((byte) 4);
        defaults = new fu(factory, (byte) 0);
    }
}
