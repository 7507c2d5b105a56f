/*
 * One-argument callback whose behavior is chosen by kind, with five captured objects that mean
 * different things for each kind. Kind 0 registers a launcher for a key in a ResultRegistry and
 * delivers any result already waiting. Kind 1 copies editor wiring into a SelectionState, and kind
 * 2 clears two states and dismisses. Kind 3 adds a debug-report menu item, and any other kind
 * draws a text cursor after the node's own content. The typed constructors fix kind 2 and kind 3,
 * and the last constructor takes any kind with its fields in order.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class StatefulLambda implements Converter {
    public final byte kind;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The first state is stored in fifth and the second in fourth, which matches how case 2 reads
     * them back.
     */
    public StatefulLambda(ServiceControl control, Controller controller, Task onDismiss, MutableState2 firstState, MutableState2 secondState) {
        this.kind = 2;
        this.first = control;
        this.second = controller;
        this.third = onDismiss;
        this.fifth = firstState;
        this.fourth = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    LauncherHolder holder = (LauncherHolder) first;
                    ResultRegistry registry = (ResultRegistry) second;
                    String key = (String) third;
                    ListFactory contract = (ListFactory) fourth;
                    MutableState2 callbackState = (MutableState2) fifth;
                    StateRef ref = new StateRef(callbackState);
                    ReadableValue latestCallback = (MutableState2) ref.state;
                    Bundle pendingResults = registry.pendingResults;
                    Map keysByCode = registry.keysByCode;
                    LinkedHashMap parsedResults = registry.parsedResults;
                    LinkedHashMap codesByKey = registry.codesByKey;
                    // Only a key seen for the first time gets a request code; a key registered
                    // again keeps its existing code in both maps.
                    if (codesByKey.get(key) == null) {
                        // Draw generated request codes until one is not taken yet
                        SeedLambda seed = new SeedLambda((byte) 3);
                        GeneratedSequence sequence = new GeneratedSequence(seed, new IndexedLambda(seed, (byte) 18));
                        Iterator iterator = new SequenceIterable(sequence).iterator();
                        Number number;
                        // Each candidate already present in keysByCode is rejected. The loop stops
                        // at the first free code, or throws NoSuchElementException when the
                        // sequence has no more values.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                            }
                            number = (Number) iterator.next();
                        } while (keysByCode.containsKey(number.intValue()));
                        int code = number.intValue();
                        // Both directions are recorded, so a code can be mapped back to its key
                        // and a key to its code.
                        keysByCode.put(code, key);
                        codesByKey.put(key, code);
                    }
                    // The callback entry is replaced on every call, so the newest contract and
                    // callback state take effect.
                    registry.callbacks.put(key, new CallbackEntry(ref, contract));
                    // A result parsed earlier is delivered once and then removed, so a later
                    // registration does not deliver it again.
                    if (parsedResults.containsKey(key)) {
                        Object parsed = parsedResults.get(key);
                        parsedResults.remove(key);
                        ((Converter) latestCallback.getValue()).invoke(parsed);
                    }
                    // A raw result still in the bundle is parsed with this contract from its data
                    // and resultCode, then delivered. One call can deliver both an earlier parsed
                    // result and this raw result, and the parsed one goes first.
                    ResultData result = (ResultData) KeyIcons.getParcelable(pendingResults, key, ResultData.class);
                    if (result != null) {
                        pendingResults.remove(key);
                        int resultCode = result.resultCode;
                        Object parsed = contract.parseResult(result.data, resultCode);
                        ((Converter) latestCallback.getValue()).invoke(parsed);
                    }
                    // The launcher is set only after any waiting results have been delivered, and
                    // the returned disposer is built from the holder.
                    holder.launcher = new RegisteredLauncher(registry, key, contract);
                    return new LauncherDisposer(holder, (byte) 0);
                }
            case 1:
                {
                    EditorValue value = (EditorValue) first;
                    LayoutHost layoutHost = (LayoutHost) second;
                    PositionMapper positionMapper = (PositionMapper) third;
                    StateStore store = (StateStore) fourth;
                    EffectScope effectScope = (EffectScope) fifth;
                    SelectionState state = (SelectionState) obj;
                    NodeContext node = layoutHost.node;
                    // Copies the captured editor pieces into the state. When the layout host has
                    // no node, primary, secondary and feedback are all set to null.
                    state.value = value;
                    state.positionMapper = positionMapper;
                    state.store = store;
                    state.effectScope = effectScope;
                    state.primary = node != null ? node.primary : null;
                    state.secondary = node != null ? node.secondary : null;
                    state.feedback = node != null ? (FeedbackConfig) LocalReader.currentValueOf(node, CompositionLocals.viewConfiguration) : null;
                    return unit;
                }
            case 2:
                {
                    ServiceControl control = (ServiceControl) first;
                    Controller controller = (Controller) second;
                    Task onDismiss = (Task) third;
                    MutableState2 firstState = (MutableState2) fifth;
                    MutableState2 secondState = (MutableState2) fourth;
                    // Both states are cleared together whenever either one holds a value. After
                    // that come the reset, the optional dismiss and then onDismiss, always in that
                    // order.
                    if (firstState.getValue() != null || secondState.getValue() != null) {
                        firstState.setValue(null);
                        secondState.setValue(null);
                    }
                    ServiceControl.reset(control);
                    if (controller != null) {
                        ((ControllerImpl) controller).dismiss();
                    }
                    onDismiss.run();
                    return unit;
                }
            case 3:
                {
                    MutableState2 flagState = (MutableState2) fifth;
                    ValueSource scope = (ValueSource) first;
                    Converter onResult = (Converter) second;
                    MutableState2 secondState = (MutableState2) third;
                    MutableState2 thirdState = (MutableState2) fourth;
                    MenuScope menu = (MenuScope) obj;
                    VectorIcon icon = FlowUtils.vectorIcon();
                    // The menu item is enabled only while flagState holds false; the value is
                    // unboxed, so it must be a Boolean.
                    boolean enabled = !(Boolean) flagState.getValue();
                    ToggleLambda toggle = new ToggleLambda(flagState, (byte) 1);
                    MenuScope.addItem(menu, "Generate Debug Report",
                            "Collect app version, hardware, container health, and memory metrics", 0, icon,
                            new ComposableBlock(-1496919461, true, toggle), null, null, enabled,
                            new ActionTask(scope, onResult, flagState, secondState, thirdState, (byte) 3), 202);
                    return unit;
                }
            default:
                {
                    CursorState cursor = (CursorState) first;
                    OffsetTranslator translator = (OffsetTranslator) second;
                    EditorValue value = (EditorValue) third;
                    TextLayoutState layoutState = (TextLayoutState) fourth;
                    PaintBrush brush = (PaintBrush) fifth;
                    DelegatingDrawScope drawScope = (DelegatingDrawScope) obj;
                    // The node's own content is drawn first, so the cursor line lands on top of
                    // it.
                    drawScope.drawNodeContent();
                    DrawState drawState = drawScope.drawState;
                    float alpha = cursor.alpha.get();
                    // A fully transparent cursor draws nothing and skips the layout lookup and the
                    // paint setup.
                    if (alpha != 0.0F) {
                        long selection = value.selection;
                        // The offset in the high 32 bits of the packed selection is translated
                        // before the cursor rectangle is looked up.
                        int offset = translator.translate((int) (selection >> 32));
                        LayoutResult layoutResult = layoutState.layoutResult();
                        FloatRect rect;
                        // Without a layout result, the cursor falls back to an all-zero rectangle
                        // at the origin.
                        if (layoutResult != null) {
                            rect = layoutResult.paragraphs.cursorRect(offset);
                        } else {
                            rect = new FloatRect(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // The stroke width is 2 converted to pixels and floored, but never below
                        // 1. For example, 5.25 becomes 5, and 0.5 floors to 0 and is then raised
                        // to 1.
                        float strokeWidth = (float) Math.floor(drawScope.toPx(2.0F));
                        if (strokeWidth < 1.0F) {
                            strokeWidth = 1.0F;
                        }
                        float left = rect.left;
                        // Starts at the lower bound (half the stroke width) and ends as the clamped line x
                        float clampedX = strokeWidth / 2.0F;
                        float x = left + clampedX;
                        // The right limit is the float in the high half of the draw size minus
                        // half the stroke, which keeps the stroke inside the bounds. For example,
                        // with size 100 and stroke 3, x = left + 1.5 is capped at 98.5 and then
                        // raised to at least 1.5.
                        float maxX = Float.intBitsToFloat((int) (drawState.getSize() >> 32)) - clampedX;
                        if (x > maxX) {
                            x = maxX;
                        }
                        if (!(x < clampedX)) {
                            clampedX = x;
                        }
                        float lineX;
                        // Odd widths are centered on a half pixel and even widths on a whole
                        // pixel, so the line covers whole pixels. For example, stroke 3 at 98.5
                        // gives floor(98.5) + 0.5 = 98.5, and stroke 2 at 11.3 gives rint = 11.
                        if ((int) strokeWidth % 2 == 1) {
                            lineX = (float) Math.floor(clampedX) + 0.5F;
                        } else {
                            lineX = (float) Math.rint(clampedX);
                        }
                        float top = rect.top;
                        // The offsets pack x in the high 32 bits and y in the low 32 bits, which
                        // gives a vertical line from the rectangle's top to its bottom.
                        long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                        float bottom = rect.bottom;
                        long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                        DrawCanvas canvas = drawState.params.canvas;
                        PaintWrapper paint = drawState.strokePaint;
                        // The stroke paint is created once and cached on the draw state. Each
                        // property below is set only when it differs, so repeated frames avoid
                        // redundant setter calls.
                        if (paint == null) {
                            paint = FlowUtils.newPaint();
                            paint.setStyle(1);
                            drawState.strokePaint = paint;
                        }
                        Paint androidPaint = paint.paint;
                        // A brush applies the alpha and size itself; without one, the paint's own
                        // alpha is updated only when it differs.
                        if (brush != null) {
                            brush.applyTo(alpha, drawState.getSize(), paint);
                        } else if (androidPaint.getAlpha() / 255.0F != alpha) {
                            paint.setAlpha(alpha);
                        }
                        if (!ObjectEquality.areEqual(paint.colorFilter, null)) {
                            paint.setColorFilter(null);
                        }
                        if (paint.blendMode != 3) {
                            paint.setBlendMode(3);
                        }
                        if (androidPaint.getStrokeWidth() != strokeWidth) {
                            paint.setStrokeWidth(strokeWidth);
                        }
                        if (androidPaint.getStrokeMiter() != 4.0F) {
                            androidPaint.setStrokeMiter(4.0F);
                        }
                        if (paint.getStrokeCap() != 0) {
                            paint.setStrokeCap(0);
                        }
                        if (paint.getStrokeJoin() != 0) {
                            paint.setStrokeJoin(0);
                        }
                        if (!androidPaint.isFilterBitmap()) {
                            paint.setFilterQuality(1);
                        }
                        canvas.drawLine(start, end, paint);
                    }
                    return unit;
                }
        }
    }

    public StatefulLambda(MutableState2 flagState, ValueSource scope, Converter onResult, MutableState2 secondState, MutableState2 thirdState) {
        this.kind = 3;
        this.fifth = flagState;
        this.first = scope;
        this.second = onResult;
        this.third = secondState;
        this.fourth = thirdState;
    }

    public StatefulLambda(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
