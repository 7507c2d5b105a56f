/*
 * Captures every argument of a ListLayoutKt.buildListItem call so the item can be recomposed later
 * from this object alone. invoke casts its first argument to the Composer and replays the call
 * with the captured values. It computes the flags argument as updateChangedFlags(1) on every call.
 */
package unnamed;

import java.util.List;

public final class ComposableInvoker2 implements Function2 {
    public final List content;

    public final Converter callback;

    public final ModifierChain shape;

    public final Task leading;

    public final boolean enabled;

    public final Task trailing;

    public final boolean selected;

    public final Task trailingIcon;

    public ComposableInvoker2(final List content, final Converter callback, final ModifierChain shape, final Task leading, final boolean enabled, final Task trailing, final boolean selected, final Task trailingIcon, final int n) {
        super();
        this.content = content;
        this.callback = callback;
        this.shape = shape;
        this.leading = leading;
        this.enabled = enabled;
        this.trailing = trailing;
        this.selected = selected;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Recomposition goes through buildListItem each time; invoke itself keeps no state between
        // calls and always returns Unit.
        ListLayoutKt.buildListItem(this.content, this.callback, this.shape, this.leading, this.enabled, this.trailing, this.selected, this.trailingIcon, composer, ResultKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
