/*
 * Holds one of two behaviors for a text field, chosen by the constructor used. Kind 0 writes
 * scale, alpha and transform origin onto a graphics layer. When enabled these come from a boolean
 * state, and otherwise from two animated values. Kind 1 handles a tap: it makes sure the field has
 * focus, then either places a collapsed caret at the tapped character or passes the tap to a
 * selection coordinator. The five Object fields hold different types for each kind, and invoke
 * casts them back to match.
 */
package unnamed;

public final class TextSelectionHandler implements Converter {
    /**
     * The animation constructor sets 0 and the tap constructor sets 1. Any value other than 0
     * takes the tap branch of invoke.
     */
    public final byte kind;
    public final Object owner;
    public final Object scaleTask;
    public final boolean isEnabled;
    public final Object stateHolder;
    public final Object scrollStateHolder;

    public TextSelectionHandler(TextFieldController owner, ServiceControl scaleTask, boolean isEnabled, SelectionCoordinator stateHolder, PositionMapper scrollStateHolder) {
        this.kind = 1;
        this.owner = owner;
        this.scaleTask = scaleTask;
        this.isEnabled = isEnabled;
        this.stateHolder = stateHolder;
        this.scrollStateHolder = scrollStateHolder;
    }

    public TextSelectionHandler(boolean isEnabled, StateHolder owner, Task scaleTask, AnimState stateHolder, AnimState scrollStateHolder) {
        this.kind = 0;
        this.isEnabled = isEnabled;
        this.owner = owner;
        this.scaleTask = scaleTask;
        this.stateHolder = stateHolder;
        this.scrollStateHolder = scrollStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object scrollStateHolder = this.scrollStateHolder;
        Object stateHolder = this.stateHolder;
        Object scaleTask = this.scaleTask;
        boolean isEnabled = this.isEnabled;
        Object owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                TextField panelState = ((StateHolder) owner).state;
                Task task = (Task) scaleTask;
                AnimState animState = (AnimState) stateHolder;
                AnimState animState2 = (AnimState) scrollStateHolder;
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) obj;
                // When enabled, scale is 1.0 while the boolean state is true and 0.8 while it is
                // false. When disabled, scale follows animState.
                graphicsLayerState.setScaleX(isEnabled ? (((Boolean) panelState.getValue()).booleanValue() ? 1.0f : 0.8f) : ((Number) animState.state.getValue()).floatValue());
                graphicsLayerState.setScaleY(isEnabled ? (((Boolean) panelState.getValue()).booleanValue() ? 1.0f : 0.8f) : ((Number) animState.state.getValue()).floatValue());
                // Alpha follows the same rule, with 0.0 for false, but it reads the second
                // animated value, so fade can run apart from scale.
                graphicsLayerState.setAlpha(isEnabled ? (((Boolean) panelState.getValue()).booleanValue() ? 1.0f : 0.0f) : ((Number) animState2.state.getValue()).floatValue());
                graphicsLayerState.setTransformOrigin(((TransformOrigin) task.invoke()).packedValue);
                return unit;
            default:
                Offset offset = (Offset) obj;
                if (!((TextFieldController) owner).hasFocus()) {
                    ServiceControl.requestFocus((ServiceControl) scaleTask);
                } else {
                    Cancellable job = ((TextFieldController) owner).pendingRequest;
                    if (job != null) {
                        ((PendingRequest) job).run();
                    }
                }
                // Focus is read again after the request above, so the caret step runs only if
                // focus is held at this point and the handler is enabled.
                if (((TextFieldController) owner).hasFocus() && isEnabled) {
                    if (((TextFieldController) owner).getMode() != SelectionMode.Selection) {
                        TextLayoutInfo textLayoutResult = ((TextFieldController) owner).getLayout();
                        if (textLayoutResult != null) {
                            long childSizeAndError = offset.packedValue;
                            // Example: a tap that resolves to raw offset 7, which the mapper turns
                            // into 5, sends a copy of the current value with a selection packed
                            // from (5, 5), a caret with no range.
                            int rawOffset = textLayoutResult.getOffsetAt(childSizeAndError, true);
                            int mappedOffset = ((PositionMapper) scrollStateHolder).mapPosition(rawOffset);
                            ((TextFieldController) owner).sink.accept(TextFieldValue.copy((TextFieldValue) ((TextFieldController) owner).valueHolder.value, null, FloatPacker.pack(mappedOffset, mappedOffset), 5));
                            if (((TextContent) ((TextFieldController) owner).textState.value).text.length() > 0) {
                                ((TextFieldController) owner).modeState.setValue(SelectionMode.Cursor);
                            }
                        }
                    } else {
                        ((SelectionCoordinator) stateHolder).select(offset);
                    }
                }
                return unit;
        }
    }
}
