/*
 * Callback implementation whose run method does nothing at all.
 */
package unnamed;

public final class EmptyCallback implements Callback {
    @Override
    public final void run() {
    }
}
