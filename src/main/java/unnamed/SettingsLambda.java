/*
 * Renders three settings dialog bodies, chosen by a kind tag: a two-field form whose second field
 * is masked, plus a privilege toggle; a single masked input with two choice buttons; and a display
 * preset and UI scale chooser. Constructors park their arguments in shared generic fields, and
 * invoke casts them back according to kind. Each body emits layout nodes through the composer in a
 * fixed order, and remembered values are read and stored slot by slot, so each branch must keep
 * the same call sequence from one run to the next. Callbacks held in remembered slots are rebuilt
 * only when the inputs they capture change.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SettingsLambda implements ThreeArgFunction {
    /**
     * Set only by the constructors: 0 for the two-field form, 1 for the single input, and anything
     * else falls to the display settings body.
     */
    public final byte kind;
    /**
     * Holds the first field's text in kind 0 and the input text in kind 1. In kind 2 it is the
     * state captured by the settings effect and the apply action.
     */
    public final MutableValue state;
    /**
     * Generic slots that each kind reads with different types, as laid out at its constructor; a
     * mismatch fails with a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final FunctionBase handler;
    public final Object extra;

    /**
     * Kind 0: state and first hold the two field values, second the reveal flag and third the
     * toggle state; handler is the dismiss callback and extra the three-argument submit callback.
     */
    public SettingsLambda(MutableValue state, MutableValue first, MutableValue second, MutableValue third, NoArgFunction handler, ThreeArgFunction extra) {
        this.kind = (byte) 0;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Kind 1: first is the reveal flag and second a preset string. third is the one-argument
     * submit callback, handler dismisses, and extra is the Context given to the submit action.
     */
    public SettingsLambda(MutableValue state, MutableValue first, String second, NoArgFunction handler, OneArgFunction third, Context extra) {
        this.kind = (byte) 1;
        this.state = state;
        this.first = first;
        this.second = second;
        this.handler = handler;
        this.third = third;
        this.extra = extra;
    }

    /**
     * Kind 2: first is the current settings, second the selected scale option and third its
     * callback. handler receives the chosen panel type, extra the chosen UI scale, and state is
     * the dialog state.
     */
    public SettingsLambda(SettingsState first, ScaleOption second, OneArgFunction third, MutableValue state, OneArgFunction handler, OneArgFunction extra) {
        this.kind = (byte) 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared by all kinds. base is the empty modifier that other modifiers build on,
        // nodeFactory creates layout nodes, and empty is the marker nextRemembered returns for a
        // slot that was never stored.
        EmptyModifier base = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        NodeConstructor nodeFactory = NodeFactories.layoutNode;
        SentinelObject empty = SlotMarkers.EMPTY;
        switch (this.kind) {
            case 0: {
                MutableValue secondText = (MutableValue) this.first;
                MutableValue revealState = (MutableValue) this.second;
                MutableValue toggleState = (MutableValue) this.third;
                NoArgFunction onDismiss = (NoArgFunction) this.handler;
                ThreeArgFunction onSubmit = (ThreeArgFunction) this.extra;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // The body runs only when shouldRun accepts the low bit and the changed & 17 test;
                // otherwise skipGroup keeps the previous output.
                if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
                    MutableValue firstText = this.state;
                    String value = (String) firstText.getValue();
                    FillModifier fillWidth = ThemeProvider.fillWidth;
                    // Not keyed on any input, so the setter made on the first run is reused from
                    // its slot on every later run.
                    Object firstSetter = composer.nextRemembered();
                    if (firstSetter == empty) {
                        firstSetter = new StateSetter(firstText, (byte) 11);
                        composer.storeRemembered(firstSetter);
                    }
                    TextInputs.outlinedField(value, (OneArgFunction) firstSetter, fillWidth, false, null, SettingsContent.firstFieldLabel, null, null, null, null, null, null, null, true,
                            0, 0, null, null, composer, 1573296, 12582912, 8257464);
                    String value1 = (String) secondText.getValue();
                    // The second field shows plain text only while revealState is true; otherwise
                    // a new MaskedTransform hides it on each run.
                    InputTransform transform = ((Boolean) revealState.getValue()).booleanValue() ? SentinelObject.IDENTITY_TRANSFORM : new MaskedTransform();
                    TextOptions options = new TextOptions(7, 0, 121);
                    Object secondSetter = composer.nextRemembered();
                    if (secondSetter == empty) {
                        secondSetter = new StateSetter(secondText, (byte) 12);
                        composer.storeRemembered(secondSetter);
                    }
                    // The trailing icon content is remembered under a fixed key and is given
                    // revealState, the same state that drives the mask above.
                    TextInputs.outlinedField(value1, (OneArgFunction) secondSetter, fillWidth, false, null, SettingsContent.secondFieldLabel, null, null,
                            ComposableLambdas.remember(-359797292, new StateIconContent(revealState, (byte) 17), composer), null, transform, options, null, true, 0, 0, null,
                            null, composer, 806879664, 12582912, 8207800);
                    RowPolicy headerRow = RowLayouts.rowPolicy(WidgetKit.spreadArrangement, LayoutDefaults.centerRowAlign, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    AppHost locals = composer.currentLocals();
                    MaterializedModifier modifier = ModifierMaterializer.materialize(composer, fillWidth);
                    // Layout node protocol: startNode, then createNode when the composer is
                    // inserting or useNode when it reuses an existing node, then the measure
                    // policy, locals, compound key and modifier are written. The matching
                    // endGroup(true) closes the node, and everything emitted in between becomes
                    // its children.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, headerRow);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, locals);
                    NodeUpdates.set(LayoutDefaults.setCompoundKey, composer, Integer.valueOf(hashCode));
                    NodeUpdates.afterKeyUpdate(composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, modifier);
                    // The heading style is read from the config local at this point in
                    // composition, so it follows whatever config is provided above.
                    TextLabels.label("Grant Sudo Privileges", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((LocalConfig) composer.consume(LocalProvider.config)).typography.headingStyle, composer, 6, 0, 131070);
                    boolean toggled = (Boolean) toggleState.getValue();
                    Object toggleSetter = composer.nextRemembered();
                    if (toggleSetter == empty) {
                        toggleSetter = new StateSetter(toggleState, (byte) 13);
                        composer.storeRemembered(toggleSetter);
                    }
                    Toggles.toggleSwitch(toggled, (OneArgFunction) toggleSetter, null, false, null, composer, 48, 124);
                    // Closes the header row node, so the buttons row below is its sibling rather
                    // than a child.
                    composer.endGroup(true);
                    RowPolicy buttonRow = RowLayouts.rowPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), LayoutDefaults.topRowAlign, composer, 6);
                    int hashCode2 = Long.hashCode(composer.compoundKey);
                    AppHost locals2 = composer.currentLocals();
                    MaterializedModifier modifier2 = ModifierMaterializer.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, buttonRow);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, locals2);
                    NodeKeyHelper.setCompoundKey(hashCode2, composer, LayoutDefaults.setCompoundKey, composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, modifier2);
                    // A weight 1 spacer takes the free width, so both buttons sit at the end of
                    // the row.
                    SpacerUtils.spacer(composer, new WeightModifier(1.0f, true));
                    ActionButtons.outlinedButton(onDismiss, null, false, null, null, null, SettingsContent.cancelContent, composer, 805306368, 510);
                    // The single | makes both changed calls run every time, keeping their slots in
                    // step even when the first already reports a change.
                    boolean submitChanged = composer.changed(onSubmit) | composer.changed(onDismiss);
                    Object submit = composer.nextRemembered();
                    if (submitChanged || submit == empty) {
                        // Captures both callbacks along with the two field states and the toggle
                        // state.
                        submit = new SubmitAction(onSubmit, onDismiss, firstText, secondText, toggleState, (byte) 1);
                        composer.storeRemembered(submit);
                    }
                    // Confirm is enabled only when neither field is blank, e.g. a filled first
                    // field with an empty second field leaves it disabled.
                    ActionButtons.filledButton((NoArgFunction) submit, null,
                            !StringUtils.isBlank((String) firstText.getValue()) && !StringUtils.isBlank((String) secondText.getValue()), null,
                            null, null, null, null, SettingsContent.confirmContent, composer, 805306368, 506);
                    // Closes the buttons row node.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                MutableValue revealState = (MutableValue) this.first;
                String presetValue = (String) this.second;
                NoArgFunction onDismiss = (NoArgFunction) this.handler;
                OneArgFunction onSubmit = (OneArgFunction) this.third;
                Context context = (Context) this.extra;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
                    MutableValue inputText = this.state;
                    String value = (String) inputText.getValue();
                    FillModifier fillWidth = ThemeProvider.fillWidth;
                    // As in kind 0, the input is masked unless revealState is true.
                    InputTransform transform = ((Boolean) revealState.getValue()).booleanValue() ? SentinelObject.IDENTITY_TRANSFORM : new MaskedTransform();
                    TextOptions options = new TextOptions(7, 0, 121);
                    Object inputSetter = composer.nextRemembered();
                    if (inputSetter == empty) {
                        inputSetter = new StateSetter(inputText, (byte) 10);
                        composer.storeRemembered(inputSetter);
                    }
                    // Unlike the kind 0 fields, this one also gets a placeholder.
                    TextInputs.outlinedField(value, (OneArgFunction) inputSetter, fillWidth, false, null, SettingsContent.inputLabel, null, null,
                            ComposableLambdas.remember(-2145913831, new StateIconContent(revealState, (byte) 16), composer), SettingsContent.inputPlaceholder, transform, options, null, true, 0, 0, null,
                            null, composer, 806879664, 12583296, 8203704);
                    SpacedArrangement spacing = new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1));
                    RowAlignment rowAlign = LayoutDefaults.topRowAlign;
                    RowPolicy choiceRow = RowLayouts.rowPolicy(spacing, rowAlign, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    AppHost locals = composer.currentLocals();
                    MaterializedModifier modifier = ModifierMaterializer.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, choiceRow);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, locals);
                    NodeUpdates.set(LayoutDefaults.setCompoundKey, composer, Integer.valueOf(hashCode));
                    NodeUpdates.afterKeyUpdate(composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, modifier);
                    // Created once and captures both inputText and revealState.
                    Object firstChoice = composer.nextRemembered();
                    if (firstChoice == empty) {
                        firstChoice = new StatePairAction(inputText, revealState, (byte) 1);
                        composer.storeRemembered(firstChoice);
                    }
                    NoArgFunction onFirstChoice = (NoArgFunction) firstChoice;
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    // Both choice buttons have weight 1, so they split the row evenly.
                    ActionButtons.textButton(onFirstChoice, rowScope.weight(base, 1.0f, true), false, null, null, null, null, SettingsContent.firstChoiceContent, composer, 805306374, 508);
                    // The second choice captures presetValue, so it is rebuilt whenever that
                    // string changes; without this check the action would keep the first preset it
                    // saw.
                    boolean presetChanged = composer.changed(presetValue);
                    Object secondChoice = composer.nextRemembered();
                    if (presetChanged || secondChoice == empty) {
                        secondChoice = new ValueFillAction(presetValue, inputText, revealState);
                        composer.storeRemembered(secondChoice);
                    }
                    ActionButtons.textButton((NoArgFunction) secondChoice, rowScope.weight(base, 1.0f, true), false, null, null, null, null, SettingsContent.secondChoiceContent, composer, 805306368, 508);
                    composer.endGroup(true);
                    // Reuses the top alignment of the choice row.
                    RowPolicy buttonRow = RowLayouts.rowPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), rowAlign, composer, 6);
                    int hashCode2 = Long.hashCode(composer.compoundKey);
                    AppHost locals2 = composer.currentLocals();
                    MaterializedModifier modifier2 = ModifierMaterializer.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, buttonRow);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, locals2);
                    NodeKeyHelper.setCompoundKey(hashCode2, composer, LayoutDefaults.setCompoundKey, composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, modifier2);
                    SpacerUtils.spacer(composer, rowScope.weight(base, 1.0f, true));
                    ActionButtons.outlinedButton(onDismiss, null, false, null, null, null, SettingsContent.dismissContent, composer, 805306368, 510);
                    // changedInstance compares the Context by identity; a change to any of the
                    // three rebuilds the submit action.
                    boolean submitChanged = composer.changed(onSubmit) | composer.changedInstance(context) | composer.changed(onDismiss);
                    Object submit = composer.nextRemembered();
                    if (submitChanged || submit == empty) {
                        submit = new ContextAction(onSubmit, context, onDismiss, inputText, (byte) 1);
                        composer.storeRemembered(submit);
                    }
                    // Enabled only when the trimmed input is not blank: " abc " enables it, while
                    // "   " trims to empty and leaves it disabled.
                    ActionButtons.filledButton((NoArgFunction) submit, null, !StringUtils.isBlank(StringUtils.trim((String) inputText.getValue()).toString()), null, null, null, null,
                            null, SettingsContent.submitContent, composer, 805306368, 506);
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                SettingsState settings = (SettingsState) this.first;
                ScaleOption scaleOption = (ScaleOption) this.second;
                OneArgFunction onScaleOption = (OneArgFunction) this.third;
                OneArgFunction onPanelType = (OneArgFunction) this.handler;
                OneArgFunction onUiScale = (OneArgFunction) this.extra;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                ColumnAlignment columnAlign = LayoutDefaults.startColumnAlign;
                RowAlignment rowAlign = LayoutDefaults.topRowAlign;
                if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
                    // The effect is keyed on settings by instance and on scaleOption and
                    // onScaleOption, and it is rebuilt when any of them changes.
                    boolean effectChanged = composer.changedInstance(settings) | composer.changed(scaleOption) | composer.changed(onScaleOption);
                    Object effect = composer.nextRemembered();
                    MutableValue dialogState = this.state;
                    if (effectChanged || effect == empty) {
                        effect = new SettingsEffect(settings, scaleOption, onScaleOption, dialogState, (byte) 4);
                        composer.storeRemembered(effect);
                    }
                    // Passed to Effects.launch on every run; a new instance reaches it only when
                    // one of the keys above changed.
                    Effects.launch(0, (OneArgFunction) effect, composer, null);
                    // Outer column with 8-unit spacing, holding the header and the panel type
                    // rows.
                    ColumnPolicy column = ColumnLayouts.columnPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), columnAlign, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKey);
                    AppHost locals = composer.currentLocals();
                    MaterializedModifier modifier = ModifierMaterializer.materialize(composer, base);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, column);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, locals);
                    NodeKeyHelper.setCompoundKey(hashCode, composer, LayoutDefaults.setCompoundKey, composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, modifier);
                    SectionHeaders.header("DPI & Layout Preset", null, null, null, composer, 6, 14);
                    // A fixed-key group wraps the loop and is closed once the loop ends, so the
                    // varying number of rows is grouped together.
                    composer.startGroup(1550023013);
                    // Panel types come in chunks of two, and each chunk becomes one row of radio
                    // options.
                    ArrayList panelChunks = ListUtils.chunked(2, PanelType.getEntries());
                    for (Object panelChunk : panelChunks) {
                        FillModifier panelRowWidth = ThemeProvider.fillWidth;
                        RowPolicy panelRow = RowLayouts.rowPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), rowAlign, composer, 6);
                        int panelRowHash = Long.hashCode(composer.compoundKey);
                        AppHost panelRowLocals = composer.currentLocals();
                        MaterializedModifier panelRowModifier = ModifierMaterializer.materialize(composer, panelRowWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, panelRow);
                        NodeUpdates.set(LayoutDefaults.setLocals, composer, panelRowLocals);
                        NodeKeyHelper.setCompoundKey(panelRowHash, composer, LayoutDefaults.setCompoundKey, composer);
                        NodeUpdates.set(LayoutDefaults.setModifier, composer, panelRowModifier);
                        composer.startGroup(39894193);
                        for (PanelType panelType : (List<PanelType>) panelChunk) {
                            // An option is selected when it is the panel type held in the current
                            // settings.
                            boolean selected = settings.panelType == panelType;
                            // Keyed on the callback and this entry's ordinal, so a slot that now
                            // holds a different entry gets a fresh action.
                            boolean selectChanged = composer.changed(onPanelType) | composer.changedInt(panelType.ordinal());
                            Object onSelect = composer.nextRemembered();
                            if (selectChanged || onSelect == empty) {
                                onSelect = new PanelSelectAction(onPanelType, panelType, (byte) 1);
                                composer.storeRemembered(onSelect);
                            }
                            // Each option has weight 1, so the options in a row share its width
                            // equally.
                            RadioGroupItem.option(selected, (NoArgFunction) onSelect, ComposableLambdas.remember(8163488, new PanelLabel(panelType, (byte) 1), composer), new WeightModifier(1.0f, true), false,
                                    null, null, null, null, null, null, null, null, composer, 384, 16368);
                        }
                        // Closes the per-row group; the next call closes the row node itself.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                    // Closes the loop group and then the outer column node, so the scale section
                    // and footer that follow are emitted after that column, not inside it.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    // The scale section exists only when the settings options report scaling
                    // support.
                    if (settings.options.scalingSupported) {
                        composer.startGroup(41547880);
                        ColumnPolicy scaleColumn = ColumnLayouts.columnPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), columnAlign, composer, 6);
                        int scaleHash = Long.hashCode(composer.compoundKey);
                        AppHost scaleLocals = composer.currentLocals();
                        MaterializedModifier scaleModifier = ModifierMaterializer.materialize(composer, base);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, scaleColumn);
                        NodeUpdates.set(LayoutDefaults.setLocals, composer, scaleLocals);
                        NodeKeyHelper.setCompoundKey(scaleHash, composer, LayoutDefaults.setCompoundKey, composer);
                        NodeUpdates.set(LayoutDefaults.setModifier, composer, scaleModifier);
                        SectionHeaders.header("UI Size / Display Scale", null, null, null, composer, 6, 14);
                        LocalKey configKey = LocalProvider.config;
                        TextStyleSpec captionStyle = ((LocalConfig) composer.consume(configKey)).typography.captionStyle;
                        long mutedColor = ((LocalConfig) composer.consume(configKey)).palette.mutedColor;
                        // The caption is capped at 560 width and drawn in the muted palette color
                        // with the caption style.
                        TextLabels.label("Renders UI larger on high-res displays while preserving aspect ratio and screen space.",
                                ThemeProvider.maxWidth(base, 560.0f, 1), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 54, 0,
                                131064);
                        FillModifier choicesWidth = ThemeProvider.fillWidth;
                        // The options column uses a tighter 4-unit spacing than the sections
                        // around it.
                        ColumnPolicy choicesColumn = ColumnLayouts.columnPolicy(new SpacedArrangement(4.0f, true, new ArrangementLambda((byte) 1)), columnAlign, composer, 6);
                        int choicesHash = Long.hashCode(composer.compoundKey);
                        AppHost choicesLocals = composer.currentLocals();
                        MaterializedModifier choicesModifier = ModifierMaterializer.materialize(composer, choicesWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, choicesColumn);
                        NodeUpdates.set(LayoutDefaults.setLocals, composer, choicesLocals);
                        NodeKeyHelper.setCompoundKey(choicesHash, composer, LayoutDefaults.setCompoundKey, composer);
                        NodeUpdates.set(LayoutDefaults.setModifier, composer, choicesModifier);
                        composer.startGroup(845773617);
                        // Scale presets go three to a row.
                        ArrayList scaleChunks = ListUtils.chunked(3, ScaleOption.presets);
                        for (Object scaleChunk : scaleChunks) {
                            FillModifier scaleRowWidth = ThemeProvider.fillWidth;
                            RowPolicy scaleRow = RowLayouts.rowPolicy(new SpacedArrangement(8.0f, true, new ArrangementLambda((byte) 1)), rowAlign, composer, 6);
                            int scaleRowHash = Long.hashCode(composer.compoundKey);
                            AppHost scaleRowLocals = composer.currentLocals();
                            MaterializedModifier scaleRowModifier = ModifierMaterializer.materialize(composer, scaleRowWidth);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, scaleRow);
                            NodeUpdates.set(LayoutDefaults.setLocals, composer, scaleRowLocals);
                            NodeKeyHelper.setCompoundKey(scaleRowHash, composer, LayoutDefaults.setCompoundKey, composer);
                            NodeUpdates.set(LayoutDefaults.setModifier, composer, scaleRowModifier);
                            composer.startGroup(1282579333);
                            for (Number number : (List<Number>) scaleChunk) {
                                int scale = number.intValue();
                                // A preset is selected when its int value equals settings.uiScale,
                                // e.g. with uiScale 2 only the preset 2 is marked.
                                boolean selected = settings.uiScale == scale;
                                // Keyed on the callback and the scale value, for the same
                                // slot-reuse reason as the panel options.
                                boolean selectChanged = composer.changed(onUiScale) | composer.changedInt(scale);
                                Object onSelect = composer.nextRemembered();
                                if (selectChanged || onSelect == empty) {
                                    onSelect = new ScaleSelectAction(onUiScale, scale, (byte) 1);
                                    composer.storeRemembered(onSelect);
                                }
                                RadioGroupItem.option(selected, (NoArgFunction) onSelect, ComposableLambdas.remember(1116895737, new ScaleLabel(scale, (byte) 1), composer),
                                        new WeightModifier(1.0f, true), false, null, null, null, null, null, null, null, null,
                                        composer, 384, 16368);
                            }
                            composer.endGroup(false);
                            composer.endGroup(true);
                        }
                        // Closes, in order, the preset loop group, the options column, the scale
                        // column and the branch group opened at the start of the section.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // An empty group with its own key stands in when scaling is unsupported,
                        // so this branch's slots stay distinct from the scale branch.
                        composer.startGroup(43404532);
                        composer.endGroup(false);
                    }
                    FillModifier footerWidth = ThemeProvider.fillWidth;
                    // Footer row with the trailing arrangement, holding only the apply button.
                    RowPolicy footerRow = RowLayouts.rowPolicy(WidgetKit.trailingArrangement, rowAlign, composer, 6);
                    int footerHash = Long.hashCode(composer.compoundKey);
                    AppHost footerLocals = composer.currentLocals();
                    MaterializedModifier footerModifier = ModifierMaterializer.materialize(composer, footerWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(LayoutDefaults.setMeasurePolicy, composer, footerRow);
                    NodeUpdates.set(LayoutDefaults.setLocals, composer, footerLocals);
                    NodeKeyHelper.setCompoundKey(footerHash, composer, LayoutDefaults.setCompoundKey, composer);
                    NodeUpdates.set(LayoutDefaults.setModifier, composer, footerModifier);
                    // Created once and captures only dialogState.
                    Object onApply = composer.nextRemembered();
                    if (onApply == empty) {
                        onApply = new StateAction(dialogState, (byte) 0);
                        composer.storeRemembered(onApply);
                    }
                    // The width is capped at 320 first, then fill width makes the button take the
                    // available width up to that cap.
                    ActionButtons.filledButton((NoArgFunction) onApply, ThemeProvider.maxWidth(base, 320.0f, 1).then(footerWidth), false, null, null, null, null, null, SettingsContent.applyContent, composer,
                            805306422, 508);
                    // Closes the footer row node.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
