/*
 * Renders one list row as a Button for the string at the given index. The button is marked
 * selected when the string equals label, and its click action is built from onClick and that
 * string.
 */
package unnamed;

import java.util.List;

public final class LabeledItemContent implements ComposableFunction4 {
    public final List items;

    public final String label;

    public final Converter onClick;

    public LabeledItemContent(final List items, final String label, final Converter onClick) {
        super();
        this.items = items;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final ItemScope itemScope = (ItemScope)o;
        final int index = ((Number)o2).intValue();
        final Composer composer = (Composer)o3;
        final int changedFlags = ((Number)o4).intValue();
        int dirty;
        // Bits 0x6 describe itemScope. When the caller left them clear, the composer is asked, and
        // 4 (changed) or 2 (same) is merged in.
        if ((changedFlags & 0x6) == 0x0) {
            dirty = (composer.changed((Object)itemScope) ? 4 : 2) | changedFlags;
        }
        else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0x0) {
            // The index works the same way in bits 0x30, using 32 or 16.
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 0x92, which needs the "same" bits
        // for both inputs set and bit 0 clear.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final String s = (String)this.items.get(index);
            composer.startReplaceableGroup(1114235670);
            final boolean nullSafe = PrefKey.equalsNullSafe((Object)this.label, (Object)s);
            final Converter onClick = this.onClick;
            final boolean b = composer.changed((Object)onClick) | composer.changed((Object)s);
            // The click Task is cached in the composer and rebuilt only when onClick or the item
            // string changes, so other recompositions reuse the same instance.
            Object value = composer.rememberedValue();
            if (b || value == ComposerEmpty.EMPTY) {
                value = new TaskLambda(onClick, s, (byte) 3);
                composer.updateRememberedValue(value);
            }
            // The selection result feeds both the first argument and the colors: DEFAULT_COLOR
            // when selected, null otherwise.
            ButtonKt.Button(nullSafe, (Task)value, CheckIcons.composableLambda(-308923619, new LabelContent(s, (byte) 1), composer), null, false, nullSafe ? ComposeHelpers2.DEFAULT_COLOR : null, null, null, null, null, null, null, null, composer, 384, 16344);
            composer.endReplaceableGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
