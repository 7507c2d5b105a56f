/*
 * Least-recently-used cache built on LinkedHashMap's eviction hook.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that keeps at most 32 entries
public final class RecentEntriesMap extends LinkedHashMap {
    public RecentEntriesMap() {
        super(64, 0.75f, true);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insertion; at 33 entries the least recently accessed one is removed.
        return this.size() > 32;
    }
}
