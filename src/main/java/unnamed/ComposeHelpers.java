/*
 * Shared static helpers and screen-level UI functions for the app. The collection helpers copy a
 * Collection into an array and do not trust size() to stay right while iterating. The cast helpers
 * build "X cannot be cast to Y" ClassCastExceptions for map and function-arity checks. Every
 * composable function here uses the composer the same way: open a restart group, pack
 * per-parameter change flags into int words, pass a skip test to the composer, cache objects with
 * rememberedValue/updateRememberedValue, then store a replay lambda on the restart scope.
 * BottomSheetHost feeds its back-progress value into BottomSheetPane, ServerStatusList builds its
 * cards from LoadingIndicator and ItemList, and the remaining helpers append modifier elements or
 * compute offsets and scroll fractions.
 */
package unnamed;

import android.os.Build;

import com.evtelio.completelinuxinstaller.R;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Being abstract, the class is never instantiated. All of its state lives in static fields that
 * are set once when the class loads and shared by every caller, and every helper is a static
 * method.
 */
public abstract class ComposeHelpers {
    /**
     * Shared instances created once and handed out by reference; zeroDelta and oneDelta differ
     * only in the byte passed to the Delta constructor.
     */
    public static final DefaultInstance defaultInstance = new DefaultInstance();
    public static final Delta zeroDelta = new Delta((byte) 0);
    public static final Delta oneDelta = new Delta((byte) 1);
    /**
     * Zero-length result that toObjectArray returns for every empty collection, so all such calls
     * yield this same instance and callers cannot use array identity to tell those results apart.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Fourteen composable lambdas built once in the static block below. Each pairs a fixed int key
     * with a content-block object and false as its second argument, and every reader of the field
     * shares that one object instead of building a new one.
     */
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final ComposableLambdaImpl lambda8;
    public static final ComposableLambdaImpl lambda9;
    public static final ComposableLambdaImpl lambda10;
    public static final ComposableLambdaImpl lambda11;
    public static final ComposableLambdaImpl lambda12;
    public static final ComposableLambdaImpl lambda13;
    public static final ComposableLambdaImpl lambda14;
    /**
     * More shared zero-length arrays, assigned in the static block. EMPTY_OBJECTS is a different
     * instance from EMPTY_ARRAY, so the two are not == to each other even though both are empty
     * Object arrays.
     */
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    /**
     * A StateFlag built with false, a NamedSymbol whose name is the string NO_OWNER, and an empty
     * stack-trace array, each a single instance reused by reference.
     */
    public static final StateFlag inactiveFlag;
    public static final NamedSymbol NO_OWNER;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Shared ClipShapes, terminal callback and CapacityHolder instances; defaultCapacity always
     * carries 1022, the value given to it in the static block.
     */
    public static final ClipShapes clipShapes;
    public static final DefaultTerminalCallbacks defaultTerminalCallback;
    public static final CapacityHolder defaultCapacity;

    static {
        // Each static final field declared without an initializer is assigned exactly once here.
        // None of these constructions reads another field of this class, so their order among
        // themselves does not matter. Class initialization finishes them all before any static
        // method of this class runs.
        lambda1 = new ComposableLambdaImpl(171817160, false, new ContentBlocks((byte) 14));
        lambda2 = new ComposableLambdaImpl(-1571120048, false, new PlainContentBlock());
        lambda3 = new ComposableLambdaImpl(-1455401925, false, new PairedContentBlocks((byte) 0));
        lambda4 = new ComposableLambdaImpl(1742826881, false, new ListContentBlocks((byte) 27));
        lambda5 = new ComposableLambdaImpl(479937050, false, new DialogContentBlocks((byte) 7));
        lambda6 = new ComposableLambdaImpl(-126595023, false, new DialogContentBlocks((byte) 8));
        lambda7 = new ComposableLambdaImpl(-1013768388, false, new DialogContentBlocks((byte) 9));
        lambda8 = new ComposableLambdaImpl(599855663, false, new DialogContentBlocks((byte) 10));
        lambda9 = new ComposableLambdaImpl(-88063597, false, new IconContentBlocks((byte) 27));
        lambda10 = new ComposableLambdaImpl(247669395, false, new RowContentBlocks((byte) 0));
        lambda11 = new ComposableLambdaImpl(-408089160, false, new PairedContentBlocks((byte) 1));
        lambda12 = new ComposableLambdaImpl(641200809, false, new ItemContentBlocks((byte) 6));
        lambda13 = new ComposableLambdaImpl(-1670385966, false, new LabelContentBlocks((byte) 16));
        lambda14 = new ComposableLambdaImpl(253825559, false, new LabelContentBlocks((byte) 17));
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        inactiveFlag = new StateFlag(false);
        NO_OWNER = new NamedSymbol("NO_OWNER", (byte) 4);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        clipShapes = new ClipShapes((byte) 2);
        defaultTerminalCallback = new DefaultTerminalCallbacks((byte) 12);
        defaultCapacity = new CapacityHolder(1022);
    }

    /**
     * Builds the scroll modifier in two appended steps: first a clip chosen by orientation, then a
     * ScrollableNodeElement that carries every handler together with state and enabled. Each call
     * creates new elements, so two calls with equal arguments still produce distinct modifier
     * objects.
     */
    public static final Modifier scrollable(Modifier modifier, ScrollableTarget state, Orientation orientation,
            OverscrollHandler overscroll, boolean enabled, FlingHandler flingBehavior, EventChannel interactionSource,
            BringIntoViewHandler bringIntoView) {
        // Only identity with Orientation.Vertical is tested, so every other orientation, null
        // included, gets the horizontal clip.
        Orientation vertical = Orientation.Vertical;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        return modifier.then(orientation == vertical ? ScrollClipping.clipForOrientation(empty, ClipShapes.VERTICAL)
                : ScrollClipping.clipForOrientation(empty, ClipShapes.HORIZONTAL))
                .then(new ScrollableNodeElement(overscroll, bringIntoView, flingBehavior, interactionSource, orientation,
                        state, enabled, false));
    }

    /**
     * Always throws and never returns normally, which is why callers follow it with a throw that
     * is never reached. The message names the runtime class, or the word null, before the target
     * type: a String object with castType kotlin.collections.MutableMap gives "java.lang.String
     * cannot be cast to kotlin.collections.MutableMap".
     */
    public static void throwClassCast(Object obj, String castType) {
        String message = StringJoins.concat(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ",
                castType);
        ClassCastException classCastException = new ClassCastException(message);
        // The exception goes through PrefKey.sanitizeStackTrace together with this class's name
        // before it is thrown, so the reported trace is whatever that helper leaves in it.
        PrefKey.sanitizeStackTrace(classCastException, ComposeHelpers.class.getName());
        throw classCastException;
    }

    /**
     * Copies a collection into a new Object[]. It allocates size() slots, grows the array by about
     * half when the iterator runs past the end, and trims it to the real count when the iterator
     * stops early. The shared EMPTY_ARRAY comes back when size() is zero or the iterator yields
     * nothing.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        // A zero size returns EMPTY_ARRAY without ever calling iterator(), so a collection that
        // reports size 0 while holding elements contributes nothing.
        if (size != 0) {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] objArr = new Object[size];
                int index = 0;
                while (true) {
                    // After this iteration's write, next is the number of elements stored so far,
                    // and it is also the index where the following element will go.
                    int next = index + 1;
                    objArr[index] = it.next();
                    // The array is full. If the iterator is done the array is returned as is, with
                    // no copy; if it still has elements, more arrived than size() promised and the
                    // array must grow.
                    if (next >= objArr.length) {
                        if (!it.hasNext()) {
                            return objArr;
                        }
                        // Grows to about 1.5 times the count: next = 4 gives 13 >>> 1 = 6, and
                        // next = 10 gives 31 >>> 1 = 15. Java evaluates next * 3 + 1 before the
                        // shift. The unsigned shift keeps the result positive even when next * 3
                        // wraps into the sign bit.
                        int newSize = next * 3 + 1 >>> 1;
                        // Growth that fails to exceed next means the arithmetic has passed the int
                        // range, so the size is clamped to 2147483645. If the array already holds
                        // that many elements there is no room left, and OutOfMemoryError is thrown
                        // instead of looping.
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        objArr = Arrays.copyOf(objArr, newSize);
                    } else if (!it.hasNext()) {
                        return Arrays.copyOf(objArr, next);
                    }
                    index = next;
                }
            }
        }
        // Also reached when size() was non-zero but the iterator was already exhausted at the
        // start.
        return EMPTY_ARRAY;
    }

    /**
     * Fills a caller-supplied typed array with the contract of Collection.toArray(T[]). If the
     * collection fits, objArr itself is filled, and when room is left the slot after the last
     * element is set to null. If it does not fit, a new array of objArr's component type is
     * allocated. As in toObjectArray, the array grows or is trimmed when the iterator yields more
     * or fewer elements than size() reported.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] objArr) {
        int size = collection.size();
        int index = 0;
        // Empty collection: objArr is returned with null written into its first slot to mark the
        // end of the empty contents. A zero-length objArr falls through to the final return
        // untouched.
        if (size == 0) {
            if (objArr.length > 0) {
                objArr[0] = null;
                return objArr;
            }
        } else {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] target;
                // objArr is reused only when it has at least size slots. Array.newInstance keeps
                // the runtime component type, so a String[0] argument for three elements yields a
                // String[3] rather than an Object[3].
                if (size <= objArr.length) {
                    target = objArr;
                } else {
                    Object created = Array.newInstance(objArr.getClass().getComponentType(), size);
                    target = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    target[index] = it.next();
                    if (next >= target.length) {
                        if (!it.hasNext()) {
                            return target;
                        }
                        // Same overflow-aware growth of about 1.5 times as in toObjectArray. Once
                        // the array has grown, target is no longer objArr, so the reuse branch
                        // below can no longer be taken.
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        target = Arrays.copyOf(target, newSize);
                    } else if (!it.hasNext()) {
                        // Reused array with spare room: the slot right after the last element is
                        // set to null and objArr itself is returned. Two elements in a length-5
                        // array fill slots 0 and 1, set slot 2 to null, and leave slots 3 and 4 as
                        // they were.
                        if (target == objArr) {
                            objArr[next] = null;
                            return objArr;
                        }
                        // A newly allocated or grown array that received fewer elements than its
                        // length is trimmed to the actual count, so the caller never sees padding.
                        return Arrays.copyOf(target, next);
                    }
                    index = next;
                }
            }
            // size() was non-zero but the iterator yielded nothing, so the result is treated as
            // empty and objArr is null-terminated when it has at least one slot.
            if (objArr.length > 0) {
                objArr[0] = null;
            }
        }
        return objArr;
    }

    /**
     * Appends a new PointerInputElement wrapping block after modifier; each call creates a fresh
     * element.
     */
    public static final Modifier withPointerInput(Modifier modifier, PointerBlock block) {
        return modifier.then(new PointerInputElement(block));
    }

