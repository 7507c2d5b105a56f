/*
 * Builds the installer's shared constants and the functions that emit its screens through the lm0
 * composer passed to each call. The static block creates lookup arrays, colour reference values,
 * byte markers, semantics keys and many prebuilt ds objects. desktopScreen is the root screen: it
 * reads DesktopSessionManager state and shows either the empty-container notice, the install log,
 * the configuration view (targetDistributionSection plus sessionConfiguration) or the live
 * session. Each screen function works in the same order: compute dirty bits from its changed
 * flags, run or skip the body, read cached values in a fixed sequence, emit layout nodes, then
 * register a restart object. Modifier helpers, keyed-effect helpers and locked compare-and-set
 * helpers complete it.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.KeyEvent;

import com.evtelio.completelinuxinstaller.x11.IX11ServerInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * The class is abstract and shows no constructor, so its static members are used directly. The
 * instance methods setNext, setThread and the three cas methods can only be called on an instance
 * of a subclass.
 */
public abstract class InstallerComposables {
    /**
     * The only static field that is not final. The static block never assigns it, so it starts as
     * null, unlike EMPTY_ENTRY, and any code may replace it later.
     */
    public static ze currentEntry;
    /**
     * Attribute id lists are kept in a fixed order, and name is at index 0 in all four. Code that
     * reads attributes back by position depends on this order, so inserting or removing an id
     * shifts every later index.
     */
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Eight ids for a group: name first, then the pivot, scale, rotation and translation values.
     * The same positional rule as VECTOR_ATTRS applies.
     */
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Fourteen ids for a path, with name at index 0 and pathData at index 2. CLIP_PATH_ATTRS below
     * repeats only name and pathData, so pathData sits at index 1 there, not 2.
     */
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    /**
     * Java allocates all 91 entries as 0.0F. Nothing in this class writes them, so readers see
     * zeros until other code fills the array.
     */
    public static final float[] FLOAT_TABLE = new float[91];
    /**
     * A shared PathUtils built with selector byte 3. PATH_UTILS_24 at the end of the static block
     * is a second shared instance built with 24.
     */
    public static final PathUtils PATH_UTILS_3 = new PathUtils((byte) 3);
    /**
     * Each LAMBDA field holds a ds made in the static block from three arguments: the int key
     * spelled in the field name, the flag false, and a body object. M in a name marks a minus
     * sign, so LAMBDA_M1342205566 gets -1342205566. Apart from the key, two of these fields differ
     * only in the body's class and selector byte.
     */
    public static final ds LAMBDA_M1342205566;
    public static final ds LAMBDA_M1230986050;
    public static final ds LAMBDA_1921811868;
    public static final ds LAMBDA_1667436307;
    public static final ds LAMBDA_M286467726;
    public static final ds LAMBDA_M1096215557;
    public static final ds LAMBDA_285155744;
    public static final ds LAMBDA_M963344425;
    public static final ds LAMBDA_19351527;
    public static final ds LAMBDA_1783480448;
    public static final ds LAMBDA_M6886985;
    public static final ds LAMBDA_1029107006;
    public static final ds LAMBDA_1238626161;
    public static final ds LAMBDA_M1632946303;
    public static final ds LAMBDA_1121692190;
    public static final ds LAMBDA_M1122532095;
    public static final ds LAMBDA_887148906;
    public static final ds LAMBDA_645451593;
    public static final ds LAMBDA_854167295;
    public static final ds LAMBDA_M1493069568;
    public static final ds LAMBDA_M1844336680;
    public static final ds LAMBDA_M1939010171;
    public static final ds LAMBDA_612272308;
    public static final ds LAMBDA_M1743153140;
    public static final ds LAMBDA_1768726075;
    public static final ds LAMBDA_1098701422;
    public static final ds LAMBDA_M1737831940;
    public static final ds LAMBDA_665715145;
    public static final ds LAMBDA_M1034052296;
    public static final ds LAMBDA_M1604741009;
    public static final ds LAMBDA_141919034;
    public static final ds LAMBDA_493321901;
    public static final ds LAMBDA_1649240018;
    public static final ds LAMBDA_M924197602;
    public static final ds LAMBDA_M1981371877;
    public static final ds LAMBDA_M2121763950;
    public static final ds LAMBDA_1482897007;
    public static final ds LAMBDA_M1106926533;
    public static final ds LAMBDA_1228612568;
    public static final ds LAMBDA_M159065292;
    public static final ds LAMBDA_M1503625735;
    public static final ds LAMBDA_831913366;
    public static final ds LAMBDA_445508312;
    public static final ds LAMBDA_M1513919883;
    public static final ds LAMBDA_1889332890;
    public static final ds LAMBDA_M160646122;
    public static final ds LAMBDA_M1363409198;
    public static final ds LAMBDA_1882050683;
    public static final ds LAMBDA_M1586722367;
    public static final ds LAMBDA_220788078;
    public static final ds LAMBDA_M91331245;
    public static final ds LAMBDA_1436633899;
    public static final ds LAMBDA_355347053;
    public static final ds LAMBDA_M389167421;
    public static final ds LAMBDA_M1249507934;
    public static final ds LAMBDA_1628404000;
    public static final ds LAMBDA_1794237062;
    public static final ds LAMBDA_M41041780;
    /**
     * Built once with the no-argument e80 constructor, and every user shares it.
     */
    public static final e80 SHARED_INSTANCE;
    /**
     * Each oq2 pairs two floats. The values are the standard CIE xy chromaticity coordinates of
     * the illuminants named by the fields (C, D50, D60 and D65), so the order is x and then y.
     */
    public static final oq2 ILLUMINANT_C;
    public static final oq2 ILLUMINANT_D50;
    public static final oq2 ILLUMINANT_D60;
    public static final oq2 ILLUMINANT_D65;
    /**
     * D50 as an XYZ triple with Y scaled to 1.0. It agrees with ILLUMINANT_D50: X = x / y =
     * 0.34567 / 0.3585 ≈ 0.96421, and Z = (1 - x - y) / y = 0.29583 / 0.3585 ≈ 0.82519.
     */
    public static final float[] ILLUMINANT_D50_XYZ;
    public static final z6 SHARED_HANDLER;
    /**
     * A ze with three null arguments and selector 9, kept as one shared placeholder. currentEntry
     * is a separate field and is not set to it here.
     */
    public static final ze EMPTY_ENTRY;
    /**
     * A zero-length array can be shared freely because it has no elements to change. Reuse it
     * wherever an empty stack trace is needed instead of allocating a new one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Each marker is four bytes whose last byte is 0. PROFILE_VERSION_001 and METADATA_VERSION_001
     * hold equal bytes but are distinct arrays, so compare them with Arrays.equals, not ==. final
     * fixes only the reference: the bytes stay writable and are shared by every user, so callers
     * must not write into them.
     */
    public static final byte[] PROFILE_VERSION_015;
    public static final byte[] PROFILE_VERSION_010;
    public static final byte[] PROFILE_VERSION_009;
    public static final byte[] PROFILE_VERSION_005;
    public static final byte[] PROFILE_VERSION_001;
    public static final byte[] METADATA_VERSION_001;
    public static final byte[] METADATA_VERSION_002;
    public static final m12 TEST_TAGS_AS_RESOURCE_ID;
    public static final m12 ACCESSIBILITY_CLASS_NAME;
    public static final m12 CREDENTIAL_REQUEST;
    /**
     * A bare Object used only as an identity marker. sparseArrayGet compares stored values against
     * it with != and reports a match as null. Since no other code can create this object, no real
     * value can equal it.
     */
    public static final Object DELETED;
    public static final PathUtils PATH_UTILS_24;

    static {
        // Static initialization runs once, in textual order, when the class is first used. Every
        // field above except currentEntry and the inline attribute arrays is assigned exactly once
        // in this block.
        DialogTextLambdas body2094288676 = new DialogTextLambdas((byte) 13);
        new ds(2094288676, false, body2094288676);
        // Every pair below follows one pattern: build a body object with its selector byte, then
        // wrap it in a ds with the key from the field name. Bodies come from SetupScreens,
        // DialogTextLambdas, AppDialogContent, gs, js, ms, ActionMenuContent and PathFactory, and
        // selector bytes repeat across these classes. Class and byte together tell bodies apart,
        // not the byte alone.
        SetupScreens bodyM1342205566 = new SetupScreens((byte) 12);
        LAMBDA_M1342205566 = new ds(-1342205566, false, bodyM1342205566);
        DialogTextLambdas bodyM1230986050 = new DialogTextLambdas((byte) 10);
        LAMBDA_M1230986050 = new ds(-1230986050, false, bodyM1230986050);
        SetupScreens body1921811868 = new SetupScreens((byte) 11);
        LAMBDA_1921811868 = new ds(1921811868, false, body1921811868);
        DialogTextLambdas body1667436307 = new DialogTextLambdas((byte) 11);
        LAMBDA_1667436307 = new ds(1667436307, false, body1667436307);
        DialogTextLambdas bodyM286467726 = new DialogTextLambdas((byte) 12);
        LAMBDA_M286467726 = new ds(-286467726, false, bodyM286467726);
        AppDialogContent bodyM1096215557 = new AppDialogContent((byte) 12);
        LAMBDA_M1096215557 = new ds(-1096215557, false, bodyM1096215557);
        AppDialogContent body285155744 = new AppDialogContent((byte) 13);
        LAMBDA_285155744 = new ds(285155744, false, body285155744);
        AppDialogContent bodyM963344425 = new AppDialogContent((byte) 17);
        LAMBDA_M963344425 = new ds(-963344425, false, bodyM963344425);
        gs body19351527 = new gs((byte) 12);
        LAMBDA_19351527 = new ds(19351527, false, body19351527);
        AppDialogContent body1783480448 = new AppDialogContent((byte) 18);
        LAMBDA_1783480448 = new ds(1783480448, false, body1783480448);
        AppDialogContent bodyM6886985 = new AppDialogContent((byte) 19);
        LAMBDA_M6886985 = new ds(-6886985, false, bodyM6886985);
        gs body1029107006 = new gs((byte) 13);
        LAMBDA_1029107006 = new ds(1029107006, false, body1029107006);
        gs body1238626161 = new gs((byte) 14);
        LAMBDA_1238626161 = new ds(1238626161, false, body1238626161);
        AppDialogContent bodyM1632946303 = new AppDialogContent((byte) 20);
        LAMBDA_M1632946303 = new ds(-1632946303, false, bodyM1632946303);
        gs body1121692190 = new gs((byte) 15);
        LAMBDA_1121692190 = new ds(1121692190, false, body1121692190);
        AppDialogContent bodyM1122532095 = new AppDialogContent((byte) 16);
        LAMBDA_M1122532095 = new ds(-1122532095, false, bodyM1122532095);
        AppDialogContent body887148906 = new AppDialogContent((byte) 21);
        LAMBDA_887148906 = new ds(887148906, false, body887148906);
        AppDialogContent body645451593 = new AppDialogContent((byte) 22);
        LAMBDA_645451593 = new ds(645451593, false, body645451593);
        AppDialogContent body854167295 = new AppDialogContent((byte) 23);
        LAMBDA_854167295 = new ds(854167295, false, body854167295);
        AppDialogContent bodyM1493069568 = new AppDialogContent((byte) 24);
        LAMBDA_M1493069568 = new ds(-1493069568, false, bodyM1493069568);
        gs bodyM1844336680 = new gs((byte) 16);
        LAMBDA_M1844336680 = new ds(-1844336680, false, bodyM1844336680);
        gs bodyM1939010171 = new gs((byte) 17);
        LAMBDA_M1939010171 = new ds(-1939010171, false, bodyM1939010171);
        AppDialogContent body612272308 = new AppDialogContent((byte) 25);
        LAMBDA_612272308 = new ds(612272308, false, body612272308);
        gs bodyM1743153140 = new gs((byte) 18);
        LAMBDA_M1743153140 = new ds(-1743153140, false, bodyM1743153140);
        gs body1768726075 = new gs((byte) 5);
        LAMBDA_1768726075 = new ds(1768726075, false, body1768726075);
        gs body1098701422 = new gs((byte) 6);
        LAMBDA_1098701422 = new ds(1098701422, false, body1098701422);
        AppDialogContent bodyM1737831940 = new AppDialogContent((byte) 14);
        LAMBDA_M1737831940 = new ds(-1737831940, false, bodyM1737831940);
        AppDialogContent body665715145 = new AppDialogContent((byte) 15);
        LAMBDA_665715145 = new ds(665715145, false, body665715145);
        gs bodyM1034052296 = new gs((byte) 7);
        LAMBDA_M1034052296 = new ds(-1034052296, false, bodyM1034052296);
        gs bodyM1604741009 = new gs((byte) 8);
        LAMBDA_M1604741009 = new ds(-1604741009, false, bodyM1604741009);
        gs body141919034 = new gs((byte) 9);
        LAMBDA_141919034 = new ds(141919034, false, body141919034);
        gs body493321901 = new gs((byte) 10);
        LAMBDA_493321901 = new ds(493321901, false, body493321901);
        gs body1649240018 = new gs((byte) 11);
        LAMBDA_1649240018 = new ds(1649240018, false, body1649240018);
        js bodyM924197602 = new js((byte) 14);
        LAMBDA_M924197602 = new ds(-924197602, false, bodyM924197602);
        js bodyM1981371877 = new js((byte) 25);
        LAMBDA_M1981371877 = new ds(-1981371877, false, bodyM1981371877);
        js bodyM2121763950 = new js((byte) 26);
        LAMBDA_M2121763950 = new ds(-2121763950, false, bodyM2121763950);
        js body1482897007 = new js((byte) 15);
        LAMBDA_1482897007 = new ds(1482897007, false, body1482897007);
        js bodyM1106926533 = new js((byte) 16);
        LAMBDA_M1106926533 = new ds(-1106926533, false, bodyM1106926533);
        js body1228612568 = new js((byte) 17);
        LAMBDA_1228612568 = new ds(1228612568, false, body1228612568);
        js bodyM159065292 = new js((byte) 18);
        LAMBDA_M159065292 = new ds(-159065292, false, bodyM159065292);
        js bodyM1503625735 = new js((byte) 19);
        LAMBDA_M1503625735 = new ds(-1503625735, false, bodyM1503625735);
        js body831913366 = new js((byte) 20);
        LAMBDA_831913366 = new ds(831913366, false, body831913366);
        js body445508312 = new js((byte) 21);
        LAMBDA_445508312 = new ds(445508312, false, body445508312);
        js bodyM1513919883 = new js((byte) 22);
        LAMBDA_M1513919883 = new ds(-1513919883, false, bodyM1513919883);
        ActionMenuContent body1889332890 = new ActionMenuContent((byte) 3);
        LAMBDA_1889332890 = new ds(1889332890, false, body1889332890);
        ActionMenuContent bodyM160646122 = new ActionMenuContent((byte) 4);
        LAMBDA_M160646122 = new ds(-160646122, false, bodyM160646122);
        js bodyM1363409198 = new js((byte) 23);
        LAMBDA_M1363409198 = new ds(-1363409198, false, bodyM1363409198);
        js body1882050683 = new js((byte) 24);
        LAMBDA_1882050683 = new ds(1882050683, false, body1882050683);
        ActionMenuContent bodyM1586722367 = new ActionMenuContent((byte) 5);
        LAMBDA_M1586722367 = new ds(-1586722367, false, bodyM1586722367);
        ActionMenuContent body220788078 = new ActionMenuContent((byte) 6);
        LAMBDA_220788078 = new ds(220788078, false, body220788078);
        ms bodyM91331245 = new ms((byte) 26);
        LAMBDA_M91331245 = new ds(-91331245, false, bodyM91331245);
        ActionMenuContent body1436633899 = new ActionMenuContent((byte) 28);
        LAMBDA_1436633899 = new ds(1436633899, false, body1436633899);
        ActionMenuContent body355347053 = new ActionMenuContent((byte) 29);
        LAMBDA_355347053 = new ds(355347053, false, body355347053);
        PathFactory bodyM389167421 = new PathFactory((byte) 12);
        LAMBDA_M389167421 = new ds(-389167421, false, bodyM389167421);
        PathFactory bodyM1249507934 = new PathFactory((byte) 13);
        LAMBDA_M1249507934 = new ds(-1249507934, false, bodyM1249507934);
        PathFactory body1628404000 = new PathFactory((byte) 14);
        LAMBDA_1628404000 = new ds(1628404000, false, body1628404000);
        SetupScreens body1794237062 = new SetupScreens((byte) 3);
        LAMBDA_1794237062 = new ds(1794237062, false, body1794237062);
        PathFactory bodyM41041780 = new PathFactory((byte) 15);
        LAMBDA_M41041780 = new ds(-41041780, false, bodyM41041780);
        SHARED_INSTANCE = new e80();
        ILLUMINANT_C = new oq2(0.31006F, 0.31616F);
        ILLUMINANT_D50 = new oq2(0.34567F, 0.3585F);
        ILLUMINANT_D60 = new oq2(0.32168F, 0.33767F);
        ILLUMINANT_D65 = new oq2(0.31271F, 0.32902F);
        ILLUMINANT_D50_XYZ = new float[]{0.964212F, 1.0F, 0.825188F};
        SHARED_HANDLER = new z6((byte) 4);
        EMPTY_ENTRY = new ze(null, null, null, (byte) 9);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        PROFILE_VERSION_015 = new byte[]{48, 49, 53, 0};
        PROFILE_VERSION_010 = new byte[]{48, 49, 48, 0};
        PROFILE_VERSION_009 = new byte[]{48, 48, 57, 0};
        PROFILE_VERSION_005 = new byte[]{48, 48, 53, 0};
        PROFILE_VERSION_001 = new byte[]{48, 48, 49, 0};
        METADATA_VERSION_001 = new byte[]{48, 48, 49, 0};
        METADATA_VERSION_002 = new byte[]{48, 48, 50, 0};
        // Each semantics key is an m12 built from a name string, a boolean and a
        // SemanticsMergePolicy chosen by a selector byte: 11 here, 3 for the class-name key and 12
        // for the credential key. Only AccessibilityClassName passes true.
        TEST_TAGS_AS_RESOURCE_ID = new m12("TestTagsAsResourceId", false, new SemanticsMergePolicy((byte) 11));
        SemanticsMergePolicy classNamePolicy = new SemanticsMergePolicy((byte) 3);
        ACCESSIBILITY_CLASS_NAME = new m12("AccessibilityClassName", true, classNamePolicy);
        CREDENTIAL_REQUEST = new m12("CredentialRequest", false, new SemanticsMergePolicy((byte) 12));
        DELETED = new Object();
        // The second shared PathUtils, with selector 24. It is created last, after DELETED.
        PATH_UTILS_24 = new PathUtils((byte) 24);
    }

