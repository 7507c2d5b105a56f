/*
 * Exposes shared dispatcher singletons, and loading the class also forces RuntimeDefaults to
 * initialize.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final DefaultDispatcher defaultConfig = DefaultDispatcher.INSTANCE;

    public static final IoDispatcher getDefaultInterpolator() {
        return IoDispatcher.INSTANCE;
    }

    static {
        // reading the field makes sure RuntimeDefaults is initialized
        int unused = RuntimeDefaults.value;
    }
}
