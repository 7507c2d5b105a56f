/*
 * Holds observable loading and visibility flags and a growable entry list, and renders a block
 * that starts a keyed effect. renderContent remembers a nullable state holder across
 * recompositions and hands it, together with this object, to a CollapseEffect. That effect is
 * rebuilt whenever the composer reports this object as changed.
 */
package unnamed;

public final class CollapseState {
    
    public final EntryList entries;

    public final ak1 isLoading;

    public long lastUpdate;

    public final ak1 isVisible;

    public CollapseState() {
        this.entries = new EntryList(new CollapseEntry[16]);
        this.isLoading = UiUtils.newStateHolder(Boolean.FALSE);
        this.lastUpdate = Long.MIN_VALUE;
        this.isVisible = UiUtils.newStateHolder(Boolean.TRUE);
    }

    public final void renderContent(int i, lm0 composer) {
        composer.b0(-318043801);
        // Adds 4 to the caller's flags if the composer reports this object as changed, or 2 if
        // not, before the skip check runs.
        int i2 = (composer.h(this) ? 4 : 2) | i;
        if (composer.S(i2 & 1, (i2 & 3) != 2)) {
            Object remembered = composer.P();
            tr1 empty = ComposerEmpty.a;
            if (remembered == empty) {
                remembered = UiUtils.newStateHolder(null);
                composer.j0(remembered);
            }
            final db1 mutableState = (db1) remembered;
            // The method returns early only when both isVisible and isLoading are false. In that
            // case no effect is started, and the method still registers its restart block before
            // returning.
            if (!((Boolean) this.isVisible.getValue()).booleanValue()) {
                if (!((Boolean) this.isLoading.getValue()).booleanValue()) {
                    composer.a0(-143455237);
                    composer.p(false);
                    wq1 scope = composer.t();
                    if (scope != null) {
                        scope.d = new LambdaWrapper(this, i, (byte) 26);
                        return;
                    }
                    return;
                }
            }
            composer.a0(-144841960);
            boolean changed = composer.h(this);
            Object obj = composer.P();
            if (changed || obj == empty) {
                obj = new CollapseEffect(mutableState, this, null);
                composer.j0(obj);
            }
            InstallerComposables.rememberKeyedEffectOne((ql0) obj, composer, this);
            composer.p(false);
        } else {
            composer.V();
        }
        wq1 scope2 = composer.t();
        if (scope2 != null) {
            scope2.d = new LambdaWrapper(this, i, (byte) 26);
        }
    }
}