    /**
     * About screen: a full-width column spaced by 8 with a title, followed by a scrollable list
     * whose content lambda holds the app title string and onBack. The only parameter slot is
     * onBack in bits 1-3: 4 when a new instance arrived, 2 when it did not, ORed with the caller's
     * changed.
     */
    public static final void AboutScreen(Function0 onBack, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-140248615);
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        // The second argument is false only when bit 0 is clear and onBack's slot reads 2
        // (unchanged); it is the only input here that reflects a parameter change.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            String appTitle = StringResources.stringResource(R.string.app_title, composer);
            FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(8.0F, true, new SpacingLambdas((byte) 1)), LayoutConstants.START, composer, 6);
            // The key hash, the current composition-local map and the materialized modifier are
            // all read before the node is opened, because they are written into that node just
            // after it is created or reused.
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            // On the first composition (inserting) a new layout node is created from
            // LayoutBase.CONSTRUCTOR; on later passes the existing node is taken with useNode.
            if (composer.inserting) {
                composer.createNode(LayoutBase.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // This setter sequence runs between startReusableNode and composer.end(true), which
            // closes the node: measure policy, local map, key hash, finishSetup, then modifier.
            // ItemList and ServerStatusList repeat the same sequence.
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.finishSetup(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            CommonUi.TitleText(StringResources.stringResource(R.string.nav_about, composer), null, null, null, composer, 0,
                    14);
            // The list content is rebuilt when the title string changed or when onBack's slot
            // (dirty & 0xe) equals 4, meaning a new onBack instance; otherwise the remembered
            // AboutLambda is reused. ComposerSentinels.EMPTY marks a slot that has never been
            // filled, which forces creation on the first composition.
            boolean invalid = composer.changed(appTitle) | (dirty & 0xe) == 4;
            Object listContent = composer.rememberedValue();
            if (invalid || listContent == ComposerSentinels.EMPTY) {
                listContent = new AboutLambda(appTitle, onBack, (byte) 1);
                composer.updateRememberedValue(listContent);
            }
            LayoutHelpers.ScrollableList(0, (Function1) listContent, composer, null);
            // end(true) closes the column node opened by startReusableNode, so the title and the
            // list above become its children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope comes back, its block is set to a ScreenLambdas that holds the
        // original changed flags and onBack, so the same call can be replayed later; a null scope
        // gets nothing.
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ScreenLambdas(changed, onBack);
        }
    }

    /**
     * Hosts a modal sheet and owns its predictive-back state. It runs a motion lambda through
     * UiEffects.sideEffect and keeps a remembered animatable, starting at 0, for back progress,
     * plus a remembered coroutine scope. It builds a dismiss action from these and registers a
     * back handler while the sheet is visible. Finally it passes the current back progress and
     * every styling argument to BottomSheetPane.
     */
    public static final void BottomSheetHost(Modifier modifier, SheetState sheetState, Function0 onDismissRequest,
            float sheetMaxWidth, boolean sheetGesturesEnabled, ComposableLambdaImpl dragHandle, Function2 windowInsets,
            ShapeSpec shape, long containerColor, long contentColor, float tonalElevation, ComposableLambdaImpl content,
            ComposerImpl composer, int changed) {
        composer.startRestartGroup(57000307);
        // Each parameter gets a 3-bit slot starting at bit 1: the middle value (4, 32, 256, ...)
        // means changed and the low one (2, 16, 128, ...) means unchanged. The slots here are, in
        // order: modifier, sheetState, onDismissRequest, sheetMaxWidth, sheetGesturesEnabled, a
        // constant true, dragHandle, windowInsets, shape, containerColor. The remaining four
        // parameters go into dirty1.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(sheetState) ? 32 : 16)
                | (composer.changedInstance(onDismissRequest) ? 256 : 128) | (composer.changed(sheetMaxWidth) ? 2048 : 1024)
                | (composer.changed(sheetGesturesEnabled) ? 16384 : 8192) | (composer.changed(true) ? 131072 : 65536)
                | (composer.changedInstance(dragHandle) ? 1048576 : 524288)
                | (composer.changedInstance(windowInsets) ? 8388608 : 4194304)
                | (composer.changed(shape) ? 67108864 : 33554432)
                | (composer.changed(containerColor) ? 536870912 : 268435456);
        // dirty1 holds contentColor in bits 1-3 and tonalElevation in bits 4-6. Its third slot is
        // fixed at 0x180, both flag bits set, and content sits in bits 10-12.
        int dirty1 = (!composer.changed(contentColor) ? 2 : 4) | (composer.changed(tonalElevation) ? 32 : 16) | 0x180
                | (composer.changedInstance(content) ? 2048 : 1024);
        // The mask 0x12492493 takes bit 0 plus the low flag of all ten slots, and 306783378
        // (0x12492492) is that pattern with bit 0 clear. The left test is therefore true as soon
        // as any slot lacks its unchanged flag. 0x493 against 1170 does the same for the four
        // slots of dirty1.
        if (composer.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // The defaults group is opened and closed although no default values are computed
            // here. When bit 0 of changed is set and the defaults are still valid, skipToGroupEnd
            // is called inside it.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
            composer.consume(themeLocal);
            SheetDefaults defaults = SheetDefaults.INSTANCE;
            MotionSpec defaultSpatial = SheetDefaults.DEFAULT_SPATIAL;
            composer.consume(themeLocal);
            MotionSpec fastSpatial = SheetDefaults.FAST_SPATIAL;
            composer.consume(themeLocal);
            // stateFlags isolates sheetState's slot (dirty & 0x70) and XORs it with 0x30; Java
            // applies & before ^. A changed slot (32) gives 16 and an unchanged one (16) gives 32.
            // A value above 32 appears only when the caller's changed sets the slot's top bit
            // (0x40), and only then is composer.changed(sheetState) consulted. Otherwise (dirty &
            // 0x30) == 32 decides whether values built from sheetState are rebuilt.
            int stateFlags = dirty & 0x70 ^ 0x30;
            // SheetMotionLambdas is rebuilt when sheetState changed or any spec instance differs.
            // defaultSpatial appears twice both in this check and in the constructor arguments, in
            // the first and third spec positions.
            boolean motionInvalid = (stateFlags > 32 && composer.changed(sheetState) || (dirty & 0x30) == 32)
                    | composer.changedInstance(defaultSpatial) | composer.changedInstance(fastSpatial)
                    | composer.changedInstance(defaultSpatial);
            Object motionUpdate = composer.rememberedValue();
            EmptyValue empty = ComposerSentinels.EMPTY;
            if (motionInvalid || motionUpdate == empty) {
                motionUpdate = new SheetMotionLambdas(sheetState, defaultSpatial, fastSpatial, defaultSpatial, (byte) 3);
                composer.updateRememberedValue(motionUpdate);
            }
            UiEffects.sideEffect((Function0) motionUpdate, composer);
            // backProgress is remembered with no key, so the same animatable, created at 0.0,
            // survives every recomposition of this host. The coroutine scope below works the same
            // way.
            Object progressValue = composer.rememberedValue();
            if (progressValue == empty) {
                progressValue = CommonUi.animatableOf(0.0F);
                composer.updateRememberedValue(progressValue);
            }
            FloatAnimatable backProgress = (FloatAnimatable) progressValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = UiEffects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The dismiss action is rebuilt for a new sheetState, scope or animatable, or when
            // onDismissRequest's slot ((dirty & 0x380) == 256) reports a new instance.
            boolean dismissInvalid = (stateFlags > 32 && composer.changed(sheetState) || (dirty & 0x30) == 32)
                    | composer.changedInstance(scope) | composer.changedInstance(backProgress) | (dirty & 0x380) == 256;
            Object dismissValue = composer.rememberedValue();
            if (dismissInvalid || dismissValue == empty) {
                dismissValue = new SheetDismissLambdas(sheetState, scope, backProgress, onDismissRequest, (byte) 0);
                composer.updateRememberedValue(dismissValue);
            }
            Function0 animateToDismiss = (Function0) dismissValue;
            boolean visible = sheetState.isVisible();
            // The back callback is rebuilt when either the animatable or the dismiss action
            // differs, so it always pairs with the current dismiss action.
            boolean backInvalid = composer.changedInstance(backProgress) | composer.changed(animateToDismiss);
            Object backValue = composer.rememberedValue();
            if (backInvalid || backValue == empty) {
                backValue = new BackProgressLambdas(animateToDismiss, backProgress, null, (byte) 1);
                composer.updateRememberedValue(backValue);
            }
            // The back handler receives isVisible(), read afresh on every composition, so it is
            // enabled only while the sheet reports visible.
            StateHelpers.backHandler(visible, (Function2) backValue, composer, 0);
            // The animatable's current value is read during composition and passed down as
            // predictiveBackProgress, so each new value reaches the pane through this call.
            float progress = ((Number) backProgress.currentValue()).floatValue();
            // These shifts rewrite this function's flags into BottomSheetPane's layout, where
            // predictiveBackProgress takes the first slot. dirty << 3 & 0x7fff0 moves modifier
            // through sheetGesturesEnabled up one slot, so modifier's 4 becomes 32. dirty >> 6
            // moves shape from bits 25-27 to 19-21 and containerColor to 22-24. dirty1 << 24 puts
            // contentColor at 25-27 and tonalElevation at 28-30. The progress slot stays 0, so the
            // pane asks the composer about it.
            int shifted = dirty >> 6;
            int shiftedColors = dirty1 << 24;
            // For changed1 the fixed 0.0F slot is marked 6. dirty >> 15 moves dragHandle from bits
            // 19-21 to 4-6 and windowInsets from 22-24 to 7-9, and content keeps bits 10-12
            // straight from dirty1.
            int shiftedInsets = dirty >> 15;
            BottomSheetPane(progress, modifier, sheetState, onDismissRequest, sheetMaxWidth, sheetGesturesEnabled, shape,
                    containerColor, contentColor, tonalElevation, dragHandle, windowInsets, content, composer,
                    dirty << 3 & 0x7fff0 | 0x380000 & shifted | shifted & 0x1c00000 | 0xe000000 & shiftedColors
                            | shiftedColors & 0x70000000,
                    6 | shiftedInsets & 0x70 | shiftedInsets & 0x380 | dirty1 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // The replay lambda captures every argument plus the caller's original changed, not the
        // computed dirty words.
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new BottomSheetHostLambda(modifier, sheetState, onDismissRequest, sheetMaxWidth,
                    sheetGesturesEnabled, dragHandle, windowInsets, shape, containerColor, contentColor, tonalElevation,
                    content, changed);
        }
    }

    /**
     * Lays out the sheet surface itself. It builds the anchored-drag fling behaviour and settle
     * callback from the sheet's draggable state, and adds a nested-scroll connection when gestures
     * are enabled. It layers semantics and two graphics layers driven by sheetState and
     * predictiveBackProgress, then renders the content inside a Surface. changed and changed1
     * usually arrive with their slots already filled by BottomSheetHost, and a slot left at zero
     * is resolved by asking the composer.
     */
    public static final void BottomSheetPane(float predictiveBackProgress, Modifier modifier, SheetState sheetState,
            Function0 onDismissRequest, float sheetMaxWidth, boolean sheetGesturesEnabled, ShapeSpec shape,
            long containerColor, long contentColor, float tonalElevation, ComposableLambdaImpl dragHandle,
            Function2 windowInsets, ComposableLambdaImpl content, ComposerImpl composer, int changed, int changed1) {
        composer.startRestartGroup(-780255289);
        int dirty;
        // Each comparison runs only when the caller left that slot zero. BottomSheetHost fills
        // every slot except the first, so normally only predictiveBackProgress is compared here.
        // For example, changed with modifier's slot at 32 skips composer.changed(modifier) and
        // keeps 32.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(predictiveBackProgress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sheetState) ? 256 : 128;
        }
        int unchangedFlag = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(sheetMaxWidth) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(sheetGesturesEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(shape) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(containerColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(contentColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(tonalElevation) ? 536870912 : 268435456;
        }
        int dirty1;
        // The first slot of the second word belongs to a fixed 0.0F argument. BottomSheetHost
        // passes 6 there, so this comparison does not run for that caller.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(0.0F) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(dragHandle) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(windowInsets) ? 256 : 128;
        }
        int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changedInstance(content) ? 2048 : unchangedFlag)
                : dirty1;
        // Same skip test as in BottomSheetHost: the second argument is false only when bit 0 is
        // clear, all ten slots of dirty show their unchanged flag, and so do the four low slots of
        // dirty2.
        if (composer.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The pane title comes from the m3c_bottom_sheet_pane_title string and is later
            // attached as semantics; viewConfig and density feed the settle callback.
            String paneTitle = MaterialStrings.getString(R.string.m3c_bottom_sheet_pane_title, composer);
            ViewConfig viewConfig = (ViewConfig) composer.consume(UiLocals.LOCAL_VIEW_CONFIG);
            composer.consume(ThemeLocals.LOCAL_THEME);
            SheetDefaults defaults = SheetDefaults.INSTANCE;
            MotionSpec defaultSpatial = SheetDefaults.DEFAULT_SPATIAL;
            StaticLocal densityLocal = UiLocals.LOCAL_DENSITY;
            DensityInfo density = (DensityInfo) composer.consume(densityLocal);
            AnchorConfig anchorConfig = AnchorDefaults.DEFAULT;
            // draggableState and anchorsState are the same object, both read from
            // sheetState.draggableState. One feeds the fling behaviour and the other the anchor
            // and drag modifiers.
            DraggableAnchorState draggableState = sheetState.draggableState;
            DraggableAnchorState anchorsState = sheetState.draggableState;
            // Here sheetState sits in bits 7-9, so the slot test is (dirty & 0x380) XOR 0x180. A
            // new instance shows as (dirty & 0x180) == 256, and a value above 256 needs the caller
            // to set bit 0x200. The same pair of tests gates every remembered value below that
            // captures sheetState.
            int stateFlags = dirty & 0x380 ^ 0x180;
            int stateChanged = stateFlags > 256 && composer.changed(sheetState) || (dirty & 0x180) == 256 ? 1 : 0;
            Object thresholdValue = composer.rememberedValue();
            EmptyValue empty = ComposerSentinels.EMPTY;
            // positionalThreshold is a remembered function over sheetState and is rebuilt only
            // when sheetState changes.
            if (stateChanged != 0 || thresholdValue == empty) {
                thresholdValue = new SheetStateLambdas(sheetState, (byte) 0);
                composer.updateRememberedValue(thresholdValue);
            }
            Function1 positionalThreshold = (Function1) thresholdValue;
            DensityInfo flingDensity = (DensityInfo) composer.consume(densityLocal);
            // The fling behaviour is keyed on the density from LOCAL_DENSITY, the draggable state,
            // the threshold lambda and the spatial spec. When any of them differs it is rebuilt
            // from three parts: a DraggableLambdas over the draggable state, the threshold and a
            // density-based velocity lambda; PrefKey.defaultDecay; and defaultSpatial.
            boolean flingInvalid = composer.changed(flingDensity) | composer.changed(draggableState)
                    | composer.changed(positionalThreshold) | composer.changed(defaultSpatial);
            Object flingValue = composer.rememberedValue();
            if (flingInvalid || flingValue == empty) {
                DecaySpec decay = PrefKey.defaultDecay;
                DensityLambdas velocityThreshold = new DensityLambdas(flingDensity, (byte) 0);
                DraggableLambdas draggable = new DraggableLambdas(draggableState, positionalThreshold, velocityThreshold,
                        (byte) 2);
                DraggableFlingBehavior created = new DraggableFlingBehavior(draggable, decay, defaultSpatial);
                composer.updateRememberedValue(created);
                flingValue = created;
            }
            DraggableFlingBehavior flingBehavior = (DraggableFlingBehavior) flingValue;
            // The settle callback captures viewConfig, sheetState, density, the fling behaviour
            // and onDismissRequest. It is rebuilt when the fling behaviour, sheetState, viewConfig
            // or density changes.
            boolean settleInvalid = composer.changed(flingBehavior)
                    | (stateFlags > 256 && composer.changed(sheetState) || (dirty & 0x180) == 256)
                    | composer.changed(viewConfig) | composer.changed(density);
            Object settleValue = composer.rememberedValue();
            if (settleInvalid || settleValue == empty) {
                SheetSettleLambda created = new SheetSettleLambda(viewConfig, sheetState, density, flingBehavior,
                        onDismissRequest);
                composer.updateRememberedValue(created);
                settleValue = created;
            }
            SheetSettleLambda settle = (SheetSettleLambda) settleValue;
            // The coroutine scope is remembered with no key, so one scope serves this pane for as
            // long as it stays in the composition.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = UiEffects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // (dirty & 0x1c00) == 2048 is onDismissRequest's slot reporting a new instance. The
            // dismiss action is therefore rebuilt for a new sheetState, a new scope or a new
            // dismiss callback.
            boolean dismissInvalid = (stateFlags > 256 && composer.changed(sheetState) || (dirty & 0x180) == 256)
                    | composer.changedInstance(scope) | (dirty & 0x1c00) == 2048;
            Object dismissValue = composer.rememberedValue();
            if (dismissInvalid || dismissValue == empty) {
                dismissValue = new SheetDismissAction(sheetState, scope, onDismissRequest, (byte) 1);
                composer.updateRememberedValue(dismissValue);
            }
            Function0 animateToDismiss = (Function0) dismissValue;
            // Modifier order is the caller's modifier, widthIn with sheetMaxWidth and 1,
            // FILL_MAX_WIDTH, the optional nested scroll, the anchors and drag, semantics, and
            // then the two graphics layers.
            Modifier sizedModifier = SizeModifiers.widthIn(modifier, sheetMaxWidth, 1).then(SizeModifiers.FILL_MAX_WIDTH);
            Modifier scrollModifier = EmptyModifier.INSTANCE;
            // The two branches use different replace-group keys, so turning sheetGesturesEnabled
            // on or off swaps one group for the other. When gestures are disabled the group is
            // empty and scrollModifier stays EmptyModifier.
            if (sheetGesturesEnabled) {
                composer.startReplaceGroup(1794078282);
                int connectionChanged = stateFlags > 256 && composer.changed(sheetState) || (dirty & 0x180) == 256 ? 1
                        : 0;
                Object connectionValue = composer.rememberedValue();
                // The scroll connection is keyed only on sheetState; settle is captured when the
                // connection is created.
                if (connectionChanged != 0 || connectionValue == empty) {
                    int source = NestedScrollDefaults.DEFAULT_SOURCE;
                    connectionValue = new SheetScrollConnection(sheetState, settle);
                    composer.updateRememberedValue(connectionValue);
                }
                scrollModifier = CommonUi.nestedScroll(scrollModifier, (ScrollConnection) connectionValue, null);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1794093103);
                composer.end(false);
            }
            Modifier combined = sizedModifier.then(scrollModifier);
            int anchorsChanged = stateFlags > 256 && composer.changed(sheetState) || (dirty & 0x180) == 256 ? 1 : 0;
            Object anchorsValue = composer.rememberedValue();
            if (anchorsChanged != 0 || anchorsValue == empty) {
                anchorsValue = new AnchorLambdas(sheetState, (byte) 11);
                composer.updateRememberedValue(anchorsValue);
            }
            // The anchors come from a remembered AnchorLambdas keyed on sheetState. Dragging is
            // enabled only when gestures are on and the sheet's current value is not
            // SheetValue.Hidden, so a hidden sheet cannot be dragged even with gestures enabled.
            Modifier draggableModifier = PrefKey.anchoredDraggable(
                    LayoutHelpers.draggableAnchors(combined, anchorsState, (Function2) anchorsValue), anchorsState,
                    sheetGesturesEnabled && sheetState.currentValue() != SheetValue.Hidden, settle);
            boolean titleChanged = composer.changed(paneTitle);
            Object semanticsValue = composer.rememberedValue();
            if (titleChanged || semanticsValue == empty) {
                semanticsValue = new SemanticsLambdas(paneTitle, (byte) 3);
                composer.updateRememberedValue(semanticsValue);
            }
            // Two graphics layers follow the semantics. The first reads sheetState and
            // predictiveBackProgress, the second only sheetState, and both lambdas are created
            // fresh on every composition rather than remembered.
            Modifier layered = LayoutHelpers.withGraphicsLayer(
                    Semantics.semantics(draggableModifier, false, (Function1) semanticsValue),
                    new SheetLayerLambdas(sheetState, predictiveBackProgress, (byte) 0));
            int source = NestedScrollDefaults.DEFAULT_SOURCE;
            Modifier sheetModifier = LayoutHelpers.withGraphicsLayer(layered, new SheetStateLambdas(sheetState, (byte) 1));
            // The sheet content is a remembered composable lambda built over window insets, back
            // progress, sheet state, drag handle, dismiss action, scope, gesture flag and content.
            ComposableLambdaImpl sheetContent = ComposableLambdas.rememberComposableLambda(1483196812,
                    new SheetContentLambda(windowInsets, predictiveBackProgress, sheetState, dragHandle, animateToDismiss,
                            scope, sheetGesturesEnabled, content),
                    composer);
            // dirty >> 15 moves shape, containerColor, contentColor and tonalElevation from bits
            // 19-30 into Surface's slots two to five (bits 4-15). dirty2 << 15 & 0x70000 carries
            // the fixed 0.0F slot into Surface's sixth slot, which also receives 0.0F. 0xc00000 (6
            // << 21) sets both bits of the content slot, and the modifier slot stays zero for
            // Surface to check.
            int shiftedFlags = dirty >> 15;
            SurfaceHelpers.Surface(sheetModifier, shape, containerColor, contentColor, tonalElevation, 0.0F, null,
                    sheetContent, composer,
                    shiftedFlags & 0x70 | 0xc00000 | shiftedFlags & 0x380 | shiftedFlags & 0x1c00 | shiftedFlags & 0xe000
                            | dirty2 << 15 & 0x70000,
                    64);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The replay keeps both original flag words, so a restart repeats the caller-supplied
            // slots exactly.
            recomposeScope.block = new BottomSheetPaneLambda(predictiveBackProgress, modifier, sheetState,
                    onDismissRequest, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor,
                    tonalElevation, dragHandle, windowInsets, content, changed, changed1);
        }
    }

    /**
     * Shows a list and, below it, an animated section that is visible while expanded is true. The
     * list content lambda is remembered and rebuilt only when list, expanded or onToggle change.
     * The expanded section's content is built from list and onAction through
     * rememberComposableLambda.
     */
    public static final void ItemList(List list, boolean expanded, Function0 onToggle, Function0 onAction,
            ComposerImpl composer, int changed) {
        composer.startRestartGroup(-2010509634);
        int dirty;
        // As in BottomSheetPane, a slot the caller already set is kept. ServerStatusList passes
        // 3456 (0xd80), which sets both bits of the onToggle and onAction slots, so for that
        // caller only list and expanded are compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and all four slots carry their low
        // flag: 2 + 16 + 128 + 1024 = 1170.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(8.0F, true, new SpacingLambdas((byte) 1)), LayoutConstants.START, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutBase.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.finishSetup(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            // list is checked with changedInstance again instead of through its slot, while
            // expanded and onToggle use their slots: 32 means a new expanded value and 256 a new
            // onToggle. onAction is not part of this key.
            boolean listChanged = composer.changedInstance(list);
            int expandedFlags = dirty & 0x70;
            boolean invalid = listChanged | expandedFlags == 32 | (dirty & 0x380) == 256;
            Object listContent = composer.rememberedValue();
            if (invalid || listContent == ComposerSentinels.EMPTY) {
                listContent = new ListLambda(list, onToggle, expanded);
                composer.updateRememberedValue(listContent);
            }
            LayoutHelpers.ScrollableList(0, (Function1) listContent, composer, null);
            // expandedFlags forwards expanded's slot bits unchanged, 0x180006 adds fixed flags,
            // and 30 is passed as the final int.
            Visibility.AnimatedVisibility(expanded, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1861730480, new ItemLambda(list, onAction, (byte) 2),
                            composer),
                    composer, expandedFlags | 0x180006, 30);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // ItemListLambda replays with the caller's original changed, so the caller-supplied
            // slot flags are applied again on restart.
            recomposeScope.block = new ItemListLambda(list, expanded, onToggle, onAction, changed);
        }
    }

    /**
     * Draws a full-width surface in the theme's surfaceContainer and onSurface colours; its
     * content, TopBarLambda, receives the settings state and every click and change callback.
     * Flags: settingsState and the five callbacks after it each take a slot in order.
     * onNavigationClick's slot (bits 19-21) is left as the caller set it, and 0xc00000 sets both
     * bits of modifier's slot.
     */
    public static final void TopBar(SettingsState settingsState, Function0 onAboutClick, Function0 onShortcutsClick,
            Function0 onOpenAuthorClick, Function1 onDelayChange, Function1 onAutoStartChange, Function0 onNavigationClick,
            Modifier modifier, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1608430466);
        int dirty = changed | (composer.changedInstance(settingsState) ? 4 : 2)
                | (composer.changedInstance(onAboutClick) ? 32 : 16) | (composer.changedInstance(onShortcutsClick) ? 256 : 128)
                | (composer.changedInstance(onOpenAuthorClick) ? 2048 : 1024)
                | (composer.changedInstance(onDelayChange) ? 16384 : 8192)
                | (composer.changedInstance(onAutoStartChange) ? 131072 : 65536) | 0xc00000;
        Modifier resultModifier;
        // 0x492493 covers bit 0 and the low flag of the eight slots from settingsState through
        // modifier, and 4793490 (0x492492) is the all-unchanged pattern.
        if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
            long surfaceColor = ((ThemeValues) composer.consume(themeLocal)).colors.surfaceContainer;
            long contentColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurface;
            SurfaceHelpers.Surface(SizeModifiers.FILL_MAX_WIDTH, null, surfaceColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(1899012313,
                            new TopBarLambda(settingsState, onNavigationClick, onAboutClick, onShortcutsClick,
                                    onOpenAuthorClick, onDelayChange, onAutoStartChange),
                            composer),
                    composer, 12804096, 66);
            // A full pass stores EmptyModifier for the replay lambda while a skip keeps the
            // caller's modifier, so a replay receives whichever modifier this pass produced.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ScreenRestartLambda(settingsState, onAboutClick, onShortcutsClick,
                    onOpenAuthorClick, onDelayChange, onAutoStartChange, onNavigationClick, resultModifier, changed);
        }
    }

    /**
     * Shows an options dialog with a fixed title and subtitle. Its body, ToolbarDialogContent,
     * receives the active shortcuts and the reset, add and close actions, and onClose is also
     * passed as the dialog's dismiss callback.
     */
    public static final void ToolbarCustomizeDialog(List activeShortcuts, Function1 availableShortcuts,
            Function2 onResetClick, Function0 onShortcutAdd, Function0 onClose, ComposerImpl composer, int changed) {
        composer.startRestartGroup(134271674);
        // Slots in order: activeShortcuts, availableShortcuts, onResetClick, onShortcutAdd. The
        // mask 0x2493 also covers a fifth slot (bits 13-15), which keeps whatever the caller's
        // changed holds.
        int dirty = (composer.changedInstance(activeShortcuts) ? 4 : 2) | changed
                | (composer.changedInstance(availableShortcuts) ? 32 : 16)
                | (composer.changedInstance(onResetClick) ? 256 : 128)
                | (composer.changedInstance(onShortcutAdd) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            UiEffects.OptionsDialog(onClose, null, "Customize Toolbar Shortcuts",
                    "Reorder active quick keys or tap available shortcuts to add", null,
                    ComposableLambdas.rememberComposableLambda(-193031102,
                            new ToolbarDialogContent(activeShortcuts, onResetClick, availableShortcuts, onShortcutAdd,
                                    onClose, (byte) 5),
                            composer),
                    composer, 200070, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ToolbarDialogHost(activeShortcuts, availableShortcuts, onResetClick, onShortcutAdd,
                    onClose, changed);
        }
    }

    /**
     * Renders a full-width surface for desktop resolution and user settings and owns three
     * remembered booleans, all starting false: menuState, resolutionDialogState and
     * userDialogState. The surface content receives them along with the callbacks. On each
     * composition where a dialog flag is true, the matching options dialog is shown, with a
     * remembered ActionSetter over that flag as its dismiss callback.
     */
    public static final void DesktopResolutionDialogs(SettingsState settingsState, DesktopResolution desktopResolution,
            Function0 onDeleteScale, Function0 onCustomScaleChange, Function0 onCustomDisplayClick,
            Function0 onCreateCustomDisplay, Function1 onScreenSearch, Function1 onMonitorConfigChange,
            Function1 onDisplayDriverChange, Function0 onDesktopResolutionChange, Function0 onGetLoggedUsers,
            Function1 onDesktopUserChanged, Function0 onRestartDesktop, Function0 onDismiss, Modifier modifier,
            ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1726392287);
        // The seventeen parameters span two words. dirtyFirst holds ten slots, settingsState
        // through onDesktopResolutionChange. dirtySecond holds onGetLoggedUsers fixed at 6, then
        // onDesktopUserChanged, onRestartDesktop and onDismiss, with modifier fixed at 0x6000.
        int dirty = changed | (composer.changedInstance(settingsState) ? 4 : 2)
                | (composer.changed(desktopResolution) ? 32 : 16);
        int dirtyWithDelete = dirty | (composer.changedInstance(onDeleteScale) ? 256 : 128);
        int dirtyFirst = dirtyWithDelete | (composer.changedInstance(onCustomScaleChange) ? 2048 : 1024)
                | (composer.changedInstance(onCustomDisplayClick) ? 16384 : 8192)
                | (composer.changedInstance(onCreateCustomDisplay) ? 131072 : 65536)
                | (composer.changedInstance(onScreenSearch) ? 1048576 : 524288)
                | (composer.changedInstance(onMonitorConfigChange) ? 8388608 : 4194304)
                | (composer.changedInstance(onDisplayDriverChange) ? 67108864 : 33554432)
                | (composer.changedInstance(onDesktopResolutionChange) ? 536870912 : 268435456);
        int dirtySecond = 6 | (composer.changedInstance(onDesktopUserChanged) ? 32 : 16)
                | (composer.changedInstance(onRestartDesktop) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024)
                | 0x6000;
        Modifier resultModifier;
        // The second argument is true when any of the ten slots in dirtyFirst, or the five in
        // dirtySecond, lacks its unchanged flag, or when bit 0 of dirtyFirst is set.
        if (composer.S(dirtyFirst & 1, (dirtyFirst & 0x12492493) != 306783378 || (dirtySecond & 0x2493) != 9362)) {
            // rememberedValue returns stored values by call position, so these three reads must
            // stay in the same unconditional order. Reordering them, or making one conditional,
            // would hand one flag's stored state to another.
            Object menuValue = composer.rememberedValue();
            EmptyValue empty = ComposerSentinels.EMPTY;
            if (menuValue == empty) {
                menuValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            MutableState menuState = (MutableState) menuValue;
            Object resolutionValue = composer.rememberedValue();
            if (resolutionValue == empty) {
                resolutionValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(resolutionValue);
            }
            MutableState resolutionDialogState = (MutableState) resolutionValue;
            Object userValue = composer.rememberedValue();
            if (userValue == empty) {
                userValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(userValue);
            }
            MutableState userDialogState = (MutableState) userValue;
            CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
            long surfaceColor = ((ThemeValues) composer.consume(themeLocal)).colors.surfaceContainer;
            long contentColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurface;
            SurfaceHelpers.Surface(SizeModifiers.FILL_MAX_WIDTH, null, surfaceColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(-387916634,
                            new ResolutionLambda(onDeleteScale, onCustomScaleChange, onCustomDisplayClick, settingsState,
                                    onCreateCustomDisplay, desktopResolution, menuState, onGetLoggedUsers,
                                    onDesktopResolutionChange, onRestartDesktop, onDismiss, resolutionDialogState,
                                    userDialogState),
                            composer),
                    composer, 12804096, 66);
            // The dialog exists in the composition only while the flag is true. The true and false
            // branches use distinct group keys, so the dismiss ActionSetter is remembered inside
            // the dialog's own group.
            if ((Boolean) resolutionDialogState.getValue()) {
                composer.startReplaceGroup(1290663307);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionSetter(resolutionDialogState, (byte) 26);
                    composer.updateRememberedValue(dismissValue);
                }
                UiEffects.OptionsDialog((Function0) dismissValue, null, "Select Desktop Resolution",
                        "Choose a preset or automatic screen space", null,
                        ComposableLambdas.rememberComposableLambda(-290645394,
                                new ResolutionPicker(settingsState, desktopResolution, onScreenSearch,
                                        resolutionDialogState, onDisplayDriverChange, onMonitorConfigChange),
                                composer),
                        composer, 200070, 18);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1297388385);
                composer.end(false);
            }
            // Same pattern for the user-switch dialog; its content UserSwitchLambda receives the
            // settings state, the user-changed callback and the flag.
            if ((Boolean) userDialogState.getValue()) {
                composer.startReplaceGroup(1297510401);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionSetter(userDialogState, (byte) 27);
                    composer.updateRememberedValue(dismissValue);
                }
                UiEffects.OptionsDialog((Function0) dismissValue, null, "Switch Desktop User",
                        "Restart desktop session as a different user", null,
                        ComposableLambdas.rememberComposableLambda(-1204496233,
                                new UserSwitchLambda(settingsState, onDesktopUserChanged, userDialogState, (byte) 2),
                                composer),
                        composer, 200070, 18);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1300493345);
                composer.end(false);
            }
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // DesktopResolutionHost receives all seventeen arguments, with the modifier this pass
            // produced in place of the original one.
            recomposeScope.block = new DesktopResolutionHost(settingsState, desktopResolution, onDeleteScale,
                    onCustomScaleChange, onCustomDisplayClick, onCreateCustomDisplay, onScreenSearch,
                    onMonitorConfigChange, onDisplayDriverChange, onDesktopResolutionChange, onGetLoggedUsers,
                    onDesktopUserChanged, onRestartDesktop, onDismiss, resultModifier, changed);
        }
    }

    /**
     * Writes value into state; the boolean is boxed before setValue receives it.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws a clickable chip 32 high with corner radius 6 that shows text, coloured from the theme
     * by selection: primaryContainer with onPrimaryContainer when selected, surfaceVariant with
     * onSurface otherwise. defaults bit 2 means selected was not supplied, and it then becomes
     * false.
     */
    public static final void SectionLabel(String text, boolean selected, Function0 onClick, Modifier modifier,
            ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(-59937287);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int selectedDefault = defaults & 2;
        int dirtyWithSelected;
        // A defaulted selected gets both bits of its slot (0x30) instead of a composer query;
        // 0xc00 does the same for modifier's slot.
        if (selectedDefault != 0) {
            dirtyWithSelected = dirty | 0x30;
        } else {
            dirtyWithSelected = dirty | (composer.changed(selected) ? 32 : 16);
        }
        int dirtyAll = dirtyWithSelected | (composer.changedInstance(onClick) ? 256 : 128) | 0xc00;
        Modifier resultModifier;
        if (composer.S(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            long containerColor;
            long contentColor;
            // Each colour read sits in its own replace group, with distinct keys for the selected
            // and unselected branches, so changing selection swaps the groups rather than reusing
            // them.
            if (selected) {
                composer.startReplaceGroup(1114842669);
                CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
                containerColor = ((ThemeValues) composer.consume(themeLocal)).colors.primaryContainer;
                composer.end(false);
                composer.startReplaceGroup(1115007403);
                contentColor = ((ThemeValues) composer.consume(themeLocal)).colors.onPrimaryContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1114908296);
                CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
                containerColor = ((ThemeValues) composer.consume(themeLocal)).colors.surfaceVariant;
                composer.end(false);
                composer.startReplaceGroup(1115074518);
                contentColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurface;
                composer.end(false);
            }
            RoundedShape shape = RoundedShapes.roundedCorner(6.0F);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // dirtyAll >> 6 & 0xe moves onClick's slot from bits 7-9 into ClickableSurface's first
            // slot, and 0xd80000 and 772 are fixed flag values for the rest.
            SurfaceHelpers.ClickableSurface(onClick, SizeModifiers.height(empty, 32.0F), false, shape, containerColor,
                    contentColor, 0.0F, null, null,
                    ComposableLambdas.rememberComposableLambda(-824912178, new LabelLambda(text, (byte) 8), composer),
                    composer, dirtyAll >> 6 & 0xe | 0xd80000, 772);
            resultModifier = empty;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // selected is stored after defaulting, so a replay passes false explicitly, while the
            // defaults word is passed along unchanged.
            recomposeScope.block = new SectionLabelHost(text, selected, onClick, resultModifier, changed, defaults);
        }
    }

    /**
     * Card-shaped, full-width surface around content, which is wrapped in SpinnerLambda. With an
     * onClick it is a ClickableSurface and without one a plain Surface, each in its own replace
     * group. defaults bits: 1 for modifier, 2 for containerColor, 8 for onClick. A defaulted
     * modifier becomes EmptyModifier, a defaulted container colour the theme's surfaceContainer,
     * and a defaulted onClick null.
     */
    public static final void LoadingIndicator(Modifier modifier, long containerColor, long contentColor,
            Function0 onClick, ComposableLambdaImpl content, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(1684419499);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier cardModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            cardModifier = modifier;
        } else {
            cardModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        int containerFlag;
        // containerColor is compared only when it was supplied (defaults bit 2 clear); otherwise
        // its slot is marked unchanged with 16.
        if ((defaults & 2) == 0 && composer.changed(containerColor)) {
            containerFlag = 32;
        } else {
            containerFlag = 16;
        }
        int dirtyWithContainer = dirty | containerFlag;
        // 0x80 marks contentColor's slot as unchanged without asking the composer; the defaults
        // branch below replaces contentColor with the theme's onSurface.
        int dirtyWithContent = dirtyWithContainer | 0x80;
        int onClickDefault = defaults & 8;
        int dirtyAll;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirtyAll = dirtyWithContainer | 0xc80;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            dirtyAll = dirtyWithContent | (composer.changedInstance(onClick) ? 2048 : 1024);
        }
        // 0x2493 checks bit 0 and the low flag of five slots. Content's slot (bits 13-15) is never
        // filled here, so callers set it: ServerStatusList passes 24576 (0x6000), both bits of
        // that slot.
        if (composer.S(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On a defaults skip the slots of defaulted parameters are cleared:
                // containerColor's (~0x70) when it was defaulted, and contentColor's (~0x380)
                // always.
                finalDirty = ((defaults & 2) != 0 ? dirtyAll & ~0x70 : dirtyAll) & ~0x380;
            } else {
                if (modifierDefault != 0) {
                    cardModifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    containerColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.surfaceContainer;
                    dirtyAll &= ~0x70;
                }
                contentColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onSurface;
                finalDirty = dirtyAll & ~0x380;
                if (onClickDefault != 0) {
                    clickAction = null;
                }
            }
            composer.endDefaults();
            ComposableLambdaImpl cardContent = ComposableLambdas.rememberComposableLambda(-130035641,
                    new SpinnerLambda(content, (byte) 0), composer);
            // With defaults 15, as ServerStatusList passes, modifier becomes EmptyModifier,
            // containerColor surfaceContainer, contentColor onSurface and clickAction null, so
            // this plain Surface branch is taken.
            if (clickAction != null) {
                composer.startReplaceGroup(-1856014347);
                // finalDirty >> 9 & 0xe moves onClick's slot (bits 10-12) into ClickableSurface's
                // first slot. finalDirty << 9 & 0xe000 moves containerColor's slot (bits 4-6) into
                // its fifth, matching the argument order onClick, modifier, enabled, shape,
                // containerColor.
                SurfaceHelpers.ClickableSurface(clickAction, cardModifier.then(SizeModifiers.FILL_MAX_WIDTH), false,
                        StandardShapes.CARD, containerColor, contentColor, 0.0F, null, null, cardContent, composer,
                        finalDirty >> 9 & 0xe | 0xd80c00 | finalDirty << 9 & 0xe000, 772);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1855689932);
                // finalDirty << 3 & 0x380 moves containerColor's slot into Surface's third slot;
                // both branches chain the modifier with FILL_MAX_WIDTH and use
                // StandardShapes.CARD.
                SurfaceHelpers.Surface(cardModifier.then(SizeModifiers.FILL_MAX_WIDTH), StandardShapes.CARD,
                        containerColor, contentColor, 0.0F, 0.0F, null, cardContent, composer,
                        finalDirty << 3 & 0x380 | 0xc36030, 64);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The replay receives the resolved cardModifier, colours and clickAction together with
            // the original changed and defaults.
            recomposeScope.block = new LoadingHost(cardModifier, containerColor, contentColor, clickAction, content,
                    changed, defaults);
        }
    }

    /**
     * Top-level terminal screen. It resolves defaults for every optional setting and callback,
     * then renders a Scaffold with a pinned scroll behaviour: KeyLambda is its top bar and
     * TerminalLambda its body, which receives every resolved value plus a remembered
     * TerminalUiState. defaults has one bit per parameter by position, from 4 for terminalEngine
     * (third) through 0x10 for keyBuffer up to 0x2000000 for onInputClear. viewState has neither a
     * defaults bit nor a change check.
     */
    public static final void TerminalPane(ViewState viewState, DisplayMode mode, Function1 terminalEngine,
            boolean active, Function1 keyBuffer, TerminalProfile terminalProfile, int fontSize, String fontFamilyName,
            Function1 extraKeysHeight, Function5 setContext, Function1 bubbleHeight, Function1 bubbleLockHeight,
            Function1 onFindStateChange, boolean showExtraKeys, Function0 onBubbleToggle, boolean showBubble,
            Function1 onFocusChange, boolean findVisible, Function1 onPerformanceModeChange, boolean performanceMode,
            ScaleOption scaleStrategy, Function0 onScaleClick, boolean inputEnabled, Function1 inputBufferView,
            Function0 onInputSubmit, Function0 onInputClear, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(1258166729);
        int dirty;
        // mode is compared through its ordinal, with -1 standing for null, so two null modes
        // compare as equal.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(mode == null ? -1 : mode.ordinal()) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        int engineDefault = defaults & 4;
        int dirtyWithEngine;
        Function1 engine;
        if (engineDefault != 0) {
            dirtyWithEngine = dirty | 0x180;
            engine = terminalEngine;
        } else {
            engine = terminalEngine;
            dirtyWithEngine = dirty | (composer.changedInstance(terminalEngine) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            dirtyWithEngine |= composer.changed(active) ? 2048 : 1024;
        }
        int keyBufferDefault = defaults & 0x10;
        // A defaulted parameter gets both bits of its slot, such as 0x6000 for keyBuffer, instead
        // of a composer query; the same pattern repeats for every optional parameter below.
        int dirtyWithKeys = keyBufferDefault != 0 ? dirtyWithEngine | 0x6000
                : dirtyWithEngine | (composer.changedInstance(keyBuffer) ? 16384 : 8192);
        // clearUnchangedFlag, focusStaticFlag, findVisibleStaticFlag, perfHandlerChangedFlag and
        // perfModeUnchangedFlag are plain flag constants (0x10000, 0x180000, 0xc00000, 0x4000000,
        // 0x10000000) reused in the conditional expressions below.
        int clearUnchangedFlag = 65536;
        TerminalProfile profile = terminalProfile;
        // profile's slot is compared only when profile was supplied (defaults bit 0x20 clear). A
        // defaulted profile reads as unchanged (65536), not as both bits.
        int dirtyWithProfile = dirtyWithKeys
                | ((defaults & 0x20) == 0 && composer.changedInstance(terminalProfile) ? 131072 : 65536);
        int fontSizeDefault = defaults & 0x40;
        int focusStaticFlag = 1572864;
        int dirtyWithFontSize;
        if (fontSizeDefault != 0) {
            dirtyWithFontSize = dirtyWithProfile | 0x180000;
        } else {
            dirtyWithFontSize = dirtyWithProfile | (composer.changed(fontSize) ? 1048576 : 524288);
        }
        int fontFamilyDefault = defaults & 0x80;
        int findVisibleStaticFlag = 12582912;
        int dirtyWithFamily;
        String family;
        if (fontFamilyDefault != 0) {
            dirtyWithFamily = dirtyWithFontSize | 0xc00000;
            family = fontFamilyName;
        } else {
            family = fontFamilyName;
            dirtyWithFamily = dirtyWithFontSize | (composer.changed(fontFamilyName) ? 8388608 : 4194304);
        }
        int extraKeysDefault = defaults & 0x100;
        int perfHandlerChangedFlag = 67108864;
        int dirtyWithExtraKeys;
        Function1 extraKeys;
        if (extraKeysDefault != 0) {
            dirtyWithExtraKeys = dirtyWithFamily | 0x6000000;
            extraKeys = extraKeysHeight;
        } else {
            extraKeys = extraKeysHeight;
            dirtyWithExtraKeys = dirtyWithFamily | (composer.changedInstance(extraKeysHeight) ? 67108864 : 33554432);
        }
        int contextDefault = defaults & 0x200;
        int perfModeUnchangedFlag = 268435456;
        // dirtyFirst ends with setContext in bits 28-30. The second word starts with bubbleHeight
        // in bits 1-3 and is built from 6, 4 or 2 rather than from changed, so no caller flags
        // reach it or the third word.
        int dirtyFirst = contextDefault != 0 ? dirtyWithExtraKeys | 0x30000000
                : dirtyWithExtraKeys | (composer.changedInstance(setContext) ? 536870912 : 268435456);
        int bubbleHeightDefault = defaults & 0x400;
        int dirtyWithBubble;
        if (bubbleHeightDefault != 0) {
            dirtyWithBubble = 6;
        } else if (composer.changedInstance(bubbleHeight)) {
            dirtyWithBubble = 4;
        } else {
            dirtyWithBubble = 2;
        }
        int lockDefault = defaults & 0x800;
        int dirtyWithLock;
        if (lockDefault != 0) {
            dirtyWithLock = dirtyWithBubble | 0x30;
        } else {
            dirtyWithLock = dirtyWithBubble | (composer.changedInstance(bubbleLockHeight) ? 32 : 16);
        }
        int dirtyWithFind = dirtyWithLock
                | ((defaults & 0x1000) == 0 && composer.changedInstance(onFindStateChange) ? 256 : 128);
        int showKeysDefault = defaults & 0x2000;
        int dirtyWithShowKeys;
        if (showKeysDefault != 0) {
            dirtyWithShowKeys = dirtyWithFind | 0xc00;
        } else {
            dirtyWithShowKeys = dirtyWithFind | (composer.changed(showExtraKeys) ? 2048 : 1024);
        }
        int toggleDefault = defaults & 0x4000;
        int dirtyWithToggle;
        if (toggleDefault != 0) {
            dirtyWithToggle = dirtyWithShowKeys | 0x6000;
        } else {
            dirtyWithToggle = dirtyWithShowKeys | (composer.changedInstance(onBubbleToggle) ? 16384 : 8192);
        }
        int showBubbleDefault = defaults & 0x8000;
        int dirtyWithShowBubble = showBubbleDefault != 0 ? dirtyWithToggle | 0x30000
                : dirtyWithToggle | (composer.changed(showBubble) ? 131072 : 65536);
        int focusDefault = defaults & 0x10000;
        int dirtyWithFocus = dirtyWithShowBubble
                | (focusDefault == 0 ? composer.changedInstance(onFocusChange) ? 1048576 : 524288 : focusStaticFlag);
        int findVisibleDefault = defaults & 0x20000;
        int dirtyWithFindVisible = dirtyWithFocus
                | (findVisibleDefault == 0 ? composer.changed(findVisible) ? 8388608 : 4194304 : findVisibleStaticFlag);
        int perfHandlerDefault = defaults & 0x40000;
        int dirtyWithPerfHandler;
        if (perfHandlerDefault != 0) {
            dirtyWithPerfHandler = dirtyWithFindVisible | 0x6000000;
        } else {
            dirtyWithPerfHandler = dirtyWithFindVisible
                    | (!composer.changedInstance(onPerformanceModeChange) ? 33554432 : perfHandlerChangedFlag);
        }
        int perfModeDefault = defaults & 0x80000;
        int dirtySecond = perfModeDefault != 0 ? dirtyWithPerfHandler | 0x30000000
                : dirtyWithPerfHandler | (composer.changed(performanceMode) ? 536870912 : perfModeUnchangedFlag);
        // The third word starts with scaleStrategy in bits 1-3 and ends with onInputClear in bits
        // 16-18.
        int scaleDefault = defaults & 0x100000;
        int dirtyWithScale;
        if (scaleDefault != 0) {
            dirtyWithScale = 6;
        } else if (composer.changed(scaleStrategy)) {
            dirtyWithScale = 4;
        } else {
            dirtyWithScale = 2;
        }
        int scaleClickDefault = defaults & 0x200000;
        int dirtyWithScaleClick;
        if (scaleClickDefault != 0) {
            dirtyWithScaleClick = dirtyWithScale | 0x30;
        } else {
            dirtyWithScaleClick = dirtyWithScale | (composer.changedInstance(onScaleClick) ? 32 : 16);
        }
        int inputEnabledDefault = defaults & 0x400000;
        int dirtyWithInputEnabled;
        if (inputEnabledDefault != 0) {
            dirtyWithInputEnabled = dirtyWithScaleClick | 0x180;
        } else {
            dirtyWithInputEnabled = dirtyWithScaleClick | (composer.changed(inputEnabled) ? 256 : 128);
        }
        int inputViewDefault = defaults & 0x800000;
        int dirtyWithInputView;
        if (inputViewDefault != 0) {
            dirtyWithInputView = dirtyWithInputEnabled | 0xc00;
        } else {
            dirtyWithInputView = dirtyWithInputEnabled | (composer.changedInstance(inputBufferView) ? 2048 : 1024);
        }
        int submitDefault = defaults & 0x1000000;
        int dirtyWithSubmit;
        if (submitDefault != 0) {
            dirtyWithSubmit = dirtyWithInputView | 0x6000;
        } else {
            dirtyWithSubmit = dirtyWithInputView | (composer.changedInstance(onInputSubmit) ? 16384 : 8192);
        }
        int clearDefault = defaults & 0x2000000;
        int dirtyThird = clearDefault != 0 ? dirtyWithSubmit | 0x30000
                : dirtyWithSubmit | (composer.changedInstance(onInputClear) ? 131072 : clearUnchangedFlag);
        Function1 keys;
        Function5 context;
        Function1 bubble;
        Function1 lock;
        Function0 bubbleToggle;
        Function1 focusChange;
        Function1 perfChange;
        ScaleOption scale;
        Function0 scaleClick;
        Function1 inputView;
        Function0 submit;
        Function1 findChange;
        Function0 clear;
        // dirtyFirst's mask 0x12492491 leaves out bit 1, so viewState's slot never affects the
        // test. The second word uses the full ten-slot mask, and the third a six-slot mask,
        // 0x12493 against 0x12492.
        if (composer.S(dirtyFirst & 1, (dirtyFirst & 0x12492491) != 306783376
                || (dirtySecond & 0x12492493) != 306783378 || (dirtyThird & 0x12493) != 74898)) {
            composer.startDefaults();
            // Defaults are not recomputed on this path: every parameter keeps the value it was
            // called with, even those whose defaults bit is set.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                keys = keyBuffer;
                context = setContext;
                bubble = bubbleHeight;
                lock = bubbleLockHeight;
                findChange = onFindStateChange;
                bubbleToggle = onBubbleToggle;
                focusChange = onFocusChange;
                perfChange = onPerformanceModeChange;
                scale = scaleStrategy;
                scaleClick = onScaleClick;
                inputView = inputBufferView;
                submit = onInputSubmit;
                clear = onInputClear;
            } else {
                // Each defaulted callback is remembered on first use, so it stays the same
                // instance across recompositions. Which remembered slots are read depends on which
                // defaults bits are set.
                EmptyValue empty = ComposerSentinels.EMPTY;
                if (engineDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new TerminalDefaults((byte) 28);
                        composer.updateRememberedValue(value);
                    }
                    engine = (Function1) value;
                }
                if (keyBufferDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 2);
                        composer.updateRememberedValue(value);
                    }
                    keys = (Function1) value;
                } else {
                    keys = keyBuffer;
                }
                // Plain values take their defaults directly: TerminalProfile.DEFAULT, font size
                // 13, font family Monospace, extra keys and bubble shown, find bar hidden,
                // performance mode off, no scale strategy, and input enabled.
                if ((defaults & 0x20) != 0) {
                    profile = TerminalProfile.DEFAULT;
                }
                if (fontSizeDefault != 0) {
                    fontSize = 13;
                }
                family = fontFamilyDefault != 0 ? "Monospace" : family;
                if (extraKeysDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 3);
                        composer.updateRememberedValue(value);
                    }
                    extraKeys = (Function1) value;
                }
                if (contextDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = DefaultTerminalHandlers.NO_OP;
                        composer.updateRememberedValue(value);
                    }
                    context = (Function5) value;
                } else {
                    context = setContext;
                }
                if (bubbleHeightDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 4);
                        composer.updateRememberedValue(value);
                    }
                    bubble = (Function1) value;
                } else {
                    bubble = bubbleHeight;
                }
                if (lockDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 5);
                        composer.updateRememberedValue(value);
                    }
                    lock = (Function1) value;
                } else {
                    lock = bubbleLockHeight;
                }
                if ((defaults & 0x1000) != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new TerminalFlowLambda(1, null);
                        composer.updateRememberedValue(value);
                    }
                    findChange = (Function1) value;
                } else {
                    findChange = onFindStateChange;
                }
                showExtraKeys = showKeysDefault != 0 ? true : showExtraKeys;
                if (toggleDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 4);
                        composer.updateRememberedValue(value);
                    }
                    bubbleToggle = (Function0) value;
                } else {
                    bubbleToggle = onBubbleToggle;
                }
                showBubble = showBubbleDefault != 0 ? true : showBubble;
                if (focusDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new TerminalDefaults((byte) 29);
                        composer.updateRememberedValue(value);
                    }
                    focusChange = (Function1) value;
                } else {
                    focusChange = onFocusChange;
                }
                if (findVisibleDefault != 0) {
                    findVisible = false;
                }
                // perfMode starts false and takes performanceMode only when that parameter was
                // supplied; it is written back to performanceMode after all other defaults are
                // resolved.
                boolean perfMode = false;
                if (perfHandlerDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 0);
                        composer.updateRememberedValue(value);
                    }
                    perfChange = (Function1) value;
                } else {
                    perfChange = onPerformanceModeChange;
                }
                if (perfModeDefault == 0) {
                    perfMode = performanceMode;
                }
                scale = scaleDefault != 0 ? null : scaleStrategy;
                if (scaleClickDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 5);
                        composer.updateRememberedValue(value);
                    }
                    scaleClick = (Function0) value;
                } else {
                    scaleClick = onScaleClick;
                }
                if (inputEnabledDefault != 0) {
                    inputEnabled = true;
                }
                if (inputViewDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new DefaultTerminalCallbacks((byte) 1);
                        composer.updateRememberedValue(value);
                    }
                    inputView = (Function1) value;
                } else {
                    inputView = inputBufferView;
                }
                if (submitDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 6);
                        composer.updateRememberedValue(value);
                    }
                    submit = (Function0) value;
                } else {
                    submit = onInputSubmit;
                }
                if (clearDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 7);
                        composer.updateRememberedValue(value);
                    }
                    clear = (Function0) value;
                } else {
                    clear = onInputClear;
                }
                performanceMode = perfMode;
            }
            composer.endDefaults();
            // These run after endDefaults: the UI state and the pinned scroll behaviour come from
            // composer-backed helpers, and the scaffold fills the screen with nested scrolling
            // wired to the scroll behaviour's connection.
            TerminalUiState uiState = StateHelpers.rememberTerminalUiState(composer);
            ScrollBehavior scrollBehavior = ScrollBehaviors.pinned(composer);
            Modifier scaffoldModifier = CommonUi.nestedScroll(SizeModifiers.FILL_MAX_SIZE, scrollBehavior.connection,
                    null);
            long background = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.background;
            // TerminalLambda takes findChange just before clear, near the end, not in this
            // function's parameter order; keep that order when changing either signature.
            Scaffolds.Scaffold(scaffoldModifier,
                    ComposableLambdas.rememberComposableLambda(-183805307, new KeyLambda(scrollBehavior, (byte) 9),
                            composer),
                    null, null, null, 0, background, 0L, null,
                    ComposableLambdas.rememberComposableLambda(-1568110374,
                            new TerminalLambda(uiState, mode, engine, active, keys, profile, fontSize, family, extraKeys,
                                    context, bubble, lock, showExtraKeys, bubbleToggle, showBubble, focusChange,
                                    findVisible, perfChange, performanceMode, scale, scaleClick, inputEnabled, inputView,
                                    submit, findChange, clear),
                            composer),
                    composer, 805306416, 444);
        } else {
            // On a full skip the callbacks are copied from the parameters so the replay below has
            // values. engine, profile, fontSize, family and extraKeys already hold the parameters
            // from their declarations.
            composer.skipToGroupEnd();
            context = setContext;
            lock = bubbleLockHeight;
            findChange = onFindStateChange;
            bubbleToggle = onBubbleToggle;
            focusChange = onFocusChange;
            perfChange = onPerformanceModeChange;
            scale = scaleStrategy;
            scaleClick = onScaleClick;
            inputView = inputBufferView;
            submit = onInputSubmit;
            clear = onInputClear;
            keys = keyBuffer;
            bubble = bubbleHeight;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // TerminalHost receives both original flag words, so a replay repeats the same default
            // resolution. Its argument order follows this function's parameter list, unlike
            // TerminalLambda.
            recomposeScope.block = new TerminalHost(viewState, mode, engine, active, keys, profile, fontSize, family,
                    extraKeys, context, bubble, lock, findChange, showExtraKeys, bubbleToggle, showBubble, focusChange,
                    findVisible, perfChange, performanceMode, scale, scaleClick, inputEnabled, inputView, submit, clear,
                    changed, defaults);
        }
    }

    /**
     * Splash screen body: a full-size background surface whose StatusLambda content receives a
     * short ABI label, the status text, the details flag, two pulsing animated values, the step,
     * and the retry and success callbacks. defaults bits: 2 for showDetails (false), 4 for step
     * (0), and 8 and 0x10 for onRetry and onSuccess, which become remembered objects.
     */
    public static final void SplashStatus(String text, boolean showDetails, int step, Function0 onRetry,
            Function0 onSuccess, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(883708429);
        // text's slot is forced to 2 (unchanged) rather than compared; a defaulted showDetails or
        // step gets both bits of its slot.
        int dirty = changed | 2;
        int detailsDefault = defaults & 2;
        if (detailsDefault != 0) {
            // changed | 0x32 starts again from changed: it keeps text's 2 and adds both
            // showDetails bits.
            dirty = changed | 0x32;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(showDetails) ? 32 : 16;
        }
        int stepDefault = defaults & 4;
        if (stepDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(step) ? 256 : 128;
        }
        int retryDefault = defaults & 8;
        int dirtyWithRetry;
        Function0 retry;
        if (retryDefault != 0) {
            dirtyWithRetry = dirty | 0xc00;
            retry = onRetry;
        } else {
            retry = onRetry;
            dirtyWithRetry = dirty | (composer.changedInstance(onRetry) ? 2048 : 1024);
        }
        int successDefault = defaults & 0x10;
        int dirtyAll;
        Function0 success;
        if (successDefault != 0) {
            dirtyAll = dirtyWithRetry | 0x6000;
            success = onSuccess;
        } else {
            success = onSuccess;
            dirtyAll = dirtyWithRetry | (composer.changedInstance(onSuccess) ? 16384 : 8192);
        }
        String statusText;
        if (composer.S(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                statusText = text;
            } else {
                // On the defaults path statusText is always taken from
                // splash_init_verifying_binaries. The text argument is used only when the defaults
                // are skipped or the whole call is skipped.
                statusText = StringResources.stringResource(R.string.splash_init_verifying_binaries, composer);
                if (detailsDefault != 0) {
                    showDetails = false;
                }
                if (stepDefault != 0) {
                    step = 0;
                }
                EmptyValue empty = ComposerSentinels.EMPTY;
                if (retryDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 14);
                        composer.updateRememberedValue(value);
                    }
                    retry = (Function0) value;
                }
                if (successDefault != 0) {
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new NoOpActions((byte) 15);
                        composer.updateRememberedValue(value);
                    }
                    success = (Function0) value;
                }
            }
            composer.endDefaults();
            // One repeating transition drives both values: scale moves between 0.96 and 1.04 and
            // alpha between 0.65 and 1.0, each through a tween of 1400 with linear easing.
            RepeatingTransition transition = TransitionHelpers.rememberTransition(0, composer);
            Easing easing = Easings.LINEAR;
            TransitionValue scale = TransitionHelpers.animateFloat(transition, 0.96F, 1.04F,
                    AnimationSpecs.repeating(AnimationSpecs.tween(1400, 2, easing), 4), "scale", composer, 29112, 0);
            TransitionValue alpha = TransitionHelpers.animateFloat(transition, 0.65F, 1.0F,
                    AnimationSpecs.repeating(AnimationSpecs.tween(1400, 2, easing), 4), "alpha", composer, 29112, 0);
            // The first entry of Build.SUPPORTED_ABIS is the device's preferred ABI. An empty
            // array or a null first entry falls back to arm64-v8a.
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            String abi;
            if (supportedAbis.length == 0) {
                abi = null;
            } else {
                abi = supportedAbis[0];
            }
            if (abi == null) {
                abi = "arm64-v8a";
            }
            // Shorten the primary ABI to a display label
            if (!TextMatching.contains(abi, "arm64", false) && !TextMatching.contains(abi, "aarch64", false)) {
                if (!TextMatching.contains(abi, "x86_64", false) && !TextMatching.contains(abi, "amd64", false)) {
                    // Reached only after the arm64 and x86_64 tests failed, so arm here cannot
                    // mean arm64-v8a. armeabi-v7a becomes ARMv7, while x86 matches nothing and
                    // stays as the raw string x86.
                    if (TextMatching.contains(abi, "v7", false) || TextMatching.contains(abi, "arm", false)) {
                        abi = "ARMv7";
                    }
                } else {
                    abi = "x86_64";
                }
            } else {
                // Both arm64-v8a and aarch64 land here; this test must stay first because
                // arm64-v8a also contains arm.
                abi = "ARM64";
            }
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
            SurfaceHelpers.Surface(fillMaxSize, null, ((ThemeValues) composer.consume(themeLocal)).colors.background,
                    ((ThemeValues) composer.consume(themeLocal)).colors.onSurface, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(-260960728,
                            new StatusLambda(abi, statusText, showDetails, scale, alpha, step, retry, success), composer),
                    composer, 12582918, 114);
        } else {
            composer.skipToGroupEnd();
            statusText = text;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // statusText is stored for the replay, so a replay after the defaults path passes the
            // resource string as text.
            recomposeScope.block = new SplashStatusHost(statusText, showDetails, step, retry, success, changed, defaults);
        }
    }

    /**
     * Screen scaffold on the theme background. Its top bar is built from ScreenLambdas over
     * navigateBack and its second slot from ContentLambda over onPrimaryAction and loading.
     * defaults bits: 4 for loading (false) and 8 for onNavigateBack (null). modifier's slot is
     * fixed at 0x30, and the body always uses FILL_MAX_SIZE.
     */
    public static final void ActionButtonLambdaV2(Function0 onPrimaryAction, Modifier modifier, boolean loading,
            Function0 onNavigateBack, ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(1974365419);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onPrimaryAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = dirty | 0x30;
        int loadingDefault = defaults & 4;
        if (loadingDefault != 0) {
            // 0x1b0 = 0x30 | 0x180: modifier's fixed flags plus both bits of loading's slot.
            dirtyAll = dirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirtyAll |= composer.changed(loading) ? 256 : 128;
        }
        int backDefault = defaults & 8;
        Function0 navigateBack;
        if (backDefault != 0) {
            dirtyAll |= 0xc00;
            navigateBack = onNavigateBack;
        } else if ((changed & 0xc00) == 0) {
            navigateBack = onNavigateBack;
            dirtyAll |= composer.changedInstance(onNavigateBack) ? 2048 : 1024;
        } else {
            navigateBack = onNavigateBack;
        }
        Modifier resultModifier;
        if (composer.S(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (loadingDefault != 0) {
                loading = false;
            }
            if (backDefault != 0) {
                navigateBack = null;
            }
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            long background = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.background;
            Scaffolds.Scaffold(fillMaxSize,
                    ComposableLambdas.rememberComposableLambda(-844646233, new ScreenLambdas(navigateBack, (byte) 4),
                            composer),
                    ComposableLambdas.rememberComposableLambda(-559510330,
                            new ContentLambda(onPrimaryAction, loading, (byte) 0), composer),
                    null, null, 0, background, 0L, null, LayoutHelpers.SCREEN_CONTENT, composer, 805306800, 440);
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ActionButtonHost(onPrimaryAction, resultModifier, loading, navigateBack, changed,
                    defaults);
        }
    }

    /**
     * Column of status cards, spaced by 16 and full width, chosen by the runtime type of
     * serverState: ServerOk, ServerLoading, ServerError, ServerEmpty or ServerUnknown, each in its
     * own replace group. Ok and Error also show an ItemList of their items when the list is
     * non-empty, and both share one remembered expanded flag. Any other type ends in
     * SpacingLambdas.throwNoWhenBranchMatched.
     */
    public static final void ServerStatusList(DistroDefinition activeDistro, ServerStatus serverState,
            Function0 onServerPromptChange, Function0 onStopServer, Function0 onRestartServer, Function0 onRetry,
            Function0 onOpenLogs, Modifier modifier, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1591371108);
        // Only activeDistro, serverState and onRetry are compared, and 0xc00000 sets both bits of
        // modifier's slot. The mask 0x410093 tests bit 0 and the slots of activeDistro,
        // serverState, onServerPromptChange, onRetry and modifier against 0x410092.
        int dirty = changed | (composer.changedInstance(activeDistro) ? 4 : 2) | (composer.changed(serverState) ? 32 : 16)
                | (composer.changedInstance(onRetry) ? 131072 : 65536) | 0xc00000;
        Modifier resultModifier;
        if (composer.S(dirty & 1, (0x410093 & dirty) != 4259986)) {
            // The expanded flag is remembered outside the type branches, so it keeps its value
            // when the state moves between Ok and Error.
            Object expandedValue = composer.rememberedValue();
            EmptyValue empty = ComposerSentinels.EMPTY;
            if (expandedValue == empty) {
                expandedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    new SpacedArrangement(16.0F, true, new SpacingLambdas((byte) 1)), LayoutConstants.START, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutBase.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.finishSetup(composer);
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
            if (serverState instanceof ServerOk) {
                composer.startReplaceGroup(1915164240);
                // Every card goes through LoadingIndicator with defaults 15 and flags 24576, so it
                // gets an empty modifier, theme colours and no click action; only the content
                // lambda differs between cards.
                LoadingIndicator(null, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(-1820412212,
                                new DistroCardContent(activeDistro, (byte) 0), composer),
                        composer, 24576, 15);
                ServerOk okState = (ServerOk) serverState;
                if (!okState.items.isEmpty()) {
                    composer.startReplaceGroup(1916859010);
                    List items = okState.items;
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object toggleValue = composer.rememberedValue();
                    if (toggleValue == empty) {
                        // Ok and Error remember separate FileEntry toggles over the same
                        // expandedState, with bytes 11 and 12, each inside its own group.
                        toggleValue = new FileEntry(expandedState, (byte) 11);
                        composer.updateRememberedValue(toggleValue);
                    }
                    // 3456 sets both bits of ItemList's onToggle and onAction slots, and
                    // onServerPromptChange is passed as the list's action.
                    ItemList(items, expanded, (Function0) toggleValue, onServerPromptChange, composer, 3456);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1917153076);
                    composer.end(false);
                }
                composer.end(false);
            } else if (serverState instanceof ServerLoading) {
                composer.startReplaceGroup(1917267094);
                LoadingIndicator(null, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(155059139,
                                new ServerCardContent(serverState, activeDistro), composer),
                        composer, 24576, 15);
                composer.end(false);
            } else if (serverState instanceof ServerError) {
                composer.startReplaceGroup(1919052694);
                LoadingIndicator(null, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(701451780,
                                new ServerCardContent(activeDistro, serverState), composer),
                        composer, 24576, 15);
                ServerError errorState = (ServerError) serverState;
                if (!errorState.items.isEmpty()) {
                    composer.startReplaceGroup(1920341922);
                    List items = errorState.items;
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object toggleValue = composer.rememberedValue();
                    if (toggleValue == empty) {
                        toggleValue = new FileEntry(expandedState, (byte) 12);
                        composer.updateRememberedValue(toggleValue);
                    }
                    ItemList(items, expanded, (Function0) toggleValue, onServerPromptChange, composer, 3456);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1920635988);
                    composer.end(false);
                }
                composer.end(false);
            } else if (serverState instanceof ServerEmpty) {
                composer.startReplaceGroup(1920764328);
                LoadingIndicator(null, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(1247844421,
                                new UserSwitchLambda(serverState, onServerPromptChange, onRetry, (byte) 3), composer),
                        composer, 24576, 15);
                composer.end(false);
            } else {
                // A subtype outside the four handled ones closes an empty replace group before
                // calling SpacingLambdas.throwNoWhenBranchMatched and returning.
                if (!(serverState instanceof ServerUnknown)) {
                    composer.startReplaceGroup(-1600783575);
                    composer.end(false);
                    SpacingLambdas.throwNoWhenBranchMatched();
                    return;
                }
                composer.startReplaceGroup(1923147608);
                LoadingIndicator(null, 0L, 0L, null, UiEffects.UNKNOWN_STATE_CONTENT, composer, 24576, 15);
                composer.end(false);
            }
            composer.end(true);
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The replay goes through ScreenRestartLambda, the same class TopBar uses, with this
            // function's nine arguments and changed.
            recomposeScope.block = new ScreenRestartLambda(activeDistro, serverState, onServerPromptChange, onStopServer,
                    onRestartServer, onRetry, onOpenLogs, resultModifier, changed);
        }
    }

    /**
     * Returns obj cast to Map but refuses Kotlin read-only maps: an object carrying KMappedMarker
     * without KMutableMap fails with a ClassCastException naming kotlin.collections.MutableMap.
     * null passes both checks and comes back as null.
     */
    public static Map asMutableMap(Object obj) {
        // Read-only Kotlin maps must not be handed out as mutable ones
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
            // Never reached, because throwClassCast always throws; it makes Java treat this branch
            // as ending.
            throw null;
        }
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            PrefKey.sanitizeStackTrace(e, ComposeHelpers.class.getName());
            throw e;
        }
    }

    /**
     * Accepts null. Otherwise it throws when isFunctionOfArity rejects obj, naming
     * kotlin.jvm.functions.Function plus the arity, so arity 2 on a Function1 reports Function2.
     */
    public static void checkFunctionArity(int arity, Object obj) {
        if (obj != null && !isFunctionOfArity(arity, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Binary search over the first size elements, which must be sorted ascending; entries past
     * size are ignored. It returns the index of a match or ~insertionPoint, which is always
     * negative. For {1, 3, 5}, size 3 and value 4: mid 1 (3 < 4) sets lo to 2, mid 2 (5 > 4) sets
     * hi to 1, the loop ends, and the result is ~2 = -3.
     */
    public static final int binarySearchInts(int[] array, int size, int value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            // + binds before >>>, and the unsigned shift halves the sum correctly even when lo +
            // hi overflows int.
            int mid = lo + hi >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
                continue;
            }
            // Reached only when midVal >= value, so <= here means equal; with duplicates, any
            // matching index may be returned.
            if (midVal <= value) {
                return mid;
            }
            hi = mid - 1;
        }
        // ~lo equals -(lo + 1), so size 0 returns -1, meaning insert at index 0.
        return ~lo;
    }

    /**
     * Same search and return convention for long values; the indices stay int.
     */
    public static final int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
                continue;
            }
            if (midVal <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Returns 1 minus ByteUtils.lerp(0, limit, f) divided by the layer width, where limit is 48
     * times the density, capped at the width. A width that is NaN or zero returns 1 and skips the
     * division.
     */
    public static final float horizontalScrollFraction(GraphicsLayerState graphicsLayerState, float f) {
        // size packs the width as raw float bits in its upper 32 bits, which the shift and int
        // cast recover. Density 2 and width 200 give a limit of 96, while density 3 and width 100
        // cap the limit at 100.
        float width = Float.intBitsToFloat((int) (graphicsLayerState.size >> 32));
        if (Float.isNaN(width) || width == 0.0f) {
            return 1.0f;
        }
        float limit = graphicsLayerState.density.getDensity() * 48.0f;
        if (limit > width) {
            limit = width;
        }
        return 1.0f - (ByteUtils.lerp(0.0f, limit, f) / width);
    }

    public static final float verticalScrollFraction(GraphicsLayerState graphicsLayerState, float f) {
        // Vertical counterpart: the height comes from the lower 32 bits of size, masked with
        // 0xffffffff, and the limit is 24 times the density, again capped at the height.
        float height = Float.intBitsToFloat((int) (graphicsLayerState.size & 0xffffffffL));
        if (Float.isNaN(height) || height == 0.0f) {
            return 1.0f;
        }
        float limit = graphicsLayerState.density.getDensity() * 24.0f;
        if (limit > height) {
            limit = height;
        }
        return 1.0f - (ByteUtils.lerp(0.0f, limit, f) / height);
    }

    /**
     * Appends a RippleElement built from s when z is true, and EmptyModifier otherwise.
     */
    public static final Modifier withRipple(Modifier modifier, boolean z, EventChannel s) {
        Modifier rippleElement;
        if (z) {
            rippleElement = new RippleElement(s);
        } else {
            rippleElement = EmptyModifier.INSTANCE;
        }
        return modifier.then(rippleElement);
    }

    /**
     * Returns a new PlaceholderElement on every call, not a shared instance.
     */
    public static final Modifier newPlaceholderModifier() {
        return new PlaceholderElement();
    }

    /**
     * True only for a Function whose arity equals arity. A FunctionBase reports its own arity;
     * otherwise the first FunctionN interface matched, testing from Function0 upward, decides. An
     * object implementing both Function0 and Function1 counts as 0, and one matching none counts
     * as -1.
     */
    public static boolean isFunctionOfArity(int arity, Object obj) {
        return obj instanceof Function && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity()
                : obj instanceof Function0 ? 0
                : obj instanceof Function1 ? 1
                : obj instanceof Function2 ? 2
                : obj instanceof Function3 ? 3
                : obj instanceof Function4 ? 4
                : obj instanceof Function5 ? 5
                : obj instanceof Function6 ? 6
                : obj instanceof Function7 ? 7
                : obj instanceof Function8 ? 8
                : obj instanceof Function9 ? 9
                : obj instanceof Function10 ? 10
                : obj instanceof Function11 ? 11
                : obj instanceof Function12 ? 12
                : obj instanceof Function13 ? 13
                : obj instanceof Function14 ? 14
                : obj instanceof Function15 ? 15
                : obj instanceof Function16 ? 16
                : obj instanceof Function17 ? 17
                : obj instanceof Function18 ? 18
                : obj instanceof Function19 ? 19
                : obj instanceof Function20 ? 20
                : obj instanceof Function21 ? 21 : -1)
                == arity;
    }

    /**
     * Appends a new LayoutCallbackElement wrapping measure after modifier.
     */
    public static final Modifier withLayoutCallback(Modifier modifier, Function3 measure) {
        return modifier.then(new LayoutCallbackElement(measure));
    }

    /**
     * Places an Android view at the root-relative position of node's outer coordinator.
     * localToRoot(0L) maps the origin, and the returned long carries x in its upper 32 bits and y
     * in its lower 32 bits as float bits. The view must already be measured, because its measured
     * width and height set the right and bottom edges.
     */
    public static final void layoutAt(LayoutNodeBuilder view, LayoutBase node) {
        long position = ((LayoutCoordinator) node.nodes.outerCoordinator).localToRoot(0L);
        // Both coordinates are rounded to whole pixels with Math.round, so 10.5 becomes 11 and
        // -0.5 becomes 0.
        int left = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) (position & 0xffffffffL)));
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    /**
     * Appends a new KeyHandlerElement wrapping handler after modifier.
     */
    public static final Modifier withKeyHandler(Modifier modifier, Function1 handler) {
        return modifier.then(new KeyHandlerElement(handler));
    }
}
