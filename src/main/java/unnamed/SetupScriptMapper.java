/*
 * The install scripts of the Trisquel (kinds 1 to 12) and Ubuntu (13 to 21) catalog entries, each
 * built for the SSH port it is given. The library conversions that shared this class are in
 * SetupScriptMapper.2.java, outside the build.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SetupScriptMapper implements Function1<Object, Object> {
    public final byte kind;
    public SetupScriptMapper(byte kind) {this.kind = kind;}

    // Picks a shell setup script depending on kind
    @Override
    public final Object invoke(Object in) {
        Object rc = null;
        switch (kind) {
            case 1: {
                rc = new StringBuilder(1024)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y --no-install-recommends xfce4 xfce4-terminal dbus-x11 tigervnc-standalone-server tigervnc-tools tigervnc-common synaptic x11-utils curl ca-certificates perl python3 libgdk-pixbuf2.0-bin librsvg2-common adwaita-icon-theme hicolor-icon-theme && ")
                        .append("(printf '#!/bin/sh\\nexec /usr/sbin/synaptic \"$@\"\\n' > /usr/bin/synaptic-pkexec && chmod 755 /usr/bin/synaptic-pkexec 2>/dev/null || true) && ")
                        .append("rm -f /etc/tigervnc/vncserver-config-defaults && ")
                        .append("mkdir -p /root/.vnc /etc/skel/.vnc /etc/vnc /tmp/.X11-unix /tmp/.ICE-unix && ")
                        .append("chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true; ")
                        .append("(echo trisquel | vncpasswd -f > /root/.vnc/passwd 2>/dev/null || echo trisquel | tigervncpasswd -f > /root/.vnc/passwd 2>/dev/null || true) && ")
                        .append("chmod 600 /root/.vnc/passwd 2>/dev/null || true; ")
                        .append("(echo trisquel | vncpasswd -f > /etc/skel/.vnc/passwd 2>/dev/null || echo trisquel | tigervncpasswd -f > /etc/skel/.vnc/passwd 2>/dev/null || true) && ")
                        .append("chmod 600 /etc/skel/.vnc/passwd 2>/dev/null || true; ")
                        .append("printf '#!/bin/sh\\nif [ \"$1\" = \"--version\" ] || [ \"$1\" = \"-v\" ]; then\\n    echo \"bubblewrap 0.11.0 (PRoot shim)\"\\n    exit 0\\nfi\\nwhile [ $# -gt 0 ]; do\\n    case \"$1\" in\\n        --)\\n            shift\\n            [ -n \"$1\" ] && exec \"$@\"\\n            exit 0\\n            ;;\\n        /*|./*)\\n            if [ -x \"$1\" ] && [ ! -d \"$1\" ]; then\\n                exec \"$@\"\\n            fi\\n            ;;\\n    esac\\n    shift\\ndone\\nexit 0\\n' > /usr/bin/bwrap && chmod 755 /usr/bin/bwrap; ")
                        .append("cp /usr/bin/bwrap /usr/local/bin/bwrap 2>/dev/null || true; chmod 755 /usr/local/bin/bwrap 2>/dev/null || true; ")
                        .append("printf '#!/bin/sh\\nexport PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/lib/xfce4/xfconf:/usr/lib64/xfce4/xfconf:/usr/libexec/xfce4/xfconf:$PATH\"\\nunset SESSION_MANAGER\\nunset DBUS_SESSION_BUS_ADDRESS\\nexport XDG_SESSION_TYPE=x11\\nexport XDG_CURRENT_DESKTOP=XFCE\\nexport DESKTOP_SESSION=xfce\\nexport NO_AT_BRIDGE=1\\nexport GDK_BACKEND=x11\\nexport GTK_OVERLAY_SCROLLING=0\\nexport GLYCIN_DISABLE_SANDBOX=1\\nexport GLYCIN_ENABLE_SANDBOX=0\\nexport GLYCIN_SANDBOX=disable\\nexport LIBGL_ALWAYS_SOFTWARE=1\\n[ -r $HOME/.Xresources ] && xrdb $HOME/.Xresources 2>/dev/null || true\\nif command -v dbus-launch >/dev/null 2>&1; then\\n    eval $(dbus-launch --sh-syntax)\\nfi\\nif command -v xfconfd >/dev/null 2>&1; then\\n    xfconfd &\\nelif [ -x /usr/lib64/xfce4/xfconf/xfconfd ]; then\\n    /usr/lib64/xfce4/xfconf/xfconfd &\\nelif [ -x /usr/lib/xfce4/xfconf/xfconfd ]; then\\n    /usr/lib/xfce4/xfconf/xfconfd &\\nelif [ -x /usr/libexec/xfce4/xfconf/xfconfd ]; then\\n    /usr/libexec/xfce4/xfconf/xfconfd &\\nfi\\nxsetroot -solid \"#1e293b\" 2>/dev/null || true\\nxfconf-query -c xfwm4 -p /general/use_compositing -n -t bool -s false 2>/dev/null || true\\nif command -v startxfce4 >/dev/null 2>&1; then\\n    exec startxfce4\\nelif command -v xfce4-session >/dev/null 2>&1; then\\n    exec xfce4-session\\nelse\\n    xfsettingsd --daemon 2>/dev/null || true\\n    xfwm4 --compositor=off &\\n    xfce4-panel &\\n    Thunar --daemon 2>/dev/null &\\n    if command -v xfdesktop >/dev/null 2>&1; then\\n        exec xfdesktop\\n    else\\n        exec xterm\\n    fi\\nfi\\n' > /etc/vnc/xstartup && chmod 755 /etc/vnc/xstartup && cp /etc/vnc/xstartup /root/.vnc/xstartup && cp /etc/vnc/xstartup /etc/skel/.vnc/xstartup && chmod 755 /root/.vnc/xstartup /etc/skel/.vnc/xstartup; ")
                        .append("printf 'securitytypes=VncAuth\\ngeometry=1280x720\\nlocalhost=yes\\nalwaysshared=1\\n' > /etc/vnc/config && chmod 644 /etc/vnc/config && cp /etc/vnc/config /root/.vnc/config && cp /etc/vnc/config /etc/skel/.vnc/config; ")
                        .append("for u in /home/*; do if [ -d \"$u\" ]; then mkdir -p \"$u/.vnc\" \"$u/.config/tigervnc\" && cp /etc/vnc/xstartup \"$u/.vnc/xstartup\" && cp /etc/vnc/config \"$u/.vnc/config\" && (echo trisquel | vncpasswd -f > \"$u/.vnc/passwd\" 2>/dev/null || echo trisquel | tigervncpasswd -f > \"$u/.vnc/passwd\" 2>/dev/null || true) && (echo trisquel | vncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || echo trisquel | tigervncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || true) && chmod 755 \"$u/.vnc/xstartup\" && chmod -R 777 \"$u/.vnc\" \"$u/.config\" 2>/dev/null || true; chmod 600 \"$u/.vnc/passwd\" \"$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done")
                        .toString();
            } break;
            case 2: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(2048)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y openssh-server ca-certificates && ")
                        .append("mkdir -p /run/sshd /var/run/sshd /var/empty /etc/ssh/sshd_config.d && ")
                        .append("[ -e /dev/ptmx ] || (mknod -m 666 /dev/ptmx c 5 2 2>/dev/null || ln -s /dev/pts/ptmx /dev/ptmx 2>/dev/null || true) && ")
                        .append("chmod 666 /dev/ptmx 2>/dev/null || true && ")
                        .append("ssh-keygen -A 2>/dev/null || true && ")
                        .append("echo \"Port ").append(rcPort).append("\" > /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"PermitRootLogin yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"PasswordAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"KbdInteractiveAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"UsePAM no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"StrictModes no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"SetEnv PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"Subsystem sftp internal-sftp\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("(sed -i 's/^Subsystem.*sftp/#&/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?UsePAM.*/UsePAM no/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?PasswordAuthentication.*/PasswordAuthentication yes/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?PermitRootLogin.*/PermitRootLogin yes/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^session.*pam_loginuid.so/#&/' /etc/pam.d/sshd 2>/dev/null || true) && ")
                        .append("chmod 600 /etc/ssh/ssh_host_*_key 2>/dev/null || true && ")
                        .append("chmod 755 /etc/ssh /run/sshd /var/run/sshd /var/empty 2>/dev/null || true")
                        .toString();
            } break;
            case 3: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y curl ca-certificates git procps && ")
                        .append("(curl -fsSL https://code-server.dev/install.sh | sh || ")
                        .append("curl -fsSL https://code-server.dev/install.sh | sh -s -- --method=standalone --prefix=/usr/local)")
                        .toString();
            } break;
            case 4: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(1024)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("(apt-get install -y ttyd curl ca-certificates || true) && ")
                        // Fall back to the checksum-verified GitHub release binary for the detected architecture
                        .append("if ! command -v ttyd >/dev/null 2>&1; then ")
                        .append("ARCH=$(uname -m); ")
                        .append("case \"$ARCH\" in ")
                        .append("aarch64|arm64) TTYD_BIN=\"ttyd.aarch64\"; TTYD_HASH=\"").append("b38acadd89d1d396a0f5649aa52c539edbad07f4bc7348b27b4f4b7219dd4165").append("\" ;; ")
                        .append("x86_64|amd64) TTYD_BIN=\"ttyd.x86_64\"; TTYD_HASH=\"").append("8a217c968aba172e0dbf3f34447218dc015bc4d5e59bf51db2f2cd12b7be4f55").append("\" ;; ")
                        .append("armv7*|armhf) TTYD_BIN=\"ttyd.armhf\"; TTYD_HASH=\"").append("8240c8438b68d3b10b0e1a4e7c914d70fca6a7606b516f40bf40adfa1044d801").append("\" ;; ")
                        .append("*) TTYD_BIN=\"ttyd.aarch64\"; TTYD_HASH=\"").append("b38acadd89d1d396a0f5649aa52c539edbad07f4bc7348b27b4f4b7219dd4165").append("\" ;; ")
                        .append("esac; ")
                        .append("(curl -fsSL -o /tmp/ttyd_dl \"").append("https://github.com/tsl0922/ttyd/releases/download/1.7.7/$TTYD_BIN").append("\" || ")
                        .append("wget -qO /tmp/ttyd_dl \"").append("https://github.com/tsl0922/ttyd/releases/download/1.7.7/$TTYD_BIN").append("\") && ")
                        .append("if echo \"$TTYD_HASH  /tmp/ttyd_dl\" | sha256sum -c >/dev/null 2>&1; then ")
                        .append("mv /tmp/ttyd_dl /usr/local/bin/ttyd && chmod 755 /usr/local/bin/ttyd; ")
                        .append("else rm -f /tmp/ttyd_dl; fi; ")
                        .append("fi")
                        .toString();
            } break;
            case 5: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(4096)
                        .append("export PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin; ")
                        .append("mkdir -p /usr/sbin /etc /var/lib/dbus 2>/dev/null; ")
                        .append("(grep -q ^messagebus: /etc/group || echo \"messagebus:x:101:\" >> /etc/group); ")
                        .append("(grep -q ^messagebus: /etc/passwd || echo \"messagebus:x:101:101:D-Bus Message System Daemon:/nonexistent:/bin/false\" >> /etc/passwd); ")
                        .append("(grep -q ^messagebus: /etc/shadow || echo \"messagebus:*:19700:0:99999:7:::\" >> /etc/shadow); ")
                        .append("(grep -q ^docker: /etc/group || echo \"docker:x:102:\" >> /etc/group); ")
                        .append("printf '#!/bin/sh\\nexit 101\\n' > /usr/sbin/policy-rc.d && chmod 755 /usr/sbin/policy-rc.d; ")
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("(apt-get install -y docker.io docker-compose python3 python3-setuptools python3-distutils curl ca-certificates tar || ")
                        .append("apt-get install -y python3 python3-setuptools python3-distutils curl ca-certificates tar || true) && ")
                        // Install udocker with pip, falling back to the release tarball
                        .append("(pip3 install --break-system-packages --no-cache-dir udocker || ")
                        .append("pip install --break-system-packages --no-cache-dir udocker || ")
                        .append("python3 -m pip install --break-system-packages --no-cache-dir udocker || ")
                        .append("(curl -fsSL ").append("https://github.com/indigo-dc/udocker/releases/download/1.3.17/udocker-1.3.17.tar.gz").append(" | tar -xz -C /tmp && ")
                        .append("cd /tmp/").append("udocker-1.3.17").append(" && python3 setup.py install --prefix=/usr/local && rm -rf /tmp/").append("udocker-1.3.17").append(") || true) && ")
                        .append("mkdir -p /etc && printf '[DEFAULT]\\n")
                        .append("valid_host_env = TERM, PATH, PROOT_TMP_DIR, PROOT_LOADER, PROOT_LOADER32, PROOT_NO_SECCOMP, PROOT_FORCE_SETID, PROOT_LINK2SYMLINK").append("\\n' > /etc/udocker.conf && ")
                        .append("(udocker --allow-root install --force 2>/dev/null || udocker install --force 2>/dev/null || true) && ")
                        .append("mkdir -p /usr/local/bin && printf '%s\\n' '#!/bin/sh\n")
                        .append("if [ -x /usr/bin/docker ] && ([ -n \"$DOCKER_HOST\" ] || [ -S /var/run/docker.sock ]) && /usr/bin/docker info >/dev/null 2>&1; then\n")
                        .append("  exec /usr/bin/docker \"$@\"\n")
                        .append("fi\n")
                        .append("if command -v udocker >/dev/null 2>&1; then\n")
                        .append("  export PROOT_NO_SECCOMP=1\n")
                        .append("  if [ -f /usr/local/lib/libproot_loader.so ]; then\n")
                        .append("    export PROOT_LOADER=/usr/local/lib/libproot_loader.so\n")
                        .append("  elif [ -f /usr/lib/libproot_loader.so ]; then\n")
                        .append("    export PROOT_LOADER=/usr/lib/libproot_loader.so\n")
                        .append("  fi\n")
                        .append("  if [ \"$(id -u)\" = \"0\" ]; then\n")
                        .append("    exec udocker --allow-root \"$@\"\n")
                        .append("  else\n")
                        .append("    exec udocker \"$@\"\n")
                        .append("  fi\n")
                        .append("fi\n")
                        .append("if [ -x /usr/bin/docker ]; then\n")
                        .append("  exec /usr/bin/docker \"$@\"\n")
                        .append("fi\n")
                        .append("echo \"Error: Neither docker nor udocker could be executed.\" >&2\n")
                        .append("exit 1' > /usr/local/bin/docker && ")
                        .append("chmod 755 /usr/local/bin/docker")
                        .toString();
            } break;
            case 6: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y --no-install-recommends abrowser && ")
                        .append("ln -sf /usr/bin/abrowser /usr/bin/firefox")
                        .toString();
            } break;
            case 7: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(768)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("(apt-get install -y --no-install-recommends -t ")
                        .append("aramo-updates").append(" libreoffice || ")
                        .append("apt-get install -y --no-install-recommends libreoffice)")
                        .toString();
            } break;
            case 8:
                rc = "rm -f /etc/tigervnc/vncserver-config-defaults 2>/dev/null || true; " +
                "mkdir -p /tmp/.X11-unix /tmp/.ICE-unix /root/.vnc && " +
                "chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true; " +
                "for u in /home/*; do if [ -d \"$u\" ]; then mkdir -p \"$u/.config/tigervnc\" \"$u/.vnc\" && chmod -R 777 \"$u/.vnc\" \"$u/.config\" 2>/dev/null || true; [ -f \"$u/.config/tigervnc/passwd\" ] || (echo trisquel | vncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || echo trisquel | tigervncpasswd -f > \"$u/.config/tigervnc/passwd\" 2>/dev/null || true); [ -f \"$u/.vnc/passwd\" ] || cp \"$u/.config/tigervnc/passwd\" \"$u/.vnc/passwd\" 2>/dev/null || true; chmod 600 \"$u/.vnc/passwd\" \"$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done; " +
                "vncserver -kill :1 2>/dev/null || true; rm -f /tmp/.X1-lock /tmp/.X11-unix/X1 2>/dev/null; " +
                "vncserver :1 -xstartup /etc/vnc/xstartup -geometry 1280x720 -depth 24 -SecurityTypes VncAuth -UseBlacklist=0 -localhost";
                break;
            case 9: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(768)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y python3 python3-setuptools python3-wheel python3-distutils git build-essential neovim curl wget ca-certificates")
                        .toString();
            } break;
            case 10: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(768)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y nodejs npm yarnpkg git build-essential neovim curl wget ca-certificates")
                        .toString();
            } break;
            case 11: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(768)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y default-jdk-headless android-sdk-platform-tools gradle git curl wget unzip ca-certificates")
                        .toString();
            } break;
            case 12: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update && ")
                        .append("apt-get install -y nginx sqlite3 curl ca-certificates && ")
                        .append("(sed -i 's/\\b80\\b/8080/g' /etc/nginx/sites-available/default /etc/nginx/sites-enabled/* /etc/nginx/conf.d/*.conf /etc/nginx/http.d/*.conf /etc/nginx/nginx.conf 2>/dev/null || true) && ")
                        .append("(sed -i 's/^\\s*user\\s\\+www-data/#user www-data/' /etc/nginx/nginx.conf 2>/dev/null || true) && ")
                        .append("mkdir -p /run /var/log/nginx /var/lib/nginx && ")
                        .append("chmod -R 777 /run /var/log/nginx /var/lib/nginx 2>/dev/null || true")
                        .toString();
            } break;
            case 13: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(4096)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("xfce4 xfce4-terminal dbus-x11 tigervnc-standalone-server tigervnc-xorg-extension synaptic curl ca-certificates perl python3 libgdk-pixbuf2.0-bin librsvg2-common adwaita-icon-theme hicolor-icon-theme && ")
                        .append("(printf '#!/bin/sh\\nexec /usr/sbin/synaptic \"$@\"\\n' > /usr/bin/synaptic-pkexec && chmod 755 /usr/bin/synaptic-pkexec 2>/dev/null || true) && ")
                        .append("rm -f /etc/tigervnc/vncserver-config-defaults && ")
                        .append("mkdir -p /root/.vnc /etc/skel/.vnc /etc/vnc /tmp/.X11-unix /tmp/.ICE-unix && ")
                        .append("chmod 1777 /tmp/.X11-unix /tmp/.ICE-unix 2>/dev/null || true && ")
                        .append("echo ubuntu | vncpasswd -f > /root/.vnc/passwd && chmod 600 /root/.vnc/passwd && ")
                        .append("echo ubuntu | vncpasswd -f > /etc/skel/.vnc/passwd && chmod 600 /etc/skel/.vnc/passwd && ")
                        .append("cat << 'EOF' > /usr/bin/bwrap\n")
                        .append("#!/bin/sh\n")
                        .append("if [ \"$1\" = \"--version\" ] || [ \"$1\" = \"-v\" ]; then\n")
                        .append("    echo \"bubblewrap 0.11.0 (PRoot shim)\"\n")
                        .append("    exit 0\n")
                        .append("fi\n")
                        .append("while [ $# -gt 0 ]; do\n")
                        .append("    case \"$1\" in\n")
                        .append("        --)\n")
                        .append("            shift\n")
                        .append("            [ -n \"$1\" ] && exec \"$@\"\n")
                        .append("            exit 0\n")
                        .append("            ;;\n")
                        .append("        /*|./*)\n")
                        .append("            if [ -x \"$1\" ] && [ ! -d \"$1\" ]; then\n")
                        .append("                exec \"$@\"\n")
                        .append("            fi\n")
                        .append("            ;;\n")
                        .append("    esac\n")
                        .append("    shift\n")
                        .append("done\n")
                        .append("exit 0\n")
                        .append("EOF\n")
                        .append("chmod 755 /usr/bin/bwrap && ")
                        .append("cp /usr/bin/bwrap /usr/local/bin/bwrap 2>/dev/null || true; chmod 755 /usr/local/bin/bwrap 2>/dev/null || true; ")
                        .append("cat << 'EOF' > /etc/vnc/xstartup\n")
                        .append("#!/bin/sh\n")
                        .append("export PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/lib/xfce4/xfconf:/usr/lib64/xfce4/xfconf:/usr/libexec/xfce4/xfconf:$PATH\"\n")
                        .append("unset SESSION_MANAGER\n")
                        .append("unset DBUS_SESSION_BUS_ADDRESS\n")
                        .append("export XDG_SESSION_TYPE=x11\n")
                        .append("export XDG_CURRENT_DESKTOP=XFCE\n")
                        .append("export DESKTOP_SESSION=xfce\n")
                        .append("export NO_AT_BRIDGE=1\n")
                        .append("export GDK_BACKEND=x11\n")
                        .append("export GTK_OVERLAY_SCROLLING=0\n")
                        .append("export GLYCIN_DISABLE_SANDBOX=1\n")
                        .append("export GLYCIN_ENABLE_SANDBOX=0\n")
                        .append("export GLYCIN_SANDBOX=disable\n")
                        .append("export LIBGL_ALWAYS_SOFTWARE=1\n")
                        .append("[ -r $HOME/.Xresources ] && xrdb $HOME/.Xresources 2>/dev/null || true\n")
                        .append("if command -v dbus-launch >/dev/null 2>&1; then\n")
                        .append("    eval $(dbus-launch --sh-syntax)\n")
                        .append("fi\n")
                        .append("if command -v xfconfd >/dev/null 2>&1; then\n")
                        .append("    xfconfd &\n")
                        .append("elif [ -x /usr/lib64/xfce4/xfconf/xfconfd ]; then\n")
                        .append("    /usr/lib64/xfce4/xfconf/xfconfd &\n")
                        .append("elif [ -x /usr/lib/xfce4/xfconf/xfconfd ]; then\n")
                        .append("    /usr/lib/xfce4/xfconf/xfconfd &\n")
                        .append("elif [ -x /usr/libexec/xfce4/xfconf/xfconfd ]; then\n")
                        .append("    /usr/libexec/xfce4/xfconf/xfconfd &\n")
                        .append("fi\n")
                        .append("xsetroot -solid \"#1e293b\" 2>/dev/null || true\n")
                        .append("xfconf-query -c xfwm4 -p /general/use_compositing -n -t bool -s false 2>/dev/null || true\n")
                        .append("if command -v startxfce4 >/dev/null 2>&1; then\n")
                        .append("    exec startxfce4\n")
                        .append("elif command -v xfce4-session >/dev/null 2>&1; then\n")
                        .append("    exec xfce4-session\n")
                        .append("else\n")
                        .append("    xfsettingsd --daemon 2>/dev/null || true\n")
                        .append("    xfwm4 --compositor=off &\n")
                        .append("    xfce4-panel &\n")
                        .append("    Thunar --daemon 2>/dev/null &\n")
                        .append("    if command -v xfdesktop >/dev/null 2>&1; then\n")
                        .append("        exec xfdesktop\n")
                        .append("    else\n")
                        .append("        exec xterm\n")
                        .append("    fi\n")
                        .append("fi\n")
                        .append("EOF\n")
                        .append("chmod 755 /etc/vnc/xstartup && ")
                        .append("cp /etc/vnc/xstartup /etc/X11/Xtigervnc-session 2>/dev/null || true && ")
                        .append("chmod 755 /etc/X11/Xtigervnc-session 2>/dev/null || true && ")
                        .append("cp /etc/vnc/xstartup /root/.vnc/xstartup && ")
                        .append("cp /etc/vnc/xstartup /etc/skel/.vnc/xstartup && ")
                        .append("chmod 755 /root/.vnc/xstartup /etc/skel/.vnc/xstartup && ")
                        .append("printf 'securitytypes=VncAuth\\ngeometry=1280x720\\nlocalhost=yes\\nalwaysshared=1\\n' > /etc/vnc/config && ")
                        .append("chmod 644 /etc/vnc/config && ")
                        .append("cp /etc/vnc/config /root/.vnc/config && ")
                        .append("cp /etc/vnc/config /etc/skel/.vnc/config && ")
                        .append("for u in /home/*; do if [ -d \"$u\" ]; then mkdir -p \"$u/.vnc\" \"$u/.config/tigervnc\" && cp /etc/vnc/xstartup \"$u/.vnc/xstartup\" && cp /etc/vnc/config \"$u/.vnc/config\" && echo ubuntu | vncpasswd -f > \"$u/.vnc/passwd\" && echo ubuntu | vncpasswd -f > \"$u/.config/tigervnc/passwd\" && chmod 755 \"$u/.vnc/xstartup\" && chmod -R 777 \"$u/.vnc\" \"$u/.config\" 2>/dev/null || true; chmod 600 \"$u/.vnc/passwd\" \"$u/.config/tigervnc/passwd\" 2>/dev/null || true; fi; done 2>/dev/null || true")
                        .toString();
            } break;
            case 14: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("python3 python3-pip python3-venv git build-essential neovim curl wget ca-certificates")
                        .toString();
            } break;
            case 15: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("nodejs npm yarnpkg git build-essential neovim curl wget ca-certificates")
                        .toString();
            } break;
            case 16: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("openjdk-17-jdk-headless android-sdk-platform-tools gradle git curl wget unzip ca-certificates")
                        .toString();
            } break;
            case 17: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("nginx sqlite3 curl ca-certificates && ")
                        .append("(sed -i 's/\\b80\\b/8080/g' /etc/nginx/sites-available/default /etc/nginx/sites-enabled/* /etc/nginx/conf.d/*.conf /etc/nginx/http.d/*.conf /etc/nginx/nginx.conf 2>/dev/null || true) && ")
                        .append("(sed -i 's/^\\s*user\\s\\+www-data/#user www-data/' /etc/nginx/nginx.conf 2>/dev/null || true) && ")
                        .append("mkdir -p /run /var/log/nginx /var/lib/nginx && ")
                        .append("chmod -R 777 /run /var/log/nginx /var/lib/nginx 2>/dev/null || true")
                        .toString();
            } break;
            case 18: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(2048)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("mkdir -p /run/sshd /var/run/sshd /var/empty /etc/ssh/sshd_config.d && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" openssh-server ca-certificates && ")
                        .append("[ -e /dev/ptmx ] || (mknod -m 666 /dev/ptmx c 5 2 2>/dev/null || ln -s /dev/pts/ptmx /dev/ptmx 2>/dev/null || true) && ")
                        .append("chmod 666 /dev/ptmx 2>/dev/null || true && ")
                        .append("ssh-keygen -A 2>/dev/null || true && ")
                        .append("echo \"Port ").append(rcPort).append("\" > /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"PermitRootLogin yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"PasswordAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"KbdInteractiveAuthentication yes\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"UsePAM no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"StrictModes no\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"SetEnv PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("echo \"Subsystem sftp internal-sftp\" >> /etc/ssh/sshd_config.d/00-linuxonandroid.conf && ")
                        .append("(sed -i 's/^Subsystem.*sftp/#&/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?UsePAM.*/UsePAM no/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?PasswordAuthentication.*/PasswordAuthentication yes/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^#\\?PermitRootLogin.*/PermitRootLogin yes/' /etc/ssh/sshd_config 2>/dev/null || true) && ")
                        .append("(sed -i 's/^session.*pam_loginuid.so/#&/' /etc/pam.d/sshd 2>/dev/null || true) && ")
                        .append("chmod 600 /etc/ssh/ssh_host_*_key 2>/dev/null || true && ")
                        .append("chmod 755 /etc/ssh /run/sshd /var/run/sshd /var/empty 2>/dev/null || true")
                        .toString();
            } break;
            case 19: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(512)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("curl ca-certificates git procps && ")
                        .append("(curl -fsSL https://code-server.dev/install.sh | sh || ")
                        .append("curl -fsSL https://code-server.dev/install.sh | sh -s -- --method=standalone --prefix=/usr/local)")
                        .toString();
            } break;
            case 20: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(1024)
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null || true && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("(apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ttyd curl ca-certificates || true) && ")
                        // Fall back to the checksum-verified GitHub release binary for the detected architecture
                        .append("if ! command -v ttyd >/dev/null 2>&1; then ")
                        .append("ARCH=$(uname -m); ")
                        .append("case \"$ARCH\" in ")
                        .append("aarch64|arm64) TTYD_BIN=\"ttyd.aarch64\"; TTYD_HASH=\"").append("b38acadd89d1d396a0f5649aa52c539edbad07f4bc7348b27b4f4b7219dd4165").append("\" ;; ")
                        .append("x86_64|amd64) TTYD_BIN=\"ttyd.x86_64\"; TTYD_HASH=\"").append("8a217c968aba172e0dbf3f34447218dc015bc4d5e59bf51db2f2cd12b7be4f55").append("\" ;; ")
                        .append("armv7*|armhf) TTYD_BIN=\"ttyd.armhf\"; TTYD_HASH=\"").append("8240c8438b68d3b10b0e1a4e7c914d70fca6a7606b516f40bf40adfa1044d801").append("\" ;; ")
                        .append("*) TTYD_BIN=\"ttyd.aarch64\"; TTYD_HASH=\"").append("b38acadd89d1d396a0f5649aa52c539edbad07f4bc7348b27b4f4b7219dd4165").append("\" ;; ")
                        .append("esac; ")
                        .append("(curl -fsSL -o /tmp/ttyd_dl \"").append("https://github.com/tsl0922/ttyd/releases/download/1.7.7/$TTYD_BIN").append("\" || ")
                        .append("wget -qO /tmp/ttyd_dl \"").append("https://github.com/tsl0922/ttyd/releases/download/1.7.7/$TTYD_BIN").append("\") && ")
                        .append("if echo \"$TTYD_HASH  /tmp/ttyd_dl\" | sha256sum -c >/dev/null 2>&1; then ")
                        .append("mv /tmp/ttyd_dl /usr/local/bin/ttyd && chmod 755 /usr/local/bin/ttyd; ")
                        .append("else rm -f /tmp/ttyd_dl; fi; ")
                        .append("fi")
                        .toString();
            } break;
            case 21: {
                var rcPort = (Integer)in;
                rc = new StringBuilder(4096)
                        .append("export PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin; ")
                        .append("mkdir -p /usr/sbin /etc /var/lib/dbus 2>/dev/null; ")
                        .append("(grep -q ^messagebus: /etc/group || echo \"messagebus:x:101:\" >> /etc/group); ")
                        .append("(grep -q ^messagebus: /etc/passwd || echo \"messagebus:x:101:101:D-Bus Message System Daemon:/nonexistent:/bin/false\" >> /etc/passwd); ")
                        .append("(grep -q ^messagebus: /etc/shadow || echo \"messagebus:*:19700:0:99999:7:::\" >> /etc/shadow); ")
                        .append("(grep -q ^docker: /etc/group || echo \"docker:x:102:\" >> /etc/group); ")
                        .append("printf '#!/bin/sh\\nexit 101\\n' > /usr/sbin/policy-rc.d && chmod 755 /usr/sbin/policy-rc.d; ")
                        .append("chmod -R 755 /usr/lib/cargo /usr/libexec 2>/dev/null; ")
                        .append("export DEBIAN_FRONTEND=noninteractive && ")
                        .append("export DEBIAN_PRIORITY=critical && ")
                        .append("export UCF_FORCE_CONFFOLD=1 && ")
                        .append("export NEEDRESTART_MODE=a && ")
                        .append("dpkg --configure -a && ")
                        .append("apt-get update -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" && ")
                        .append("(apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("docker.io docker-compose python3 python3-pip ")
                        .append("curl ca-certificates tar || ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("docker-cli docker-compose python3 python3-pip ")
                        .append("curl ca-certificates tar || ")
                        .append("apt-get install -y -o Dpkg::Options::=\"--force-unsafe-io\" -o Dpkg::Options::=\"--force-overwrite\" -o Dpkg::Options::=\"--force-confdef\" -o Dpkg::Options::=\"--force-confold\" ")
                        .append("python3 python3-pip ")
                        .append("curl ca-certificates tar || true) && ")
                        .append("(pip3 install --break-system-packages --no-cache-dir udocker || ")
                        .append("pip install --break-system-packages --no-cache-dir udocker || ")
                        .append("python3 -m pip install --break-system-packages --no-cache-dir udocker || ")
                        .append("(curl -fsSL ").append("https://github.com/indigo-dc/udocker/releases/download/1.3.17/udocker-1.3.17.tar.gz").append(" | tar -xz -C /tmp && ")
                        .append("cd /tmp/").append("udocker-1.3.17").append(" && python3 setup.py install --prefix=/usr/local && rm -rf /tmp/").append("udocker-1.3.17").append(") || true) && ")
                        .append("mkdir -p /etc && printf '[DEFAULT]\\n")
                        .append("valid_host_env = TERM, PATH, PROOT_TMP_DIR, PROOT_LOADER, PROOT_LOADER32, PROOT_NO_SECCOMP, PROOT_FORCE_SETID, PROOT_LINK2SYMLINK").append("\\n' > /etc/udocker.conf && ")
                        .append("(udocker --allow-root install --force 2>/dev/null || udocker install --force 2>/dev/null || true) && ")
                        .append("mkdir -p /usr/local/bin && printf '%s\\n' '#!/bin/sh\n")
                        .append("if [ -x /usr/bin/docker ] && ([ -n \"$DOCKER_HOST\" ] || [ -S /var/run/docker.sock ]) && /usr/bin/docker info >/dev/null 2>&1; then\n")
                        .append("  exec /usr/bin/docker \"$@\"\n")
                        .append("fi\n")
                        .append("if command -v udocker >/dev/null 2>&1; then\n")
                        .append("  export PROOT_NO_SECCOMP=1\n")
                        .append("  if [ -f /usr/local/lib/libproot_loader.so ]; then\n")
                        .append("    export PROOT_LOADER=/usr/local/lib/libproot_loader.so\n")
                        .append("  elif [ -f /usr/lib/libproot_loader.so ]; then\n")
                        .append("    export PROOT_LOADER=/usr/lib/libproot_loader.so\n")
                        .append("  fi\n")
                        .append("  if [ \"$(id -u)\" = \"0\" ]; then\n")
                        .append("    exec udocker --allow-root \"$@\"\n")
                        .append("  else\n")
                        .append("    exec udocker \"$@\"\n")
                        .append("  fi\n")
                        .append("fi\n")
                        .append("if [ -x /usr/bin/docker ]; then\n")
                        .append("  exec /usr/bin/docker \"$@\"\n")
                        .append("fi\n")
                        .append("echo \"Error: Neither docker nor udocker could be executed.\" >&2\n")
                        .append("exit 1' > /usr/local/bin/docker && ")
                        .append("chmod 755 /usr/local/bin/docker")
                        .toString();
            } break;
        }
        return rc;
    }
}
