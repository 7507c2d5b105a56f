/*
 * A single composable-lambda class whose mode byte, fixed by the constructor used, selects one of
 * six bodies in invoke. Each branch reads the same untyped Object fields through its own casts.
 * Modes 0 and 5 emit their own layout. Mode 0 builds a padded column holding a title row with the
 * entry's icon, a lazy row of theme entries and a surface that previews the entry. Mode 5 builds a
 * row of a filled button, an outlined button and two 32-unit icon buttons. Modes 1 to 4 forward
 * the stored arguments and flags to another composable call.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * invoke receives the composer and the changed bits as boxed arguments and always returns
 * UnitResult.INSTANCE.
 */
public final class ThemeContentLambda implements TwoArgFunction {
    /**
     * Read once per invoke. The typed constructors set 0, 2, 3 and 5, while 1 and 4 come only
     * through the general constructor. Any value outside 0 to 4 runs the mode 5 body.
     */
    public final byte mode;
    /**
     * data, label, details, callback, leftSlot and rightSlot are untyped slots. Each branch casts
     * them to the types its constructor stored, so pairing a mode with the wrong argument set
     * fails with ClassCastException inside invoke.
     */
    public final Object data;
    public final Object label;
    public final Object details;
    public final Object callback;
    public final Object leftSlot;
    public final Object rightSlot;
    /**
     * For modes 1 to 4 this carries the caller's changed bits. Modes 0 and 5 use it as a plain
     * value: mode 0 passes it to ThemePreviewContent, mode 5 to IndexedAction and its changedInt
     * check.
     */
    public final int flags;

    /**
     * Mode 3 constructor: content later renders label, with details as the enabled flag, callback
     * as the action and both slots passed through untouched.
     */
    public ThemeContentLambda(TextStyle2 data, String label, Boolean details, ItemAction callback, Object leftSlot, Object rightSlot, int flags) {
        this.mode = 3;
        this.data = data;
        this.label = label;
        this.details = details;
        this.callback = callback;
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.flags = flags;
    }

