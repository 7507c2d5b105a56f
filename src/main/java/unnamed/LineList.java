/*
 * Marker type joining java.util.List with KotlinIterable; it declares no members.
 */
package unnamed;

import java.util.List;

public interface LineList extends List, KotlinIterable {
}
