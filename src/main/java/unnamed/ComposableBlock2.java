/*
 * Packs several composable bodies into one ql0, where mode picks which body f runs. Each
 * constructor either fixes mode (1, 2, 3, 4 or 7) or takes it from the caller, and it stores its
 * arguments into five shared Object fields whose meaning changes per mode. f copies the fields to
 * locals and casts them back in the chosen branch. Some branches build nested layouts with a
 * repeated node sequence and keep action objects through P and j0; others only forward to another
 * composable.
 */
package unnamed;

import android.content.SharedPreferences;

import com.evtelio.completelinuxinstaller.R;

import java.util.List;

public final class ComposableBlock2 implements ql0 {
    /**
     * mode selects the branch in f, and each branch casts the Object fields to its own types, so a
     * constructor and the branch it feeds must agree on which field holds what.
     */
    public final byte mode;
    public final Object source;
    public final Object owner;
    public final Object handler;
    public final Object context;
    public final Object extra;

    /**
     * Mode 2: context serves as the tab state, owner as the container, source as the back action,
     * extra as the container action and handler as the value source.
     */
    public ComposableBlock2(l20 context, ContainerInstance owner, bl0 source, ml0 extra, ValueSource handler) {
        this.mode = (byte) 2;
        this.context = context;
        this.owner = owner;
        this.source = source;
        this.extra = extra;
        this.handler = handler;
    }

