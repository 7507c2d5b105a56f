/*
 * Listens for a view's attach and detach events and acts on the owner according to kind. Kind 0
 * registers the owner's component callbacks on the application context when the view is attached,
 * and unregisters them when it is detached; a registered flag keeps the two calls in step. Kind 1
 * disposes a ContainerView on detach unless the view sits inside a pooling container. Any other
 * kind, on detach, removes this listener and cancels a job.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.evtelio.completelinuxinstaller.R;

import java.util.Iterator;

public final class ComponentCallbackAttacher implements View.OnAttachStateChangeListener {
    public final byte kind;
    public final Object owner;

    public ComponentCallbackAttacher(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void attachHook(View view) {
    }

    private final void detachHook(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                Context context = view.getContext();
                GraphicsLayerOwner graphicsLayerOwner = (GraphicsLayerOwner) this.owner;
                // The flag prevents a second registration when attach fires again before any
                // detach.
                if (!graphicsLayerOwner.registered) {
                    context.getApplicationContext().registerComponentCallbacks(graphicsLayerOwner.callbacks);
                    graphicsLayerOwner.registered = true;
                    return;
                }
                return;
            // Only kind 0 reacts to attach.
            default:
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0:
                Context context = view.getContext();
                GraphicsLayerOwner graphicsLayerOwner = (GraphicsLayerOwner) target;
                if (graphicsLayerOwner.registered) {
                    // Unregisters on the application context, the same context used for
                    // registration.
                    context.getApplicationContext().unregisterComponentCallbacks(graphicsLayerOwner.callbacks);
                    graphicsLayerOwner.registered = false;
                    return;
                }
                return;
            case 1:
                ContainerView containerView = (ContainerView) target;
                // Skip disposal while any ancestor view is tagged as a pooling container.
                boolean inPoolingContainer = false;
                ViewParent viewParent = containerView.getParent();
                // A null parent yields an empty sequence, so the loop is skipped and the view is
                // disposed.
                Iterator iterator = (viewParent == null ? Sequences.EMPTY : new FilteredSequence(new ParentSequence(viewParent, (byte) 8), ViewPredicate.INSTANCE)).iterator();
                while (iterator.hasNext()) {
                    ViewParent ancestor = (ViewParent) iterator.next();
                    if (ancestor instanceof View) {
                        View ancestorView = (View) ancestor;
                        ancestorView.getClass();
                        Object tag = ancestorView.getTag(R.id.is_pooling_container_tag);
                        Boolean tagValue = tag instanceof Boolean ? (Boolean) tag : null;
                        // A missing tag or a tag that is not a Boolean counts as false.
                        boolean isPoolingContainer = tagValue != null ? tagValue.booleanValue() : false;
                        if (!isPoolingContainer) continue;
                        inPoolingContainer = true;
                        break;
                    }
                }
                if (inPoolingContainer) {
                    return;
                }
                containerView.dispose();
                return;
            default:
                // The listener removes itself from the view before cancelling, so a later detach
                // of that view does not reach it.
                view.removeOnAttachStateChangeListener(this);
                ((Job3) target).cancel(null);
        }
    }
}
