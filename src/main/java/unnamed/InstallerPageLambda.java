/*
 * Packs four different callbacks into one class: each constructor stores its arguments in the
 * seven shared Object slots and sets mode, and f switches on mode to cast them back and run one
 * body. Mode 0 lays out a row of key buttons from settings.visibleKeys. Mode 1 lays out a package
 * card whose icon colour, status line and buttons depend on pkg.state. Mode 2 draws a border path
 * and caches it between calls, and mode 3 forwards every slot to u61.p. Each slot has a different
 * role in each mode, so a constructor and its case in f must agree on which slot holds what.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

import java.util.List;

public final class InstallerPageLambda implements ql0 {
    /**
     * Selects the branch in f: 0, 1 and 2 come from the constructors that set those values, and 3
     * comes from the ContainerInstance constructor, whose case is the default one.
     */
    public final byte mode;
    /**
     * The slots below are untyped and f casts each one to the type its mode stored. A slot filled
     * with the wrong type throws ClassCastException only when f runs, not at construction.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object handler;
    public final Object extra;

    /**
     * Mode 2 constructor: the slots hold the objects that f later names bounds, lastWidth,
     * pathCache, borderPath, innerPath, roundRect and stroke, and f receives the draw scope and
     * the requested width as its two arguments.
     */
    public InstallerPageLambda(nj unused, lr1 primary, pr1 secondary, sr1 tertiary, j9 quaternary, j9 quinary, zu1 handler, e72 extra) {
        this.mode = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte mode = this.mode;
        // key is the marker checked against composer.P() before every stored callback: when P
        // returns it, a new callback is built and handed to j0.
        tr1 key = ot.a;
        // restartKey is passed to k in every layout block when the composer's T flag is set;
        // otherwise m0 is called instead.
        t90 restartKey = zw0.W;
        jm2 unit = jm2.a;
        Object quinary = this.quinary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object extra = this.extra;
        Object handler = this.handler;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Stays 1 while the stroke covers the whole shape, so no inner cut-out is needed
        int fillsShape = 1;
        switch (mode) {
            case 0:
                SettingsState settings = (SettingsState) primary;
                bl0 onEdit = (bl0) secondary;
                bl0 onFirstToggle = (bl0) tertiary;
                bl0 onSecondToggle = (bl0) quaternary;
                bl0 onThirdToggle = (bl0) quinary;
                ml0 onNavigationKey = (ml0) handler;
                ml0 onKey = (ml0) extra;
                lm0 composer = (lm0) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The body runs only when S returns true for the low bits of the Integer argument.
                // For example, with 2, iIntValue & 3 equals 2, so the second argument is false.
                // When S returns false, only V() runs.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    l81 rowModifier = iu2.B(u61.I(e42.a, u61.F(composer), false), 8.0f, 4.0f);
                    aj keyAlignment = l4.p;
                    gv1 rowPolicy = fv1.a(new rf(6.0f, true, new nf((byte) 1)), keyAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.U);
                    il1 rowLocals = composer.l();
                    l81 rowMaterialized = f3.P(composer, rowModifier);
                    ht.c.getClass();
                    // All six layout blocks in f use the same order: policy, hash of composer.U,
                    // locals, materialized modifier, d0, then k or m0, then the d62.q writes.
                    composer.d0();
                    if (composer.T) {
                        composer.k(restartKey);
                    } else {
                        composer.m0();
                    }
                    // The d62.q writes and d62.o come in the same order in every block. Later
                    // blocks replace the hash write with w4.r, which takes the hash and l4.F in
                    // that same position.
                    d62.q(l4.E, composer, rowPolicy);
                    d62.q(l4.D, composer, rowLocals);
                    d62.q(l4.F, composer, Integer.valueOf(rowHash));
                    d62.o(composer);
                    d62.q(l4.C, composer, rowMaterialized);
                    // This a0 is matched by the p(false) after the loop. Every branch inside the
                    // loop opens with its own a0 key and ends with p(false), so each iteration
                    // leaves the calls balanced whichever ordinal it takes.
                    composer.a0(-838591167);
                    // Keys are drawn in list order. Ordinals 2, 3 and 4 become toggles, 10 expands
                    // to four arrows, 19 to HOME and END, 20 to PGUP and PGDN, and every other
                    // ordinal becomes a single button with its own label.
                    for (ExtraKey extraKey : (List<ExtraKey>) settings.visibleKeys) {
                        int iOrdinal = extraKey.ordinal();
                        if (iOrdinal == 2) {
                            composer.a0(-1133835029);
                            // The toggle shows settings.firstToggleOn and passes onFirstToggle
                            // directly, so nothing here goes through j0. The next two toggles
                            // follow the same pattern with their own flag and callback.
                            ComposeHelpers.SectionLabel(extraKey.label, settings.firstToggleOn, onFirstToggle, null, composer, 0, 8);
                            composer.p(false);
                        } else if (iOrdinal == 3) {
                            composer.a0(-1133827447);
                            ComposeHelpers.SectionLabel(extraKey.label, settings.secondToggleOn, onSecondToggle, null, composer, 0, 8);
                            composer.p(false);
                        } else if (iOrdinal == 4) {
                            composer.a0(-1133819859);
                            ComposeHelpers.SectionLabel(extraKey.label, settings.thirdToggleOn, onThirdToggle, null, composer, 0, 8);
                            composer.p(false);
                        } else if (iOrdinal == 10) {
                            composer.a0(-788430065);
                            // Each arrow gets its own NavigationKeyLambda, with bytes 0 to 3 for
                            // ◀, ▲, ▼ and ▶. The object returned by P is reused unless f reports a
                            // change for onNavigationKey or P returns key, so an unchanged
                            // callback keeps the same lambda instance.
                            boolean changed = composer.f(onNavigationKey);
                            Object onClick = composer.P();
                            if (changed || onClick == key) {
                                onClick = new NavigationKeyLambda(onNavigationKey, (byte) 0);
                                composer.j0(onClick);
                            }
                            ComposeHelpers.SectionLabel("◀", false, (bl0) onClick, null, composer, 6, 10);
                            boolean changed2 = composer.f(onNavigationKey);
                            Object onClick2 = composer.P();
                            if (changed2 || onClick2 == key) {
                                onClick2 = new NavigationKeyLambda(onNavigationKey, (byte) 1);
                                composer.j0(onClick2);
                            }
                            ComposeHelpers.SectionLabel("▲", false, (bl0) onClick2, null, composer, 6, 10);
                            boolean changed3 = composer.f(onNavigationKey);
                            Object onClick3 = composer.P();
                            if (changed3 || onClick3 == key) {
                                onClick3 = new NavigationKeyLambda(onNavigationKey, (byte) 2);
                                composer.j0(onClick3);
                            }
                            ComposeHelpers.SectionLabel("▼", false, (bl0) onClick3, null, composer, 6, 10);
                            boolean changed4 = composer.f(onNavigationKey);
                            Object onClick4 = composer.P();
                            if (changed4 || onClick4 == key) {
                                onClick4 = new NavigationKeyLambda(onNavigationKey, (byte) 3);
                                composer.j0(onClick4);
                            }
                            ComposeHelpers.SectionLabel("▶", false, (bl0) onClick4, null, composer, 6, 10);
                            composer.p(false);
                        } else if (iOrdinal == 19) {
                            // HOME and END use bytes 4 and 5 of the same NavigationKeyLambda
                            // scheme, and PGUP and PGDN below use 6 and 7. Each of the eight
                            // navigation buttons therefore carries a distinct byte from 0 to 7.
                            composer.a0(-787965840);
                            boolean changed = composer.f(onNavigationKey);
                            Object onClick = composer.P();
                            if (changed || onClick == key) {
                                onClick = new NavigationKeyLambda(onNavigationKey, (byte) 4);
                                composer.j0(onClick);
                            }
                            ComposeHelpers.SectionLabel("HOME", false, (bl0) onClick, null, composer, 6, 10);
                            boolean changed2 = composer.f(onNavigationKey);
                            Object onClick2 = composer.P();
                            if (changed2 || onClick2 == key) {
                                onClick2 = new NavigationKeyLambda(onNavigationKey, (byte) 5);
                                composer.j0(onClick2);
                            }
                            ComposeHelpers.SectionLabel("END", false, (bl0) onClick2, null, composer, 6, 10);
                            composer.p(false);
                        } else if (iOrdinal != 20) {
                            composer.a0(-1133779417);
                            String string = extraKey.label;
                            // The ordinal is ORed into the change test through d, so the
                            // ExtraKeyLambda is rebuilt when either d or f reports a change, not
                            // only when onKey changes.
                            boolean changed = composer.f(onKey) | composer.d(extraKey.ordinal());
                            Object onClick = composer.P();
                            if (changed || onClick == key) {
                                onClick = new ExtraKeyLambda(onKey, extraKey, (byte) 2);
                                composer.j0(onClick);
                            }
                            ComposeHelpers.SectionLabel(string, false, (bl0) onClick, null, composer, 0, 10);
                            composer.p(false);
                        } else {
                            composer.a0(-787682810);
                            boolean changed = composer.f(onNavigationKey);
                            Object onClick = composer.P();
                            if (changed || onClick == key) {
                                onClick = new NavigationKeyLambda(onNavigationKey, (byte) 6);
                                composer.j0(onClick);
                            }
                            ComposeHelpers.SectionLabel("PGUP", false, (bl0) onClick, null, composer, 6, 10);
                            boolean changed2 = composer.f(onNavigationKey);
                            Object onClick2 = composer.P();
                            if (changed2 || onClick2 == key) {
                                onClick2 = new NavigationKeyLambda(onNavigationKey, (byte) 7);
                                composer.j0(onClick2);
                            }
                            ComposeHelpers.SectionLabel("PGDN", false, (bl0) onClick2, null, composer, 6, 10);
                            composer.p(false);
                        }
                    }
                    // This p(false) pairs with the a0 before the loop. Edit is always the last
                    // button, after every visible key.
                    composer.p(false);
                    ComposeHelpers.SectionLabel("Edit", false, onEdit, null, composer, 6, 10);
                    // This p(true) pairs with the d0 issued for the row.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                PackageConfig pkg = (PackageConfig) primary;
                xp0 icon = (xp0) extra;
                bl0 onRetry = (bl0) secondary;
                bl0 onClose = (bl0) tertiary;
                ml0 selectAllFocus = (ml0) handler;
                bl0 onNetworkSettings = (bl0) quaternary;
                bl0 cleanupOnClose = (bl0) quinary;
                lm0 composer2 = (lm0) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // Same S gate as in mode 0; when it fails, only V() runs and no card is laid out.
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    i81 baseModifier = i81.a;
                    // The card column holds everything below. The header row uses fillWidth
                    // (e42.a) as its modifier, the same modifier later reused for the button row,
                    // and the header row contains the title row.
                    l81 cardModifier = iu2.A(baseModifier, 16.0f);
                    rf cardSpacing = iu2.P(8.0f);
                    zi startAlignment = l4.r;
                    rq cardPolicy = pq.a(cardSpacing, startAlignment, composer2, 6);
                    int cardHash = Long.hashCode(composer2.U);
                    il1 cardLocals = composer2.l();
                    l81 cardMaterialized = f3.P(composer2, cardModifier);
                    ht.c.getClass();
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(restartKey);
                    } else {
                        composer2.m0();
                    }
                    d62.q(l4.E, composer2, cardPolicy);
                    d62.q(l4.D, composer2, cardLocals);
                    d62.q(l4.F, composer2, Integer.valueOf(cardHash));
                    d62.o(composer2);
                    d62.q(l4.C, composer2, cardMaterialized);
                    of0 fillWidth = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.o, composer2, 54);
                    int headerHash = Long.hashCode(composer2.U);
                    il1 headerLocals = composer2.l();
                    l81 headerMaterialized = f3.P(composer2, fillWidth);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(restartKey);
                    } else {
                        composer2.m0();
                    }
                    d62.q(l4.E, composer2, headerPolicy);
                    d62.q(l4.D, composer2, headerLocals);
                    w4.r(headerHash, composer2, l4.F, composer2);
                    d62.q(l4.C, composer2, headerMaterialized);
                    iv1 rowScope = iv1.a;
                    // titleRowModifier and textColumnModifier both come from rowScope.a with 1.0
                    // and true. The installed button row later passes the same call to a62.d.
                    l81 titleRowModifier = rowScope.a(baseModifier, 1.0f, true);
                    aj centerVertically = l4.p;
                    gv1 titleRowPolicy = fv1.a(iu2.P(12.0f), centerVertically, composer2, 54);
                    int titleRowHash = Long.hashCode(composer2.U);
                    il1 titleRowLocals = composer2.l();
                    l81 titleRowMaterialized = f3.P(composer2, titleRowModifier);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(restartKey);
                    } else {
                        composer2.m0();
                    }
                    d62.q(l4.E, composer2, titleRowPolicy);
                    d62.q(l4.D, composer2, titleRowLocals);
                    w4.r(titleRowHash, composer2, l4.F, composer2);
                    d62.q(l4.C, composer2, titleRowMaterialized);
                    InstallState state = pkg.state;
                    String notes = pkg.notes;
                    InstallState installState = InstallState.INSTALLED;
                    long color;
                    // The icon colour is field a of cm0.t(composer2) only for INSTALLED, and field
                    // s for every other state, including failed. The two branches use different a0
                    // keys.
                    if (state == installState) {
                        composer2.a0(454337861);
                        color = cm0.t(composer2).a;
                        composer2.p(false);
                    } else {
                        composer2.a0(454432380);
                        color = cm0.t(composer2).s;
                        composer2.p(false);
                    }
                    sp0.a(icon, null, e42.j(baseModifier, 24.0f), color, composer2, 432, 0);
                    l81 textColumnModifier = rowScope.a(baseModifier, 1.0f, true);
                    rq textColumnPolicy = pq.a(iu2.P(4.0f), startAlignment, composer2, 6);
                    int textColumnHash = Long.hashCode(composer2.U);
                    il1 textColumnLocals = composer2.l();
                    l81 textColumnMaterialized = f3.P(composer2, textColumnModifier);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(restartKey);
                    } else {
                        composer2.m0();
                    }
                    d62.q(l4.E, composer2, textColumnPolicy);
                    d62.q(l4.D, composer2, textColumnLocals);
                    w4.r(textColumnHash, composer2, l4.F, composer2);
                    d62.q(l4.C, composer2, textColumnMaterialized);
                    // The package tags come from PackageTagsLambda with byte 10, wrapped by p3.H
                    // with its own key. The category name follows in the same text column.
                    i3.m(null, iu2.P(8.0f), iu2.P(4.0f), centerVertically, 0, 0, p3.H(-1377608407, new PackageTagsLambda(pkg, (byte) 10), composer2), composer2, 1576368, 49);
                    String str = pkg.category.name;
                    ai2 labelStyle = cm0.D(composer2).l;
                    jh2.b(str, null, cm0.t(composer2).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer2, 0, 24960, 110586);
                    // These two p(true) calls and the one after the state switch balance three of
                    // the four d0 calls made so far: text column, title row and header. The card's
                    // own d0 and the button row's d0 are balanced by the two p(true) calls at each
                    // return.
                    composer2.p(true);
                    composer2.p(true);
                    a62.d(composer2, e42.n(baseModifier, 8.0f));
                    // The status line depends on the ordinal. Ordinals 1 and 2 call iu2.g with 24
                    // and 3. Ordinal 3 shows status_installed as Running, 4 shows status_failed as
                    // Error, and 0 shows nothing. Any other ordinal calls nf.k() and returns null.
                    switch (state.ordinal()) {
                        case 1:
                        case 2:
                            composer2.a0(-103871014);
                            iu2.g(null, null, 24.0f, 3.0f, 0L, 0L, null, composer2, 3462, 114);
                            composer2.p(false);
                            break;
                        case 3:
                            composer2.a0(-104170567);
                            rn0.c(h52.s(R.string.status_installed, composer2), StatusKind.Running, null, null, composer2, 48, 12);
                            composer2.p(false);
                            break;
                        case 4:
                            composer2.a0(-103604290);
                            rn0.c(h52.s(R.string.status_failed, composer2), StatusKind.Error, null, null, composer2, 48, 12);
                            composer2.p(false);
                            break;
                        case 0:
                            composer2.a0(2074876396);
                            composer2.p(false);
                            break;
                        default:
                            composer2.a0(2074848204);
                            composer2.p(false);
                            nf.k();
                            return null;
                    }
                    composer2.p(true);
                    String str2 = pkg.description;
                    ai2 bodyStyle = cm0.D(composer2).k;
                    jh2.b(str2, null, cm0.t(composer2).s, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer2, 0, 24960, 110586);
                    if (pkg.betaGui) {
                        composer2.a0(1364090266);
                        ai2 noticeStyle = cm0.D(composer2).o;
                        jh2.b("Beta GUI app using software rendering.", null, cm0.t(composer2).j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noticeStyle, composer2, 6, 0, 131066);
                        composer2.p(false);
                    } else {
                        composer2.a0(1364315574);
                        composer2.p(false);
                    }
                    // Notes need both a non-null value and state == INSTALLED, so notes on a busy
                    // or failed package are not shown. For notes "x" the text reads "Notes: x".
                    if (notes != null && state == installState) {
                        composer2.a0(1364427949);
                        String str3 = "Notes: ".concat(notes);
                        ai2 notesStyle = fl2.a;
                        jh2.b(str3, null, cm0.t(composer2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, notesStyle, composer2, 0, 12582912, 131066);
                        composer2.p(false);
                    } else {
                        composer2.a0(1364634998);
                        composer2.p(false);
                    }
                    gv1 buttonRowPolicy = fv1.a(iu2.P(8.0f), centerVertically, composer2, 54);
                    int buttonRowHash = Long.hashCode(composer2.U);
                    il1 buttonRowLocals = composer2.l();
                    l81 buttonRowMaterialized = f3.P(composer2, fillWidth);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(restartKey);
                    } else {
                        composer2.m0();
                    }
                    d62.q(l4.E, composer2, buttonRowPolicy);
                    d62.q(l4.D, composer2, buttonRowLocals);
                    w4.r(buttonRowHash, composer2, l4.F, composer2);
                    d62.q(l4.C, composer2, buttonRowMaterialized);
                    // The buttons again switch on the ordinal. Ordinals 0 and 4 both show onClose
                    // with idleButtonLabel, 1 and 2 show onRetry with busyButtonLabel through
                    // i3.p, and 3 builds the installed row. Each return issues p(false) for its a0
                    // and two p(true) calls for the button row and the card.
                    int iOrdinal2 = state.ordinal();
                    if (iOrdinal2 != 0) {
                        if (iOrdinal2 == 1 || iOrdinal2 == 2) {
                            composer2.a0(-298587916);
                            i3.p(onRetry, null, false, null, null, null, null, PackageCardLabels.busyButtonLabel, composer2, 805306368, 510);
                            composer2.p(false);
                            composer2.p(true);
                            composer2.p(true);
                            return unit;
                        } else if (iOrdinal2 != 3) {
                            if (iOrdinal2 == 4) {
                                composer2.a0(-297849031);
                                i3.l(onClose, null, false, null, null, null, null, PackageCardLabels.idleButtonLabel, composer2, 805306368, 510);
                                composer2.p(false);
                                composer2.p(true);
                                composer2.p(true);
                                return unit;
                            } else {
                                composer2.a0(-1810746869);
                                composer2.p(false);
                                nf.k();
                                return null;
                            }
                        } else {
                            composer2.a0(-297055462);
                            // The extra action button appears only when pkg.extraAction is
                            // non-null. Its PackageCallbackLambda with byte 15 is rebuilt when
                            // f(selectAllFocus) or h(pkg) reports a change or P returns key.
                            if (pkg.extraAction != null) {
                                composer2.a0(-297048890);
                                boolean changed = composer2.f(selectAllFocus) | composer2.h(pkg);
                                Object onClick = composer2.P();
                                if (changed || onClick == key) {
                                    onClick = new PackageCallbackLambda(selectAllFocus, pkg, (byte) 15);
                                    composer2.j0(onClick);
                                }
                                i3.l((bl0) onClick, null, false, null, null, null, null, PackageCardLabels.extraActionLabel, composer2, 805306368, 510);
                                composer2.p(false);
                            } else {
                                composer2.a0(-296238767);
                                composer2.p(false);
                            }
                            // hasSecondaryAction adds an onNetworkSettings button through i3.p,
                            // the same call used for the busy state.
                            if (pkg.hasSecondaryAction) {
                                composer2.a0(-296161856);
                                i3.p(onNetworkSettings, null, false, null, null, null, null, PackageCardLabels.secondaryActionLabel, composer2, 805306368, 510);
                                composer2.p(false);
                            } else {
                                composer2.a0(-295468975);
                                composer2.p(false);
                            }
                            // onRetry is also the callback for the installedButtonLabel button, so
                            // it is reached from both the busy and the installed states. a62.d
                            // with rowScope.a(baseModifier, 1.0, true) then sits between this
                            // button and the cm0.c button, whose content comes from
                            // PackageButtonContentLambda with byte 1.
                            i3.r(onRetry, null, false, null, null, null, PackageCardLabels.installedButtonLabel, composer2, 805306368, 510);
                            a62.d(composer2, rowScope.a(baseModifier, 1.0f, true));
                            cm0.c(cleanupOnClose, null, false, null, null, p3.H(949993491, new PackageButtonContentLambda(pkg, (byte) 1), composer2), composer2, 1572864, 62);
                            composer2.p(false);
                            composer2.p(true);
                            composer2.p(true);
                            return unit;
                        }
                    } else {
                        composer2.a0(-297849031);
                        i3.l(onClose, null, false, null, null, null, null, PackageCardLabels.idleButtonLabel, composer2, 805306368, 510);
                        composer2.p(false);
                        composer2.p(true);
                        composer2.p(true);
                        return unit;
                    }
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                // Draws the border path, rebuilding it only when the stroke width changes
                lr1 bounds = (lr1) primary;
                pr1 lastWidth = (pr1) secondary;
                sr1 pathCache = (sr1) tertiary;
                j9 borderPath = (j9) quaternary;
                j9 innerPath = (j9) quinary;
                zu1 roundRect = (zu1) handler;
                e72 stroke = (e72) extra;
                za0 drawScope = (za0) obj;
                float fFloatValue = ((Float) obj2).floatValue();
                // Nothing is drawn when bounds.h() is true, and the cache is left unchanged.
                if (!bounds.h()) {
                    float strokeWidth = 0.0f;
                    // The requested width is rounded up, clamped at 0 and capped at half of
                    // bounds.d(), also rounded up. For width 3.2 and bounds.d() 20, ceil gives 4
                    // against a cap of 10, so strokeWidth becomes 4.
                    float fMin = Math.min((float) Math.ceil(fFloatValue < 0.0f ? 0.0f : fFloatValue), (float) Math.ceil(bounds.d() / 2.0f));
                    // strokeWidth starts at 0 and is raised to fMin only when fMin is not
                    // negative.
                    if (!(fMin < 0.0f)) {
                        strokeWidth = fMin;
                    }
                    // With strokeWidth 4 and bounds.d() 20, 8 is not above 20, so fillsShape
                    // becomes 0 and an inner path is built. With bounds.d() 5 and width 4, the cap
                    // gives 3; 6 exceeds 5, so fillsShape stays 1.
                    if (!(2.0f * strokeWidth > bounds.d())) {
                        fillsShape = 0;
                    }
                    // The path is rebuilt only when the width differs from lastWidth.e by exact
                    // float comparison. Otherwise pathCache.f is drawn as it is, so a change to
                    // roundRect alone does not rebuild the path.
                    if (lastWidth.e != strokeWidth) {
                        borderPath.f();
                        j9.b(borderPath, roundRect);
                        if (fillsShape == 0) {
                            innerPath.f();
                            // The inner rectangle adds strokeWidth to the first two coordinates
                            // and subtracts it from the next two. Each of the four remaining
                            // values is passed through t4.P together with the width.
                            j9.b(innerPath, new zu1(roundRect.a + strokeWidth, roundRect.b + strokeWidth, roundRect.c - strokeWidth, roundRect.d - strokeWidth, t4.P(strokeWidth, roundRect.e), t4.P(strokeWidth, roundRect.f), t4.P(strokeWidth, roundRect.g), t4.P(strokeWidth, roundRect.h)));
                            // borderPath.e gets borderPath itself, innerPath and 0 only in the
                            // inner-path case. When fillsShape is 1, borderPath keeps just the
                            // roundRect outline.
                            borderPath.e(borderPath, innerPath, 0);
                        }
                        // The cache and the remembered width are updated together, so the next
                        // call with the same width goes straight to drawing.
                        pathCache.f = borderPath;
                        lastWidth.e = strokeWidth;
                    }
                    Object cachedPath = pathCache.f;
                    // getClass throws NullPointerException if pathCache.f is still null, before
                    // za0.f is reached.
                    cachedPath.getClass();
                    za0.f(drawScope, (j9) cachedPath, stroke, 0.0f, null, 60);
                }
                return unit;
            default:
                ContainerInstance cont = (ContainerInstance) primary;
                List logLines = (List) secondary;
                ml0 focusLogs = (ml0) handler;
                ml0 focusEnv = (ml0) extra;
                ml0 focusPorts = (ml0) tertiary;
                ml0 focusVolumes = (ml0) quaternary;
                ml0 focusRestults = (ml0) quinary;
                lm0 composer3 = (lm0) obj;
                ((Integer) obj2).getClass();
                // Slots are read back in the same crossed order the container constructor wrote
                // them: handler and extra carry the logs and env callbacks, and tertiary through
                // quinary carry the ports, volumes and results callbacks.
                u61.p(cont, logLines, focusLogs, focusEnv, focusPorts, focusVolumes, focusRestults, composer3, rn0.N(196609));
                return unit;
        }
    }

    /**
     * Mode 3 constructor: it stores the logs and env callbacks in handler and extra, and the
     * ports, volumes and results callbacks in tertiary through quinary, matching the reads in the
     * default case.
     */
    public InstallerPageLambda(ContainerInstance container, List logLines, ml0 focusLogs, ml0 focusEnv, ml0 focusPorts, ml0 focusVolumes, ml0 focusResults, int i) {
        this.mode = 3;
        this.primary = container;
        this.secondary = logLines;
        this.handler = focusLogs;
        this.extra = focusEnv;
        this.tertiary = focusPorts;
        this.quaternary = focusVolumes;
        this.quinary = focusResults;
    }

    /**
     * Mode 0 constructor: onEdit goes to secondary, the three toggle callbacks to tertiary through
     * quinary, and the navigation and generic key callbacks to handler and extra.
     */
    public InstallerPageLambda(SettingsState settings, bl0 onEdit, bl0 onFirstToggle, bl0 onSecondToggle, bl0 onThirdToggle, ml0 onNavigationKey, ml0 onKey) {
        this.mode = 0;
        this.primary = settings;
        this.secondary = onEdit;
        this.tertiary = onFirstToggle;
        this.quaternary = onSecondToggle;
        this.quinary = onThirdToggle;
        this.handler = onNavigationKey;
        this.extra = onKey;
    }

    /**
     * Mode 1 constructor: icon goes to extra, selectAllFocus to handler, and the remaining
     * callbacks to secondary through quinary, matching the casts in case 1.
     */
    public InstallerPageLambda(PackageConfig pkg, xp0 icon, bl0 onRetry, bl0 onClose, ml0 selectAllFocus, bl0 onNetworkSettings, bl0 cleanupOnClose) {
        this.mode = 1;
        this.primary = pkg;
        this.extra = icon;
        this.secondary = onRetry;
        this.tertiary = onClose;
        this.handler = selectAllFocus;
        this.quaternary = onNetworkSettings;
        this.quinary = cleanupOnClose;
    }
}
