/*
 * Holds static defaults: a token holder, plus a scope that is created and passed to cancelScope
 * once during class initialization.
 */
package unnamed;

public abstract class AppDefaults {
    public static final TokenHolder defaultTokens = new TokenHolder((byte) 21);
    public static final AppScope sharedStore;

    static {
        AppScope scope = ListFactory.createScope(ScopeContexts.DEFAULT);
        ListFactory.cancelScope(scope, null);
        sharedStore = scope;
    }
}
