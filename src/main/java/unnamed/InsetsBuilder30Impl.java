/*
 * Builds insets in a WindowInsets.Builder through per-layer callbacks, each forwarding its layer's
 * insets to a matching InsetsHelper setter. getOwner then builds the result and wraps it as a
 * LayoutSource. Construction seeds the builder from an existing LayoutSource's WindowInsets when
 * it has any; otherwise it starts empty.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilder30Impl extends HitRegionCache {
    public final WindowInsets.Builder builder;

    @Override
    public LayoutSource getOwner() {
        // applyLayers runs before build, so anything it writes to builder is in the built insets.
        applyLayers();
        LayoutSource wrap = LayoutSource.wrap(builder.build(), null);
        Layer[] layers = this.layers;
        LayoutBuilder layoutBuilder = wrap.builder;

        layoutBuilder.setLayers(layers);
        // The wrapped builder then takes this object's layers, rects and exclusion rects, with its
        // owner set to null.
        layoutBuilder.setOwner(null);
        layoutBuilder.setRects(rectsByLayer);
        layoutBuilder.setExcludeRects(excludeRects);
        return wrap;
    }

    @Override
    public void onOverlayLayer(Layer layer) {
        InsetsHelper.setOverlay(builder, layer.getInsets());
    }

    @Override
    public void onFirstLayer(Layer layer) {
        InsetsHelper.setFirst(builder, layer.getInsets());
    }

    @Override
    public void onBottomLayer(Layer layer) {
        InsetsHelper.setBottom(builder, layer.getInsets());
    }

    @Override
    public void onCombinedLayer(Layer layer) {
        InsetsHelper.setCombined(builder, layer.getInsets());
    }

    @Override
    public void onTopLayer(Layer layer) {
        InsetsHelper.setTop(builder, layer.getInsets());
    }

    public InsetsBuilder30Impl(LayoutSource builder) {
        super(builder);
        WindowInsets insets = builder.toWindowInsets();
        // A null result from toWindowInsets falls back to a fresh builder.
        this.builder = insets != null ? InsetsHelper.fromWindowInsets(insets) : InsetsHelper.newBuilder();
    }

    public InsetsBuilder30Impl() {
        this.builder = InsetsHelper.newBuilder();
    }

}
