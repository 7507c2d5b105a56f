/*
 * Single-method factory that builds a ViewNode from a ListReader.
 */
package unnamed;

public interface ViewFactory {
    ViewNode create(ListReader list);
}
