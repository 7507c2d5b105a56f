/*
 * Callback contract for position-based cursor handling: reset, plus four checks that take a long
 * position and return a boolean.
 */
package unnamed;

public interface CursorListener {
    void reset();

    boolean tryUpdate(long position);

    boolean tryAdvance(long position, SelectionBuilder builder, int count);

    boolean tryExit(long position, SelectionBuilder builder);

    boolean willExit(long position);
}
