/*
 * Renders one of eight UI bodies chosen by kind, using five captured values whose types depend on
 * that kind. invoke casts those values for the selected branch and checks the change bits to
 * decide whether to emit content or skip the group. Each layout node is built by hand in a fixed
 * order: read the key hash, local map and materialized modifier; start a node or reuse the
 * existing one; apply the setters; emit the children; close the node. Click handlers and callbacks
 * live in composer-remembered slots and are rebuilt only when a slot is empty or when one of their
 * listed inputs reports a change. Kind 6 goes to dialogContent, and kind 7 or any other unlisted
 * value uses the release-info layout.
 */
package unnamed;

import android.content.Context;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable body whose layout is selected by {@link #kind}; the captured values are interpreted per kind.
 */
public final class ComposeLambda3 implements Lambda3 {
    /**
     * Selects the branch in invoke. Values 0 to 6 pick explicit cases, with 6 handled by
     * dialogContent. Every other value, including the 7 set by the ReleaseInfo constructor, falls
     * through to the default release layout. The field is final, so an instance always renders the
     * same layout.
     */
    public final byte kind;
    /**
     * The five captured values have no fixed type. Each branch casts them to the types it expects,
     * so a value of the wrong type for the chosen kind fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Although fifth is declared before second, every constructor assigns each field by name, so
     * declaration order has no effect on which slot a value lands in.
     */
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores all five values unchecked and the kind exactly as given. Callers must supply the
     * types the chosen branch casts to. For example, kind 6 needs a MutableState2, a
     * MutableState2, a Task, a Task and a Converter, in first-to-fifth order.
     */
    public ComposeLambda3(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds the release layout. Kind 7 reaches the default branch. target is stored in fifth and
     * the three tasks in second, third and fourth, which are the slots the default branch reads
     * them from.
     */
    public ComposeLambda3(ReleaseInfo info, ActionTarget target, Task primaryAction, Task firstOption, Task secondOption) {
        this.kind = 7;
        this.first = info;
        this.fifth = target;
        this.second = primaryAction;
        this.third = firstOption;
        this.fourth = secondOption;
    }

    /**
     * Builds the kind 0 header. secondText goes into fourth and target into fifth, matching the
     * casts in case 0, so the argument order here is not the slot order.
     */
    public ComposeLambda3(String title, String description, String firstText, ActionTarget target, String secondText) {
        this.kind = 0;
        this.first = title;
        this.second = description;
        this.third = firstText;
        this.fifth = target;
        this.fourth = secondText;
    }

    /**
     * Body for kind 6: an input row holding a text field and an icon button, then a list at most
     * 300 high, then an action row. textState holds the current input and listState the collected
     * entries. The remembered lambdas built here capture one or both of these states, and the
     * confirm handler also captures confirmCallback and dismissAction. Returns UnitResult.INSTANCE
     * whether it emits or skips.
     */
    private final Object dialogContent(Object receiver, Object composerArg, Object changedArg) {
        MutableState2 textState = (MutableState2) first;
        MutableState2 listState = (MutableState2) second;
        Task secondaryAction = (Task) third;
        Task dismissAction = (Task) fourth;
        Converter confirmCallback = (Converter) fifth;
        ContentScope scope = (ContentScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Dereferences the receiver so that a null scope fails at once with NullPointerException.
        // The scope is not used after this line.
        scope.getClass();
        // The second argument is false only when the masked bits equal exactly 16. For example,
        // changedArg 16 gives 16 & 0x11 = 16, which is false, while 17 gives 17 and 0 gives 0,
        // both true. When shouldExecute refuses, the else branch skips the whole group.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // The input row spaces its children 8 apart and centres them vertically.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), centerVertically, composer, 54);
            // The key hash, local map and materialized modifier are read before the node is
            // started and applied to it afterwards through the setters below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
            UiNodeInfo.companion.getClass();
            // startReusableNode is followed by createNode while inserting and by useNode when
            // recomposing, so an existing node is kept rather than rebuilt. The Updater.set calls
            // after this branch act on whichever node is now current, so they must come after it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
            Updater.set(setLocalMap, composer, localMap);
            Integer integer = hashCode;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, integer);
            Updater.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            // The field always displays textState's current value, so every recomposition after
            // textState changes shows the new text.
            String value = (String) textState.getValue();
            TypeStyle defaultStyle = TypeStyles.DEFAULT;
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 lets the field take the row width the icon button leaves free. The ternary
            // caps weights above Float.MAX_VALUE, a limit that 1.0 never reaches, so the weight
            // stays 1.
            WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            KeyboardSettings keyboardSettings = new KeyboardSettings(0, 7, 119);
            // A remembered slot still equal to ComposerSentinels.EMPTY has never been filled, and
            // only then is a new lambda built and stored. This keyboard-done lambda captures both
            // states and is created only on that first pass, so later calls reuse it even if
            // different state objects are captured.
            Object remembered = composer.rememberedValue();
            SharedMarker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                remembered = new StatePairLambda(textState, listState, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            Converter onDone = (Converter) remembered;
            // The done action is the only callback supplied; every other callback slot is null.
            KeyboardCallbacks keyboardCallbacks = new KeyboardCallbacks(onDone, null, null, 62);
            // The value-change handler captures only textState and, like the done action, is
            // created only when its slot is empty.
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new StateLambda(textState, (byte) 17);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.outlinedTextField(value, (Converter) onValueChange, weight, false, defaultStyle, null, DialogSingletons.PLACEHOLDER, null, null, null, null, keyboardSettings, keyboardCallbacks, true, 1, 0, null, null,
                    composer, 12779568, 113442816, 7896920);
            // The add action captures the same textState and listState pair as the keyboard-done
            // lambda and is wired to the icon button beside the field.
            Object addAction = composer.rememberedValue();
            if (addAction == empty) {
                addAction = new StatePairAction(textState, listState, (byte) 4);
                composer.updateRememberedValue(addAction);
            }
            Components.iconButton((Task) addAction, null, false, null, null, null, null, DialogSingletons.ICON_BUTTON_CONTENT, composer, 805306374, 510);
            // end(true) closes the input row. The list and the action row that follow are emitted
            // into the caller's layout, not inside this row.
            composer.end(true);
            // The list fills the width with a height range of 0 to 300, and its items are spaced 2
            // apart. Its content lambda captures only listState and is built once.
            UiModifier listModifier = SizeModifiers.heightIn(fillWidth, 0.0F, 300.0F, 1);
            SpacedArrangement listArrangement = new SpacedArrangement(2.0F, true, new ArrangementAlignment((byte) 1));
            Object listContent = composer.rememberedValue();
            if (listContent == empty) {
                listContent = new StateLambda(listState, (byte) 18);
                composer.updateRememberedValue(listContent);
            }
            UiFunctions.lazyColumn(listModifier, null, null, listArrangement, null, null, false, null, null, (Converter) listContent, composer, 24582, 6, 1006);
            // The action row reuses the full-width base with the padding values 0, 4, 0 and 0.
            UiModifier buttonRowModifier = LayoutUtils.padding(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            RowPolicy buttonRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), centerVertically, composer, 54);
            int buttonRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonRowLocals = composer.currentLocalMap();
            UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, buttonRowPolicy);
            Updater.set(setLocalMap, composer, buttonRowLocals);
            ComposeHelpers.setKeyHash(buttonRowHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, buttonRowMaterialized);
            // The secondary click captures secondaryAction and listState. It is rebuilt whenever
            // secondaryAction reports a change, so the button never calls a stale task.
            boolean secondaryChanged = composer.changed(secondaryAction);
            Object secondaryClick = composer.rememberedValue();
            if (secondaryChanged || secondaryClick == empty) {
                secondaryClick = new TaskStateLambda(secondaryAction, listState, (byte) 7);
                composer.updateRememberedValue(secondaryClick);
            }
            Components.outlinedButton((Task) secondaryClick, null, false, null, null, null, null, DialogSingletons.OUTLINED_BUTTON_CONTENT, composer, 805306368, 510);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the free width, which keeps the outlined button at the
            // start and pushes the dismiss and confirm buttons to the end.
            LayoutPrimitives.spacer(composer, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            Components.textButton(dismissAction, null, false, null, null, null, DialogSingletons.TEXT_BUTTON_CONTENT, composer, 805306368, 510);
            // A single | rather than || means both changed calls run on every pass. With ||, the
            // second call would be skipped whenever the first returned true.
            boolean confirmChanged = composer.changed(confirmCallback) | composer.changed(dismissAction);
            Object confirmClick = composer.rememberedValue();
            if (confirmChanged || confirmClick == empty) {
                // The confirm handler captures the callback, the dismiss task and listState, so
                // all three travel together into the click.
                confirmClick = new CallbackTaskStateLambda(confirmCallback, dismissAction, listState, (byte) 1);
                composer.updateRememberedValue(confirmClick);
            }
            // The confirm button's width is constrained with 320.
            Components.button((Task) confirmClick, SizeModifiers.widthIn(BaseModifier.INSTANCE, 320.0F, 1), false, null, null, null, null, null, DialogSingletons.BUTTON_CONTENT, composer, 805306416, 508);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Entry point, called with the layout receiver, the composer and the change bits boxed as an
     * Integer. It switches on kind, and each case casts the receiver and the captured values to
     * its own types and returns UnitResult.INSTANCE. A receiver of the wrong type for the kind
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Shared constants and the five captured values are read once here. Each case then
        // re-casts them to the types it needs.
        byte kind = this.kind;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        SharedMarker empty = ComposerSentinels.EMPTY;
        NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
        UnitResult unit = UnitResult.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = third;
        Object secondValue = this.second;
        Object fifthValue = fifth;
        Object firstValue = this.first;
        switch (kind) {
            // Header card: the launcher logo clipped to a circle of size 72, the title and
            // description centred, and a flow row built from firstText, target and secondText. The
            // receiver must be a ContentScope.
            case 0:
                {
                    String title = (String) firstValue;
                    String description = (String) secondValue;
                    String firstText = (String) thirdValue;
                    ActionTarget target = (ActionTarget) fifthValue;
                    String secondText = (String) fourthValue;
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        HorizontalAlignment centerHorizontally = LayoutConstants.CENTER_HORIZONTALLY;
                        // The column spaces its children 12 apart and centres them horizontally.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 1)), centerHorizontally, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
                        Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
                        Integer integer = hashCode;
                        Updater.set(LayoutConstants.SET_KEY_HASH, composer, integer);
                        Updater.commitKeyHash(composer);
                        Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                        // The title also serves as the image's content description.
                        Images.image(UiFunctions.painterResource(R.drawable.ic_launcher_logo, composer), title, ClipModifiers.clip(SizeModifiers.size(baseModifier, 72.0F), CircleShapes.CIRCLE), null, null, 0.0F,
                                composer, 8);
                        CompositionLocalKey localTheme = ThemeLocals.LOCAL_THEME;
                        // The theme is read through composer.consume at each use. The title uses
                        // headlineSmall with the onSurface colour and the same TextAlignment as
                        // the description.
                        TypeStyle headline = ((ThemeValues) composer.consume(localTheme)).typography.headlineSmall;
                        Texts.text(title, null, ((ThemeValues) composer.consume(localTheme)).colors.onSurface, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, headline, composer,
                                0, 0, 130042);
                        TypeStyle body = ((ThemeValues) composer.consume(localTheme)).typography.bodyMedium;
                        long secondaryColor = ((ThemeValues) composer.consume(localTheme)).colors.onSurfaceVariant;
                        // The description's width is constrained with 560. It uses bodyMedium with
                        // the muted onSurfaceVariant colour.
                        Texts.text(description, SizeModifiers.widthIn(baseModifier, 560.0F, 1), secondaryColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, body, composer,
                                48, 0, 130040);
                        // The flow row uses 8 for both spacings. Its content block captures only
                        // firstText, target and secondText, so title and description never reach
                        // it.
                        Components.flowRow(null, new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 0)), new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.CENTER_VERTICALLY, 0,
                                0, ComposableLambdas.composable(-53928099, new ComposableBlock(firstText, target, secondText), composer), composer, 1576368, 49);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Search panel: a query field, a flow row driven by items and two states, and a tab
            // row for the category, followed by a spacer 12 high. The receiver must be an
            // ItemScope.
            case 1:
                {
                    MutableState2 queryState = (MutableState2) firstValue;
                    List items = (List) secondValue;
                    MutableState2 firstState = (MutableState2) thirdValue;
                    MutableState2 secondState = (MutableState2) fourthValue;
                    // The selection is read here through the ValueState type and is also captured
                    // by the tab row content.
                    ValueState selection = (MutableState2) fifthValue;
                    ItemScope scope = (ItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // The column spaces its children 12 apart and aligns them to the start.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy);
                        Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
                        Integer integer = hashCode;
                        Updater.set(LayoutConstants.SET_KEY_HASH, composer, integer);
                        Updater.commitKeyHash(composer);
                        Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                        String value = (String) queryState.getValue();
                        CompositionLocalKey localTheme = ThemeLocals.LOCAL_THEME;
                        CornerShape fieldShape = ((ThemeValues) composer.consume(localTheme)).shapes.medium;
                        // The query handler captures queryState and is built only when its slot is
                        // empty.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = new StateLambda(queryState, (byte) 8);
                            composer.updateRememberedValue(onValueChange);
                        }
                        // The field uses the theme's medium shape. Besides the placeholder and
                        // leading icon, it gets one more composable slot whose content is built
                        // from queryState.
                        TextFields.outlinedTextField(value, (Converter) onValueChange, fillWidth, false, null, null, SearchSingletons.PLACEHOLDER, SearchSingletons.LEADING_ICON,
                                ComposableLambdas.composable(-810519801, new StateContentLambda(queryState, (byte) 10), composer), null, null, null, null, true, 0, 0, fieldShape,
                                null, composer, 918553008, 12582912, 6159480);
                        // The flow row receives items and both states, with spacing 8 in each
                        // direction.
                        Components.flowRow(fillWidth, new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.CENTER_VERTICALLY, 0, 0,
                                ComposableLambdas.composable(1047383513, new ListStatesLambda(items, firstState, secondState, (byte) 4), composer), composer, 1576374, 48);
                        // Index 0 stands for "no category selected"; categories follow from 1.
                        int selectedIndex;
                        // Example: a selection whose indexOf in Category.ENTRIES is 2 gives
                        // selectedIndex 3, while a null selection gives 0.
                        if ((Category) selection.getValue() == null) {
                            selectedIndex = 0;
                        } else {
                            Category selected = (Category) selection.getValue();
                            EntryList entries = Category.ENTRIES;
                            entries.getClass();
                            // Adding 1 shifts every category past slot 0, which is reserved for no
                            // selection.
                            selectedIndex = entries.indexOf(selected) + 1;
                        }
                        // selectedIndex is computed against Category.ENTRIES, while the tabs are
                        // built from selection and items. The highlighted tab follows that index,
                        // and the bar uses the theme's surface colour.
                        LayoutPrimitives.tabRow(0.0F, 0.0F, selectedIndex, 818085888, ((ThemeValues) composer.consume(localTheme)).colors.surface, 0L, null, SearchSingletons.DIVIDER,
                                ComposableLambdas.composable(1258591762, new StateListLambda(selection, items, (byte) 21), composer), composer, null, null);
                        // end(true) closes the search column, so the 12-high spacer after it lands
                        // in the caller's layout below the panel.
                        composer.end(true);
                        LayoutPrimitives.spacer(composer, SizeModifiers.height(baseModifier, 12.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Secret-entry form: a text field whose masking follows visibleState, a full-width
            // toggle button, and a row with cancel and submit. context is captured only for the
            // submit action.
            case 2:
                {
                    MutableState2 inputState = (MutableState2) firstValue;
                    MutableState2 visibleState = (MutableState2) secondValue;
                    Task dismissAction = (Task) thirdValue;
                    Converter onSubmit = (Converter) fourthValue;
                    Context context = (Context) fifthValue;
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        String value = (String) inputState.getValue();
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // When visibleState is true, the text is shown plain through
                        // NO_TRANSFORMATION. When it is false, a new PasswordMask is created on
                        // each recomposition.
                        TextTransformation transformation = ((Boolean) visibleState.getValue()).booleanValue() ? SharedMarker.NO_TRANSFORMATION : new PasswordMask();
                        KeyboardSettings keyboardSettings = new KeyboardSettings(7, 0, 121);
                        // The input handler captures inputState and is created only when its slot
                        // is empty.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = new StateLambda(inputState, (byte) 9);
                            composer.updateRememberedValue(onValueChange);
                        }
                        TextFields.outlinedTextField(value, (Converter) onValueChange, fillWidth, false, null, FormSingletons.FIELD_LABEL, null, null,
                                ComposableLambdas.composable(204190417, new StateContentLambda(visibleState, (byte) 15), composer), null, transformation, keyboardSettings, null, true, 0, 0, null,
                                null, composer, 806879664, 12582912, 8207800);
                        // The toggle action captures both inputState and visibleState and is built
                        // once.
                        Object toggleAction = composer.rememberedValue();
                        if (toggleAction == empty) {
                            toggleAction = new StatePairAction(inputState, visibleState, (byte) 0);
                            composer.updateRememberedValue(toggleAction);
                        }
                        Components.outlinedButton((Task) toggleAction, fillWidth, false, null, null, null, null, FormSingletons.TOGGLE_BUTTON_CONTENT, composer, 805306422, 508);
                        // The button row is spaced 8 and top aligned. The weight-1 spacer pushes
                        // cancel and submit to the end of the row.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.TOP, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
                        Integer integer = hashCode;
                        Updater.set(LayoutConstants.SET_KEY_HASH, composer, integer);
                        Updater.commitKeyHash(composer);
                        Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                        LayoutPrimitives.spacer(composer, new WeightModifier(1.0F, true));
                        Components.textButton(dismissAction, null, false, null, null, null, FormSingletons.CANCEL_CONTENT, composer, 805306368, 510);
                        // The submit action is rebuilt when onSubmit, the context instance or
                        // dismissAction changes. inputState is captured but not checked. Using |
                        // evaluates all three checks on every pass.
                        boolean changed = composer.changed(onSubmit) | composer.changedInstance(context) | composer.changed(dismissAction);
                        Object submitAction = composer.rememberedValue();
                        if (changed || submitAction == empty) {
                            // The submit action captures the callback, context, dismiss task and
                            // input state together.
                            submitAction = new ActionLambda3(onSubmit, context, dismissAction, inputState, (byte) 0);
                            composer.updateRememberedValue(submitAction);
                        }
                        // Submitting is only enabled once the trimmed input is not blank.
                        Components.button((Task) submitAction, null, !Strings.isBlank(Strings.trim((String) inputState.getValue()).toString()), null, null, null, null,
                                null, FormSingletons.CONFIRM_CONTENT, composer, 805306368, 506);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Confirmation panel: a surface between 200 and 380 high showing label, then a row in
            // which cancel and confirm share the width equally. resultState is passed to the
            // confirm action and also drives the confirm button's content.
            case 3:
                {
                    String label = (String) firstValue;
                    Task cancelAction = (Task) secondValue;
                    ValueSource valueSource = (ValueSource) thirdValue;
                    ActionSource actionSource = (ActionSource) fourthValue;
                    MutableState2 resultState = (MutableState2) fifthValue;
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        UiModifier surfaceModifier = SizeModifiers.heightRange(fillWidth, 200.0F, 380.0F);
                        CompositionLocalKey localTheme = ThemeLocals.LOCAL_THEME;
                        // Both the surface colour and the shape are read from the theme on this
                        // pass.
                        long surfaceColor = ((ThemeValues) composer.consume(localTheme)).colors.surfaceVariant;
                        Surfaces.surface(surfaceModifier, ((ThemeValues) composer.consume(localTheme)).shapes.medium, surfaceColor, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.composable(-788175131, new TitleLambda(label, (byte) 2), composer), composer, 12804102, 72);
                        UiModifier rowModifier = LayoutUtils.padding(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        // The action row is spaced 12 and top aligned, with the same padding
                        // values as the other action rows.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.TOP, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
                        Integer integer = hashCode;
                        Updater.set(LayoutConstants.SET_KEY_HASH, composer, integer);
                        Updater.commitKeyHash(composer);
                        Updater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        // Cancel and confirm each get weight 1 with width constrained by 320, so
                        // the two split the row evenly.
                        Components.outlinedButton(cancelAction, SizeModifiers.widthIn(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 320.0F, 1),
                                false, null, null, null, null, SectionComponents.CANCEL_CONTENT, composer, 805306368, 508);
                        // Only valueSource, actionSource and label decide whether the action is
                        // rebuilt. A new resultState alone keeps the old CoroutineAction and the
                        // state it captured.
                        boolean changed = composer.changedInstance(valueSource) | composer.changedInstance(actionSource) | composer.changed(label);
                        Object confirmAction = composer.rememberedValue();
                        if (changed || confirmAction == empty) {
                            confirmAction = new CoroutineAction(valueSource, actionSource, label, resultState);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Task confirmTask = (Task) confirmAction;
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        Components.button(confirmTask, SizeModifiers.widthIn(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 320.0F, 1),
                                false, null, null, null, null, null, ComposableLambdas.composable(-923133538, new DetailLambda(resultState, (byte) 5), composer), composer,
                                805306368, 508);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Body for kind 4. The receiver is the shape for a full-width surface, and the
            // captured label, state, uiState, resolution and onSelect are handed on to that
            // surface's content block.
            case 4:
                {
                    String label = (String) firstValue;
                    MutableState2 state = (MutableState2) secondValue;
                    DesktopUiState uiState = (DesktopUiState) thirdValue;
                    DesktopResolution resolution = (DesktopResolution) fourthValue;
                    Converter onSelect = (Converter) fifthValue;
                    ContentShape shape = (ContentShape) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    shape.getClass();
                    // If neither bit 2 nor bit 4 is set, the caller gave no change state for the
                    // shape. The composer is asked, and 4 is recorded if the shape changed, 2 if
                    // it did not.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(shape) ? 4 : 2;
                    }
                    // The content is skipped only when the masked value is 18, meaning the shape
                    // was unchanged. For example, 18 gives 18 and skips, while 20 (shape changed)
                    // gives 16 and emits.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        CompositionLocalKey localTheme = ThemeLocals.LOCAL_THEME;
                        // The container and content colours come from the theme's surfaceContainer
                        // and onSurface.
                        long containerColor = ((ThemeValues) composer.consume(localTheme)).colors.surfaceContainer;
                        long contentColor = ((ThemeValues) composer.consume(localTheme)).colors.onSurface;
                        Surfaces.surface(SizeModifiers.FILL_MAX_WIDTH, shape, containerColor, contentColor, 0.0F, 0.0F, null,
                                ComposableLambdas.composable(606432822, new ComposableBlock2(label, state, uiState, resolution, onSelect, (byte) 0), composer), composer,
                                intValue << 3 & 0x70 | 0xc36006, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Shortcuts editor: a column listing the active shortcuts or an empty message, a
            // section of the shortcuts not yet active, and a row with cancel and save.
            case 5:
                {
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                    NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
                    NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                    List active = (List) firstValue;
                    BiCallback onMove = (BiCallback) secondValue;
                    Converter onToggle = (Converter) thirdValue;
                    Task cancelAction = (Task) fourthValue;
                    Task saveAction = (Task) fifthValue;
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    HorizontalAlignment start = LayoutConstants.START;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), start, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        Updater.set(setLocalMap, composer, localMap);
                        ComposeHelpers.setKeyHash(hashCode, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, materialized);
                        // The section title includes active.size(), so it updates whenever the
                        // list length changes.
                        SectionComponents.sectionTitle(ComposeHelpers.join("Active Shortcuts (", active.size(), ")"), null, null, null, composer, 0, 14);
                        // Each branch opens a replace group with its own key and closes it with
                        // end(false). This keeps the empty message and the list in separate groups
                        // when the list switches between empty and non-empty.
                        if (active.isEmpty()) {
                            composer.startReplaceGroup(-1279639399);
                            CompositionLocalKey localTheme = ThemeLocals.LOCAL_THEME;
                            TypeStyle smallStyle = ((ThemeValues) composer.consume(localTheme)).typography.bodySmall;
                            Texts.text("No active shortcuts. Tap any available shortcut below to add it.", null,
                                    ((ThemeValues) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 6, 0,
                                    131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1279270127);
                            // The list content is rebuilt when the active list instance, onMove or
                            // onToggle changes.
                            boolean changed = composer.changedInstance(active) | composer.changed(onMove) | composer.changed(onToggle);
                            Object listContent = composer.rememberedValue();
                            if (changed || listContent == empty) {
                                listContent = new SwitchTask(active, onMove, onToggle, (byte) 16);
                                composer.updateRememberedValue(listContent);
                            }
                            ListComponents.itemList(0, (Converter) listContent, composer, null);
                            composer.end(false);
                        }
                        // end(true) closes the active-shortcuts column. The available section and
                        // the button row come after it.
                        composer.end(true);
                        // Shortcuts that are not active yet can be added from the section below.
                        ReadOnlyList all = Shortcut.ALL;
                        // The available list is recomputed on every pass in Shortcut.ALL order.
                        // Example: with five entries in ALL and two of them active, the other
                        // three remain in their original order. Each check is a linear contains on
                        // active.
                        ArrayList available = new ArrayList<>();
                        for (Object item : all) {
                            if (!active.contains((Shortcut) item)) {
                                available.add(item);
                            }
                        }
                        // When nothing is left to add, an empty group with a different key is
                        // emitted so the two outcomes stay distinct.
                        if (!available.isEmpty()) {
                            composer.startReplaceGroup(375694947);
                            ColumnPolicy availablePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), start, composer, 6);
                            int availableHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap availableLocals = composer.currentLocalMap();
                            UiModifier availableMaterialized = ModifierMaterializer.materialize(composer, baseModifier);
                            UiNodeInfo.companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, composer, availablePolicy);
                            Updater.set(setLocalMap, composer, availableLocals);
                            ComposeHelpers.setKeyHash(availableHash, composer, setKeyHash, composer);
                            Updater.set(setModifier, composer, availableMaterialized);
                            SectionComponents.sectionTitle("Available Shortcuts", null, null, null, composer, 6, 14);
                            // The available flow row uses spacings 8 and 6. Its items capture the
                            // available list and onToggle.
                            Components.flowRow(SizeModifiers.FILL_MAX_WIDTH, new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), new SpacedArrangement(6.0F, true, new ArrangementAlignment((byte) 1)),
                                    null, 0, 0, ComposableLambdas.composable(88745356, new ListCallbackLambda(available, onToggle, (byte) 13), composer), composer, 1573302, 56);
                            // The node opened inside the replace group is closed first with
                            // end(true), then the group itself with end(false). Swapping these two
                            // would close them in the wrong order.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(376399360);
                            composer.end(false);
                        }
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // SPACE_BETWEEN places cancel at the start and save at the end of the
                        // full-width row.
                        RowPolicy buttonRowPolicy = RowLayout.measurePolicy(LayoutUtils.SPACE_BETWEEN, LayoutConstants.CENTER_VERTICALLY, composer, 54);
                        int buttonRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap buttonRowLocals = composer.currentLocalMap();
                        UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, buttonRowPolicy);
                        Updater.set(setLocalMap, composer, buttonRowLocals);
                        ComposeHelpers.setKeyHash(buttonRowHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, buttonRowMaterialized);
                        Components.textButton(cancelAction, null, false, null, null, null, FormSingletons.SHORTCUTS_CANCEL_CONTENT, composer, 805306368, 510);
                        Components.button(saveAction, null, false, null, null, null, null, null, FormSingletons.SHORTCUTS_CONFIRM_CONTENT, composer, 805306368, 510);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                // Kind 6 has its own method and passes all three arguments through unchanged.
                return dialogContent(receiver, composerArg, changedArg);
            // Release layout, reached by kind 7 and any value other than 0 to 6. The receiver must
            // be a ContentScope, and the first value must be a ReleaseInfo whose title,
            // publishedAt and notes fill the panel.
            default:
                {
                    ReleaseInfo info = (ReleaseInfo) firstValue;
                    ActionTarget target = (ActionTarget) fifthValue;
                    Task primaryAction = (Task) secondValue;
                    Task firstOption = (Task) thirdValue;
                    Task secondOption = (Task) fourthValue;
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        SharedMarker spaceBetween = LayoutUtils.SPACE_BETWEEN;
                        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                        // The header row uses space-between and vertical centring, so the icon
                        // header and the published label sit at opposite ends.
                        RowPolicy headerPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                        UiNodeInfo.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                        Updater.set(setMeasurePolicy, composer, headerPolicy);
                        NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
                        Updater.set(setLocalMap, composer, localMap);
                        Integer integer = hashCode;
                        NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                        Updater.set(setKeyHash, composer, integer);
                        Updater.commitKeyHash(composer);
                        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                        Updater.set(setModifier, composer, materialized);
                        String title = info.title;
                        String publishedAt = info.publishedAt;
                        // The header shows info.title with an icon, using the primary and
                        // onPrimary theme colours.
                        TextFields.iconHeader(title, null, IconVectors.headerIcon(), AppTheme.colors(composer).primary, AppTheme.colors(composer).onPrimary, null, composer, 0, 34);
                        // A blank publishedAt emits an empty group with a different key in place
                        // of the label.
                        if (!Strings.isBlank(publishedAt)) {
                            composer.startReplaceGroup(75437697);
                            // Only the date part of the timestamp is shown.
                            String published = "Published ".concat(Strings.take(publishedAt, 10));
                            // The label uses labelMedium with the muted onSurfaceVariant colour.
                            TypeStyle labelStyle = AppTheme.typography(composer).labelMedium;
                            Texts.text(published, null, AppTheme.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(75674537);
                            composer.end(false);
                        }
                        // end(true) closes the header row before the notes surface starts.
                        composer.end(true);
                        // The notes surface appears only when notes are not blank. Its height
                        // range is 0 to 260, and its content is built from info.
                        if (!Strings.isBlank(info.notes)) {
                            composer.startReplaceGroup(-653537510);
                            CornerShape notesShape = AppTheme.shapes(composer).medium;
                            long notesColor = AppTheme.colors(composer).surfaceVariant;
                            Surfaces.surface(SizeModifiers.heightIn(fillWidth, 0.0F, 260.0F, 1), notesShape, notesColor, 0L, 0.0F, 0.0F, null,
                                    ComposableLambdas.composable(-429810233, new InfoLambda(info, (byte) 25), composer), composer, 12804102, 72);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-651764155);
                            composer.end(false);
                        }
                        // The notice surface is always shown, using the secondary-container
                        // colours and the theme's medium shape.
                        Surfaces.surface(fillWidth, AppTheme.shapes(composer).medium, AppTheme.colors(composer).secondaryContainer, AppTheme.colors(composer).onSecondaryContainer, 0.0F, 0.0F, null, SectionComponents.NOTICE_CONTENT, composer, 12804102, 64);
                        UiModifier actionRowModifier = LayoutUtils.padding(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        // The action row is spaced 12 and top aligned below the notice.
                        RowPolicy actionRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 1)), LayoutConstants.TOP, composer, 6);
                        int actionRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap actionRowLocals = composer.currentLocalMap();
                        UiModifier actionRowMaterialized = ModifierMaterializer.materialize(composer, actionRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, actionRowPolicy);
                        Updater.set(setLocalMap, composer, actionRowLocals);
                        ComposeHelpers.setKeyHash(actionRowHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, actionRowMaterialized);
                        // The secondary click is rebuilt when the target instance or info changes,
                        // and it captures both.
                        boolean secondaryChanged = composer.changedInstance(target) | composer.changed(info);
                        Object secondaryClick = composer.rememberedValue();
                        if (secondaryChanged || secondaryClick == empty) {
                            secondaryClick = new TargetInfoLambda(target, info, (byte) 29);
                            composer.updateRememberedValue(secondaryClick);
                        }
                        Task secondaryTask = (Task) secondaryClick;
                        // Both action buttons get weight 1 with width constrained by 320, so they
                        // split the row evenly.
                        RowWeights weights = RowWeights.INSTANCE;
                        Components.outlinedButton(secondaryTask, SizeModifiers.widthIn(weights.weight(baseModifier, 1.0F, true), 320.0F, 1), false, null, null, null, null, SectionComponents.SECONDARY_CONTENT, composer,
                                805306368, 508);
                        // The primary click depends on info, target and primaryAction. All three
                        // are checked on every pass through |.
                        boolean primaryChanged = composer.changed(info) | composer.changedInstance(target) | composer.changed(primaryAction);
                        Object primaryClick = composer.rememberedValue();
                        if (primaryChanged || primaryClick == empty) {
                            primaryClick = new TargetInfoTaskLambda(info, target, primaryAction, (byte) 14);
                            composer.updateRememberedValue(primaryClick);
                        }
                        Components.button((Task) primaryClick, SizeModifiers.widthIn(weights.weight(baseModifier, 1.0F, true), 320.0F, 1), false, null, null, null, null, null, SectionComponents.PRIMARY_CONTENT,
                                composer, 805306368, 508);
                        composer.end(true);
                        // The option row is spaced 8 and centred vertically. Each option button
                        // gets weight 1 and padding 8 on every side.
                        RowPolicy optionRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 1)), centerVertically, composer, 54);
                        int optionRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap optionRowLocals = composer.currentLocalMap();
                        UiModifier optionRowMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, optionRowPolicy);
                        Updater.set(setLocalMap, composer, optionRowLocals);
                        ComposeHelpers.setKeyHash(optionRowHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, optionRowMaterialized);
                        Components.textButton(firstOption, weights.weight(baseModifier, 1.0F, true), false, null, null, new ContentPadding(8.0F, 8.0F, 8.0F, 8.0F), SectionComponents.FIRST_OPTION_CONTENT, composer,
                                817889280, 380);
                        Components.textButton(secondOption, weights.weight(baseModifier, 1.0F, true), false, null, null, new ContentPadding(8.0F, 8.0F, 8.0F, 8.0F), SectionComponents.SECOND_OPTION_CONTENT, composer,
                                817889280, 380);
                        // end(true) closes the option row, the last node emitted for this layout.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
