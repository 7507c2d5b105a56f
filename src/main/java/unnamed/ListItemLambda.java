/*
 * Renders one row of a package list inside a lazy item scope. The index selects a PackageConfig,
 * which is drawn by ProfileUtils.packageItem with five remembered callbacks and a shape based on
 * the row's position. A spacer is added after every row except the last. The stored modifiers and
 * state are shared by every row this lambda draws.
 */
package unnamed;

import java.util.List;

public final class ListItemLambda implements ComposableFunction4 {
    public final List items;
    public final List list;
    public final Converter enabledModifier;
    public final Converter focusModifier;
    public final Converter selectedModifier;
    public final MutableState2 callback;

    public ListItemLambda(List list, List list2, Converter converter, Converter converter2, Converter converter3, MutableState2 state) {
        this.items = list;
        this.list = list2;
        this.enabledModifier = converter;
        this.focusModifier = converter2;
        this.selectedModifier = converter3;
        this.callback = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ItemScope itemscope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 6 describe the item scope argument. If the caller left them unset, the composer is
        // asked: 4 means changed, 2 means unchanged.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (composer.changed(itemscope) ? 4 : 2);
        } else {
            i = intValue2;
        }
        // Bits 48 do the same for the index: 32 means changed, 16 means unchanged.
        if ((intValue2 & 48) == 0) {
            i |= composer.changedInt(intValue) ? 32 : 16;
        }
        // 146 is bits 128, 16 and 2 set with bit 1 clear. When the masked flags equal exactly
        // that, the composer may skip the body.
        if (!composer.shouldExecute(i & 1, (i & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // The row's data comes from items, but its position and spacer logic use the size of
            // list.
            PackageConfig packageConfig = (PackageConfig) this.items.get(intValue);
            composer.startReplaceGroup(-1297342627);
            List list = this.list;
            // The shape depends only on the index and the list size. For example, index 0 of 3 and
            // index 2 of 3 give different positions.
            ItemShape boundedByAnchor = ItemShapes.shapeOf(ItemShapes.positionOf(intValue, list.size()));
            Converter compatibility = this.enabledModifier;
            boolean enabledChanged = composer.changed(compatibility) | composer.changedInstance(packageConfig);
            // Each rememberedValue call reads the next slot in turn, so the five remember blocks
            // must keep this order. A value is rebuilt only when its inputs changed or the slot is
            // still empty.
            Object rememberedEnabled = composer.rememberedValue();
            Anchor composerEmpty2 = ComposerEmpty.EMPTY;
            if (enabledChanged || rememberedEnabled == composerEmpty2) {
                rememberedEnabled = new ItemActionLambda(compatibility, packageConfig, (byte) 0);
                composer.updateRememberedValue(rememberedEnabled);
            }
            ActionCallback bool = (ActionCallback) rememberedEnabled;
            boolean taskChanged = composer.changedInstance(packageConfig);
            Object rememberedTask = composer.rememberedValue();
            if (taskChanged || rememberedTask == composerEmpty2) {
                rememberedTask = new TaskLambda(packageConfig, this.callback, (byte) 2);
                composer.updateRememberedValue(rememberedTask);
            }
            ActionCallback bool2 = (ActionCallback) rememberedTask;
            Converter str = this.focusModifier;
            boolean focusChanged = composer.changed(str) | composer.changedInstance(packageConfig);
            Object rememberedFocus = composer.rememberedValue();
            if (focusChanged || rememberedFocus == composerEmpty2) {
                rememberedFocus = new ItemActionLambda(str, packageConfig, (byte) 1);
                composer.updateRememberedValue(rememberedFocus);
            }
            ActionCallback bool3 = (ActionCallback) rememberedFocus;
            Converter selected = this.selectedModifier;
            // The selected callback depends only on the converter and not on the package, so it
            // survives a change of row data.
            boolean selectedChanged = composer.changed(selected);
            Object rememberedSelected = composer.rememberedValue();
            if (selectedChanged || rememberedSelected == composerEmpty2) {
                rememberedSelected = new CallbackLambda(selected, (byte) 0);
                composer.updateRememberedValue(rememberedSelected);
            }
            Converter selectedCallback = (Converter) rememberedSelected;
            boolean removeChanged = composer.changed(compatibility) | composer.changedInstance(packageConfig);
            Object rememberedRemove = composer.rememberedValue();
            if (removeChanged || rememberedRemove == composerEmpty2) {
                // The remove action reuses the enabledModifier converter and tells itself apart
                // with tag 2.
                rememberedRemove = new ItemActionLambda(compatibility, packageConfig, (byte) 2);
                composer.updateRememberedValue(rememberedRemove);
            }
            ProfileUtils.packageItem(packageConfig, bool, bool2, bool3, selectedCallback, (ActionCallback) rememberedRemove, boundedByAnchor, null, composer, 0);
            // With a list size of 3, spacers of height 2 follow rows 0 and 1, and nothing follows
            // row 2.
            if (intValue < list.size() - 1) {
                composer.startReplaceGroup(-1296687226);
                SpacerUtils.spacer(composer, SizeModifiers.height(EmptyAlignment.INSTANCE, 2.0f));
                composer.endGroup(false);
            } else {
                // An empty group in the else branch keeps the group structure the same whichever
                // branch runs.
                composer.startReplaceGroup(-1296602658);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
