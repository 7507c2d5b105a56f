/*
 * Creates and releases on0 layers for one owner view, all under a single lock. On API 29 and later
 * it uses vn0. Below that it tries tn0, and once that constructor throws it switches every owner
 * to yn0, which draws into a child fp2 view made on demand. The constructor registers
 * configCallbacks with the application context when the view is already attached, and adds an n8
 * attach-state listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.evtelio.completelinuxinstaller.R;

public final class GraphicsLayerOwner implements nn0 {
    /**
     * Static, so one failed tn0 construction turns it off for every owner from then on.
     */
    public static boolean canUseNativeLayers = true;
    public fp2 layerView;
    public final x6 ownerView;
    public final Object lock;
    public final m8 configCallbacks;
    public boolean callbacksRegistered;

    public GraphicsLayerOwner(x6 ownerView) {
        this.ownerView = ownerView;
        this.lock = new Object();
        this.configCallbacks = new m8();
        if (ownerView.isAttachedToWindow()) {
            Context applicationContext = ownerView.getContext().getApplicationContext();
            // The flag keeps the same callbacks from being registered twice.
            if (!this.callbacksRegistered) {
                applicationContext.registerComponentCallbacks(this.configCallbacks);
                this.callbacksRegistered = true;
            }
        }
        ownerView.addOnAttachStateChangeListener(new n8(this, (byte) 0));
    }

    @Override
    public final void a(on0 layer) {
        synchronized (this.lock) {
            // Flag s makes release run once; later calls for the same layer do nothing.
            if (!layer.s) {
                layer.s = true;
                layer.b();
            }
        }
    }

    @Override
    public final on0 b() {
        on0 layer;
        synchronized (this.lock) {
            View view = this.ownerView;
            qn0 impl;
            if (Build.VERSION.SDK_INT >= 29) {
                view.getUniqueDrawingId();
                impl = new vn0();
            } else if (canUseNativeLayers) {
                try {
                    impl = new tn0(this.ownerView, new fn(), new en());
                } catch (Throwable th) {
                    canUseNativeLayers = false;
                    impl = new yn0(getOrCreateLayerView(this.ownerView));
                }
            } else {
                impl = new yn0(getOrCreateLayerView(this.ownerView));
            }
            layer = new on0(impl);
        }
        return layer;
    }

    /**
     * The fp2 host is created once, with child and padding clipping off and the inspector-hide tag
     * set. It is appended as the owner's last child and reused afterwards.
     */
    public final wa0 getOrCreateLayerView(x6 ownerView) {
        fp2 layerView = this.layerView;
        if (layerView == null) {
            Context context = ownerView.getContext();
            layerView = new fp2(context);
            layerView.setClipChildren(false);
            layerView.setClipToPadding(false);
            layerView.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            ownerView.addView(layerView, -1);
            this.layerView = layerView;
        }
        return layerView;
    }
}
