/*
 * A BaseView whose dispatchDraw and dispatchGetDisplayList are empty, so neither call draws
 * anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends BaseView {
    @Override
    public final void dispatchDraw(Canvas canvas) {}

    @Override
    public final void dispatchGetDisplayList() {}

    public NoDrawView(Context context) {
        super(context);
    }
}
