/*
 * Builds one composition pass of a paged character grid. The incoming constraints give a column
 * count and a row count. These, together with the fields, key a series of remembered blocks and
 * effects. Inside a full-size box it emits stacked pointer handlers, a nearly invisible text
 * field, a canvas, two selection handles, an animated header, a count badge and a dropdown. The
 * two selection endpoints live in pageCountState and selectedIndexState, and most remembered
 * blocks read or write them. Every rememberedValue read is paired with its own slot, so the
 * sequence of reads must not change between compositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * Invoked as (constraints scope, composer, changed bits). The fields are the captured inputs that
 * the body reads and uses as change keys.
 */
public final class TextPageLayout implements ThreeArgFunction {
    public final Density density;
    /**
     * Width of one cell, in the same pixel units as the converted max width. The column count is
     * derived from it.
     */
    public final float columnWidth;
    /**
     * Height of one grid row in pixels. It sets the row count and the vertical position of each
     * handle.
     */
    public final float rowHeight;
    public final String text;
    public final TextStyle textStyle;
    public final RouteHandler layoutDirection;
    public final PlaceholderInfo placeholderInfo;
    public final ActionCallback onClick;
    public final Context context;
    public final ListState listState;
    public final ServiceControl scrollState;
    public final ScrollState contentPadding;
    public final ActionCallback onPageChange;
    /**
     * Holds a PackageSet pair for one selection endpoint: first is a row and second is a column.
     * Null means no endpoint yet.
     */
    public final MutableState2 pageCountState;
    /**
     * Holds the other selection endpoint in the same (row, column) pair form. The endpoint may
     * come before or after the one in pageCountState.
     */
    public final MutableState2 selectedIndexState;
    /**
     * Holds the TextFieldValue shown by the text field. The item label and item modifier blocks
     * also receive it.
     */
    public final MutableState2 loadingState;
    /**
     * Boolean flag tied to the start handle. It is ORed with enabledState to form the flag that
     * rekeys PageStateUpdate.
     */
    public final MutableState2 visibleState;
    /**
     * Boolean flag tied to the end handle, just as visibleState is tied to the start handle.
     */
    public final MutableState2 enabledState;
    public final Bounds leftPadding;
    public final Bounds rightPadding;
    public final MutableState2 errorState;
    /**
     * Boolean that opens the dropdown. The remembered ActionCallbackBlock toggles it, and
     * PointerEffect also receives it.
     */
    public final MutableState2 focusState;
    public final Bounds topPadding;
    public final boolean isBold;
    public final boolean isItalic;
    public final ActionCallback onDismiss;
    public final long textColor;
    public final Paint textPaint;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;
    public final String fontFamilyName;
    public final boolean isEnabled;
    /**
     * Stored by reference. Any change made to the array contents reaches PageDrawState without a
     * new array being passed.
     */
    public final float[] matrixValues;
    public final float lineSpacing;

