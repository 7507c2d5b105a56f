/*
 * A composable function of two arguments that returns the RemoteAction's title as a String. The a0
 * and p(false) calls on the composer wrap the read.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionLabel implements ql0 {
    public final RemoteAction $action;

    public RemoteActionLabel(RemoteAction action) {
        this.$action = action;
    }

    @Override
    public final Object f(Object obj, Object flags) {
        lm0 composer = (lm0) obj;
        composer.a0(-1376593684);
        // getTitle() returns a CharSequence; toString() turns it into the plain String that this
        // function returns.
        String title = this.$action.getTitle().toString();
        composer.p(false);
        return title;
    }
}
