/*
 * Composable lambda that renders one of four dispatch screens by kind, always with the stored
 * modifier. Each branch passes updateChangedFlags(1) instead of the incoming flags.
 */
package unnamed;

public final class DispatchLambda implements Function2 {
    public final byte kind;
    public final Modifier modifier;

    public DispatchLambda(Modifier modifier, int flags, byte b) {
        this.kind = b;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SetupDispatch.render(this.modifier, composer, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DesktopDispatch.render(this.modifier, composer2, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsDispatch.render(this.modifier, composer3, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ServiceDispatch.render(this.modifier, composer4, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
