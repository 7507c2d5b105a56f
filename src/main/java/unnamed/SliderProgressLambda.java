/*
 * Callback over a SliderState with three behaviors selected by kind. Kind 0 returns the current
 * progress. Kinds 1 and 2 measure how far the drag animation's offset sits below its upper bound,
 * then scale a graphics layer vertically by that overshoot or by its exact inverse. Both scales
 * are anchored at the horizontal center of the top edge.
 */
package unnamed;

public final class SliderProgressLambda implements Callback1 {
    public final byte kind;
    public final SliderState state;

    public SliderProgressLambda(SliderState sliderState, byte kind) {
        this.kind = kind;
        this.state = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SliderState sliderState = this.state;
        switch (kind) {
            case 0:
                ((Number) obj).floatValue();
                return ((Number) sliderState.progress.get()).floatValue();
            case 1:
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) obj;
                OffsetAnimation animation = sliderState.dragAnimation;
                float current = ((FloatState) animation.offsetState).getFloat();
                float upper = animation.bounds().upper();
                float overshoot;
                if (current < upper) {
                    overshoot = upper - current;
                } else {
                    overshoot = 0.0f;
                }
                // Height is read from the low 32 bits of the packed size as a float. For example,
                // a height of 100 with an overshoot of 20 gives a scale of 1.2. With no overshoot
                // the scale stays at 1.
                graphicsLayerState.setScaleY(overshoot > 0.0f ? (Float.intBitsToFloat((int) (graphicsLayerState.size & 4294967295L)) + overshoot) / Float.intBitsToFloat((int) (graphicsLayerState.size & 4294967295L)) : 1.0f);
                graphicsLayerState.setTransformOrigin(FloatPacker.pack(0.5f, 0.0f));
                return unit;
            default:
                GraphicsLayerState graphicsLayerState2 = (GraphicsLayerState) obj;
                OffsetAnimation animation2 = sliderState.dragAnimation;
                float current2 = ((FloatState) animation2.offsetState).getFloat();
                float upper2 = animation2.bounds().upper();
                float overshoot2;
                if (current2 < upper2) {
                    overshoot2 = upper2 - current2;
                } else {
                    overshoot2 = 0.0f;
                }
                // This is the reciprocal of kind 1's scale: a height of 100 with an overshoot of
                // 20 gives about 0.833.
                graphicsLayerState2.setScaleY(overshoot2 > 0.0f ? 1.0f / ((Float.intBitsToFloat((int) (graphicsLayerState2.size & 4294967295L)) + overshoot2) / Float.intBitsToFloat((int) (graphicsLayerState2.size & 4294967295L))) : 1.0f);
                graphicsLayerState2.setTransformOrigin(FloatPacker.pack(0.5f, 0.0f));
                return unit;
        }
    }
}
