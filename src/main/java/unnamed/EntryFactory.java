/*
 * Declares a callback that produces a ModifierChain for an index and a boolean flag.
 */
package unnamed;

public interface EntryFactory {
    ModifierChain createEntry(final int index, final boolean flag);
}
