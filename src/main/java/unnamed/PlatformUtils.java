/*
 * Gathers helpers for preparing a Linux root directory on Android, plus a small instance whose
 * behavior depends on one byte. The static path runs from looksLikeLinuxRoot, which probes shells
 * and distribution markers through fileExistsFollowingLinks and readLinkTarget, to fixers that
 * edit the root in place. addMissingAndroidGroups feeds the ids from parseGroups into etc/group,
 * and fixCoreutilsLinks rewrites links in usr/bin. Naming helpers build host names, container
 * names and random ids. Instances share only the final kind byte, which picks the branch in
 * adjustHandle and mapKeyEvent; most of the interface methods return constants or do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.system.Os;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformUtils implements jz, ld1, pe1, rm1, lp1 {
    /**
     * Chooses the branch taken by the switch-based methods: 2 selects the scale-only path in
     * adjustHandle and 13 selects the alternate key table in mapKeyEvent, while every other value
     * takes the default branches. It is final, so one instance keeps a single mode for its whole
     * life.
     */
    public final byte kind;

    public PlatformUtils(byte b) {
        this.kind = b;
    }

    /**
     * The Context is never read. The instance is always built with kind 5, so both switch-based
     * methods take their default branches, and o62.n is called with FALSE as part of construction.
     */
    public PlatformUtils(Context ctx) {
        this.kind = (byte) 5;
        o62.n(Boolean.FALSE);
    }

    /**
     * Adds entries to the rootfs "etc/group" file for every positive group id of the
     * current process that the file does not know yet.
     */
    public static void addMissingAndroidGroups(File linuxRootDir) {
        // Starts from cd0.e so that a missing or unreadable status file still leaves a value to
        // iterate. Any exception while reading or parsing is swallowed and this fallback is kept.
        Iterable groupIds = cd0.e;
        try {
            File file = new File("/proc/self/status");
            if (file.exists()) {
                groupIds = parseGroups(lf0.R(file));
            }
        } catch (Throwable unused) {
        }
        // parseGroups already drops non-positive ids, but the fallback value is not parsed, so the
        // filter is repeated here before vp.e0 builds the final list.
        ArrayList positiveIds = new ArrayList();
        for (Object id : groupIds) {
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }
        List readAndroidGroupIds = vp.e0(positiveIds);
        // With nothing to add, the group file is never opened or rewritten.
        if (readAndroidGroupIds.isEmpty()) {
            return;
        }
        File file2 = new File(linuxRootDir, "etc/group");
        // A missing group file is not created; only an existing regular file is patched.
        if (!file2.exists() || !file2.isFile()) {
            return;
        }
        try {
            String text = lf0.R(file2);
            // Names and gids already present are collected first, so neither a gid nor a name is
            // written twice, whether it comes from the file or from earlier in this batch.
            HashSet knownNames = new HashSet();
            HashSet knownGids = new HashSet();
            t11 lines = new t11(text);
            while (lines.hasNext()) {
                String line = p82.g0((String) lines.next()).toString();
                // Blank lines and lines caught by the "#" test are skipped. Each remaining line is
                // split on ":" into at most six fields, and it counts only with at least three:
                // the name in field 0 and the gid in field 2.
                if (line.length() != 0 && !w82.E(line, "#", false)) {
                    List fields = p82.Z(line, new String[]{":"}, 6);
                    if (fields.size() >= 3) {
                        knownNames.add(fields.get(0));
                        // A non-numeric gid field still records its name but adds no gid, so that
                        // gid can still be added later.
                        Integer num = w82.F((String) fields.get(2));
                        if (num != null) {
                            knownGids.add(num.intValue());
                        }
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = readAndroidGroupIds.iterator();
            int i = 0;
            while (it.hasNext()) {
                int gid = ((Number) it.next()).intValue();
                if (!knownGids.contains(gid)) {
                    String groupName;
                    // Three network ids and 9997 get fixed names; every other id is named by
                    // appending its number, so gid 1077 becomes "aid_1077".
                    switch (gid) {
                        case 3003:
                            groupName = "aid_inet";
                            break;
                        case 3004:
                            groupName = "aid_net_raw";
                            break;
                        case 3005:
                            groupName = "aid_net_admin";
                            break;
                        case 9997:
                            groupName = "aid_everybody";
                            break;
                        default:
                            groupName = "aid_" + gid;
                            break;
                    }
                    // When the preferred name already belongs to another gid, the fallback form is
                    // tried, so gid 3003 with "aid_inet" taken becomes "aid_gid_3003". If that
                    // name is taken as well, the gid is skipped silently.
                    if (knownNames.contains(groupName)) {
                        groupName = "aid_gid_" + gid;
                    }
                    if (!knownNames.contains(groupName)) {
                        knownNames.add(groupName);
                        knownGids.add(gid);
                        // Each new entry uses "x" as the password field and an empty member list,
                        // giving lines such as "aid_inet:x:3003:".
                        sb.append(groupName).append(":x:").append(gid).append(":\n");
                        i++;
                    }
                }
            }
            if (i > 0) {
                // The counter means the file is written only when at least one entry was built. A
                // separator newline is put first only when the existing text is non-empty and
                // fails the w82.A check against "\n", so the first new entry does not run into the
                // last existing line. Write failures are ignored.
                lf0.K(file2, (text.length() <= 0 || w82.A(text, "\n", false) ? "" : "\n") + sb);
            }
        } catch (Throwable unused2) {
        }
    }

    /**
     * Checks whether a path exists inside the given root, following up to two levels of
     * symbolic links; absolute link targets are resolved against the root.
     */
    public static boolean fileExistsFollowingLinks(File base, String absolutePathInChroot) {
        // The path is resolved under base rather than the host root. If that entry exists, no link
        // is read at all.
        File file = new File(base, p82.U(absolutePathInChroot, "/"));
        if (file.exists()) {
            return true;
        }
        try {
            // Reached only when exists() fails. That includes a link whose absolute target exists
            // inside the root but not on the host side.
            String strReadLinkTarget = readLinkTarget(file);
            if (strReadLinkTarget != null) {
                // Targets that pass the "/" test are resolved against base. Other targets are
                // taken relative to the link's own directory, or to base when the link has no
                // parent.
                File file2 = w82.E(strReadLinkTarget, "/", false) ? new File(base, p82.U(strReadLinkTarget, "/")) : new File(file.getParentFile() != null ? file.getParentFile() : base, strReadLinkTarget);
                if (file2.exists()) {
                    return true;
                }
                // A second-level link counts as present without its target being read. So a chain
                // deeper than two links returns true, and so does one whose second link points
                // nowhere.
                if (readLinkTarget(file2) != null) {
                    return true;
                }
            }
        } catch (Exception unused) {
        }
        // Reached when neither the entry nor its first-level target exists, when the entry is not
        // a link, or when reading the link throws.
        return false;
    }

    public void onSelectionUpdated(co1 selection, int selectionStart, int selectionEnd) {
    }

    @Override
    public final boolean a(k81 node) {
        return false;
    }

    @Override
    public final void b(int i, Serializable serializable) {
    }

    @Override
    public final int c() {
        return 8;
    }

    @Override
    public final boolean d(k81 node) {
        // The result comes straight from zt0.O, applied to wm0.h of the node mapped through t4.N,
        // with false as the second argument of wm0.h.
        return zt0.O(wm0.h(t4.N(node), false));
    }

    @Override
    public final void e(zw0 nodeScope, long j, so0 sourceSpan, int i, boolean z) {
        t5 nodes = nodeScope.J;
        md1 outer = (md1) nodes.e;
        v31 companion = md1.Y;
        // j is converted by the outer md1 through b1 first. md1.e0 is then passed together with
        // the converted position, the span, the constant 1 and z.
        long position = outer.b1(j);
        ((md1) nodes.e).k1(md1.e0, position, sourceSpan, 1, z);
    }

    @Override
    public final boolean g(so0 sourceSpan, zw0 nodeScope) {
        return false;
    }

    @Override
    public final boolean h(zw0 nodeScope) {
        b12 sessionConfig = nodeScope.w();
        // Returns true when w() yields null or when the result's h flag is false. Only a non-null
        // result with h set gives false.
        return !(sessionConfig != null && sessionConfig.h);
    }

    /**
     * Each argument packs two floats into one long, the first in the upper 32 bits and the second
     * in the lower. The scale path copies the single float from t3.i into both halves, so a scale
     * s gives the pair (s, s).
     */
    public final long adjustHandle(long start, long end) {
        switch (this.kind) {
            case 2: {
                // Kind 2 always uses the computed scale and skips the containment test that the
                // default branch makes.
                float scale = t3.i(start, end);
                return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
            }
            default: {
                long result;
                // Both packed float components of start fit inside end: use the fixed packed value.
                if (Float.intBitsToFloat((int) (start >> 32)) <= Float.intBitsToFloat((int) (end >> 32))
                        && Float.intBitsToFloat((int) (start & 0xffffffffL))
                        <= Float.intBitsToFloat((int) (end & 0xffffffffL))) {
                    result = 4575657222473777152L;
                } else {
                    // Here at least one component of start exceeds the matching component of end,
                    // so the scale from t3.i is packed into both halves, as in the kind 2 branch.
                    float scale = t3.i(start, end);
                    result = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                }
                return result;
            }
        }
    }

    @Override
    public final int n(int anchor) {
        // Offsets map to themselves in both directions: 5 stays 5 through n and through r.
        return anchor;
    }

    @Override
    public final int r(int offset) {
        return offset;
    }

    @Override
    public final void f() {
    }

    public static Typeface createTypefaceWithWeight(String fontFamilyName, xj0 fontWeight, int slant) {
        // The two shortcuts apply only to an upright slant of 0, a family name that is null or
        // empty, and a weight equal to xj0.i or xj0.l. In that case they return the shared
        // platform typefaces instead of creating new ones.
        if (slant == 0 && zt0.x(fontWeight, xj0.i) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (slant == 0 && zt0.x(fontWeight, xj0.l) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        // Otherwise the family is resolved first: the platform default when the name is null, and
        // Typeface.create with the name, even an empty one, when it is not. The weight from
        // fontWeight.e is then applied, with italic set only when slant equals 1, so any other
        // slant value is treated as upright.
        return Typeface.create(fontFamilyName == null ? Typeface.DEFAULT : Typeface.create(fontFamilyName, 0), fontWeight.e, slant == 1);
    }

    public static Typeface createTypefaceWithStyle(String fontFamilyName, xj0 fontWeight, int slant) {
        if (slant == 0 && zt0.x(fontWeight, xj0.i) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // Unlike createTypefaceWithWeight, weight and slant are folded by u3.y into one style int.
        // Weights reach the font only as far as that style can express them, and there is no
        // separate bold shortcut.
        int iResolveStyle = u3.y(slant, fontWeight);
        if (fontFamilyName != null && fontFamilyName.length() != 0) {
            return Typeface.create(fontFamilyName, iResolveStyle);
        }
        // With no family name, the platform default family is used in the computed style.
        return Typeface.defaultFromStyle(iResolveStyle);
    }

    /**
     * A directory looks like a Linux root when it contains a shell and at least one
     * distribution or package manager marker.
     */
    public static boolean looksLikeLinuxRoot(File root) {
        // Both lists are relative to root and are checked through fileExistsFollowingLinks, so
        // shells that are links with absolute targets inside the root still count.
        if (!root.exists() || !root.isDirectory()) {
            return false;
        }
        List listListOf = f3.N(new String[]{
                "bin/bash", "usr/bin/bash",
                "bin/sh",   "usr/bin/sh",
                "bin/ash",  "usr/bin/ash",
                "bin/dash", "usr/bin/dash",
                "bin/zsh",  "usr/bin/zsh",
                "bin/busybox", "usr/bin/busybox"
        });
        if (listListOf.isEmpty()) {
            return false;
        }
        Iterator it = listListOf.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            // The first shell found ends the shell search. The markers are then checked once and
            // their result is returned, and later shells are never tried.
            if (fileExistsFollowingLinks(root, (String) it.next())) {
                // The list ends with "usr/bin" and "usr/lib", so a root holding either directory
                // passes even without a release file or a package manager.
                List listListOf2 = f3.N(new String[]{
                        "etc/os-release",
                        "usr/lib/os-release",
                        "etc/alpine-release",
                        "etc/arch-release",
                        "etc/fedora-release",
                        "etc/debian_version",
                        "etc/issue",
                        "sbin/apk", "lib/apk", "etc/apk",
                        "usr/bin/pacman", "var/lib/pacman",
                        "usr/bin/dnf",    "etc/dnf",
                        "usr/bin/apt",    "var/lib/dpkg",
                        "usr/bin/xbps-install", "var/db/xbps",
                        "usr/bin", "usr/lib"
                });
                if (listListOf2.isEmpty()) {
                    return false;
                }
                Iterator it2 = listListOf2.iterator();
                while (it2.hasNext()) {
                    if (fileExistsFollowingLinks(root, (String) it2.next())) {
                        return true;
                    }
                }
                // Reached when a shell exists but none of the markers does.
                return false;
            }
        }
    }

    /** Reads the positive ids from the "Groups:" line of a /proc status text. */
    public static List parseGroups(String statusText) {
        Object next;
        // Only the first line that passes the "Groups:" test is used; later matching lines are
        // ignored.
        t11 it = new t11(statusText);
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (w82.E((String) next, "Groups:", false)) {
                break;
            }
        }
        String str = (String) next;
        if (str == null) {
            // Without such a line, the cd0.e value is returned.
            return cd0.e;
        }
        // The prefix is removed and the rest is trimmed before splitting, so whitespace at either
        // end does not create empty tokens.
        CharSequence input = p82.g0(p82.U(str, "Groups:")).toString();
        Pattern pattern = Pattern.compile("\\s+");
        p82.W(0);
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        // The manual split acts as a whitespace split. No match gives a one-element list holding
        // the whole text, each match closes the token before it, and the tail is added after the
        // loop. For "3003 3004  9997" the tokens are "3003", "3004" and "9997".
        if (!matcher.find()) {
            tokens = f3.M(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList arrayList = new ArrayList();
        for (String str2 : (Iterable<String>) tokens) {
            // Tokens for which w82.F returns null are dropped, and the next loop keeps only ids
            // above zero. So "0 3003 abc" yields just 3003.
            Integer intOrNull = w82.F(str2);
            if (intOrNull != null) {
                arrayList.add(intOrNull);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            if (((Number) obj).intValue() > 0) {
                arrayList2.add(obj);
            }
        }
        return vp.e0(arrayList2);
    }

    public static String readLinkTarget(File f) {
        try {
            // Os.readlink is tried first. On any failure, including an entry that is not a link,
            // the NIO path is tried, and it returns null for entries that are not links. Failures
            // there also end in null, so null covers both "not a link" and "unreadable".
            return Os.readlink(f.getAbsolutePath());
        } catch (Throwable unused) {
            try {
                Path symlink = f.toPath();
                if (Files.isSymbolicLink(symlink)) {
                    return Files.readSymbolicLink(symlink).toString();
                }
            } catch (Throwable unused2) {
            }
            return null;
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 asks the package manager to fill in the signatures field. An unknown package
        // throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Returns the edit action for a key event, or null when the event has no binding. The modifier
     * code from kn0.u is compared as a whole value, so a combination that is not listed returns
     * null and does not fall back to a subset.
     */
    public final iv0 mapKeyEvent(KeyEvent keyEvent) {
        byte b = this.kind;
        // NEW_LINE and DELETE_PREV_CHAR sit in locals that later branches reuse. In the default
        // branch, the newline case is chosen by leaving editAction untouched.
        iv0 editAction = iv0.NEW_LINE;
        iv0 editAction2 = iv0.DELETE_PREV_CHAR;
        // Key codes are compared shifted into the upper 32 bits.
        switch (b) {
            // The kind 13 table is self-contained and never hands the event to another instance.
            case 13: {
                int modifierBits = kn0.u(keyEvent);
                iv0 editAction3 = iv0.REDO;
                // With modifier code 10 only one key is mapped, to REDO; every other key returns
                // null.
                if (modifierBits != 10) {
                    iv0 copy = iv0.COPY;
                    iv0 cut = iv0.CUT;
                    iv0 paste = iv0.PASTE;
                    if (modifierBits == 2) {
                        long key = (long) keyEvent.getKeyCode() << 32;
                        if (wm0.v(key, 133143986176L) || wm0.v(key, 532575944704L) || wm0.v(key, -4294967334654705664L)) {
                            return copy;
                        }
                        // The key tested here skips the nested checks and falls through to the
                        // final return of paste.
                        if (!wm0.v(key, 214748364800L)) {
                            if (!wm0.v(key, 223338299392L)) {
                                if (wm0.v(key, 124554051584L)) {
                                    return iv0.SELECT_ALL;
                                }
                                if (wm0.v(key, 227633266688L)) {
                                    return editAction3;
                                }
                                if (wm0.v(key, 231928233984L)) {
                                    return iv0.UNDO;
                                }
                                return null;
                            }
                            return cut;
                        }
                    } else if (modifierBits == 8) {
                        long key = (long) keyEvent.getKeyCode() << 32;
                        if (wm0.v(key, 90194313216L) || wm0.v(key, -4294967308884901888L)) {
                            return iv0.SELECT_LEFT_CHAR;
                        }
                        if (wm0.v(key, 94489280512L) || wm0.v(key, -4294967313179869184L)) {
                            return iv0.SELECT_RIGHT_CHAR;
                        }
                        if (wm0.v(key, 81604378624L) || wm0.v(key, -4294967300294967296L)) {
                            return iv0.SELECT_UP;
                        }
                        if (wm0.v(key, 85899345920L) || wm0.v(key, -4294967304589934592L)) {
                            return iv0.SELECT_DOWN;
                        }
                        if (wm0.v(key, 395136991232L) || wm0.v(key, -4294967326064771072L)) {
                            return iv0.SELECT_PAGE_UP;
                        }
                        if (wm0.v(key, 399431958528L) || wm0.v(key, -4294967330359738368L)) {
                            return iv0.SELECT_PAGE_DOWN;
                        }
                        if (wm0.v(key, 523986010112L) || wm0.v(key, -4294967317474836480L)) {
                            return iv0.SELECT_LINE_START;
                        }
                        if (wm0.v(key, 528280977408L) || wm0.v(key, -4294967321769803776L)) {
                            return iv0.SELECT_LINE_END;
                        }
                        if (!wm0.v(key, 532575944704L) && !wm0.v(key, -4294967334654705664L)) {
                            return null;
                        }
                    } else {
                        // Any modifier code other than 0, 2, 8 and 10 gets no action from this
                        // table.
                        if (modifierBits != 0) {
                            return null;
                        }
                        long key = (long) keyEvent.getKeyCode() << 32;
                        if (wm0.v(key, 90194313216L) || wm0.v(key, -4294967308884901888L)) {
                            return iv0.LEFT_CHAR;
                        }
                        if (wm0.v(key, 94489280512L) || wm0.v(key, -4294967313179869184L)) {
                            return iv0.RIGHT_CHAR;
                        }
                        if (wm0.v(key, 81604378624L) || wm0.v(key, -4294967300294967296L)) {
                            return iv0.UP;
                        }
                        if (wm0.v(key, 85899345920L) || wm0.v(key, -4294967304589934592L)) {
                            return iv0.DOWN;
                        }
                        if (wm0.v(key, 98784247808L)) {
                            return iv0.CENTER;
                        }
                        if (wm0.v(key, 395136991232L) || wm0.v(key, -4294967326064771072L)) {
                            return iv0.PAGE_UP;
                        }
                        if (wm0.v(key, 399431958528L) || wm0.v(key, -4294967330359738368L)) {
                            return iv0.PAGE_DOWN;
                        }
                        if (wm0.v(key, 523986010112L) || wm0.v(key, -4294967317474836480L)) {
                            return iv0.LINE_START;
                        }
                        if (wm0.v(key, 528280977408L) || wm0.v(key, -4294967321769803776L)) {
                            return iv0.LINE_END;
                        }
                        if (wm0.v(key, 283467841536L) || wm0.v(key, 687194767360L)) {
                            return editAction;
                        }
                        if (wm0.v(key, 287762808832L)) {
                            return editAction2;
                        }
                        if (wm0.v(key, 481036337152L)) {
                            return iv0.DELETE_NEXT_CHAR;
                        }
                        // This is the key that falls through to return paste when no modifier is
                        // held.
                        if (!wm0.v(key, 1198295875584L)) {
                            if (wm0.v(key, 1189705940992L)) {
                                return cut;
                            }
                            if (wm0.v(key, 1194000908288L)) {
                                return copy;
                            }
                            if (wm0.v(key, 261993005056L)) {
                                return iv0.TAB;
                            }
                            return null;
                        }
                    }
                    return paste;
                }
                // Reached only with modifier code 10.
                if (!wm0.v((long) keyEvent.getKeyCode() << 32, 231928233984L)) {
                    return null;
                }
                return editAction3;
            }
            default: {
                // The default table tries three layers in order. Codes 9 and 1 come first, then
                // deletion and newline keys, then word, paragraph and line-edge moves. Only when
                // all three give null is the event handed to another instance.
                int modifierBits2 = kn0.u(keyEvent);
                iv0 editAction4;
                if (modifierBits2 == 9) {
                    long key2 = (long) keyEvent.getKeyCode() << 32;
                    if (wm0.v(key2, 90194313216L)) {
                        editAction4 = iv0.SELECT_LINE_LEFT;
                    } else if (wm0.v(key2, 94489280512L)) {
                        editAction4 = iv0.SELECT_LINE_RIGHT;
                    } else if (wm0.v(key2, 81604378624L)) {
                        editAction4 = iv0.SELECT_HOME;
                    } else if (wm0.v(key2, 85899345920L)) {
                        editAction4 = iv0.SELECT_END;
                    } else {
                        editAction4 = null;
                    }
                } else if (modifierBits2 == 1) {
                    long key3 = (long) keyEvent.getKeyCode() << 32;
                    if (wm0.v(key3, 90194313216L)) {
                        editAction4 = iv0.LINE_LEFT;
                    } else if (wm0.v(key3, 94489280512L)) {
                        editAction4 = iv0.LINE_RIGHT;
                    } else if (wm0.v(key3, 81604378624L)) {
                        editAction4 = iv0.HOME;
                    } else if (wm0.v(key3, 85899345920L)) {
                        editAction4 = iv0.END;
                    } else if (wm0.v(key3, 287762808832L)) {
                        editAction4 = iv0.DELETE_FROM_LINE_START;
                    } else {
                        editAction4 = null;
                    }
                } else {
                    editAction4 = null;
                }
                if (editAction4 == null) {
                    l2 keyBindings = m10.B;
                    int modifierBits3 = kn0.u(keyEvent);
                    long key4 = (long) keyEvent.getKeyCode() << 32;
                    // This key maps to DELETE_PREV_CHAR under codes 0, 8 and 12, and to
                    // DELETE_PREV_WORD under codes 2 and 10. For the two newline keys, editAction
                    // keeps its initial NEW_LINE value under codes 0, 8, 2 and 10, and is cleared
                    // otherwise.
                    if (wm0.v(key4, 287762808832L)) {
                        if (modifierBits3 == 0 || modifierBits3 == 8 || modifierBits3 == 12) {
                            editAction = editAction2;
                        } else if (modifierBits3 == 2 || modifierBits3 == 10) {
                            editAction = iv0.DELETE_PREV_WORD;
                        } else {
                            editAction = null;
                        }
                    } else if (!wm0.v(key4, 283467841536L) && !wm0.v(key4, 687194767360L)) {
                        editAction = null;
                    } else if (modifierBits3 != 0 && modifierBits3 != 8 && modifierBits3 != 2 && modifierBits3 != 10) {
                        editAction = null;
                    }
                    if (editAction != null) {
                        editAction4 = editAction;
                    } else {
                        // editAction2 still holds DELETE_PREV_CHAR here. Each branch below
                        // overwrites it, except the one that skips the assignment.
                        int modifierBits4 = kn0.u(keyEvent);
                        if (modifierBits4 == 10) {
                            long key5 = (long) keyEvent.getKeyCode() << 32;
                            if (wm0.v(key5, 90194313216L) || wm0.v(key5, -4294967308884901888L)) {
                                editAction2 = iv0.SELECT_LEFT_WORD;
                            } else if (wm0.v(key5, 94489280512L) || wm0.v(key5, -4294967313179869184L)) {
                                editAction2 = iv0.SELECT_RIGHT_WORD;
                            } else if (wm0.v(key5, 81604378624L) || wm0.v(key5, -4294967300294967296L)) {
                                editAction2 = iv0.SELECT_PREV_PARAGRAPH;
                            } else if (wm0.v(key5, 85899345920L) || wm0.v(key5, -4294967304589934592L)) {
                                editAction2 = iv0.SELECT_NEXT_PARAGRAPH;
                            } else {
                                editAction2 = null;
                            }
                        } else if (modifierBits4 == 2) {
                            long key6 = (long) keyEvent.getKeyCode() << 32;
                            if (wm0.v(key6, 90194313216L) || wm0.v(key6, -4294967308884901888L)) {
                                editAction2 = iv0.LEFT_WORD;
                            } else if (wm0.v(key6, 94489280512L) || wm0.v(key6, -4294967313179869184L)) {
                                editAction2 = iv0.RIGHT_WORD;
                            } else if (wm0.v(key6, 81604378624L) || wm0.v(key6, -4294967300294967296L)) {
                                editAction2 = iv0.PREV_PARAGRAPH;
                            } else if (wm0.v(key6, 85899345920L) || wm0.v(key6, -4294967304589934592L)) {
                                editAction2 = iv0.NEXT_PARAGRAPH;
                            } else if (!wm0.v(key6, 154618822656L)) {
                                if (wm0.v(key6, 481036337152L)) {
                                    editAction2 = iv0.DELETE_NEXT_WORD;
                                } else if (wm0.v(key6, 313532612608L)) {
                                    editAction2 = iv0.DESELECT;
                                } else {
                                    editAction2 = null;
                                }
                            }
                        } else if (modifierBits4 == 8) {
                            long key7 = (long) keyEvent.getKeyCode() << 32;
                            if (wm0.v(key7, 523986010112L) || wm0.v(key7, -4294967317474836480L)) {
                                editAction2 = iv0.SELECT_LINE_START;
                            } else if (wm0.v(key7, 528280977408L) || wm0.v(key7, -4294967321769803776L)) {
                                editAction2 = iv0.SELECT_LINE_END;
                            } else {
                                editAction2 = null;
                            }
                        } else if (modifierBits4 == 1 && wm0.v((long) keyEvent.getKeyCode() << 32, 481036337152L)) {
                            editAction2 = iv0.DELETE_TO_LINE_END;
                        } else {
                            editAction2 = null;
                        }
                        if (editAction2 == null) {
                            // The fallback instance is read from the f field of m10.B and cast to
                            // this class. Its result depends on that instance's kind and is
                            // returned as is, including null.
                            editAction4 = ((PlatformUtils) keyBindings.f).mapKeyEvent(keyEvent);
                        } else {
                            editAction4 = editAction2;
                        }
                    }
                }
                return editAction4;
            }
        }
    }

    public void getDisplayBounds(View window, Rect outBounds) {
        // The bounds cover the whole display reported by the view's resources, anchored at the
        // origin, rather than the view's own position or size. outBounds is overwritten in place.
        DisplayMetrics metrics = window.getResources().getDisplayMetrics();
        outBounds.set(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static String makeHostName(String input) {
        String containerName;
        // Runs of characters other than ASCII letters and digits split the input. Runs at either
        // end produce empty tokens, which the loop below filters out.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]+");
        int start = 0;
        p82.W(0);
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        if (!matcher.find()) {
            tokens = f3.M(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList destination = new ArrayList();
        for (Object token : tokens) {
            if (((String) token).length() > 0) {
                destination.add(token);
            }
        }
        // The remaining tokens are joined with no separator, each one passed through the
        // SetupScript transform built with 15.
        containerName = vp.l0(destination, "", null, null, new SetupScript((byte) 15), 30);
        // An input such as "---" leaves only empty tokens, and all of them are dropped. Whenever
        // the joined result is empty, "localhost" is returned.
        return containerName.length() == 0 ? "localhost" : containerName;
    }

    public static String randomId() {
        // SecureRandom supplies the characters. One character is appended for each element the
        // iterator over at0(1, 12, 1) produces, and the loop stops once its g flag is false.
        Random random = new SecureRandom();
        ys0 destination = new at0(1, 12, 1);
        ArrayList collection = new ArrayList(wp.Z(destination));
        Iterator it = destination.iterator();
        while (true) {
            zs0 progressionIterator = (zs0) it;
            if (!progressionIterator.g) {
                return vp.l0(collection, "", null, null, null, 62);
            }
            progressionIterator.nextInt();
            // The alphabet leaves out i, l, o, I, O, 0 and 1 and holds exactly 55 characters, so
            // nextInt(55) can pick every one of them with equal chance.
            collection.add(Character.valueOf("abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(55))));
        }
    }

    public static String joinIds(ArrayList ids) {
        // The ids pass through vp.e0 and are then joined with commas, each one rendered by the
        // EnvironmentSetupMapper transform built with 4.
        return vp.l0(vp.e0(ids), ",", null, null, new EnvironmentSetupMapper((byte) 4), 30);
    }

    /**
     * Builds a camel-case name from the display name and appends a number when it is
     * already taken.
     */
    public static String uniqueContainerName(String displayName, Set existingLowercase) {
        String containerName;
        // The display name is trimmed by p82.g0 and split on runs of characters other than ASCII
        // letters and digits, the same tokenizing that makeHostName uses.
        CharSequence input = p82.g0(displayName).toString();
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]+");
        int start = 0;
        p82.W(0);
        Matcher matcher = pattern.matcher(input);
        Iterable tokens;
        if (!matcher.find()) {
            tokens = f3.M(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            tokens = parts;
        }
        ArrayList destination = new ArrayList();
        for (Object token : tokens) {
            if (((String) token).length() > 0) {
                destination.add(token);
            }
        }
        // "container" is kept when no token remains or when the built candidate is empty.
        containerName = "container";
        if (!destination.isEmpty()) {
            // The first token is lower-cased with Locale.ROOT, so the result does not change with
            // the device locale. The other tokens, from vp.f0(destination, 1), are joined with no
            // separator through the SetupScript transform built with 14.
            String lowerCase = ((String) vp.g0(destination)).toLowerCase(Locale.ROOT);
            String candidate = lowerCase.concat(vp.l0(vp.f0(destination, 1), "", null, null, new SetupScript((byte) 14), 30));
            if (candidate.length() != 0) {
                containerName = candidate;
            }
        }
        // The set is probed with the name exactly as built, with no case folding.
        if (!existingLowercase.contains(containerName)) {
            return containerName;
        }
        // Numbering starts at 2. With "box" and "box2" taken, the loop rejects "box2", finds
        // "box3" free and passes 3 to HashStrings.appendSuffix. There is no upper bound; the loop
        // ends only when a free name is found.
        int length = 2;
        while (true) {
            StringBuilder sb = new StringBuilder();
            sb.append(containerName);

            // A new builder is made every round, so each probe is the base name plus the current
            // number only.
            if (!existingLowercase.contains(sb.append(length).toString())) {
                break;
            }
            length++;
        }
        return HashStrings.appendSuffix(containerName, length);
    }

    /**
     * Points links in usr/bin that resolve to uutils coreutils at the matching "gnu"-prefixed
     * binary instead.
     */
    public static void fixCoreutilsLinks(File root) {
        // Only usr/bin under root is scanned, one level deep. A missing directory or a null
        // listing leaves the root unchanged.
        File parent = new File(root, "usr/bin");
        if (parent.exists() && parent.isDirectory()) {
            File[] listFiles = parent.listFiles();
            if (listFiles != null) {
                for (File linkFile : listFiles) {
                    String name = linkFile.getName();
                    // Only entries that pass the "gnu" test, are longer than three characters and
                    // are not directories are considered, so the bare name "gnu" is skipped. The
                    // companion is the entry named by p82.U(name, "gnu") in the same directory.
                    if (w82.E(name, "gnu", false) && name.length() > 3 && !linkFile.isDirectory()) {
                        File file = new File(parent, p82.U(name, "gnu"));
                        String target = null;
                        try {
                            Path path = file.toPath();
                            // NIO is tried first and Os.readlink only when NIO throws, the reverse
                            // of the order in readLinkTarget. A companion that is not a link
                            // yields no target and is left alone.
                            if (Files.isSymbolicLink(path)) {
                                target = Files.readSymbolicLink(path).toString();
                            }
                        } catch (Throwable unused) {
                            try {
                                target = Os.readlink(file.getAbsolutePath());
                            } catch (Throwable unused2) {
                            }
                        }
                        // The companion is replaced only when its target passes one of the p82.I
                        // checks: the cargo coreutils path, "uutils", or ".l2s." together with
                        // "coreutils".
                        if (target != null && (p82.I(target, "cargo/bin/coreutils", false) || p82.I(target, "uutils", false) || (p82.I(target, ".l2s.", false) && p82.I(target, "coreutils", false)))) {
                            try {
                                Path path2 = file.toPath();
                                iq.s(path2);
                                // The new target is the bare entry name, a relative path, so the
                                // link resolves inside the same usr/bin wherever root is mounted.
                                iq.t(path2, Paths.get(name), new FileAttribute[0]);
                            } catch (Throwable unused3) {
                                try {
                                    // If the NIO replacement throws, the file is deleted and
                                    // recreated with Os.symlink to the same relative name.
                                    // Failures here are ignored, so a delete that works followed
                                    // by a symlink that fails leaves no companion entry.
                                    file.delete();
                                    Os.symlink(name, file.getAbsolutePath());
                                } catch (Throwable unused4) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
