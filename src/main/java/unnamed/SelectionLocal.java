/*
 * Holds the local key for the selection controller and checks whether a value is cached in the
 * controller's cache.
 */
package unnamed;

public abstract class SelectionLocal {
    public static final LocalKey selectionLocal;

    static {
        selectionLocal = new LocalKey(new CachedPackageList((byte)2), (byte)0);
    }

    /**
     * Returns false when the controller or its cache is null; otherwise it returns the cache's
     * isCached result for n.
     */
    public static final boolean isCachedAt(SelectionController selectionController, long n) {
        if (selectionController != null) {
            final ItemCache cache = selectionController.getCache();
            boolean cached = false;
            if (cache != null) {
                cached = cache.isCached(n);
            }
            return cached;
        }
        return false;
    }
}
