/*
 * Holds one shared ai object, created when the class loads, under DEFAULT_FACTORY.
 */
package unnamed;

public abstract class Constants {
    public static final ai DEFAULT_FACTORY = new ai();
}
