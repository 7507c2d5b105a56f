/*
 * One Function2 class serving four composable bodies, chosen by kind and fed by index and payload.
 * Kind 0 draws a font size panel with a header, slider and sample labels. Kind 1 shows a font item
 * name with its index. The other kinds map a global index to an entry of a segmented list and
 * render that entry at its local index.
 */
package unnamed;

public final class FontSizeSamples implements Function2 {
    public final byte kind;
    public final int index;
    public final Object payload;

    /**
     * This constructor always selects the font size panel; index is the current size shown in sp.
     */
    public FontSizeSamples(int index, Converter value) {
        this.kind = 0;
        this.index = index;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object payload = this.payload;
        // Each branch casts payload to the type its kind expects, so kind and payload must be
        // passed together consistently.
        switch (this.kind) {
            case 0:
                {
                    Converter converter = (Converter) payload;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs unless the composer reports that this group can be skipped.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ModifierCompanion base = ModifierRoot.INSTANCE;
                        // The column is padded with 16 and 12 around the plain modifier.
                        Modifier padded = ComposeHelpers2.padding(base, 16.0F, 12.0F);
                        // Children are spaced 8 apart and aligned to the start.
                        ColumnPolicy columnPolicy = Columns.measurePolicy(
                                new ArrangementSpec(8.0F, true, new Preconditions((byte) 1)),
                                UiConstants.startAlignment, composer, 6);
                        // The key hash, locals and materialized modifier are captured before
                        // startNode, because each is then written into the node being opened.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier columnModifier = Materializer.materialize(composer, padded);
                        composer.startNode();
                        boolean inserting = composer.inserting;
                        NodeFactory factory = NodeConstructors.layoutNode;
                        // A new layout node is created while the composer is inserting; otherwise
                        // the node already at this position is reused.
                        if (inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
                        // Measure policy, locals, key hash and modifier are written into the node
                        // in that order, with finishKeyHash following the key hash.
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = UiConstants.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
                        NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.finishKeyHash(composer);
                        NodeSetter setModifier = UiConstants.setModifier;
                        NodeUpdater.set(setModifier, composer, columnModifier);

                        // Header row: title and current size
                        Anchor anchor = ComposeHelpers2.defaultAnchor;
                        // Header row that centers the title and the current size value.
                        RowPolicy headerPolicy = Rows.measurePolicy(anchor, UiConstants.centerAlignment, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap headerLocals = composer.currentLocals();
                        Modifier headerModifier = Materializer.materialize(composer, base);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
                        NodeUpdater.set(setLocalMap, composer, headerLocals);
                        NodeHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, headerModifier);
                        LocalKey sizesKey = LocalSizes.KEY;
                        // The title uses the terminal text style from the theme values read
                        // through LocalSizes.KEY.
                        ButtonFactory.text("Terminal Font Size", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(sizesKey)).typography.terminal, composer, 6, 0, 131070);
                        // The current size is shown with an sp suffix; index 14 gives "14sp".
                        ValueLabels.render(index + "sp", null, null, 0L, 0L, null, composer, 0, 62);
                        // Closes the header row so the slider becomes the column's next child.
                        composer.endNode(true);

                        // Slider over the size range
                        float value = index;
                        // Carries 10 and 24, the same values as the first and last sample labels.
                        PaddingValues range = new PaddingValues(10.0F, 24.0F);
                        boolean converterChanged = composer.changed(converter);
                        Object remembered = composer.rememberedValue();
                        // The slider's change handler is rebuilt only when the converter instance
                        // changes or nothing was remembered yet; otherwise the stored handler is
                        // reused across recompositions.
                        if (converterChanged || remembered == RememberSentinel.EMPTY) {
                            remembered = new ClickActionHelper(converter, (byte) 9);
                            composer.updateRememberedValue(remembered);
                        }
                        SliderFactory.create(value, (Converter) remembered, base, false, range, 13, null, null, composer,
                                196992);

                        // Row of sample size labels
                        RowPolicy labelsPolicy = Rows.measurePolicy(anchor, UiConstants.topAlignment, composer, 6);
                        int labelsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap labelsLocals = composer.currentLocals();
                        Modifier labelsModifier = Materializer.materialize(composer, base);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, labelsPolicy);
                        NodeUpdater.set(setLocalMap, composer, labelsLocals);
                        NodeHelpers.setKeyHash(labelsKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, labelsModifier);
                        TextStyle labelStyle = TextStyles.DEFAULT;
                        // The sample labels share one default style and the theme's secondary text
                        // color.
                        ButtonFactory.text("10sp", null, ((ThemeValues) composer.consume(sizesKey)).colors.secondaryText,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912, 131066);
                        ButtonFactory.text("14sp", null, ((ThemeValues) composer.consume(sizesKey)).colors.secondaryText,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912, 131066);
                        ButtonFactory.text("24sp", null, ((ThemeValues) composer.consume(sizesKey)).colors.secondaryText,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912, 131066);
                        // The first endNode closes the labels row and the second closes the outer
                        // column.
                        composer.endNode(true);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    FontItem fontItem = (FontItem) payload;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String name = fontItem.name;
                        // The label joins the name and index, so a font named Mono at index 2
                        // reads "Mono (2)".
                        ButtonFactory.text(new StringBuilder(name).append(" (").append(index).append(")").toString(),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ListSpec listSpec = (ListSpec) payload;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // index counts across all entries; subtracting the entry's start gives the
                        // position inside it, so index 7 in an entry starting at 5 renders local
                        // item 2.
                        ListEntry entry = listSpec.source.items.get(index);
                        int localIndex = index - entry.start;
                        ((Renderer) entry.holder).renderer.render(listSpec.renderArg, localIndex, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    TabSpec tabSpec = (TabSpec) payload;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Uses the same global to local mapping, then hands the local index to the
                        // entry's selection callback.
                        ListEntry entry = tabSpec.source.items.get(index);
                        int localIndex = index - entry.start;
                        SelectionCallback selectionCallback = ((Selection) entry.holder).callback;
                        Integer indexArg = localIndex;
                        Integer flagsArg = 0;
                        selectionCallback.invoke(SelectionConstants.INSTANCE, indexArg, composer, flagsArg);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor that selects any kind; payload must match the type that kind's branch
     * casts to.
     */
    public FontSizeSamples(Object converter, int index, byte mode) {
        this.kind = mode;
        this.payload = converter;
        this.index = index;
    }
}
