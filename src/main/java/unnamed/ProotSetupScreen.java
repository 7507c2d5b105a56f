/*
 * Renders the setup status views from one callable whose variant byte picks the content. Variant 0
 * passes variant 1 to t92.a as a child slot. Variant 1 lays out a bounded column holding an action
 * area and a description line. The default variant lays out a status row reading Failed or Done,
 * and variants 2 and 3 pass the failed flag and a remembered callback to zt0.q. Nested variants
 * are built as new instances that carry the same theme and failed values, and every branch returns
 * jm2.a.
 */
package unnamed;

/**
 * Composable content lambdas; {@code variant} selects which one runs.
 */
public final class ProotSetupScreen implements ql0 {
    /**
     * Any value other than 0 to 3 falls to the default branch, which draws the status row.
     */
    public final byte variant;
    public final bl0 theme;
    public final boolean failed;

    /**
     * Both constructors store the same three fields and differ only in parameter order, so the
     * argument types (bl0 first or boolean first) decide which one runs.
     */
    public ProotSetupScreen(bl0 theme, boolean failed, byte variant) {
        this.variant = variant;
        this.theme = theme;
        this.failed = failed;
    }

    public ProotSetupScreen(boolean failed, bl0 theme, byte variant) {
        this.variant = variant;
        this.failed = failed;
        this.theme = theme;
    }

