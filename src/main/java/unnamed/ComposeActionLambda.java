/*
 * Composable wrapper that forwards its stored tag, modifier chain, two tasks and duration to
 * PrefKey.composeAction.
 */
package unnamed;

public final class ComposeActionLambda implements Function2 {
    public final ModifierChain shape;
    public final Task fill;
    public final Task stroke;
    public final long durationMs;

    public ComposeActionLambda(String pickLabel, ModifierChain pickEmptyLabel, Task clearLabel, Task saveCurrentLabel, long j, int i) {
        this.tag = pickLabel;
        this.shape = pickEmptyLabel;
        this.fill = clearLabel;
        this.stroke = saveCurrentLabel;
        this.durationMs = j;
    }

    public final String tag;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked by the cast above. composeAction always gets
        // the result of ResultKt.adjustFlags(1), whatever the caller passed.
        int changed = ResultKt.adjustFlags(1);
        PrefKey.composeAction(this.tag, this.shape, this.fill, this.stroke, this.durationMs, composer, changed);
        return Unit.INSTANCE;
    }
}
