/*
 * Bundles many small two-argument callbacks into one ql0 class: the byte lambdaId picks which body
 * f runs, and the two captured objects DraftItem and ILightnessTransformer are cast to whatever
 * that body needs. Most bodies take an lm0 composer and a boxed Integer change mask. They skip
 * their work when composer.S returns false, and otherwise emit layouts, text and remembered click
 * handlers. Kinds 10, 13, 15 and the default instead handle a list update, rectangle drawing,
 * measurement and dragging. Kinds 20 to 28 forward to the private helpers, and kind 15 creates a
 * kind-14 instance of this class at run time.
 */
package unnamed;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Instances cannot change: all three fields are final and set once in a constructor, so one
 * instance always runs the same body with the same captured pair.
 */
public final class ScreenLambda implements ql0 {
    /**
     * Selects the switch branch in f. Values 0 to 28 have their own case, and any other value,
     * such as 29, falls to the drag-handling default branch.
     */
    public final byte lambdaId;
    /**
     * First captured value. Each branch casts it to its own type, so pairing an id with the wrong
     * kind of object fails with a ClassCastException only when f runs, not at construction.
     */
    public final Object DraftItem;
    /**
     * Second captured value, cast per branch in the same way as DraftItem.
     */
    public final Object ILightnessTransformer;

    /**
     * Always builds the kind-13 rectangle-drawing body. The nj argument is not stored; rect
     * becomes DraftItem and brush becomes ILightnessTransformer, matching the casts in case 13.
     */
    public ScreenLambda(nj ignored, lr1 rect, e72 brush) {
        lambdaId = 13;
        this.DraftItem = rect;
        this.ILightnessTransformer = brush;
    }

