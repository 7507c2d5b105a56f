/*
 * Two callbacks in one class, selected by kind. Kind 0 composes the not-installed panel: a stopped
 * status chip, two lines of text and a 320-wide button that runs the stored callback. Any other
 * kind acts as a measure step: it reads a size from the callback's FloatBox and converts it to
 * pixels with the measure scope. It measures the child with constraints adjusted by that size and
 * lays out at the child's measured width and height.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

public final class InstallStatusLambda implements ProgressSink {
    public final byte kind;
    public final ActionCallback content;

    public InstallStatusLambda(ActionCallback actionCallback, byte b) {
        this.kind = b;
        this.content = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        int i = 0;
        switch (b) {
            case 0:
                Scope scope = (Scope) obj;
                lm0 composer = (lm0) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // Here the mask is 17 rather than the 3 used elsewhere, and the value 16 passes
                // false to S.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    StatusWidgets.c("Not Installed", InstallState.Stopped, null, null, composer, 54, 12);
                    ThemeKey themeKey = LocalProvider.a;
                    SettingsRow.b("No Linux environment installed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LocalConfig) composer.j(themeKey)).b.f, composer, 6, 0, 131070);
                    String strS = StringResources.s(R.string.app_tagline_hero, composer);
                    TypeStyle typeStyle = ((LocalConfig) composer.j(themeKey)).b.k;
                    SettingsRow.b(strS, null, ((LocalConfig) composer.j(themeKey)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typeStyle, composer, 0, 0, 131066);
                    l81 modifierC = ModifierExtensions.C(ThemeProvider.o(ModifierRoot.a, 320.0f, 1).c(ThemeProvider.a));
                    ComposableBlock displayHost = ComposeHelpers2.w;
                    ComposeWidgets.a(this.content, modifierC, false, null, null, null, null, null, displayHost, composer, 805306368, 508);
                } else {
                    composer.V();
                }
                return jm2.a;
            default:
                g71 measureScope = (g71) obj;
                Allocator lazyMeasurePolicy = (Allocator) obj2;
                MeasureConstraints cVar = (MeasureConstraints) obj3;
                float f = ((FloatBox) this.content.a()).e;
                // i stays 0 when FloatBox.b matches the value against Float.NaN, so an unset size
                // adjusts the constraints by zero.
                if (!FloatBox.b(f, Float.NaN)) {
                    i = measureScope.U(f);
                }
                bm1 placeable = lazyMeasurePolicy.e(MeasureConstraints.b(cVar.a, 0, 0, SizeUtils.f(cVar.a, i), 0, 11));
                // The layout size is exactly the placeable's e and f, and placement is delegated
                // to a PlacementBlock of kind 13.
                return measureScope.l0(placeable.e, placeable.f, DefaultAlignment.e, new PlacementBlock(placeable, (byte) 13));
        }
    }
}
