/*
 * Exposes a single shared NoneSpec, created once when the class is initialized.
 */
package unnamed;

public final class NoneSpec extends FlagBits {
    public static final NoneSpec INSTANCE;

    static {
        NoneSpec instance = new NoneSpec();

        INSTANCE = instance;
    }
}