    /**
     * Copies every field to a local and then switches on mode. Every branch unboxes or null-checks
     * changedArg, so a null changedArg throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        NodeConstructor nodeFactory = UiLayoutNode.CONSTRUCTOR;
        // Value a remembered slot returns before anything has been stored there. Each remember
        // block below compares against it so its value is built on the first pass.
        SentinelValue empty = Remembered.EMPTY;
        Object leftSlot = this.leftSlot;
        Object rightSlot = this.rightSlot;
        UnitResult unit = UnitResult.INSTANCE;
        Object label = this.label;
        int flags = this.flags;
        Object callback = this.callback;
        Object details = this.details;
        Object data = this.data;
        switch (mode) {
            case 0:
                {
                    List entries = (List) data;
                    ThemeEntry entry = (ThemeEntry) details;
                    Converter onSelect = (Converter) callback;
                    MutableState2 selection = (MutableState2) leftSlot;
                    PreviewSettings settings = (PreviewSettings) rightSlot;
                    String title = (String) label;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // shouldExecute gets bit 0 of changed and whether the low two bits differ from
                    // 2; for example changed = 2 passes 0 and false. When it returns false,
                    // skipToGroupEnd keeps the earlier output.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        // The column fills the width, gets symmetric padding of 16 and 12, and
                        // spaces its children 12 apart aligned to the start.
                        ModifierChain paddedModifier = ComposeHelpers2.paddingSymmetric(fillWidth, 16.0F, 12.0F);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentSelector((byte) 1)), LayoutKeys.start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ResolveContext columnLocals = composer.currentLocals();
                        ModifierChain columnModifier = ListFactory.materializeModifier(composer, paddedModifier);
                        UiNodeDefaults.COMPANION.getClass();
                        // Opens the column node, creating a UiLayoutNode while inserting and
                        // reusing the existing one otherwise. It is closed by the end(true) after
                        // the surface, and every child below is emitted between the two.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Node properties go through the shared setters: measure policy, locals
                        // and key hash before flushPending, then the modifier. Every node emitted
                        // in these files follows this order.
                        NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
                        TextUnits.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = LayoutKeys.setLocals;
                        TextUnits.set(setLocals, composer, columnLocals);
                        Integer boxedColumnKeyHash = columnKeyHash;
                        NodeSetter setCompositeKeyHash = LayoutKeys.setCompositeKeyHash;
                        TextUnits.set(setCompositeKeyHash, composer, boxedColumnKeyHash);
                        TextUnits.flushPending(composer);
                        NodeSetter setModifier = LayoutKeys.setModifier;
                        TextUnits.set(setModifier, composer, columnModifier);
                        // The title row fills the width, spreads its two children to both ends
                        // with spaceBetween and centres them vertically, so the title sits at one
                        // edge and the icon at the other.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeHelpers2.spaceBetween, LayoutKeys.centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ResolveContext rowLocals = composer.currentLocals();
                        ModifierChain rowModifier = ListFactory.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        TextUnits.set(setMeasurePolicy, composer, rowPolicy);
                        TextUnits.set(setLocals, composer, rowLocals);
                        // Writes the row's key hash through KeyHashWriter instead of a direct
                        // TextUnits.set.
                        KeyHashWriter.write(rowKeyHash, composer, setCompositeKeyHash, composer);
                        TextUnits.set(setModifier, composer, rowModifier);
                        LocalKey themeLocal = ThemeLocals.THEME;
                        // The heading text is fixed; only its style comes from the current theme's
                        // typography.
                        TextViews.text("Terminal Theme", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(themeLocal)).typography.titleStyle, composer, 6, 0, 131070);
                        IconViews.icon(entry.icon, null, null, 0L, 0L, null, composer, 0, 62);
                        // Closing the title row here makes the lazy row and the surface its
                        // siblings inside the column.
                        composer.end(true);
                        SpacedArrangement itemSpacing = new SpacedArrangement(8.0F, true, new AlignmentSelector((byte) 1));
                        PaddingSpec listPadding = ComposeHelpers2.paddingValues(0.0F, 1);
                        // The changed checks are joined with | so all three run on every pass. If
                        // any input changed, or nothing is stored yet, a new EntryListContent
                        // replaces the remembered item content.
                        boolean invalid = composer.changedInstance(entries) | composer.changedInstance(entry) | composer.changed(onSelect);
                        Object itemsContent = composer.rememberedValue();
                        if (invalid || itemsContent == empty) {
                            // The content captures the entries, the current entry, onSelect and
                            // the selection state. The selection state is not part of the change
                            // check, so a new state object alone keeps the old content.
                            itemsContent = new EntryListContent(entries, entry, onSelect, selection, (byte) 12);
                            composer.updateRememberedValue(itemsContent);
                        }
                        // Entries are laid out in a horizontal lazy list, 8 apart, using the
                        // remembered content.
                        LazyLists.lazyRow(null, null, listPadding, itemSpacing, null, null, false, null, null, (Converter) itemsContent, composer, 24960, 0, 1003);
                        // The preview surface fills the width, takes the theme's medium shape and
                        // the entry's own background, and renders ThemePreviewContent built from
                        // entry, flags, settings and title.
                        Surfaces.surface(fillWidth, ((ThemeValues) composer.consume(themeLocal)).shapes.medium, entry.background, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.composableLambda(-11898643, new ThemePreviewContent(entry, flags, settings, title), composer), composer, 12804102, 72);
                        // Closes the column node opened at the top of this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    InputValue value = (InputValue) data;
                    ModifierChain modifier = (ModifierChain) details;
                    Converter onChange = (Converter) callback;
                    InputStyle style = (InputStyle) leftSlot;
                    Converter onAction = (Converter) rightSlot;
                    TextStyle2 content = (TextStyle2) label;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // ORs 1 into flags before updateChangedFlags and forwards everything to
                    // InputFields.field. The value of changedArg is ignored apart from the null
                    // check.
                    InputFields.field(value, modifier, onChange, style, onAction, content, composer, LazyLists.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 2:
                {
                    InputValue value = (InputValue) data;
                    Converter onChange = (Converter) callback;
                    ModifierChain modifier = (ModifierChain) details;
                    InputOptions options = (InputOptions) leftSlot;
                    InputActions actions = (InputActions) rightSlot;
                    TextStyle2 content = (TextStyle2) label;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same forwarding as mode 1, but to BasicInputs.basicField, whose argument
                    // order puts onChange before the modifier.
                    BasicInputs.basicField(value, onChange, modifier, options, actions, content, composer, LazyLists.updateChangedFlags(flags | 1));
                    return unit;
                }
            case 3:
                {
                    TextStyle2 content = (TextStyle2) data;
                    String text = (String) label;
                    Boolean enabled = (Boolean) details;
                    ItemAction action = (ItemAction) callback;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Unlike modes 1, 2 and 4, bit 0 is ORed in after updateChangedFlags, so the
                    // result has bit 0 set whatever that call returns.
                    int changed = LazyLists.updateChangedFlags(flags) | 1;
                    // leftSlot and rightSlot go to render without any cast.
                    content.render(text, enabled, action, this.leftSlot, this.rightSlot, composer, changed);
                    return unit;
                }
            case 4:
                {
                    ModifierChain modifier = (ModifierChain) data;
                    HorizontalSpacing horizontalSpacing = (HorizontalSpacing) details;
                    VerticalSpacing verticalSpacing = (VerticalSpacing) callback;
                    ItemAlignment alignment = (ItemAlignment) leftSlot;
                    LayoutKeys keys = (LayoutKeys) rightSlot;
                    TextStyle2 content = (TextStyle2) label;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Hands content to UiHelpers.flowLayout together with the stored spacings,
                    // alignment and layout keys.
                    UiHelpers.flowLayout(modifier, horizontalSpacing, verticalSpacing, alignment, keys, content, composer, LazyLists.updateChangedFlags(flags | 1));
                    return unit;
                }
            default:
                {
                    ScreenModel model = (ScreenModel) data;
                    ItemRecord record = (ItemRecord) details;
                    EditorFields fields = (EditorFields) callback;
                    Context context = (Context) rightSlot;
                    // The mode 5 constructor stored the two state holders in leftSlot and label
                    // and the Context in rightSlot, which these casts mirror.
                    MutableState2 firstState = (MutableState2) leftSlot;
                    MutableState2 secondState = (MutableState2) label;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        // The row gets symmetric padding of 8 and 4, spaces its children 4 apart
                        // and centres them vertically.
                        ModifierChain paddedModifier = ComposeHelpers2.paddingSymmetric(modifier, 8.0F, 4.0F);
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentSelector((byte) 1)), LayoutKeys.centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        ResolveContext locals = composer.currentLocals();
                        ModifierChain rowModifier = ListFactory.materializeModifier(composer, paddedModifier);
                        UiNodeDefaults.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        TextUnits.set(LayoutKeys.setMeasurePolicy, composer, rowPolicy);
                        TextUnits.set(LayoutKeys.setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        TextUnits.set(LayoutKeys.setCompositeKeyHash, composer, boxedKeyHash);
                        TextUnits.flushPending(composer);
                        TextUnits.set(LayoutKeys.setModifier, composer, rowModifier);
                        PaddingSpec defaultPadding = ButtonStyles.contentPadding;
                        LocalKey themeLocal = ThemeLocals.THEME;
                        // Enabled colors come from the theme's primary and onPrimary. Both
                        // disabled colors are built from four zero components in the default color
                        // space.
                        long containerColor = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                        long contentColor = ((ThemeValues) composer.consume(themeLocal)).colors.onPrimary;
                        ColorSpaceSpec colorSpace = ColorSpaces.defaultSpace;
                        long disabledContainerColor = UiHelpers.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                        long disabledContentColor = UiHelpers.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                        // The theme's default button colors are fetched and then overridden with
                        // those four values.
                        ButtonColorSet buttonColors = ButtonStyles.defaultColors(((ThemeValues) composer.consume(themeLocal)).colors)
                                .withColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                        PaddingSpec filledPadding = new PaddingSpec(12.0F, 6.0F, 12.0F, 6.0F);
                        RoundedShape filledShape = ShapeFactory.rounded(16.0F);
                        // FormAction is rebuilt when model or record is a different instance or
                        // fields changed. The two state holders it captures are not checked.
                        boolean filledInvalid = composer.changedInstance(model) | composer.changedInstance(record) | composer.changed(fields);
                        Object onFilledClick = composer.rememberedValue();
                        if (filledInvalid || onFilledClick == empty) {
                            onFilledClick = new FormAction(model, record, fields, firstState, secondState, (byte) 2);
                            composer.updateRememberedValue(onFilledClick);
                        }
                        // Filled button with 16-unit rounded corners, 12 by 6 content padding, the
                        // remembered FormAction as click handler and a shared label.
                        UiHelpers.filledButton((Task) onFilledClick, null, false, filledShape, buttonColors, null, filledPadding, ComposeHelpers2.filledButtonLabel, composer, 817889280, 358);
                        PaddingSpec outlinedPadding = new PaddingSpec(10.0F, 6.0F, 10.0F, 6.0F);
                        RoundedShape outlinedShape = ShapeFactory.rounded(16.0F);
                        // This handler depends on model identity and the flags integer, so a
                        // different flags value yields a new IndexedAction.
                        boolean outlinedInvalid = composer.changedInstance(model) | composer.changedInt(flags);
                        Object onOutlinedClick = composer.rememberedValue();
                        if (outlinedInvalid || onOutlinedClick == empty) {
                            onOutlinedClick = new IndexedAction(model, flags, firstState, secondState);
                            composer.updateRememberedValue(onOutlinedClick);
                        }
                        UiHelpers.outlinedButton((Task) onOutlinedClick, null, false, outlinedShape, null, outlinedPadding, ComposeHelpers2.outlinedButtonLabel, composer, 817889280, 374);
                        // The first icon button's handler is rebuilt when either model or context
                        // is a different instance.
                        boolean contextInvalid = composer.changedInstance(model) | composer.changedInstance(context);
                        Object onContextClick = composer.rememberedValue();
                        if (contextInvalid || onContextClick == empty) {
                            onContextClick = new ContextAction(model, context, firstState, secondState, (byte) 3);
                            composer.updateRememberedValue(onContextClick);
                        }
                        IconButtons.iconButton((Task) onContextClick, SizeModifiers.size(modifier, 32.0F), false, null, null, ComposeHelpers2.firstIconContent, composer, 1572912, 60);
                        // There is no change check here, so the StatePairAction is built on the
                        // first pass and reused afterwards, even if different state holders arrive
                        // later.
                        Object onStateClick = composer.rememberedValue();
                        if (onStateClick == empty) {
                            onStateClick = new StatePairAction(firstState, secondState, (byte) 5);
                            composer.updateRememberedValue(onStateClick);
                        }
                        IconButtons.iconButton((Task) onStateClick, SizeModifiers.size(modifier, 32.0F), false, null, null, ComposeHelpers2.secondIconContent, composer, 1572918, 60);
                        // Closes the row node opened for this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Mode 5 constructor: the Context goes to rightSlot and the states go to leftSlot and label,
     * matching the casts in the default branch.
     */
    public ThemeContentLambda(ScreenModel data, ItemRecord details, EditorFields callback, int flags, Context rightSlot, MutableState2 leftSlot, MutableState2 label) {
        this.mode = 5;
        this.data = data;
        this.details = details;
        this.callback = callback;
        this.flags = flags;
        this.rightSlot = rightSlot;
        this.leftSlot = leftSlot;
        this.label = label;
    }

