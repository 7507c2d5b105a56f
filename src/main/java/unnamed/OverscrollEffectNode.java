/*
 * Draws overscroll edge effects around a node's content. On a hardware-accelerated canvas with any
 * effect active, it records the content and the effects into an offscreen RenderNode enlarged by a
 * glow margin on one axis. It then draws that node back, shifted by the same margin, so the
 * content stays in place. EdgeEffects holds eight lazily created effects, four pulled edges and
 * four end effects, and each pulled edge passes its released distance to one end effect.
 * StretchState receives the size on each call, supplies the packed offset used for those
 * hand-offs, and is released when a drawn edge asks to be drawn again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollEffectNode extends ModifierNode implements DrawNode {
    /**
     * Created on the first call to getRenderNode and reused afterwards; its size is set again on
     * every draw that records.
     */
    public RenderNode renderNode;
    public final StretchState stretchState;
    public final EdgeEffects edgeEffects;

    public OverscrollEffectNode(DelegatableNode delegatableNode, StretchState stretchState, EdgeEffects edgeEffects) {
        this.stretchState = stretchState;
        this.edgeEffects = edgeEffects;
        this.setDelegate(delegatableNode);
    }

    /**
     * Rotates about the canvas origin, not the center, and a zero angle skips the save and
     * restore. Returns the result of EdgeEffect.draw, which is true when the effect needs to be
     * drawn again.
     */
    public static boolean drawEdgeEffectRotated(float degrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (degrees == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int i = canvas.save();
        canvas.rotate(degrees);
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(i);
        return drawn;
    }

    @Override
    public final void onEvent(DelegatingDrawScope drawScope) {
        int canvasWidth;
        int extraSize;
        float distance;
        DrawScopeDelegate drawScopeDelegate = drawScope.delegate;
        // The size reaches stretchState before any of the early returns, so it is updated even
        // when only the content is drawn.
        this.stretchState.updateSize(drawScopeDelegate.getSize());
        Canvas canvas = CanvasConverter.toAndroidCanvas(drawScopeDelegate.node.getCanvas());
        this.stretchState.stateHolder.getValue();
        // An empty size has nothing to stretch or glow, so only the content is drawn.
        if (PackedVec.isEmpty(drawScopeDelegate.getSize())) {
            drawScope.drawNodeContent();
            return;
        }
        // RenderNode drawing, used below, needs a hardware-accelerated canvas. Without one, every
        // existing effect is finished and the content is drawn unchanged.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffect edgeEffect = this.edgeEffects.leftEdge;
            if (edgeEffect != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.rightEdge) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.topEdge) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.bottomEdge) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.topEnd) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.bottomEnd) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.leftEnd) != null) {
                edgeEffect.finish();
            }
            if ((edgeEffect = this.edgeEffects.rightEnd) != null) {
                edgeEffect.finish();
            }
            drawScope.drawNodeContent();
            return;
        }
        // The glow margin is 30 passed through toPxRounded. Each enlarged axis gains twice its
        // rounded value, one margin per side.
        float glowSize = drawScopeDelegate.toPxRounded(30.0f);
        // The width grows when leftEdge or rightEdge is pulled or topEnd or bottomEnd is released.
        // The height rule on the next line mirrors this for the other four effects.
        boolean extendWidth = EdgeEffects.isPulled(this.edgeEffects.leftEdge) || EdgeEffects.isReleased(this.edgeEffects.topEnd) || EdgeEffects.isPulled(this.edgeEffects.rightEdge) || EdgeEffects.isReleased(this.edgeEffects.bottomEnd);
        boolean extendHeight = EdgeEffects.isPulled(this.edgeEffects.topEdge) || EdgeEffects.isReleased(this.edgeEffects.leftEnd) || EdgeEffects.isPulled(this.edgeEffects.bottomEdge) || EdgeEffects.isReleased(this.edgeEffects.rightEnd);
        if (extendWidth) {
            canvasWidth = canvas.getWidth();
            // If both axes are active, no margin is added and the node is canvas-sized. Example: a
            // 1080x1920 canvas with glowSize 30 and only the width active gives a 1140x1920 node.
            extraSize = !extendHeight ? MathUtils.safeRoundToInt(glowSize) << 1 : 0;
            RenderNodeFactory.setSize(this.getRenderNode(), canvasWidth + extraSize, canvas.getHeight());
        } else {
            // With no active effect, the offscreen path is skipped entirely.
            if (!extendHeight) {
                drawScope.drawNodeContent();
                return;
            }
            canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            RenderNodeFactory.setSize(this.getRenderNode(), canvasWidth, canvasHeight + (MathUtils.safeRoundToInt(glowSize) << 1));
        }
        RecordingCanvas canvas2 = this.getRenderNode().beginRecording();
        // Each end effect is drawn and finished here, before the pulled edge that feeds it is
        // processed. A pull handed to it below is therefore drawn no earlier than the next call.
        if (EdgeEffects.isReleased(this.edgeEffects.leftEnd)) {
            EdgeEffect edgeEffect = this.edgeEffects.leftEnd;
            if (edgeEffect == null) {
                edgeEffect = this.edgeEffects.createEffect(Orientation2.Horizontal);
                this.edgeEffects.leftEnd = edgeEffect;
            }
            OverscrollEffectNode.drawEdgeEffectRotated(90.0f, edgeEffect, canvas2);
            edgeEffect.finish();
        }
        boolean needsInvalidate;
        if (EdgeEffects.isPulled(this.edgeEffects.topEdge)) {
            EdgeEffect edgeEffect = this.edgeEffects.topEffect();
            needsInvalidate = OverscrollEffectNode.drawEdgeEffectRotated(270.0f, edgeEffect, canvas2);
            if (EdgeEffects.isReleased(this.edgeEffects.topEdge)) {
                // Top and bottom read the low 32 bits of stretchState.packedOffset as a float
                // fraction, while left and right read the high 32 bits. Top and right pass 1 -
                // fraction as the second onPull argument, and left and bottom pass the fraction
                // itself.
                float fraction = Float.intBitsToFloat((int) (this.stretchState.packedOffset() & 0xFFFFFFFFL));
                EdgeEffect endEffect = this.edgeEffects.leftEnd;
                if (endEffect == null) {
                    endEffect = this.edgeEffects.createEffect(Orientation2.Horizontal);
                    this.edgeEffects.leftEnd = endEffect;
                }
                // getDistance and onPullDistance exist only from API 31. Below that, the distance
                // is 0 and the older onPull(float, float) is used.
                distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(endEffect, distance, 1.0f - fraction);
                } else {
                    endEffect.onPull(distance, 1.0f - fraction);
                }
            }
        } else {
            // Only the draw results of the four pulled edges feed needsInvalidate. End effects are
            // finished right after drawing, and their results are ignored.
            needsInvalidate = false;
        }
        if (EdgeEffects.isReleased(this.edgeEffects.topEnd)) {
            EdgeEffect edgeEffect = this.edgeEffects.topEnd;
            if (edgeEffect == null) {
                edgeEffect = this.edgeEffects.createEffect(Orientation2.Vertical);
                this.edgeEffects.topEnd = edgeEffect;
            }
            OverscrollEffectNode.drawEdgeEffectRotated(180.0f, edgeEffect, canvas2);
            edgeEffect.finish();
        }
        if (EdgeEffects.isPulled(this.edgeEffects.leftEdge)) {
            EdgeEffect edgeEffect = this.edgeEffects.leftEffect();
            // The draw call comes before the ||, so it runs even when needsInvalidate is already
            // true.
            needsInvalidate = OverscrollEffectNode.drawEdgeEffectRotated(0.0f, edgeEffect, canvas2) || needsInvalidate;
            if (EdgeEffects.isReleased(this.edgeEffects.leftEdge)) {
                float fraction = Float.intBitsToFloat((int) (this.stretchState.packedOffset() >> 32));
                EdgeEffect endEffect = this.edgeEffects.topEnd;
                if (endEffect == null) {
                    endEffect = this.edgeEffects.createEffect(Orientation2.Vertical);
                    this.edgeEffects.topEnd = endEffect;
                }
                distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(endEffect, distance, fraction);
                } else {
                    endEffect.onPull(distance, fraction);
                }
            }
        }
        if (EdgeEffects.isReleased(this.edgeEffects.rightEnd)) {
            EdgeEffect edgeEffect = this.edgeEffects.rightEnd;
            if (edgeEffect == null) {
                edgeEffect = this.edgeEffects.createEffect(Orientation2.Horizontal);
                this.edgeEffects.rightEnd = edgeEffect;
            }
            OverscrollEffectNode.drawEdgeEffectRotated(270.0f, edgeEffect, canvas2);
            edgeEffect.finish();
        }
        if (EdgeEffects.isPulled(this.edgeEffects.bottomEdge)) {
            EdgeEffect edgeEffect = this.edgeEffects.bottomEffect();
            needsInvalidate = OverscrollEffectNode.drawEdgeEffectRotated(90.0f, edgeEffect, canvas2) || needsInvalidate;
            if (EdgeEffects.isReleased(this.edgeEffects.bottomEdge)) {
                float fraction = Float.intBitsToFloat((int) (this.stretchState.packedOffset() & 0xFFFFFFFFL));
                EdgeEffect endEffect = this.edgeEffects.rightEnd;
                if (endEffect == null) {
                    endEffect = this.edgeEffects.createEffect(Orientation2.Horizontal);
                    this.edgeEffects.rightEnd = endEffect;
                }
                distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(endEffect, distance, fraction);
                } else {
                    endEffect.onPull(distance, fraction);
                }
            }
        }
        if (EdgeEffects.isReleased(this.edgeEffects.bottomEnd)) {
            EdgeEffect edgeEffect = this.edgeEffects.bottomEnd;
            if (edgeEffect == null) {
                edgeEffect = this.edgeEffects.createEffect(Orientation2.Vertical);
                this.edgeEffects.bottomEnd = edgeEffect;
            }
            OverscrollEffectNode.drawEdgeEffectRotated(0.0f, edgeEffect, canvas2);
            edgeEffect.finish();
        }
        if (EdgeEffects.isPulled(this.edgeEffects.rightEdge)) {
            EdgeEffect edgeEffect = this.edgeEffects.rightEffect();
            needsInvalidate = OverscrollEffectNode.drawEdgeEffectRotated(180.0f, edgeEffect, canvas2) || needsInvalidate;
            if (EdgeEffects.isReleased(this.edgeEffects.rightEdge)) {
                float fraction = Float.intBitsToFloat((int) (this.stretchState.packedOffset() >> 32));
                EdgeEffect endEffect = this.edgeEffects.bottomEnd;
                if (endEffect == null) {
                    endEffect = this.edgeEffects.createEffect(Orientation2.Vertical);
                    this.edgeEffects.bottomEnd = endEffect;
                }
                distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(endEffect, distance, 1.0f - fraction);
                } else {
                    endEffect.onPull(distance, 1.0f - fraction);
                }
            }
        }
        if (needsInvalidate) {
            this.stretchState.release();
        }
        // Content is shifted by the margin on the enlarged axis only, so inside the node it starts
        // one margin in. The negative shift applied when the node is drawn puts it back at its
        // original position. With both axes active, both shifts are 0.
        float translateX = extendHeight ? 0.0f : glowSize;
        float translateY = extendWidth ? 0.0f : glowSize;
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        // The delegate node's density, layout direction, canvas, size and state are saved, pointed
        // at the recording canvas while the content draws, and restored in the finally block even
        // if drawing throws.
        CanvasHolder canvasHolder = new CanvasHolder();
        canvasHolder.canvas = canvas2;
        long size = drawScopeDelegate.getSize();
        Density density = drawScopeDelegate.node.getDensity();
        LayoutDirection previousLayoutDirection = drawScopeDelegate.node.getLayoutDirection();
        Canvas2 previousCanvas = drawScopeDelegate.node.getCanvas();
        long previousSize = drawScopeDelegate.node.getLayerSize();
        LayerState layerState = (LayerState) drawScopeDelegate.node.state;
        ContainerRepository2 node = drawScopeDelegate.node;
        node.setDrawScope(drawScope);
        node.setLayoutDirection(layoutDirection);
        node.setCanvas(canvasHolder);
        node.setSize(size);
        node.state = null;
        canvasHolder.begin();
        try {
            ((AppPreferences) drawScopeDelegate.node.host).translate(translateX, translateY);
            try {
                // The inner finally undoes the translate even if drawing the content throws.
                drawScope.drawNodeContent();
            }
            finally {
                ((AppPreferences) drawScopeDelegate.node.host).translate(-translateX, -translateY);
            }
        }
        finally {
            canvasHolder.end();
            node = drawScopeDelegate.node;
            node.setDrawScope(density);
            node.setLayoutDirection(previousLayoutDirection);
            node.setCanvas(previousCanvas);
            node.setSize(previousSize);
            node.state = layerState;
        }
        // Recording ends before the node is drawn onto the target canvas.
        this.getRenderNode().endRecording();
        int save = canvas.save();
        canvas.translate(-translateX, -translateY);
        canvas.drawRenderNode(this.getRenderNode());
        canvas.restoreToCount(save);
    }

    /**
     * Creates the node on the first call and returns the same instance on every later call.
     */
    public final RenderNode getRenderNode() {
        RenderNode renderNode;
        RenderNode renderNode2 = this.renderNode;
        if (renderNode2 == null) {
            renderNode = RenderNodeFactory.create();
            this.renderNode = renderNode;
        } else {
            renderNode = renderNode2;
        }
        return renderNode;
    }
}
