/*
 * Resolves the BackOwner for the current composition from three sources in order. It first uses
 * the value provided for backOwnerLocal, then the nearest view up the tree tagged with an owner,
 * then the first ContextWrapper in the context chain that is itself an owner. Each path opens a
 * composer group with its own key and closes it with endGroup(false), so starts and ends stay
 * paired on every path.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import com.evtelio.completelinuxinstaller.R;

public abstract class BackOwnerLookup {
    public static final LocalKey backOwnerLocal;

    static {
        backOwnerLocal = new LocalKey(new BackOwnerFactory((byte)12), (byte)0);
    }

    /**
     * Returns null when none of the three sources yields an owner.
     */
    public static BackOwner findBackOwner(UiComposer composer) {
        BackOwner backOwner = (BackOwner)composer.consume(backOwnerLocal);
        Context context = null;
        if (backOwner == null) {
            composer.startGroup(1208426157);
            View view = (View)composer.consume(KeyHolder.VIEW);
            // The view read from the composition must be non-null before the walk starts.
            view.getClass();
            // Walk up the view tree looking for a tagged owner.
            while (true) {
                if (view == null) {
                    backOwner = null;
                    break;
                }
                // A tag that is not a BackOwner counts as no owner, and the walk moves on to the
                // parent.
                Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                if (tag instanceof BackOwner) {
                    backOwner = (BackOwner)tag;
                }
                else {
                    backOwner = null;
                }
                if (backOwner != null) {
                    break;
                }
                ViewParent parent = FlagBits.findParent(view);
                // A parent that is not a View ends the walk with no owner found.
                if (parent instanceof View) {
                    view = (View)parent;
                    continue;
                }
                view = null;
            }
        }
        else {
            composer.startGroup(1208423708);
        }
        // Closes whichever of the two groups above was opened.
        composer.endGroup(false);
        if (backOwner == null) {
            composer.startGroup(1208428160);
            // Fall back to the first wrapped context that is an owner.
            for (Context current = (Context)composer.consume(KeyHolder.CONTEXT); current instanceof ContextWrapper; current = ((ContextWrapper)current).getBaseContext()) {
                if (current instanceof BackOwner) {
                    context = current;
                    break;
                }
            }
            BackOwner contextOwner = (BackOwner)context;
            composer.endGroup(false);
            return contextOwner;
        }
        // On this path an empty group with its own key is still opened and closed.
        composer.startGroup(1208423789);
        composer.endGroup(false);
        return backOwner;
    }
}