    /**
     * Mode 2 constructor; its arguments feed BasicInputs.basicField.
     */
    public ThemeContentLambda(InputValue data, Converter callback, ModifierChain details, InputOptions leftSlot, InputActions rightSlot, TextStyle2 label, int flags) {
        this.mode = 2;
        this.data = data;
        this.callback = callback;
        this.details = details;
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.label = label;
        this.flags = flags;
    }

    /**
     * General constructor that takes the mode directly. Modes 1 and 4 are reachable only this way,
     * and the arguments must match the casts of the branch the mode selects.
     */
    public ThemeContentLambda(Object data, Object details, Object callback, Object leftSlot, Object rightSlot, TextStyle2 label, int flags, byte mode) {
        this.mode = mode;
        this.data = data;
        this.details = details;
        this.callback = callback;
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Mode 0 constructor: the entries, the current entry, onSelect, the selection state, the
     * preview settings and the title that reaches ThemePreviewContent.
     */
    public ThemeContentLambda(List data, ThemeEntry details, Converter callback, MutableState2 leftSlot, int flags, PreviewSettings rightSlot, String label) {
        this.mode = 0;
        this.data = data;
        this.details = details;
        this.callback = callback;
        this.leftSlot = leftSlot;
        this.flags = flags;
        this.rightSlot = rightSlot;
        this.label = label;
    }
}