    /**
     * Mode 3: f forwards these values to InstallerComposables.showInstallerScreen in the order
     * owner, source, context, handler, extra.
     */
    public ComposableBlock2(DesktopSessionManager owner, List source, String context, bl0 handler, l81 extra, int flags) {
        this.mode = (byte) 3;
        this.owner = owner;
        this.source = source;
        this.context = context;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Mode 7: source is the submit callback, context the label, handler the route, and owner and
     * extra are two db1 states, all captured by the ActionTask built in f.
     */
    public ComposableBlock2(ql0 source, String context, RouteHandler handler, db1 owner, db1 extra) {
        this.mode = (byte) 7;
        this.source = source;
        this.context = context;
        this.handler = handler;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Mode 1 feeds the banner branch; context and extra are the two strings, each paired with
     * handler in its own ActionHandler for the two buttons.
     */
    public ComposableBlock2(SharedPreferences source, db1 owner, ActionTarget handler, String context, String extra) {
        this.mode = (byte) 1;
        this.source = source;
        this.owner = owner;
        this.handler = handler;
        this.context = context;
        this.extra = extra;
    }

    /**
     * The caller supplies mode here; 0, 5 and 6 have their own branches, and any value outside 0–7
     * runs the default branch.
     */
    public ComposableBlock2(Object context, db1 owner, Object source, Object handler, yl0 extra, byte mode) {
        this.mode = mode;
        this.context = context;
        this.owner = owner;
        this.source = source;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Works like the constructor above, but every field is typed Object, so the caller alone
     * decides what the chosen branch will cast.
     */
    public ComposableBlock2(Object context, Object owner, Object source, Object handler, Object extra, int flags, byte mode) {
        this.mode = mode;
        this.context = context;
        this.owner = owner;
        this.source = source;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Mode 4: f forwards context, extra, owner, source and handler in that order to
     * ComposeHelpers.ToolbarCustomizeDialog.
     */
    public ComposableBlock2(List context, ml0 extra, ql0 owner, bl0 source, bl0 handler, int flags) {
        this.mode = (byte) 4;
        this.context = context;
        this.extra = extra;
        this.owner = owner;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // Every field is copied to a local first, and each branch casts only the ones it uses;
        // every branch returns unit.
        byte mode = this.mode;
        i81 empty = i81.a;
        t90 transition = zw0.W;
        tr1 anchor = ot.a;
        Object handler = this.handler;
        Object source = this.source;
        jm2 unit = jm2.a;
        Object extra = this.extra;
        Object owner = this.owner;
        Object context = this.context;
        switch (mode) {
            case 0:
                String text = (String) context;
                db1 state = (db1) owner;
                DesktopUiState uiState = (DesktopUiState) source;
                DesktopResolution resolution = (DesktopResolution) handler;
                ml0 converter = (ml0) extra;
                lm0 composer = (lm0) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // S receives two values from the changed mask: bit 0, and whether the two low bits
                // differ from 2. For example, changed 2 gives 0 and false, and changed 3 gives 1
                // and true.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The outer column has padding 16f and 12f and 8f spacing; both are computed
                    // before its node is opened and are used by the setter calls below.
                    l81 padded = iu2.B(empty, 16.0f, 12.0f);
                    rq column = pq.a(new rf(8.0f, true, new nf((byte) 1)), l4.r, composer, 6);
                    // Every layout in this class opens with the same sequence: a key hash from
                    // composer.U, the locals, a modifier through f3.P and then d0. After that,
                    // k(transition) is called when composer.T is set, otherwise m0, and then the
                    // measure policy, locals, key hash and modifier go through the l4 setters.
                    int keyHash = Long.hashCode(composer.U);
                    il1 locals = composer.l();
                    l81 materialized = f3.P(composer, padded);
                    composer.d0();
                    if (composer.T) {
                        composer.k(transition);
                    } else {
                        composer.m0();
                    }
                    qs measurePolicySetter = l4.E;
                    d62.q(measurePolicySetter, composer, column);
                    qs localsSetter = l4.D;
                    d62.q(localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    qs keyHashSetter = l4.F;
                    d62.q(keyHashSetter, composer, keyHashValue);
                    // In outer nodes d62.o sits between the key hash setter and the modifier
                    // setter, while nested nodes use w4.r for the key hash step.
                    d62.o(composer);
                    qs modifierSetter = l4.C;
                    d62.q(modifierSetter, composer, materialized);
                    of0 fillWidth = e42.a;
                    // The text from context reaches the UI only through the ComposableLambda2
                    // captured here, and p3.H gets a fixed integer key for this call site.
                    i3.m(fillWidth, iu2.g, new rf(6.0f, true, new nf((byte) 1)), l4.p, 0, 0, p3.H(1595964881, new ComposableLambda2(text, (byte) 0), composer), composer, 1576374, 48);
                    c71 boxPolicy = nk.c(l4.f, false);
                    int boxKeyHash = Long.hashCode(composer.U);
                    il1 boxLocals = composer.l();
                    l81 boxModifier = f3.P(composer, fillWidth);
                    composer.d0();
                    if (composer.T) {
                        composer.k(transition);
                    } else {
                        composer.m0();
                    }
                    d62.q(measurePolicySetter, composer, boxPolicy);
                    d62.q(localsSetter, composer, boxLocals);
                    w4.r(boxKeyHash, composer, keyHashSetter, composer);
                    d62.q(modifierSetter, composer, boxModifier);
                    // ActionSetter kinds 18 and 19 wrap the same state. Each is built only when
                    // P() returns the anchor ot.a, and no input is compared, so later passes reuse
                    // the stored object.
                    Object openAction = composer.P();
                    if (openAction == anchor) {
                        openAction = new ActionSetter(state, (byte) 18);
                        composer.j0(openAction);
                    }
                    i3.p((bl0) openAction, fillWidth, false, null, null, null, null, DesktopComposables.menuButtonContent, composer, 805306422, 508);
                    // The state's boolean is read again on every pass and passed as the first
                    // argument to i3.j, with the dismiss action second.
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    Object dismissAction = composer.P();
                    if (dismissAction == anchor) {
                        dismissAction = new ActionSetter(state, (byte) 19);
                        composer.j0(dismissAction);
                    }
                    i3.j(booleanValue, (bl0) dismissAction, null, null, null, null, 0L, 0.0f, p3.H(-1701247529, new ComposableLambda3(uiState, resolution, converter, state, (byte) 9), composer), composer, 48);
                    // These two p(true) calls close the box and the outer column and pair with the
                    // two d0 calls above; every branch keeps this pairing, so adding a nested
                    // layout needs both calls.
                    composer.p(true);
                    composer.p(true);
                } else {
                    // When S returns false, nothing is emitted and only V() is called.
                    composer.V();
                }
                return unit;
            case 1:
                SharedPreferences preferences = (SharedPreferences) source;
                db1 bannerState = (db1) owner;
                ActionTarget target = (ActionTarget) handler;
                String firstValue = (String) context;
                String secondValue = (String) extra;
                lm0 composer2 = (lm0) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The banner is a column padded 16f with 12f spacing, holding a header row,
                    // the body text and a button row.
                    l81 padded = iu2.A(empty, 16.0f);
                    rq column = pq.a(new rf(12.0f, true, new nf((byte) 1)), l4.r, composer2, 6);
                    int keyHash = Long.hashCode(composer2.U);
                    il1 locals = composer2.l();
                    l81 materialized = f3.P(composer2, padded);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(transition);
                    } else {
                        composer2.m0();
                    }
                    qs measurePolicySetter = l4.E;
                    d62.q(measurePolicySetter, composer2, column);
                    qs localsSetter = l4.D;
                    d62.q(localsSetter, composer2, locals);
                    Integer keyHashValue = keyHash;
                    qs keyHashSetter = l4.F;
                    d62.q(keyHashSetter, composer2, keyHashValue);
                    d62.o(composer2);
                    qs modifierSetter = l4.C;
                    d62.q(modifierSetter, composer2, materialized);
                    of0 fillWidth = e42.a;
                    tr1 horizontalArrangement = iu2.g;
                    aj verticalAlignment = l4.p;
                    // The header row fills the width, and inside it a title row gets weight 1f,
                    // with the dismiss control as its next sibling.
                    gv1 row = fv1.a(horizontalArrangement, verticalAlignment, composer2, 54);
                    int rowKeyHash = Long.hashCode(composer2.U);
                    il1 rowLocals = composer2.l();
                    l81 rowModifier = f3.P(composer2, fillWidth);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(transition);
                    } else {
                        composer2.m0();
                    }
                    d62.q(measurePolicySetter, composer2, row);
                    d62.q(localsSetter, composer2, rowLocals);
                    w4.r(rowKeyHash, composer2, keyHashSetter, composer2);
                    d62.q(modifierSetter, composer2, rowModifier);
                    iv1 rowScope = iv1.a;
                    l81 weighted = rowScope.a(empty, 1.0f, true);
                    gv1 titleRow = fv1.a(iu2.b, verticalAlignment, composer2, 48);
                    int titleKeyHash = Long.hashCode(composer2.U);
                    il1 titleLocals = composer2.l();
                    l81 titleModifier = f3.P(composer2, weighted);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(transition);
                    } else {
                        composer2.m0();
                    }
                    d62.q(measurePolicySetter, composer2, titleRow);
                    d62.q(localsSetter, composer2, titleLocals);
                    w4.r(titleKeyHash, composer2, keyHashSetter, composer2);
                    d62.q(modifierSetter, composer2, titleModifier);
                    xp0 icon = f3.H();
                    lb0 themeLocal = t61.a;
                    // The icon tint and text styles are read from theme local t61.a, cast to q61,
                    // at each use rather than stored.
                    long iconTint = ((q61) composer2.j(themeLocal)).a.a;
                    sp0.a(icon, null, e42.j(empty, 20.0f), iconTint, composer2, 432, 0);
                    a62.d(composer2, e42.n(empty, 8.0f));
                    jh2.b(h52.s(R.string.patreon_banner_title, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((q61) composer2.j(themeLocal)).b.i, composer2, 0, 24960, 110590);
                    // This closes the title row before the dismiss control is emitted, so the
                    // control lands in the header row and not in the title row.
                    composer2.p(true);
                    // PreferenceAction kind 8 is rebuilt when h reports that preferences changed
                    // or when nothing is stored yet. bannerState is not compared, so a stored
                    // action keeps the state it was built with.
                    boolean preferencesChanged = composer2.h(preferences);
                    Object dismissAction = composer2.P();
                    if (preferencesChanged || dismissAction == anchor) {
                        dismissAction = new PreferenceAction(preferences, bannerState, (byte) 8);
                        composer2.j0(dismissAction);
                    }
                    cm0.c((bl0) dismissAction, null, false, null, null, iu2.dismissIconContent, composer2, 1572864, 62);
                    // This closes the header row, and the body text and button row follow in the
                    // outer column.
                    composer2.p(true);
                    String bannerText = h52.s(R.string.patreon_banner_text, composer2);
                    ai2 bodyStyle = ((q61) composer2.j(themeLocal)).b.k;
                    long textColor = ((q61) composer2.j(themeLocal)).a.s;
                    jh2.b(bannerText, e42.o(empty, 560.0f, 1), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 48, 0, 131064);
                    gv1 buttonRow = fv1.a(new rf(8.0f, true, new nf((byte) 1)), l4.o, composer2, 6);
                    int buttonKeyHash = Long.hashCode(composer2.U);
                    il1 buttonLocals = composer2.l();
                    l81 buttonModifier = f3.P(composer2, fillWidth);
                    composer2.d0();
                    if (composer2.T) {
                        composer2.k(transition);
                    } else {
                        composer2.m0();
                    }
                    d62.q(measurePolicySetter, composer2, buttonRow);
                    d62.q(localsSetter, composer2, buttonLocals);
                    w4.r(buttonKeyHash, composer2, keyHashSetter, composer2);
                    d62.q(modifierSetter, composer2, buttonModifier);
                    // The non-short-circuit | makes both h(target) and f(firstValue) run on every
                    // pass whatever the first returns, and a change in either rebuilds
                    // ActionHandler kind 9.
                    boolean firstChanged = composer2.h(target) | composer2.f(firstValue);
                    Object firstAction = composer2.P();
                    if (firstChanged || firstAction == anchor) {
                        firstAction = new ActionHandler(target, firstValue, (byte) 9);
                        composer2.j0(firstAction);
                    }
                    // Each button gets rowScope weight 1f with fill true and the same 12f/8f
                    // padding; the two differ only in the captured value and kind (9 or 10) and
                    // their content.
                    i3.p((bl0) firstAction, rowScope.a(empty, 1.0f, true), false, null, null, null, new ki1(12.0f, 8.0f, 12.0f, 8.0f), iu2.firstButtonContent, composer2, 817889280, 380);
                    boolean secondChanged = composer2.h(target) | composer2.f(secondValue);
                    Object secondAction = composer2.P();
                    if (secondChanged || secondAction == anchor) {
                        secondAction = new ActionHandler(target, secondValue, (byte) 10);
                        composer2.j0(secondAction);
                    }
                    i3.p((bl0) secondAction, rowScope.a(empty, 1.0f, true), false, null, null, null, new ki1(12.0f, 8.0f, 12.0f, 8.0f), iu2.secondButtonContent, composer2, 817889280, 380);
                    // These two closes end the button row and the outer column, completing the
                    // four p(true) calls that pair with this branch's four d0 calls.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                // The context field is declared l20 and read here as fj1. Its k() gives the first
                // argument to a62.a, and the same object goes into ComposableLambda5.
                fj1 tabState = (l20) context;
                ContainerInstance container = (ContainerInstance) owner;
                bl0 backAction = (bl0) source;
                ml0 containerAction = (ml0) extra;
                ValueSource valueSource = (ValueSource) handler;
                lm0 composer3 = (lm0) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // This column gets no extra modifier; it holds the ye.c call and then the
                    // a62.a call, in that order.
                    rq column = pq.a(iu2.d, l4.r, composer3, 0);
                    int keyHash = Long.hashCode(composer3.U);
                    il1 locals = composer3.l();
                    l81 materialized = f3.P(composer3, empty);
                    composer3.d0();
                    if (composer3.T) {
                        composer3.k(transition);
                    } else {
                        composer3.m0();
                    }
                    d62.q(l4.E, composer3, column);
                    d62.q(l4.D, composer3, locals);
                    Integer keyHashValue = keyHash;
                    d62.q(l4.F, composer3, keyHashValue);
                    d62.o(composer3);
                    d62.q(l4.C, composer3, materialized);
                    // p3.H wraps three lambdas with fixed keys: the title and actions lambdas both
                    // capture container, and only the navigation lambda captures backAction.
                    ds titleContent = p3.H(-801646704, new ContainerTitleLambda(container, (byte) 1), composer3);
                    ds navigationContent = p3.H(1847655630, new ComposableLambda1(backAction, (byte) 1), composer3);
                    ds actionsContent = p3.H(859860165, new ComposableLambda4(container, containerAction, (byte) 9), composer3);
                    ki1 defaultPadding = kj2.a;
                    lb0 themeLocal = t61.a;
                    // The colours for ye.c come from kj2.b with theme colours a.p and a.q, and a.p
                    // is read again for a62.a.
                    ye.c(titleContent, null, navigationContent, actionsContent, 0.0f, null, kj2.b(((q61) composer3.j(themeLocal)).a.p, 0L, ((q61) composer3.j(themeLocal)).a.q, composer3, 54), null, null, composer3, 3462, 434);
                    a62.a(tabState.k(), null, ((q61) composer3.j(themeLocal)).a.p, 0L, null, TabComposables.divider, p3.H(-611409142, new ComposableLambda5(tabState, valueSource, (byte) 20), composer3), composer3, 1769472);
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                DesktopSessionManager sessionManager = (DesktopSessionManager) owner;
                List items = (List) source;
                String selected = (String) context;
                bl0 callback = (bl0) handler;
                l81 installerModifier = (l81) extra;
                lm0 composer4 = (lm0) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming mask is ignored here and rn0.N(1) is always passed.
                InstallerComposables.showInstallerScreen(sessionManager, items, selected, callback, installerModifier, composer4, rn0.N(1));
                return unit;
            case 4:
                List entries = (List) context;
                ml0 onChange = (ml0) extra;
                ql0 itemContent = (ql0) owner;
                bl0 onConfirm = (bl0) source;
                bl0 onDismissDialog = (bl0) handler;
                lm0 composer5 = (lm0) composerArg;
                ((Integer) changedArg).intValue();
                // Same forwarding as mode 3, but with a fixed rn0.N(24577) and the caller's mask
                // ignored.
                ComposeHelpers.ToolbarCustomizeDialog(entries, onChange, itemContent, onConfirm, onDismissDialog, composer5, rn0.N(24577));
                return unit;
            case 5:
                AboutSection section = (AboutSection) context;
                bl0 firstCallback = (bl0) owner;
                bl0 secondCallback = (bl0) source;
                bl0 thirdCallback = (bl0) handler;
                l81 sectionModifier = (l81) extra;
                lm0 composer6 = (lm0) composerArg;
                ((Integer) changedArg).intValue();
                // Forwards context, owner, source, handler and extra to MathUtils.showStatus with
                // a fixed rn0.N(1).
                MathUtils.showStatus(section, firstCallback, secondCallback, thirdCallback, sectionModifier, composer6, rn0.N(1));
                return unit;
            case 6:
                l81 baseModifier = (l81) context;
                db1 boxState = (db1) owner;
                ds boxContent = (ds) source;
                ei overlay = (ei) handler;
                bl0 boxAction = (bl0) extra;
                lm0 composer7 = (lm0) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer7.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // LambdaWrapper kind 21 on boxState is built once, when P() returns the
                    // anchor, with no input compared. It becomes the key handler on baseModifier
                    // before the box node opens.
                    Object keyHandler = composer7.P();
                    if (keyHandler == anchor) {
                        keyHandler = new LambdaWrapper(boxState, (byte) 21);
                        composer7.j0(keyHandler);
                    }
                    l81 handled = InstallerComposables.withKeyHandler(baseModifier, (ml0) keyHandler);
                    // This box passes true to nk.c, while the mode 0 box passes false.
                    c71 boxPolicy = nk.c(l4.f, true);
                    int keyHash = Long.hashCode(composer7.U);
                    il1 locals = composer7.l();
                    l81 materialized = f3.P(composer7, handled);
                    composer7.d0();
                    if (composer7.T) {
                        composer7.k(transition);
                    } else {
                        composer7.m0();
                    }
                    d62.q(l4.E, composer7, boxPolicy);
                    d62.q(l4.D, composer7, locals);
                    d62.q(l4.F, composer7, Integer.valueOf(keyHash));
                    d62.o(composer7);
                    d62.q(l4.C, composer7, materialized);
                    // The content is emitted before the overlay in the same box node, and both
                    // come before the p(true) that closes it.
                    boxContent.f(composer7, 0);
                    overlay.b(boxAction, composer7, 6);
                    composer7.p(true);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                ql0 onSubmit = (ql0) source;
                String label = (String) context;
                RouteHandler route = (RouteHandler) handler;
                db1 firstState = (db1) owner;
                db1 secondState = (db1) extra;
                lm0 composer8 = (lm0) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer8.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // onSubmit and label go through f and route through h, joined with | so all
                    // three calls run on every pass. firstState and secondState are not compared,
                    // so a stored ActionTask keeps the states it was built with.
                    boolean changed = composer8.f(onSubmit) | composer8.f(label) | composer8.h(route);
                    Object submitAction = composer8.P();
                    if (changed || submitAction == anchor) {
                        submitAction = new ActionTask(onSubmit, label, route, firstState, secondState, (byte) 4);
                        composer8.j0(submitAction);
                    }
                    // Only the submit action and ListLayoutKt.DEFAULT_LAYOUT are given; the other
                    // positions stay null or false.
                    i3.a((bl0) submitAction, null, false, null, null, null, null, null, ListLayoutKt.DEFAULT_LAYOUT, composer8, 805306368, 510);
                } else {
                    composer8.V();
                }
                return unit;
            default:
                // This branch runs for any mode outside 0–7, including negative bytes; source and
                // handler are read straight from the fields and passed as Object.
                ScreenState screenState = (ScreenState) context;
                LayoutState layoutState = (LayoutState) owner;
                ModifierScope scope = (ModifierScope) extra;
                lm0 composer9 = (lm0) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = rn0.N(1);
                h52.f(screenState, layoutState, this.source, this.handler, scope, composer9, changedFlags);
                return unit;
        }
    }
}
