/*
 * Packs many unrelated one-argument callbacks into one Converter: each instance stores a kind byte
 * and up to three captured objects, and invoke(Object) switches on that byte to decide how to cast
 * the captured slots and the argument. The constructors only fix the kind and fill first, second
 * and third, so the slot layout each case reads must match the constructor used to build it. Most
 * cases cause side effects and return UnitValue.INSTANCE. Kinds 2, 19, 20, 23, 25 and 28 return a
 * computed value instead, and kinds 26 and 28 call private helpers that read the same three slots.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.evtelio.completelinuxinstaller.service.PRootForegroundService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/** Single-argument callback whose behaviour is chosen by {@link #kind}. */
public final class SwitchTask implements Converter {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own branches and any other
     * value runs the default pointer hit test.
     */
    public final byte kind;
    /**
     * Captured values whose types depend on kind; each branch casts them itself, so a mismatched
     * slot fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds a kind 22 placement callback: trigger goes into third, leading into first and
     * trailing into second, which is the layout case 22 reads; the boolean is never stored.
     */
    public SwitchTask(SelectedItem trigger, ArrayList leading, List trailing, boolean unusedFlag) {
        this.kind = 22;
        this.third = trigger;
        this.first = leading;
        this.second = trailing;
    }

    /**
     * General constructor that keeps the arguments in their given order, so the caller must match
     * the layout its chosen kind expects.
     */
    public SwitchTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Puts the state argument into third, ahead of the other two, which is the order cases such as
     * 4, 5, 8 and 9 expect when they read third as a SelectedItem.
     */
    public SwitchTask(byte kind, SelectedItem state, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.third = state;
        this.second = second;
    }

    /**
     * Fixes kind 11; the AnimationSource argument is not stored, and the job goes into second and
     * the session into third to match case 11.
     */
    public SwitchTask(TaskController controller, AnimationSource source, CancellableJob job, ScrollSession session) {
        this.kind = 11;
        this.first = controller;
        this.second = job;
        this.third = session;
    }

