/*
 * Holds the values for one of two settings screens and, when h is called with a non-null p21,
 * emits that screen's rows into it and returns jm2.a. The kind byte set by the constructor decides
 * which branch of h runs and how the twelve Object fields are cast back. Kind 0 reads them as
 * strings plus an fn2 for four link rows. Kind 1 reads them as nameservers, a ContainerInstance,
 * state holders, callbacks, a clipboard and a Context for the network rows. The field names only
 * describe the kind 0 layout.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class NetworkSettingsContent implements ml0 {
    /**
     * Selects the branch in h: 0 for the link-row constructor, 1 for the network constructor; any
     * value other than 0 falls to the default branch.
     */
    public final byte kind;
    public final Object action1;
    public final Object action2;
    public final Object action3;
    public final Object action4;
    public final Object row1Title;
    public final Object row1Value;
    public final Object row2Title;
    public final Object row2Value;
    public final Object row3Title;
    public final Object row3Value;
    public final Object row4Title;
    public final Object target;

    /**
     * Kind 0 takes four titles, three subtitles, one fn2 handler and four link strings; row 4 has
     * no subtitle, and each linkN is paired with rowN when h builds the click actions.
     */
    public NetworkSettingsContent(String row1Title, String row1Value, String row2Title, String row2Value, String row3Title, String row3Value, String row4Title, fn2 target, String action1, String action2, String action3, String action4) {
        this.kind = 0;
        this.row1Title = row1Title;
        this.row1Value = row1Value;
        this.row2Title = row2Title;
        this.row2Value = row2Value;
        this.row3Title = row3Title;
        this.row3Value = row3Value;
        this.row4Title = row4Title;
        this.target = target;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
    }

    /**
     * Kind 1 stores its values in fields whose names do not match them, e.g. nameservers goes into
     * row1Title and vncPasswordState into target. h casts each field back to the type given here,
     * so this constructor and the casts in the default branch must always change together.
     */
    public NetworkSettingsContent(List nameservers, ContainerInstance container, db1 dnsState, ml0 onWebTerminalLanChange, ml0 onCodeServerLanChange, pp clipboard, Context context, bl0 onCodePasswordAction, db1 codePasswordState, ml0 onVncLanChange, bl0 onVncPasswordAction, db1 vncPasswordState) {
        this.kind = 1;
        this.row1Title = nameservers;
        this.row1Value = container;
        this.row2Title = dnsState;
        this.row2Value = onWebTerminalLanChange;
        this.row3Title = onCodeServerLanChange;
        this.row3Value = clipboard;
        this.row4Title = context;
        this.action1 = onCodePasswordAction;
        this.action2 = codePasswordState;
        this.action3 = onVncLanChange;
        this.action4 = onVncPasswordAction;
        this.target = vncPasswordState;
    }

    @Override
    public final Object h(Object o) {
        byte kind = this.kind;
        jm2 unit = jm2.a;
        Object action4 = this.action4;
        Object action3 = this.action3;
        Object action2 = this.action2;
        Object action1 = this.action1;
        Object row4Title = this.row4Title;
        Object row3Value = this.row3Value;
        Object row3Title = this.row3Title;
        Object row2Value = this.row2Value;
        Object row2Title = this.row2Title;
        Object row1Value = this.row1Value;
        Object target = this.target;
        Object row1Title = this.row1Title;
        switch (kind) {
            case 0: {
                String title1 = (String) row1Title;
                String subtitle1 = (String) row1Value;
                String title2 = (String) row2Title;
                String subtitle2 = (String) row2Value;
                String title3 = (String) row3Title;
                String subtitle3 = (String) row3Value;
                String title4 = (String) row4Title;
                fn2 linkHandler = (fn2) target;
                String link1 = (String) action1;
                String link2 = (String) action2;
                String link3 = (String) action3;
                String link4 = (String) action4;
                p21 scope = (p21) o;
                if (scope != null) {
                    // The Rounded.Forum icon is built once and kept in the static x4.i, which is
                    // shared by every instance, so the path below only runs while x4.i is still
                    // null.
                    xp0 forumIcon = x4.i;
                    if (forumIcon == null) {
                        wp0 iconBuilder = new wp0("Rounded.Forum", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // opaque black fill
                        e72 fill = new e72(-72057594037927936L);
                        l2 path = new l2((byte) 22);
                        path.w(20.0f, 6.0f);
                        path.s(-1.0f);
                        path.M(8.0f);
                        path.o(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.u(6.0f, 15.0f);
                        path.M(1.0f);
                        path.o(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.s(10.0f);
                        path.v(4.0f, 4.0f);
                        path.u(22.0f, 8.0f);
                        path.o(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        w4.s(path, 17.0f, 11.0f, 17.0f, 4.0f);
                        path.o(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.u(4.0f, 2.0f);
                        path.o(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.M(13.0f);
                        path.v(4.0f, -4.0f);
                        path.s(9.0f);
                        path.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.l();
                        wp0.a(iconBuilder, (ArrayList) path.f, fill);
                        forumIcon = iconBuilder.b();
                        x4.i = forumIcon;
                    }
                    // Each row passes a title, a subtitle, an icon, a g7 value and a p that ties
                    // linkHandler to that row's link, with its own tag byte from 3 to 6. The first
                    // three rows pass 3 and 450; the fourth passes a null subtitle with 0 and 462.
                    p21.b(scope, title1, subtitle1, 3, forumIcon, g7.z, null, null, false, new p(linkHandler, link1, (byte) 3), 450);
                    p21.b(scope, title2, subtitle2, 3, t3.s(), g7.A, null, null, false, new p(linkHandler, link2, (byte) 4), 450);
                    p21.b(scope, title3, subtitle3, 3, f3.H(), g7.B, null, null, false, new p(linkHandler, link3, (byte) 5), 450);
                    p21.b(scope, title4, null, 0, cm0.w(), g7.C, null, null, false, new p(linkHandler, link4, (byte) 6), 462);
                    return unit;
                }
                throw null;
            }
            default: {
                List nameservers = (List) row1Title;
                ContainerInstance container = (ContainerInstance) row1Value;
                db1 dnsState = (db1) row2Title;
                ml0 onWebTerminalLanChange = (ml0) row2Value;
                ml0 onCodeServerLanChange = (ml0) row3Title;
                pp clipboard = (pp) row3Value;
                Context context = (Context) row4Title;
                bl0 onCodePasswordAction = (bl0) action1;
                db1 codePasswordState = (db1) action2;
                ml0 onVncLanChange = (ml0) action3;
                bl0 onVncPasswordAction = (bl0) action4;
                db1 vncPasswordState = (db1) target;
                p21 scope = (p21) o;
                if (scope != null) {
                    // The subtitle is what vp.l0 returns for nameservers with a ", " separator. An
                    // rv built from the same list is the row's ds content, and a click on the row
                    // goes through f with dnsState.
                    String nameserverList = vp.l0(nameservers, ", ", null, null, null, 62);
                    xp0 dnsIcon = x4.z();
                    rv nameserverContent = new rv(nameservers, (byte) 0);
                    p21.b(scope, "DNS Nameservers", nameserverList, 0, dnsIcon, new ds(163009487, true, nameserverContent), null, null, false, new f(dnsState, (byte) 25), 458);
                    String webTerminalSummary;
                    // container.o picks the web terminal text: when true, w4.j embeds container.i
                    // between the quoted fragments; otherwise the text names the loopback address.
                    if (container.o) {
                        webTerminalSummary = w4.j("Exposed on :8080 (or :7681) using '", container.i, "'");
                    } else {
                        webTerminalSummary = "Loopback only (127.0.0.1)";
                    }
                    xp0 webTerminalIcon = o62.j();
                    // All three LAN rows follow one pattern. A tv with tag 0, 1 or 2 makes the
                    // trailing switch, and an av with tag 7, 8 or 9 handles the row click. Both
                    // get the container and that row's callback, so the switch and the row click
                    // reach the same callback.
                    tv webTerminalSwitch = new tv((byte) 0, container, onWebTerminalLanChange);
                    p21.b(scope, "Web Terminal LAN Access", webTerminalSummary, 0, webTerminalIcon, new ds(2072694328, true, webTerminalSwitch), null, null, false, new av((byte) 7, container, onWebTerminalLanChange), 458);
                    String codeServerSummary;
                    if (container.p) {
                        codeServerSummary = "Exposed on :8080 with password authentication";
                    } else {
                        codeServerSummary = "Loopback only (127.0.0.1:8080)";
                    }
                    xp0 codeServerIcon = t4.B();
                    tv codeServerSwitch = new tv((byte) 1, container, onCodeServerLanChange);
                    p21.b(scope, "VS Code Server LAN Access", codeServerSummary, 0, codeServerIcon, new ds(-1480930857, true, codeServerSwitch), null, null, false, new av((byte) 8, container, onCodeServerLanChange), 458);
                    String codePassword = container.q;
                    // When p82.Q returns true for container.q, the placeholder text is shown
                    // instead of the stored password.
                    String codePasswordSummary = p82.Q(codePassword) ? "Auto-generated on LAN enable" : codePassword;
                    sv codePasswordContent = new sv(container, clipboard, context, onCodePasswordAction);
                    p21.b(scope, "VS Code Password", codePasswordSummary, 0, null, new ds(-739588746, true, codePasswordContent), null, null, false, new f(codePasswordState, (byte) 26), 474);
                    String vncSummary;
                    if (container.r) {
                        vncSummary = "Listening on 0.0.0.0:5901";
                    } else {
                        vncSummary = "Loopback only (127.0.0.1:5901)";
                    }
                    xp0 vncIcon = u3.D();
                    tv vncSwitch = new tv((byte) 2, container, onVncLanChange);
                    p21.b(scope, "TigerVNC LAN Access", vncSummary, 0, vncIcon, new ds(1753365, true, vncSwitch), null, null, false, new av((byte) 9, container, onVncLanChange), 458);
                    // Unlike the VS Code row, the value from container.b() becomes the subtitle
                    // directly, with no placeholder check.
                    String vncPassword = container.b();
                    // The first two arguments come in the opposite order from the VS Code password
                    // row. Their static types differ, so Java picks the sv constructor by this
                    // order, and swapping them changes which constructor runs.
                    sv vncPasswordContent = new sv(clipboard, container, context, onVncPasswordAction);
                    p21.b(scope, "VNC Password", vncPassword, 0, null, new ds(743095476, true, vncPasswordContent), null, null, false, new f(vncPasswordState, (byte) 24), 474);
                    return unit;
                }
                throw null;
            }
        }
    }
}
