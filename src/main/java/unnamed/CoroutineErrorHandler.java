/*
 * Coroutine context element, registered under the key given at construction, whose handler
 * discards every exception it receives.
 */
package unnamed;

public final class CoroutineErrorHandler extends ContextElementBase implements ErrorHandlerElement {
    @Override
    public final void handleException(ContextMap context, Throwable exception) {
        // Uncaught exceptions are deliberately ignored.
    }

    public CoroutineErrorHandler(ContextKey key) {
        super(key);
    }
}
