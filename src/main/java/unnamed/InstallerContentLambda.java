/*
 * Seven small content functions share one class and one optional callback, chosen by kind. Kinds 1
 * and 5 and the default each draw a ServiceIcons.c icon button with a different icon. Kinds 0 and
 * 4 draw a button only when the callback is non-null. Kind 2 lays out an upgrade banner: a padded
 * row holding an icon, a weighted column with two text lines, and an action button. Kind 3 shows
 * the about screen. Except for kind 3, each kind first asks the composer through S whether to
 * emit, and calls V() otherwise.
 */
package unnamed;

public final class InstallerContentLambda implements ql0 {
    public final byte kind;
    public final ActionCallback content;

    /**
     * The int argument is ignored; this constructor always produces kind 3.
     */
    public InstallerContentLambda(int i, ActionCallback actionCallback) {
        this.kind = (byte) 3;
        this.content = actionCallback;
    }

    public InstallerContentLambda(ActionCallback actionCallback, byte b) {
        this.kind = b;
        this.content = actionCallback;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte b = this.kind;
        boolean z = false;
        jm2 unit = jm2.a;
        ActionCallback actionCallback = this.content;
        switch (b) {
            case 0:
                lm0 composer = (lm0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    ActionCallback actionCallback2 = this.content;
                    if (actionCallback2 != null) {
                        // Both branches open a group with a distinct key and close it with
                        // p(false), so the composer sees a group whether or not the callback is
                        // null.
                        composer.a0(-1913197903);
                        ServiceIcons.c(actionCallback2, null, false, null, null, ListLayoutKt.s, composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        composer.a0(-1912886539);
                        composer.p(false);
                    }
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                lm0 composer2 = (lm0) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    ServiceIcons.c(this.content, null, false, null, null, ThemeIcons.n, composer2, 1572864, 62);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                lm0 composer3 = (lm0) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The row gets a 12.0 modifier and a 12.0 spaced arrangement built with
                    // SupportLambda kind 1, vertically aligned by LayoutConstants.p.
                    l81 modifierA = ComposeHelpers2.A(ModifierRoot.a, 12.0f);
                    VerticalMode verticalMode = LayoutConstants.p;
                    SupportLambda horizontalDpPadding = new SupportLambda((byte) 1);
                    SpacedArrangement layoutPadding = new SpacedArrangement(12.0f, true, horizontalDpPadding);
                    RowPolicy rowPolicy = RowPolicies.a(layoutPadding, verticalMode, composer3, 54);
                    Integer numValueOf = Integer.valueOf(Long.hashCode(composer3.U));
                    AppHost hostRef = composer3.l();
                    l81 modifierPaddingModifier = ListFactory.P(composer3, modifierA);
                    NodeCompanion.c.getClass();
                    composer3.d0();
                    boolean z2 = composer3.T;
                    NodeFactory nodeFactory = NodeFactories.W;
                    // When composer3.T is set, a new node is created from nodeFactory; otherwise
                    // m0() is called on the existing one. The setters below then apply the policy,
                    // host, hash and modifier.
                    if (z2) {
                        composer3.k(nodeFactory);
                    } else {
                        composer3.m0();
                    }
                    NodeSetter compositionLocal = LayoutConstants.E;
                    ComposeUtils.q(compositionLocal, composer3, rowPolicy);
                    NodeSetter compositionLocal2 = LayoutConstants.D;
                    ComposeUtils.q(compositionLocal2, composer3, hostRef);
                    NodeSetter compositionLocal3 = LayoutConstants.F;
                    ComposeUtils.q(compositionLocal3, composer3, numValueOf);
                    ComposeUtils.o(composer3);
                    NodeSetter compositionLocal4 = LayoutConstants.C;
                    ComposeUtils.q(compositionLocal4, composer3, modifierPaddingModifier);
                    IconPainter iconPainterU = FlagBits.u();
                    ThemeKey themeKey = LocalProvider.a;
                    CaptionDefaults.TaggedText(iconPainterU, null, null, ((LocalConfig) composer3.j(themeKey)).a.d, composer3, 48, 4);
                    // The weight of 1.0 with fill true lets the text column take the row space
                    // left after the icon and button.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.a(ComposeHelpers2.d, LayoutConstants.r, composer3, 0);
                    int hashCode1 = Long.hashCode(composer3.U);
                    AppHost hostRef2 = composer3.l();
                    l81 modifierPaddingModifier2 = ListFactory.P(composer3, weightModifier);
                    composer3.d0();
                    if (composer3.T) {
                        composer3.k(nodeFactory);
                    } else {
                        composer3.m0();
                    }
                    ComposeUtils.q(compositionLocal, composer3, columnPolicy);
                    ComposeUtils.q(compositionLocal2, composer3, hostRef2);
                    // ScriptFormatter.r stands in for the third ComposeUtils.q call, applying the
                    // hash through compositionLocal3 as in the outer row.
                    ScriptFormatter.r(hashCode1, composer3, compositionLocal3, composer3);
                    ComposeUtils.q(compositionLocal4, composer3, modifierPaddingModifier2);
                    SettingsRow.b("Desktop Upgrade Available", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LocalConfig) composer3.j(themeKey)).b.m, composer3, 6, 0, 131070);
                    SettingsRow.b("Includes graphical app installer and desktop improvements.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LocalConfig) composer3.j(themeKey)).b.l, composer3, 6, 0, 131070);
                    // This closes the text column; the second p(true) after the button closes the
                    // outer row, so the button is the row's last child.
                    composer3.p(true);
                    ComposableBlock buttonContent = PrefKey.B;
                    // The button runs this instance's callback and shows PrefKey.B as its content.
                    ComposeWidgets.r(this.content, null, false, null, null, null, buttonContent, composer3, 805306368, 510);
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                lm0 aboutComposer = (lm0) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.AboutScreen(actionCallback, aboutComposer, StatusWidgets.N(1));
                return unit;
            case 4:
                lm0 composer4 = (lm0) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    if (actionCallback != null) {
                        composer4.a0(1357515608);
                        ComposableBlock imageVar = ThemeIcons.u;
                        // The button content is a kind-5 instance of this class with the same
                        // callback, so it draws the ThemeIcons.v icon.
                        ComposableBlock ds2 = ComposableLambdas.H(-1158085838, new InstallerContentLambda(actionCallback, (byte) 5), composer4);
                        ButtonStyle buttonStyle = PaddingDefaults.a;
                        ThemeKey themeKey2 = LocalProvider.a;
                        // Both colours passed to PaddingDefaults.b come from the current
                        // LocalConfig palette, fields p and q.
                        ButtonUtils.c(imageVar, null, ds2, null, 0.0f, null, PaddingDefaults.b(((LocalConfig) composer4.j(themeKey2)).a.p, 0L, ((LocalConfig) composer4.j(themeKey2)).a.q, composer4, 54), null, null, composer4, 390, 442);
                        composer4.p(false);
                    } else {
                        composer4.a0(1358195035);
                        composer4.p(false);
                    }
                } else {
                    composer4.V();
                }
                return unit;
            case 5:
                lm0 composer5 = (lm0) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2 ? true : z)) {
                    ServiceIcons.c(this.content, null, false, null, null, ThemeIcons.v, composer5, 1572864, 62);
                } else {
                    composer5.V();
                }
                return unit;
            default:
                lm0 composer6 = (lm0) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2 ? true : z)) {
                    ServiceIcons.c(this.content, null, false, null, null, Geometry.E, composer6, 1572864, 62);
                } else {
                    composer6.V();
                }
                return unit;
        }
    }
}
