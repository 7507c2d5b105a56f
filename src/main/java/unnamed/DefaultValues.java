/*
 * Holds one shared ThemeKey, built once when the class initializes.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ThemeKey instance = new ThemeKey(new DefaultValueFactory((byte) 29), (byte) 1);
}