    /**
     * Appends an ei0 element wrapping the requester to the end of the modifier chain with c.
     * desktopScreen attaches it to the hidden text field, using the same di0 it also gives to the
     * g50 keyboard toggle.
     */
    public static final l81 focusRequester(l81 modifier, di0 requester) {
        return modifier.c(new ei0(requester));
    }

    // Key values (key code << 32) for D-pad center, Enter, numpad Enter and Space.
    public static final boolean isConfirmKey(KeyEvent event) {
        // cn0.q yields the event's key as a long, which wm0.v compares with four constants. For
        // example, Enter is key code 66, and 66 << 32 = 283467841536. Any other key returns false,
        // including numpad keys other than Enter.
        long key = cn0.q(event);
        return wm0.v(key, 98784247808L) || wm0.v(key, 283467841536L) || wm0.v(key, 687194767360L)
                || wm0.v(key, 266287972352L);
    }

    /**
     * Wraps the callback in a kf1 element and appends it to the modifier chain. Nothing is cached
     * here, so every call creates a new element.
     */
    public static final l81 callbackModifier(l81 modifier, ml0 callback) {
        return modifier.c(new kf1(callback));
    }

    /**
     * The ox1 init object is cached under the constant key 0 passed to composer.d, so it is
     * rebuilt only while its slot is empty. kn0.N receives it together with an empty inputs array
     * and vx1.k, and its result is cast to the vx1 state that verticalScroll consumes.
     */
    public static final vx1 rememberScrollState(lm0 composer) {
        Object[] inputs = new Object[0];
        boolean changed = composer.d(0);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new ox1((byte) 0);
            composer.j0(cached);
        }
        bl0 init = (bl0) cached;
        return (vx1) kn0.N(inputs, vx1.k, init, composer, 0);
    }

    /**
     * Math.round(float) rounds half up: 2.5F gives 3, -2.5F gives -2, and values outside the int
     * range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE. A NaN is reported through nf.p, and 0
     * is returned if that call returns.
     */
    public static int roundToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        nf.p("Cannot round NaN value.");
        return 0;
    }

    /**
     * The same rule for doubles with long limits: -0.5 gives 0 and 1e19 clamps to Long.MAX_VALUE.
     * A NaN goes to nf.p, with 0L as the fallback result.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        nf.p("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Appends three elements in a fixed order. First comes an x4.j element chosen by orientation
     * (ap0.c when vertical, ap0.b when horizontal). Next comes a yx1 holding the state's
     * interaction source e, the orientation, the state and two true flags. Last comes a ky1 that
     * receives the raw vertical boolean. orientation is derived from vertical, so the ternary and
     * ky1 always describe the same axis.
     */
    public static l81 scroll(l81 modifier, vx1 state, boolean vertical) {
        eh1 verticalOrientation = eh1.Vertical;
        eh1 orientation;
        if (vertical) {
            orientation = verticalOrientation;
        } else {
            orientation = eh1.Horizontal;
        }
        ga1 interactionSource = state.e;
        i81 companion = i81.a;
        return modifier.c(orientation == verticalOrientation ? x4.j(companion, ap0.c) : x4.j(companion, ap0.b))
                .c(new yx1(null, null, null, interactionSource, orientation, state, true, true))
                .c(new ky1(state, vertical));
    }

    /**
     * Packs all four arguments into one jf2 element appended to the chain. Nothing is read or
     * cached, so every call yields a new element.
     */
    public static final l81 interactionModifier(l81 modifier, vr0 target, ml0 onUpdate, ng2 options, ml0 onResult) {
        return modifier.c(new jf2(target, onUpdate, options, onResult));
    }

    /**
     * A rect is mapped only when both source and target return true from G. The point from
     * rect.f() goes through rn0.x(source).c and then target.F, and wm0.e rebuilds a rect from that
     * point and rect.e(). If either side returns false, the shared lr1.e constant is returned.
     */
    public static final lr1 mapRect(lr1 rect, iw0 source, iw0 target) {
        if (source.G() && target.G()) {
            long offset = rect.f();
            return wm0.e(target.F(rn0.x(source).c(offset)), rect.e());
        }
        return lr1.e;
    }

    /**
     * Shorthand for scroll with vertical set to true. desktopScreen pairs it with
     * rememberScrollState for the scrolling configuration column.
     */
    public static l81 verticalScroll(l81 modifier, vx1 state) {
        return scroll(modifier, state, true);
    }

    /**
     * Emits the titled "Target Distribution" column. changed packs three bits per parameter:
     * containers uses 4 for changed and 2 for unchanged, selectedId uses 32 and 16, and onSelect
     * uses 256 and 128. When the caller has already set a slot, that slot is used as given and not
     * compared again. The body is skipped only if allDirty & 0x93 equals 146 = 2 + 16 + 128,
     * meaning all three slots read unchanged.
     */
    public static final void targetDistributionSection(List containers, String selectedId, ml0 onSelect, lm0 composer,
            int changed) {
        composer.b0(-1563778664);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(containers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(selectedId) ? 32 : 16;
        }
        int allDirty = (changed & 0x180) == 0 ? dirty | (composer.h(onSelect) ? 256 : 128) : dirty;
        if (composer.S(allDirty & 1, (allDirty & 0x93) != 146)) {
            // The first cached slot is a db1 made by o62.n(false) and later given to wb as the
            // expanded flag. It is created only while the slot is empty, so its value carries over
            // between passes.
            Object cached = composer.P();
            tr1 empty = ot.a;
            if (cached == empty) {
                cached = o62.n(Boolean.FALSE);
                composer.j0(cached);
            }
            db1 expanded = (db1) cached;
            // Linear search for the first container whose id matches selectedId under zt0.x. The
            // do/while leaves match null when the iterator runs out, which includes an empty list,
            // and vp.h0 then supplies the fallback.
            Iterator iterator = containers.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!zt0.x(((ContainerInstance) match).id, selectedId));
            ContainerInstance selected = (ContainerInstance) match;
            if (selected == null) {
                selected = (ContainerInstance) vp.h0(containers);
            }
            // Node emission order: pq.a builds the measure policy with 8.0F spacing, and d0 opens
            // the node. The node is created with k while composer.T is set, and m0 is called
            // otherwise. The d62.q calls then set policy, locals, key hash and modifier in that
            // order before any child is emitted. composer.p(true) closes this node after the
            // content.
            rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 columnModifier = f3.P(composer, i81.a);
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, columnPolicy);
            d62.q(l4.D, composer, locals);
            Integer boxedKeyHash = keyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, columnModifier);
            g7.d("Target Distribution", null, null, null, composer, 6, 14);
            // The wb content is rebuilt when the selected container or the list changes, or when
            // allDirty & 0x380 equals 256, which is the changed code for onSelect. Otherwise the
            // object stored on an earlier pass is reused, still holding the old values.
            boolean invalid = composer.f(selected) | composer.h(containers) | (allDirty & 0x380) == 256;
            Object content = composer.P();
            if (invalid || content == empty) {
                content = new wb(selected, containers, expanded, onSelect);
                composer.j0(content);
            }
            m10.e(0, (ml0) content, composer, null);
            composer.p(true);
        } else {
            composer.V();
        }
        // After the body runs or is skipped, t() may return a restart scope. When present, it
        // receives a b3 holding the original arguments and the caller's changed bits, not the
        // computed dirty bits.
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new b3(containers, selectedId, onSelect, changed, (byte) 10);
        }
    }

    /**
     * Bottom sheet with a text value that starts empty and an install action. Slots follow
     * parameter position: containerName uses 2 and 4, onDismiss is never compared and relies on
     * the caller's bits, and onInstall uses 128 and 256. packageCatalog passes 48 = 0x30, which
     * marks the onDismiss slot without a comparison. The body is skipped when dirty & 0x93 equals
     * 146.
     */
    public static final void customPackageSheet(int changed, bl0 onDismiss, ml0 onInstall, lm0 composer,
            String containerName) {
        composer.b0(-1030087253);
        int dirty = (composer.f(containerName) ? 4 : 2) | changed | (composer.h(onInstall) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // packageName is a db1 holding an empty string, created once. The o content object
            // receives it with the keyboard controller read from du.l, onInstall and onDismiss, so
            // both the sheet content and the install step work on this one value.
            Object cached = composer.P();
            if (cached == ot.a) {
                cached = o62.n("");
                composer.j0(cached);
            }
            db1 packageName = (db1) cached;
            w62 keyboardController = (w62) composer.j(du.l);
            // bottomSheet receives changed 196998 = 0x6 | 0x180 | 0x30000, which marks the
            // onDismiss, title and content slots so they are not compared. Bit 1 is clear, so
            // bottomSheet builds its own sheet state. defaults 18 has bit 2 set, so the null
            // modifier becomes i81.a, and bit 8 clear, so the subtitle from jz1.f is kept.
            bottomSheet(onDismiss, null, "Install Custom Package",
                    jz1.f("Download and configure any package in ", containerName), null,
                    p3.H(1646657827, new o(keyboardController, onInstall, packageName, onDismiss, (byte) 1), composer),
                    composer, 196998, 18);
        } else {
            composer.V();
        }
        // The restart object i keeps containerName, both callbacks and the caller's changed value.
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new i(containerName, onDismiss, onInstall, changed);
        }
    }

    /**
     * Emits an outer column holding a header card, then an inner titled column of settings
     * sections. The header content m50 gets desktopInstalled, the state, the container and the
     * three action callbacks. The sections come from a SettingsScreenLambda. Each parameter needs
     * three bits, and one int holds only ten three-bit slots after bit 0. So the first ten
     * parameters share dirty and the last five callbacks use extraDirty.
     */
    public static final void sessionConfiguration(DesktopUiState state, ContainerInstance container,
            boolean desktopInstalled, DesktopResolution displaySize, ml0 onResolutionChange, ml0 onScaleChange,
            ml0 onBackendChange, ml0 onCustomSizeChange, ml0 onDesktopChange, ml0 onDisplayModeChange,
            ml0 onAudioToggle, ml0 onKeyboardToggle, bl0 onPrimaryAction, bl0 onSecondaryAction,
            bl0 onTertiaryAction, lm0 composer, int changed) {
        composer.b0(1848436560);
        int dirty1 = changed | (composer.h(state) ? 4 : 2);
        int dirty2 = dirty1 | (composer.f(container) ? 32 : 16);
        int dirty3 = dirty2 | (composer.g(desktopInstalled) ? 256 : 128);
        int dirty4 = dirty3 | (composer.f(displaySize) ? 2048 : 1024);
        int dirty = dirty4 | (composer.h(onResolutionChange) ? 16384 : 8192)
                | (composer.h(onScaleChange) ? 131072 : 65536) | (composer.h(onBackendChange) ? 1048576 : 524288)
                | (composer.h(onCustomSizeChange) ? 8388608 : 4194304)
                | (composer.h(onDesktopChange) ? 67108864 : 33554432)
                | (composer.h(onDisplayModeChange) ? 536870912 : 268435456);
        int extraDirty = (composer.h(onAudioToggle) ? 4 : 2) | (composer.h(onKeyboardToggle) ? 32 : 16)
                | (composer.h(onPrimaryAction) ? 256 : 128) | (composer.h(onSecondaryAction) ? 2048 : 1024)
                | (composer.h(onTertiaryAction) ? 16384 : 8192);
        // The body is skipped only when every slot reads unchanged. 306783378 = 0x12492492 is the
        // 2 bit of each of the ten slots, and 9362 = 0x2492 is the same for the five extra slots.
        // Any changed parameter runs the whole body.
        if (composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (extraDirty & 0x2493) != 9362)) {
            Object cached = composer.P();
            tr1 empty = ot.a;
            // The expanded flag starts false and lives in the first cached slot. It goes only to
            // the sections content, not to the header.
            if (cached == empty) {
                cached = o62.n(Boolean.FALSE);
                composer.j0(cached);
            }
            db1 expanded = (db1) cached;
            int scale;
            String scaleSuffix;
            // The scale suffix is built only for auto resolution with a scale other than 100
            // percent, from " @ ", the percent and "%". With scale 100, or with a fixed
            // resolution, the suffix is empty.
            if (state.resolution.auto && (scale = state.scalePercent) != 100) {
                scaleSuffix = w4.h(" @ ", scale, "%");
            } else {
                scaleSuffix = "";
            }
            DesktopResolution resolution = state.resolution;
            String resolutionLabel;
            // For auto, the label takes width and height from displaySize, which desktopScreen
            // obtains from effectiveResolution, not from state.resolution. A fixed resolution
            // shows its own label and ignores both displaySize and the scale.
            if (resolution.auto) {
                resolutionLabel = w4.i("Auto ", displaySize.width, "x", displaySize.height, scaleSuffix);
            } else {
                resolutionLabel = resolution.label;
            }
            // The outer column uses 24.0F spacing. It stays open through the header and the inner
            // column, and the second composer.p(true) at the end closes it.
            rf outerSpacing = new rf(24.0F, true, new nf((byte) 1));
            zi columnAlignment = l4.r;
            rq columnPolicy = pq.a(outerSpacing, columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            i81 companion = i81.a;
            l81 columnModifier = f3.P(composer, companion);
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
            qs setLocals = l4.D;
            d62.q(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            qs setCompositeKeyHash = l4.F;
            d62.q(setCompositeKeyHash, composer, boxedKeyHash);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, columnModifier);
            // The m50 header content is created on every pass that runs the body, under its own
            // p3.H key, instead of being read from a slot. desktopInstalled reaches only this
            // header, which is why the content cache below does not test its bits.
            el2.j(null, 0L, 0L, null, p3.H(-85739920, new m50(desktopInstalled, state, onTertiaryAction,
                    onPrimaryAction, onSecondaryAction, container), composer), composer, 24576, 15);
            // The inner column uses 8.0F spacing and the same alignment. w4.r takes the key hash
            // and its setter in one call, where the outer node boxed the hash and called d62.q and
            // d62.o itself.
            rq innerPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), columnAlignment, composer, 6);
            int innerKeyHash = Long.hashCode(composer.U);
            il1 innerLocals = composer.l();
            l81 innerModifier = f3.P(composer, companion);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, innerPolicy);
            d62.q(setLocals, composer, innerLocals);
            w4.r(innerKeyHash, composer, setCompositeKeyHash, composer);
            d62.q(setModifier, composer, innerModifier);
            g7.d("Session Configuration", null, null, null, composer, 6, 14);
            // The sections content is rebuilt when state or the label changes, or when a slot
            // reads its changed code. Examples: 0xe000 equal to 16384 is onResolutionChange,
            // 0x70000 equal to 131072 is onScaleChange, 0x1c00 equal to 2048 is displaySize, and
            // 0x70 equal to 32 is container. In extraDirty, 0xe equal to 4 is onAudioToggle and
            // 0x70 equal to 32 is onKeyboardToggle. A new parameter used by the sections needs a
            // test here, otherwise the cached object keeps its old value.
            boolean invalid = composer.h(state) | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072
                    | composer.f(resolutionLabel) | (dirty & 0x1c00) == 2048 | (0x1c00000 & dirty) == 8388608
                    | (0x380000 & dirty) == 1048576 | (0xe000000 & dirty) == 67108864
                    | (0x70000000 & dirty) == 536870912 | (extraDirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | (extraDirty & 0x70) == 32;
            Object content = composer.P();
            if (invalid || content == empty) {
                SettingsScreenLambda sections = new SettingsScreenLambda(state, onResolutionChange, onScaleChange,
                        resolutionLabel, expanded, displaySize, onCustomSizeChange, onBackendChange, onDesktopChange,
                        onDisplayModeChange, onAudioToggle, container, onKeyboardToggle);
                composer.j0(sections);
                content = sections;
            }
            m10.e(0, (ml0) content, composer, null);
            // The first close ends the inner column and the second ends the outer column opened
            // before the header. Both must stay so that every d0 above has a matching close.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        // The restart object l50 holds all fifteen arguments and the caller's changed bits. It
        // does not hold extraDirty, which is recomputed on each call.
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new l50(state, container, desktopInstalled, displaySize, onResolutionChange,
                    onScaleChange, onBackendChange, onCustomSizeChange, onDesktopChange, onDisplayModeChange,
                    onAudioToggle, onKeyboardToggle, onPrimaryAction, onSecondaryAction, onTertiaryAction, changed);
        }
    }

    /**
     * Root of the desktop screen. It collects manager.uiState, backNavigationEnabled and x11Server
     * through n62.l and keeps screen-only flags in cached db1 slots. It starts keyed effects for
     * resizing, rotation and container selection. It then shows the no-container notice when the
     * list is empty, the setup views when status is neither RUNNING nor STARTING_SERVER, and the
     * live session otherwise. A rotation prompt can appear on top of any of these.
     */
    public static final void desktopScreen(DesktopSessionManager manager, List containers,
            String requestedContainerId, bl0 onLaunchSetup, l81 modifier, lm0 composer, int changed) {
        qs setModifier = l4.C;
        qs setCompositeKeyHash = l4.F;
        qs setLocals = l4.D;
        qs setMeasurePolicy = l4.E;
        bj boxAlignment = l4.g;
        zi columnAlignment = l4.r;
        composer.b0(310077423);
        // 0x6000 marks the modifier slot without comparing it. The body never reads the modifier
        // argument and uses i81.a in its place.
        int dirty = changed | (composer.h(manager) ? 4 : 2) | (composer.h(containers) ? 32 : 16)
                | (composer.f(requestedContainerId) ? 256 : 128) | (composer.h(onLaunchSetup) ? 2048 : 1024)
                | 0x6000;
        l81 usedModifier;
        // The body is skipped only when the four compared slots read unchanged. 9362 = 0x2492 is 2
        // + 16 + 128 + 1024, plus the 0x2000 bit that 0x6000 always sets.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            w62 keyboardController = (w62) composer.j(du.l);
            // Cached values are read in sequence, one per P call. Because consecutive reads return
            // different objects (the di0 requester, then the keyboardVisible and itemsVisible
            // flags, then effects and callbacks), adding, removing or moving one read changes
            // which stored object every later read returns.
            Object cachedRequester = composer.P();
            tr1 empty = ot.a;
            if (cachedRequester == empty) {
                cachedRequester = new di0();
                composer.j0(cachedRequester);
            }
            di0 requester = (di0) cachedRequester;
            // Each n62.l result is read through currentUiState, which reads the db1 again on every
            // call rather than keeping one copy taken at the top of the function.
            db1 uiState = n62.l(manager.uiState, composer);
            a82 backNavigationEnabled = n62.l(manager.backNavigationEnabled, composer);
            a82 x11Server = n62.l(manager.x11Server, composer);
            Object cachedKeyboardVisible = composer.P();
            if (cachedKeyboardVisible == empty) {
                cachedKeyboardVisible = o62.n(Boolean.FALSE);
                composer.j0(cachedKeyboardVisible);
            }
            // Starts false. It is shared with the g50 keyboard toggle, together with the focus
            // requester and the keyboard controller.
            db1 keyboardVisible = (db1) cachedKeyboardVisible;
            Object cachedItemsVisible = composer.P();
            if (cachedItemsVisible == empty) {
                cachedItemsVisible = o62.n(Boolean.FALSE);
                composer.j0(cachedItemsVisible);
            }
            // Starts false. The bw callbacks with selectors 24, 21 and 22 receive it, and the
            // items panel is drawn only while it holds true.
            db1 itemsVisible = (db1) cachedItemsVisible;
            Configuration configuration = (Configuration) composer.j(h7.a);
            u30 density = (u30) composer.j(du.e);
            WeakHashMap insetsCache = es2.w;
            // Usable height in dp is screenHeightDp minus four parts: the top inset from g7.h, a
            // 48 band, an 80 band taken only when screenWidthDp is below 600, and a further 44.
            // Example: height 800, width 400, inset 24 gives 800 - 72 - 80 - 44 = 604. The a90
            // comparison then raises anything below 320. For example, height 400, width 700, inset
            // 24 gives 284, which becomes 320.
            float topInset = g7.h(d42.j(composer).f, composer).d();
            int screenWidthDp = configuration.screenWidthDp;
            float reservedHeight = topInset + 48.0F + 0.0F;
            float navigationHeight = (screenWidthDp < 600 ? 1 : 0) != 0 ? 80.0F : 0.0F;
            // density.U converts screenWidthDp, and heightPx below is converted from the clamped
            // height. Both values feed the resize and rotation effects, as keys and as arguments.
            int widthPx = density.U(screenWidthDp);
            float availableHeight = configuration.screenHeightDp - reservedHeight + 0.0F - navigationHeight + 0.0F
                    - 44.0F + 0.0F;
            a90 available = new a90(availableHeight);
            a90 minimumHeight = new a90(320.0F);
            int heightPx = density.U((available.compareTo(minimumHeight) < 0 ? minimumHeight : available).e);
            Integer widthDp = configuration.screenWidthDp;
            Integer heightDp = configuration.screenHeightDp;
            Integer orientationKey = configuration.orientation;
            // The n50 resize block is rebuilt when uiState, manager or either pixel size changes.
            // The effect itself is keyed on width dp, height dp and orientation through
            // launchedEffectThreeKeys.
            boolean resizeChanged = composer.f(uiState) | composer.h(manager) | composer.d(widthPx)
                    | composer.d(heightPx);
            Object resizeEffect = composer.P();
            if (resizeChanged || resizeEffect == empty) {
                resizeEffect = new n50(manager, widthPx, heightPx, uiState, null);
                composer.j0(resizeEffect);
            }
            launchedEffectThreeKeys(widthDp, heightDp, orientationKey, (ql0) resizeEffect, composer);
            // lastOrientation captures the orientation from the first pass and keeps it in its
            // slot. o50 receives it with the current orientation, both sizes, uiState,
            // pendingResolution and showRotationPrompt. A new dw0 is made whenever composer.f
            // reports that the boxed orientation changed.
            int orientation = configuration.orientation;
            Object cachedOrientation = composer.P();
            if (cachedOrientation == empty) {
                cachedOrientation = o62.n(orientation);
                composer.j0(cachedOrientation);
            }
            db1 lastOrientation = (db1) cachedOrientation;
            Object cachedPrompt = composer.P();
            if (cachedPrompt == empty) {
                cachedPrompt = o62.n(Boolean.FALSE);
                composer.j0(cachedPrompt);
            }
            db1 showRotationPrompt = (db1) cachedPrompt;
            Object cachedPending = composer.P();
            if (cachedPending == empty) {
                cachedPending = o62.n(null);
                composer.j0(cachedPending);
            }
            db1 pendingResolution = (db1) cachedPending;
            Integer boxedOrientation = orientation;
            boolean rotationChanged = composer.d(orientation) | composer.f(uiState) | composer.d(widthPx)
                    | composer.d(heightPx);
            Object rotationEffect = composer.P();
            if (rotationChanged || rotationEffect == empty) {
                rotationEffect = new o50(orientation, widthPx, heightPx, lastOrientation, uiState, pendingResolution,
                        showRotationPrompt, null);
                composer.j0(rotationEffect);
            }
            launchedEffect((ql0) rotationEffect, composer, boxedOrientation);
            // The collected backNavigationEnabled value and the e50 selector 0 callback go
            // together to p3.b. The callback is rebuilt only when manager changes.
            boolean backEnabled = (Boolean) backNavigationEnabled.getValue();
            boolean backChanged = composer.h(manager);
            Object cachedBack = composer.P();
            if (backChanged || cachedBack == empty) {
                cachedBack = new e50(manager, (byte) 0);
                composer.j0(cachedBack);
            }
            p3.b(backEnabled, (bl0) cachedBack, composer, 0, 0);
            // The bz selector 2 block gets containers, manager, uiState and requestedContainerId.
            // It is rebuilt when any of these changes, and the requestedContainerId check uses its
            // slot: dirty & 0x380 equal to 256. The effect is keyed on containers and
            // requestedContainerId.
            boolean selectionChanged = composer.f(uiState) | composer.h(containers) | (dirty & 0x380) == 256
                    | composer.h(manager);
            Object selectionEffect = composer.P();
            if (selectionChanged || selectionEffect == empty) {
                selectionEffect = new bz(containers, manager, uiState, requestedContainerId, null, (byte) 2);
                composer.j0(selectionEffect);
            }
            ql0 selectContainer = (ql0) selectionEffect;
            // Moves the containers slot from bits 4 to 6 down to bits 1 to 3, which is
            // targetDistributionSection's first slot. A changed list sets 32, and 32 >> 3 & 0xe =
            // 4, the changed code there. The callee's other slots come out as 0, so it compares
            // them itself.
            int containersDirty = dirty >> 3 & 0xe;
            launchedEffectTwoKeys(containers, requestedContainerId, selectContainer, composer);
            boolean noContainers = containers.isEmpty();
            i81 companion = i81.a;
            if (noContainers) {
                composer.a0(-954883467);
                // dirty >> 9 & 0x7e moves the onLaunchSetup slot (bits 10 to 12) to bits 1 to 3,
                // and moves the forced 0x6000 down to 0x30. That tells noContainerInstalled not to
                // compare its modifier, which here is i81.a rather than the caller's modifier.
                noContainerInstalled(onLaunchSetup, companion, composer, dirty >> 9 & 0x7e);
                composer.s();
            } else {
                // Only RUNNING and STARTING_SERVER lead to the live session. Every other status
                // takes this setup branch, including INSTALLING_PACKAGES and ERROR.
                SessionStatus status = currentUiState(uiState).status;
                SessionStatus running = SessionStatus.RUNNING;
                SessionStatus startingServer = SessionStatus.STARTING_SERVER;
                t90 nodeFactory = zw0.W;
                if (status != running && currentUiState(uiState).status != startingServer) {
                    composer.a0(-945825019);
                    // The container named by uiState's containerId is found with the same loop as
                    // in targetDistributionSection. If none matches, vp.g0 supplies the fallback,
                    // which is reached here only with a non-empty list.
                    Iterator iterator = containers.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!zt0.x(((ContainerInstance) match).id, currentUiState(uiState).containerId));
                    ContainerInstance selected = (ContainerInstance) match;
                    if (selected == null) {
                        selected = (ContainerInstance) vp.g0(containers);
                    }
                    String selectedId = selected.id;
                    // desktopInstalled tests the desktop environment from manager.sessionSettings,
                    // not the one in uiState, against the selected container's id.
                    boolean desktopInstalled = manager.isDesktopInstalled(
                            ((DesktopUiState) manager.sessionSettings.getValue()).desktopEnvironment, selectedId);
                    // While packages install, the page shows the header card and the install log
                    // instead of the settings sections.
                    if (currentUiState(uiState).status == SessionStatus.INSTALLING_PACKAGES) {
                        composer.a0(-945693579);
                        l81 fillBox = e42.c(companion);
                        c71 boxPolicy = nk.c(boxAlignment, false);
                        int boxKeyHash = Long.hashCode(t3.u(composer));
                        bu boxLocals = composer.y();
                        l81 boxModifier = f3.P(composer, fillBox);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, boxPolicy);
                        d62.q(setLocals, composer, boxLocals);
                        w4.r(boxKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, boxModifier);
                        l81 columnLayout = iu2.A(e42.c(e42.o(companion, 640.0F, 1)), 16.0F);
                        rq columnPolicy = pq.a(new rf(12.0F, true, new nf((byte) 1)), columnAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(t3.u(composer));
                        bu columnLocals = composer.y();
                        l81 columnModifier = f3.P(composer, columnLayout);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, columnPolicy);
                        d62.q(setLocals, composer, columnLocals);
                        w4.r(columnKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, columnModifier);
                        el2.j(null, 0L, 0L, null, p3.H(-556585878, new h50(uiState, (byte) 0), composer), composer,
                                24576, 15);
                        // The log is split into lines only when composer.f reports that installLog
                        // changed. While p82.Q accepts the log, the fixed "Initializing package
                        // manager..." text is split instead. The resulting list is cached, so
                        // unchanged passes reuse the same object.
                        boolean logChanged = composer.f(currentUiState(uiState).installLog);
                        Object cachedLines = composer.P();
                        if (logChanged || cachedLines == empty) {
                            String log = currentUiState(uiState).installLog;
                            cachedLines = p82.Y(p82.i0(p82.Q(log) ? "Initializing package manager..." : log, '\n'),
                                    new char[]{'\n'});
                            composer.j0(cachedLines);
                        }
                        List lines = (List) cachedLines;
                        // The a0 selector 15 block gets the lines and the list state from a01.a.
                        // It is keyed on the boxed line count, so a new dw0 is made each time the
                        // number of lines changes, not when a line's text changes.
                        yz0 listState = a01.a(composer);
                        Integer lineCount = lines.size();
                        boolean scrollChanged = composer.h(lines) | composer.f(listState);
                        Object scrollEffect = composer.P();
                        if (scrollChanged || scrollEffect == empty) {
                            scrollEffect = new a0(lines, listState, null, (byte) 15);
                            composer.j0(scrollEffect);
                        }
                        launchedEffect((ql0) scrollEffect, composer, lineCount);
                        lb0 localTheme = t61.a;
                        long surfaceColor = ((q61) composer.j(localTheme)).a.H;
                        bv1 surfaceShape = ((q61) composer.j(localTheme)).c.c;
                        t92.a(e42.d(companion).c(new qx0(1.0F, true)), surfaceShape, surfaceColor, 0L, 0.0F, 0.0F,
                                null, p3.H(-1038862439, new o30(listState, lines, (byte) 1), composer), composer,
                                12804096, 72);
                        // The two r() calls end the column and the box opened for the log page, in
                        // reverse order of opening. Then s() ends the group started by a0.
                        composer.r();
                        composer.r();
                        composer.s();
                    } else {
                        composer.a0(-941843782);
                        l81 fillBox = e42.c(companion);
                        c71 boxPolicy = nk.c(boxAlignment, false);
                        int boxKeyHash = Long.hashCode(t3.u(composer));
                        bu boxLocals = composer.y();
                        l81 boxModifier = f3.P(composer, fillBox);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, boxPolicy);
                        d62.q(setLocals, composer, boxLocals);
                        w4.r(boxKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, boxModifier);
                        // This column scrolls vertically with its own scroll state from
                        // rememberScrollState. The log page instead scrolls its line list through
                        // listState.
                        l81 columnLayout = iu2.A(verticalScroll(e42.d(e42.o(companion, 640.0F, 1)),
                                rememberScrollState(composer)), 16.0F);
                        rq columnPolicy = pq.a(new rf(24.0F, true, new nf((byte) 1)), columnAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(t3.u(composer));
                        bu columnLocals = composer.y();
                        l81 columnModifier = f3.P(composer, columnLayout);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, columnPolicy);
                        d62.q(setLocals, composer, columnLocals);
                        w4.r(columnKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, columnModifier);
                        String containerId = selected.id;
                        // Each settings callback is an f50 cached in its own slot and rebuilt only
                        // when manager changes. Selectors 7 to 15 are what distinguish callbacks
                        // built from the same class and manager.
                        boolean selectChanged = composer.h(manager);
                        Object cachedSelect = composer.P();
                        if (selectChanged || cachedSelect == empty) {
                            cachedSelect = new f50(manager, (byte) 7);
                            composer.j0(cachedSelect);
                        }
                        // The id passed here is the container resolved from uiState with its
                        // fallback, not requestedContainerId. containersDirty lets the callee skip
                        // comparing the list.
                        targetDistributionSection(containers, containerId, (ml0) cachedSelect, composer,
                                containersDirty);
                        DesktopUiState state = currentUiState(uiState);
                        // effectiveResolution is called with 0 and 2 as its last two arguments.
                        // Its result becomes displaySize, the value shown in the auto label.
                        DesktopResolution displaySize = DesktopSessionManager.effectiveResolution(manager,
                                currentUiState(uiState).resolution, 0, 2);
                        boolean resolutionChanged = composer.h(manager);
                        Object cachedResolution = composer.P();
                        if (resolutionChanged || cachedResolution == empty) {
                            cachedResolution = new f50(manager, (byte) 8);
                            composer.j0(cachedResolution);
                        }
                        ml0 onResolutionChange = (ml0) cachedResolution;
                        boolean scaleChanged = composer.h(manager);
                        Object cachedScale = composer.P();
                        if (scaleChanged || cachedScale == empty) {
                            cachedScale = new f50(manager, (byte) 9);
                            composer.j0(cachedScale);
                        }
                        ml0 onScaleChange = (ml0) cachedScale;
                        boolean backendChanged = composer.h(manager);
                        Object cachedBackend = composer.P();
                        if (backendChanged || cachedBackend == empty) {
                            cachedBackend = new f50(manager, (byte) 10);
                            composer.j0(cachedBackend);
                        }
                        ml0 onBackendChange = (ml0) cachedBackend;
                        boolean customSizeChanged = composer.h(manager);
                        Object cachedCustomSize = composer.P();
                        if (customSizeChanged || cachedCustomSize == empty) {
                            cachedCustomSize = new f50(manager, (byte) 11);
                            composer.j0(cachedCustomSize);
                        }
                        ml0 onCustomSizeChange = (ml0) cachedCustomSize;
                        boolean desktopChanged = composer.h(manager);
                        Object cachedDesktop = composer.P();
                        if (desktopChanged || cachedDesktop == empty) {
                            cachedDesktop = new f50(manager, (byte) 12);
                            composer.j0(cachedDesktop);
                        }
                        ml0 onDesktopChange = (ml0) cachedDesktop;
                        boolean displayModeChanged = composer.h(manager);
                        Object cachedDisplayMode = composer.P();
                        if (displayModeChanged || cachedDisplayMode == empty) {
                            cachedDisplayMode = new f50(manager, (byte) 13);
                            composer.j0(cachedDisplayMode);
                        }
                        ml0 onDisplayModeChange = (ml0) cachedDisplayMode;
                        boolean audioChanged = composer.h(manager);
                        Object cachedAudio = composer.P();
                        if (audioChanged || cachedAudio == empty) {
                            cachedAudio = new f50(manager, (byte) 14);
                            composer.j0(cachedAudio);
                        }
                        ml0 onAudioToggle = (ml0) cachedAudio;
                        boolean keyboardChanged = composer.h(manager);
                        Object cachedKeyboard = composer.P();
                        if (keyboardChanged || cachedKeyboard == empty) {
                            cachedKeyboard = new f50(manager, (byte) 15);
                            composer.j0(cachedKeyboard);
                        }
                        ml0 onKeyboardToggle = (ml0) cachedKeyboard;
                        // The three j50 action callbacks also capture the selected container, so
                        // they are rebuilt when composer.f reports a different container, not only
                        // when manager changes.
                        boolean primaryChanged = composer.h(manager) | composer.f(selected);
                        Object cachedPrimary = composer.P();
                        if (primaryChanged || cachedPrimary == empty) {
                            cachedPrimary = new j50(manager, selected, (byte) 0);
                            composer.j0(cachedPrimary);
                        }
                        bl0 onPrimaryAction = (bl0) cachedPrimary;
                        boolean secondaryChanged = composer.h(manager) | composer.f(selected);
                        Object cachedSecondary = composer.P();
                        if (secondaryChanged || cachedSecondary == empty) {
                            cachedSecondary = new j50(manager, selected, (byte) 1);
                            composer.j0(cachedSecondary);
                        }
                        bl0 onSecondaryAction = (bl0) cachedSecondary;
                        boolean tertiaryChanged = composer.h(manager) | composer.f(selected);
                        Object cachedTertiary = composer.P();
                        if (tertiaryChanged || cachedTertiary == empty) {
                            cachedTertiary = new j50(manager, selected, (byte) 2);
                            composer.j0(cachedTertiary);
                        }
                        // changed is 0, so sessionConfiguration compares every one of its
                        // parameters itself.
                        sessionConfiguration(state, selected, desktopInstalled, displaySize, onResolutionChange,
                                onScaleChange, onBackendChange, onCustomSizeChange, onDesktopChange,
                                onDisplayModeChange, onAudioToggle, onKeyboardToggle, onPrimaryAction,
                                onSecondaryAction, (bl0) cachedTertiary, composer, 0);
                        // The error card appears only when status is ERROR and error is non-null.
                        // It uses shape r22.b and theme colours y and z. Both branches open and
                        // close a group, so the group structure is the same whichever way the test
                        // goes.
                        if (currentUiState(uiState).status == SessionStatus.ERROR
                                && currentUiState(uiState).error != null) {
                            composer.a0(-770908890);
                            bv1 errorShape = r22.b;
                            lb0 localTheme = t61.a;
                            long containerColor = ((q61) composer.j(localTheme)).a.y;
                            long contentColor = ((q61) composer.j(localTheme)).a.z;
                            t92.a(e42.d(companion), errorShape, containerColor, contentColor, 0.0F, 0.0F, null,
                                    p3.H(1579122485, new kd2(uiState, (byte) 24), composer), composer, 12804150, 64);
                            composer.s();
                        } else {
                            composer.a0(-769548393);
                            composer.s();
                        }
                        composer.r();
                        composer.r();
                        composer.s();
                    }
                    composer.s();
                } else {
                    // Live session layout: a full-size box with background colour J from the
                    // theme. Its key handling goes to p50 selector 0 through g7.v. Inside it is a
                    // column with the toolbar from el2.g, the display area and the overlays.
                    composer.a0(-954413352);
                    l81 fillBox = e42.c(companion);
                    l81 background = m10.o(cm0.t(composer).J, fillBox);
                    boolean rootKeysChanged = composer.h(manager);
                    Object cachedRootKeys = composer.P();
                    if (rootKeysChanged || cachedRootKeys == empty) {
                        cachedRootKeys = new p50(manager, (byte) 0);
                        composer.j0(cachedRootKeys);
                    }
                    l81 rootModifier = g7.v(background, (ml0) cachedRootKeys);
                    bj contentAlignment = l4.f;
                    c71 rootPolicy = nk.c(contentAlignment, false);
                    int rootKeyHash = Long.hashCode(t3.u(composer));
                    bu rootLocals = composer.y();
                    l81 rootNodeModifier = f3.P(composer, rootModifier);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, rootPolicy);
                    d62.q(setLocals, composer, rootLocals);
                    w4.r(rootKeyHash, composer, setCompositeKeyHash, composer);
                    d62.q(setModifier, composer, rootNodeModifier);
                    l81 fillColumn = e42.c(companion);
                    rq columnPolicy = pq.a(iu2.d, columnAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(t3.u(composer));
                    bu columnLocals = composer.y();
                    l81 columnModifier = f3.P(composer, fillColumn);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, columnPolicy);
                    d62.q(setLocals, composer, columnLocals);
                    w4.r(columnKeyHash, composer, setCompositeKeyHash, composer);
                    d62.q(setModifier, composer, columnModifier);
                    DesktopUiState state = currentUiState(uiState);
                    DesktopResolution displaySize = DesktopSessionManager.effectiveResolution(manager,
                            currentUiState(uiState).resolution, 0, 2);
                    // The keyboard toggle g50 is rebuilt only when the keyboard controller
                    // changes. The requester and keyboardVisible it also holds come from slots
                    // whose objects never change once created.
                    boolean keyboardControllerChanged = composer.f(keyboardController);
                    Object cachedToggleKeyboard = composer.P();
                    if (keyboardControllerChanged || cachedToggleKeyboard == empty) {
                        cachedToggleKeyboard = new g50(requester, keyboardController, keyboardVisible, (byte) 0);
                        composer.j0(cachedToggleKeyboard);
                    }
                    bl0 onToggleKeyboard = (bl0) cachedToggleKeyboard;
                    // The i50 callbacks (selectors 0 and 1) and the z selector 13 callback capture
                    // uiState as well as manager. They are therefore rebuilt when uiState changes,
                    // unlike the manager-only callbacks.
                    boolean stopChanged = composer.f(uiState) | composer.h(manager);
                    Object cachedStop = composer.P();
                    if (stopChanged || cachedStop == empty) {
                        cachedStop = new i50(manager, uiState, (byte) 0);
                        composer.j0(cachedStop);
                    }
                    bl0 onStopSession = (bl0) cachedStop;
                    boolean settingsChanged = composer.h(manager);
                    Object cachedSettings = composer.P();
                    if (settingsChanged || cachedSettings == empty) {
                        cachedSettings = new e50(manager, (byte) 8);
                        composer.j0(cachedSettings);
                    }
                    bl0 onShowSettings = (bl0) cachedSettings;
                    boolean dialogChanged = composer.h(manager);
                    Object cachedDialog = composer.P();
                    if (dialogChanged || cachedDialog == empty) {
                        cachedDialog = new e50(manager, (byte) 9);
                        composer.j0(cachedDialog);
                    }
                    bl0 onShowDialog = (bl0) cachedDialog;
                    boolean keySendChanged = composer.h(manager) | composer.f(uiState);
                    Object cachedKeySend = composer.P();
                    if (keySendChanged || cachedKeySend == empty) {
                        cachedKeySend = new z(manager, uiState, (byte) 13);
                        composer.j0(cachedKeySend);
                    }
                    ml0 onKeySend = (ml0) cachedKeySend;
                    boolean scaleUpChanged = composer.h(manager);
                    Object cachedScaleUp = composer.P();
                    if (scaleUpChanged || cachedScaleUp == empty) {
                        cachedScaleUp = new f50(manager, (byte) 16);
                        composer.j0(cachedScaleUp);
                    }
                    ml0 onScaleUp = (ml0) cachedScaleUp;
                    boolean scaleDownChanged = composer.h(manager);
                    Object cachedScaleDown = composer.P();
                    if (scaleDownChanged || cachedScaleDown == empty) {
                        cachedScaleDown = new f50(manager, (byte) 17);
                        composer.j0(cachedScaleDown);
                    }
                    ml0 onScaleDown = (ml0) cachedScaleDown;
                    boolean restartChanged = composer.h(manager) | composer.f(uiState);
                    Object cachedRestart = composer.P();
                    if (restartChanged || cachedRestart == empty) {
                        cachedRestart = new i50(manager, uiState, (byte) 1);
                        composer.j0(cachedRestart);
                    }
                    bl0 onRestart = (bl0) cachedRestart;
                    // The bw callbacks on itemsVisible have no key and are created only once. The
                    // db1 they capture keeps the same identity for as long as its slot exists.
                    Object cachedToggleItems = composer.P();
                    if (cachedToggleItems == empty) {
                        cachedToggleItems = new bw(itemsVisible, (byte) 24);
                        composer.j0(cachedToggleItems);
                    }
                    bl0 onToggleItems = (bl0) cachedToggleItems;
                    boolean modeChanged = composer.h(manager);
                    Object cachedMode = composer.P();
                    if (modeChanged || cachedMode == empty) {
                        cachedMode = new f50(manager, (byte) 0);
                        composer.j0(cachedMode);
                    }
                    ml0 onModeChange = (ml0) cachedMode;
                    boolean screenshotChanged = composer.h(manager);
                    Object cachedScreenshot = composer.P();
                    if (screenshotChanged || cachedScreenshot == empty) {
                        cachedScreenshot = new e50(manager, (byte) 1);
                        composer.j0(cachedScreenshot);
                    }
                    bl0 onScreenshot = (bl0) cachedScreenshot;
                    boolean fullscreenChanged = composer.h(manager);
                    Object cachedFullscreen = composer.P();
                    if (fullscreenChanged || cachedFullscreen == empty) {
                        cachedFullscreen = new e50(manager, (byte) 2);
                        composer.j0(cachedFullscreen);
                    }
                    // el2.g receives changed 0, so it compares all fourteen arguments itself.
                    el2.g(state, displaySize, onToggleKeyboard, onStopSession, onShowSettings, onShowDialog,
                            onKeySend, onScaleUp, onScaleDown, onRestart, onToggleItems, onModeChange, onScreenshot,
                            (bl0) cachedFullscreen, null, composer, 0);
                    // The display area takes weight from qx0(1.0F, true). el2.z passes its size
                    // reports to the f50 selector 1 callback.
                    qx0 weight = new qx0(1.0F, true);
                    boolean sizeChanged = composer.h(manager);
                    Object cachedSize = composer.P();
                    if (sizeChanged || cachedSize == empty) {
                        cachedSize = new f50(manager, (byte) 1);
                        composer.j0(cachedSize);
                    }
                    l81 displayLayout = el2.z(weight, (ml0) cachedSize);
                    c71 displayPolicy = nk.c(contentAlignment, false);
                    int displayKeyHash = Long.hashCode(t3.u(composer));
                    bu displayLocals = composer.y();
                    l81 displayModifier = f3.P(composer, displayLayout);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    d62.q(setMeasurePolicy, composer, displayPolicy);
                    d62.q(setLocals, composer, displayLocals);
                    w4.r(displayKeyHash, composer, setCompositeKeyHash, composer);
                    d62.q(setModifier, composer, displayModifier);
                    DesktopBackend backend = currentUiState(uiState).backend;
                    DesktopBackend nativeX11 = DesktopBackend.NATIVE_X11;
                    // NATIVE_X11 draws through iu2.j with the collected X11 server value, which
                    // can still be null at this point. Every other backend uses manager.vncSession
                    // through zt0.e with the display mode and viewer config.
                    if (backend == nativeX11) {
                        composer.a0(-1078589369);
                        IX11ServerInterface server = (IX11ServerInterface) x11Server.getValue();
                        DesktopResolution resolution = currentUiState(uiState).resolution;
                        int scale = currentUiState(uiState).scalePercent;
                        DisplayMode displayMode = currentUiState(uiState).displayMode;
                        boolean serverEventChanged = composer.h(manager);
                        Object cachedServerEvent = composer.P();
                        if (serverEventChanged || cachedServerEvent == empty) {
                            cachedServerEvent = new f50(manager, (byte) 2);
                            composer.j0(cachedServerEvent);
                        }
                        iu2.j(server, resolution, scale, displayMode, (ml0) cachedServerEvent, null, composer, 0);
                        composer.s();
                    } else {
                        composer.a0(-1078095973);
                        zt0.e(manager.vncSession, currentUiState(uiState).displayMode,
                                currentUiState(uiState).viewerConfig, null, composer, 0);
                        composer.s();
                    }
                    // During STARTING_SERVER, an overlay box covers the display area. Its
                    // background comes from bq.b with 0.92F and theme colour p. It holds a centred
                    // column with iu2.g and two text lines.
                    if (currentUiState(uiState).status == startingServer) {
                        composer.a0(-1077674063);
                        l81 fillOverlay = e42.c(companion);
                        l81 overlayLayout = m10.o(bq.b(0.92F, cm0.t(composer).p), fillOverlay);
                        c71 overlayPolicy = nk.c(l4.j, false);
                        int overlayKeyHash = Long.hashCode(t3.u(composer));
                        bu overlayLocals = composer.y();
                        l81 overlayModifier = f3.P(composer, overlayLayout);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, overlayPolicy);
                        d62.q(setLocals, composer, overlayLocals);
                        w4.r(overlayKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, overlayModifier);
                        zi centerHorizontally = l4.s;
                        rq statusPolicy = pq.a(new rf(12.0F, true, new nf((byte) 1)), centerHorizontally, composer,
                                54);
                        int statusKeyHash = Long.hashCode(t3.u(composer));
                        bu statusLocals = composer.y();
                        l81 statusModifier = f3.P(composer, companion);
                        composer.d0();
                        if (composer.C()) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        d62.q(setMeasurePolicy, composer, statusPolicy);
                        d62.q(setLocals, composer, statusLocals);
                        w4.r(statusKeyHash, composer, setCompositeKeyHash, composer);
                        d62.q(setModifier, composer, statusModifier);
                        iu2.g(null, null, 48.0F, 6.0F, 0L, 0L, null, composer, 3462, 114);
                        // A status message from the state takes priority. Without one, the default
                        // text names the display for the backend: :0 for native X11 and :1 for any
                        // other backend.
                        String statusMessage = currentUiState(uiState).statusMessage;
                        if (statusMessage == null) {
                            if (currentUiState(uiState).backend == nativeX11) {
                                statusMessage = "Starting Native X11 display server (:0)...";
                            } else {
                                statusMessage = "Starting TigerVNC display server (:1)...";
                            }
                        }
                        jh2.b(statusMessage, null, cm0.t(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                cm0.D(composer).h, composer, 0, 0, 131066);
                        jh2.b(w4.j("Initializing ", currentUiState(uiState).desktopEnvironment.getLabel(),
                                " desktop environment..."), null, cm0.t(composer).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, cm0.D(composer).l, composer, 0, 0, 131066);
                        // The cancel button (e50 selector 3) appears only for native X11, and only
                        // once the server value is non-null.
                        if (currentUiState(uiState).backend == nativeX11
                                && (IX11ServerInterface) x11Server.getValue() != null) {
                            composer.a0(393882639);
                            boolean cancelChanged = composer.h(manager);
                            Object cachedCancel = composer.P();
                            if (cancelChanged || cachedCancel == empty) {
                                cachedCancel = new e50(manager, (byte) 3);
                                composer.j0(cachedCancel);
                            }
                            i3.r((bl0) cachedCancel, null, false, null, null, null, zt0.v, composer, 805306368, 510);
                            composer.s();
                        } else {
                            composer.a0(394120967);
                            composer.s();
                        }
                        composer.r();
                        composer.r();
                        composer.s();
                    } else {
                        composer.a0(-1075575239);
                        composer.s();
                    }
                    // Ends the display box. The dialog that follows is still inside the column.
                    composer.r();
                    // The dialog draws from the same uiState. Its five manager callbacks (e50
                    // selectors 4 to 6, f50 selectors 3 and 4) depend only on manager. Its dismiss
                    // callback, bw selector 21, holds itemsVisible.
                    if (currentUiState(uiState).dialogVisible) {
                        composer.a0(-644885559);
                        DesktopUiState dialogState = currentUiState(uiState);
                        boolean confirmChanged = composer.h(manager);
                        Object cachedConfirm = composer.P();
                        if (confirmChanged || cachedConfirm == empty) {
                            cachedConfirm = new e50(manager, (byte) 4);
                            composer.j0(cachedConfirm);
                        }
                        bl0 onDialogConfirm = (bl0) cachedConfirm;
                        boolean retryChanged = composer.h(manager);
                        Object cachedRetry = composer.P();
                        if (retryChanged || cachedRetry == empty) {
                            cachedRetry = new e50(manager, (byte) 5);
                            composer.j0(cachedRetry);
                        }
                        bl0 onDialogRetry = (bl0) cachedRetry;
                        boolean dialogCancelChanged = composer.h(manager);
                        Object cachedDialogCancel = composer.P();
                        if (dialogCancelChanged || cachedDialogCancel == empty) {
                            cachedDialogCancel = new e50(manager, (byte) 6);
                            composer.j0(cachedDialogCancel);
                        }
                        bl0 onDialogCancel = (bl0) cachedDialogCancel;
                        boolean optionChanged = composer.h(manager);
                        Object cachedOption = composer.P();
                        if (optionChanged || cachedOption == empty) {
                            cachedOption = new f50(manager, (byte) 3);
                            composer.j0(cachedOption);
                        }
                        ml0 onDialogOption = (ml0) cachedOption;
                        boolean toggleChanged = composer.h(manager);
                        Object cachedToggle = composer.P();
                        if (toggleChanged || cachedToggle == empty) {
                            cachedToggle = new f50(manager, (byte) 4);
                            composer.j0(cachedToggle);
                        }
                        ml0 onDialogToggle = (ml0) cachedToggle;
                        Object cachedDialogDismiss = composer.P();
                        if (cachedDialogDismiss == empty) {
                            cachedDialogDismiss = new bw(itemsVisible, (byte) 21);
                            composer.j0(cachedDialogDismiss);
                        }
                        el2.e(dialogState, onDialogConfirm, onDialogRetry, onDialogCancel, onDialogOption,
                                onDialogToggle, (bl0) cachedDialogDismiss, null, composer, 1572864);
                        composer.s();
                    } else {
                        composer.a0(-644260909);
                        composer.s();
                    }
                    // Ends the column. The items panel and the hidden text field below are
                    // children of the outer box, which the last r() of this branch closes.
                    composer.r();
                    // The items panel lists uiState.items. Its select and add callbacks (f50
                    // selector 5, e50 selector 7) and the h selector 21 edit callback depend on
                    // manager. Its dismiss callback, bw selector 22, holds itemsVisible.
                    if ((Boolean) itemsVisible.getValue()) {
                        composer.a0(10392285);
                        List items = currentUiState(uiState).items;
                        boolean itemSelectChanged = composer.h(manager);
                        Object cachedItemSelect = composer.P();
                        if (itemSelectChanged || cachedItemSelect == empty) {
                            cachedItemSelect = new f50(manager, (byte) 5);
                            composer.j0(cachedItemSelect);
                        }
                        ml0 onItemSelect = (ml0) cachedItemSelect;
                        boolean itemEditChanged = composer.h(manager);
                        Object cachedItemEdit = composer.P();
                        if (itemEditChanged || cachedItemEdit == empty) {
                            cachedItemEdit = new h(manager, (byte) 21);
                            composer.j0(cachedItemEdit);
                        }
                        ql0 onItemEdit = (ql0) cachedItemEdit;
                        boolean itemAddChanged = composer.h(manager);
                        Object cachedItemAdd = composer.P();
                        if (itemAddChanged || cachedItemAdd == empty) {
                            cachedItemAdd = new e50(manager, (byte) 7);
                            composer.j0(cachedItemAdd);
                        }
                        bl0 onItemAdd = (bl0) cachedItemAdd;
                        Object cachedItemsDismiss = composer.P();
                        if (cachedItemsDismiss == empty) {
                            cachedItemsDismiss = new bw(itemsVisible, (byte) 22);
                            composer.j0(cachedItemsDismiss);
                        }
                        el2.f(items, onItemSelect, onItemEdit, onItemAdd, (bl0) cachedItemsDismiss, composer, 24576);
                        composer.s();
                    } else {
                        composer.a0(10884317);
                        composer.s();
                    }
                    boolean textInputChanged = composer.h(manager);
                    Object cachedTextInput = composer.P();
                    if (textInputChanged || cachedTextInput == empty) {
                        cachedTextInput = new f50(manager, (byte) 6);
                        composer.j0(cachedTextInput);
                    }
                    ml0 onTextInput = (ml0) cachedTextInput;
                    // The field gets e42.j with 1.0F and t4.k with 0.001F, then the focus
                    // requester. Attaching the requester is what lets the cached di0 target this
                    // field. Its key events go to p50 selector 1 through g7.u.
                    l81 inputModifier = focusRequester(t4.k(e42.j(companion, 1.0F), 0.001F), requester);
                    boolean keyInputChanged = composer.h(manager);
                    Object cachedKeyInput = composer.P();
                    if (keyInputChanged || cachedKeyInput == empty) {
                        cachedKeyInput = new p50(manager, (byte) 1);
                        composer.j0(cachedKeyInput);
                    }
                    // Near-invisible text field that receives soft keyboard input for the session
                    t4.b("", onTextInput, g7.u(inputModifier, (ml0) cachedKeyInput), false, null, null, null, false,
                            0, 0, null, null, null, null, null, composer, 6, 0, 65528);
                    composer.r();
                    composer.s();
                }
            }
            // Drawn after whichever layout was chosen, and only when both the prompt flag and a
            // pending resolution are set. Orientation 2 is Configuration.ORIENTATION_LANDSCAPE,
            // and every other value, including undefined, is named portrait. The confirm content i
            // selector 22 gets manager, the pending resolution and the flag. The dismiss callback,
            // bw selector 23, holds only showRotationPrompt.
            if ((Boolean) showRotationPrompt.getValue() && (DesktopResolution) pendingResolution.getValue() != null) {
                composer.a0(-937836567);
                DesktopResolution pending = (DesktopResolution) pendingResolution.getValue();
                String orientationName = orientation == 2 ? "landscape" : "portrait";
                lb0 localTheme = t61.a;
                long containerColor = ((q61) composer.j(localTheme)).a.G;
                long iconColor = ((q61) composer.j(localTheme)).a.a;
                long titleColor = ((q61) composer.j(localTheme)).a.q;
                long textColor = ((q61) composer.j(localTheme)).a.s;
                Object cachedPromptDismiss = composer.P();
                if (cachedPromptDismiss == empty) {
                    cachedPromptDismiss = new bw(showRotationPrompt, (byte) 23);
                    composer.j0(cachedPromptDismiss);
                }
                f3.b((bl0) cachedPromptDismiss,
                        p3.H(1172063653, new i(manager, pending, showRotationPrompt, (byte) 22), composer), null,
                        p3.H(-908520025, new kd2(showRotationPrompt, (byte) 25), composer), zt0.y,
                        p3.H(1305863593, new l10(orientationName, (byte) 7), composer),
                        p3.H(265571754, new o30(orientationName, pending, (byte) 28), composer), null, containerColor,
                        iconColor, titleColor, textColor, null, composer, 1797174, 12420);
                composer.s();
            } else {
                composer.a0(-936166349);
                composer.s();
            }
            // When the body ran, the restart object receives i81.a as the modifier. When the body
            // was skipped, it receives the caller's modifier.
            usedModifier = companion;
        } else {
            composer.V();
            usedModifier = modifier;
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            // This restart object is registered through f(...), whereas the other screen functions
            // assign it to d.
            restartScope.f(new k50(manager, containers, requestedContainerId, onLaunchSetup, usedModifier, changed));
        }
    }

    /**
     * Casts whatever the db1 holds to DesktopUiState. A null value yields null, and a value of any
     * other type throws ClassCastException.
     */
    public static final DesktopUiState currentUiState(db1 state) {
        return (DesktopUiState) state.getValue();
    }

    /**
     * Wraps the effect in a new c80 when composer.f reports that the key changed or the slot is
     * empty, and stores it with j0. Otherwise the earlier c80 stays in place. The key is only
     * compared and is never given to c80.
     */
    public static final void disposableEffect(Object key, ml0 effect, lm0 composer) {
        boolean changed = composer.f(key);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new c80(effect);
            composer.j0(cached);
        }
        c80 disposable = (c80) cached;
    }

    /**
     * Same as disposableEffect, but the slot is replaced when either key changes. Because | does
     * not short-circuit, both keys reach f on every pass, so the sequence of comparisons is the
     * same whether or not the first key changed.
     */
    public static final void disposableEffectTwoKeys(Object key1, Object key2, ml0 effect, lm0 composer) {
        boolean changed = composer.f(key1) | composer.f(key2);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new c80(effect);
            composer.j0(cached);
        }
        c80 disposable = (c80) cached;
    }

    /**
     * Three-key form of the same rule. All three f calls always run, and any one reporting a
     * change replaces the c80.
     */
    public static final void disposableEffectThreeKeys(Object key1, Object key2, Object key3, ml0 effect,
            lm0 composer) {
        boolean changed = composer.f(key1) | composer.f(key2) | composer.f(key3);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new c80(effect);
            composer.j0(cached);
        }
        c80 disposable = (c80) cached;
    }

    /**
     * Pairs the composer's context S with the block in a new dw0 whenever the key changes. The
     * parameter order is block, composer, key, unlike the two-key and three-key variants, which
     * take their keys first.
     */
    public static final void launchedEffect(ql0 block, lm0 composer, Object key) {
        kz context = composer.S;
        boolean changed = composer.f(key);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new dw0(context, block);
            composer.j0(cached);
        }
        dw0 effect = (dw0) cached;
    }

    /**
     * The second and third keys are typed Integer, matching the boxed height and orientation
     * values desktopScreen passes. Otherwise this works like launchedEffect with three comparisons
     * that all run.
     */
    public static final void launchedEffectThreeKeys(Object key1, Integer key2, Integer key3, ql0 block,
            lm0 composer) {
        kz context = composer.S;
        boolean changed = composer.f(key1) | composer.f(key2) | composer.f(key3);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new dw0(context, block);
            composer.j0(cached);
        }
        dw0 effect = (dw0) cached;
    }

    /**
     * desktopScreen keys this on the container list and the requested id. Either one changing
     * produces a new dw0 around the block.
     */
    public static final void launchedEffectTwoKeys(Object key1, Object key2, ql0 block, lm0 composer) {
        kz context = composer.S;
        boolean changed = composer.f(key1) | composer.f(key2);
        Object cached = composer.P();
        if (changed || cached == ot.a) {
            cached = new dw0(context, block);
            composer.j0(cached);
        }
        dw0 effect = (dw0) cached;
    }

    /**
     * Emits a modal sheet with a header. defaults bit 2 replaces the modifier with i81.a, and bit
     * 8 replaces the subtitle with null; each also fills its slot (0x30 and 0xc00) so no
     * comparison is made. The sheetState slot is always marked 0x2000. A new state comes from
     * j32.b with Hidden and Expanded, unless the caller set bit 1 of changed and A() returns
     * false. In that case the given sheetState is kept.
     */
    public static final void bottomSheet(bl0 onDismiss, l81 modifier, String title, String subtitle,
            m32 sheetState, ds content, lm0 composer, int changed, int defaults) {
        composer.b0(-1404967765);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int noModifier = defaults & 2;
        l81 usedModifier = modifier;
        if (noModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(title) ? 256 : 128;
        }
        int noSubtitle = defaults & 8;
        String usedSubtitle = subtitle;
        if (noSubtitle != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        m32 usedSheetState;
        // 0x12493 covers bit 0 and the unchanged bit of six slots. 74898 = 0x12492 means all six
        // read unchanged, and only then is the body skipped.
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.X();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
                // finalDirty clears bits 0xe000 of the sheetState slot. rn0.d receives only the
                // onDismiss bits (0xe) and the modifier bits (0x70), plus a fixed 0x30000.
                finalDirty = dirty & ~0xe000;
                usedSheetState = sheetState;
            } else {
                usedModifier = noModifier != 0 ? i81.a : usedModifier;
                if (noSubtitle != 0) {
                    usedSubtitle = null;
                }
                Object cached = composer.P();
                if (cached == ot.a) {
                    // The v31 selector 6 object is the confirmValueChange callback. It has no key
                    // and is created once.
                    cached = new v31((byte) 6);
                    composer.j0(cached);
                }
                ml0 confirmValueChange = (ml0) cached;
                usedSheetState = j32.b(cm0.M(new n32[]{n32.Hidden, n32.Expanded}), confirmValueChange, composer,
                        196992, 24);
                finalDirty = dirty & ~0xe000;
            }
            // q() closes what X() opened above, on both paths, before the sheet is emitted.
            composer.q();
            bv1 sheetShape = r22.g;
            lb0 localTheme = t61.a;
            rn0.d(onDismiss, usedModifier, usedSheetState, 0.0F, false, sheetShape,
                    ((q61) composer.j(localTheme)).a.I, ((q61) composer.j(localTheme)).a.q, 0L, m10.s, null, null,
                    p3.H(2053452173, new jx(title, usedSubtitle, content, (byte) 5), composer), composer,
                    finalDirty & 0xe | 0x30000 | finalDirty & 0x70);
        } else {
            composer.V();
            usedSheetState = sheetState;
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            // g21 stores the resolved modifier, subtitle and sheet state rather than the raw
            // arguments, so a restarted call receives what this pass actually used.
            restartScope.d = new g21(onDismiss, usedModifier, title, usedSubtitle, usedSheetState, content, changed,
                    defaults);
        }
    }

    /**
     * A column padded through iu2.E with 12.0F spacing. Title and subtitle go into a nested column
     * only when at least one is non-null, and then content is called with sq.a. The modifier slot
     * is marked by | 6 and the argument is not read. When the body runs, i81.a is passed to the
     * restart object.
     */
    public static final void sheetHeader(l81 modifier, String title, String subtitle, ds content, lm0 composer,
            int changed) {
        composer.b0(-1773519482);
        int dirty = changed | 6 | (composer.f(title) ? 32 : 16) | (composer.f(subtitle) ? 256 : 128)
                | (composer.h(content) ? 2048 : 1024);
        l81 usedModifier;
        // 1170 = 0x492 = 16 + 128 + 1024, the unchanged bits of title, subtitle and content.
        // Anything else runs the body.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            l81 headerLayout = iu2.E(yt0.x(e42.a, yt0.s0), 16.0F, 0.0F, 16.0F, 24.0F, 2);
            rf spacing = new rf(12.0F, true, new nf((byte) 1));
            zi columnAlignment = l4.r;
            rq columnPolicy = pq.a(spacing, columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 headerModifier = f3.P(composer, headerLayout);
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
            qs setLocals = l4.D;
            d62.q(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            qs setCompositeKeyHash = l4.F;
            d62.q(setCompositeKeyHash, composer, boxedKeyHash);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, headerModifier);
            i81 companion = i81.a;
            usedModifier = companion;
            // When both texts are null, the group is opened and closed empty, so the two branches
            // keep the same group shape.
            if (title == null && subtitle == null) {
                composer.a0(-1450945902);
                composer.p(false);
            } else {
                composer.a0(-1451772362);
                rq textPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), columnAlignment, composer, 6);
                int textKeyHash = Long.hashCode(composer.U);
                il1 textLocals = composer.l();
                l81 textModifier = f3.P(composer, companion);
                composer.d0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                d62.q(setMeasurePolicy, composer, textPolicy);
                d62.q(setLocals, composer, textLocals);
                w4.r(textKeyHash, composer, setCompositeKeyHash, composer);
                d62.q(setModifier, composer, textModifier);
                if (title != null) {
                    composer.a0(-1005556074);
                    lb0 localTheme = t61.a;
                    ai2 titleStyle = ((q61) composer.j(localTheme)).b.f;
                    long titleColor = ((q61) composer.j(localTheme)).a.q;
                    // dirty >> 3 & 0xe moves the title slot from bits 4 to 6 down to bits 1 to 3,
                    // so the text call knows whether its first argument changed. The subtitle call
                    // below uses >> 6 for bits 7 to 9.
                    jh2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                            dirty >> 3 & 0xe, 24960, 110586);
                    composer.p(false);
                } else {
                    composer.a0(-1005248957);
                    composer.p(false);
                }
                if (subtitle != null) {
                    composer.a0(-1005178897);
                    lb0 localTheme = t61.a;
                    ai2 subtitleStyle = ((q61) composer.j(localTheme)).b.k;
                    jh2.b(subtitle, null, ((q61) composer.j(localTheme)).a.s, 0L, null, null, 0L, null, 0L, 2,
                            false, 2, 0, subtitleStyle, composer, dirty >> 6 & 0xe, 24960, 110586);
                    composer.p(false);
                } else {
                    composer.a0(-1004865053);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            }
            // The content slot moves from bits 10 to 12 to bits 4 to 6, its second-argument
            // position. 6 marks the first slot, sq.a, without a comparison. For example, a changed
            // content's 2048 becomes 2048 >> 6 = 32.
            Integer contentChanged = 6 | dirty >> 6 & 0x70;
            content.c(sq.a, composer, contentChanged);
            composer.p(true);
        } else {
            composer.V();
            usedModifier = modifier;
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new kn((byte) 4, changed, usedModifier, title, subtitle, content);
        }
    }

    /**
     * A centred notice with an icon, a title, an explanation and a button that calls
     * onLaunchSetup. Only onLaunchSetup and modifier are tracked, and 18 = 0x12 means both read
     * unchanged. Unlike sheetHeader, this function uses the modifier it is given, chained with
     * e42.c and then padded 24.0F through iu2.A.
     */
    public static final void noContainerInstalled(bl0 onLaunchSetup, l81 modifier, lm0 composer, int changed) {
        composer.b0(-396637539);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(onLaunchSetup) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int allDirty = (changed & 0x30) == 0 ? dirty | (composer.f(modifier) ? 32 : 16) : dirty;
        if (composer.S(allDirty & 1, (allDirty & 0x13) != 18)) {
            l81 boxLayout = iu2.A(modifier.c(e42.c), 24.0F);
            c71 boxPolicy = nk.c(l4.j, false);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 boxModifier = f3.P(composer, boxLayout);
            composer.d0();
            boolean inserting = composer.T;
            t90 nodeFactory = zw0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            qs setMeasurePolicy = l4.E;
            d62.q(setMeasurePolicy, composer, boxPolicy);
            qs setLocals = l4.D;
            d62.q(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            qs setCompositeKeyHash = l4.F;
            d62.q(setCompositeKeyHash, composer, boxedKeyHash);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, boxModifier);
            i81 companion = i81.a;
            l81 columnLayout = e42.o(companion, 480.0F, 1);
            zi centerHorizontally = l4.s;
            // The inner column is centred horizontally through l4.s with 16.0F spacing. Its flags
            // value 54 differs from the 6 used by the left-aligned columns.
            rq columnPolicy = pq.a(new rf(16.0F, true, new nf((byte) 1)), centerHorizontally, composer, 54);
            int columnKeyHash = Long.hashCode(composer.U);
            il1 columnLocals = composer.l();
            l81 columnModifier = f3.P(composer, columnLayout);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, columnPolicy);
            d62.q(setLocals, composer, columnLocals);
            w4.r(columnKeyHash, composer, setCompositeKeyHash, composer);
            d62.q(setModifier, composer, columnModifier);
            xp0 icon = u3.D();
            l81 iconModifier = e42.j(companion, 64.0F);
            lb0 localTheme = t61.a;
            sp0.a(icon, null, iconModifier, ((q61) composer.j(localTheme)).a.a, composer, 432, 0);
            ai2 titleStyle = ((q61) composer.j(localTheme)).b.f;
            jh2.b("No Linux Container Installed", null, 0L, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0,
                    titleStyle, composer, 6, 0, 130046);
            ai2 bodyStyle = ((q61) composer.j(localTheme)).b.k;
            long bodyColor = ((q61) composer.j(localTheme)).a.s;
            jh2.b("A Linux rootfs container must be installed before starting a desktop session. Launch the setup wizard to install Debian, Ubuntu, or your preferred distro.",
                    e42.o(companion, 560.0F, 1), bodyColor, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0,
                    bodyStyle, composer, 54, 0, 130040);
            // The button receives allDirty & 0xe, the onLaunchSetup slot, as its own first slot,
            // combined with 0x30000030 for its other fixed arguments.
            i3.a(onLaunchSetup, e42.o(companion, 320.0F, 1).c(e42.a), false, null, null, null, null, null, zt0.z,
                    composer, allDirty & 0xe | 0x30000030, 508);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new bs((byte) 4, changed, onLaunchSetup, modifier);
        }
    }

    /**
     * Queues sg1.c on the change list reached through composer.N.b.g, then passes the effect to
     * cm0.J with index 0 on that same list. The effect itself is not called here.
     */
    public static final void recordSideEffect(bl0 effect, lm0 composer) {
        ch1 changeList = composer.N.b.g;
        changeList.Q(sg1.c);
        cm0.J(changeList, 0, effect);
    }

    /**
     * Lists a container's packages with a search query, a category choice, an install filter, a
     * custom-package sheet and a details dialog. Five cached slots start as no category, an empty
     * query, PackageFilter.ALL, a hidden custom sheet and no details. The filtered list is
     * recomputed only when its inputs change. It is passed, with the states and callbacks, to a
     * SettingsScreenLambda drawn by rn0.a.
     */
    public static final void packageCatalog(ContainerInstance container, List packages, ml0 onPackageAction,
            ml0 onInstallPackage, ml0 onInstallCustomPackage, ml0 onRemovePackage, ml0 onRefresh, lm0 composer,
            int changed) {
        composer.b0(-1027669643);
        int dirty = changed | (composer.f(container) ? 4 : 2) | (composer.h(packages) ? 32 : 16)
                | (composer.h(onPackageAction) ? 256 : 128) | (composer.h(onInstallPackage) ? 2048 : 1024)
                | (composer.h(onInstallCustomPackage) ? 16384 : 8192) | (composer.h(onRemovePackage) ? 131072 : 65536)
                | (composer.h(onRefresh) ? 1048576 : 524288);
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object cachedCategory = composer.P();
            tr1 empty = ot.a;
            if (cachedCategory == empty) {
                cachedCategory = o62.n(null);
                composer.j0(cachedCategory);
            }
            db1 categoryState = (db1) cachedCategory;
            Object cachedQuery = composer.P();
            if (cachedQuery == empty) {
                cachedQuery = o62.n("");
                composer.j0(cachedQuery);
            }
            db1 queryState = (db1) cachedQuery;
            Object cachedFilter = composer.P();
            if (cachedFilter == empty) {
                cachedFilter = o62.n(PackageFilter.ALL);
                composer.j0(cachedFilter);
            }
            db1 filterState = (db1) cachedFilter;
            Object cachedShowCustom = composer.P();
            if (cachedShowCustom == empty) {
                cachedShowCustom = o62.n(Boolean.FALSE);
                composer.j0(cachedShowCustom);
            }
            db1 showCustom = (db1) cachedShowCustom;
            Object cachedDetails = composer.P();
            if (cachedDetails == empty) {
                cachedDetails = o62.n(null);
                composer.j0(cachedDetails);
            }
            db1 detailsPackage = (db1) cachedDetails;
            // The uri handler and both string resources are read on every pass. They reach the
            // list content, whose cache test compares them.
            fn2 uriHandler = (fn2) composer.j(du.n);
            String issuesUrl = h52.s(com.evtelio.completelinuxinstaller.R.string.github_issues_url, composer);
            String discordUrl = h52.s(com.evtelio.completelinuxinstaller.R.string.discord_url, composer);
            // A non-null detailsPackage opens a dialog built by f3.b. Dismissing runs bw selector
            // 2 on detailsPackage. The i selector 16 content gets onInstallPackage, the package
            // and the state holding it.
            PackageConfig details = (PackageConfig) detailsPackage.getValue();
            if (details == null) {
                composer.a0(-778471294);
                composer.p(false);
            } else {
                composer.a0(-778471293);
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new bw(detailsPackage, (byte) 2);
                    composer.j0(cachedDismiss);
                }
                f3.b((bl0) cachedDismiss,
                        p3.H(810312615, new i(onInstallPackage, details, detailsPackage, (byte) 16), composer), null,
                        p3.H(1077486437, new kd2(detailsPackage, (byte) 11), composer), zt0.h,
                        p3.H(1344660259, new fw(details, (byte) 0), composer),
                        p3.H(1478247170, new o30(details, container, (byte) 22), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1797174, 16260);
                composer.p(false);
            }
            if ((Boolean) showCustom.getValue()) {
                composer.a0(-777096474);
                String containerName = container.name;
                Object cachedCustomDismiss = composer.P();
                if (cachedCustomDismiss == empty) {
                    cachedCustomDismiss = new bw(showCustom, (byte) 7);
                    composer.j0(cachedCustomDismiss);
                }
                bl0 onDismiss = (bl0) cachedCustomDismiss;
                // dirty & 0xe000 equal to 16384 is the changed code of onInstallCustomPackage. gw
                // captures that callback together with showCustom.
                boolean installChanged = (dirty & 0xe000) == 16384;
                Object cachedInstall = composer.P();
                if (installChanged || cachedInstall == empty) {
                    cachedInstall = new gw(onInstallCustomPackage, showCustom, (byte) 0);
                    composer.j0(cachedInstall);
                }
                // 48 = 0x30 marks customPackageSheet's onDismiss slot. The bw passed there is
                // created once, so it never needs comparing.
                customPackageSheet(48, onDismiss, (ml0) cachedInstall, composer, containerName);
                composer.p(false);
            } else {
                composer.a0(-776812979);
                composer.p(false);
            }
            // The query goes through p82.g0 and is lower-cased with Locale.ROOT, so case folding
            // does not depend on the device language; for example, "I" becomes "i" even under a
            // Turkish locale.
            String query = p82.g0((String) queryState.getValue()).toString().toLowerCase(Locale.ROOT);
            Category category = (Category) categoryState.getValue();
            PackageFilter filter = (PackageFilter) filterState.getValue();
            // The cache key includes the package list, the category ordinal (-1 for no category),
            // the filter ordinal and the query. Switching from no category to the first one
            // changes the key from -1 to 0 and rebuilds the list.
            boolean filterChanged = composer.f(packages) | composer.d(category == null ? -1 : category.ordinal())
                    | composer.d(filter.ordinal()) | composer.f(query);
            Object cachedFiltered = composer.P();
            if (filterChanged || cachedFiltered == empty) {
                ArrayList filtered = new ArrayList<>();
                cachedFiltered = filtered;
                Iterator iterator = packages.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    PackageConfig item = (PackageConfig) next;
                    // A null category accepts every package. Otherwise the package's category must
                    // be the same enum constant.
                    boolean categoryMatches = (Category) categoryState.getValue() == null
                            || item.category == (Category) categoryState.getValue();
                    // Filter ordinal 0 keeps every package, 1 keeps only INSTALLED, and 2 keeps
                    // every other install state. Any other ordinal calls nf.k() and returns from
                    // packageCatalog at once.
                    int ordinal = ((PackageFilter) filterState.getValue()).ordinal();
                    boolean filterMatches;
                    if (ordinal != 0) {
                        InstallState installed = InstallState.INSTALLED;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                nf.k();
                                return;
                            }
                            filterMatches = item.installState != installed;
                        } else {
                            filterMatches = item.installState == installed;
                        }
                    } else {
                        filterMatches = true;
                    }
                    boolean queryMatches;
                    // An empty query matches everything. Otherwise name, description and id are
                    // tested in that order with p82.I, each lower-cased with the root locale, and
                    // the first hit ends the check.
                    if (query.length() != 0) {
                        Locale locale = Locale.ROOT;
                        String name = item.name.toLowerCase(locale);
                        if (!p82.I(name, query, false)) {
                            String description = item.description.toLowerCase(locale);
                            if (!p82.I(description, query, false)) {
                                String id = item.id.toLowerCase(locale);
                                queryMatches = p82.I(id, query, false);
                            } else {
                                queryMatches = true;
                            }
                        } else {
                            queryMatches = true;
                        }
                    } else {
                        queryMatches = true;
                    }
                    if (categoryMatches && filterMatches && queryMatches) {
                        filtered.add(next);
                    }
                }
                // The list is stored with j0 only after the loop has filled it, so the slot never
                // holds a partly built result.
                composer.j0(cachedFiltered);
            }
            List filteredPackages = (List) cachedFiltered;
            of0 fillMaxSize = e42.c;
            c71 boxPolicy = nk.c(l4.g, false);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 boxModifier = f3.P(composer, fillMaxSize);
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, boxPolicy);
            d62.q(l4.D, composer, locals);
            Integer boxedKeyHash = keyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, boxModifier);
            // The list modifier starts from e42.o with 840.0F, then fills the box. contentPadding
            // gives 16.0F on all four sides.
            l81 listModifier = e42.o(i81.a, 840.0F, 1).c(fillMaxSize);
            ki1 contentPadding = new ki1(16.0F, 16.0F, 16.0F, 16.0F);
            // The list content is rebuilt when the full list, the filtered list, the uri handler
            // or either URL changes. It is also rebuilt when onPackageAction (dirty & 0x380 equal
            // to 256), onRemovePackage (dirty & 0x70000 equal to 131072) or onRefresh (dirty &
            // 0x380000 equal to 1048576) reads changed.
            boolean contentChanged = composer.h(packages) | composer.h(filteredPackages) | composer.h(uriHandler)
                    | composer.f(issuesUrl) | composer.f(discordUrl) | (dirty & 0x380) == 256
                    | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576;
            Object cachedContent = composer.P();
            if (contentChanged || cachedContent == empty) {
                cachedContent = new SettingsScreenLambda(filteredPackages, queryState, packages, filterState,
                        showCustom, categoryState, uriHandler, issuesUrl, discordUrl, onPackageAction,
                        onRemovePackage, onRefresh, detailsPackage);
                composer.j0(cachedContent);
            }
            rn0.a(listModifier, null, contentPadding, null, null, null, false, null, null, (ml0) cachedContent,
                    composer, 390, 0, 1018);
            composer.p(true);
        } else {
            composer.V();
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new p60(container, packages, onPackageAction, onInstallPackage, onInstallCustomPackage,
                    onRemovePackage, onRefresh, changed);
        }
    }

    /**
     * A titled column whose n3 content gets a cached coroutine scope, the running flag, onReport,
     * the report text and showReport. While showReport holds true, x4.c shows reportText with the
     * u60 selector 23 dismiss callback. The modifier slot is marked by | 0x30 and the argument is
     * not read. Only onReport is compared, so 18 means it reads unchanged.
     */
    public static final void diagnosticsSection(int changed, ml0 onReport, lm0 composer, l81 modifier) {
        composer.b0(-1881287101);
        int dirty = (composer.h(onReport) ? 4 : 2) | changed | 0x30;
        l81 usedModifier;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object cachedScope = composer.P();
            tr1 empty = ot.a;
            if (cachedScope == empty) {
                // The scope is created once from the composer's context S and kept in its slot, so
                // every later pass and the n3 content share it.
                cachedScope = createCoroutineScope(composer);
                composer.j0(cachedScope);
            }
            tz coroutineScope = (tz) cachedScope;
            Object cachedShowReport = composer.P();
            if (cachedShowReport == empty) {
                cachedShowReport = o62.n(Boolean.FALSE);
                composer.j0(cachedShowReport);
            }
            db1 showReport = (db1) cachedShowReport;
            Object cachedReport = composer.P();
            if (cachedReport == empty) {
                cachedReport = o62.n("");
                composer.j0(cachedReport);
            }
            db1 reportText = (db1) cachedReport;
            Object cachedRunning = composer.P();
            if (cachedRunning == empty) {
                cachedRunning = o62.n(Boolean.FALSE);
                composer.j0(cachedRunning);
            }
            db1 running = (db1) cachedRunning;
            of0 fillMaxWidth = e42.a;
            rq columnPolicy = pq.a(new rf(8.0F, true, new nf((byte) 1)), l4.r, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 columnModifier = f3.P(composer, fillMaxWidth);
            composer.d0();
            if (composer.T) {
                composer.k(zw0.W);
            } else {
                composer.m0();
            }
            d62.q(l4.E, composer, columnPolicy);
            d62.q(l4.D, composer, locals);
            Integer boxedKeyHash = keyHash;
            d62.q(l4.F, composer, boxedKeyHash);
            d62.o(composer);
            d62.q(l4.C, composer, columnModifier);
            g7.d("Diagnostics", null, null, null, composer, 6, 14);
            // n3 is rebuilt only when the scope or onReport changes. The three db1 flags it holds
            // keep the same identity across passes.
            boolean contentChanged = composer.h(coroutineScope) | composer.h(onReport);
            Object content = composer.P();
            if (contentChanged || content == empty) {
                content = new n3(running, coroutineScope, onReport, reportText, showReport);
                composer.j0(content);
            }
            m10.e(0, (ml0) content, composer, null);
            composer.p(true);
            if ((Boolean) showReport.getValue()) {
                composer.a0(-393835693);
                String report = (String) reportText.getValue();
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new u60(showReport, (byte) 23);
                    composer.j0(cachedDismiss);
                }
                x4.c(report, (bl0) cachedDismiss, composer, 48);
                composer.p(false);
            } else {
                composer.a0(-393701153);
                composer.p(false);
            }
            usedModifier = i81.a;
        } else {
            composer.V();
            usedModifier = modifier;
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ex0((byte) 13, changed, onReport, usedModifier);
        }
    }

    /**
     * A column with a fixed heading and explanation, followed by the catalog content ui1 selector
     * 28 built from catalog and onSelect. Only catalog and onSelect are compared. enabled, onBack
     * and onNext reach only the restart object wc, and the modifier slot is marked by 0x30000 and
     * not read.
     */
    public static final void distributionPicker(DistributionCatalog catalog, boolean enabled, ml0 onSelect,
            bl0 onBack, bl0 onNext, l81 modifier, lm0 composer, int changed) {
        composer.b0(1064263782);
        int dirty = changed | (composer.h(catalog) ? 4 : 2) | (composer.h(onSelect) ? 256 : 128) | 0x30000;
        l81 usedModifier;
        if (composer.S(dirty & 1, (0x10083 & dirty) != 65666)) {
            of0 fillMaxWidth = e42.a;
            rf spacing = new rf(16.0F, true, new nf((byte) 1));
            zi columnAlignment = l4.r;
            rq columnPolicy = pq.a(spacing, columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 columnModifier = f3.P(composer, fillMaxWidth);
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
            qs setLocals = l4.D;
            d62.q(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            qs setCompositeKeyHash = l4.F;
            d62.q(setCompositeKeyHash, composer, boxedKeyHash);
            d62.o(composer);
            qs setModifier = l4.C;
            d62.q(setModifier, composer, columnModifier);
            rq headerPolicy = pq.a(new rf(4.0F, true, new nf((byte) 1)), columnAlignment, composer, 6);
            int headerKeyHash = Long.hashCode(composer.U);
            il1 headerLocals = composer.l();
            i81 companion = i81.a;
            l81 headerModifier = f3.P(composer, companion);
            composer.d0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            d62.q(setMeasurePolicy, composer, headerPolicy);
            d62.q(setLocals, composer, headerLocals);
            w4.r(headerKeyHash, composer, setCompositeKeyHash, composer);
            d62.q(setModifier, composer, headerModifier);
            lb0 localTheme = t61.a;
            jh2.b("Choose a Linux Distribution", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((q61) composer.j(localTheme)).b.f, composer, 6, 0, 131070);
            ai2 bodyStyle = ((q61) composer.j(localTheme)).b.k;
            jh2.b("Select a distribution to install inside a rootless PRoot container.", null,
                    ((q61) composer.j(localTheme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 6, 0, 131066);
            composer.p(true);
            // The content is rebuilt when catalog changes or when onSelect reads changed
            // (dirty & 0x380 equal to 256).
            boolean inputsChanged = composer.h(catalog) | (dirty & 0x380) == 256;
            Object content = composer.P();
            if (inputsChanged || content == ot.a) {
                content = new ui1(catalog, onSelect, (byte) 28);
                composer.j0(content);
            }
            m10.e(0, (ml0) content, composer, null);
            composer.p(true);
            usedModifier = companion;
        } else {
            composer.V();
            usedModifier = modifier;
        }
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new wc(catalog, enabled, onSelect, onBack, onNext, usedModifier, changed);
        }
    }

    /**
     * defaults bit 0x10 drops the role to null. A non-null indication goes into jp together with
     * the interaction source, and a null one gives jp a null indication. Here jp's third argument
     * is false, while clickableWithLabel passes true.
     */
    public static l81 clickable(l81 modifier, ga1 interactionSource, hu1 indication, boolean enabled, ju1 role,
            bl0 onClick, int defaults) {
        ju1 usedRole = (defaults & 0x10) != 0 ? null : role;
        l81 element;
        if (indication != null) {
            element = new jp(interactionSource, indication, false, enabled, null, usedRole, onClick);
        } else if (indication == null) {
            element = new jp(interactionSource, null, false, enabled, null, usedRole, onClick);
        } else {
            i81 companion = i81.a;
            element = interactionSource != null
                    ? nq0.a(companion, interactionSource, indication)
                            .c(new jp(interactionSource, null, false, enabled, null, usedRole, onClick))
                    : f3.z(companion, new kp(indication, enabled, usedRole, onClick));
        }
        return modifier.c(element);
    }

    /**
     * defaults bit 1 forces enabled to true, and bit 2 forces the label to null. The interaction
     * source, indication and role passed to jp are always null.
     */
    public static l81 clickableWithLabel(l81 modifier, boolean enabled, String label, bl0 onClick, int defaults) {
        boolean usedEnabled = (defaults & 1) != 0 ? true : enabled;
        String usedLabel = (defaults & 2) != 0 ? null : label;
        return modifier.c(new jp(null, null, true, usedEnabled, usedLabel, null, onClick));
    }

    /**
     * xq takes onEvent first and onPreviewEvent second, the reverse of this method's parameter
     * order.
     */
    public static l81 keyEventHandlers(l81 modifier, bl0 onPreviewEvent, bl0 onEvent) {
        return modifier.c(new xq(onEvent, onPreviewEvent));
    }

    /**
     * el2.q looks up the key using array.e and array.g and returns a position in array.f; a
     * negative result means the key is absent. A present key whose value is DELETED also yields
     * null, so a missing key, a removed key and a stored null all look the same to callers.
     */
    public static final Object sparseArrayGet(l72 array, int key) {
        int index = el2.q(array.e, array.g, key);
        if (index >= 0) {
            Object value = array.f[index];
            if (value != DELETED) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns a new fs1 on every call, built from the composer's context S. diagnosticsSection
     * caches the one it gets so that later passes keep using that scope.
     */
    public static final tz createCoroutineScope(lm0 composer) {
        kz context = composer.S;
        return new fs1(context);
    }

    /**
     * Plain field writes with no lock, unlike the three cas methods below, which synchronize on
     * the future.
     */
    public void setNext(g1 waiter, g1 next) {
        waiter.b = next;
    }

    public void setThread(g1 waiter, Thread thread) {
        waiter.a = thread;
    }

    /**
     * Replaces field f with the d1.b tombstone only if it still holds exactly expect; the
     * comparison is by identity, not equals. Unlike the other two swaps, it takes no update
     * argument and always installs d1.b. A false result means f held something else and nothing
     * changed.
     */
    public boolean casListeners(h1 future, d1 expect) {
        d1 tombstone = d1.b;
        synchronized (future) {
            if (future.f != expect) {
                return false;
            }
            future.f = tombstone;
        }
        return true;
    }

    /**
     * Compare-and-set of field e under the future's monitor. For example, expect null with update
     * X succeeds only while e is still null. It is atomic only against code that locks the same
     * future.
     */
    public boolean casValue(h1 future, Object expect, Object update) {
        synchronized (future) {
            if (future.e != expect) {
                return false;
            }
            future.e = update;
        }
        return true;
    }

    /**
     * The same swap for field g. Passing the current head as expect and a new node as update
     * succeeds once; a second call that still passes the old head returns false.
     */
    public boolean casWaiters(h1 future, g1 expect, g1 update) {
        synchronized (future) {
            if (future.g != expect) {
                return false;
            }
            future.g = update;
        }
        return true;
    }
}
