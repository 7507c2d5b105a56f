/*
 * One Converter class whose kind, fixed at construction, picks which of eight behaviours dispatch
 * runs, with owner cast to the type that behaviour needs. Most kinds perform a side effect on
 * owner and return Unit. Kind 2 builds a Color, kind 4 returns whether a key event was handled,
 * and the default kind picks a Color from scroll ranges. A mismatched owner or input type fails
 * with ClassCastException at the cast.
 */
package unnamed;

import android.view.KeyEvent;

public final class LambdaDispatcher implements Converter {
    public final byte kind;
    public Object owner;

    public LambdaDispatcher(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object dispatch(Object input) {
        byte kind = this.kind;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                AmountInput.place((AmountInput) input, (Placeable) this.owner, 0, 0);
                obj = unit;
                break;
            // The throwable is not inspected; any call cancels owner.
            case 1:
                Throwable th = (Throwable) input;
                ((Cancellable) this.owner).cancel();
                obj = unit;
                break;
            // Clamps ratio and weight into 0 to 1 and both offsets into -0.5 to 0.5 before
            // conversion; for example, ratio 1.3 and offsetX -0.7 become 1.0 and -0.5. The result
            // is converted from SRGB components and packed for the owner's ColorSpace.
            case 2:
                DoubleRect doubleRect = (DoubleRect) input;
                float ratio = doubleRect.ratio;
                if (ratio < 0.0f) {
                    ratio = 0.0f;
                }
                if (ratio > 1.0f) {
                    ratio = 1.0f;
                }
                float offsetX = doubleRect.offsetX;
                if (offsetX < -0.5f) {
                    offsetX = -0.5f;
                }
                if (offsetX > 0.5f) {
                    offsetX = 0.5f;
                }
                float offsetY = doubleRect.offsetY;
                if (offsetY < -0.5f) {
                    offsetY = -0.5f;
                }
                if (offsetY > 0.5f) {
                    offsetY = 0.5f;
                }
                float weight = doubleRect.weight;
                if (weight < 0.0f) {
                    weight = 0.0f;
                }
                if (weight > 1.0f) {
                    weight = 1.0f;
                }
                long jPack = Color.pack(BorderKt.convert(ratio, offsetX, offsetY, weight, ColorConstants.SRGB), (ColorSpace) this.owner);
                obj = new Color(jPack);
                break;
            // A null owner makes this a no-op; otherwise the boolean input is written to enabled.
            case 3:
                boolean zBooleanValue = ((Boolean) input).booleanValue();
                ToggleState toggleState = (ToggleState) this.owner;
                if (toggleState != null) {
                    toggleState.enabled = zBooleanValue;
                }
                obj = unit;
                break;
            // Returns TRUE only after copying, when the default key mapping reports COPY for the
            // event; every other key returns FALSE without touching the clipboard.
            case 4:
                KeyEvent keyEvent = ((KeyEventHolder) input).event;
                ClipboardHandler clipboardHandler = (ClipboardHandler) this.owner;
                obj = Boolean.FALSE;
                if (KeyMapping.DEFAULT.commandFor(keyEvent) == KeyCommand.COPY) {
                    clipboardHandler.copy();
                    obj = Boolean.TRUE;
                }
                break;
            // Clearing cancellation after use means a second call cancels nothing.
            case 5:
                Throwable cause = (Throwable) input;
                JobHolder jobHolder = (JobHolder) this.owner;
                Cancellation cancellation = jobHolder.cancellation;
                if (cancellation != null) {
                    cancellation.cancelWith(cause);
                }
                jobHolder.cancellation = null;
                obj = unit;
                break;
            // Matrix updates are dropped while the host is not ready.
            case 6:
                float[] matrix = ((Matrix4) input).values;
                NodeHost nodeHost = (NodeHost) this.owner;
                if (nodeHost.isReady()) {
                    ResultKt.findOwner(nodeHost).updateMatrix(nodeHost, matrix);
                }
                obj = unit;
                break;
            // Ordinal 0 takes the primary range's start and ordinal 2 the fallback range's end.
            // Ordinal 1 takes the primary end or, with no primary range, the fallback start. Any
            // missing range yields Color(0L).
            default:
                CallbackList snapType = (CallbackList) input;
                ScrollSyncNode scrollSyncNode = (ScrollSyncNode) this.owner;
                int iOrdinal = snapType.ordinal();
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 2) {
                            Checks.unreachable();
                            break;
                        }
                        ScrollRange scrollRange = scrollSyncNode.fallbackProvider.state.range;
                        obj = new Color(scrollRange != null ? scrollRange.end : 0L);
                        break;
                    } else {
                        ScrollRange scrollRange2 = scrollSyncNode.primaryProvider.state.range;
                        if (scrollRange2 != null) {
                            obj = new Color(scrollRange2.end);
                            break;
                        } else {
                            ScrollRange scrollRange3 = scrollSyncNode.fallbackProvider.state.range;
                            obj = new Color(scrollRange3 != null ? scrollRange3.start : 0L);
                            break;
                        }
                    }
                } else {
                    ScrollRange scrollRange4 = scrollSyncNode.primaryProvider.state.range;
                    obj = new Color(scrollRange4 != null ? scrollRange4.start : 0L);
                    break;
                }
        }
        return obj;
    }

    /**
     * Kind 3 with owner left null, so dispatch ignores its input and returns Unit.
     */
    public LambdaDispatcher() {
        this.kind = (byte) 3;
    }
}