    /**
     * Emits one selectable entry per TargetKind, in ENTRIES order, and marks the one whose
     * position equals screenContent.selectedIndex(). For example, if selectedIndex() returns 2,
     * only the third entry gets selected set to true.
     */
    private final Object renderItems(Object p1, Object p2) {
        ScreenContent screenContent = (ScreenContent) this.DraftItem;
        tz scope = (tz) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        // The skip test passes changed & 1 as the first argument. The second argument is false
        // only when the low two bits equal 2: changed = 2 gives (0, false) and changed = 1 gives
        // (1, true). When composer.S returns false, the body is skipped and composer.V() is called
        // instead; every composable branch in this class repeats this test.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Iterator iterator = TargetKind.ENTRIES.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and grows by one per entry, so it can be negative only after
                // wrapping past Integer.MAX_VALUE. In that case f3.V() is called and, if it
                // returns, throw null raises a NullPointerException.
                if (index < 0) {
                    f3.V();
                    throw null;
                }
                TargetKind targetKind = (TargetKind) next;
                boolean selected = screenContent.selectedIndex() == index;
                // The non-short-circuit | makes composer.h, composer.f and composer.d all run on
                // every pass, in this fixed order, whatever an earlier one returns.
                boolean inputsChanged = composer.h(scope) | composer.f(screenContent) | composer.d(index);
                Object remembered = composer.P();
                // A new jv handler is built and passed to composer.j0 only when one of the three
                // inputs was reported changed or the stored object is the ot.a marker. Otherwise
                // the object from composer.P() is reused.
                if (inputsChanged || remembered == ot.a) {
                    remembered = new jv(scope, screenContent, index);
                    composer.j0(remembered);
                }
                bl0 onClick = (bl0) remembered;
                // Each entry's content is a LambdaWrapper with tag 14 around its TargetKind,
                // together with the remembered handler and the selected flag.
                t52.b(24576, 0L, 0L, p3.H(-854850512, new LambdaWrapper(targetKind, (byte) 14), composer), onClick,
                        composer, null, selected, false);
                index = nextIndex;
            }
        } else {
            composer.V();
        }
        return jm2.a;
    }

    /**
     * Emits a "none" option first, then one option per Category. The captured db1 holds the
     * current choice, and a null value means nothing is chosen.
     */
    private final Object renderOptions(Object p1, Object p2) {
        db1 selectedItem = (db1) this.DraftItem;
        List list = (List) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            boolean noneSelected = (Category) selectedItem.getValue() == null;
            Object remembered = composer.P();
            tr1 empty = ot.a;
            // The clear handler is rebuilt only when the stored object is ot.a. It captures
            // nothing but selectedItem, which is fixed for this instance.
            if (remembered == empty) {
                remembered = new bw(selectedItem, (byte) 4);
                composer.j0(remembered);
            }
            bl0 onClearClick = (bl0) remembered;
            t52.b(24624, 0L, 0L, p3.H(-1972272136, new rv(list, (byte) 1), composer), onClearClick, composer, null,
                    noneSelected, false);
            for (Category category : (Iterable<Category>) Category.ENTRIES) {
                // Selection is a reference comparison against the current value, so exactly one
                // option is selected whenever the value is null or one of Category.ENTRIES.
                boolean selected = (Category) selectedItem.getValue() == category;
                // Only the category's ordinal is checked for change. A new value inside
                // selectedItem does not rebuild the j handler, because the handler holds the db1
                // itself rather than its value.
                boolean ordinalChanged = composer.d(category.ordinal());
                Object rememberedClick = composer.P();
                if (ordinalChanged || rememberedClick == empty) {
                    rememberedClick = new j(category, selectedItem, (byte) 18);
                    composer.j0(rememberedClick);
                }
                bl0 onClick = (bl0) rememberedClick;
                t52.b(24576, 0L, 0L, p3.H(-1706887376, new LambdaWrapper(category, (byte) 15), composer), onClick,
                        composer, null, selected, false);
            }
        } else {
            composer.V();
        }
        return jm2.a;
    }

    /**
     * Emits a single warning text built from service.name and distroConfig.name. It only reads
     * those two fields and changes no state.
     */
    private final Object showStopServiceWarning(Object p1, Object p2) {
        InstallableService service = (InstallableService) this.DraftItem;
        DistroConfig distroConfig = (DistroConfig) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            jh2.b(w4.k("This will stop any running ", service.name, " service and remove its packages from ",
                    distroConfig.name, ". Your files in /home and /sdcard will not be touched."), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    /**
     * Has no skip test. p2 is only unboxed, so a null p2 throws a NullPointerException and a
     * non-Integer throws a ClassCastException; CheckIcons.c runs on every call with rn0.N(49).
     */
    private final Object showTitle(Object p1, Object p2) {
        String title = (String) this.DraftItem;
        bl0 onClick = (bl0) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        CheckIcons.c(title, onClick, composer, rn0.N(49));
        return jm2.a;
    }

    /**
     * Builds the menu object from menuSource once and keeps it until composer.f reports that
     * menuSource changed. The stored object is an a82 whose current value is read again on every
     * pass, even when the a82 itself is reused.
     */
    private final Object showContextMenu(Object p1, Object p2) {
        se2 menuSource = (se2) this.DraftItem;
        hf2 menuHost = (hf2) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            boolean sourceChanged = composer.f(menuSource);
            Object remembered = composer.P();
            if (sourceChanged || remembered == ot.a) {
                remembered = m62.a(new s6(0, menuSource, se2.class, "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 2));
                composer.j0(remembered);
            }
            re2 menuData = (re2) ((a82) remembered).getValue();
            re2 emptyData = re2.b;
            // Makes the same u20.a call as showSelectionMenu, but with flag 64 instead of
            // rn0.N(65), and only behind the skip test.
            u20.a(menuHost, menuData, composer, 64);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    /**
     * Passes an already-built host and data pair straight to u20.a, with no skip test and nothing
     * remembered.
     */
    private final Object showSelectionMenu(Object p1, Object p2) {
        hf2 menuHost = (hf2) this.DraftItem;
        re2 menuData = (re2) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        u20.a(menuHost, menuData, composer, rn0.N(65));
        return jm2.a;
    }

    /**
     * Shows only the question text. For example, orientation "landscape" with a 2400 by 1080
     * resolution ends the message with "screen space (2400x1080)?"; width always comes before
     * height.
     */
    private final Object showRotationDialog(Object p1, Object p2) {
        String orientation = (String) this.DraftItem;
        DesktopResolution resolution = (DesktopResolution) this.ILightnessTransformer;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            jh2.b("The device was rotated to " + orientation
                    + " mode. Would you like to restart the desktop session with the new available screen space ("
                    + resolution.width + "x" + resolution.height + ")?", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, ((q61) composer.j(t61.a)).b.k, composer, 0, 0, 131070);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        byte kind = this.lambdaId;
        // Values read once before the switch. rowScope, empty, nodeFactory and baseModifier are
        // reused by many branches below.
        iv1 rowScope = iv1.a;
        tr1 empty = ot.a;
        t90 nodeFactory = zw0.W;
        i81 baseModifier = i81.a;
        // no is always false, so "? true : no" in cases 7, 16 and 17 equals the plain comparison.
        boolean no = false;
        // unit is the usual return value. Case 0 replaces it with null only in its fallback
        // branch.
        jm2 unit = jm2.a;
        Object second = this.ILightnessTransformer;
        Object first = this.DraftItem;
        switch (kind) {
            // Shows deletion progress or failure for the captured DeletionState, and nothing when
            // it is idle. onDismiss is used only by the failure view.
            case 0:
                {
                    qs setModifier = l4.C;
                    qs setCompositeKeyHash = l4.F;
                    qs setLocals = l4.D;
                    qs setMeasurePolicy = l4.E;
                    nn2 safeInsets = yt0.p0;
                    DeletionState state = (DeletionState) first;
                    bl0 onDismiss = (bl0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    tr1 centerArrangement = iu2.f;
                    zi centerHorizontally = l4.s;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Each state branch opens with composer.a0 using its own key and ends with
                        // composer.p(false) on every path. Any new branch must keep that pairing.
                        if (state instanceof DeletionInProgress) {
                            composer.a0(-129184175);
                            // Layout nodes here and below follow one fixed recipe. First read the
                            // hash from composer.U, the locals from composer.l() and the modifier
                            // from f3.P, then call composer.d0(). Next, call
                            // composer.k(nodeFactory) when composer.T is true, or composer.m0()
                            // otherwise. Finally apply the measure policy, locals, key hash and
                            // modifier in that order. Each node opened this way is closed by a
                            // later composer.p(true).
                            l81 outerModifier = iu2.A(yt0.x(e42.c, safeInsets), 24.0F);
                            rq outerPolicy = pq.a(centerArrangement, centerHorizontally, composer, 54);
                            int outerKeyHash = Long.hashCode(composer.U);
                            il1 outerLocals = composer.l();
                            l81 outerMaterialized = f3.P(composer, outerModifier);
                            ht.c.getClass();
                            composer.d0();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, outerPolicy);
                            d62.q(setLocals, composer, outerLocals);
                            w4.r(outerKeyHash, composer, setCompositeKeyHash, composer);
                            d62.q(setModifier, composer, outerMaterialized);
                            // The inner column is built with e42.o(baseModifier, 480, 1) and 16
                            // spacing and is nested in the outer column. Its hash, locals and
                            // modifier are read afresh after the outer node is set up.
                            l81 innerModifier = e42.o(baseModifier, 480.0F, 1);
                            rq innerPolicy = pq.a(new rf(16.0F, true, new nf((byte) 1)), centerHorizontally, composer, 54);
                            int innerKeyHash = Long.hashCode(composer.U);
                            il1 innerLocals = composer.l();
                            l81 innerMaterialized = f3.P(composer, innerModifier);
                            composer.d0();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, innerPolicy);
                            d62.q(setLocals, composer, innerLocals);
                            w4.r(innerKeyHash, composer, setCompositeKeyHash, composer);
                            d62.q(setModifier, composer, innerMaterialized);
                            rn0.c("Deleting Container", StatusKind.Error, null, f3.E(), composer, 54, 4);
                            a62.d(composer, e42.e(baseModifier, 8.0F));
                            lb0 theme = t61.a;
                            iu2.g(null, null, 96.0F, 10.0F, ((q61) composer.j(theme)).a.w, 0L, yt0.x, composer, 1576326, 34);
                            DeletionInProgress progress = (DeletionInProgress) state;
                            String title = jz1.f("Deleting ", progress.containerName);
                            ai2 titleStyle = ((q61) composer.j(theme)).b.f;
                            jh2.b(title, null, 0L, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, titleStyle,
                                    composer, 0, 0, 130046);
                            String detail = progress.detail;
                            // The detail line appears only when detail is non-null and p82.Q
                            // returns false for it. Both outcomes still form an a0/p(false) pair,
                            // each with its own key.
                            if (detail != null && !p82.Q(detail)) {
                                composer.a0(-1133087865);
                                kn0.d(progress.detail, null, null, 0L, 0L, null, composer, 0, 62);
                                composer.p(false);
                            } else {
                                composer.a0(-1132994648);
                                composer.p(false);
                            }
                            String statusMessage = progress.statusMessage;
                            // The i10 object is built only when the stored object is the ot.a
                            // marker and is reused afterwards. It takes nothing from the state.
                            Object remembered = composer.P();
                            if (remembered == empty) {
                                remembered = new i10((byte) 3);
                                composer.j0(remembered);
                            }
                            m10.b(statusMessage, null, (ml0) remembered, null, "delete_status_msg", null, yt0.y, composer,
                                    1597824, 42);
                            t92.a(e42.a, r22.b, ((q61) composer.j(theme)).a.I, ((q61) composer.j(theme)).a.s, 0.0F,
                                    0.0F, null, yt0.z, composer, 12804150, 64);
                            // These three calls close the inner column, the outer column and the
                            // a0 group, in that order, mirroring the two nodes and the group
                            // opened above.
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else if (state instanceof DeletionFailed) {
                            composer.a0(-125638054);
                            l81 outerModifier = iu2.A(yt0.x(e42.c, safeInsets), 24.0F);
                            rq outerPolicy = pq.a(centerArrangement, centerHorizontally, composer, 54);
                            int outerKeyHash = Long.hashCode(composer.U);
                            il1 outerLocals = composer.l();
                            l81 outerMaterialized = f3.P(composer, outerModifier);
                            ht.c.getClass();
                            composer.d0();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, outerPolicy);
                            d62.q(setLocals, composer, outerLocals);
                            w4.r(outerKeyHash, composer, setCompositeKeyHash, composer);
                            d62.q(setModifier, composer, outerMaterialized);
                            l81 innerModifier = e42.o(baseModifier, 480.0F, 1);
                            rq innerPolicy = pq.a(new rf(16.0F, true, new nf((byte) 1)), centerHorizontally, composer, 54);
                            int innerKeyHash = Long.hashCode(composer.U);
                            il1 innerLocals = composer.l();
                            l81 innerMaterialized = f3.P(composer, innerModifier);
                            composer.d0();
                            if (composer.T) {
                                composer.k(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, innerPolicy);
                            d62.q(setLocals, composer, innerLocals);
                            w4.r(innerKeyHash, composer, setCompositeKeyHash, composer);
                            d62.q(setModifier, composer, innerMaterialized);
                            rn0.c("Deletion Failed", StatusKind.Error, null, null, composer, 54, 12);
                            // The failure view names the container and shows the error through a
                            // LambdaWrapper with tag 18 over the whole state. It ends with a
                            // button that calls onDismiss, sized with e42.o(…, 320, 1) and
                            // combined with full width.
                            String message = jz1.f("Could not delete ", ((DeletionFailed) state).containerName);
                            lb0 theme = t61.a;
                            ai2 messageStyle = ((q61) composer.j(theme)).b.f;
                            jh2.b(message, null, 0L, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, messageStyle,
                                    composer, 0, 0, 130046);
                            of0 fullWidth = e42.a;
                            t92.a(fullWidth, r22.b, ((q61) composer.j(theme)).a.y, ((q61) composer.j(theme)).a.z, 0.0F,
                                    0.0F, null, p3.H(-63892106, new LambdaWrapper(state, (byte) 18), composer), composer,
                                    12804150, 64);
                            i3.a(onDismiss, e42.o(baseModifier, 320.0F, 1).c(fullWidth), false, null, null, null, null,
                                    null, yt0.A, composer, 805306416, 508);
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else if (state instanceof DeletionIdle) {
                            composer.a0(550205186);
                            composer.p(false);
                        } else {
                            // A state of none of the three handled types still gets a balanced
                            // group. Then nf.k() is called and, if it returns, f returns null
                            // instead of jm2.a.
                            composer.a0(550021893);
                            composer.p(false);
                            nf.k();
                            unit = null;
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    // Shows the captured list in a container that uses e42.c, 12 padding on every
                    // side and 2 spacing. The fx item builder is rebuilt only when composer.h
                    // reports the list changed or nothing is stored yet.
                    yz0 listState = (yz0) first;
                    List list = (List) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        of0 fillSize = e42.c;
                        ki1 padding = new ki1(12.0F, 12.0F, 12.0F, 12.0F);
                        rf spacing = new rf(2.0F, true, new nf((byte) 1));
                        boolean listChanged = composer.h(list);
                        Object remembered = composer.P();
                        if (listChanged || remembered == empty) {
                            remembered = new fx(list, (byte) 1);
                            composer.j0(remembered);
                        }
                        rn0.a(fillSize, listState, padding, spacing, null, null, false, null, null, (ml0) remembered,
                                composer, 24966, 0, 1000);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    // An empty ArrayList shows the log_initializing string resource instead of the
                    // list. Otherwise a w7 builder over the list is remembered in the same way as
                    // in case 1.
                    ArrayList list = (ArrayList) first;
                    yz0 listState = (yz0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Each branch has its own a0 key and is closed by p(false) before the
                        // branch ends.
                        if (list.isEmpty()) {
                            composer.a0(92691639);
                            String text = h52.s(R.string.log_initializing, composer);
                            ai2 textStyle = fl2.a;
                            long color = ((q61) composer.j(t61.a)).a.s;
                            jh2.b(text, iu2.A(baseModifier, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    textStyle, composer, 48, 12582912, 131064);
                            composer.p(false);
                        } else {
                            composer.a0(93025137);
                            l81 modifier = iu2.A(e42.a, 12.0F);
                            rf spacing = new rf(2.0F, true, new nf((byte) 1));
                            boolean listChanged = composer.h(list);
                            Object remembered = composer.P();
                            if (listChanged || remembered == empty) {
                                remembered = new w7(list, (byte) 2);
                                composer.j0(remembered);
                            }
                            rn0.a(modifier, listState, null, spacing, null, null, false, null, null, (ml0) remembered,
                                    composer, 24582, 0, 1004);
                            composer.p(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    // A row placed at the offset from the j11 through m10.N, passed through e42.b
                    // with 80, and spaced 8 apart. content is then called with rowScope and flags
                    // 6, and the row is closed.
                    j11 offset = (j11) first;
                    ds content = (ds) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        l81 modifier = fm0.H(e42.b(m10.N(e42.a, offset), 80.0F, 1));
                        gv1 rowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.p, composer, 48);
                        int keyHash = Long.hashCode(composer.U);
                        il1 locals = composer.l();
                        l81 materialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(l4.E, composer, rowPolicy);
                        d62.q(l4.D, composer, locals);
                        // Here the key hash is boxed and set directly, and d62.o(composer) runs
                        // between it and the modifier, instead of the single w4.r call used in
                        // case 0.
                        Integer boxedKeyHash = keyHash;
                        d62.q(l4.F, composer, boxedKeyHash);
                        d62.o(composer);
                        d62.q(l4.C, composer, materialized);
                        content.c(rowScope, composer, 6);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 4:
                {
                    // Theme setting. An outer column with 12 spacing holds a title-and-hint
                    // column, then the theme choice row.
                    bf themeMode = (bf) first;
                    ml0 onThemeChange = (ml0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        of0 fullWidth = e42.a;
                        l81 modifier = iu2.B(fullWidth, 16.0F, 12.0F);
                        rf spacing = new rf(12.0F, true, new nf((byte) 1));
                        zi startAlignment = l4.r;
                        rq outerPolicy = pq.a(spacing, startAlignment, composer, 6);
                        int outerKeyHash = Long.hashCode(composer.U);
                        il1 outerLocals = composer.l();
                        l81 outerMaterialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        qs setMeasurePolicy = l4.E;
                        d62.q(setMeasurePolicy, composer, outerPolicy);
                        qs setLocals = l4.D;
                        d62.q(setLocals, composer, outerLocals);
                        Integer boxedKeyHash = outerKeyHash;
                        qs setCompositeKeyHash = l4.F;
                        d62.q(setCompositeKeyHash, composer, boxedKeyHash);
                        d62.o(composer);
                        qs setModifier = l4.C;
                        d62.q(setModifier, composer, outerMaterialized);
                        rq innerPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), startAlignment, composer, 6);
                        int innerKeyHash = Long.hashCode(composer.U);
                        il1 innerLocals = composer.l();
                        l81 innerMaterialized = f3.P(composer, baseModifier);
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, innerPolicy);
                        d62.q(setLocals, composer, innerLocals);
                        w4.r(innerKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, innerMaterialized);
                        lb0 theme = t61.a;
                        jh2.b("App Theme", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((q61) composer.j(theme)).b.j, composer, 6, 0, 131070);
                        ai2 bodyStyle = ((q61) composer.j(theme)).b.k;
                        jh2.b("Choose system, light, or dark appearance", null, ((q61) composer.j(theme)).a.s, 0L, null,
                                null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 6, 24960, 110586);
                        // This p(true) closes the inner text column before rn0.l is emitted, so
                        // the choice row is a sibling of that column inside the outer one. The
                        // final p(true) closes the outer column.
                        composer.p(true);
                        // Passes both the current mode and the change callback on to
                        // ThemeRowLambda with tag 1.
                        rn0.l(fullWidth, 0.0F, p3.H(1584919536, new ThemeRowLambda(themeMode, onThemeChange, (byte) 1),
                                composer), composer, 390);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    // Font setting: a single column with a heading, followed by rn0.b over full
                    // width with 8 spacing and the remembered ui1 builder.
                    String fontFamily = (String) first;
                    ml0 onFontChange = (ml0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        of0 fullWidth = e42.a;
                        l81 modifier = iu2.B(fullWidth, 16.0F, 12.0F);
                        rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                        int keyHash = Long.hashCode(composer.U);
                        il1 locals = composer.l();
                        l81 materialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(l4.E, composer, columnPolicy);
                        d62.q(l4.D, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        d62.q(l4.F, composer, boxedKeyHash);
                        d62.o(composer);
                        d62.q(l4.C, composer, materialized);
                        jh2.b("Terminal Font Family", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);
                        rf spacing = new rf(8.0F, true, new nf((byte) 1));
                        // The ui1 builder captures both the current family and the callback, so it
                        // is rebuilt when either is reported changed. The | makes both composer.f
                        // calls run every time.
                        boolean inputsChanged = composer.f(fontFamily) | composer.f(onFontChange);
                        Object remembered = composer.P();
                        if (inputsChanged || remembered == empty) {
                            remembered = new ui1(fontFamily, onFontChange, (byte) 12);
                            composer.j0(remembered);
                        }
                        rn0.b(fullWidth, null, null, spacing, null, null, false, null, null, (ml0) remembered, composer,
                                24582, 0, 1006);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 6:
                {
                    qs setModifier = l4.C;
                    qs setCompositeKeyHash = l4.F;
                    qs setLocals = l4.D;
                    qs setMeasurePolicy = l4.E;
                    // Shows recent log lines in a column whose modifier comes from u61.I over
                    // e42.g(…, 0, 200, 1), followed by a row holding one button bound to onClick.
                    List list = (List) first;
                    bl0 onClick = (bl0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        l81 modifier = iu2.A(baseModifier, 12.0F);
                        rf spacing = new rf(8.0F, true, new nf((byte) 1));
                        zi startAlignment = l4.r;
                        rq outerPolicy = pq.a(spacing, startAlignment, composer, 6);
                        int outerKeyHash = Long.hashCode(composer.U);
                        il1 outerLocals = composer.l();
                        l81 outerMaterialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, outerPolicy);
                        d62.q(setLocals, composer, outerLocals);
                        w4.r(outerKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, outerMaterialized);
                        l81 scrollModifier = u61.I(e42.g(e42.a, 0.0F, 200.0F, 1), u61.F(composer), true);
                        rq linesPolicy = pq.a(new rf(2.0F, true, new nf((byte) 1)), startAlignment, composer, 6);
                        int linesKeyHash = Long.hashCode(composer.U);
                        il1 linesLocals = composer.l();
                        l81 linesMaterialized = f3.P(composer, scrollModifier);
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, linesPolicy);
                        d62.q(setLocals, composer, linesLocals);
                        w4.r(linesKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, linesMaterialized);
                        // The per-line texts sit in their own a0 group, closed by p(false) before
                        // the lines column is closed. An empty list emits no lines but still opens
                        // and closes the group.
                        composer.a0(-206792314);
                        // only the last 25 lines are shown
                        for (String line : (List<String>) vp.v0(25, list)) {
                            ai2 lineStyle = fl2.a;
                            jh2.b(line, null, ((q61) composer.j(t61.a)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                    0, lineStyle, composer, 0, 12582912, 131066);
                        }
                        composer.p(false);
                        // Closes the lines column, so the button row below becomes its sibling
                        // inside the outer column.
                        composer.p(true);
                        of0 fullWidth = e42.a;
                        gv1 rowPolicy = fv1.a(iu2.c, l4.o, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.U);
                        il1 rowLocals = composer.l();
                        l81 rowMaterialized = f3.P(composer, fullWidth);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, rowPolicy);
                        d62.q(setLocals, composer, rowLocals);
                        w4.r(rowKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, rowMaterialized);
                        i3.r(onClick, null, false, null, null, null, u61.l0, composer, 805306368, 510);
                        composer.p(true);
                        // Closes the row and then the outer column. Together with the close above,
                        // this balances the three nodes opened in this case.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 7:
                {
                    // An icon whose description follows the state. With label "Logs", a true value
                    // gives p3.x() and "Collapse Logs", and false gives t3.w() and "Expand Logs".
                    // The state value is read separately for the icon and for the text.
                    String label = (String) first;
                    a82 expanded = (db1) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2 ? true : no)) {
                        sp0.a(((Boolean) expanded.getValue()).booleanValue() ? p3.x() : t3.w(),
                                (((Boolean) expanded.getValue()).booleanValue() ? "Collapse " : "Expand ").concat(label),
                                null, ((q61) composer.j(t61.a)).a.s, composer, 0, 4);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 8:
                {
                    // A bar with colours built by kj2.b from theme entries a.p and a.F, and the
                    // captured insets. onBack is passed inside new u(onBack, 0).
                    ke0 insets = (ke0) first;
                    bl0 onBack = (bl0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        ki1 defaultPadding = kj2.a;
                        lb0 theme = t61.a;
                        jj2 colors = kj2.b(((q61) composer.j(theme)).a.p, ((q61) composer.j(theme)).a.F, 0L, composer, 60);
                        ye.c(g7.r, null, p3.H(2036192301, new u(onBack, (byte) 0), composer), null, 0.0F, null, colors,
                                insets, null, composer, 390, 314);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 9:
                {
                    // Forwards to yt0.i with no skip test; p2 is only unboxed, as in showTitle.
                    sw item = (sw) first;
                    bl0 onClick = (bl0) second;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    yt0.i(item, onClick, composer, rn0.N(1));
                    return unit;
                }
            case 10:
                {
                    // Not a composable body: p1 is a boxed index and p2 a g12 entry. The entry
                    // goes to target.l, and target.k.r(unit) is called, only when owner.b.c
                    // returns false for entry.f; otherwise nothing happens.
                    h12 owner = (h12) first;
                    n7 target = (n7) second;
                    int index = (Integer) p1;
                    g12 entry = (g12) p2;
                    if (!owner.b.c(entry.f)) {
                        target.l(index, entry);
                        target.k.r(unit);
                    }
                    return unit;
                }
            case 11:
                {
                    // Forwards the captured modifier and content to p3.g with rn0.N(1), with no
                    // skip test.
                    l81 modifier = (l81) first;
                    ql0 content = (ql0) second;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    p3.g(modifier, content, composer, rn0.N(1));
                    return unit;
                }
            case 12:
                {
                    // A box whose modifier comes from d12.a with a j4 built from the description.
                    // The j4 is rebuilt only when composer.f reports the description changed, and
                    // content then runs through w4.q with true.
                    String description = (String) first;
                    ds content = (ds) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean descriptionChanged = composer.f(description);
                        Object remembered = composer.P();
                        if (descriptionChanged || remembered == empty) {
                            remembered = new j4(description, (byte) 1);
                            composer.j0(remembered);
                        }
                        l81 modifier = d12.a(baseModifier, false, (ml0) remembered);
                        c71 boxPolicy = nk.c(l4.f, false);
                        int keyHash = Long.hashCode(composer.U);
                        il1 locals = composer.l();
                        l81 materialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(l4.E, composer, boxPolicy);
                        d62.q(l4.D, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        d62.q(l4.F, composer, boxedKeyHash);
                        d62.o(composer);
                        d62.q(l4.C, composer, materialized);
                        w4.q(0, content, composer, true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 13:
                {
                    // Draws rect with brush, moved in by half the stroke on each side. p1 is the
                    // za0 draw scope and p2 the requested stroke width as a boxed Float.
                    lr1 rect = (lr1) first;
                    e72 brush = (e72) second;
                    za0 drawScope = (za0) p1;
                    float strokeWidth = (Float) p2;
                    // Nothing is drawn when rect.h() returns true.
                    boolean isEmpty = rect.h();
                    float top = rect.b;
                    float left = rect.a;
                    if (!isEmpty) {
                        // The requested width is treated as 0 when negative, rounded up, and
                        // capped at ceil(rect.d() / 2). For example, width 2.3 with rect.d() of 10
                        // gives min(3, 5) = 3.
                        float stroke = Math.min((float) Math.ceil(strokeWidth < 0.0F ? 0.0F : strokeWidth),
                                (float) Math.ceil(rect.d() / 2.0F));
                        // Keeps the stroke non-negative even when the cap itself is negative.
                        if (stroke < 0.0F) {
                            stroke = 0.0F;
                        }
                        float halfStroke = stroke / 2.0F;
                        // With a stroke of 3, halfStroke is 1.5, so the top-left moves in by 1.5
                        // on both axes and width and height each shrink by the full 3.
                        float insetTop = halfStroke + top;
                        // offsets and sizes are packed as two float bit patterns in one long
                        long topLeft = (long) Float.floatToRawIntBits(left + halfStroke) << 32
                                | Float.floatToRawIntBits(insetTop) & 0xffffffffL;
                        float width = rect.c - left - stroke;
                        float height = rect.d - top - stroke;
                        // As with topLeft, the low half is masked with 0xffffffffL, so negative
                        // height bits do not sign-extend over the width bits in the high half.
                        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                        ab0 drawStyle;
                        // Because stroke is at most ceil(d / 2), stroke * 2 can exceed rect.d()
                        // only through that rounding up. For example, rect.d() of 5 and width 4
                        // give stroke min(4, 3) = 3, and 6 > 5, so the whole rect from rect.f()
                        // and rect.e() is drawn with nf0.a instead of an x82 stroke style.
                        if (stroke * 2.0F > rect.d()) {
                            topLeft = rect.f();
                            size = rect.e();
                            drawStyle = nf0.a;
                        } else {
                            drawStyle = new x82(stroke, 0.0F, 0, 0, 30);
                        }
                        // Both paths draw through za0.x0 with the same brush and flag 104; only
                        // position, size and style differ.
                        za0.x0(drawScope, brush, topLeft, size, 0.0F, drawStyle, 104);
                    }
                    return unit;
                }
            case 14:
                {
                    // Runs the captured content with the sk scope that case 15 builds, passing
                    // flags 0, behind the usual skip test.
                    ds content = (ds) first;
                    sk scope = (sk) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        content.c(scope, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 15:
                {
                    // Measure body: p1 is the j92 measure scope and p2 the pu constraints. Wraps
                    // content in a new kind-14 instance bound to an sk made from the scope and
                    // constraints.a, and hands it to measureScope.J inside a ds with key
                    // -431986394. Returns what measurePolicy.c gives for that result and the same
                    // constraints.
                    c71 measurePolicy = (c71) first;
                    ds content = (ds) second;
                    j92 measureScope = (j92) p1;
                    pu constraints = (pu) p2;
                    sk scope = new sk(measureScope, constraints.a);
                    // Uses the (first, second, id) constructor, so content becomes DraftItem and
                    // scope becomes ILightnessTransformer, matching the casts in case 14.
                    ScreenLambda scopedContent = new ScreenLambda(content, scope, (byte) 14);
                    return measurePolicy.c(measureScope,
                            measureScope.J(new ds(-431986394, true, scopedContent), unit), constraints.a);
                }
            case 16:
                {
                    // A row whose modifier is e42.a(baseModifier, zl.c, zl.d()) followed by the
                    // captured padding, arranged by iu2.f and l4.p. content receives rowScope and
                    // flags 6.
                    ki1 padding = (ki1) first;
                    rl0 content = (rl0) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2 ? true : no)) {
                        l81 modifier = iu2.z(e42.a(baseModifier, zl.c, zl.d()), padding);
                        gv1 rowPolicy = fv1.a(iu2.f, l4.p, composer, 54);
                        int keyHash = Long.hashCode(composer.U);
                        il1 locals = composer.l();
                        l81 materialized = f3.P(composer, modifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(l4.E, composer, rowPolicy);
                        d62.q(l4.D, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        d62.q(l4.F, composer, boxedKeyHash);
                        d62.o(composer);
                        d62.q(l4.C, composer, materialized);
                        content.c(rowScope, composer, 6);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 17:
                {
                    // Forwards to du.a with flag 8 behind the skip test. Case 18 makes the same
                    // call with an xh1 owner, no skip test and rn0.N(9).
                    x6 owner = (x6) first;
                    ds content = (ds) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2 ? true : no)) {
                        Class ownerClass = x6.O0;
                        du.a(owner, content, composer, 8);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 18:
                {
                    xh1 owner = (xh1) first;
                    ds content = (ds) second;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    du.a(owner, content, composer, rn0.N(9));
                    return unit;
                }
            case 19:
                {
                    // state.f chooses between i3.l with content g7.I and i3.r with content g7.J.
                    // Both get the same onClick and t4.C modifier, and each choice has its own a0
                    // key and p(false).
                    uw state = (uw) first;
                    vu onClick = (vu) second;
                    lm0 composer = (lm0) p1;
                    int changed = (Integer) p2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        if (state.f) {
                            composer.a0(-1968628575);
                            i3.l(onClick, t4.C(baseModifier), false, null, null, null, null, g7.I, composer, 805306368, 508);
                            composer.p(false);
                        } else {
                            composer.a0(-1968294426);
                            i3.r(onClick, t4.C(baseModifier), false, null, null, null, g7.J, composer, 805306368, 508);
                            composer.p(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Kinds 20 to 28 run the private helpers above with the same arguments. Kinds 23 and
            // 24 stay inline because they only forward to renderer.a and iu2.d.
            case 20:
                return renderItems(p1, p2);
            case 21:
                return renderOptions(p1, p2);
            case 22:
                return showStopServiceWarning(p1, p2);
            case 23:
                {
                    gy renderer = (gy) first;
                    ay item = (ay) second;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    renderer.a(item, composer, rn0.N(1));
                    return unit;
                }
            case 24:
                {
                    PackageConfig packageConfig = (PackageConfig) first;
                    l81 modifier = (l81) second;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    iu2.d(packageConfig, modifier, composer, rn0.N(1));
                    return unit;
                }
            case 25:
                return showTitle(p1, p2);
            case 26:
                return showContextMenu(p1, p2);
            case 27:
                return showSelectionMenu(p1, p2);
            case 28:
                return showRotationDialog(p1, p2);
            default:
                {
                    // Drag handler for every id not listed above: p1 is a qn1 change and p2 the
                    // drag amount. change.a() is called first, then the stored offset is replaced
                    // by le1.f of the old value and the amount. Finally the callback from onDrag
                    // receives the offset read back from offsetState.
                    db1 offsetState = (db1) first;
                    a82 onDrag = (db1) second;
                    qn1 change = (qn1) p1;
                    le1 dragAmount = (le1) p2;
                    change.getClass();
                    change.a();
                    long newOffset = le1.f(((le1) offsetState.getValue()).a, dragAmount.a);
                    offsetState.setValue(new le1(newOffset));
                    // The callback is read from onDrag on every event, so putting a new value
                    // there takes effect on the next drag without rebuilding this object.
                    ml0 callback = (ml0) onDrag.getValue();
                    le1 currentOffset = (le1) offsetState.getValue();
                    long packedOffset = currentOffset.a;
                    callback.h(currentOffset);
                    return unit;
                }
        }
    }

    /**
     * Builds any kind by id; unusedFlags is accepted but not stored.
     */
    public ScreenLambda(byte lambdaId, int unusedFlags, Object first, Object second) {
        this.lambdaId = lambdaId;
        DraftItem = first;
        ILightnessTransformer = second;
    }

    /**
     * Same as above but with the id last. Both constructors store the pair in the same field
     * order.
     */
    public ScreenLambda(Object first, Object second, byte lambdaId) {
        this.lambdaId = lambdaId;
        DraftItem = first;
        ILightnessTransformer = second;
    }
}
