/*
 * Holds a zero constant; loading the class also calls defaultInsets once.
 */
package unnamed;

public abstract class Defaults {
    public static final int zeroValue;

    static {
        zeroValue = 0;
        ComposeHelpers2.defaultInsets(0.0F, 3);
    }
}
