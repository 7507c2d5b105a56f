/*
 * Dispatches one two-argument function object to one of many bodies chosen by the stored kind
 * byte: cases 0 to 28 plus a default. Most bodies take a composer and an Integer of change bits,
 * build nested layout nodes and return Unit. drawRoundedBorder takes a draw scope and a stroke
 * width, and applyDragDelta takes two Floats. The constructors differ only in which argument lands
 * in arg1, arg2 or arg3, and each body casts those fields back to the types it expects. A kind
 * must therefore come from a constructor that fills the slots its body reads, or invoke fails with
 * a ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Several composable and drawing lambdas share this class; kind selects which body runs.
public final class ComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case or private method, and any
     * other value runs the default body, which reads arg2 as st2, arg3 as lt and arg1 as ds.
     */
    public final byte kind;
    /**
     * The three captured values. The slot each argument lands in depends on the constructor, so a
     * body's casts only hold for instances built by the constructor that matches it.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes kind to 11 and stores bounds, roundRect and brush in exactly the slots
     * drawRoundedBorder reads back (arg2, arg3, arg1). The owner argument is not stored.
     */
    public ComposeLambda(nj owner, lr1 bounds, zu1 roundRect, e72 brush) {
        this.kind = 11;
        this.arg2 = bounds;
        this.arg3 = roundRect;
        this.arg1 = brush;
    }

    /**
     * Caller-chosen kind with the callback in arg3, the value in arg2 and the state in arg1. Case
     * 0, for example, reads arg3 as ml0 and arg1 as a state, so this order matches it.
     */
    public ComposeLambda(ml0 callback, Object value, db1 state, byte kind) {
        this.kind = kind;
        this.arg3 = callback;
        this.arg2 = value;
        this.arg1 = state;
    }

    /**
     * Fixes kind to 9 so invoke runs the body that passes first, modifier and second to iu2.a in
     * that order. The flags value is not stored.
     */
    public ComposeLambda(ml0 first, l81 modifier, ml0 second, int flags) {
        this.kind = 9;
        this.arg3 = first;
        this.arg2 = modifier;
        this.arg1 = second;
    }

    /**
     * Differs from the next constructor only by the trailing boolean, whose value is not kept. It
     * exists to select this slot order: first to arg2, second to arg1, third to arg3.
     */
    public ComposeLambda(Object first, Object second, Object third, byte kind, boolean reordered) {
        this.kind = kind;
        this.arg2 = first;
        this.arg1 = second;
        this.arg3 = third;
    }

    /**
     * Slot order first to arg2, second to arg3, third to arg1. This is the reverse of the boolean
     * overload for the last two arguments, so swapping these constructors would swap what a body
     * reads from arg1 and arg3.
     */
    public ComposeLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.arg2 = first;
        this.arg3 = second;
        this.arg1 = third;
    }

    /**
     * Same slot order as the four-argument Object constructor, but typed so the third value is a
     * yl0. The flags value is not stored.
     */
    public ComposeLambda(Object first, Object second, yl0 third, int flags, byte kind) {
        this.kind = kind;
        this.arg2 = first;
        this.arg3 = second;
        this.arg1 = third;
    }

    /**
     * Fixes kind to 15, which renderTitle reads as text in arg2, action in arg1 and callback in
     * arg3.
     */
    public ComposeLambda(String text, bl0 action, ml0 callback, int flags) {
        this.kind = 15;
        this.arg2 = text;
        this.arg1 = action;
        this.arg3 = callback;
    }

    /**
     * Puts the state first, in arg1, with the other two values in arg2 and arg3 in argument order.
     */
    public ComposeLambda(byte kind, db1 state, Object first, Object second) {
        this.kind = kind;
        this.arg1 = state;
        this.arg2 = first;
        this.arg3 = second;
    }

    /**
     * Fixes kind to 28 for renderContainerValue. The marker argument is not stored, and style goes
     * to arg2 and content to arg3.
     */
    public ComposeLambda(db1 state, eg2 marker, ki1 style, ds content) {
        this.kind = 28;
        this.arg1 = state;
        this.arg2 = style;
        this.arg3 = content;
    }

    /**
     * Reads the three slots once into locals, then switches on kind. Inline cases cast p1 to the
     * composer and p2 to the change bits, while higher kinds hand p1 and p2 unchanged to a private
     * method that does its own casts.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // These shared constants are loaded before the switch even though only some cases use
        // them. ot.a is the sentinel that P() is compared against everywhere a value is built once
        // and then reused.
        i81 modifier = i81.a;
        t90 nodeFactory = zw0.W;
        tr1 empty = ot.a;
        Unit unit = Unit.INSTANCE;
        Object captured1 = this.arg1;
        Object captured3 = this.arg3;
        Object captured2 = this.arg2;
        switch (kind) {
            // Builds an expandable card: a padded column holding a header row (avatar with
            // initials, name, a clickable handle tag and an item-count summary, plus an
            // expand/collapse icon) and then the yt0.f section driven by the expanded state.
            case 0: {
                ExecutorToggle toggle = (ExecutorToggle) captured2;
                ml0 onSelect = (ml0) captured3;
                a82 expanded = (db1) captured1;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                // Gates all work on S, given bit 0 of changed and whether the low two bits are
                // anything but 2. For example, changed 2 passes false, and changed 3 or 6 passes
                // true. When S returns false, only V runs and the card is not built.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.A(modifier, 16.0F);
                    rf columnSpacing = new rf(8.0F, true, new nf((byte) 1));
                    zi horizontalAlignment = l4.r;
                    rq columnPolicy = pq.a(columnSpacing, horizontalAlignment, composer, 6);
                    // Long.hashCode folds the 64-bit U into an int by XOR-ing its halves. For
                    // example, U 0x0000000500000003 gives 5 ^ 3 = 6. The result is handed to the
                    // l4.F setter below.
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    // Each node opens with d0, then calls k with the node factory when T is true
                    // and m0 otherwise. It is then configured through d62.q with the measure
                    // policy, local map, key hash and modifier, and closed later by a matching
                    // p(true) in reverse order of opening.
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    qs setKeyHash = l4.F;
                    d62.q(setKeyHash, composer, boxedKeyHash);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, materialized);
                    aj verticalAlignment = l4.p;
                    tr1 spaceBetween = iu2.g;
                    of0 fillWidth = e42.a;
                    // Opens the header row. The title row opened next holds the avatar and text
                    // column, and together with the icon they share this row until p(true) closes
                    // it after the icon.
                    gv1 headerPolicy = fv1.a(spaceBetween, verticalAlignment, composer, 54);
                    int headerKeyHash = Long.hashCode(composer.U);
                    il1 headerLocalMap = composer.l();
                    l81 headerMaterialized = f3.P(composer, fillWidth);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocalMap);
                    w4.r(headerKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, headerMaterialized);
                    rf titleSpacing = new rf(12.0F, true, new nf((byte) 1));
                    qx0 weight = new qx0(1.0F, true);
                    gv1 titlePolicy = fv1.a(titleSpacing, verticalAlignment, composer, 54);
                    int titleKeyHash = Long.hashCode(composer.U);
                    il1 titleLocalMap = composer.l();
                    l81 titleMaterialized = f3.P(composer, weight);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, titlePolicy);
                    d62.q(setLocalMap, composer, titleLocalMap);
                    w4.r(titleKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, titleMaterialized);
                    // A 40-unit square clipped by x4.j with cv1.a. Its background color is chosen
                    // below from toggle.active.
                    l81 avatarModifier = x4.j(e42.j(modifier, 40.0F), cv1.a);
                    boolean active = toggle.active;
                    List items = toggle.items;
                    String name = toggle.name;
                    long avatarColor;
                    // Each side of the branch is wrapped in an a0 call with its own constant and
                    // closed with p(false), so both outcomes keep a balanced a0/p pair. Active
                    // picks theme color c, inactive picks h.
                    if (active) {
                        composer.a0(-1826423510);
                        avatarColor = cm0.t(composer).c;
                        composer.p(false);
                    } else {
                        composer.a0(-1826304408);
                        avatarColor = cm0.t(composer).h;
                        composer.p(false);
                    }
                    l81 avatarBackground = m10.n(avatarModifier, avatarColor, el2.y);
                    c71 avatarPolicy = nk.c(l4.j, false);
                    int avatarKeyHash = Long.hashCode(composer.U);
                    il1 avatarLocalMap = composer.l();
                    l81 avatarMaterialized = f3.P(composer, avatarBackground);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, avatarPolicy);
                    d62.q(setLocalMap, composer, avatarLocalMap);
                    w4.r(avatarKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, avatarMaterialized);
                    // Locale.ROOT makes the upper-casing independent of the device locale, so the
                    // same name always yields the same initials. The getClass call throws if the
                    // result is null.
                    String initials = p82.e0(name, 2).toUpperCase(Locale.ROOT);
                    initials.getClass();
                    ai2 initialsStyle = cm0.D(composer).i;
                    long initialsColor;
                    // Reads toggle.active again rather than reusing the local active. The text
                    // color is d when active and i otherwise, each branch again bracketed by
                    // a0/p(false).
                    if (toggle.active) {
                        composer.a0(375717002);
                        initialsColor = cm0.t(composer).d;
                        composer.p(false);
                    } else {
                        composer.a0(375830152);
                        initialsColor = cm0.t(composer).i;
                        composer.p(false);
                    }
                    jh2.b(initials, null, initialsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, initialsStyle, composer, 0, 0,
                            131066);
                    // Closes the avatar box. Only the initials text sits inside it.
                    composer.p(true);
                    rq textColumnPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), horizontalAlignment, composer, 6);
                    int textKeyHash = Long.hashCode(composer.U);
                    il1 textLocalMap = composer.l();
                    l81 textMaterialized = f3.P(composer, modifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, textColumnPolicy);
                    d62.q(setLocalMap, composer, textLocalMap);
                    w4.r(textKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, textMaterialized);
                    gv1 nameRowPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), verticalAlignment, composer, 54);
                    int nameKeyHash = Long.hashCode(composer.U);
                    il1 nameLocalMap = composer.l();
                    l81 nameMaterialized = f3.P(composer, modifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, nameRowPolicy);
                    d62.q(setLocalMap, composer, nameLocalMap);
                    w4.r(nameKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, nameMaterialized);
                    String title = toggle.name;
                    ai2 titleStyle = cm0.D(composer).i;
                    jh2.b(title, null, cm0.t(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                            131066);
                    // The handle text is "@" joined with toggle.handle by jz1.f, drawn with theme
                    // colors c and d.
                    String handleText = jz1.f("@", toggle.handle);
                    long handleColor = cm0.t(composer).c;
                    long handleBackground = cm0.t(composer).d;
                    // Uses the non-short-circuit | so both f(onSelect) and h(toggle) run on every
                    // pass. The click lambda is rebuilt when either reports true or when P()
                    // returns the ot.a sentinel, and otherwise the stored lambda is reused.
                    boolean inputsChanged = composer.f(onSelect) | composer.h(toggle);
                    Object onClick = composer.P();
                    if (inputsChanged || onClick == empty) {
                        onClick = new ItemClickLambda(onSelect, toggle, (byte) 0);
                        composer.j0(onClick);
                    }
                    kn0.d(handleText, null, null, handleColor, handleBackground, (bl0) onClick, composer, 0, 6);
                    // Closes the name row, so the summary line below sits under the name inside
                    // the text column.
                    composer.p(true);
                    // Count-aware summary: a description "Build" with 3 items gives "Build - 3
                    // items", and with 1 item gives "Build - 1 item". An empty list gives "Build -
                    // 0 items".
                    String summary = toggle.description + " - " + items.size() + " " + (items.size() == 1 ? "item" : "items");
                    ai2 summaryStyle = cm0.D(composer).l;
                    jh2.b(summary, null, cm0.t(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0,
                            131066);
                    // The first p(true) closes the text column and the second closes the title
                    // row, leaving the header row open for the icon.
                    composer.p(true);
                    composer.p(true);
                    // expanded is read twice, once for the icon and once for its description. True
                    // gives p3.x() with "Collapse " plus the name, and false gives t3.w() with
                    // "Expand " plus the name.
                    xp0 icon = ((Boolean) expanded.getValue()).booleanValue() ? p3.x() : t3.w();
                    String iconDescription = (((Boolean) expanded.getValue()).booleanValue() ? "Collapse " : "Expand ").concat(name);
                    long iconColor = cm0.t(composer).s;
                    sp0.a(icon, iconDescription, e42.j(modifier, 20.0F), iconColor, composer, 384, 0);
                    composer.p(true);
                    // Driven by the current expanded value, with the fade/size pairs from od0 for
                    // entering and leaving. The inner content is a ContentLambda over the toggle
                    // and onSelect, so the expanded part works from the same toggle the header
                    // shows.
                    yt0.f((Boolean) expanded.getValue(), null, od0.d(null, 0.0F, 3).a(od0.c()),
                            od0.e(null, 0.0F, 3).a(od0.h()), null,
                            p3.H(1813124246, new ContentLambda(toggle, onSelect, (byte) 0), composer), composer, 1600518, 18);
                    // Closes the outer column opened at the top of this case.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Process table: a search field bound to query, a header row (PID, PROCESS, RAM,
            // KILL), then an empty-state message or up to 15 process rows with separators and a
            // trailing count of extra processes.
            case 1: {
                List processes = (List) captured2;
                db1 query = (db1) captured1;
                db1 target = (db1) captured3;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    of0 fillWidth = e42.a;
                    l81 paddedModifier = iu2.A(fillWidth, 16.0F);
                    rf columnSpacing = new rf(12.0F, true, new nf((byte) 1));
                    zi horizontalAlignment = l4.r;
                    rq columnPolicy = pq.a(columnSpacing, horizontalAlignment, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    qs setKeyHash = l4.F;
                    d62.q(setKeyHash, composer, boxedKeyHash);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, materialized);
                    String queryText = (String) query.getValue();
                    bv1 fieldOptions = cm0.C(composer).c;
                    // Built only when P() returns the sentinel, with no change check. The same
                    // StateUpdateLambda over the first query state is reused on later passes.
                    Object onQueryChange = composer.P();
                    if (onQueryChange == empty) {
                        onQueryChange = new StateUpdateLambda(query, (byte) 1);
                        composer.j0(onQueryChange);
                    }
                    kn0.e(queryText, (ml0) onQueryChange, fillWidth, false, null, null, m10.g, m10.h,
                            p3.H(2090746339, new StateContentLambda(query, (byte) 2), composer), null, null, null, null, true, 0, 0,
                            fieldOptions, null, composer, 918553008, 12582912, 6159480);
                    // Column widths in the header come from row weights 1.0, 2.2 and 1.1 plus a
                    // fixed 48-unit box for KILL. Rows drawn by yt0.i are expected to line up
                    // under these widths.
                    l81 headerPadding = iu2.B(fillWidth, 4.0F, 4.0F);
                    aj verticalAlignment = l4.p;
                    gv1 headerPolicy = fv1.a(iu2.b, verticalAlignment, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.U);
                    il1 headerLocalMap = composer.l();
                    l81 headerMaterialized = f3.P(composer, headerPadding);
                    composer.d0();
                    // Keeps a reference to query typed as a82, so the empty-state text below reads
                    // the search text through it.
                    a82 queryState = query;
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocalMap);
                    w4.r(headerKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, headerMaterialized);
                    ai2 headerStyle = fl2.a;
                    long pidColor = cm0.t(composer).s;
                    iv1 rowScope = iv1.a;
                    i81 baseModifier = i81.a;
                    jh2.b("PID", rowScope.a(baseModifier, 1.0F, true), pidColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            headerStyle, composer, 6, 12582912, 131064);
                    long processColor = cm0.t(composer).s;
                    jh2.b("PROCESS", rowScope.a(baseModifier, 2.2F, true), processColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, headerStyle, composer, 6, 12582912, 131064);
                    long ramColor = cm0.t(composer).s;
                    jh2.b("RAM", iu2.E(rowScope.a(baseModifier, 1.1F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11), ramColor, 0L, null,
                            null, 0L, new ge2(6), 0L, 0, false, 0, 0, headerStyle, composer, 6, 12582912, 130040);
                    l81 killColumn = e42.n(baseModifier, 48.0F);
                    c71 killPolicy = nk.c(l4.j, false);
                    int killKeyHash = Long.hashCode(composer.U);
                    il1 killLocalMap = composer.l();
                    l81 killMaterialized = f3.P(composer, killColumn);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, killPolicy);
                    d62.q(setLocalMap, composer, killLocalMap);
                    w4.r(killKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, killMaterialized);
                    jh2.b("KILL", null, cm0.t(composer).s, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, headerStyle,
                            composer, 6, 12582912, 130042);
                    composer.p(true);
                    composer.p(true);
                    // Runs once between the header and the list, with the theme's B color.
                    g7.c(null, 0.0F, cm0.t(composer).B, composer, 0, 3);
                    // An empty input list picks the message branch even when a query is set. The
                    // wording then depends only on whether the search text is non-empty.
                    if (processes.isEmpty()) {
                        composer.a0(29981621);
                        l81 emptyPadding = iu2.B(fillWidth, 16.0F, 24.0F);
                        zi centerAlignment = l4.s;
                        rq emptyPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), centerAlignment, composer, 54);
                        int emptyKeyHash = Long.hashCode(composer.U);
                        il1 emptyLocalMap = composer.l();
                        l81 emptyMaterialized = f3.P(composer, emptyPadding);
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, emptyPolicy);
                        d62.q(setLocalMap, composer, emptyLocalMap);
                        w4.r(emptyKeyHash, composer, setKeyHash, composer);
                        d62.q(setModifier, composer, emptyMaterialized);
                        xp0 emptyIcon = t4.A();
                        long emptyIconColor = cm0.t(composer).f;
                        sp0.a(emptyIcon, null, e42.j(baseModifier, 28.0F), emptyIconColor, composer, 432, 0);
                        // For example, a query "java" gives the text w4.j builds from "No
                        // processes match '", "java" and "'". An empty query shows the fixed
                        // message.
                        String emptyText = ((String) queryState.getValue()).length() > 0
                                ? w4.j("No processes match '", (String) queryState.getValue(), "'")
                                : "No container child processes active";
                        ai2 emptyStyle = cm0.D(composer).k;
                        jh2.b(emptyText, null, cm0.t(composer).s, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, emptyStyle,
                                composer, 0, 0, 130042);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.a0(31212941);
                        rq listPolicy = pq.a(iu2.d, horizontalAlignment, composer, 0);
                        int listKeyHash = Long.hashCode(composer.U);
                        il1 listLocalMap = composer.l();
                        l81 listMaterialized = f3.P(composer, fillWidth);
                        composer.d0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, listPolicy);
                        d62.q(setLocalMap, composer, listLocalMap);
                        w4.r(listKeyHash, composer, setKeyHash, composer);
                        d62.q(setModifier, composer, listMaterialized);
                        // vp.u0 is given the full list and 15. The loop below walks only its
                        // result, while the overflow line is computed from processes.size().
                        List shown = vp.u0(processes, 15);
                        composer.a0(-1764900098);
                        Iterator iterator = shown.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index starts at 0 and only increments, so it turns negative only
                            // after wrapping past Integer.MAX_VALUE. In that case f3.V runs and
                            // throw null raises a NullPointerException.
                            if (index < 0) {
                                f3.V();
                                throw null;
                            }
                            ProcessAppBuilder process = (ProcessAppBuilder) next;
                            boolean processChanged = composer.f(process);
                            Object onKill = composer.P();
                            // The kill lambda captures the row's process and the target state. It
                            // is rebuilt when f(process) reports true, so each row keeps a lambda
                            // for its own process.
                            if (processChanged || onKill == empty) {
                                onKill = new ItemClickLambda(process, target, (byte) 2);
                                composer.j0(onKill);
                            }
                            yt0.i(process, (bl0) onKill, composer, 0);
                            // Skips the separator after the last shown row. With 3 shown rows,
                            // separators follow rows 0 and 1 only. Both branches keep their own
                            // a0/p(false) pair.
                            if (index < shown.size() - 1) {
                                composer.a0(-1458082875);
                                g7.c(null, 0.0F, bq.b(0.5F, ((q61) composer.j(t61.a)).a.B), composer, 0, 3);
                                composer.p(false);
                            } else {
                                composer.a0(-1457871455);
                                composer.p(false);
                            }
                            index = nextIndex;
                        }
                        composer.p(false);
                        // Only lists above 15 get the extra line. With 20 processes, w4.h receives
                        // "+ ", 5 and " more processes", and with exactly 15 the a0/p(false) pair
                        // runs with nothing drawn.
                        if (processes.size() > 15) {
                            composer.a0(1123285147);
                            String moreText = w4.h("+ ", processes.size() - 15, " more processes");
                            ai2 moreStyle = fl2.a;
                            long moreColor = ((q61) composer.j(t61.a)).a.s;
                            jh2.b(moreText, iu2.E(baseModifier, 4.0F, 8.0F, 0.0F, 0.0F, 12), moreColor, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, moreStyle, composer, 0, 12582912, 131064);
                            composer.p(false);
                        } else {
                            composer.a0(1123650172);
                            composer.p(false);
                        }
                        // Closes the list column, then p(false) ends the a0 opened for the
                        // non-empty branch, mirroring the p(true)/p(false) pair in the empty
                        // branch.
                        composer.p(true);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Empty-search state: a centered column with the "No matching packages found" text and
            // one button whose click lambda captures all three states.
            case 2: {
                db1 firstState = (db1) captured1;
                db1 secondState = (db1) captured2;
                db1 thirdState = (db1) captured3;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.A(e42.a, 24.0F);
                    zi centerAlignment = l4.s;
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), centerAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(l4.E, composer, columnPolicy);
                    d62.q(l4.D, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    d62.q(l4.F, composer, boxedKeyHash);
                    d62.o(composer);
                    d62.q(l4.C, composer, materialized);
                    jh2.b("No matching packages found", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.i, composer, 6, 0, 131070);
                    // Guarded only by the sentinel test, so the StatesClickLambda keeps the first
                    // three state objects it was built with on every later pass.
                    Object onClick = composer.P();
                    if (onClick == empty) {
                        onClick = new StatesClickLambda(firstState, secondState, thirdState, (byte) 0);
                        composer.j0(onClick);
                    }
                    i3.r((bl0) onClick, null, false, null, null, null, zt0.p, composer, 805306374, 510);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Login user picker: a header with the title and the current user tag, then a row with
            // one option per entry in userState.users.
            case 3: {
                LoginUserState userState = (LoginUserState) captured2;
                String defaultUser = (String) captured1;
                ml0 onSelect = (ml0) captured3;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(modifier, 16.0F, 12.0F);
                    rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    qs setKeyHash = l4.F;
                    d62.q(setKeyHash, composer, boxedKeyHash);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, materialized);
                    of0 fillWidth = e42.a;
                    gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                    int headerKeyHash = Long.hashCode(composer.U);
                    il1 headerLocalMap = composer.l();
                    l81 headerMaterialized = f3.P(composer, fillWidth);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, headerPolicy);
                    d62.q(setLocalMap, composer, headerLocalMap);
                    w4.r(headerKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, headerMaterialized);
                    jh2.b("Login User", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((q61) composer.j(t61.a)).b.j, composer, 6, 0, 131070);
                    // currentUser is read once and used for both the tag and the per-option
                    // selection test. A null value would make equals below throw a
                    // NullPointerException.
                    String currentUser = userState.currentUser;
                    kn0.d(currentUser, null, null, 0L, 0L, null, composer, 0, 62);
                    composer.p(true);
                    gv1 optionsPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), l4.o, composer, 6);
                    int optionsKeyHash = Long.hashCode(composer.U);
                    il1 optionsLocalMap = composer.l();
                    l81 optionsMaterialized = f3.P(composer, fillWidth);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, optionsPolicy);
                    d62.q(setLocalMap, composer, optionsLocalMap);
                    w4.r(optionsKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, optionsMaterialized);
                    composer.a0(999754635);
                    // The list is cast unchecked to List<String>, so a non-String element fails
                    // with ClassCastException when the loop assigns it. The whole loop sits inside
                    // a0(999754635) and the p(false) after it.
                    for (String user : (List<String>) userState.users) {
                        // For example, with user "root" and zt0.x reporting a match against
                        // defaultUser, the label is "root (Default)". Selection and the zt0.E icon
                        // both come from currentUser.equals(user), and the icon is null for every
                        // other option.
                        String label = zt0.x(user, defaultUser) ? user + " (Default)" : user;
                        boolean selected = currentUser.equals(user);
                        ds selectedIcon = currentUser.equals(user) ? zt0.E : null;
                        qx0 weight = new qx0(1.0F, true);
                        // Rebuilds the option's click lambda when f(onSelect) or f(user) reports
                        // true, both evaluated because of |. Each option's lambda thus captures
                        // that option's user string.
                        boolean inputsChanged = composer.f(onSelect) | composer.f(user);
                        Object onClick = composer.P();
                        if (inputsChanged || onClick == empty) {
                            onClick = new OptionSelectLambda(onSelect, user, (byte) 1);
                            composer.j0(onClick);
                        }
                        bp.b(selected, (bl0) onClick, p3.H(342911454, new LabelContentLambda(label, (byte) 5), composer), weight,
                                false, selectedIcon, null, null, null, null, null, null, null, composer, 384, 16336);
                    }
                    // p(false) ends the a0 around the loop, then the two p(true) calls close the
                    // options row and the outer column.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Centered column of content, with an optional leading slot followed by an 8-unit
            // spacer, then the main content. Both slots are called with the column scope and the
            // flag value 6.
            case 4: {
                j11 padding = (j11) captured2;
                ds leadingContent = (ds) captured3;
                ds content = (ds) captured1;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                Integer contentFlags = 6;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Starts from e42.b with the captured padding applied by m10.N, then e42.o, a
                    // vertical 4-unit iu2.C step and fm0.H. This chained modifier is then passed
                    // to d12.a with the semantics lambda.
                    l81 rowModifier = fm0.H(iu2.C(e42.o(m10.N(e42.b, padding), 0.0F, 2), 0.0F, 4.0F, 1));
                    Object semantics = composer.P();
                    // The SemanticsLambda captures nothing, so building it once on the sentinel
                    // and reusing it is enough.
                    if (semantics == empty) {
                        semantics = new SemanticsLambda((byte) 12);
                        composer.j0(semantics);
                    }
                    l81 semanticsModifier = d12.a(rowModifier, false, (ml0) semantics);
                    zi centerAlignment = l4.s;
                    rq columnPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), centerAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, semanticsModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(l4.E, composer, columnPolicy);
                    d62.q(l4.D, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    d62.q(l4.F, composer, boxedKeyHash);
                    d62.o(composer);
                    d62.q(l4.C, composer, materialized);
                    sq columnScope = sq.a;
                    // A null leadingContent draws neither the slot nor the spacer. The main
                    // content then starts at the top of the column.
                    if (leadingContent != null) {
                        composer.a0(-381511032);
                        leadingContent.c(columnScope, composer, contentFlags);
                        a62.d(composer, e42.e(modifier, 8.0F));
                        composer.p(false);
                    } else {
                        composer.a0(-381406283);
                        composer.p(false);
                    }
                    content.c(columnScope, composer, contentFlags);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Port row: the ":port" tag, a weighted column with the process name and listen
            // address, and an action row with an optional browse button and an always-present kill
            // button.
            case 5: {
                ExposedPort port = (ExposedPort) captured2;
                bl0 onBrowse = (bl0) captured3;
                bl0 onKill = (bl0) captured1;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    l81 paddedModifier = iu2.B(e42.a, 16.0F, 12.0F);
                    aj verticalAlignment = l4.p;
                    gv1 rowPolicy = fv1.a(new rf(12.0F, true, new nf((byte) 1)), verticalAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.U);
                    il1 localMap = composer.l();
                    l81 materialized = f3.P(composer, paddedModifier);
                    ht.c.getClass();
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    qs setMeasurePolicy = l4.E;
                    d62.q(setMeasurePolicy, composer, rowPolicy);
                    qs setLocalMap = l4.D;
                    d62.q(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = compositeKeyHash;
                    qs setKeyHash = l4.F;
                    d62.q(setKeyHash, composer, boxedKeyHash);
                    d62.o(composer);
                    qs setModifier = l4.C;
                    d62.q(setModifier, composer, materialized);
                    // w4.g joins ":" with port.port, shown with theme colors c and d.
                    String portText = w4.g(":", port.port);
                    lb0 themeLocal = t61.a;
                    kn0.d(portText, null, null, ((q61) composer.j(themeLocal)).a.c, ((q61) composer.j(themeLocal)).a.d, null,
                            composer, 0, 38);
                    qx0 weight = new qx0(1.0F, true);
                    rq detailsPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), l4.r, composer, 6);
                    int detailsKeyHash = Long.hashCode(composer.U);
                    il1 detailsLocalMap = composer.l();
                    l81 detailsMaterialized = f3.P(composer, weight);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, detailsPolicy);
                    d62.q(setLocalMap, composer, detailsLocalMap);
                    w4.r(detailsKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, detailsMaterialized);
                    String processName = port.processName;
                    ai2 nameStyle = ((q61) composer.j(themeLocal)).b.i;
                    jh2.b(processName, null, ((q61) composer.j(themeLocal)).a.q, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            nameStyle, composer, 0, 24960, 110586);
                    String listenText = w4.j("127.0.0.1 ", port.address, " LISTEN");
                    ai2 listenStyle = fl2.a;
                    jh2.b(listenText, null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            listenStyle, composer, 0, 12607872, 110586);
                    composer.p(true);
                    gv1 actionsPolicy = fv1.a(new rf(4.0F, true, new nf((byte) 1)), verticalAlignment, composer, 54);
                    int actionsKeyHash = Long.hashCode(composer.U);
                    il1 actionsLocalMap = composer.l();
                    l81 actionsMaterialized = f3.P(composer, modifier);
                    composer.d0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, actionsPolicy);
                    d62.q(setLocalMap, composer, actionsLocalMap);
                    w4.r(actionsKeyHash, composer, setKeyHash, composer);
                    d62.q(setModifier, composer, actionsMaterialized);
                    // Only browsable ports get the onBrowse button. The kill button below is drawn
                    // either way, so a non-browsable port still shows one action.
                    if (port.browsable) {
                        composer.a0(993886820);
                        cm0.a(onBrowse, null, false, null, null, p3.H(-448112497, new PortContentLambda(port, (byte) 0), composer),
                                composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        composer.a0(994223170);
                        composer.p(false);
                    }
                    cm0.c(onKill, null, false, null, null, p3.H(-415333470, new PortContentLambda(port, (byte) 1), composer),
                            composer, 1572864, 62);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Kinds 6 through 28, except 9, run private methods that recast p1 and p2 themselves.
            case 6:
                return renderPackageResults(p1, p2);
            case 7:
                return renderSwitchRow(p1, p2);
            case 8:
                return renderLabeledItem(p1, p2);
            // Ignores the change bits except for the Integer cast. iu2.a always receives rn0.N(49)
            // rather than anything derived from p2.
            case 9: {
                ml0 factory = (ml0) captured3;
                l81 layoutModifier = (l81) captured2;
                ml0 update = (ml0) captured1;
                lm0 composer = (lm0) p1;
                ((Integer) p2).getClass();
                iu2.a(factory, layoutModifier, update, composer, rn0.N(49));
                return unit;
            }
            case 10:
                return renderFooterBar(p1, p2);
            case 11:
                return drawRoundedBorder(p1, p2);
            case 12:
                return renderDivider(p1, p2);
            case 13:
                return renderSelectedItem(p1, p2);
            case 14:
                return renderStatusBanner(p1, p2);
            case 15:
                return renderTitle(p1, p2);
            case 16:
                return renderSwitchItem(p1, p2);
            case 17:
                return renderAboutScreen(p1, p2);
            case 18:
                return renderHeader(p1, p2);
            case 19:
                return renderOptionList(p1, p2);
            case 20:
                return renderIconLabel(p1, p2);
            case 21:
                return renderIconButton(p1, p2);
            case 22:
                return renderCheckbox(p1, p2);
            case 23:
                return renderToggleSection(p1, p2);
            case 24:
                return renderProgressRow(p1, p2);
            case 25:
                return renderIndicatorRow(p1, p2);
            case 26:
                return applyDragDelta(p1, p2);
            case 27:
                return renderContainerContent(p1, p2);
            case 28:
                return renderContainerValue(p1, p2);
            // Any kind without its own case lands here. It registers two EffectLambda instances
            // (tags 0 and 1) against host.e through u61.i, then passes that same state and body to
            // content.a with 520.
            default: {
                st2 host = (st2) captured2;
                lt content = (lt) captured3;
                ds body = (ds) captured1;
                lm0 composer = (lm0) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    x6 state = host.e;
                    boolean hostChanged = composer.h(host);
                    // Both effect lambdas are rebuilt whenever h(host) reports true. h runs
                    // separately before each lookup, so each P() read is paired with its own
                    // check.
                    Object firstEffect = composer.P();
                    if (hostChanged || firstEffect == empty) {
                        firstEffect = new EffectLambda(host, null, (byte) 0);
                        composer.j0(firstEffect);
                    }
                    Function2 effect = (Function2) firstEffect;
                    Class stateClass = x6.O0;
                    u61.i(effect, composer, state);
                    boolean hostChangedAgain = composer.h(host);
                    Object secondEffect = composer.P();
                    if (hostChangedAgain || secondEffect == empty) {
                        secondEffect = new EffectLambda(host, null, (byte) 1);
                        composer.j0(secondEffect);
                    }
                    u61.i((Function2) secondEffect, composer, state);
                    content.a(state, body, composer, 520);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    /**
     * Drag callback: p1 is a running total and p2 is only type-checked. consumed.e tracks how much
     * of that total has already been applied, so each call forwards only the remainder.
     */
    private final Object applyDragDelta(Object p1, Object p2) {
        pr1 consumed = (pr1) this.arg2;
        qy1 scrollLogic = (qy1) this.arg3;
        ny1 scope = (ny1) this.arg1;
        float floatValue = (Float) p1;
        ((Float) p2).getClass();
        // The remainder goes through e and then i to become the long delta. For example, a total
        // of 10 with consumed.e at 4 forwards 6.
        long delta = scrollLogic.i(scrollLogic.e(floatValue - consumed.e));
        qy1 logic = scope.a;
        // scope.a is asked to apply the delta with mode 1, and its answer is mapped back through h
        // and e. The returned amount can differ from the delta passed in.
        float applied = scrollLogic.e(scrollLogic.h(logic.d(logic.k, delta, 1)));
        // Adds only what was applied. If 6 was forwarded but 4 applied, consumed.e becomes 8 and
        // the next call retries the remaining part.
        consumed.e += applied;
        return Unit.INSTANCE;
    }

    /**
     * Lays out the two content lambdas together under one remembered measure policy built from a
     * remembered coroutine scope and the captured r72 state.
     */
    private final Object renderContainerContent(Object p1, Object p2) {
        ds first = (ds) this.arg2;
        ds second = (ds) this.arg3;
        r72 state = (r72) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // The scope from u61.z is created on the first pass and reused afterward. It has to
            // exist before the wy1 below, which takes it as a constructor argument.
            Object rememberedScope = composer.P();
            tr1 empty = ot.a;
            if (rememberedScope == empty) {
                rememberedScope = u61.z(composer);
                composer.j0(rememberedScope);
            }
            tz coroutineScope = (tz) rememberedScope;
            Object rememberedPolicy = composer.P();
            // The wy1 and the k91 wrapping it are created once on the sentinel. Later passes keep
            // using the r72 state captured on the first pass.
            if (rememberedPolicy == empty) {
                rememberedPolicy = new wy1(coroutineScope, state);
                composer.j0(rememberedPolicy);
            }
            wy1 contentPolicy = (wy1) rememberedPolicy;
            l81 layoutModifier = el2.v();
            // f3.N is given first and second in that order, and cm0.o combines the result. The
            // order fixes which lambda comes first in the combined content.
            ds combined = cm0.o(f3.N(new Function2[]{first, second}));
            Object rememberedMeasure = composer.P();
            if (rememberedMeasure == empty) {
                rememberedMeasure = new k91(contentPolicy);
                composer.j0(rememberedMeasure);
            }
            c71 measurePolicy = (c71) rememberedMeasure;
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, layoutModifier);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, measurePolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            // Emits the combined content into the node just configured. The true argument is the
            // only close for that node in this method.
            w4.q(0, combined, composer, true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Three-part layout: first and second are passed as they are, and third is wrapped so it can
     * see a layout holder built from a state that cn0.P starts at 0.
     */
    private final Object renderPackageResults(Object p1, Object p2) {
        ds first = (ds) this.arg2;
        ds second = (ds) this.arg3;
        ds third = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // cn0.P runs on every pass, but the lb2 holder below is built only when P() returns
            // the sentinel. The holder therefore stays tied to the state from the first pass.
            r72 state = cn0.P(0, composer);
            Object rememberedHolder = composer.P();
            tr1 empty = ot.a;
            if (rememberedHolder == empty) {
                rememberedHolder = new lb2(state);
                composer.j0(rememberedHolder);
            }
            lb2 layoutState = (lb2) rememberedHolder;
            of0 fillWidth = e42.a;
            // The third entry is a LayoutContentLambda over third and the holder, so all three
            // parts and the kb2 policy share the same lb2 instance.
            List contents = f3.N(new Function2[]{first, second,
                    p3.H(-1333331860, new LayoutContentLambda(third, layoutState, (byte) 14), composer)});
            Object rememberedPolicy = composer.P();
            if (rememberedPolicy == empty) {
                rememberedPolicy = new kb2(layoutState);
                composer.j0(rememberedPolicy);
            }
            j91 contentPolicy = (j91) rememberedPolicy;
            ds combined = cm0.o(contents);
            Object rememberedMeasure = composer.P();
            if (rememberedMeasure == empty) {
                rememberedMeasure = new k91(contentPolicy);
                composer.j0(rememberedMeasure);
            }
            c71 measurePolicy = (c71) rememberedMeasure;
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, fillWidth);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, measurePolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            w4.q(0, combined, composer, true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Box tagged "Container" whose modifier, built by zt0.E, reads the state's value through a
     * property reference combined with the captured style.
     */
    private final Object renderContainerValue(Object p1, Object p2) {
        db1 state = (db1) this.arg1;
        ki1 style = (ki1) this.arg2;
        ds content = (ds) this.arg3;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            l81 containerModifier = zt0.P(i81.a, "Container");
            // The yf2 reference names db1's "value" property and its getValue() getter. The
            // state's value is then reached through this reference rather than read once here.
            yf2 valueReference = new yf2(state, db1.class, "value", "getValue()Ljava/lang/Object;", 0);
            l81 styledModifier = zt0.E(containerModifier, new ReferenceLambda(valueReference, style, (byte) 27));
            c71 boxPolicy = nk.c(l4.f, true);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, styledModifier);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, boxPolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            w4.q(0, content, composer, true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button whose click lambda (StateClickLambda tag 0) captures onChange, the process and the
     * state, with colors from the theme's y and z entries.
     */
    private final Object renderSwitchRow(Object p1, Object p2) {
        ml0 onChange = (ml0) this.arg3;
        ProcessAppBuilder process = (ProcessAppBuilder) this.arg2;
        db1 state = (db1) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // Rebuilt when f(onChange) or f(process) reports true. The state itself is not
            // checked, so a lambda kept from an earlier pass still holds its first state.
            boolean inputsChanged = composer.f(onChange) | composer.f(process);
            Object onClick = composer.P();
            if (inputsChanged || onClick == ot.a) {
                onClick = new StateClickLambda(onChange, process, state, (byte) 0);
                composer.j0(onClick);
            }
            bl0 clickAction = (bl0) onClick;
            ki1 defaults = zl.a;
            lb0 themeLocal = t61.a;
            i3.a(clickAction, null, false, null,
                    zl.a(((q61) composer.j(themeLocal)).a.y, ((q61) composer.j(themeLocal)).a.z, composer), null, null, null,
                    m10.j, composer, 805306368, 494);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Box over the captured modifier, extended by u61.C with a StateUpdateLambda (tag 2) over the
     * state, that emits content inside it.
     */
    private final Object renderLabeledItem(Object p1, Object p2) {
        l81 baseModifier = (l81) this.arg2;
        db1 state = (db1) this.arg1;
        ds content = (ds) this.arg3;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // Created only on the sentinel, so the lambda keeps the state captured when the lambda
            // was first built.
            Object onUpdate = composer.P();
            if (onUpdate == ot.a) {
                onUpdate = new StateUpdateLambda(state, (byte) 2);
                composer.j0(onUpdate);
            }
            l81 boxModifier = u61.C(baseModifier, (ml0) onUpdate);
            c71 boxPolicy = nk.c(l4.f, true);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, boxModifier);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, boxPolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            w4.q(0, content, composer, true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards both content slots and the bar modifier to zt0.c. The change bits are only
     * type-checked and replaced by rn0.N(391).
     */
    private final Object renderFooterBar(Object p1, Object p2) {
        ds leading = (ds) this.arg2;
        l81 barModifier = (l81) this.arg3;
        ds trailing = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        zt0.c(leading, barModifier, trailing, composer, rn0.N(391));
        return Unit.INSTANCE;
    }

    // Draws the border inset by half the stroke width; a stroke wider than half the shape fills it instead.
    private final Object drawRoundedBorder(Object p1, Object p2) {
        // The draw scope arrives as p1 and the requested stroke width as p2, a Float.
        lr1 bounds = (lr1) this.arg2;
        zu1 roundRect = (zu1) this.arg3;
        e72 brush = (e72) this.arg1;
        za0 drawScope = (za0) p1;
        float floatValue = (Float) p2;
        // Empty bounds return before any width math or drawing.
        boolean isEmpty = bounds.h();
        float bottom = bounds.d;
        float right = bounds.c;
        float top = bounds.b;
        float left = bounds.a;
        Unit unit = Unit.INSTANCE;
        if (isEmpty) {
            return unit;
        }
        // The width is clamped below at 0, rounded up, then capped at half of bounds.d() rounded
        // up. For example, 3.2 with d() 40 gives min(4, 20) = 4, and 5 with d() 5 gives min(5, 3)
        // = 3.
        float strokeWidth = Math.min((float) Math.ceil(floatValue < 0.0F ? 0.0F : floatValue), (float) Math.ceil(bounds.d() / 2.0F));
        // Only a negative bounds.d() can make the cap negative, for example d() -3 gives
        // ceil(-1.5) = -1. This clamp then restores 0.
        if (strokeWidth < 0.0F) {
            strokeWidth = 0.0F;
        }
        float halfStroke = strokeWidth / 2.0F;
        float insetTop = top + halfStroke;
        // Packs two floats into one long, x in the high 32 bits and y in the low. Left 0, top 0
        // and stroke 4 give the inset corner (2, 2), and right 100, bottom 40 give a size of (96,
        // 36).
        long topLeft = (long) Float.floatToRawIntBits(left + halfStroke) << 32 | Float.floatToRawIntBits(insetTop) & 0xffffffffL;
        long size = (long) Float.floatToRawIntBits(right - left - strokeWidth) << 32
                | Float.floatToRawIntBits(bottom - top - strokeWidth) & 0xffffffffL;
        // Fill instead of stroke when twice the rounded width exceeds d(). With d() 5 the width 3
        // gives 6 > 5, so the area is filled. With d() 40 and width 4, 8 is not above 40, so the
        // stroke is drawn.
        int fillArea = strokeWidth * 2.0F > bounds.d() ? 1 : 0;
        long cornerRadius = roundRect.e;
        x82 stroke = new x82(strokeWidth, 0.0F, 0, 0, 30);
        if (fillArea != 0) {
            za0.I0(drawScope, brush, bounds.f(), bounds.e(), cornerRadius, null, 240);
            return unit;
        }
        // Compares the radius's x half, from the high 32 bits, with half the stroke. A radius
        // smaller than that sends drawing through the path that first passes the rectangle inset
        // by the full stroke to k, then draws the full rounded shape.
        if (Float.intBitsToFloat((int) (cornerRadius >> 32)) < halfStroke) {
            float clipLeft = left + strokeWidth;
            float clipTop = top + strokeWidth;
            float clipRight = right - strokeWidth;
            float clipBottom = bottom - strokeWidth;
            ze drawContext = drawScope.H();
            long previousSize = drawContext.L();
            drawContext.E().l();
            // The finally block runs w4.t with the value read from L() before k, even if drawing
            // throws.
            try {
                ((l2) drawContext.f).k(clipLeft, clipTop, clipRight, clipBottom, 0);
                za0.I0(drawScope, brush, bounds.f(), bounds.e(), cornerRadius, null, 240);
            } finally {
                w4.t(drawContext, previousSize);
            }
            return unit;
        }
        // Normal case: strokes the inset rectangle with the radius adjusted by t4.P for half the
        // stroke, so the stroke's outer edge lands on the bounds.
        za0.I0(drawScope, brush, topLeft, size, t4.P(halfStroke, cornerRadius), stroke, 208);
        return unit;
    }

    /**
     * Forwards modifier, style and content to f3.d. The change bits are only type-checked and
     * replaced by rn0.N(3073).
     */
    private final Object renderDivider(Object p1, Object p2) {
        l81 dividerModifier = (l81) this.arg2;
        bj style = (bj) this.arg3;
        ds content = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        f3.d(dividerModifier, style, content, composer, rn0.N(3073));
        return Unit.INSTANCE;
    }

    /**
     * Passes the x6 state and body to content.a. The change bits are only type-checked and
     * replaced by rn0.N(521).
     */
    private final Object renderSelectedItem(Object p1, Object p2) {
        lt content = (lt) this.arg2;
        x6 state = (x6) this.arg3;
        ds body = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        content.a(state, body, composer, rn0.N(521));
        return Unit.INSTANCE;
    }

    /**
     * Button whose click lambda (tag 6) captures onChange, the text and the state. It is rebuilt
     * when f(onChange) or f(text) reports true, with colors from the theme's y and z entries.
     */
    private final Object renderStatusBanner(Object p1, Object p2) {
        ml0 onChange = (ml0) this.arg3;
        String text = (String) this.arg2;
        db1 state = (db1) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            boolean inputsChanged = composer.f(onChange) | composer.f(text);
            Object onClick = composer.P();
            if (inputsChanged || onClick == ot.a) {
                onClick = new StateClickLambda(onChange, text, state, (byte) 6);
                composer.j0(onClick);
            }
            bl0 clickAction = (bl0) onClick;
            ki1 defaults = zl.a;
            lb0 themeLocal = t61.a;
            i3.a(clickAction, null, false, null,
                    zl.a(((q61) composer.j(themeLocal)).a.y, ((q61) composer.j(themeLocal)).a.z, composer), null, null, null,
                    yt0.p, composer, 805306368, 494);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same button shape as renderSwitchRow with tag 7 and a z62 item. The item is checked through
     * h rather than f before the lambda is reused.
     */
    private final Object renderSwitchItem(Object p1, Object p2) {
        ml0 onChange = (ml0) this.arg3;
        z62 item = (z62) this.arg2;
        db1 state = (db1) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            boolean inputsChanged = composer.f(onChange) | composer.h(item);
            Object onClick = composer.P();
            if (inputsChanged || onClick == ot.a) {
                onClick = new StateClickLambda(onChange, item, state, (byte) 7);
                composer.j0(onClick);
            }
            bl0 clickAction = (bl0) onClick;
            ki1 defaults = zl.a;
            lb0 themeLocal = t61.a;
            i3.a(clickAction, null, false, null,
                    zl.a(((q61) composer.j(themeLocal)).a.y, ((q61) composer.j(themeLocal)).a.z, composer), null, null, null,
                    zt0.f, composer, 805306368, 494);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls u61.b with rn0.N(49) first and the text last, which differs from the slot order the
     * constructor used. The change bits are only type-checked.
     */
    private final Object renderTitle(Object p1, Object p2) {
        String text = (String) this.arg2;
        bl0 action = (bl0) this.arg1;
        ml0 callback = (ml0) this.arg3;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        u61.b(rn0.N(49), action, callback, composer, text);
        return Unit.INSTANCE;
    }

    /**
     * Column with a badge and title row, a body paragraph and a row of two buttons, each opening
     * one captured link through the fn2 handler.
     */
    private final Object renderAboutScreen(Object p1, Object p2) {
        fn2 handler = (fn2) this.arg2;
        String firstLink = (String) this.arg3;
        String secondLink = (String) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            i81 baseModifier = i81.a;
            l81 paddedModifier = iu2.A(baseModifier, 16.0F);
            rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, paddedModifier);
            ht.c.getClass();
            composer.d0();
            boolean inserting = composer.T;
            t90 nodeFactory = zw0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            qs setMeasurePolicy = l4.E;
            d62.q(setMeasurePolicy, composer, columnPolicy);
            qs setLocalMap = l4.D;
            d62.q(setLocalMap, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            qs setKeyHash = l4.F;
            d62.q(setKeyHash, composer, boxedKeyHash);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, materialized);
            aj verticalAlignment = l4.p;
            gv1 titlePolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), verticalAlignment, composer, 54);
            int titleKeyHash = Long.hashCode(composer.U);
            il1 titleLocalMap = composer.l();
            l81 titleMaterialized = f3.P(composer, baseModifier);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, titlePolicy);
            d62.q(setLocalMap, composer, titleLocalMap);
            w4.r(titleKeyHash, composer, setKeyHash, composer);
            d62.q(setModifier, composer, titleMaterialized);
            // Beta badge of type Warning placed before the title inside the title row, which
            // p(true) closes right after the title.
            rn0.c("Beta", BadgeType.Warning, null, null, composer, 54, 12);
            lb0 themeLocal = t61.a;
            jh2.b("Desktop GUI Applications", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((q61) composer.j(themeLocal)).b.i, composer, 6, 24960, 110590);
            composer.p(true);
            ai2 bodyStyle = ((q61) composer.j(themeLocal)).b.l;
            long bodyColor = ((q61) composer.j(themeLocal)).a.s;
            // The paragraph's width is limited through e42.o with 560, so long text wraps within
            // that width instead of following the parent width.
            jh2.b("GUI apps use software rendering until hardware GPU support is added. Report any visual or launch issues on GitHub or Discord.",
                    e42.o(baseModifier, 560.0F, 1), bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54,
                    0, 131064);
            gv1 buttonsPolicy = fv1.a(new rf(8.0F, true, new nf((byte) 1)), verticalAlignment, composer, 54);
            int buttonsKeyHash = Long.hashCode(composer.U);
            il1 buttonsLocalMap = composer.l();
            l81 buttonsMaterialized = f3.P(composer, baseModifier);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, buttonsPolicy);
            d62.q(setLocalMap, composer, buttonsLocalMap);
            w4.r(buttonsKeyHash, composer, setKeyHash, composer);
            d62.q(setModifier, composer, buttonsMaterialized);
            // Each button's lambda is rebuilt when h(handler) or f of its own link reports true.
            // Tags 7 and 8 keep the two PairClickLambda instances distinct.
            boolean firstChanged = composer.h(handler) | composer.f(firstLink);
            Object onFirstClick = composer.P();
            tr1 empty = ot.a;
            if (firstChanged || onFirstClick == empty) {
                onFirstClick = new PairClickLambda(handler, firstLink, (byte) 7);
                composer.j0(onFirstClick);
            }
            i3.r((bl0) onFirstClick, null, false, null, null, null, zt0.n, composer, 805306368, 510);
            boolean secondChanged = composer.h(handler) | composer.f(secondLink);
            Object onSecondClick = composer.P();
            if (secondChanged || onSecondClick == empty) {
                onSecondClick = new PairClickLambda(handler, secondLink, (byte) 8);
                composer.j0(onSecondClick);
            }
            i3.r((bl0) onSecondClick, null, false, null, null, null, zt0.o, composer, 805306368, 510);
            // The first p(true) closes the buttons row and the second closes the outer column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards title, style and action to f3.q. The change bits are only type-checked and replaced
     * by rn0.N(1).
     */
    private final Object renderHeader(Object p1, Object p2) {
        String title = (String) this.arg2;
        en2 style = (en2) this.arg3;
        bl0 action = (bl0) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        f3.q(title, style, action, composer, rn0.N(1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards the options, selection callback and dismiss action to f3.n. The change bits are
     * only type-checked and replaced by rn0.N(385).
     */
    private final Object renderOptionList(Object p1, Object p2) {
        List options = (List) this.arg2;
        ml0 onSelect = (ml0) this.arg3;
        bl0 onDismiss = (bl0) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        f3.n(options, onSelect, onDismiss, composer, rn0.N(385));
        return Unit.INSTANCE;
    }

    /**
     * Forwards modifier, style and content to i3.h. The change bits are only type-checked and
     * replaced by rn0.N(449).
     */
    private final Object renderIconLabel(Object p1, Object p2) {
        l81 labelModifier = (l81) this.arg2;
        tg2 style = (tg2) this.arg3;
        ds content = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        i3.h(labelModifier, style, content, composer, rn0.N(449));
        return Unit.INSTANCE;
    }

    /**
     * Bar whose colors come from theme entries p, F and q through kj2.b. Its content is a
     * ContentLambda (tag 12) over the f10 source and onAction, and barBehavior is passed through.
     */
    private final Object renderIconButton(Object p1, Object p2) {
        ke0 barBehavior = (ke0) this.arg2;
        f10 actionsSource = (f10) this.arg3;
        bl0 onAction = (bl0) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            ki1 defaults = kj2.a;
            lb0 themeLocal = t61.a;
            jj2 barColors = kj2.b(((q61) composer.j(themeLocal)).a.p, ((q61) composer.j(themeLocal)).a.F,
                    ((q61) composer.j(themeLocal)).a.q, composer, 52);
            ye.a(iu2.u, null, null, p3.H(2108140823, new ContentLambda(actionsSource, onAction, (byte) 12), composer), 0.0F,
                    0.0F, null, barColors, barBehavior, composer, 3078, 118);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button whose click lambda (tag 11) captures owner, item and state. It is rebuilt when
     * h(owner) or f(item) reports true.
     */
    private final Object renderCheckbox(Object p1, Object p2) {
        g60 owner = (g60) this.arg2;
        u40 item = (u40) this.arg3;
        db1 state = (db1) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            boolean inputsChanged = composer.h(owner) | composer.f(item);
            Object onClick = composer.P();
            if (inputsChanged || onClick == ot.a) {
                onClick = new StateClickLambda(owner, item, state, (byte) 11);
                composer.j0(onClick);
            }
            i3.a((bl0) onClick, null, false, null, null, null, null, null, zt0.w, composer, 805306368, 510);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Box holding a button and i3.j, both bound to the same expanded state. The button's lambda
     * (tag 17) and the dismiss lambda (tag 20) each capture that state.
     */
    private final Object renderToggleSection(Object p1, Object p2) {
        db1 expanded = (db1) this.arg1;
        List options = (List) this.arg2;
        ml0 onSelect = (ml0) this.arg3;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            c71 boxPolicy = nk.c(l4.f, false);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, i81.a);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, boxPolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            // Both lambdas are built only on the sentinel, so they keep the first expanded state
            // passed in.
            Object onToggle = composer.P();
            tr1 empty = ot.a;
            if (onToggle == empty) {
                onToggle = new StateActionLambda(expanded, (byte) 17);
                composer.j0(onToggle);
            }
            i3.l((bl0) onToggle, null, false, null, null, null, null, zt0.A, composer, 805306374, 510);
            // The expanded value is read once per pass and handed to i3.j together with the list
            // content, which also captures expanded and onSelect.
            boolean isExpanded = (Boolean) expanded.getValue();
            Object onDismiss = composer.P();
            if (onDismiss == empty) {
                onDismiss = new StateActionLambda(expanded, (byte) 20);
                composer.j0(onDismiss);
            }
            i3.j(isExpanded, (bl0) onDismiss, null, null, null, null, 0L, 0.0F,
                    p3.H(731159094, new ListContentLambda(options, onSelect, expanded, (byte) 1), composer), composer, 48);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Column that passes the captured scroll state to u61.I, and measures through el2.E with
     * tt0.Max, after a vertical 8-unit iu2.C step. The content is called with the column scope and
     * flag 6.
     */
    private final Object renderProgressRow(Object p1, Object p2) {
        l81 baseModifier = (l81) this.arg2;
        vx1 scrollState = (vx1) this.arg3;
        ds content = (ds) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            l81 columnModifier = u61.I(el2.E(iu2.C(baseModifier, 0.0F, 8.0F, 1), tt0.Max), scrollState, true);
            rq columnPolicy = pq.a(iu2.d, l4.r, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, columnModifier);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, columnPolicy);
            d62.q(l4.D, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            Integer contentFlags = 6;
            content.c(sq.a, composer, contentFlags);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Indicator box: the "indicator"-tagged modifier is offset by m10.A with a lambda over source,
     * then given position.c and the shape by m10.n.
     */
    private final Object renderIndicatorRow(Object p1, Object p2) {
        bc source = (bc) this.arg2;
        oc1 position = (oc1) this.arg3;
        p22 shape = (p22) this.arg1;
        lm0 composer = (lm0) p1;
        int changed = (Integer) p2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            l81 indicatorModifier = zt0.P(i81.a, "indicator");
            boolean sourceChanged = composer.f(source);
            // The IndicatorLambda (tag 2) is rebuilt when f(source) reports true, so the offset
            // follows the current source object.
            Object offset = composer.P();
            if (sourceChanged || offset == ot.a) {
                offset = new IndicatorLambda(source, (byte) 2);
                composer.j0(offset);
            }
            nk.a(m10.n(m10.A(indicatorModifier, (ml0) offset), position.c, shape), composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
