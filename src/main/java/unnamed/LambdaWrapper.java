/*
 * Implements the two-argument f of ql0 in one class: the kind byte picks one of about thirty
 * branches, and each branch casts the captured object to the type it needs. Most branches take a
 * composer and an int flag word. They either emit nested nodes (rows, columns, boxes, icons, text)
 * through a fixed call sequence, or call composer.V() when composer.S rejects the flags. Other
 * branches forward floats, place window-inset and cutout values on rulers, compare rectangles,
 * test transition states, compute anchor positions, fold modifier elements, and reorder toolbar
 * shortcuts, which are saved to SharedPreferences and pushed into a state holder. Apart from
 * captured, the only shared state is the lazily filled t4.f and owner.s. Kinds 14 and up, except
 * 16, 17 and 27, run in private helpers.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Each instance binds one kind and one captured object for its whole life, so repeated calls to f
 * on the same instance always run the same branch with the same captured value.
 */
public final class LambdaWrapper implements ql0 {
    /**
     * Selects the branch in f. Kinds 0 to 28 have explicit cases; any other value falls to the
     * default case, which casts captured to oz1.
     */
    public final byte kind;
    /**
     * Each branch casts this to the type it expects, so pairing a kind with a captured object of
     * another type throws ClassCastException at the branch's first cast.
     */
    public final Object captured;

