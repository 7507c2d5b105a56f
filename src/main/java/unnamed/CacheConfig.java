/*
 * Creates one shared LocalKey at class load, built from a t90 of variant 24.
 */
package unnamed;

public abstract class CacheConfig {
    public static final LocalKey defaultOptions = new LocalKey(new t90((byte) 24), (byte) 0);
}
