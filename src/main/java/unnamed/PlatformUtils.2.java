/*
 * The rest of the merged class PlatformUtils: a small library instance whose behavior depends on
 * one byte, with typeface and key-mapping helpers, plus joinIds for the desktop shortcuts. It
 * calls shrunk library names and stays out of the build; the app's rootfs helpers moved to
 * PlatformUtils.java.
 * Instances share only the final kind byte, which picks the branch in adjustHandle and
 * mapKeyEvent; most of the interface methods return constants or do nothing.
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

    public static String joinIds(ArrayList ids) {
        // The ids pass through vp.e0 and are then joined with commas, each one rendered by the
        // EnvironmentSetupMapper transform built with 4.
        return vp.l0(vp.e0(ids), ",", null, null, new EnvironmentSetupMapper((byte) 4), 30);
    }

}
