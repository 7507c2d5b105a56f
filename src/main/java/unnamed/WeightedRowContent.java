/*
 * Content for one row of a seven-column grid: given the row index, it emits the next seven items
 * in a full-width row, 4 apart and vertically centred. Each present item becomes a selectable cell
 * of weight 1 whose click callback is remembered per item. Columns past the end of the list get
 * weight-1 spacers, so every row divides its width into seven equal parts. Items must be Strings,
 * since each is cast before use.
 */
package unnamed;

import java.util.List;

public final class WeightedRowContent implements ComposableFunction4 {
    public final List $items;
    public final Converter $itemContent;

    public WeightedRowContent(List list, Converter converter) {
        this.$items = list;
        this.$itemContent = converter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        RowContentScope scope = (RowContentScope) scopeArg;
        int rowIndex = (Integer) indexArg;
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        // Seven cells per row; missing cells are filled with spacers.
        List rowItems = ListOps.take(ListOps.drop(this.$items, rowIndex * 7), 7);
        final Converter converter = this.$itemContent;
        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentSelector((byte) 1)), LayoutKeys.centerVertically, composer, 54);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ResolveContext locals = composer.currentLocals();
        ModifierChain rowModifier = ListFactory.materializeModifier(composer, fillWidth);
        UiNodeDefaults.COMPANION.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(UiLayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        TextUnits.set(LayoutKeys.setMeasurePolicy, composer, rowPolicy);
        TextUnits.set(LayoutKeys.setLocals, composer, locals);
        TextUnits.set(LayoutKeys.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
        TextUnits.flushPending(composer);
        TextUnits.set(LayoutKeys.setModifier, composer, rowModifier);
        // The column loop runs inside its own replace group, closed by end(false) before the row
        // node itself closes with end(true).
        composer.startReplaceGroup(-1258402412);
        for (int column = 0; column < 7; column++) {
            if (column < rowItems.size()) {
                // Cells and spacers use different group keys, so a column switching between them
                // replaces its group rather than reusing the other's.
                composer.startReplaceGroup(-355688103);
                final String $item = (String) rowItems.get(column);
                float weight = 1.0f;
                if (!(((double) weight) > 0.0d)) {
                    ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                if (((double) 1.0f) > Float.MAX_VALUE) {
                    weight = Float.MAX_VALUE;
                }
                Padding layoutWeight = new Padding(weight, true);
                // The ValueCallback captures the converter and the item and is rebuilt when either
                // of them changes.
                boolean z = composer.changed(converter) | composer.changed($item);
                Object name = composer.rememberedValue();
                if (z || name == Remembered.EMPTY) {
                    name = new ValueCallback(converter, $item, (byte) 2);
                    composer.updateRememberedValue(name);
                }
                ListLayoutKt.selectableCell($item, layoutWeight, false, 0L, 0L, 0L, 0L, (Task) name, composer, 0, 124);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-355316444);
                float weight2 = 1.0f;
                if (!(((double) weight2) > 0.0d)) {
                    ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                if (((double) 1.0f) > Float.MAX_VALUE) {
                    weight2 = Float.MAX_VALUE;
                }
                SpacerUtils.spacer(composer, new Padding(weight2, true));
                composer.end(false);
            }
        }
        composer.end(false);
        composer.end(true);
        return UnitResult.INSTANCE;
    }
}
