package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;

public final class SetupScript implements Converter {
    public final byte opcode;

    public SetupScript(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                EdgeInsets edgeInsets = (EdgeInsets) obj;
                edgeInsets.getClass();
                EdgeInsets.addCard(edgeInsets, "Complete Linux Environments", "Run Ubuntu, Debian, Arch, Alpine, Kali, or Void natively with CLI tools and XFCE desktop.", Integer.MAX_VALUE, UiUtils.buildTerminalIcon(), null, null, null, false, null, 994);
                IconPainter iconPainter = MathUtil.cachedIcon;
                if (iconPainter == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    e72 solidColor = new e72(-72057594037927936L);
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
                    appPreferences.relativeMoveTo(4.01f, 8.21f);
                    appPreferences.relativeCurveToRelative(-0.51f, 0.4f, -0.51f, 1.18f, 0.0f, 1.58f);
                    appPreferences.lineToRelative(6.76f, 5.26f);
                    appPreferences.relativeCurveToRelative(0.72f, 0.56f, 1.74f, 0.56f, 2.46f, -0.01f);
                    appPreferences.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) appPreferences.nodes, solidColor);
                    iconPainter = imageVectorBuilder.build();
                    MathUtil.cachedIcon = iconPainter;
                }
                EdgeInsets.addCard(edgeInsets, "Multi-Container Support", "Install multiple independent distributions side by side and switch anytime from the Dashboard.", Integer.MAX_VALUE, iconPainter, null, null, null, false, null, 994);
                EdgeInsets.addCard(edgeInsets, "Safe & Non-Destructive", "Runs entirely in user-space without root and never alters your Android OS or partitions.", Integer.MAX_VALUE, CoroutineUtils.buildShieldIcon(), null, null, null, false, null, 994);
                return jm2.a;
            case 1:
                ((Long) obj).getClass();
                return jm2.a;
            case 2:
                ht node = (ht) obj;
                zw0 layoutNode = node instanceof zw0 ? (zw0) node : null;
                if (layoutNode != null && layoutNode.deactivated) {
                    or0.b("Apply is called on deactivated node " + node);
                }
                return jm2.a;
            case 3:
                return Boolean.valueOf(!((MarkdownNode) obj instanceof Sheet));
            case 4:
                CopyScope copyScope = (CopyScope) obj;
                copyScope.getClass();
                View view = ((ViewRef) NodeLocals.readNodeResource(copyScope, ViewLocals.LocalView)).view;
                // Walk up the view tree to the nearest navigation event dispatcher owner.
                while (view != null) {
                    Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = ViewUtils.parentOf(view);
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            case 5:
                CopyScope copyScope2 = (CopyScope) obj;
                copyScope2.getClass();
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
                int index = (Integer) obj;
                return ((TargetKind) TargetKind.entries.get(index)).name();
            case 14:
                String str = (String) obj;
                str.getClass();
                if (str.length() > 0) {
                    char first = str.charAt(0);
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
                return jm2.a;
            case 17:
                Token token = (Token) obj;
                return token instanceof SlotMarker ? (SlotMarker) token : null;
            case 18:
                ((String) obj).getClass();
                return jm2.a;
            case 19:
                ((String) obj).getClass();
                return jm2.a;
            case 20:
                ((String) obj).getClass();
                return Boolean.FALSE;
            case 21:
                ((String) obj).getClass();
                return jm2.a;
            case 22:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y --no-install-recommends xfce4 xfce4-terminal dbus-x11 tigervnc-standalone-server tigervnc-tools tigervnc-common synaptic x11-utils curl ca-certificates perl python3 libgdk-pixbuf2.0-bin librsvg2-common adwaita-icon-theme hicolor-icon-theme && (printf '#!/bin/sh\\nexec /usr/sbin/synaptic \"$@\"\\n' > /usr/bin/synaptic-pkexec && chmod 755 /usr/bin/synaptic-pkexec 2>/dev/null || true) && rm -f /etc/tigervnc/vncserver-config-defaults && mkdir -p /root/.vnc /etc/skel/.vnc /etc/vnc /tmp/.X11-unix /tmp/.ICE-unix && chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true; (echo debian | vncpasswd -f > /root/.vnc/passwd 2>/dev/null || echo debian | tigervncpasswd -f > /root/.vnc/passwd 2>/dev/null || true) && chmod 600 /root/.vnc/passwd 2>/dev/null || true; (echo debian | vncpasswd -f > /etc/skel/.vnc/passwd 2>/dev/null || echo debian | tigervncpasswd -f > /etc/skel/.vnc/passwd 2>/dev/null || true) && chmod 600 /etc/skel/.vnc/passwd 2>/dev/null || true; printf '#!/bin/sh\\nif [ \"$1\" = \"--version\" ] || [ \"$1\" = \"-v\" ]; then\\n    echo \"bubblewrap 0.11.0 (PRoot shim)\"\\n    exit 0\\nfi\\nwhile [ $# -gt 0 ]; do\\n    case \"$1\" in\\n        --)\\n            shift\\n            [ -n \"$1\" ] && exec \"$@\"\n            exit 0\\n            ;;\\n        /*|./*)\\n            if [ -x \"$1\" ] && [ ! -d \"$1\" ]; then\\n                exec \"$@\"\n            fi\\n            ;;\\n    esac\\n    shift\\ndone\\nexit 0\\n' > /usr/bin/bwrap && chmod 755 /usr/bin/bwrap; cp /usr/bin/bwrap /usr/local/bin/bwrap 2>/dev/null || true; chmod 755 /usr/local/bin/bwrap 2>/dev/null || true; printf '#!/bin/sh\\nexport PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/lib/xfce4/xfconf:/usr/lib64/xfce4/xfconf:/usr/libexec/xfce4/xfconf:$PATH\"\\nunset SESSION_MANAGER\\nunset DBUS_SESSION_BUS_ADDRESS\\nexport XDG_SESSION_TYPE=x11\\nexport XDG_CURRENT_DESKTOP=XFCE\\nexport DESKTOP_SESSION=xfce\\nexport NO_AT_BRIDGE=1\\nexport GDK_BACKEND=x11\\nexport GTK_OVERLAY_SCROLLING=0\\nexport GLYCIN_DISABLE_SANDBOX=1\\nexport GLYCIN_ENABLE_SANDBOX=0\\nexport GLYCIN_SANDBOX=disable\\nexport LIBGL_ALWAYS_SOFTWARE=1\\n[ -r $HOME/.Xresources ] && xrdb $HOME/.Xresources 2>/dev/null || true\\nif command -v dbus-launch >/dev/null 2>&1; then\\n    eval $(dbus-launch --sh-syntax)\\nfi\\nif command -v xfconfd >/dev/null 2>&1; then\\n    xfconfd &\\nelif [ -x /usr/lib64/xfce4/xfconf/xfconfd ]; then\\n    /usr/lib64/xfce4/xfconf/xfconfd &\\nelif [ -x /usr/lib/xfce4/xfconf/xfconfd ]; then\\n    /usr/lib/xfce4/xfconf/xfconfd &\\nelif [ -x /usr/libexec/xfce4/xfconf/xfconfd ]; then\\n    /usr/libexec/xfce4/xfconf/xfconfd &\\nfi\\nxsetroot -solid \"#1e293b\" 2>/dev/null || true\\nxfconf-query -c xfwm4 -p /general/use_compositing -n -t bool -s false 2>/dev/null || true\\nif command -v startxfce4 >/dev/null 2>&1; then\\n    exec startxfce4\\nelif command -v xfce4-session >/dev/null 2>&1; then\\n    exec xfce4-session\\nelse\\n    xfsettingsd --daemon 2>/dev/null || true\\n    xfwm4 --compositor=off &\\n    xfce4-panel &\\n    Thunar --daemon 2>/dev/null &\\n    if command -v xfdesktop >/dev/null 2>&1; then\\n        exec xfdesktop\\n    else\\n        exec xterm\\n    fi\\nfi\\n' > /etc/vnc/xstartup && chmod 755 /etc/vnc/xstartup && cp /etc/vnc/xstartup /root/.vnc/xstartup && cp /etc/vnc/xstartup /etc/skel/.vnc/xstartup && chmod 755 /root/.vnc/xstartup /etc/skel/.vnc/xstartup; printf 'securitytypes=VncAuth\\ngeometry=1280x720\\nlocalhost=yes\\nalwaysshared=1\\n' > /etc/vnc/config && chmod 644 /etc/vnc/config && cp /etc/vnc/config /root/.vnc/config && cp /etc/vnc/config /etc/skel/.vnc/config; for u in /home/*; do if [ -d \"$u\" ]; then mkdir -p \"$u/.vnc\" \"$u/.config/tigervnc\" && cp /etc/vnc/xstartup \"$u/.vnc/xstartup\" && cp /etc/vnc/config \"$u/.vnc/config\" && (echo debian | vncpasswd -f > \"$u/.vnc/passwd\" 2>/dev/null || echo debian | tigervncpasswd -f > \"$u/.vnc/passwd\" 2>/dev/null || true) && (echo debian | vncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || echo debian | tigervncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || true) && chmod 755 \"$u/.vnc/xstartup\" && chmod -R 777 \"$u/.vnc\" \"$u/.config\" 2>/dev/null || true; chmod 600 \"$u/.vnc/passwd\" \"$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done";
            case 23:
                ((Integer) obj).getClass();
                return "rm -f /etc/tigervnc/vncserver-config-defaults 2>/dev/null || true; mkdir -p /tmp/.X11-unix /tmp/.ICE-unix /root/.vnc && chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true; for u in /home/*; do if [ -d \"$u\" ]; then mkdir -p \"$u/.config/tigervnc\" \"$u/.vnc\" && chmod -R 777 \"$u/.vnc\" \"$u/.config\" 2>/dev/null || true; [ -f \"$u/.config/tigervnc/passwd\" ] || (echo debian | vncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || echo debian | tigervncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || true); [ -f \"$u/.vnc/passwd\" ] || cp \"$u/.config/tigervnc/passwd\" \"$u/.vnc/passwd\" 2>/dev/null || true; chmod 600 \"$u/.vnc/passwd\" \"$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done; vncserver -kill :1 2>/dev/null || true; rm -f /tmp/.X1-lock /tmp/.X11-unix/X1 2>/dev/null; vncserver :1 -xstartup /etc/vnc/xstartup -geometry 1280x720 -depth 24 -SecurityTypes VncAuth -UseBlacklist=0 -localhost";
            case 24:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y python3 python3-pip python3-venv git build-essential neovim curl wget ca-certificates";
            case 25:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y nodejs npm yarnpkg git build-essential neovim curl wget ca-certificates";
            case 26:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y default-jdk-headless android-sdk-platform-tools gradle git curl wget unzip ca-certificates";
            case 27:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y nginx sqlite3 curl ca-certificates && (sed -i 's/\\b80\\b/8080/g' /etc/nginx/sites-available/default /etc/nginx/sites-enabled/* /etc/nginx/conf.d/*.conf /etc/nginx/http.d/*.conf /etc/nginx/nginx.conf 2>/dev/null || true) && (sed -i 's/^\\s*user\\s\\+www-data/#user www-data/' /etc/nginx/nginx.conf 2>/dev/null || true) && mkdir -p /run /var/log/nginx /var/lib/nginx && chmod -R 777 /run /var/log/nginx /var/lib/nginx 2>/dev/null || true";
            case 28:
                return HashStrings.formatScript("export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y openssh-server ca-certificates && mkdir -p /run/sshd /var/run/sshd /var/empty /etc/ssh/sshd_config.d && [ -e /dev/ptmx ] || (mknod -m 666 /dev/ptmx c 5 2 2>/dev/null || ln -s /dev/pts/ptmx /dev/ptmx 2>/dev/null || true) && chmod 666 /dev/ptmx 2>/dev/null || true && ssh-keygen -A 2>/dev/null || true && echo \"Port ",
                        (Integer) obj,
                        "\" > /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"PermitRootLogin yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"PasswordAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"KbdInteractiveAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"UsePAM no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"StrictModes no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"SetEnv PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && echo \"Subsystem sftp internal-sftp\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && (sed -i 's/^Subsystem.*sftp/#&/' /etc/ssh/sshd_config 2>/dev/null || true) && (sed -i 's/^#\\?UsePAM.*/UsePAM no/' /etc/ssh/sshd_config 2>/dev/null || true) && (sed -i 's/^#\\?PasswordAuthentication.*/PasswordAuthentication yes/' /etc/ssh/sshd_config 2>/dev/null || true) && (sed -i 's/^#\\?PermitRootLogin.*/PermitRootLogin yes/' /etc/ssh/sshd_config 2>/dev/null || true) && (sed -i 's/^session.*pam_loginuid.so/#&/' /etc/pam.d/sshd 2>/dev/null || true) && chmod 600 /etc/ssh/ssh_host_*_key 2>/dev/null || true && chmod 755 /etc/ssh /run/sshd /var/run/sshd /var/empty 2>/dev/null || true");
            default:
                ((Integer) obj).getClass();
                return "export DEBIAN_FRONTEND=noninteractive && export DEBIAN_PRIORITY=critical && export UCF_FORCE_CONFFOLD=1 && export NEEDRESTART_MODE=a && dpkg --configure -a && apt-get update && apt-get install -y curl ca-certificates git procps && (curl -fsSL https://code-server.dev/install.sh | sh || curl -fsSL https://code-server.dev/install.sh | sh -s -- --method=standalone --prefix=/usr/local)";
        }
    }
}
