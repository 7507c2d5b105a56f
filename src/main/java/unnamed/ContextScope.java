/*
 * Wraps a ScopeContext and returns it unchanged from getModel. toString prints it in the form
 * CoroutineScope(coroutineContext=...).
 */
package unnamed;

public final class ContextScope implements ValueSource {
    public final ScopeContext coroutineContext;

    public ContextScope(ScopeContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ScopeContext getModel() {
        return this.coroutineContext;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CoroutineScope(coroutineContext=");
        sb.append(this.coroutineContext);
        sb.append(')');
        return sb.toString();
    }
}
