/*
 * Builds one shared AppPreferences when the class loads. Its store is loaded only when
 * PlatformSupport reports support; otherwise the store stays null.
 */
package unnamed;

public final class Defaults2 {
    public static final AppPreferences defaultConfig;
    
    static {
        final AppPreferences config = new AppPreferences((byte) 9, false);
        config.store = (PlatformSupport.isSupported() ? config.load() : null);
        defaultConfig = config;
    }
}
