/*
 * StateHolder subclass whose entries map keeps insertion order when iterated.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedRegistry extends StateHolder {

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
