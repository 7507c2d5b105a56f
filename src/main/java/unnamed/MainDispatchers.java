/*
 * Picks the shared main dispatcher once, at class load, from the kotlinx.coroutines.main.delay
 * system property.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final z20 main;

    static {
        int initValue = oa2.a;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        z20 dispatcher;
        // Only a property that parses as true selects i51.a; parsing ignores case, so "TRUE"
        // counts. If i51.a is null, w10.o is used. An absent or unreadable property, or any other
        // value such as "yes", gives w10.o.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            dispatcher = w10.o;
        } else {
            n20 defaultDispatcher = v70.a;
            go0 mainDispatcher = i51.a;
            dispatcher = mainDispatcher;
            go0 immediate = mainDispatcher.j;
            if (dispatcher == null) {
                dispatcher = w10.o;
            }
        }
        main = dispatcher;
    }
}
