/*
 * Caches per-flag rectangle lists taken from a LayoutSource's provider, collects Layer objects
 * assigned by flag, and hands them to subclass callbacks. Both rectangle tables and the layer
 * table have ten slots, one for each single bit from 1 to 0x200. The constructor fills the
 * rectangle tables immediately through cacheRects. setLayer may be called any number of times
 * before applyLayers, which reports the first two slots merged into one layer and then the 16, 32
 * and 64 slots separately.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class HitRegionCache {
    public Layer[] layers;
    public final LayoutSource owner;
    public final Rect[][] rectsByLayer;
    public final Rect[][] excludeRects;

    public HitRegionCache(LayoutSource owner) {
        this.rectsByLayer = new Rect[10][];
        this.excludeRects = new Rect[10][];
        this.owner = owner;
        cacheRects(owner);
    }

    public HitRegionCache() {
        this(new LayoutSource((LayoutSource) null));
    }

    public abstract LayoutSource getOwner();

    public abstract void onFirstLayer(Layer layer);

    public void onBottomLayer(Layer layer) {
    }

    public abstract void onCombinedLayer(Layer layer);

    public void onOverlayLayer(Layer layer) {
    }

    public void onTopLayer(Layer layer) {
    }

    public final void applyLayers() {
        // Nothing is reported until setLayer has created the table.
        if(this.layers == null) {
            return;
        }

        Layer first = this.layers[0];
        Layer second = this.layers[1];
        // An empty slot falls back to the provider's own layer for 2 or 1, so onCombinedLayer
        // always runs once the table exists.
        Layer contentLayer = second == null ? owner.provider.layerFor(2) : second;
        Layer sidebarLayer = first == null ? owner.provider.layerFor(1) : first;
        Layer merged = Layer.merge(sidebarLayer, contentLayer);
        onCombinedLayer(merged);

        Layer bottomLayer = this.layers[FlagBits.toIndex(16)];
        if (bottomLayer != null) {
            onBottomLayer(bottomLayer);
        }

        Layer overlayLayer = this.layers[FlagBits.toIndex(32)];
        if (overlayLayer != null) {
            onOverlayLayer(overlayLayer);
        }

        Layer topLayer = this.layers[FlagBits.toIndex(64)];
        if (topLayer != null) {
            onTopLayer(topLayer);
        }
    }

    // Flag 8 has no exclusion rects.
    public void cacheRects(LayoutSource source) {
        // Visits the ten single-bit flags 1, 2, 4 … 0x200 by shifting left each time.
        for(int flag = 1; flag <= 0x200; flag <<= 1) {
            List<Rect> layerRects = source.provider.getRects(flag);
            int index = FlagBits.toIndex(flag);
            rectsByLayer[index] = ((Rect[])layerRects.toArray(new Rect[layerRects.size()]));

            if(flag != 8) {
                List<Rect> excludeRectList = source.provider.getExcludeRects(flag);
                excludeRects[index] = ((Rect[])excludeRectList.toArray(new Rect[excludeRectList.size()]));
            }
        }
    }

    public void setLayer(int flags, Layer layer) {
        if(layers == null) {
            layers = new Layer[10];
        }

        // One layer can fill several slots. flags 0x30 sets bits 16 and 32, so applyLayers then
        // passes the same layer to both onBottomLayer and onOverlayLayer. Bits above 0x200 are
        // ignored.
        for(int bit = 1; bit <= 0x200; bit <<= 1) {
            if((flags & bit) != 0) {
                layers[FlagBits.toIndex(bit)] = layer;
            }
        }
    }
}
