/*
 * Gathers unrelated static UI helpers. They cover angle and average calculations over packed float
 * pairs and pointer changes, newline scanning in text, and lifecycle-owner lookup up the view
 * tree. Others give cursor geometry for text layouts, a lazily cached terminal vector icon, and
 * remembered mutable state for composition. Several helpers pack two floats into one long, the
 * first in the high 32 bits and the second in the low 32 bits. The class also declares an abstract
 * active flag with an empty onActiveChanged hook for subclasses.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

public abstract class UiUtils {
    /**
     * Static icon caches; in the shown code only terminalIcon is filled, by buildTerminalIcon on
     * its first call.
     */
    public static xp0 pendingIcon;
    public static xp0 terminalIcon;
    public static xp0 placeholderIcon;

    public static final float angleOf(long j) {
        // The high 32 bits hold the first float and the low 32 bits the second; a zero pair
        // returns 0 instead of passing (0, 0) to atan2.
        if (Float.intBitsToFloat((int) (j >> 32)) == 0.0f && Float.intBitsToFloat((int) (j & 4294967295L)) == 0.0f) {
            return 0.0f;
        }
        // Negated atan2(high, low) converted to degrees: high 1 and low 0 give atan2 = π/2, so the
        // result is -90.
        return (-((float) Math.atan2((double) Float.intBitsToFloat((int) (j >> 32)), (double) Float.intBitsToFloat((int) (j & 4294967295L))))) * 180.0f / 3.1415927f;
    }

    /**
     * Only changes the filter accepts count; z picks field c of each change, otherwise field g,
     * and the picked values are folded with le1.f, then passed with the count to le1.b.
     */
    public static final long averageSelectedOffset(in1 event, boolean z, ml0 filter) {
        List list = event.a;
        int size = list.size();
        long j = 0;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            qn1 change = (qn1) list.get(i2);
            if (((Boolean) filter.h(change)).booleanValue()) {
                j = le1.f(j, z ? change.c : change.g);
                i++;
            }
        }
        // With nothing selected the sentinel 9205357640488583168L is returned;
        // averageSelectedDistance tests for exactly this value.
        return i == 0 ? 9205357640488583168L : le1.b((float) i, j);
    }

    public static final float averageSelectedDistance(in1 event, boolean z) {
        // The average is taken over changes passing the f22 variant 29 filter; distances are then
        // measured from that average.
        long averageSelectedOffset = averageSelectedOffset(event, z, new f22((byte) 29));
        if (le1.c(averageSelectedOffset, 9205357640488583168L)) {
            return 0.0f;
        }
        List list = event.a;
        int size = list.size();
        float f = 0.0f;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            qn1 change = (qn1) list.get(i2);
            // Only changes with both d and h set add to the sum, and the sum is divided by how
            // many of them there were.
            if (change.d && change.h) {
                f = le1.d(le1.e(z ? change.c : change.g, averageSelectedOffset)) + f;
                i++;
            }
        }
        return f / ((float) i);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length when none follows; for
     * "ab\ncd" with i 0 it returns 2.
     */
    public static final int indexOfLineEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        while (i < length) {
            if (charSequence.charAt(i) == 10) {
                return i;
            }
            i++;
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the nearest '\n' before i, or 0; for "ab\ncd" with i 4 it
     * checks index 3, then index 2, finds the newline and returns 3.
     */
    public static final int lineStartBefore(CharSequence charSequence, int i) {
        int i2 = i;
        while (i2 > 0) {
            if (charSequence.charAt(i2 - 1) == 10) {
                return i2;
            }
            i2--;
        }
        return 0;
    }

    public abstract boolean isActive();

    public void onActiveChanged(boolean z) {
    }

    public abstract void setActive(boolean z);

    /**
     * Walks from the view up through its parents, returning the first LifecycleOwner stored under
     * the view_tree_lifecycle_owner tag; the walk ends with null once a parent is not a View, and
     * getClass() throws on a null view.
     */
    public static final LifecycleOwner findLifecycleOwner(View view) {
        Object obj;
        view.getClass();
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof LifecycleOwner) {
                obj = tag;
            } else {
                obj = null;
            }
            LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent parent = n62.s(view2);
            view2 = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final float cursorHorizontalOffset(mh2 layout, int i) {
        boolean z;
        // Negative offsets and empty text both give 0.
        if (i >= 0) {
            lh2 input = layout.a;
            o91 paragraph = layout.b;
            if (input.a.f.length() == 0) {
                return 0.0f;
            }
            // The line index from d(i) is capped at b - 1 and at f - 1, whichever is smaller.
            int min = Math.min(paragraph.d(i), Math.min(paragraph.b - 1, paragraph.f - 1));
            // Only offsets not past c(min, false) get a position; any larger offset falls through
            // to 0.
            if (i <= paragraph.c(min, false)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                paragraph.m(min);
                ArrayList arrayList = paragraph.h;
                // rn0.u picks the entry of h that covers line min, and e is called with the line
                // index relative to that entry's d.
                oj1 info = (oj1) arrayList.get(rn0.u(min, arrayList));
                return info.a.e(min - info.d);
            }
        }
        return 0.0f;
    }

    public static final gm2 currentInsets(lm0 composer) {
        WeakHashMap weakHashMap = es2.w;
        return new gm2(d42.j(composer).g, d42.j(composer).b);
    }

    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        // True when the attribute is present in the Android resource namespace, whatever its
        // value.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Takes a 5-bit field: i 96 with i2 5 gives (96 >> 5) & 31 = 3.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * Builds the 24 by 24 Rounded.Terminal vector once, from four closed subpaths under one fill,
     * and caches it in terminalIcon so later calls return the same object.
     */
    public static final xp0 buildTerminalIcon() {
        xp0 cached = terminalIcon;
        if (cached != null) {
            return cached;
        }
        wp0 builder = new wp0("Rounded.Terminal", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        e72 fill = new e72(-72057594037927936L);
        l2 path = new l2((byte) 22);
        path.w(20.0f, 4.0f);
        path.r(4.0f);
        path.n(2.89f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
        path.M(12.0f);
        path.o(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.s(16.0f);
        path.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.L(6.0f);
        path.n(22.0f, 4.9f, 21.11f, 4.0f, 20.0f, 4.0f);
        path.l();
        path.w(20.0f, 18.0f);
        path.r(4.0f);
        path.L(8.0f);
        path.s(16.0f);
        path.L(18.0f);
        path.l();
        path.w(12.0f, 16.0f);
        path.o(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.s(4.0f);
        path.o(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        path.o(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
        path.s(-4.0f);
        path.n(12.45f, 17.0f, 12.0f, 16.55f, 12.0f, 16.0f);
        path.l();
        path.w(6.79f, 9.71f);
        path.o(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
        path.v(2.59f, 2.59f);
        path.o(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
        path.v(-2.59f, 2.59f);
        path.o(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
        path.o(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
        path.u(8.67f, 13.0f);
        path.v(-1.88f, -1.88f);
        path.n(6.4f, 10.73f, 6.4f, 10.1f, 6.79f, 9.71f);
        path.l();
        wp0.a(builder, (ArrayList) path.f, fill);
        xp0 built = builder.b();
        terminalIcon = built;
        return built;
    }

    /**
     * The new state starts at value and uses tr1.u as its policy.
     */
    public static ak1 newMutableState(Object value) {
        tr1 policy = tr1.u;
        return new ak1(value, policy);
    }

    public static void updateSelectionRect(zg2 value, a70 measureInputs, mh2 layout, iw0 coordinates, hh2 session, boolean enabled, pe1 offsetMapping) {
        if (enabled) {
            // The selection value from value.b is mapped through offsetMapping before any
            // measuring.
            int offset = offsetMapping.r(th2.e(value.b));
            String defaultText = rf2.a;
            lr1 cursorRect;
            if (offset < layout.a.a.f.length()) {
                cursorRect = layout.b(offset);
            } else if (offset != 0) {
                offset--;
                cursorRect = layout.b(offset);
            } else {
                // empty text: a one pixel wide cursor as tall as the default text
                long defaultSize = rf2.a((ai2) measureInputs.c, (u30) measureInputs.d, (ui0) measureInputs.e, (c31) measureInputs.f);
                et0 size = new et0(defaultSize);
                cursorRect = new lr1(0.0f, 0.0f, 1.0f, (int) (size.a & 4294967295L));
            }
            float top = cursorRect.b;
            float left = cursorRect.a;
            // Top-left is packed with x high and y low, mapped through coordinates.W, unpacked,
            // and repacked with the rectangle's width and height to build the final rectangle.
            long topLeft = coordinates.W((((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 4294967295L));
            float x = Float.intBitsToFloat((int) (topLeft >> 32));
            float y = Float.intBitsToFloat((int) (topLeft & 4294967295L));
            long packedOffset = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
            float width = cursorRect.c - left;
            float height = cursorRect.d - top;
            lr1 rect = wm0.e(packedOffset, (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 4294967295L));
            // The rectangle is sent only while zt0.x accepts the session's current value against
            // this session.
            if (zt0.x((hh2) session.a.b.get(), session)) {
                session.b.g(rect);
            }
        }
    }

    /**
     * On the first pass the slot holds ot.a, so a new state is created and stored in the composer.
     * Every call then writes obj into it, so the state always holds the latest argument.
     */
    public static final db1 rememberStateValue(Object obj, lm0 composer) {
        Object remembered = composer.P();
        if (remembered == ot.a) {
            remembered = newMutableState(obj);
            composer.j0(remembered);
        }
        db1 state = (db1) remembered;
        state.setValue(obj);
        return state;
    }

    public static final String titlecaseChar(char c) {
        String s = String.valueOf(c);
        Locale locale = Locale.ROOT;
        String upper = s.toUpperCase(locale);
        // Longer uppercase expansions keep the first letter and lowercase the rest, so 'ß' gives
        // "SS" and then "Ss"; single-character results go through Character.toTitleCase.
        if (upper.length() > 1) {
            // U+0149 keeps its full uppercase expansion
            if (c == '\u0149') {
                return upper;
            }
            char first = upper.charAt(0);
            String rest = upper.substring(1).toLowerCase(locale);
            return first + rest;
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
