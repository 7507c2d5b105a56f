/*
 * Abstract drag shadow builder type that adds no members to View.DragShadowBuilder.
 */
package unnamed;

import android.view.View;

public abstract class DragShadow extends View.DragShadowBuilder {
}
