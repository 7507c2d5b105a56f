/*
 * Tracks window insets for a host ServerSpec and decides when to push them into its state, so that
 * an inset animation callback and plain inset dispatches work together. onPrepare marks an
 * animation as pending, onStart clears that mark and adds the animation's types to typeMask,
 * onProgress applies each frame's insets, and onEnd removes the finished types and applies the
 * last dispatched insets once none remain. onApplyWindowInsets always stores the newest insets in
 * lastInsets, and applies them directly only when no animation is pending or running. On API level
 * 30, a pending mark makes it post run(), so the stored insets are still flushed if onStart never
 * clears the mark.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsListener extends AnimationCallbackBase implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public LayoutSource lastInsets;
    public final ServerSpec host;
    public boolean deferred;
    public int typeMask;

    public InsetsListener(ServerSpec topInset) {
        // Passes 1 to the base when the host does not consume insets, and 0 when it does.
        super(!topInset.consumeInsets ? 1 : 0);
        this.host = topInset;
    }

    @Override
    public final void onPrepare(AnimationRecord animation) {
        deferred = true;
    }

    @Override
    public final BoundsRecord onStart(AnimationRecord animation, BoundsRecord bounds) {
        deferred = false;
        AnimationInfo info = animation.info;
        if (info.getTypes() != 0L) {
            int typeMask2 = info.getTypeMask();
            typeMask |= typeMask2;
        }
        return bounds;
    }

    @Override
    public final void onEnd(AnimationRecord animation) {
        deferred = false;
        int typeMask2 = animation.info.getTypeMask();
        LayoutSource lastInsets2 = lastInsets;
        boolean allEnded = true;
        int prevMask = ~typeMask2;
        // Clears the finished animation's bits. For example, a typeMask of 9 with an ending mask
        // of 8 leaves 1, so allEnded stays false.
        typeMask &= prevMask;
        if (typeMask != 0) {
            allEnded = false;
        }
        if (lastInsets2 != null) {
            InsetsValue valueOf = lastInsets2.value;
            ServerSpec host2 = host;
            // Type bit 8 is refreshed when everything has ended, or when the ending animation
            // covered that bit, even while other types are still running.
            if (allEnded || (typeMask2 & 8) != 0) {
                host2.imeInsets.setValue(InsetsUtils.toState(valueOf.get(8)));
                host2.bottomInsets.setValue(InsetsUtils.toState(valueOf.get(8)));
            }
            if (allEnded) {
                ServerSpec.applyInsets(host2, lastInsets2);
            }
        }
        if (allEnded) {
            this.lastInsets = null;
        }
    }

    @Override
    public final LayoutSource onApplyWindowInsets(View view, LayoutSource insets) {
        lastInsets = insets;
        ServerSpec host2 = host;
        MutableValueState state = host2.bottomInsets;
        InsetsValue valueOf = insets.value;
        state.setValue(InsetsUtils.toState(valueOf.get(8)));
        if (!deferred) {
            if (typeMask == 0) {
                host2.imeInsets.setValue(InsetsUtils.toState(valueOf.get(8)));
                ServerSpec.applyInsets(host2, insets);
            }
        } else if (Build.VERSION.SDK_INT == 30) {
            view.post(this);
        }
        if (host2.consumeInsets) {
            return LayoutSource.CONSUMED;
        }
        return insets;
    }

    @Override
    public final LayoutSource onProgress(LayoutSource insets, List runningAnimations) {
        ServerSpec host2 = host;
        ServerSpec.applyInsets(host2, insets);
        if (host2.consumeInsets) {
            return LayoutSource.CONSUMED;
        }
        return insets;
    }

    @Override
    public final void run() {
        if (deferred) {
            typeMask = 0;
            deferred = false;
            LayoutSource source = lastInsets;
            if (source != null) {
                ServerSpec host2 = host;
                host2.imeInsets.setValue(InsetsUtils.toState(source.value.get(8)));
                ServerSpec.applyInsets(host2, source);
                lastInsets = null;
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