    /**
     * Assigns every argument to its field and does no other work. All real work happens in invoke.
     */
    public TextPageLayout(Density density, float columnWidth, float rowHeight, String text, TextStyle textStyle, RouteHandler layoutDirection, PlaceholderInfo placeholderInfo, ActionCallback onClick, Context context, ListState listState, ServiceControl scrollState, ScrollState contentPadding, ActionCallback onPageChange, MutableState2 pageCountState, MutableState2 selectedIndexState, MutableState2 loadingState, MutableState2 visibleState, MutableState2 enabledState, Bounds leftPadding, Bounds rightPadding, MutableState2 errorState, MutableState2 focusState, Bounds topPadding, boolean isBold, boolean isItalic, ActionCallback onDismiss, long textColor, Paint textPaint, Typeface regularTypeface, Typeface boldTypeface, String fontFamilyName, boolean isEnabled, float[] matrixValues, float lineSpacing) {
        this.density = density;
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
        this.text = text;
        this.textStyle = textStyle;
        this.layoutDirection = layoutDirection;
        this.placeholderInfo = placeholderInfo;
        this.onClick = onClick;
        this.context = context;
        this.listState = listState;
        this.scrollState = scrollState;
        this.contentPadding = contentPadding;
        this.onPageChange = onPageChange;
        this.pageCountState = pageCountState;
        this.selectedIndexState = selectedIndexState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.errorState = errorState;
        this.focusState = focusState;
        this.topPadding = topPadding;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.onDismiss = onDismiss;
        this.textColor = textColor;
        this.textPaint = textPaint;
        this.regularTypeface = regularTypeface;
        this.boldTypeface = boldTypeface;
        this.fontFamilyName = fontFamilyName;
        this.isEnabled = isEnabled;
        this.matrixValues = matrixValues;
        this.lineSpacing = lineSpacing;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The three arguments are cast unchecked, so a caller must pass exactly a
        // ConstraintsScope, a Composer and an Integer.
        ConstraintsScope constraints = (ConstraintsScope) p1;
        Composer composer = (Composer) p2;
        int changedBits = ((Integer) p3).intValue();
        long packedConstraints = constraints.packed;
        Density density = constraints.density;
        // When the caller did not report whether the constraints changed (the two low state bits
        // are zero), the composer decides: 4 means changed and 2 means the same.
        if ((changedBits & 6) == 0) {
            changedBits |= !composer.changed(constraints) ? 2 : 4;
        }
        // The body runs unless the bits masked with 0x13 equal 18, that is, constraints reported
        // unchanged with bit 0x10 set and bit 0x1 clear. Otherwise the whole group is skipped at
        // the else branch.
        if (composer.shouldExecute(changedBits & 1, (changedBits & 0x13) != 18)) {
            // An unbounded width becomes positive infinity. The max width is turned into dp with
            // the constraint's density, then back to px with this.density, so different densities
            // give a scaled value.
            float maxWidth = ConstraintUtils.hasBoundedWidth(packedConstraints) ? density.toDpInt(ConstraintUtils.maxWidthOf(packedConstraints)) : Float.POSITIVE_INFINITY;
            Density density2 = this.density;
            float px = density2.toPx(maxWidth);
            float px2 = density2.toPx(ConstraintUtils.hasBoundedHeight(packedConstraints) ? density.toDpInt(ConstraintUtils.maxHeightOf(packedConstraints)) : Float.POSITIVE_INFINITY);
            float maxWidth2 = this.columnWidth;
            // At least 20 columns. For example, 1080 px / 24 = 45 columns, while 300 px / 24 = 12
            // is raised to 20. An infinite width casts to Integer.MAX_VALUE.
            int maxColumns = Math.max(20, (int) (px / maxWidth2));
            // At least 5 rows. For example, 600 px / 30 = 20 rows, while 90 / 30 = 3 is raised to
            // 5.
            int maxRows = Math.max(5, (int) (px2 / this.rowHeight));
            TextStyle textStyle = this.textStyle;
            boolean changed = composer.changedInstance(textStyle);
            Object rememberedValue = composer.rememberedValue();
            MutableState2 pageCountState = this.pageCountState;
            MutableState2 selectedIndexState = this.selectedIndexState;
            MutableState2 loadingState = this.loadingState;
            EmptyToken empty = ComposerKt.empty;
            // The block is rebuilt only when the textStyle instance changes or the slot is still
            // empty. In every other pass the stored SuspendBlock is reused.
            if (changed || rememberedValue == empty) {
                SuspendBlock suspendBlock = new SuspendBlock(textStyle, pageCountState, selectedIndexState, loadingState, null, (byte) 3);
                composer.updateRememberedValue(suspendBlock);
                rememberedValue = suspendBlock;
            }
            TwoArgFunction effect = (TwoArgFunction) rememberedValue;
            String text = this.text;
            UiUtilsKt.pageEffect(effect, composer, text);
            RouteHandler layoutDirection = this.layoutDirection;
            // The bitwise | makes every changed call run on every pass. Short-circuiting would
            // skip some calls and shift the slot reads after them.
            boolean effectChanged = composer.changedInstance(layoutDirection) | composer.changed(maxColumns) | composer.changed(maxRows);
            Object view = composer.rememberedValue();
            if (effectChanged || view == empty) {
                PageCountSync pageCountSync = new PageCountSync(layoutDirection, maxColumns, maxRows, null);
                composer.updateRememberedValue(pageCountSync);
                view = pageCountSync;
            }
            UiUtilsKt.pageSizeEffect(text, (Integer) maxColumns, (Integer) maxRows, (TwoArgFunction) view, composer);
            // Both endpoints are read here, once, so that every later block and key in this pass
            // sees the same pair.
            PackageSet pageResult = (PackageSet) pageCountState.getValue();
            PackageSet currentPage = (PackageSet) selectedIndexState.getValue();
            // True only when both endpoints exist. It gates the handles, the header, the key
            // modifier and the draw state.
            boolean hasRecommendedDimensions = !(pageResult == null || currentPage == null);
            boolean changed2 = composer.changed(pageResult) | composer.changed(currentPage) | composer.changed(maxColumns);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                boolean startBeforeEnd = true;
                // Each endpoint is flattened to row * maxColumns + column in long arithmetic,
                // which keeps Integer.MAX_VALUE columns from overflowing. Take start (2,5), end
                // (1,30) and 40 columns: 85 > 70, so the result is false. Equal positions and
                // missing endpoints count as ordered.
                if (pageResult != null && currentPage != null) {
                    int startRow = ((Number) pageResult.first).intValue();
                    long startOffset = ((Number) pageResult.second).longValue() + startRow * (long) maxColumns;
                    int endRow = ((Number) currentPage.first).intValue();
                    if (startOffset > ((Number) currentPage.second).longValue() + endRow * (long) maxColumns) {
                        startBeforeEnd = false;
                    }
                }
                Object valueOf = Boolean.valueOf(startBeforeEnd);
                composer.updateRememberedValue(valueOf);
                rememberedValue2 = valueOf;
            }
            boolean ordered = ((Boolean) rememberedValue2).booleanValue();
            boolean changed3 = composer.changed(pageResult) | composer.changed(currentPage) | composer.changed(maxColumns) | composer.changed(ordered);
            Object rangeValue = composer.rememberedValue();
            if (changed3 || rangeValue == empty) {
                // Holds [startRow, startColumn, endRow, endColumn] in reading order. Missing
                // endpoints give four zeros. Continuing the example above, ordered is false, so
                // the list becomes [1, 30, 2, 5].
                if (pageResult == null || currentPage == null) {
                    rangeValue = ListFactory.listOf(new Integer[]{0, 0, 0, 0});
                } else {
                    Integer firstRow = (Integer) pageResult.first;
                    Integer firstColumn = (Integer) pageResult.second;
                    Integer secondRow = (Integer) currentPage.first;
                    Integer secondColumn = (Integer) currentPage.second;
                    rangeValue = ordered ? ListFactory.listOf(new Integer[]{firstRow, firstColumn, secondRow, secondColumn}) : ListFactory.listOf(new Integer[]{secondRow, secondColumn, firstRow, firstColumn});
                }
                composer.updateRememberedValue(rangeValue);
            }
            List rowRange = (List) rangeValue;
            int selStartRow = ((Number) rowRange.get(0)).intValue();
            int selStartColumn = ((Number) rowRange.get(1)).intValue();
            int selEndRow = ((Number) rowRange.get(2)).intValue();
            int selEndColumn = ((Number) rowRange.get(3)).intValue();
            // rememberUpdated wraps the current values in states. Long-lived blocks such as
            // LayoutStateBlock can then read fresh values without being rebuilt when only those
            // values change.
            MutableState2 stateMaxRows = StateFactory.rememberUpdated(Integer.valueOf(maxRows), composer);
            MutableState2 stateHasRecommendedDimensions = StateFactory.rememberUpdated(Boolean.valueOf(hasRecommendedDimensions), composer);
            MutableState2 stateRowRange = StateFactory.rememberUpdated(ListFactory.listOf(new Integer[]{selStartRow, selStartColumn, selEndRow, selEndColumn}), composer);
            MutableState2 statePlaceholder = StateFactory.rememberUpdated(this.placeholderInfo, composer);
            MutableState2 stateOnClick = StateFactory.rememberUpdated(this.onClick, composer);
            Context context = this.context;
            // The block is rebuilt when the context, layoutDirection or textStyle instance
            // changes, or when one of the wrapper state objects changes. Changes to the values
            // inside the wrappers do not rebuild it.
            boolean loadEffectChanged = composer.changedInstance(context) | composer.changedInstance(layoutDirection) | composer.changedInstance(textStyle) | composer.changed(stateOnClick) | composer.changed(stateRowRange) | composer.changed(stateHasRecommendedDimensions) | composer.changed(statePlaceholder) | composer.changed(stateMaxRows);
            Object view2 = composer.rememberedValue();
            if (loadEffectChanged || view2 == empty) {
                LayoutStateBlock layoutStateBlock = new LayoutStateBlock(context, layoutDirection, textStyle, stateOnClick, stateRowRange, stateHasRecommendedDimensions, statePlaceholder, stateMaxRows, (byte) 1);
                composer.updateRememberedValue(layoutStateBlock);
                view2 = layoutStateBlock;
            }
            UiUtilsKt.loadEffect(context, layoutDirection, (Converter) view2, composer);
            MutableState2 stateVisible = this.visibleState;
            // True while either handle flag is set. Passing it to pageEffect ties that effect to
            // the combined flag.
            Boolean valueOf2 = Boolean.valueOf(((Boolean) stateVisible.getValue()).booleanValue() || ((Boolean) this.enabledState.getValue()).booleanValue());
            boolean changed4 = composer.changed(valueOf2.booleanValue()) | composer.changed(rowHeight) | composer.changed(px2) | composer.changedInstance(layoutDirection) | composer.changed(maxRows) | composer.changed(maxWidth2) | composer.changed(maxColumns) | composer.changed(ordered);
            Object view3 = composer.rememberedValue();
            Bounds leftPadding = this.leftPadding;
            Bounds rightPadding = this.rightPadding;
            if (changed4 || view3 == empty) {
                // Receives both flag states and both endpoint states along with the grid geometry.
                // It is rebuilt whenever the combined flag or any dimension changes.
                PageStateUpdate pageStateUpdate = new PageStateUpdate(valueOf2.booleanValue(), rowHeight, px2, layoutDirection, maxRows, maxWidth2, maxColumns, ordered, leftPadding, rightPadding, stateVisible, pageCountState, selectedIndexState, this.enabledState, null);
                composer.updateRememberedValue(pageStateUpdate);
                view3 = pageStateUpdate;
            }
            UiUtilsKt.pageEffect((TwoArgFunction) view3, composer, valueOf2);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // Base of the modifier chain. Three pointerInput layers are added on top of it, each
            // given maxColumns and maxRows.
            Modifier fillMaxSizeModifier = ModifierKt.combine(fillMaxSize, ListLayoutKt.layoutElement);
            boolean layoutChanged = composer.changedInstance(layoutDirection);
            Object view4 = composer.rememberedValue();
            MutableState2 errorState = this.errorState;
            MutableState2 focusState = this.focusState;
            if (layoutChanged || view4 == empty) {
                // PointerEffect is keyed only on layoutDirection. errorState and focusState are
                // passed as state objects, so it reads their current values.
                PointerEffect pointerEffect = new PointerEffect(layoutDirection, errorState, focusState);
                composer.updateRememberedValue(pointerEffect);
                view4 = pointerEffect;
            }
            Modifier withKeyInput = RelativeHorizontalTo.pointerInput(fillMaxSizeModifier, (Integer) maxColumns, (Integer) maxRows, (PointerInputEventHandler) view4);
            boolean pointerInputChanged = composer.changed(rowHeight) | composer.changedInstance(layoutDirection);
            Object view5 = composer.rememberedValue();
            if (pointerInputChanged || view5 == empty) {
                // topPadding is passed to DragEffect but is not a key. Only rowHeight and the
                // layoutDirection instance cause a rebuild.
                DragEffect dragEffect = new DragEffect(topPadding, rowHeight, layoutDirection);
                composer.updateRememberedValue(dragEffect);
                view5 = dragEffect;
            }
            Modifier withDragGestures = RelativeHorizontalTo.pointerInput(withKeyInput, (Integer) maxColumns, (Integer) maxRows, (PointerInputEventHandler) view5);
            ListState listState = this.listState;
            boolean rowsChanged = composer.changedInstance(listState) | composer.changed(maxWidth2) | composer.changed(maxColumns) | composer.changed(rowHeight) | composer.changed(maxRows) | composer.changedInstance(layoutDirection);
            ServiceControl scrollState = this.scrollState;
            boolean changed5 = rowsChanged | composer.changed(scrollState);
            ScrollState contentPadding = this.contentPadding;
            boolean changed6 = changed5 | composer.changed(contentPadding);
            ActionCallback onPageChange = this.onPageChange;
            boolean changed7 = changed6 | composer.changed(onPageChange);
            Object view6 = composer.rememberedValue();
            if (changed7 || view6 == empty) {
                // ScrollModifier is the innermost pointer layer and the only one given the list,
                // scroll, padding and page-change inputs. It also receives both endpoint states.
                ScrollModifier scrollModifier = new ScrollModifier(listState, maxWidth2, maxColumns, rowHeight, maxRows, layoutDirection, pageCountState, selectedIndexState, scrollState, contentPadding, onPageChange);
                composer.updateRememberedValue(scrollModifier);
                view6 = scrollModifier;
            }
            Modifier resolvedModifier = RelativeHorizontalTo.pointerInput(withDragGestures, (Integer) maxColumns, (Integer) maxRows, (PointerInputEventHandler) view6);
            AlignmentValue edges = ColumnKt.topStart;
            // Top-start box policy. This first node is opened here and stays open until the
            // second-to-last endReplaceGroup(true) at the end of the body.
            MeasurePolicy boxMeasurePolicyNoMatchParent = BoxKt.rememberMeasurePolicy(edges, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposerParams compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier resolvedModifier2 = ListFactory.materialize(composer, resolvedModifier);
            // The node is created on the first insert and reused afterwards. The setters below
            // must follow startNode, so the policy, locals, key hash and modifier apply to this
            // node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ColumnKt.setMeasurePolicy, composer, boxMeasurePolicyNoMatchParent);
            NodeUpdater.set(ColumnKt.setLocals, composer, compositionLocalMap);
            NodeUpdater.set(ColumnKt.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(ColumnKt.setModifier, composer, resolvedModifier2);
            TextFieldValue textFieldValue = (TextFieldValue) loadingState.getValue();
            boolean itemTextChanged = composer.changedInstance(textStyle) | composer.changed(isBold) | composer.changed(isItalic) | composer.changedInstance(layoutDirection) | composer.changed(onDismiss) | composer.changed(onClick);
            Object view7 = composer.rememberedValue();
            if (itemTextChanged || view7 == empty) {
                ItemLabelBlock itemLabelBlock = new ItemLabelBlock(textStyle, isBold, isItalic, layoutDirection, onDismiss, onClick, loadingState);
                composer.updateRememberedValue(itemLabelBlock);
                view7 = itemLabelBlock;
            }
            Converter stateToModifier = (Converter) view7;
            EmptyModifier modifierRoot = EmptyModifier.instance;
            // The text field spans the full width at 0.01 alpha. It is then passed through
            // applyControl with scrollState.
            Modifier baseModifier = UiUtilsKt.applyControl(BuildersKt.alpha(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 0.01f), scrollState);
            // ItemModifierBlock depends on the selection bounds and the row count, so any endpoint
            // move rebuilds the key-event modifier.
            boolean modifierChanged = composer.changed(isBold) | composer.changed(isItalic) | composer.changedInstance(layoutDirection) | composer.changed(onDismiss) | composer.changedInstance(textStyle) | composer.changedInstance(placeholderInfo) | composer.changed(hasRecommendedDimensions) | composer.changed(selStartRow) | composer.changed(selStartColumn) | composer.changed(selEndRow) | composer.changed(selEndColumn) | composer.changed(maxRows) | composer.changed(onClick);
            Object view8 = composer.rememberedValue();
            if (modifierChanged || view8 == empty) {
                ItemModifierBlock itemModifierBlock = new ItemModifierBlock(isBold, isItalic, layoutDirection, onDismiss, textStyle, placeholderInfo, hasRecommendedDimensions, selStartRow, selStartColumn, selEndRow, selEndColumn, maxRows, onClick, loadingState);
                composer.updateRememberedValue(itemModifierBlock);
                view8 = itemModifierBlock;
            }
            Converter modifierToModifier2 = (Converter) view8;
            Modifier modifier = ListLayoutKt.onKeyEvent(baseModifier, modifierToModifier2);
            Insets insets = new Insets(5, 4, 112);
            boolean stateToModifierChanged = composer.changedInstance(textStyle) | composer.changedInstance(layoutDirection) | composer.changed(onClick);
            Object view9 = composer.rememberedValue();
            if (stateToModifierChanged || view9 == empty) {
                // The three ModifierSet blocks share the same inputs and keys and differ only in
                // the tag byte 0, 1 or 2. Each has its own slot, so their order must stay fixed.
                ModifierSet modifierSet = new ModifierSet(textStyle, layoutDirection, onClick, (byte) 0);
                composer.updateRememberedValue(modifierSet);
                view9 = modifierSet;
            }
            Converter modifierToModifier = (Converter) view9;
            boolean icon1Changed = composer.changedInstance(textStyle) | composer.changedInstance(layoutDirection) | composer.changed(onClick);
            Object view10 = composer.rememberedValue();
            if (icon1Changed || view10 == empty) {
                ModifierSet modifierSet2 = new ModifierSet(textStyle, layoutDirection, onClick, (byte) 1);
                composer.updateRememberedValue(modifierSet2);
                view10 = modifierSet2;
            }
            Converter modifierToModifier3 = (Converter) view10;
            boolean icon2Changed = composer.changedInstance(textStyle) | composer.changedInstance(layoutDirection) | composer.changed(onClick);
            Object view11 = composer.rememberedValue();
            if (icon2Changed || view11 == empty) {
                ModifierSet modifierSet3 = new ModifierSet(textStyle, layoutDirection, onClick, (byte) 2);
                composer.updateRememberedValue(modifierSet3);
                view11 = modifierSet3;
            }
            Converter modifierToModifier4 = (Converter) view11;
            BuildersKt.textField(textFieldValue, stateToModifier, modifier, false, null, insets, new HandlerSet(modifierToModifier, modifierToModifier3, modifierToModifier4, 28), 0, 0, null, null, null, null, composer, 1572864);
            // PageDrawState takes every drawing input, from text and colour to fonts, matrix and
            // line spacing. A change in any of these 18 keys builds a new draw block for the
            // canvas.
            boolean layoutPrefChanged = composer.changed(text) | composer.changed(textColor) | composer.changedInstance(layoutDirection) | composer.changed(maxRows) | composer.changed(rowHeight) | composer.changed(maxWidth2) | composer.changed(hasRecommendedDimensions) | composer.changed(selStartRow) | composer.changed(selEndRow) | composer.changed(selStartColumn) | composer.changed(selEndColumn) | composer.changedInstance(textPaint) | composer.changedInstance(regularTypeface) | composer.changedInstance(boldTypeface) | composer.changed(fontFamilyName) | composer.changed(isEnabled) | composer.changedInstance(matrixValues) | composer.changed(lineSpacing);
            Object view12 = composer.rememberedValue();
            if (layoutPrefChanged || view12 == empty) {
                PageDrawState pageDrawState = new PageDrawState(text, textColor, layoutDirection, maxRows, rowHeight, maxWidth2, hasRecommendedDimensions, selStartRow, selEndRow, selStartColumn, selEndColumn, textPaint, regularTypeface, boldTypeface, fontFamilyName, isEnabled, matrixValues, lineSpacing);
                composer.updateRememberedValue(pageDrawState);
                view12 = pageDrawState;
            }
            ListFactory.canvas(6, (Converter) view12, composer, fillMaxSize);
            // Handles exist only when both endpoints are set. When they are not, an empty replace
            // group keeps the group structure the same in both branches.
            if (hasRecommendedDimensions) {
                composer.startReplaceGroup(1170926270);
                // Two offset states start at zero and have no keys, so they survive all rebuilds.
                // secondTouchOffset goes to the start handle and firstTouchOffset to the end
                // handle.
                Object rememberedOffset = composer.rememberedValue();
                if (rememberedOffset == empty) {
                    rememberedOffset = StateFactory.mutableStateOf(new Offset(0L));
                    composer.updateRememberedValue(rememberedOffset);
                }
                MutableState2 secondTouchOffset = (MutableState2) rememberedOffset;
                Object rememberedOffset2 = composer.rememberedValue();
                if (rememberedOffset2 == empty) {
                    rememberedOffset2 = StateFactory.mutableStateOf(new Offset(0L));
                    composer.updateRememberedValue(rememberedOffset2);
                }
                MutableState2 firstTouchOffset = (MutableState2) rememberedOffset2;
                // rowOf maps an absolute row to its on-screen row. A result outside [0, maxRows)
                // hides that handle and emits an empty group in its place.
                int startVisibleRow = layoutDirection.currentState().rowOf(selStartRow);
                int endVisibleRow = layoutDirection.currentState().rowOf(selEndRow);
                if (startVisibleRow >= 0 && startVisibleRow < maxRows) {
                    composer.startReplaceGroup(1171280631);
                    // x and y float bits packed into one offset value
                    long modifier2 = ((long) Float.floatToRawIntBits(selStartColumn * maxWidth2) << 32) | (Float.floatToRawIntBits((startVisibleRow + 1) * rowHeight) & 0xffffffffL);
                    boolean firstOffsetChanged = composer.changed(selStartColumn) | composer.changed(maxWidth2) | composer.changed(startVisibleRow) | composer.changed(rowHeight);
                    Object view13 = composer.rememberedValue();
                    if (firstOffsetChanged || view13 == empty) {
                        // Tag 0 variant for the start handle, given secondTouchOffset and
                        // visibleState. The end handle builds tag 1 with its own offset state and
                        // enabledState.
                        SlotBlock slotBlock = new SlotBlock(selStartColumn, maxWidth2, startVisibleRow, rowHeight, secondTouchOffset, rightPadding, leftPadding, stateVisible, (byte) 0);
                        composer.updateRememberedValue(slotBlock);
                        view13 = slotBlock;
                    }
                    ActionCallback onClick = (ActionCallback) view13;
                    boolean firstModifierChanged = composer.changed(rowHeight) | composer.changedInstance(layoutDirection) | composer.changed(px2) | composer.changed(maxRows) | composer.changed(maxWidth2) | composer.changed(maxColumns) | composer.changed(ordered) | composer.changedInstance(listState);
                    Object view14 = composer.rememberedValue();
                    if (firstModifierChanged || view14 == empty) {
                        // Passes pageCountState before selectedIndexState. The end handle's block
                        // receives them in the reverse order with tag 0, so each handle acts on
                        // its own endpoint first.
                        SlotBlockContent slotBlockContent = new SlotBlockContent(rowHeight, layoutDirection, px2, maxRows, maxWidth2, maxColumns, ordered, listState, secondTouchOffset, rightPadding, leftPadding, pageCountState, selectedIndexState, (byte) 1);
                        composer.updateRememberedValue(slotBlockContent);
                        view14 = slotBlockContent;
                    }
                    Converter toSlotContent = (Converter) view14;
                    Object rememberedOffset3 = composer.rememberedValue();
                    if (rememberedOffset3 == empty) {
                        // Remembered once with no keys. It keeps the visibleState and leftPadding
                        // objects it first received.
                        rememberedOffset3 = new OffsetBlock(stateVisible, leftPadding, (byte) 1);
                        composer.updateRememberedValue(rememberedOffset3);
                    }
                    // true marks this as the start handle. The end handle below passes false.
                    SelectionKt.selectionHandle(modifier2, true, onClick, toSlotContent, (ActionCallback) rememberedOffset3, null, composer, 24624);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1173711961);
                    composer.endReplaceGroup(false);
                }
                if (endVisibleRow < 0 || endVisibleRow >= maxRows) {
                    composer.startReplaceGroup(1176319929);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1173906858);
                    // The end handle sits at the bottom-right corner of its cell because it uses
                    // column + 1. Column 5, width 24, visible row 2 and height 30 give (144, 90).
                    long modifier3 = ((long) Float.floatToRawIntBits((selEndColumn + 1) * maxWidth2) << 32) | (Float.floatToRawIntBits((endVisibleRow + 1) * rowHeight) & 0xffffffffL);
                    boolean secondOffsetChanged = composer.changed(selEndColumn) | composer.changed(maxWidth2) | composer.changed(endVisibleRow) | composer.changed(rowHeight);
                    Object view15 = composer.rememberedValue();
                    if (secondOffsetChanged || view15 == empty) {
                        SlotBlock slotBlock2 = new SlotBlock(selEndColumn, maxWidth2, endVisibleRow, rowHeight, firstTouchOffset, rightPadding, leftPadding, this.enabledState, (byte) 1);
                        composer.updateRememberedValue(slotBlock2);
                        view15 = slotBlock2;
                    }
                    ActionCallback onClick2 = (ActionCallback) view15;
                    boolean secondModifierChanged = composer.changed(rowHeight) | composer.changedInstance(layoutDirection) | composer.changed(px2) | composer.changed(maxRows) | composer.changed(maxWidth2) | composer.changed(maxColumns) | composer.changed(ordered) | composer.changedInstance(listState);
                    Object view16 = composer.rememberedValue();
                    if (secondModifierChanged || view16 == empty) {
                        SlotBlockContent slotBlockContent2 = new SlotBlockContent(rowHeight, layoutDirection, px2, maxRows, maxWidth2, maxColumns, ordered, listState, firstTouchOffset, rightPadding, leftPadding, selectedIndexState, pageCountState, (byte) 0);
                        composer.updateRememberedValue(slotBlockContent2);
                        view16 = slotBlockContent2;
                    }
                    Converter toSlotContent2 = (Converter) view16;
                    Object rememberedOffset4 = composer.rememberedValue();
                    if (rememberedOffset4 == empty) {
                        rememberedOffset4 = new OffsetBlock(this.enabledState, leftPadding, (byte) 0);
                        composer.updateRememberedValue(rememberedOffset4);
                    }
                    SelectionKt.selectionHandle(modifier3, false, onClick2, toSlotContent2, (ActionCallback) rememberedOffset4, null, composer, 24624);
                    composer.endReplaceGroup(false);
                }
                // Closes the outer group opened when hasRecommendedDimensions was true.
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1176333817);
                composer.endReplaceGroup(false);
            }
            // The enter transition is a fade-in plus an AnimationConfig whose Interpolator wraps
            // SetupActionHandler tag 5 and a spring. The exit transition below is built the same
            // way from a fade-out and tag 6.
            FloatRange leftSlide = SpecFactory.fadeIn(null, 0.0f, 3);
            Object contentToSlot = composer.rememberedValue();
            if (contentToSlot == empty) {
                contentToSlot = new SetupActionHandler((byte) 5);
                composer.updateRememberedValue(contentToSlot);
            }
            Converter menuToMainState = (Converter) contentToSlot;
            SpringSpec menuSlideSpec = SpringFactory.spring(0.0f, 400.0f, new PackedIntPoint(4294967297L), 1);
            ActionWrapper actionWrapper = new ActionWrapper(menuToMainState, (byte) 3);
            FloatRange slideLeft = leftSlide.plus(new FloatRange(new AnimationConfig(null, new Interpolator(actionWrapper, menuSlideSpec), null, null, null, null, 125)));
            FloatSpan fadeIn = SpecFactory.fadeOut(null, 0.0f, 3);
            Object contentToItem = composer.rememberedValue();
            if (contentToItem == empty) {
                contentToItem = new SetupActionHandler((byte) 6);
                composer.updateRememberedValue(contentToItem);
            }
            Converter menuToMainState2 = (Converter) contentToItem;
            SpringSpec menuFadeSpec = SpringFactory.spring(0.0f, 400.0f, new PackedIntPoint(4294967297L), 1);
            ActionWrapper actionWrapper2 = new ActionWrapper(menuToMainState2, (byte) 4);
            FloatSpan slideLeft2 = fadeIn.plus(new FloatSpan(new AnimationConfig(null, new Interpolator(actionWrapper2, menuFadeSpec), null, null, null, null, 125)));
            AlignScope alignScope = AlignScope.instance;
            Modifier slideModifier = alignScope.align(modifierRoot, ColumnKt.topCenter);
            // The header is aligned top-center and padded only on top by 12. It is animated in and
            // out as hasRecommendedDimensions flips.
            Modifier busyModifier = SelectionKt.padding(slideModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13);
            SwitchKt.animatedVisibility(hasRecommendedDimensions, busyModifier, slideLeft, slideLeft2, null, ComposableLambdas.lambda(-481646703, new HeaderBlock(layoutDirection, placeholderInfo, scrollState, maxColumns, context, pageCountState, selectedIndexState), composer), composer, 200064, 16);
            // The rounded surface at the bottom end appears only while the count in the current
            // layout state is above zero. It is coloured from the theme's primary and onPrimary
            // colours.
            if (layoutDirection.currentState().count > 0) {
                composer.startReplaceGroup(1182662219);
                Modifier listModifier = SelectionKt.padding(alignScope.align(modifierRoot, ColumnKt.bottomEnd), 0.0f, 0.0f, 16.0f, 16.0f, 3);
                Shape listShape = ShapeFactory.rounded(20.0f);
                ProvidedValueKey providedValueKey = LocalProvider.localTheme;
                BorderKt.surface(listModifier, listShape, ((LocalConfig) composer.consume(providedValueKey)).colors.primary, ((LocalConfig) composer.consume(providedValueKey)).colors.onPrimary, 0.0f, 0.0f, null, ComposableLambdas.lambda(-1544170660, new LambdaWrapper(layoutDirection, (byte) 23), composer), composer, 12804096, 64);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1184196409);
                composer.endReplaceGroup(false);
            }
            Object isDisabled = composer.rememberedValue();
            if (isDisabled == empty) {
                // Remembered once. The layout callback therefore always refers to the same
                // errorState object.
                isDisabled = new Lambda(errorState, (byte) 19);
                composer.updateRememberedValue(isDisabled);
            }
            Modifier contentModifier = SizeModifiers.fillMaxWidth(ModifierFactory.layoutCallback((Converter) isDisabled), 1.0f);
            MeasurePolicy contentMeasurePolicy = BoxKt.rememberMeasurePolicy(edges, false);
            int contentHash = Long.hashCode(composer.compoundKeyHash);
            ComposerParams contentLocals = composer.currentCompositionLocalMap();
            Modifier contentModifier2 = ListFactory.materialize(composer, contentModifier);
            // A second, full-width node opens inside the first. The dropdown is emitted as its
            // child.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ColumnKt.setMeasurePolicy, composer, contentMeasurePolicy);
            NodeUpdater.set(ColumnKt.setLocals, composer, contentLocals);
            NodeHashes.setKeyHash(contentHash, composer, ColumnKt.setCompositeKeyHash, composer);
            NodeUpdater.set(ColumnKt.setModifier, composer, contentModifier2);
            // focusState alone decides whether the dropdown is open. The remembered
            // ActionCallbackBlock passed next is its toggle.
            boolean isInteractive = ((Boolean) focusState.getValue()).booleanValue();
            Object onToggle = composer.rememberedValue();
            if (onToggle == empty) {
                onToggle = new ActionCallbackBlock(focusState, (byte) 2);
                composer.updateRememberedValue(onToggle);
            }
            ActionCallback onToggle2 = (ActionCallback) onToggle;
            SpringFactory.dropdownMenu(isInteractive, onToggle2, null, null, null, null, 0L, 0.0f, ComposableLambdas.lambda(1606422430, new ContentBlock(hasRecommendedDimensions, layoutDirection, selStartRow, selStartColumn, selEndRow, selEndColumn, placeholderInfo, scrollState, maxColumns, focusState, pageCountState, selectedIndexState), composer), composer, 48);
            // Closes the inner content node, then the outer box node, in the reverse of the order
            // they were opened.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            // Nothing relevant changed, so the group's previous output is kept as is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
