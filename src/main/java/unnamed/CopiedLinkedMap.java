/*
 * A BaseMap whose entries start as a copy of another BaseMap's entries, in the same order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedLinkedMap extends BaseMap {
    public CopiedLinkedMap(BaseMap source) {
        super();

        LinkedHashMap input = source.entries;
        this.entries.putAll(input);
    }
}