    /**
     * p0 must be an lm0 and p1 a boxed Integer of change flags in every branch; another type fails
     * with ClassCastException, and a null p1 fails with NullPointerException when it is unboxed.
     */
    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.variant) {
            default: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                // S gets bit 0 of $changed and whether the low two bits differ from 2; when it
                // returns false, V runs instead of any emission. For example, 2 passes 0 and
                // false, while 3 passes 1 and true.
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    gv1 rowPolicy = fv1.a(new rf(4.0f, true, new nf((byte) 1)), l4.p, $composer, 0x36);
                    // The key, the current locals and the materialized modifier are read before d0
                    // opens the node, because they are written into that node straight afterwards.
                    int compositeKey = Long.hashCode($composer.U);
                    il1 localMap = $composer.l();
                    l81 materializedModifier = f3.P($composer, i81.a);
                    $composer.d0();
                    // T chooses between creating a new node through zw0.W and reusing the existing
                    // one with m0.
                    if ($composer.T) $composer.k(zw0.W);
                    else $composer.m0();
                    // Policy, locals and key are written in this order, and d62.o runs between the
                    // key and the modifier; every node in this class follows the same sequence.
                    d62.q(l4.E, $composer, rowPolicy);
                    d62.q(l4.D, $composer, localMap);
                    d62.q(l4.F, $composer, Integer.valueOf(compositeKey));
                    d62.o($composer);
                    d62.q(l4.C, $composer, materializedModifier);

                    // Only the label text and the ThemeKind change with failed; the trailing cm0.c
                    // call is the same in both cases.
                    if (this.failed) {
                        rn0.c("Failed", ThemeKind.Error, null, null, $composer, 0, 0xC);
                    } else {
                        rn0.c("Done", ThemeKind.Running, null, null, $composer, 0, 0xC);
                    }

                    cm0.c(this.theme, null, false, null, null, yt0.o, $composer, 0x180000, 0x3E);

                    // Closes the row opened by d0, so each open has exactly one matching close.
                    $composer.p(true);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 0: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // The child is a new variant-1 instance wrapped by p3.H under a fixed key, and
                    // field F of the theme object read from t61.a supplies the colour argument.
                    t92.a(e42.a, null, ((q61) $composer.j(t61.a)).a.F, 0L, 0.0f, 0.0f, null,
                            p3.H(-2045612597, new ProotSetupScreen(this.theme, this.failed, (byte) 1), $composer),
                            $composer, 12804102, 74);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 1: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // Outer node
                    l81 outerModifier = yt0.x(e42.a, yt0.s0);
                    c71 outerPolicy = nk.c(l4.j, false);
                    int outerKey = Long.hashCode($composer.U);
                    il1 outerLocals = $composer.l();
                    l81 outerMaterialized = f3.P($composer, outerModifier);
                    $composer.d0();
                    if ($composer.T) $composer.k(zw0.W);
                    else $composer.m0();
                    d62.q(l4.E, $composer, outerPolicy);
                    d62.q(l4.D, $composer, outerLocals);
                    d62.q(l4.F, $composer, Integer.valueOf(outerKey));
                    d62.o($composer);
                    d62.q(l4.C, $composer, outerMaterialized);

                    // Inner node, spaced by 8 and padded
                    l81 innerModifier = iu2.B(e42.o(i81.a, 600.0f, 1).c(e42.a), 24.0f, 16.0f);
                    rq innerPolicy = pq.a(new rf(8.0f, true, new nf((byte) 1)), l4.s, $composer, 0x36);
                    int innerKey = Long.hashCode($composer.U);
                    il1 innerLocals = $composer.l();
                    l81 innerMaterialized = f3.P($composer, innerModifier);
                    $composer.d0();
                    if ($composer.T) $composer.k(zw0.W);
                    else $composer.m0();
                    d62.q(l4.E, $composer, innerPolicy);
                    d62.q(l4.D, $composer, innerLocals);
                    // Here the key goes to w4.r together with l4.F, instead of the d62.q key write
                    // followed by d62.o that the outer node uses.
                    w4.r(innerKey, $composer, l4.F, $composer);
                    d62.q(l4.C, $composer, innerMaterialized);

                    l81 actionModifier = e42.o(i81.a, 320.0f, 1).c(e42.a);
                    // SetupActionContent receives only failed, and i3.a gets the theme, a
                    // 320.0f-wide modifier and this slot.
                    ds actionContent = p3.H(1704337335, new SetupActionContent(this.failed), $composer);
                    i3.a(this.theme, actionModifier, false, null, null, null, null, null, actionContent, $composer, 0x30000030, 0x1FC);
                    lb0 themeLocal = t61.a;
                    // The local is read twice: field b.o gives the text style and field a.s gives
                    // the text colour.
                    ai2 bodyStyle = ((q61) $composer.j(themeLocal)).b.o;
                    jh2.b("User-space PRoot virtualization. Zero root permissions required.", null,
                            ((q61) $composer.j(themeLocal)).a.s, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0,
                            bodyStyle, $composer, 0x6, 0, 130042);

                    // Two closes, one for the inner node and one for the outer node, in reverse
                    // order of opening.
                    $composer.p(true);
                    $composer.p(true);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 2: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    // A new ComposeModifierState is built and stored with j0 only when f reports a
                    // change for theme or P returns the ot.a marker; otherwise the value stored
                    // earlier is reused as the callback.
                    boolean changed = $composer.f(this.theme);
                    Object value = $composer.P();
                    if (changed || value == ot.a) {
                        value = new ComposeModifierState(this.theme, (byte) 0x2);
                        $composer.j0(value);
                    }
                    ml0 onChange = (ml0) value;
                    zt0.q(this.failed, onChange, null, false, null, $composer, 0, 0x7C);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }

            case 3: {
                lm0 $composer = (lm0) p0;
                int $changed = (Integer) p1;
                if ($composer.S($changed & 0x1, ($changed & 0x3) != 0x2)) {
                    boolean changed = $composer.f(this.theme);
                    Object value = $composer.P();
                    if (changed || value == ot.a) {
                        // Same as variant 2, except that the state is built with byte 3.
                        value = new ComposeModifierState(this.theme, (byte) 0x3);
                        $composer.j0(value);
                    }
                    ml0 onChange = (ml0) value;
                    zt0.q(this.failed, onChange, null, false, null, $composer, 0, 0x7C);
                } else {
                    $composer.V();
                }
                return jm2.a;
            }
        }
    }
}
