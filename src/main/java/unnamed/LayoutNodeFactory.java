/*
 * Captures a Context, a scope, a state, a measurer, a depth and a host View so that invoke can
 * later build a LayoutNodeBuilder and return its layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements Task {
    public final Context context;

    public final Converter scope;

    public final ViewState2 state;

    public final Density2 measurer;

    public final int depth;

    public final View view;

    public LayoutNodeFactory(final Context context, final Converter scope, final ViewState2 state, final Density2 measurer, final int depth, final View view) {
        super();
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.measurer = measurer;
        this.depth = depth;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The view must be a ComposeHost2, or the cast throws ClassCastException. Each invoke
        // builds a new builder rather than reusing one.
        return new LayoutNodeBuilder(this.context, this.scope, this.state, this.measurer, this.depth, (ComposeHost2)this.view).getLayoutNode();
    }
}
