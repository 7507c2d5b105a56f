/*
 * The rest of the merged class SetupScript: the welcome feature cards and library lambdas that
 * call shrunk library names. It stays out of the build; the Debian install scripts are in
 * SetupScript.java.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;

/**
 * The Converter dispatches on opcode, and each case is a separate small function of obj, so a
 * caller picks its behaviour once at construction and calls invoke many times.
 */
public final class SetupScript implements Converter {
    /**
     * The opcode is fixed when the instance is built; any value outside 0 to 21 falls through the
     * switch to the IllegalStateException at the end of invoke.
     */
    public final byte opcode;

    public SetupScript(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its branch expects, so an argument of the wrong type
        // throws ClassCastException before any other work is done.
        switch (this.opcode) {
            case 0:
                EdgeInsets edgeInsets = (EdgeInsets) obj;
                // The getClass call makes a null receiver throw NullPointerException here, before
                // any card is added.
                edgeInsets.getClass();
                EdgeInsets.addCard(edgeInsets, "Complete Linux Environments", "Run Ubuntu, Debian, Arch, Alpine, Kali, or Void natively with CLI tools and XFCE desktop.", Integer.MAX_VALUE, UiUtils.buildTerminalIcon(), null, null, null, false, null, 994);
                // The layers icon is built once and stored in MathUtil.cachedIcon, so the path
                // construction below runs only while that field is still null, and later calls
                // reuse the stored painter.
                IconPainter iconPainter = MathUtil.cachedIcon;
                if (iconPainter == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    e72 solidColor = new e72(-72057594037927936L);
                    // The path starts at an absolute point, is drawn with relative commands, and
                    // is closed twice, giving two subpaths that are added together as one path.
                    AppPreferences appPreferences = HashStrings.beginPath(12.6f, 18.06f);
                    appPreferences.relativeCurveToRelative(-0.36f, 0.28f, -0.87f, 0.28f, -1.23f, 0.0f);
                    appPreferences.lineToRelative(-6.15f, -4.78f);
                    appPreferences.relativeCurveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
                    appPreferences.relativeCurveToRelative(-0.51f, 0.4f, -0.51f, 1.17f, 0.0f, 1.57f);
                    appPreferences.lineToRelative(6.76f, 5.26f);
                    appPreferences.relativeCurveToRelative(0.72f, 0.56f, 1.73f, 0.56f, 2.46f, 0.0f);
                    appPreferences.lineToRelative(6.76f, -5.26f);
                    appPreferences.relativeCurveToRelative(0.51f, -0.4f, 0.51f, -1.17f, 0.0f, -1.57f);
                    appPreferences.lineToRelative(-0.01f, -0.01f);
                    appPreferences.relativeCurveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
                    appPreferences.lineToRelative(-6.15f, 4.79f);
                    appPreferences.close();
                    appPreferences.moveTo(13.23f, 15.04f);
                    appPreferences.lineToRelative(6.76f, -5.26f);
                    appPreferences.relativeCurveToRelative(0.51f, -0.4f, 0.51f, -1.18f, 0.0f, -1.58f);
                    appPreferences.lineToRelative(-6.76f, -5.26f);
                    appPreferences.relativeCurveToRelative(-0.72f, -0.56f, -1.73f, -0.56f, -2.46f, 0.0f);
                    appPreferences.lineToRelative(-6.76f, 5.27f);
                    appPreferences.relativeCurveToRelative(-0.51f, 0.4f, -0.51f, 1.18f, 0.0f, 1.58f);
                    appPreferences.lineToRelative(6.76f, 5.26f);
                    appPreferences.relativeCurveToRelative(0.72f, 0.56f, 1.74f, 0.56f, 2.46f, -0.01f);
                    appPreferences.close();
                    // The accumulated path nodes go to the builder with the solid colour, and
                    // build produces the painter that is cached and used for the second card.
                    ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) appPreferences.nodes, solidColor);
                    iconPainter = imageVectorBuilder.build();
                    MathUtil.cachedIcon = iconPainter;
                }
                // The cards are added in the order the three calls run, so the layers card always
                // sits between the terminal card and the shield card.
                EdgeInsets.addCard(edgeInsets, "Multi-Container Support", "Install multiple independent distributions side by side and switch anytime from the Dashboard.", Integer.MAX_VALUE, iconPainter, null, null, null, false, null, 994);
                EdgeInsets.addCard(edgeInsets, "Safe & Non-Destructive", "Runs entirely in user-space without root and never alters your Android OS or partitions.", Integer.MAX_VALUE, CoroutineUtils.buildShieldIcon(), null, null, null, false, null, 994);
                return jm2.a;
            case 1:
                ((Long) obj).getClass();
                return jm2.a;
            case 2:
                ht node = (ht) obj;
                zw0 layoutNode = node instanceof zw0 ? (zw0) node : null;
                // Only a zw0 whose deactivated flag is set is reported through or0.b; any other ht
                // value passes without effect.
                if (layoutNode != null && layoutNode.deactivated) {
                    or0.b("Apply is called on deactivated node " + node);
                }
                return jm2.a;
            case 3:
                // A null argument casts without error and fails the instanceof test, so it also
                // yields true.
                return Boolean.valueOf(!((MarkdownNode) obj instanceof Sheet));
            case 4:
                CopyScope copyScope = (CopyScope) obj;
                copyScope.getClass();
                // The walk starts at the view read through ViewLocals.LocalView and climbs through
                // its parents until a view carries the dispatcher-owner tag.
                View view = ((ViewRef) NodeLocals.readNodeResource(copyScope, ViewLocals.LocalView)).view;
                // Walk up the view tree to the nearest navigation event dispatcher owner.
                while (view != null) {
                    Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = ViewUtils.parentOf(view);
                    // A parent that is not a View, such as the root's, ends the loop, and the case
                    // returns null.
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            case 5:
                CopyScope copyScope2 = (CopyScope) obj;
                copyScope2.getClass();
                // Cases 5 and 6 read the same host local and differ only in the accessor they
                // return from it.
                return ((ELanguage) NodeLocals.readNodeResource(copyScope2, HostLocals.LocalComposeHost)).getUriHandler();
            case 6:
                CopyScope copyScope3 = (CopyScope) obj;
                copyScope3.getClass();
                return ((ELanguage) NodeLocals.readNodeResource(copyScope3, HostLocals.LocalComposeHost)).getSoundEffect();
            case 7:
                ((String) obj).getClass();
                return jm2.a;
            case 8:
                ((String) obj).getClass();
                // Case 8 returns cd0.e after the type check, where the neighbouring cases return
                // jm2.a.
                return cd0.e;
            case 9:
                ((String) obj).getClass();
                return jm2.a;
            case 10:
                ((String) obj).getClass();
                return jm2.a;
            case 11:
                ((String) obj).getClass();
                return jm2.a;
            case 12:
                ((String) obj).getClass();
                return jm2.a;
            case 13:
                // Unboxing a null argument throws NullPointerException, and an index outside the
                // entries list throws IndexOutOfBoundsException; index 0 gives the name of the
                // first constant.
                int index = (Integer) obj;
                return ((TargetKind) TargetKind.entries.get(index)).name();
            case 14:
                String str = (String) obj;
                str.getClass();
                // Cases 14 and 15 are identical: an empty string is returned as it is, and a first
                // character that is not lowercase, as in "Kali", leaves the string unchanged.
                if (str.length() > 0) {
                    char first = str.charAt(0);
                    // Only a lowercase first character is passed to UiUtils.toTitleCase, and the
                    // rest of the string is appended after it unchanged.
                    str = new StringBuilder().append(Character.isLowerCase(first) ? (Object) UiUtils.toTitleCase(first) : (Object) String.valueOf(first)).append(str.substring(1)).toString();
                }
                return str;
            case 15:
                String str2 = (String) obj;
                str2.getClass();
                if (str2.length() > 0) {
                    char first2 = str2.charAt(0);
                    str2 = new StringBuilder().append(Character.isLowerCase(first2) ? (Object) UiUtils.toTitleCase(first2) : (Object) String.valueOf(first2)).append(str2.substring(1)).toString();
                }
                return str2;
            case 16:
                AmountInput amountInput = (AmountInput) obj;
                // The cast is the only use of the argument, so a non-null value of another type
                // throws and anything else returns jm2.a.
                return jm2.a;
            case 17:
                Token token = (Token) obj;
                // Case 17 narrows a Token to SlotMarker and returns null for any other token.
                return token instanceof SlotMarker ? (SlotMarker) token : null;
            case 18:
                ((String) obj).getClass();
                return jm2.a;
            case 19:
                ((String) obj).getClass();
                return jm2.a;
            case 20:
                ((String) obj).getClass();
                // Case 20 returns false for every string that passes the type check.
                return Boolean.FALSE;
            case 21:
                ((String) obj).getClass();
                return jm2.a;
        }
        throw new IllegalStateException();
    }
}
