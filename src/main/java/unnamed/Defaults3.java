/*
 * Holds one shared IntCollection, built with argument 0, as a static default.
 */
package unnamed;

public abstract class Defaults3 {
    public static final IntCollection defaultSpec = new IntCollection(0);
}
