/*
 * Declares four int-to-int mappings whose meaning each implementation defines.
 */
package unnamed;

public interface IntTransform {
    int offsetStart(int i);

    int toIndex(int i);

    int toOffset(int i);

    int clampIndex(int i);
}