    @Override
    public final Object f(Object p1, Object p2) {
        // These locals are read once and shared by many branches. createNode goes to composer.k
        // when T is set. modifierCompanion (i81.a) is the starting value passed to helpers such as
        // e42.j and iu2.A. unit is what the UI branches return.
        byte kind = this.kind;
        t90 createNode = zw0.W;
        i81 modifierCompanion = i81.a;
        jm2 unit = jm2.a;
        // Stays false; only case 9 returns it, when its PostExit test fails.
        boolean fallback = false;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    // Emits a row built from e42.a with 16 and 12 through iu2.B. The row holds a
                    // box sized 40 with a 20-sized icon, then a column with weight 1 holding
                    // page.title over page.subtitle.
                    Page page = (Page) captured;
                    lm0 composer = (lm0) p1;
                    int intValue = (Integer) p2;
                    // composer.S gets bit 0 of the flags and whether the low two bits differ from
                    // 2: flags 2 give false, flags 3 give true. When S returns false nothing is
                    // emitted and composer.V() runs instead. Every UI branch in f repeats this
                    // test.
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        l81 rowModifier = iu2.B(e42.a, 16.0F, 12.0F);
                        aj centerVertically = l4.p;
                        nf rowSpacing = new nf((byte) 1);
                        gv1 rowPolicy = fv1.a(new rf(12.0F, true, rowSpacing), centerVertically, composer, 54);
                        // Every node follows the same order: a key from composer.U, composer.l(),
                        // f3.P on the modifier, d0(), then k(createNode) when T is set or m0()
                        // otherwise, then the l4.E, l4.D, l4.F and l4.C values through d62.q.
                        // Every d0() here is matched by a later p(true), so adding or removing one
                        // side shifts where later nodes close.
                        int hashCode = Long.hashCode(composer.U);
                        il1 localMap = composer.l();
                        l81 rowMaterialized = f3.P(composer, rowModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        qs setMeasurePolicy = l4.E;
                        d62.q(setMeasurePolicy, composer, rowPolicy);
                        qs setLocalMap = l4.D;
                        d62.q(setLocalMap, composer, localMap);
                        // The outer node writes its boxed hash through d62.q followed by d62.o.
                        // Nested nodes put w4.r(hash, composer, setCompositeKey, composer) in the
                        // same slot instead.
                        Integer integer = Integer.valueOf(hashCode);
                        qs setCompositeKey = l4.F;
                        d62.q(setCompositeKey, composer, integer);
                        d62.o(composer);
                        qs setModifier = l4.C;
                        d62.q(setModifier, composer, rowMaterialized);
                        // The box is sized with e42.j(…, 40), shaped by x4.j with cv1.a, and given
                        // colour l of cm0.t(composer) through m10.n. The icon inside it uses
                        // colour m of the same scheme.
                        l81 iconBoxModifier = m10.n(x4.j(e42.j(modifierCompanion, 40.0F), cv1.a), cm0.t(composer).l, el2.y);
                        c71 boxPolicy = nk.c(l4.j, false);
                        int hashCode1 = Long.hashCode(composer.U);
                        il1 boxLocalMap = composer.l();
                        l81 boxMaterialized = f3.P(composer, iconBoxModifier);
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, boxPolicy);
                        d62.q(setLocalMap, composer, boxLocalMap);
                        w4.r(hashCode1, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, boxMaterialized);
                        xp0 icon = f3.H();
                        long iconTint = cm0.t(composer).m;
                        sp0.a(icon, null, e42.j(modifierCompanion, 20.0F), iconTint, composer, 432, 0);
                        // Closes the box before the column opens, so the column is the row's
                        // second child rather than a child of the box.
                        composer.p(true);
                        // The qx0 weight is the column's whole modifier; case 3 passes the same
                        // qx0(1.0F, true) as the issue title's modifier.
                        qx0 weight = new qx0(1.0F, true);
                        rq columnPolicy = pq.a(iu2.d, l4.r, composer, 0);
                        int hashCode2 = Long.hashCode(composer.U);
                        il1 columnLocalMap = composer.l();
                        l81 columnMaterialized = f3.P(composer, weight);
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, columnPolicy);
                        d62.q(setLocalMap, composer, columnLocalMap);
                        w4.r(hashCode2, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, columnMaterialized);
                        String title = page.title;
                        // Title and subtitle read different styles (j and l of cm0.D) and colours
                        // (q and s of cm0.t), with the same trailing mask 131066.
                        ai2 titleStyle = cm0.D(composer).j;
                        jh2.b(title, null, cm0.t(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        String subtitle = page.subtitle;
                        ai2 subtitleStyle = cm0.D(composer).l;
                        jh2.b(subtitle, null, cm0.t(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                        composer.p(true);
                        // The a0 with key 1172026450 is closed at once by p(false), so it adds no
                        // node before the column and the row close at the two p(true) calls.
                        composer.a0(1172026450);
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    // Emits a column: a header row with the heading text and an rn0.c status call,
                    // then a row holding two iu2.m meters for RAM and storage. Each meter's
                    // fraction and colour come from the captured stats.
                    ResourceHolder stats = (ResourceHolder) captured;
                    lm0 composer = (lm0) p1;
                    int intValue = (Integer) p2;
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        l81 columnModifier = iu2.A(modifierCompanion, 16.0F);
                        nf columnSpacing = new nf((byte) 1);
                        rq columnPolicy = pq.a(new rf(16.0F, true, columnSpacing), l4.r, composer, 6);
                        int hashCode = Long.hashCode(composer.U);
                        il1 localMap = composer.l();
                        l81 columnMaterialized = f3.P(composer, columnModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        qs setMeasurePolicy = l4.E;
                        d62.q(setMeasurePolicy, composer, columnPolicy);
                        qs setLocalMap = l4.D;
                        d62.q(setLocalMap, composer, localMap);
                        Integer integer = Integer.valueOf(hashCode);
                        qs setCompositeKey = l4.F;
                        d62.q(setCompositeKey, composer, integer);
                        d62.o(composer);
                        qs setModifier = l4.C;
                        d62.q(setModifier, composer, columnMaterialized);
                        // e42.a serves as the modifier for both the header row and the meter row
                        // below.
                        of0 fillMaxWidth = e42.a;
                        gv1 headerPolicy = fv1.a(iu2.g, l4.p, composer, 54);
                        int hashCode1 = Long.hashCode(composer.U);
                        il1 headerLocalMap = composer.l();
                        l81 headerMaterialized = f3.P(composer, fillMaxWidth);
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, headerPolicy);
                        d62.q(setLocalMap, composer, headerLocalMap);
                        w4.r(hashCode1, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, headerMaterialized);
                        ai2 headerStyle = cm0.D(composer).h;
                        iv1 rowScope = iv1.a;
                        // The heading passes rowScope.a(modifierCompanion, 1.0F, true) as its
                        // modifier, the same weight call the two meters use later.
                        jh2.b("Live System Resources", rowScope.a(modifierCompanion, 1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, headerStyle, composer, 6, 24960, 110588);
                        RunState runState;
                        String str;
                        boolean running = stats.running;
                        long availableRam = stats.availableRamMb;
                        long totalRam = stats.totalRamMb;
                        long freeStorage = stats.freeStorageBytes;
                        long totalStorage = stats.totalStorageBytes;
                        // running chooses both the label and the RunState: "Live" with Running,
                        // "Standby" with Stopped.
                        if (running) {
                            runState = RunState.Running;
                            str = "Live";
                        } else {
                            runState = RunState.Stopped;
                            str = "Standby";
                        }
                        rn0.c(str, runState, null, null, composer, 0, 12);
                        composer.p(true);
                        // Used RAM is totalRam minus availableRam, floored at 0 and divided by
                        // totalRam. cn0.g is then applied with bounds 0 and 1, twice. Example:
                        // total 8000 and available 2000 give 6000/8000 = 0.75. A total of 0 skips
                        // the division and yields 0, so a 0/0 never reaches cn0.g.
                        float g = totalRam > 0L ? cn0.g((float) Math.max(0L, totalRam - availableRam) / totalRam, 0.0F, 1.0F) : 0.0F;
                        float ramFraction = cn0.g(g, 0.0F, 1.0F);
                        long ramColor;
                        // Colour bands use cm0.t: above 0.85 takes w, above 0.65 takes j, anything
                        // else takes a. The tests are strict, so 0.75 and exactly 0.85 both take
                        // j, and 0.65 takes a.
                        if (ramFraction > 0.85F) {
                            // Each band brackets its colour read in an a0 call with its own key
                            // and a matching p(false), so the three choices differ in the call
                            // sequence as well as the value.
                            composer.a0(-1597105764);
                            ramColor = cm0.t(composer).w;
                            composer.p(false);
                        } else if (ramFraction > 0.65F) {
                            composer.a0(-1597103489);
                            ramColor = cm0.t(composer).j;
                            composer.p(false);
                        } else {
                            composer.a0(-1597101602);
                            ramColor = cm0.t(composer).a;
                            composer.p(false);
                        }
                        // Storage uses the same rule on bytes: a 100 GB total with 25 GB free
                        // gives 75/100 = 0.75 and the middle band. A total of 0 gives 0.
                        float g2 = totalStorage > 0L ? cn0.g((float) Math.max(0L, totalStorage - freeStorage) / totalStorage, 0.0F, 1.0F) : 0.0F;
                        float storageFraction = cn0.g(g2, 0.0F, 1.0F);
                        long storageColor;
                        if (storageFraction > 0.85F) {
                            composer.a0(-1597091748);
                            storageColor = cm0.t(composer).w;
                            composer.p(false);
                        } else if (storageFraction > 0.65F) {
                            composer.a0(-1597089441);
                            storageColor = cm0.t(composer).j;
                            composer.p(false);
                        } else {
                            composer.a0(-1597087554);
                            storageColor = cm0.t(composer).a;
                            composer.p(false);
                        }
                        // Free space is shown in units of 1073741824 bytes with one decimal.
                        // Locale.US keeps the separator a dot, so 5368709120 bytes gives "5.0".
                        // With a total of 0 the text is "0.0" whatever freeStorage holds.
                        String freeGigabytes = totalStorage > 0L ? String.format(Locale.US, "%.1f",
                            new Object[]{Double.valueOf((freeStorage / 1073741824.0))}) : "0.0";
                        long storageUsage = stats.storageUsageMb;
                        // A storageUsageMb of 1024 or more is divided by 1024 and shown with one
                        // decimal: 2048 gives "2.0 GB" and 1536 gives "1.5 GB". Below 1024 it is
                        // whole megabytes, for example "512 MB".
                        String storage = storageUsage >= 1024L ? String.format(Locale.US, "%.1f GB",
                            new Object[]{Double.valueOf(storageUsage / 1024.0)}) : storageUsage + " MB";
                        nf meterSpacing = new nf((byte) 1);
                        // This row passes l4.o where the header row passed l4.p, with spacing 16;
                        // it holds the two iu2.m calls.
                        gv1 meterPolicy = fv1.a(new rf(16.0F, true, meterSpacing), l4.o, composer, 6);
                        int hashCode2 = Long.hashCode(composer.U);
                        il1 meterLocalMap = composer.l();
                        l81 meterMaterialized = f3.P(composer, fillMaxWidth);
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, meterPolicy);
                        d62.q(setLocalMap, composer, meterLocalMap);
                        w4.r(hashCode2, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, meterMaterialized);

                        // The RAM value text comes from ramUsageMb, a field separate from the
                        // totals behind ramFraction, so the printed value and the fraction need
                        // not agree.
                        String ram = stats.ramUsageMb + " MB";

                        String div = "Device RAM";
                        // The secondary RAM text stays "Device RAM" when totalRam is 0. Otherwise
                        // it is the used amount over the total, for example "6000/8000 MB".
                        if (totalRam > 0L) {
                            long ramUsed = Math.max(0L, totalRam - availableRam);
                            div = ramUsed + "/" + totalRam + " MB";
                        }

                        // Both meters pass rowScope.a(modifierCompanion, 1.0F, true), the same
                        // weight, and flag 6.
                        iu2.m("RAM", ramFraction, ramColor, ram, div, rowScope.a(modifierCompanion,
                            1.0F, true), composer, 6);
                        iu2.m("Storage", storageFraction, storageColor, storage,
                            freeGigabytes + " GB free", rowScope.a(modifierCompanion, 1.0F, true), composer, 6);
                        // Closes the meter row, then the outer column.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    // The four l4 values are read once here because the step loop below writes all
                    // four for every step row and every badge.
                    qs setModifier = l4.C;
                    qs setCompositeKey = l4.F;
                    qs setLocalMap = l4.D;
                    qs setMeasurePolicy = l4.E;
                    // Emits a column: a header row with an icon and a heading, a g7.c call, then
                    // one row per entry in guide.steps, each with a numbered badge box and the
                    // step text.
                    ItemIconList guide = (ItemIconList) captured;
                    lm0 composer = (lm0) p1;
                    int intValue = (Integer) p2;
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        i81 base = i81.a;
                        l81 columnModifier = iu2.A(base, 12.0F);
                        nf columnSpacing = new nf((byte) 1);
                        rq columnPolicy = pq.a(new rf(8.0F, true, columnSpacing), l4.r, composer, 6);
                        int hashCode = Long.hashCode(composer.U);
                        il1 localMap = composer.l();
                        l81 columnMaterialized = f3.P(composer, columnModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, columnPolicy);
                        d62.q(setLocalMap, composer, localMap);
                        w4.r(hashCode, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, columnMaterialized);
                        aj centerVertically = l4.p;
                        nf headerSpacing = new nf((byte) 1);
                        gv1 headerPolicy = fv1.a(new rf(8.0F, true, headerSpacing), centerVertically, composer, 54);
                        int hashCode1 = Long.hashCode(composer.U);
                        il1 headerLocalMap = composer.l();
                        l81 headerMaterialized = f3.P(composer, base);
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, headerPolicy);
                        d62.q(setLocalMap, composer, headerLocalMap);
                        w4.r(hashCode1, composer, setCompositeKey, composer);
                        d62.q(setModifier, composer, headerMaterialized);
                        // Build the explore icon once and cache it
                        xp0 exploreIcon = t4.f;
                        // The null check runs on every call. Once t4.f holds an icon, the path
                        // commands are skipped and every instance shares that same object.
                        if (exploreIcon == null) {
                            wp0 builder = new wp0("Rounded.Explore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            e72 fill = new e72(-72057594037927936L);
                            l2 path = w4.d(12.0F, 10.9F);
                            path.o(-0.61F, 0.0F, -1.1F, 0.49F, -1.1F, 1.1F);
                            path.B(0.49F, 1.1F, 1.1F, 1.1F);
                            path.o(0.61F, 0.0F, 1.1F, -0.49F, 1.1F, -1.1F);
                            path.B(-0.49F, -1.1F, -1.1F, -1.1F);
                            path.l();
                            path.w(12.0F, 2.0F);
                            path.n(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.B(4.48F, 10.0F, 10.0F, 10.0F);
                            path.B(10.0F, -4.48F, 10.0F, -10.0F);
                            path.A(17.52F, 2.0F, 12.0F, 2.0F);
                            w4.s(path, 14.19F, 14.19F, 6.0F, 18.0F);
                            path.v(3.81F, -8.19F);
                            path.u(18.0F, 6.0F);
                            path.v(-3.81F, 8.19F);
                            path.l();
                            wp0.a(builder, (ArrayList) path.f, fill);
                            exploreIcon = builder.b();
                            t4.f = exploreIcon;
                        }
                        lb0 themeLocal = t61.a;
                        // This branch reads colours and styles from ((q61) composer.j(t61.a))
                        // rather than cm0.t: field a holds colours and field b holds text styles.
                        long primary = ((q61) composer.j(themeLocal)).a.a;
                        sp0.a(exploreIcon, null, e42.j(base, 16.0F), primary, composer, 432, 0);
                        ai2 headerStyle = ((q61) composer.j(themeLocal)).b.n;
                        jh2.b("Where to find it in the app:", null, ((q61) composer.j(themeLocal)).a.a, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, headerStyle, composer, 6, 0, 131066);
                        composer.p(true);
                        // Emitted between the header row and the steps, with colour B of the same
                        // scheme as its third argument.
                        g7.c(null, 0.0F, ((q61) composer.j(themeLocal)).a.B, composer, 0, 3);
                        // The loop is wrapped by a0 with key -1822088712 and closed by p(false)
                        // after the last step. An empty steps list still emits this pair, just
                        // with no rows inside.
                        composer.a0(-1822088712);
                        Iterator iterator = guide.steps.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Badges count from 1: the first step shows "1" and the third shows
                            // "3".
                            int number = i + 1;
                            // i can only be negative after counting past Integer.MAX_VALUE steps.
                            // In that case f3.V() runs, then throw null raises
                            // NullPointerException before the row is emitted.
                            if (i < 0) {
                                f3.V();
                                throw null;
                            }
                            String step = (String) next;
                            of0 fillMaxWidth = e42.a;
                            aj top = l4.o;
                            nf stepSpacing = new nf((byte) 1);
                            gv1 stepPolicy = fv1.a(new rf(8.0F, true, stepSpacing), top, composer, 54);
                            int hashCode2 = Long.hashCode(composer.U);
                            il1 stepLocalMap = composer.l();
                            l81 stepMaterialized = f3.P(composer, fillMaxWidth);
                            ht.c.getClass();
                            composer.d0();
                            if (composer.T) {
                                composer.k(createNode);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, stepPolicy);
                            d62.q(setLocalMap, composer, stepLocalMap);
                            w4.r(hashCode2, composer, setCompositeKey, composer);
                            d62.q(setModifier, composer, stepMaterialized);
                            // The badge is built from iu2.E with 2 as its second value, sized 20
                            // by e42.j, shaped by x4.j with cv1.a, and filled with scheme colour
                            // c. Its number uses colour d.
                            l81 badgeShape = x4.j(e42.j(iu2.E(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 20.0F), cv1.a);
                            lb0 stepThemeLocal = t61.a;
                            l81 badgeModifier = m10.n(badgeShape, ((q61) composer.j(stepThemeLocal)).a.c, el2.y);
                            c71 badgePolicy = nk.c(l4.j, false);
                            int hashCode3 = Long.hashCode(composer.U);
                            il1 badgeLocalMap = composer.l();
                            l81 badgeMaterialized = f3.P(composer, badgeModifier);
                            composer.d0();
                            if (composer.T) {
                                composer.k(createNode);
                            } else {
                                composer.m0();
                            }
                            d62.q(setMeasurePolicy, composer, badgePolicy);
                            d62.q(setLocalMap, composer, badgeLocalMap);
                            w4.r(hashCode3, composer, setCompositeKey, composer);
                            d62.q(setModifier, composer, badgeMaterialized);
                            String numberText = String.valueOf(number);
                            long badgeTextColor = ((q61) composer.j(stepThemeLocal)).a.d;
                            // The badge number gets a fresh ai2 on each pass, with size and line
                            // height d62.g(11) and weight xj0.l.
                            long fontSize = d62.g(11);
                            long lineHeight = d62.g(11);
                            xj0 fontWeight = xj0.l;
                            fn1 styleOption = new fn1();
                            jh2.b(numberText, null, badgeTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    new ai2(0L, fontSize, fontWeight, null, 0L, 3, lineHeight, styleOption, 16089081), composer, 0, 0, 131066);
                            composer.p(true);
                            ai2 stepStyle = ((q61) composer.j(stepThemeLocal)).b.l;
                            long stepColor = ((q61) composer.j(stepThemeLocal)).a.s;
                            // The step text is given weight 1 through qx0, then e42.o with 560 and
                            // 1, the same e42.o call the release notes body uses.
                            jh2.b(step, e42.o(new qx0(1.0F, true), 560.0F, 1), stepColor, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, stepStyle, composer, 0, 0, 131064);
                            composer.p(true);
                            // i moves to number, so the next badge shows one higher.
                            i = number;
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    // Emits a row for one issue: a tag through kn0.d, the title with weight 1, and
                    // the kn0.w() icon with a description.
                    GithubIssue issue = (GithubIssue) captured;
                    lm0 composer = (lm0) p1;
                    int intValue = (Integer) p2;
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        l81 rowModifier = iu2.B(modifierCompanion, 12.0F, 8.0F);
                        aj centerVertically = l4.p;
                        nf rowSpacing = new nf((byte) 1);
                        gv1 rowPolicy = fv1.a(new rf(8.0F, true, rowSpacing), centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.U);
                        il1 localMap = composer.l();
                        l81 rowMaterialized = f3.P(composer, rowModifier);
                        ht.c.getClass();
                        composer.d0();
                        if (composer.T) {
                            composer.k(createNode);
                        } else {
                            composer.m0();
                        }
                        d62.q(l4.E, composer, rowPolicy);
                        d62.q(l4.D, composer, localMap);
                        Integer integer = Integer.valueOf(hashCode);
                        d62.q(l4.F, composer, integer);
                        d62.o(composer);
                        d62.q(l4.C, composer, rowMaterialized);
                        boolean pullRequest = issue.isPullRequest;
                        byte number = issue.number;
                        // The tag is w4.g("PR #", number) for pull requests and w4.g("#", number)
                        // otherwise. The icon description below puts "Open " before w4.g with "PR
                        // #" or "issue #".
                        String tag = pullRequest ? w4.g("PR #", number) : w4.g("#", number);
                        long badgeColor;
                        long badgeTextColor;
                        // Pull requests take scheme colours l and m for the tag, issues take h and
                        // i. Each colour read has its own a0 key closed by p(false).
                        if (pullRequest) {
                            composer.a0(1116344330);
                            badgeColor = cm0.t(composer).l;
                            composer.p(false);
                            composer.a0(1116662824);
                            badgeTextColor = cm0.t(composer).m;
                            composer.p(false);
                        } else {
                            composer.a0(1116472329);
                            badgeColor = cm0.t(composer).h;
                            composer.p(false);
                            composer.a0(1116792807);
                            badgeTextColor = cm0.t(composer).i;
                            composer.p(false);
                        }
                        kn0.d(tag, null, null, badgeColor, badgeTextColor, null, composer, 0, 38);
                        String title = issue.title;
                        ai2 titleStyle = cm0.D(composer).l;
                        long titleColor = cm0.t(composer).q;
                        // The title passes 2 and 2 in the slots where the case 1 heading passed 2
                        // and 1, with qx0 weight 1 as its modifier.
                        jh2.b(title, new qx0(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 0,
                                24960, 110584);
                        xp0 openIcon = kn0.w();
                        String description = "Open ".concat(pullRequest ? w4.g("PR #", number) : w4.g("issue #", number));
                        long iconTint = cm0.t(composer).s;
                        sp0.a(openIcon, description, e42.j(modifierCompanion, 16.0F), iconTint, composer, 384, 0);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 4:
                {
                    // Delegates everything to view.a(0, composer), and only when composer.S
                    // accepts the flags.
                    m0 view = (m0) captured;
                    lm0 composer = (lm0) p1;
                    int intValue = (Integer) p2;
                    if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                        view.a(0, composer);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    hy1 scrollNode = (hy1) captured;
                    // Unboxes both floats, launches an i1 built from scrollNode and the two values
                    // through t4.H on scrollNode.J0() with null and 3, and then returns
                    // Boolean.TRUE.
                    float x = (Float) p1;
                    float y = (Float) p2;
                    t4.H(scrollNode.J0(), null, new i1(scrollNode, x, y, null), 3);
                    return Boolean.TRUE;
                }
            case 6:
                {
                    ((s5) captured).a((Float) p1, (Float) p2);
                    return unit;
                }
            case 7:
                {
                    // Searches a table of entries for the one owning the requested ruler and
                    // places the matching insets on placementScope through is2.b. If no entry
                    // matches, it tries the fs2.j pair and then the per-rectangle rulers in is2.b.
                    p6 owner = (p6) captured;
                    x31 placementScope = (x31) p1;
                    yo0 ruler = (yo0) p2;
                    is2 insetsRulers = owner.s;
                    // owner.s is built on first use from owner.v.getInsetsWatcher() and kept, so
                    // later calls reuse the same is2. Objects.requireNonNull throws
                    // NullPointerException when the watcher is null, and nothing is cached in that
                    // case.
                    if (insetsRulers == null) {
                        insetsRulers = new is2(Objects.requireNonNull(owner.v.getInsetsWatcher()));
                        owner.s = insetsRulers;
                    }
                    ks2 windowInsets = insetsRulers.a;
                    vs0 rulerSets = is2.e;
                    int[] insetTypes = rulerSets.b;
                    Object[] values = rulerSets.c;
                    long[] metadata = rulerSets.a;
                    // The table uses parallel arrays: metadata holds one control byte per slot,
                    // eight to a long; insetTypes holds keys; values holds gs2 entries. lastGroup
                    // is metadata.length - 2, so the last long is never scanned as a group. A
                    // length of 1 makes lastGroup -1 and skips the scan.
                    int lastGroup = metadata.length - 2;
                    // cutoutInsets starts as bs0.e and is what gets placed when a cutout ruler
                    // matches but compat.a.h() returns null. Several branches overwrite it with
                    // the real cutout insets before placing it.
                    bs0 cutoutInsets = bs0.e;
                    ur0 current;
                    x70 cutout;
                    // Look the requested ruler up among the registered insets rulers
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group whose masked word equals the constant, which is
                            // 0x8080808080808080L written as a signed long, is skipped whole
                            // without reading any of its slots.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before the last and 7 for the
                                // last. When group < lastGroup, ~(group - lastGroup) is
                                // non-negative and >>> 31 gives 0. When group == lastGroup it is
                                // ~0 = -1, and >>> 31 gives 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Only slots whose current low byte is below 128 are read, and
                                    // slots >>= 8 at the end of each pass brings the next slot's
                                    // byte down. index is group * 8 + slot, so group 2, slot 3
                                    // gives 19.
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int insetType = insetTypes[index];
                                        gs2 rulerSet = (gs2) values[index];
                                        // Four matches are tried per entry, in order: the entry's
                                        // c ruler, its d ruler, is2.c for its key, then is2.d for
                                        // its key. The first match places and returns, so a ruler
                                        // reachable two ways is always handled by the earlier
                                        // test.
                                        if (is2.a(ruler, ((hs2) rulerSet).c)) {
                                            current = ((hs2) rulerSet).c;
                                            gs2.a.getClass();
                                            // fs2.j entries ignore the key and place cutout
                                            // insets: the cutout's a() when compat.a.h() is
                                            // non-null, bs0.e when it is null. A null compat
                                            // places nothing.
                                            if (rulerSet == fs2.j) {
                                                yr2 compat = windowInsets.f();
                                                if (compat != null) {
                                                    cutout = compat.a.h();
                                                    if (cutout != null) {
                                                        bs0 insets = cutout.a();
                                                        is2.b(placementScope, current, insets);
                                                        return unit;
                                                    }
                                                    is2.b(placementScope, current, cutoutInsets);
                                                    return unit;
                                                }
                                                return unit;
                                            }
                                            // For the c ruler of other entries, insets come from
                                            // compat.a.i(insetType); a null compat or a null
                                            // result places nothing.
                                            yr2 compat = windowInsets.f();
                                            bs0 insets;
                                            if (compat != null) {
                                                insets = compat.a.i(insetType);
                                            } else {
                                                insets = null;
                                            }
                                            if (insets != null) {
                                                is2.b(placementScope, current, insets);
                                            }
                                            return unit;
                                        }
                                        ur0 candidate = ((hs2) rulerSet).d;
                                        x70 displayCutout;
                                        bs0 insets;
                                        if (is2.a(ruler, candidate)) {
                                            gs2.a.getClass();
                                            if (rulerSet == fs2.j) {
                                                yr2 compat = windowInsets.f();
                                                if (compat == null) {
                                                    return unit;
                                                }
                                                displayCutout = compat.a.h();
                                                if (displayCutout != null) {
                                                    cutoutInsets = displayCutout.a();
                                                }
                                                is2.b(placementScope, candidate, cutoutInsets);
                                                return unit;
                                            }
                                            yr2 compat;
                                            // For the d ruler, the fs2.d entry never reads insets
                                            // and places nothing; the others read
                                            // compat.a.j(insetType).
                                            if (rulerSet != fs2.d && (compat = windowInsets.f()) != null) {
                                                insets = compat.a.j(insetType);
                                            } else {
                                                insets = null;
                                            }
                                            if (insets == null) {
                                                return unit;
                                            }
                                            is2.b(placementScope, candidate, insets);
                                            return unit;
                                        }
                                        // A key of -1 skips the is2.c and is2.d lookups, so only
                                        // the entry's own c and d rulers can match it.
                                        if (insetType != -1) {
                                            candidate = (ur0) is2.c.b(insetType);
                                            if (candidate != null) {
                                                if (is2.a(ruler, candidate)) {
                                                    gs2.a.getClass();
                                                    if (rulerSet == fs2.j) {
                                                        yr2 compat = windowInsets.f();
                                                        if (compat == null) {
                                                            return unit;
                                                        }
                                                        displayCutout = compat.a.h();
                                                        if (displayCutout != null) {
                                                            cutoutInsets = displayCutout.a();
                                                        }
                                                        is2.b(placementScope, candidate, cutoutInsets);
                                                        return unit;
                                                    }
                                                    // Insets here come from
                                                    // windowInsets.h(insetType).getValue(): field a for
                                                    // the is2.c ruler, and field b for the is2.d ruler
                                                    // below. A null value places nothing.
                                                    js2 value = (js2) windowInsets.h(insetType).getValue();
                                                    if (value != null) {
                                                        insets = value.a;
                                                    } else {
                                                        insets = null;
                                                    }
                                                    if (insets == null) {
                                                        return unit;
                                                    }
                                                    is2.b(placementScope, candidate, insets);
                                                    return unit;
                                                }
                                                candidate = (ur0) is2.d.b(insetType);
                                                if (candidate != null && is2.a(ruler, candidate)) {
                                                    gs2.a.getClass();
                                                    if (rulerSet == fs2.j) {
                                                        yr2 compat = windowInsets.f();
                                                        if (compat == null) {
                                                            return unit;
                                                        }
                                                        displayCutout = compat.a.h();
                                                        if (displayCutout != null) {
                                                            cutoutInsets = displayCutout.a();
                                                        }
                                                        is2.b(placementScope, candidate, cutoutInsets);
                                                        return unit;
                                                    }
                                                    js2 value = (js2) windowInsets.h(insetType).getValue();
                                                    if (value != null) {
                                                        insets = value.b;
                                                    } else {
                                                        insets = null;
                                                    }
                                                    if (insets == null) {
                                                        return unit;
                                                    }
                                                    is2.b(placementScope, candidate, insets);
                                                    return unit;
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so this break ends
                                // the scan after it. Earlier groups reach the group == lastGroup
                                // test instead.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Reached only when no table entry matched the ruler.
                    gs2.a.getClass();
                    hs2 cutoutRulers = fs2.j;
                    // The fs2.j pair is checked outside the table as well. Its d ruler places the
                    // cutout's a() or bs0.e; its c ruler is handled at the end of the branch.
                    if (!is2.a(ruler, cutoutRulers.c)) {
                        ur0 candidate = cutoutRulers.d;
                        if (is2.a(ruler, candidate)) {
                            yr2 compat = windowInsets.f();
                            if (compat != null) {
                                x70 displayCutout = compat.a.h();
                                is2.b(placementScope, candidate, displayCutout != null ? displayCutout.a() : cutoutInsets);
                            }
                            return unit;
                        }
                        // Each ruler in is2.b is paired with the cutout rectangle at the same
                        // position, so the second ruler uses the second Rect. Below API 28 the
                        // list is empty, and any index past the list's end places nothing.
                        ur0[] rectRulers = is2.b;
                        int rectIndex = 0;
                        for (ur0 rectRuler : rectRulers) {
                            int nextIndex = rectIndex + 1;
                            if (is2.a(ruler, rectRuler)) {
                                yr2 compat = windowInsets.f();
                                if (compat != null) {
                                    x70 displayCutout = compat.a.h();
                                    if (displayCutout != null) {
                                        List list;
                                        if (Build.VERSION.SDK_INT >= 28) {
                                            list = w70.c(displayCutout.a);
                                        } else {
                                            list = Collections.EMPTY_LIST;
                                        }
                                        if (rectIndex < list.size()) {
                                            Rect rect = (Rect) list.get(rectIndex);
                                            // The four edges go to b(), d(), c() and a() of the
                                            // ruler, in the order left, top, right, bottom.
                                            placementScope.c(rectRuler.b(), rect.left);
                                            placementScope.c(rectRuler.d(), rect.top);
                                            placementScope.c(rectRuler.c(), rect.right);
                                            placementScope.c(rectRuler.a(), rect.bottom);
                                        }
                                        return unit;
                                    }
                                }
                                return unit;
                            }
                            rectIndex = nextIndex;
                        }
                        return unit;
                    }
                    // The requested ruler is the fs2.j c ruler: it gets the cutout's a(), or bs0.e
                    // when there is no cutout. A null compat places nothing.
                    current = cutoutRulers.c;
                    yr2 compat = windowInsets.f();
                    if (compat == null) {
                        return unit;
                    }
                    cutout = compat.a.h();
                    if (cutout == null) {
                        is2.b(placementScope, current, cutoutInsets);
                        return unit;
                    }
                    cutoutInsets = cutout.a();
                    is2.b(placementScope, current, cutoutInsets);
                    return unit;
                }
            case 8:
                {
                    // Converts both RectF values with fm0.K, then compares them one of two ways
                    // chosen by comparator.a. A value of 26 calls firstRect.i(secondRect); any
                    // other value calls secondRect.a(firstRect.c()).
                    nf comparator = (nf) captured;
                    RectF first = (RectF) p1;
                    RectF second = (RectF) p2;
                    lr1 firstRect = fm0.K(first);
                    lr1 secondRect = fm0.K(second);
                    boolean result;
                    switch (comparator.a) {
                        case 26:
                            result = firstRect.i(secondRect);
                            break;
                        default:
                            result = secondRect.a(firstRect.c());
                            break;
                    }
                    return result;
                }
            case 9:
                {
                    // Returns true only when both initial and target are PostExit and
                    // transition.a.f is false. Any other pair, such as PostExit to any other id0
                    // value, returns fallback, which is false.
                    he0 transition = (he0) captured;
                    id0 initial = (id0) p1;
                    id0 target = (id0) p2;
                    id0 postExit = id0.PostExit;
                    return initial == postExit && target == postExit && !transition.a.f ? true : fallback;
                }
            case 10:
                {
                    // Returns the Long itself when y02.a accepts it for selection, and null
                    // otherwise. A null p2 throws on longValue().
                    x02 selection = (x02) captured;
                    vv1 coordinates = (vv1) p1;
                    Long l = (Long) p2;
                    return y02.a(selection, l.longValue()) ? l : null;
                }
            case 11:
                {
                    // Builds anchor positions for the three n32 values from the layout height and
                    // the sheet height, then picks the target for the current value held in
                    // anchoredState.h.
                    m32 sheetState = (m32) captured;
                    t5 anchoredState = sheetState.e;
                    et0 sheetSize = (et0) p1;
                    float layoutHeight = pu.h(((pu) p2).a);
                    // The sheet height is the low 32 bits of sheetSize.a taken as an int and then
                    // widened to float.
                    float sheetHeight = (int) (sheetSize.a & 0xffffffffL);
                    vr0 anchorsBuilder = new vr0((byte) 5);
                    n32 target = n32.Hidden;
                    // Hidden is always anchored at layoutHeight, so at least one anchor exists
                    // even when the other two are left out.
                    anchorsBuilder.D(layoutHeight, target);
                    Set allowedValues = sheetState.a;
                    n32 partiallyExpanded = n32.PartiallyExpanded;
                    boolean contains = allowedValues.contains(partiallyExpanded);
                    boolean limitPartial = sheetState.d;
                    // PartiallyExpanded is added only when allowed, and only if limitPartial is
                    // set or the sheet is taller than half the layout. Example: layoutHeight 1000,
                    // sheetHeight 700, limitPartial false: 700 > 500, so it sits at 1000 - 500 =
                    // 500. With limitPartial true and sheetHeight 300 it sits at 1000 - min(500,
                    // 300) = 700.
                    if (contains && (limitPartial || sheetHeight > layoutHeight / 2.0F)) {
                        float half = layoutHeight / 2.0F;
                        anchorsBuilder.D(layoutHeight - (limitPartial ? Math.min(half, sheetHeight) : half), partiallyExpanded);
                    }
                    n32 expanded = n32.Expanded;
                    // Expanded is left out for a zero-height sheet. Otherwise it sits at
                    // layoutHeight - sheetHeight floored at 0: 1000 - 700 gives 300, and a sheet
                    // taller than the layout gives 0.
                    if (sheetHeight != 0.0F) {
                        anchorsBuilder.D(Math.max(0.0F, layoutHeight - sheetHeight), expanded);
                    }
                    // Positions are trimmed to exactly one per key with Arrays.copyOfRange before
                    // s10 is built, after x4.n is given the key count and the array length.
                    ArrayList keys = (ArrayList) anchorsBuilder.f;
                    float[] positions = (float[]) anchorsBuilder.g;
                    int size = keys.size();
                    positions.getClass();
                    x4.n(size, positions.length);
                    float[] trimmed = Arrays.copyOfRange(positions, 0, size);
                    trimmed.getClass();
                    s10 anchors = new s10(keys, trimmed);
                    // The target depends on the current value's ordinal. 0 keeps Hidden. 1 takes
                    // Expanded when that anchor exists, otherwise Hidden. 2 is handled below. Any
                    // other ordinal calls nf.k() and returns null.
                    int ordinal = ((n32) ((d40) anchoredState.h).getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                nf.k();
                                return null;
                            }
                            s10 previous;
                            // With limitPartial set, Expanded wins when the previous anchors held
                            // PartiallyExpanded and Expanded at the same position and the new
                            // anchors still contain Expanded. Otherwise PartiallyExpanded is
                            // preferred, then Expanded, then Hidden.
                            if (limitPartial && (previous = anchoredState.e()).c(partiallyExpanded) && previous.c(expanded) && previous.f(partiallyExpanded) == previous.f(expanded) && anchors.c(expanded)) {
                                target = expanded;
                            } else if (anchors.c(partiallyExpanded)) {
                                target = partiallyExpanded;
                            } else if (anchors.c(expanded)) {
                                target = expanded;
                            }
                        } else if (anchors.c(expanded)) {
                            target = expanded;
                        }
                    }
                    // Returns the new anchors together with the chosen target.
                    return new nj1(anchors, target);
                }
            case 12:
                {
                    // p2 is only checked to be a non-null Integer; view.a then runs with rn0.N(1)
                    // without the composer.S test.
                    jt view = (jt) captured;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    view.a(rn0.N(1), composer);
                    return unit;
                }
            case 13:
                {
                    // One fold step over modifier elements. An nt element has its factory a passed
                    // through el2.p(3, …), then invoked with modifierCompanion and composer, and
                    // f3.O's result takes its place. Every element, replaced or not, is then
                    // joined onto accumulated with c.
                    lm0 composer = (lm0) captured;
                    l81 accumulated = (l81) p1;
                    l81 element = (j81) p2;
                    if (element instanceof nt) {
                        rl0 factory = ((nt) element).a;
                        el2.p(3, factory);
                        element = f3.O(composer, (l81) factory.c(modifierCompanion, composer, 0));
                    }
                    return accumulated.c(element);
                }
            case 14:
                return renderPreviewCard(p1, p2);
            case 15:
                return renderDivider(p1, p2);
            case 16:
                {
                    // Calls i3.s with the captured tg2, the composer and rn0.N(9); p2 is only
                    // checked to be a non-null Integer.
                    tg2 state = (tg2) captured;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    i3.s(state, composer, rn0.N(9));
                    return unit;
                }
            case 17:
                {
                    cf2 source = (cf2) captured;
                    lm0 composer = (lm0) p1;
                    ((Integer) p2).getClass();
                    // Returns source.b as the result, read inside an a0/p(false) pair with key
                    // 666084174. Nothing else is emitted.
                    composer.a0(666084174);
                    String b = source.b;
                    composer.p(false);
                    return b;
                }
            case 18:
                return renderTitle(p1, p2);
            case 19:
                return renderTrackpadIcon(p1, p2);
            case 20:
                return renderLabel(p1, p2);
            case 21:
                return moveToolbarShortcut(p1, p2);
            case 22:
                return renderPreviewContent(p1, p2);
            case 23:
                return renderScrollToBottom(p1, p2);
            case 24:
                return renderUnsupported(p1, p2);
            case 25:
                return renderWhatsNew(p1, p2);
            case 26:
                return renderSummaryContent(p1, p2);
            case 27:
                {
                    // Passes field a of the le1 in p2 to handler.e; the qn1 in p1 is only cast.
                    of2 handler = (of2) captured;
                    qn1 change = (qn1) p1;
                    handler.e(((le1) p2).a);
                    return unit;
                }
            case 28:
                return renderFooterContent(p1, p2);
            default:
                {
                    // state.c picks the argument order for buffer.c, where length is that of
                    // buffer.f.a.a.f: (length, 0) when set, (0, length) otherwise. A length of 5
                    // gives c(5, 0) or c(0, 5). p2 must be a non-null Boolean.
                    oz1 state = (oz1) captured;
                    gz1 buffer = (gz1) p1;
                    ((Boolean) p2).getClass();
                    return state.c ? buffer.c(buffer.f.a.a.f.length(), 0) : buffer.c(0, buffer.f.a.a.f.length());
                }
        }
    }

    /**
     * kind2 becomes the selector f switches on, and captured becomes the object every branch
     * casts.
     */
    public LambdaWrapper(Object captured, int kind, byte kind2) {
        this.kind = kind2;
        this.captured = captured;
    }

    /**
     * Stores the selector and the value branches read as captured.
     */
    public LambdaWrapper(Object p2, byte kind) {
        this.kind = kind;
        this.captured = p2;
    }

    /**
     * Kind 14 emits a row with spacing 6 holding spec.icon at size 16 and spec.title, both read
     * from the captured ItemSpec.
     */
    private final Object renderPreviewCard(Object p1, Object p2) {
        ItemSpec spec = (ItemSpec) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            aj centerVertically = l4.p;
            gv1 rowPolicy = fv1.a(new rf(6.0F, true, new nf((byte) 1)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            i81 modifierCompanion = i81.a;
            l81 materialized = f3.P(composer, modifierCompanion);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, rowPolicy);
            d62.q(l4.D, composer, localMap);
            d62.q(l4.F, composer, Integer.valueOf(hashCode));
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            // Passes 0L as the tint with 8 in the last slot, where the other icon calls in f pass
            // a scheme colour and 0.
            sp0.a(spec.icon, null, e42.j(modifierCompanion, 16.0F), 0L, composer, 432, 8);
            jh2.b(spec.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
            composer.p(true);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderDivider(Object p1, Object p2) {
        // Kind 15 emits only category.label through jh2.b, with no modifier, colour or style.
        AppCategory category = (AppCategory) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            jh2.b(category.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderTitle(Object p1, Object p2) {
        // Kind 18 casts details to ContainerError, so any other ErrorDetails object throws
        // ClassCastException. It then passes errorMessage with FontConstants.textStyle and
        // iu2.A(i81.a, 16).
        ErrorDetails details = (ErrorDetails) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            String message = ((ContainerError) details).errorMessage;
            ai2 style = FontConstants.textStyle;
            jh2.b(message, iu2.A(i81.a, 16.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 12582912, 131068);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderTrackpadIcon(Object p1, Object p2) {
        // Kind 19 uses the kn0.v() icon when mode is InputMode.TRACKPAD and t52.n() for every
        // other mode, null included, at size 16.
        InputMode mode = (InputMode) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            sp0.a(mode == InputMode.TRACKPAD ? kn0.v() : t52.n(), null, e42.j(i81.a, 16.0F), 0L, composer, 432, 8);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderLabel(Object p1, Object p2) {
        // Kind 20 passes environment.getLabel() with the same arguments as the kind 14 title: 2
        // and 1 in the same slots and mask 241662.
        DesktopEnvironment environment = (DesktopEnvironment) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            jh2.b(environment.getLabel(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object moveToolbarShortcut(Object p1, Object p2) {
        // Kind 21 moves shortcut by intValue places with a single swap. Example: [A, B, C] with B
        // and +1 gives [A, C, B]. A with -1 targets -1, which is out of range, so nothing changes.
        // A with +2 gives [C, B, A], not [B, C, A].
        DesktopSessionManager manager = (DesktopSessionManager) this.captured;
        ValueHolder shortcut = (ValueHolder) p1;
        int intValue = (Integer) p2;
        // Both getClass() calls throw NullPointerException at once when shortcut or manager is
        // null, before any list work.
        shortcut.getClass();
        manager.getClass();
        d82 uiState = manager.uiState;

        ArrayList mutableList = vp.y0(((SettingsState) uiState.getValue()).toolbarShortcuts);
        // indexOf uses equals, so when equal shortcuts appear twice the first one is moved. A
        // shortcut not in the list gives -1, and nothing is changed or saved.
        int indexOf = mutableList.indexOf(shortcut);
        int i = indexOf + intValue;
        // Swap the shortcut with the one at the target position, persist the order and publish it
        if (indexOf >= 0 && i >= 0 && i < mutableList.size()) {
            Object obj = mutableList.get(i);
            mutableList.set(indexOf, obj);
            mutableList.set(i, shortcut);

            // The new order is stored under "toolbar_shortcuts" with apply(), which updates the
            // in-memory preferences at once and writes to disk in the background. This happens
            // before the ui state is updated.
            SharedPreferences.Editor edit = manager.prefs.edit();
            ValueHolder.Companion.getClass();
            edit.putString("toolbar_shortcuts", PlatformUtils.encodeShortcuts(mutableList)).apply();
            // Each pass rereads uiState and builds a fresh SettingsState.copy carrying mutableList
            // and the mask 100663295, repeating until uiState.h returns true.
            while (true) {
                Object v = uiState.getValue();

                if (uiState.h(v, SettingsState.copy((SettingsState) v, null, null, null, null, 0, null, null, null, null, null,
                        false, false, null, null, false, false, false, false, null, false, false, null, null, null, mutableList,
                        false, 100663295))) {
                    break;
                }
            }
        }
        return jm2.a;
    }

    private final Object renderPreviewContent(Object p1, Object p2) {
        i70 view = (i70) this.captured;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        view.a(rn0.N(1), composer);
        return jm2.a;
    }

    private final Object renderScrollToBottom(Object p1, Object p2) {
        SessionManager session = (SessionManager) this.captured;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            boolean changed = composer.h(session);
            // The click handler is remembered. A new ListReader(session, 19) is created and stored
            // with j0 only when composer.h(session) reports a change or P() returns ot.a;
            // otherwise the stored handler is reused.
            Object remembered = composer.P();
            if (changed || remembered == ot.a) {
                remembered = new ListReader(session, (byte) 19);
                composer.j0(remembered);
            }
            bl0 onClick = (bl0) remembered;
            i81 modifierCompanion = i81.a;
            // onClick goes into u61.w on modifierCompanion, then iu2.B is applied with 12 and 8;
            // the result is the row's modifier.
            l81 modifier = iu2.B(u61.w(modifierCompanion, false, null, onClick, 15), 12.0F, 8.0F);
            aj centerVertically = l4.p;
            nf rowSpacing = new nf((byte) 1);
            gv1 rowPolicy = fv1.a(new rf(6.0F, true, rowSpacing), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 materialized = f3.P(composer, modifier);
            ht.c.getClass();
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, rowPolicy);
            d62.q(l4.D, composer, localMap);
            d62.q(l4.F, composer, Integer.valueOf(hashCode));
            d62.o(composer);
            d62.q(l4.C, composer, materialized);
            xp0 icon = i3.F();
            lb0 themeLocal = t61.a;
            long tint = ((q61) composer.j(themeLocal)).a.d;
            sp0.a(icon, "Scroll to Bottom", e42.j(modifierCompanion, 16.0F), tint, composer, 432, 0);
            // The label is w4.h("Scroll to Bottom (", scrollLabel, ")"), drawn in scheme colour d
            // at size d62.g(12) with weight xj0.l, the same colour as the icon.
            jh2.b(w4.h("Scroll to Bottom (", session.getState().scrollLabel, ")"), null, ((q61) composer.j(themeLocal)).a.d, d62.g(12), xj0.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderUnsupported(Object p1, Object p2) {
        // Kind 24 reads no captured value. When S rejects the flags it calls V() and returns unit.
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            throw null;
        }
        composer.V();
        return jm2.a;
    }

    private final Object renderWhatsNew(Object p1, Object p2) {
        // Kind 25 emits a column whose modifier is u61.I over the state from u61.F, with 12
        // through iu2.A. It holds a header row with an icon and the whats-new string, then the
        // release notes body.
        String notes = ((ReleaseNotes) this.captured).body;
        lm0 composer = (lm0) p1;
        int intValue = (Integer) p2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            vx1 scrollState = u61.F(composer);
            i81 modifierCompanion = i81.a;
            l81 scrolling = u61.I(modifierCompanion, scrollState, true);
            l81 modifier = iu2.A(scrolling, 12.0F);

            nf columnSpacing = new nf((byte) 1);
            rq columnPolicy = pq.a(new rf(8.0F, true, columnSpacing), l4.r, composer, 6);
            int hashCode = Long.hashCode(composer.U);
            il1 localMap = composer.l();
            l81 columnMaterialized = f3.P(composer, modifier);
            ht.c.getClass();
            composer.d0();

            // inserting and createNode are kept in locals because the nested row below repeats the
            // same T test, though there it reads composer.T again.
            boolean inserting = composer.T;
            t90 createNode = zw0.W;
            if (inserting) {
                composer.k(createNode);
            } else {
                composer.m0();
            }
            qs setMeasurePolicy = l4.E;
            d62.q(setMeasurePolicy, composer, columnPolicy);

            qs setLocalMap = l4.D;
            d62.q(setLocalMap, composer, localMap);

            Integer integer = Integer.valueOf(hashCode);
            qs setCompositeKey = l4.F;
            d62.q(setCompositeKey, composer, integer);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, columnMaterialized);

            nf rowSpacing = new nf((byte) 1);
            gv1 rowPolicy = fv1.a(new rf(8.0F, true, rowSpacing), l4.p, composer, 54);
            int hashCode1 = Long.hashCode(composer.U);
            il1 rowLocalMap = composer.l();
            l81 rowMaterialized = f3.P(composer, modifierCompanion);
            composer.d0();

            if (composer.T) {
                composer.k(createNode);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, rowPolicy);
            d62.q(setLocalMap, composer, rowLocalMap);
            w4.r(hashCode1, composer, setCompositeKey, composer);
            d62.q(setModifier, composer, rowMaterialized);
            xp0 icon = fm0.t();

            lb0 themeLocal = t61.a;
            long primary = ((q61) composer.j(themeLocal)).a.a;
            sp0.a(icon, null, e42.j(modifierCompanion, 16.0F), primary, composer, 432, 0);

            // The heading comes from R.string.github_updates_dialog_whats_new through h52.s, so it
            // follows the app's string resources.
            String s = h52.s(R.string.github_updates_dialog_whats_new, composer);
            ai2 titleStyle = ((q61) composer.j(themeLocal)).b.n;
            jh2.b(s, null, ((q61) composer.j(themeLocal)).a.q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            composer.p(true);

            // Long release notes are cut to 1200 characters
            String str2 = p82.e0(notes, 1200) + (notes.length() > 1200 ? "\n... (more on GitHub)" : "");
            // The suffix depends only on notes.length(): 1500 characters add "\n... (more on
            // GitHub)", while exactly 1200 add nothing.
            ai2 bodyStyle = ((q61) composer.j(themeLocal)).b.k;

            long bodyColor = ((q61) composer.j(themeLocal)).a.s;
            // The body gets e42.o with 560 and 1, the same call the kind 2 step text uses, with
            // scheme colour s and style k.
            jh2.b(str2, e42.o(modifierCompanion, 560.0F, 1), bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            composer.p(true);
        } else {
            composer.V();
        }
        return jm2.a;
    }

    private final Object renderSummaryContent(final Object p1, Object p2) {
        // Kind 26, like kinds 12, 22 and 28, only checks that p2 is a non-null Integer and calls
        // view.a with rn0.N(1), without the composer.S test.
        jr0 view = (jr0) this.captured;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        view.a(rn0.N(1), composer);
        return jm2.a;
    }

    private final Object renderFooterContent(final Object p1, Object p2) {
        // Kind 28 follows the same pattern with a b81 view.
        b81 view = (b81) this.captured;
        lm0 composer = (lm0) p1;
        ((Integer) p2).getClass();
        view.a(rn0.N(1), composer);
        return jm2.a;
    }
}