    /**
     * Fixes kind 13 with the previous-value box, the consumer and the velocity box in the slots
     * case 13 reads; the marker is ignored.
     */
    public SwitchTask(FloatBox previous, ScrollConsumer consumer, FloatBox velocity, ConstructorMarker unusedMarker) {
        this.kind = 13;
        this.first = previous;
        this.second = consumer;
        this.third = velocity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for every branch that only causes side effects.
        UnitValue done = UnitValue.INSTANCE;
        switch (this.kind) {
            // Adds one list entry with a lazily built vector icon; the icon is kept in a static
            // field, so it is built on the first call and reused by every later call and every
            // instance.
            case 0: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                SelectedItem selectedItem = (SelectedItem) this.third;
                ItemListScope scope = (ItemListScope) obj;
                if (IconCache.volunteerActivism == null) {
                    // Builds the icon on a 24 by 24 viewport from three filled paths, the first
                    // and third through PathCommands and the second from explicit nodes; all three
                    // use the same fill value.
                    VectorIconBuilder builder = new VectorIconBuilder("Rounded.VolunteerActivism", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(-72057594037927936L);
                    PathCommands path = new PathCommands((byte) 22);
                    path.moveTo(3.0f, 11.0f);
                    path.lineTo(3.0f, 11.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(7.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(0.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.verticalLineToRelative(-7.0f);
                    path.curveTo(5.0f, 11.9f, 4.1f, 11.0f, 3.0f, 11.0f);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    SolidFill fill2 = new SolidFill(-72057594037927936L);
                    ArrayList nodes = new ArrayList(32);
                    nodes.add(new MoveToNode(10.0f, 5.3f));
                    nodes.add(new CurveToNode(10.0f, 3.45f, 11.45f, 2.0f, 13.3f, 2.0f));
                    nodes.add(new RelativeCurveToNode(1.04f, 0.0f, 2.05f, 0.49f, 2.7f, 1.25f));
                    nodes.add(new CurveToNode(16.65f, 2.49f, 17.66f, 2.0f, 18.7f, 2.0f));
                    nodes.add(new CurveToNode(20.55f, 2.0f, 22.0f, 3.45f, 22.0f, 5.3f));
                    nodes.add(new RelativeCurveToNode(0.0f, 2.1f, -2.5f, 4.51f, -5.33f, 7.09f));
                    nodes.add(new RelativeCurveToNode(-0.38f, 0.35f, -0.97f, 0.35f, -1.35f, 0.0f));
                    nodes.add(new CurveToNode(12.5f, 9.81f, 10.0f, 7.4f, 10.0f, 5.3f));
                    VectorIconBuilder.addPath(builder, nodes, fill2);
                    SolidFill fill3 = new SolidFill(-72057594037927936L);
                    PathCommands path2 = new PathCommands((byte) 22);
                    path2.moveTo(19.99f, 17.0f);
                    path2.horizontalLineToRelative(-6.83f);
                    path2.curveToRelative(-0.11f, 0.0f, -0.22f, -0.02f, -0.33f, -0.06f);
                    path2.lineToRelative(-1.47f, -0.51f);
                    path2.curveToRelative(-0.26f, -0.09f, -0.39f, -0.37f, -0.3f, -0.63f);
                    path2.lineToRelative(0.0f, 0.0f);
                    path2.curveToRelative(0.09f, -0.26f, 0.38f, -0.4f, 0.64f, -0.3f);
                    path2.lineToRelative(1.12f, 0.43f);
                    path2.curveToRelative(0.11f, 0.04f, 0.24f, 0.07f, 0.36f, 0.07f);
                    path2.horizontalLineToRelative(2.63f);
                    path2.curveToRelative(0.65f, 0.0f, 1.18f, -0.53f, 1.18f, -1.18f);
                    path2.verticalLineToRelative(0.0f);
                    path2.curveToRelative(0.0f, -0.49f, -0.31f, -0.93f, -0.77f, -1.11f);
                    path2.lineTo(9.3f, 11.13f);
                    path2.curveTo(9.08f, 11.04f, 8.84f, 11.0f, 8.6f, 11.0f);
                    path2.horizontalLineTo(7.0f);
                    path2.verticalLineToRelative(9.02f);
                    path2.lineToRelative(6.37f, 1.81f);
                    path2.curveToRelative(0.41f, 0.12f, 0.85f, 0.1f, 1.25f, -0.05f);
                    path2.lineTo(22.0f, 19.0f);
                    path2.lineToRelative(0.0f, 0.0f);
                    path2.curveTo(22.0f, 17.89f, 21.1f, 17.0f, 19.99f, 17.0f);
                    path2.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path2.nodes, fill3);
                    IconCache.volunteerActivism = builder.build();
                }
                // The body and the state callback both capture the same selectedItem, so the row's
                // content and its action see the same state object.
                ItemTitleContent content = new ItemTitleContent(title, selectedItem, (byte) 7);
                ItemListScope.addEntry(scope, title, subtitle, 0, IconCache.volunteerActivism, new ComposableBody(-1290435153, true, content), null, null, false, new StateCallback(selectedItem, (byte) 3), 458);
                return done;
            }
            // Draws the hosted Android view into the current paint canvas, and only when the
            // content view's visibility is not 8.
            case 1: {
                HostViewBase hostBase = (HostView) this.first;
                LayoutNodeRef nodeRef = (LayoutNodeRef) this.second;
                View hostView = (HostView) this.third;
                PaintCanvas canvas = ((PaintScope) obj).context().canvas();
                if (hostBase.contentView.getVisibility() != 8) {
                    // Set true only while drawing and reset afterwards, so code that reads
                    // drawingContent can tell whether a draw pass is in progress.
                    hostBase.drawingContent = true;
                    NodeOwner owner = nodeRef.owner;
                    if (owner == null) {
                        owner = null;
                    }
                    if (owner != null) {
                        Canvas nativeCanvas = CanvasBridge.toNativeCanvas(canvas);
                        // Needs both an owner on the layout node and an attached view; if either
                        // is missing, nothing is drawn but the flag is still reset.
                        if (owner.attachedView != null) {
                            hostView.draw(nativeCanvas);
                        }
                    }
                    hostBase.drawingContent = false;
                }
                return done;
            }
            case 2:
                // Returns a mode 0 DisposeAction built from the captured owner, key and callback,
                // so the caller can run it later to undo what it registered.
                return new DisposeAction((EffectOwner) this.first, this.second, (EffectCallback) this.third, (byte) 0);
            // Steps a scroll animation by one frame: the movement since the last frame goes to the
            // scroll position, and the animation is cancelled when the scroll does not follow it.
            case 3: {
                FloatBox previous = (FloatBox) this.first;
                ScrollPosition position = (ScrollPosition) this.second;
                FloatBox velocity = (FloatBox) this.third;
                AnimationFrame frame = (AnimationFrame) obj;
                // Delta is the frame's current value minus the last value seen; for example, 25
                // minus a stored 10 gives 15.
                float delta = ((Number) frame.valueState.getValue()).floatValue() - previous.value;
                float before = position.offset.asFloat();
                position.scrollTo(before + delta);
                // Consumed is how far the offset really moved; if scrollTo clamps the 15 to 12,
                // consumed is 12.
                float consumed = Math.abs(before - position.offset.asFloat());
                // Both boxes are updated before the cancel check, so the caller still sees the
                // last value and velocity after a cancellation.
                previous.value = ((Number) frame.valueState.getValue()).floatValue();
                velocity.value = ((Number) frame.velocity()).floatValue();
                // More than half a pixel of slack means the scroll hit a limit; 15 minus 12 is 3,
                // so the animation stops.
                if (Math.abs(Math.abs(delta) - consumed) > 0.5f) {
                    frame.cancelAnimation();
                }
                return done;
            }
            // Stores the whole text value first, then reports only real text changes to the
            // callback.
            case 4: {
                Converter onTextChange = (Converter) this.first;
                SelectedItem valueState = (SelectedItem) this.third;
                SelectedItem textState = (SelectedItem) this.second;
                TextValue value = (TextValue) obj;
                valueState.setValue(value);
                // The old text is compared before textState is overwritten; a change in selection
                // alone keeps the text equal, so onTextChange is not called.
                boolean unchanged = Checks.areEqual((String) textState.getValue(), value.annotated.text);
                textState.setValue(value.annotated.text);
                if (!unchanged) {
                    onTextChange.invoke(value.annotated.text);
                }
                return done;
            }
            case 5: {
                // Starts an asynchronous task on the captured scope; the input event, state and
                // controller are handed to the suspend block, which does the work after this call
                // returns.
                TaskScope scope = (TaskScope) this.first;
                SelectedItem state = (SelectedItem) this.third;
                InputController controller = (InputController) this.second;
                InputEvent event = (InputEvent) obj;
                Helpers.launchTask(scope, null, new SuspendBlock(event, state, controller, null, (byte) 6), 3);
                return done;
            }
            case 6: {
                String capitalized = (String) this.first;
                TaskScope scope = (TaskScope) this.second;
                InputController controller = (InputController) this.third;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // The semantics action label is the captured string, and the pair callback runs
                // the action with the same scope and controller.
                PairCallback action = new PairCallback(scope, controller, (byte) 10);
                receiver.set(SemanticsActions.primaryAction, new LabeledAction(capitalized, action));
                return done;
            }
            // Imports the chosen items through the content resolver; an empty list does nothing,
            // so cancelling the picker leaves the state unchanged.
            case 7: {
                UriImporter importer = (UriImporter) this.first;
                Context context = (Context) this.second;
                SelectedItem state = (SelectedItem) this.third;
                List list = (List) obj;
                if (!list.isEmpty()) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // getClass() throws NullPointerException if the context has no resolver, so
                    // importAll never gets null.
                    contentResolver.getClass();
                    importer.importAll(contentResolver, list, new StateListener(state, (byte) 6));
                }
                return done;
            }
            case 8: {
                String fileName = (String) this.first;
                SelectedItem messageState = (SelectedItem) this.third;
                SelectedItem pendingState = (SelectedItem) this.second;
                // Picks the success or failure prefix from the Boolean argument, joins it with the
                // captured file name and shows it through messageState.
                messageState.setValue(TextJoin.join(((Boolean) obj).booleanValue() ? "Exported " : "Failed to export ", fileName));
                // Clears the pending state only after the message is set, so each export result
                // clears it exactly once.
                pendingState.setValue(null);
                return done;
            }
            // Handles a picked file: records it, closes the picker by setting its flag to false
            // and passes just the file's name to the sink.
            case 9: {
                FileNameSink sink = (FileNameSink) this.first;
                SelectedItem fileState = (SelectedItem) this.third;
                SelectedItem pickerState = (SelectedItem) this.second;
                File file = (File) obj;
                fileState.setValue(file);
                pickerState.setValue(Boolean.FALSE);
                String name = file.getName();
                sink.setFileName(name);
                return done;
            }
            // Submits the typed text on the keyboard action; the argument is only checked for null
            // by getClass() and is not used otherwise.
            case 10: {
                KeyboardController keyboard = (KeyboardController) this.first;
                Converter onSubmit = (Converter) this.second;
                SelectedItem textState = (SelectedItem) this.third;
                ((KeyboardActionScope) obj).getClass();
                // Trimming means input that is only whitespace counts as empty and submits
                // nothing.
                String text = TextUtil.trim((String) textState.getValue()).toString();
                if (text.length() > 0) {
                    // The keyboard controller may be null, and then the text is submitted without
                    // hiding anything; when present it is cast to KeyboardControllerImpl.
                    if (keyboard != null) {
                        ((KeyboardControllerImpl) keyboard).hide();
                    }
                    onSubmit.invoke(text);
                }
                return done;
            }
            // Pushes one requested scroll amount through the session and cancels the surrounding
            // job if less than the request is used.
            case 11: {
                TaskController controller = (TaskController) this.first;
                CancellableJob job = (CancellableJob) this.second;
                ScrollSession session = (ScrollSession) this.third;
                float requested = (Float) obj;
                // With reverseDirection false the sign is -1; a request of 20 becomes -20 before
                // it is converted to an offset.
                float sign = controller.reverseDirection ? 1.0f : -1.0f;
                float scaled = requested * sign;
                ScrollLogic logic = controller.scrollLogic;
                long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                ScrollLogic sessionLogic = session.logic;
                // The consumed amount is converted back with the same logic and multiplied by the
                // same sign, so it has the caller's sign again; a result of -15 becomes 15.
                float consumed = logic.toFloat(logic.reverseIfNeeded(sessionLogic.dispatchScroll(sessionLogic.outerScope, offset, 1))) * sign;
                // Absolute values are compared, so either direction counts; 15 against 20 cancels
                // the job and 20 against 20 does not.
                if (Math.abs(consumed) < Math.abs(requested)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (|" + consumed + "| < |"
                            + requested + "|)";
                    CancellationException cancellation = new CancellationException(message);
                    cancellation.initCause(null);
                    job.cancel(cancellation);
                }
                return done;
            }
            // Draws the text field: first one highlight, then the text, with optional clipping;
            // nothing is drawn until a layout result exists.
            case 12: {
                SelectionFieldState field = (SelectionFieldState) this.first;
                TextValue value = (TextValue) this.second;
                OffsetMapper mapper = (OffsetMapper) this.third;
                PaintScope scope = (PaintScope) obj;
                LayoutHolder layout = field.layoutResult();
                if (layout == null) {
                    return done;
                }
                PaintCanvas canvas = scope.context().canvas();
                long selection = ((PackedRange) field.selectionState.getValue()).packed;
                long composition = ((PackedRange) field.compositionState.getValue()).packed;
                TextLayoutOutput output = layout.result;
                ParagraphSet paragraphs = output.paragraphs;
                TextLayoutInput input = output.input;
                PaintBrush paint = field.highlightPaint;
                long highlightColor = field.highlightColor;
                // At most one highlight is drawn, in this order: the field's selection, then the
                // composition range, then the selection carried by the captured TextValue.
                if (!PackedRange.isCollapsed(selection)) {
                    paint.setColor(highlightColor);
                    // Offsets are passed through the mapper before the path is built, because the
                    // layout may index text differently from the packed range.
                    int start = mapper.mapOffset(PackedRange.min(selection));
                    int end = mapper.mapOffset(PackedRange.max(selection));
                    // Mapping can turn a non-empty range into an empty one; equal ends skip the
                    // draw.
                    if (start != end) {
                        canvas.drawPath(output.pathForRange(start, end), paint);
                    }
                } else if (!PackedRange.isCollapsed(composition)) {
                    long styleColor = input.style.color();
                    ColorValue color = new ColorValue(styleColor);
                    // A style color of exactly 16L counts as absent, and the fixed fallback value
                    // is used instead.
                    if (styleColor == 16L) {
                        color = null;
                    }
                    long baseColor;
                    if (color != null) {
                        baseColor = color.value;
                    } else {
                        baseColor = -72057594037927936L;
                    }
                    // The composition highlight uses the base color with its alpha multiplied by
                    // 0.2, so a fully opaque color is drawn at 0.2 alpha.
                    paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor));
                    int start = mapper.mapOffset(PackedRange.min(composition));
                    int end = mapper.mapOffset(PackedRange.max(composition));
                    if (start != end) {
                        canvas.drawPath(output.pathForRange(start, end), paint);
                    }
                } else if (!PackedRange.isCollapsed(value.selection)) {
                    paint.setColor(highlightColor);
                    long range = value.selection;
                    int start = mapper.mapOffset(PackedRange.min(range));
                    int end = mapper.mapOffset(PackedRange.max(range));
                    if (start != end) {
                        canvas.drawPath(output.pathForRange(start, end), paint);
                    }
                }
                // Clipping is used only when the layout overflows and the input's overflow setting
                // is not 3; only in that case is the canvas saved.
                boolean clip = output.hasVisualOverflow() && input.overflow != 3;
                if (clip) {
                    long size = output.size;
                    // The clip rectangle starts at origin 0 and its size comes from output.size.
                    RectBounds bounds = Geometry.rectOf(0L,
                            (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                    canvas.save();
                    PaintCanvas.clipTo(canvas, bounds);
                }
                SpanAttributes span = input.style.spanStyle;
                DrawStyle fillStyle = FillDefaults.FILL;
                ForegroundStyle foreground = span.foreground;
                DecorationStyle decoration = span.decoration;
                // Missing decoration, shadow or draw style fall back to NONE, NONE and the fill
                // style, so the paint calls never get null.
                if (decoration == null) {
                    decoration = DecorationStyle.NONE;
                }
                ShadowStyle shadow = span.shadow;
                if (shadow == null) {
                    shadow = ShadowStyle.NONE;
                }
                DrawStyle drawStyle = span.drawStyle;
                if (drawStyle == null) {
                    drawStyle = fillStyle;
                }
                try {
                    BrushFill brush = foreground.brush();
                    UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                    // A brush foreground is painted with its alpha, and a plain color foreground
                    // with its color; the unspecified foreground uses alpha 1.0 or the fixed color
                    // value.
                    if (brush != null) {
                        ParagraphSet.paintWithBrush(paragraphs, canvas, brush, foreground != unspecified ? foreground.alpha() : 1.0f, shadow, decoration, drawStyle);
                    } else {
                        ParagraphSet.paintWithColor(paragraphs, canvas, foreground != unspecified ? foreground.color() : -72057594037927936L, shadow, decoration, drawStyle);
                    }
                    return done;
                } finally {
                    // The restore matches the earlier save, which happened only when clip was
                    // true, so the save and restore stay paired even if painting throws.
                    if (clip) {
                        canvas.restore();
                    }
                }
            }
            // Same per-frame logic as case 3, but the delta goes through consumer.consume, whose
            // return value is taken as the amount consumed.
            case 13: {
                FloatBox previous = (FloatBox) this.first;
                ScrollConsumer consumer = (ScrollConsumer) this.second;
                FloatBox velocity = (FloatBox) this.third;
                AnimationFrame frame = (AnimationFrame) obj;
                float delta = ((Number) frame.valueState.getValue()).floatValue() - previous.value;
                float consumed = consumer.consume(delta);
                previous.value = ((Number) frame.valueState.getValue()).floatValue();
                velocity.value = ((Number) frame.velocity()).floatValue();
                // The same half-pixel limit as case 3: a delta of 8 with 7.2 consumed leaves 0.8
                // and cancels the animation.
                if (Math.abs(delta - consumed) > 0.5f) {
                    frame.cancelAnimation();
                }
                return done;
            }
            case 14: {
                // Fills the context menu from the model's entries in order, keeping their
                // sequence, and adds items only for known entry types.
                TextMenuModel model = (TextMenuModel) this.first;
                Context context = (Context) this.second;
                MenuCloser closer = (MenuCloser) this.third;
                MenuBuilder menu = (MenuBuilder) obj;
                List entries = model.entries;
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    MenuEntry entry = (MenuEntry) entries.get(index);
                    if (entry instanceof CustomMenuEntry) {
                        CustomMenuEntry custom = (CustomMenuEntry) entry;
                        ItemLabel label = new ItemLabel(custom, (byte) 17);
                        ComposableBody iconBody;
                        // A zero icon resource means no icon; any other value gets a composable
                        // icon body.
                        if (custom.iconRes == 0) {
                            iconBody = null;
                        } else {
                            iconBody = new ComposableBody(-1930700965, true, new MenuIcon(custom, (byte) 2));
                        }
                        MenuBuilder.addItem(menu, label, iconBody, new PairCallback(custom, closer, (byte) 22), 6);
                    } else if (entry instanceof ClassifierMenuEntry) {
                        // Classifier entries are added only on API level 28 and above, and only
                        // with a non-null context; otherwise they are skipped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ClassifierMenuEntry classifier = (ClassifierMenuEntry) entry;
                            if (context != null) {
                                int actionIndex = classifier.actionIndex;
                                TextClassification textClassification = classifier.classification;
                                Drawable drawable = classifier.icon;
                                // A negative action index uses the classification's own label and
                                // click handler; otherwise the RemoteAction at that index supplies
                                // the label and the click.
                                if (actionIndex < 0) {
                                    MenuBuilder.addItem(menu, new ClassificationLabel(textClassification), (drawable == null ? null : new ComposableBody(-1123224187, true, new MenuIcon(drawable, (byte) 0))), new ClassificationClick(context, textClassification), 6);
                                } else {
                                    // The index is used as it is, so it must be inside the
                                    // classification's action list or get throws.
                                    RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    ActionLabel actionLabel = new ActionLabel(remoteAction);
                                    MenuBuilder.addItem(menu, actionLabel, (drawable == null ? null : new ComposableBody(1106162332, true, new MenuIcon(drawable, (byte) 1))), new ActionClick(remoteAction), 6);
                                }
                            }
                        }
                    } else if (entry instanceof SeparatorEntry) {
                        // Separators add the shared separator item directly, without a label or
                        // callback.
                        menu.items.add(SharedContent.separator);
                    }
                }
                return done;
            }
            // Adds one row per option; a row is marked selected when its string equals
            // group.selected, so duplicate option strings are all marked.
            case 15: {
                OptionGroup group = (OptionGroup) this.first;
                Converter onSelect = (Converter) this.second;
                SelectedItem state = (SelectedItem) this.third;
                ItemListScope row = (ItemListScope) obj;
                row.getClass();
                // Every row shares the same group, callback and state, so selecting one option
                // updates the state that every row reads.
                for (String option : (List<String>) group.options) {
                    row.addItem(new ComposableBody(1507336500, true, new OptionRow(group.selected.equals(option), option, group, onSelect, state, (byte) 1)));
                }
                return done;
            }
            // Adds one row per package entry and passes each row its position and the whole list.
            case 16: {
                List packages = (List) this.first;
                PackageActionHandler actionHandler = (PackageActionHandler) this.second;
                Converter onSelect = (Converter) this.third;
                ItemListScope column = (ItemListScope) obj;
                column.getClass();
                int index = 0;
                for (Object item : packages) {
                    int next = index + 1;
                    // Index can only go negative if the int counter wraps after Integer.MAX_VALUE
                    // items; then the overflow error is raised.
                    if (index < 0) {
                        CollectionErrors.indexOverflow();
                        throw null;
                    }
                    PackageEntry entry = (PackageEntry) item;
                    column.addItem(new ComposableBody(-1622748487, true, new PackageRow(actionHandler, entry, index, packages, onSelect)));
                    index = next;
                }
                return done;
            }
            // Places the anchored child at its anchor position along the node's axis.
            case 17: {
                MeasureScopeBase measureScope = (AnchorMeasureScope) this.first;
                AnchoredNode node = (AnchoredNode) this.second;
                PlacedItem placeable = (PlacedItem) this.third;
                PlacementScope placement = (PlacementScope) obj;
                // While looking ahead, the position comes from the anchor of the target value;
                // otherwise it is the live animated offset.
                boolean lookingAhead = measureScope.isLookingAhead();
                AnchorState state = node.anchorState;
                float position;
                if (lookingAhead) {
                    position = state.anchors().positionOf(((DerivedValue) node.anchorState.targetValue).getValue());
                } else {
                    position = ((MutableFloat) state.offset).current();
                }
                boolean lookingAheadNow = measureScope.isLookingAhead();
                // NaN means no anchor is defined for the target; the exception carries the
                // look-ahead flag, key, anchors and target.
                if (Float.isNaN(position)) {
                    throw new AnchorMissingException(lookingAheadNow, node.anchorKey, node.anchorState.anchors(), ((DerivedValue) node.anchorState.targetValue).getValue());
                }
                LayoutDir direction = Helpers.requireLayoutNode(node).layoutDirection;
                // The position is negated only for a horizontal node in right-to-left layout, so
                // 40 is placed at x = -40.
                float horizontalSign = (direction != LayoutDir.Rtl || node.orientation != Axis.Horizontal) ? 1.0f : -1.0f;
                Axis orientation = node.orientation;
                // Only the coordinate on the node's axis is used; the other stays 0, and both are
                // rounded to whole pixels.
                float x = orientation == Axis.Horizontal ? position * horizontalSign : 0.0f;
                float y = orientation != Axis.Vertical ? 0.0f : position;
                // The placing flag is true only during this place call and is reset right after
                // it.
                placement.placing = true;
                PlacementScope.place(placement, placeable, MathUtil.roundToInt(x), MathUtil.roundToInt(y));
                placement.placing = false;
                return done;
            }
            // Forwards one velocity component to the dispatcher, after flipping it if the drag
            // node is reversed.
            case 18: {
                DeltaDispatcher dispatcher = (DeltaDispatcher) this.first;
                DragNode dragNode = (DragNode) this.second;
                Axis orientation = (Axis) this.third;
                long velocity = ((PackedVelocity) obj).packed;
                long scaled = OffsetMath.times(dragNode.reverseDirection ? -1.0f : 1.0f, velocity);
                DragCallback noOp = DragDefaults.NO_OP;
                boolean vertical = orientation == Axis.Vertical;
                // The packed value holds x in the high 32 bits and y in the low 32 bits; a
                // vertical drag reads y and any other orientation reads x.
                int xBits = (int) (scaled >> 32);
                float delta = Float.intBitsToFloat((int) (scaled & 4294967295L));
                if (!vertical) {
                    delta = Float.intBitsToFloat(xBits);
                }
                int mode = dispatcher.mode;
                Object target = dispatcher.target;
                // Mode 0 calls the listener's onDelta, and any other mode calls dispatch on a
                // consumer with a null second argument.
                switch (mode) {
                    case 0:
                        ((DeltaListener) target).callback.onDelta(delta);
                        break;
                    default:
                        ((DeltaConsumer) target).dispatch(delta, null);
                        break;
                }
                return done;
            }
            // Chooses the scale pivot for a transition phase; when no scale gives an origin, the
            // result is the center packed from 0.5 and 0.5.
            case 19: {
                PivotPoint fallback = (PivotPoint) this.first;
                EnterTransitionHolder enter = (EnterTransitionHolder) this.second;
                TransitionData exitData = ((ExitTransitionHolder) this.third).data;
                int ordinal = ((TransitionPhase) obj).ordinal();
                PivotPoint origin = null;
                // Ordinal 1 uses the captured fallback, ordinal 2 uses the exit scale's origin or
                // the center, and ordinal 0 is handled in the else branch below.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ScaleTransition scale = exitData.scale;
                            long packed = scale != null ? scale.origin : PackingUtil.pack(0.5f, 0.5f);
                            origin = new PivotPoint(packed);
                        } else {
                            // Any ordinal above 2 is treated as unreachable; if the failure helper
                            // returns, null is returned.
                            Failures.unreachable();
                            return null;
                        }
                    } else {
                        origin = fallback;
                    }
                } else {
                    // For ordinal 0 the enter scale's origin wins, then the exit scale's, and if
                    // both are null the center is used.
                    ScaleTransition enterScale = enter.data.scale;
                    if (enterScale != null) {
                        origin = new PivotPoint(enterScale.origin);
                    } else {
                        ScaleTransition exitScale = exitData.scale;
                        if (exitScale != null) {
                            origin = new PivotPoint(exitScale.origin);
                        }
                    }
                }
                // Always returns a new PivotPoint, so a fallback that is null still gives the
                // center.
                return new PivotPoint(origin != null ? origin.packed : PackingUtil.pack(0.5f, 0.5f));
            }
            // Focus search visitor: returns whether the visited node satisfies onFound, and skips
            // the node the search started from.
            case 20: {
                FocusNode origin = (FocusNode) this.first;
                FocusOwnerImpl owner = (FocusOwnerImpl) this.second;
                Converter onFound = (Converter) this.third;
                FocusNode candidate = (FocusNode) obj;
                boolean found = false;
                // The starting node always yields false; reaching the owner's root node is a
                // failure, and if the failure helper returns, null is returned.
                if (!Checks.areEqual(candidate, origin)) {
                    if (Checks.areEqual(candidate, owner.rootNode)) {
                        Failures.fail("Focus search landed at the root.");
                        return null;
                    } else {
                        if (((Boolean) onFound.invoke(candidate)).booleanValue()) {
                            found = true;
                        }
                    }
                }
                return Boolean.valueOf(found);
            }
            // Runs the block with the painter's context temporarily pointed at the caller's
            // density, direction, canvas, size and layer, then puts everything back.
            case 21: {
                LayerDrawScope layerScope = (LayerDrawScope) this.first;
                LayerPainter painter = layerScope.painter;
                GraphicsLayerRef layer = (GraphicsLayerRef) this.second;
                Converter block = (Converter) this.third;
                PaintScope scope = (PaintScope) obj;
                // The layer is swapped in before any work and restored in the outer finally, so
                // nested calls leave currentLayer as they found it even when the block throws.
                GraphicsLayerRef previousLayer = layerScope.currentLayer;
                layerScope.currentLayer = layer;
                try {
                    DensityInfo density = scope.context().density();
                    LayoutDir direction = scope.context().layoutDirection();
                    PaintCanvas canvas = scope.context().canvas();
                    long size = scope.context().size();
                    LayerHandle layerHandle = (LayerHandle) scope.context().graphicsLayer;
                    // All five context values are saved before any of them is changed, because the
                    // inner finally writes them back from these locals.
                    DensityInfo savedDensity = painter.context.density();
                    LayoutDir savedDirection = painter.context.layoutDirection();
                    PaintCanvas savedCanvas = painter.context.canvas();
                    long savedSize = painter.context.size();
                    PaintContext context = painter.context;
                    LayerHandle savedLayer = (LayerHandle) context.graphicsLayer;
                    // Route drawing through the caller's canvas and state while the block runs.
                    context.setDensity(density);
                    context.setLayoutDirection(direction);
                    context.setCanvas(canvas);
                    context.setSize(size);
                    context.graphicsLayer = layerHandle;
                    // The save here matches the restore in the inner finally, which runs before
                    // the context values are restored.
                    canvas.save();
                    try {
                        block.invoke(layerScope);
                    } finally {
                        canvas.restore();
                        PaintContext restored = painter.context;
                        restored.setDensity(savedDensity);
                        restored.setLayoutDirection(savedDirection);
                        restored.setCanvas(savedCanvas);
                        restored.setSize(savedSize);
                        restored.graphicsLayer = savedLayer;
                    }
                } finally {
                    layerScope.currentLayer = previousLayer;
                }
                return done;
            }
            // Places every pending item in the leading list first, then every item in the trailing
            // list, all inside one placing window.
            case 22: {
                SelectedItem trigger = (SelectedItem) this.third;
                ArrayList leading = (ArrayList) this.first;
                List trailing = (List) this.second;
                PlacementScope placement = (PlacementScope) obj;
                placement.placing = true;
                int leadingSize = leading.size();
                for (int index = 0; index < leadingSize; index++) {
                    ((PendingPlacement) leading.get(index)).placeOn(placement);
                }
                int trailingSize = trailing.size();
                for (int index = 0; index < trailingSize; index++) {
                    ((PendingPlacement) trailing.get(index)).placeOn(placement);
                }
                placement.placing = false;
                // The trigger is read after placement and the result is discarded; the read is the
                // only use of this state here.
                trigger.getValue();
                return done;
            }
            // Registers a lifecycle watcher and returns a mode 1 DisposeAction holding the holder,
            // the watcher and the pending box, which the watcher and onEvent share.
            case 23: {
                LifecycleHolder holder = (LifecycleHolder) this.first;
                ObserverConfig config = (ObserverConfig) this.second;
                Converter onEvent = (Converter) this.third;
                DisposableScope scope = (DisposableScope) obj;
                ObjectBox pending = new ObjectBox();
                LifecycleWatcher watcher = new LifecycleWatcher(config, pending, onEvent);
                holder.lifecycle().addObserver(watcher);
                return new DisposeAction(holder, watcher, pending, (byte) 1);
            }
            // Opens a terminal for the chosen distribution, sends the argument string as input and
            // switches the screen to the terminal.
            case 24: {
                InstallerViewModel viewModel = (InstallerViewModel) this.first;
                DistroProfile requested = (DistroProfile) this.second;
                SelectedItem screenState = (SelectedItem) this.third;
                String systemId = (String) obj;
                systemId.getClass();
                String requestedId = requested.id;
                DistroRegistry registry = viewModel.distroRegistry;
                DistroProfile profile;
                // A null or unknown requested id falls back to the registry's default; if that is
                // null too, every later value uses its fallback.
                if (requestedId == null || (profile = registry.find(requestedId)) == null) {
                    profile = registry.defaultDistro();
                }
                String distroId;
                // Without a profile the id is "ubuntu_default", the name is "Ubuntu", the root is
                // the environment's default, and there are no setup commands or extra setup.
                if (profile == null || (distroId = profile.id) == null) {
                    distroId = "ubuntu_default";
                }
                String displayName;
                if (profile == null || (displayName = profile.displayName) == null) {
                    displayName = "Ubuntu";
                }
                File rootDir = profile != null ? profile.rootDir() : viewModel.environment.defaultRootDir();
                String shellCommand;
                if (profile == null || (shellCommand = profile.shellCommand) == null) {
                    shellCommand = (String) viewModel.defaultShellCommand.getValue();
                }
                PackageManagerSpec packageManager;
                String extraSetup;
                if (profile != null) {
                    extraSetup = profile.extraSetup;
                    PackageManagerSpec defaultManager = PackageManagers.DEFAULT;
                    // The package manager is looked up by the profile's family key and may be
                    // null, and then setupCommands stays null.
                    packageManager = PackageManagers.forKey(profile.familyKey);
                } else {
                    packageManager = null;
                    extraSetup = null;
                }
                List setupCommands;
                if (packageManager != null) {
                    setupCommands = packageManager.setupCommands;
                } else {
                    setupCommands = null;
                }
                // Reuse an existing session for this distribution if there is one.
                Object match = null;
                // Takes the first session in store order whose distroId equals the resolved id, so
                // at most one session is reused per distribution.
                for (Object candidate : (Iterable) viewModel.sessionManager.store.sessions.getValue()) {
                    if (((TerminalSession) candidate).distroId.equals(distroId)) {
                        match = candidate;
                        break;
                    }
                }
                TerminalSession session = (TerminalSession) match;
                SessionManager sessionManager = viewModel.sessionManager;
                if (session != null) {
                    sessionManager.select(session.sessionId);
                    // Input is queued before start is called; an existing session that already
                    // started is selected and fed input but not restarted.
                    session.queueInput(systemId);
                    if (!(Boolean) session.status.started.getValue()) {
                        session.start(viewModel.environment, rootDir, extraSetup, setupCommands, null);
                    }
                } else {
                    // A new session is created with the resolved values and then started with the
                    // same root, extra setup and setup commands that a reused session would get.
                    TerminalSession created = SessionManager.createSession(sessionManager, distroId, displayName, shellCommand, null, rootDir, extraSetup, false, setupCommands, 264);
                    created.queueInput(systemId);
                    created.start(viewModel.environment, rootDir, extraSetup, setupCommands, null);
                }
                // The foreground service is started only when the autoStartService setting is
                // true, after the session is running.
                if ((Boolean) viewModel.autoStartService.getValue()) {
                    ServiceCompanion companion = PRootForegroundService.Companion;
                    ServiceStarter.start(viewModel.appContext);
                }
                viewModel.refresh();
                // The screen state is set last, after refresh, so the terminal screen is shown
                // only after the sessions have been updated.
                screenState.setValue(Screen.TERMINAL);
                return done;
            }
            // Builds a background flow that uninstalls one package inside the captured root
            // directory.
            case 25: {
                InstallerViewModel viewModel = (InstallerViewModel) this.first;
                File rootDir = (File) this.second;
                PackageManagerSpec packageManager = (PackageManagerSpec) this.third;
                PackageItem identity = (PackageItem) obj;
                identity.getClass();
                PackageOperations operations = viewModel.packageOps;
                operations.getClass();
                String pkg = identity.name;
                String command;
                // A known package manager builds the command; without one the item's own
                // removeCommand is used, and if that is blank an APT uninstall command is built
                // for the name.
                if (packageManager != null) {
                    command = packageManager.uninstallCommand(pkg);
                } else {
                    command = identity.removeCommand;
                    if (TextUtil.isBlank(command)) {
                        PackageManagerSpec defaultManager = PackageManagers.DEFAULT;
                        command = PackageManagers.uninstallCommandFor(pkg, PackageTool.APT);
                    }
                }
                // The task gets the label "uninstallation" and the resolved command; the flow it
                // feeds is returned, not collected, so nothing runs until the caller collects it.
                PackageTask task = new PackageTask(identity, "uninstallation", command, rootDir, packageManager, operations, true, null);
                FlowSource source = new FlowSource(task, (byte) 1);
                WorkerPool pool = PoolDefaults.DEFAULT;
                return Flows.runOn(source, WorkerPools.BACKGROUND);
            }
            case 26:
                return collectMatching(obj);
            case 27: {
                // Fills a row with one card per entry, or with the shared empty placeholder when
                // the list is empty.
                List layers = (List) this.first;
                Context context = (Context) this.second;
                EntryHandler handler = (EntryHandler) this.third;
                ItemListScope row = (ItemListScope) obj;
                row.getClass();
                if (layers.isEmpty()) {
                    row.addItem(SharedContent.emptyPlaceholder);
                    return done;
                }
                Iterator it = layers.iterator();
                while (it.hasNext()) {
                    ComposableBody body = new ComposableBody(1250747164, true, new EntryCard((ListEntry) it.next(), context, handler, (byte) 6));
                    row.addItem(body);
                }
                return done;
            }
            case 28:
                // Kind 28 is handled by registerKey, which returns a dispose action or fails on a
                // key that is already used.
                return registerKey(obj);
            default: {
                // Every kind not listed above checks whether the pointer change falls inside the
                // region for the given size.
                PointerRegion region = (PointerRegion) this.first;
                RegionSize size = (RegionSize) this.second;
                BooleanBox handled = (BooleanBox) this.third;
                PointerChange change = (PointerChange) obj;
                // A hit consumes the change and sets handled to true; a miss leaves both
                // unchanged, so handled is never set back to false here.
                if (region.contains(change.position, size)) {
                    change.consume();
                    handled.value = true;
                }
                return done;
            }
        }
    }

    /**
     * Adds every scope recorded for an element to the list in builder, but only for elements in
     * the captured set; the list is created on the first hit, so it stays null when nothing
     * matches.
     */
    private final Object collectMatching(Object element) {
        Set set = (Set) this.first;
        StateCollector listeners = (StateCollector) this.second;
        ObjectBox builder = (ObjectBox) this.third;
        if (set.contains(element)) {
            // The lookup result is either one scope or a PackedSet of scopes; null means none are
            // recorded.
            Object search = listeners.innerCollector.lookup(element);
            if (search != null) {
                if (search instanceof PackedSet) {
                    PackedSet packed = (PackedSet) search;
                    Object[] elements = packed.elements;
                    long[] metadata = packed.metadata;
                    // Groups 0 to length minus 2 are scanned; with four metadata words, groups 0,
                    // 1 and 2 are read.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Skips groups in which every slot is empty or deleted.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group but the last and 7 for the last;
                                // with lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, so 8 slots,
                                // and group 2 gives ~0 >>> 31 = 1, so 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 0x80 marks a filled slot.
                                    if ((0xffL & word) < 128L) {
                                        // Each group covers eight element slots, so group 1, slot
                                        // 3 reads elements[11].
                                        TrackedScope scope = (TrackedScope) elements[(group << 3) + slot];
                                        if (builder.value == null) {
                                            builder.value = new ArrayList<>();
                                        }
                                        ((List) builder.value).add(scope);
                                    }
                                    // Shifting one byte each step brings the next slot's control
                                    // byte into the low 8 bits.
                                    word >>= 8;
                                }
                                // A group with fewer than 8 slots is the last group, so the scan
                                // stops after it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // A single recorded scope is added directly, with the same lazy creation of
                    // the list.
                    TrackedScope scope = (TrackedScope) search;
                    if (builder.value == null) {
                        builder.value = new ArrayList<>();
                    }
                    ((List) builder.value).add(scope);
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Registers the captured entry under the key held in second and returns a mode 2 DisposeAction
     * that can undo it.
     */
    private final Object registerKey(Object input) {
        KeyRegistry registry = (KeyRegistry) this.first;
        KeyEntry entry = (KeyEntry) this.third;
        DisposableScope scope = (DisposableScope) input;
        KeyMap keys = registry.activeKeys;
        Object hashSet = this.second;
        // A key that is already active is a failure; if the failure helper returns, null is
        // returned and no dispose action is made.
        if (!keys.containsKey(hashSet)) {
            // The key leaves the pending set before it becomes active, so it is never in both at
            // once after this call.
            registry.pendingKeys.remove(hashSet);
            keys.put(hashSet, entry);
            return new DisposeAction(registry, hashSet, entry, (byte) 2);
        }
        Failures.failWith("Key ", hashSet, " was used multiple times ");
        return null;
    }
}
