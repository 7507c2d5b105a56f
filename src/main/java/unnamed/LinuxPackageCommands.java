/*
 * Turns a service id and a package manager into one shell command string that stops the service's
 * processes, removes its packages and deletes leftover files. It also holds the list of known
 * distros, looks one up by id or name, and guesses an architecture from a string.
 * buildServiceCommand picks the package names for each manager and passes them to
 * buildPackageRemoveCommand, which wraps them in that manager's syntax. Steps are joined with "; "
 * and most end in "|| true", so a failing step does not stop the steps after it, and error output
 * goes to /dev/null.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Distro definitions and shell command builders for removing installed services.
 */
public abstract class LinuxPackageCommands {

    // --- Default distro (fallback when no distro matches) ---

    public static final DistroDefinition defaultDistro = UbuntuDistro.ubuntu26Distro;

    // --- Full list of supported distros ---
    // DistroCatalog4 to DistroCatalog7, listed here after Debian and around Kali, are not in the
    // first commit, and no file tells their data, so they are left out of the list.

    public static final List<DistroDefinition> distros = Arrays.asList(new DistroDefinition[] {
        defaultDistro,
        DistroCatalog3.DEBIAN_13,
        DistroCatalog2.catalog,
        DistroCatalog.TRISQUEL_11
    });

    /**
     * Build the shell command that stops a service and removes its packages.
     * Unknown service ids yield a no-op command.
     */
    public static String buildServiceCommand(String serviceId, PackageManager2 packageManager) {
        // A null serviceId throws NullPointerException at this switch on a String, and a null
        // packageManager throws at the enum switches below.
        String cmd;
        switch (serviceId) {
            case "web_terminal":
                // Traced for DNF: "(pkill -x ttyd ... || true); dnf remove -y ttyd 2>/dev/null ||
                // true; rm -f /usr/local/bin/ttyd /usr/bin/ttyd 2>/dev/null || true". pkill is
                // tried first and killall -9 only if pkill fails. The trailing true keeps the
                // group from failing when neither finds a process.
                cmd = "(pkill -x ttyd 2>/dev/null || killall -9 ttyd 2>/dev/null || true); "
                    + buildPackageRemoveCommand(packageManager, "ttyd")
                    + "; rm -f /usr/local/bin/ttyd /usr/bin/ttyd 2>/dev/null || true";
                break;
            case "openssh_server":
                String sshRemove;
                switch (packageManager) {
                    case APT:
                    case DNF:
                        sshRemove = buildPackageRemoveCommand(packageManager, "openssh-server");
                        break;
                    case APK:
                        // APK is given both openssh and openssh-server. APT and DNF name only
                        // openssh-server, and PACMAN and XBPS only openssh.
                        sshRemove = buildPackageRemoveCommand(packageManager, "openssh", "openssh-server");
                        break;
                    case PACMAN:
                    case XBPS:
                        sshRemove = buildPackageRemoveCommand(packageManager, "openssh");
                        break;
                    default:
                        // A PackageManager2 value not listed above throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
                cmd = "(pkill -x sshd 2>/dev/null || killall -9 sshd 2>/dev/null || true); "
                    + sshRemove
                    + "; rm -f /usr/sbin/sshd /usr/bin/sshd 2>/dev/null || true";
                break;
            case "xfce_desktop":
                String desktopRemove;
                switch (packageManager) {
                    case APT:
                        desktopRemove = buildPackageRemoveCommand(packageManager,
                            "xfce4", "xfce4-terminal", "tigervnc-standalone-server",
                            "tigervnc-xorg-extension", "tigervnc-tools",
                            "tigervnc-common", "tightvncserver", "synaptic");
                        break;
                    case DNF:
                        desktopRemove = buildPackageRemoveCommand(packageManager,
                            "xfce4-session", "xfce4-panel", "xfce4-terminal",
                            "tigervnc-server", "tigervnc", "dnfdragora");
                        break;
                    case APK:
                        desktopRemove = buildPackageRemoveCommand(packageManager, "xfce4", "xfce4-terminal", "tigervnc");
                        break;
                    case PACMAN:
                        desktopRemove = buildPackageRemoveCommand(packageManager, "xfce4", "xfce4-terminal", "tigervnc", "octopi");
                        break;
                    case XBPS:
                        desktopRemove = buildPackageRemoveCommand(packageManager, "xfce4", "xfce4-terminal", "tigervnc", "octoxbps");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Kills VNC display :1 and any Xtigervnc or Xvnc process before removing the
                // desktop packages, then deletes the startup scripts and the VNC config files.
                cmd = "vncserver -kill :1 2>/dev/null || true; "
                    + "(pkill -x Xtigervnc 2>/dev/null || pkill -x Xvnc 2>/dev/null || true); "
                    + desktopRemove
                    + "; rm -f /usr/bin/vncserver /usr/bin/startxfce4 /usr/bin/synaptic-pkexec /etc/vnc/xstartup /etc/vnc/config /etc/X11/Xtigervnc-session 2>/dev/null || true";
                break;
            case "code_server":
                // Removes code-server three ways: a global npm uninstall, the package manager, and
                // deleting its directories. Each step may fail without stopping the rest. The
                // unquoted * in code-server* is expanded by the shell.
                cmd = "(pkill -x code-server 2>/dev/null || killall -9 code-server 2>/dev/null || true); "
                    + "(npm uninstall -g code-server 2>/dev/null || true); "
                    + buildPackageRemoveCommand(packageManager, "code-server")
                    + "; rm -rf /usr/local/bin/code-server /usr/bin/code-server /usr/lib/code-server /usr/local/lib/code-server* 2>/dev/null || true";
                break;
            case "nginx_web":
                String nginxExtra;
                switch (packageManager) {
                    case APT:
                        nginxExtra = buildPackageRemoveCommand(packageManager, "nginx", "nginx-common", "nginx-core");
                        break;
                    // Unlike the other per-manager switches, every manager other than APT lands
                    // here, so this case never throws.
                    default:
                        nginxExtra = buildPackageRemoveCommand(packageManager, "nginx");
                        break;
                }
                cmd = "(nginx -s quit 2>/dev/null || pkill -x nginx 2>/dev/null || killall -9 nginx 2>/dev/null || true); "
                    + nginxExtra;
                break;
            case "docker_tools":
                // udocker is removed through pip3 with --break-system-packages first, with plain
                // pip as the fallback, before the docker packages and files are removed.
                cmd = "(pip3 uninstall -y --break-system-packages udocker 2>/dev/null || pip uninstall -y udocker 2>/dev/null || true); "
                    + buildPackageRemoveCommand(packageManager, "docker", "docker.io", "docker-cli", "docker-compose")
                    + "; rm -f /usr/local/bin/docker /usr/bin/docker /usr/local/bin/udocker /usr/bin/udocker /etc/udocker.conf 2>/dev/null || true";
                break;
            case "python_dev":
                String pythonExtra;
                switch (packageManager) {
                    case APT:
                        pythonExtra = buildPackageRemoveCommand(packageManager, "python3-pip", "python3-venv", "build-essential", "gcc", "g++", "neovim");
                        break;
                    case DNF:
                        pythonExtra = buildPackageRemoveCommand(packageManager, "python3-pip", "gcc", "gcc-c++", "neovim");
                        break;
                    case APK:
                        pythonExtra = buildPackageRemoveCommand(packageManager, "py3-pip", "build-base", "neovim");
                        break;
                    case PACMAN:
                        pythonExtra = buildPackageRemoveCommand(packageManager, "python-pip", "base-devel", "neovim");
                        break;
                    case XBPS:
                        pythonExtra = buildPackageRemoveCommand(packageManager, "python3-pip", "base-devel", "neovim");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The python_dev and node_dev commands only remove packages; they stop no process
                // and delete no file.
                cmd = pythonExtra;
                break;
            case "node_dev":
                String nodeExtra;
                switch (packageManager) {
                    case APT:
                        nodeExtra = buildPackageRemoveCommand(packageManager, "nodejs", "npm", "yarnpkg", "build-essential", "gcc", "g++", "neovim");
                        break;
                    case DNF:
                        nodeExtra = buildPackageRemoveCommand(packageManager, "nodejs", "npm", "gcc", "gcc-c++", "make", "neovim");
                        break;
                    case APK:
                        nodeExtra = buildPackageRemoveCommand(packageManager, "nodejs", "npm", "yarn", "build-base", "neovim");
                        break;
                    case PACMAN:
                        nodeExtra = buildPackageRemoveCommand(packageManager, "nodejs", "npm", "yarn", "base-devel", "neovim");
                        break;
                    case XBPS:
                        nodeExtra = buildPackageRemoveCommand(packageManager, "nodejs", "yarn", "base-devel", "neovim");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                cmd = nodeExtra;
                break;
            case "android_dev":
                String androidRemove;
                switch (packageManager) {
                    case APT:
                        // The single quotes reach dpkg-query inside the APT command, so the * is
                        // passed on as a package pattern instead of being expanded by the shell
                        // against local files.
                        androidRemove = buildPackageRemoveCommand(packageManager,
                            "default-jdk-headless", "default-jre-headless",
                            "'openjdk-*-jdk-headless'", "'openjdk-*-jre-headless'",
                            "android-sdk-platform-tools", "gradle");
                        break;
                    case DNF:
                        // DNF, APK and PACMAN also delete the gradle directories and binaries with
                        // rm -rf after the package step. APT, APK and XBPS list gradle among the
                        // packages.
                        androidRemove = buildPackageRemoveCommand(packageManager,
                            "java-latest-openjdk-headless", "java-25-openjdk-headless",
                            "java-17-openjdk-headless", "android-tools")
                            + "; rm -rf /opt/gradle-* /usr/bin/gradle /usr/local/bin/gradle 2>/dev/null || true";
                        break;
                    case APK:
                        androidRemove = buildPackageRemoveCommand(packageManager, "openjdk17-jdk", "openjdk17-jre", "android-tools", "gradle")
                            + "; rm -rf /opt/gradle-* /usr/bin/gradle /usr/local/bin/gradle 2>/dev/null || true";
                        break;
                    case PACMAN:
                        androidRemove = buildPackageRemoveCommand(packageManager,
                            "jdk-openjdk", "jdk17-openjdk", "jre-openjdk",
                            "jre-openjdk-headless", "java-runtime-common", "android-tools")
                            + "; rm -rf /opt/gradle-* /usr/bin/gradle /usr/local/bin/gradle 2>/dev/null || true";
                        break;
                    case XBPS:
                        androidRemove = buildPackageRemoveCommand(packageManager,
                            "openjdk17-jre", "openjdk-common", "openjdk11-jre", "openjdk11", "android-tools", "gradle");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                cmd = androidRemove;
                break;
            default:
                // The command is the shell builtin true, which exits with status 0.
                cmd = "true";
                break;
        }
        return cmd;
    }

    /**
     * Build shell command for removing packages with the given package manager.
     */
    public static final String buildPackageRemoveCommand(PackageManager2 packageManager, String... packages) {
        // All names are joined with spaces into one string, which is pasted into every command as
        // is, without added quoting.
        String pkgList = String.join(" ", packages);

        switch (packageManager) {
            case APT:
                // Asks dpkg-query for the status of each name and keeps only the lines marked
                // "install ok installed", so apt-get remove --purge sees only installed packages.
                // When none are left, the [ -n ] test fails and removal is skipped, but autoremove
                // still runs. DEBIAN_FRONTEND=noninteractive keeps apt-get from prompting.
                return "_pkgs=$(dpkg-query -W -f='${Package} ${Status}\\n' " + pkgList + " 2>/dev/null | awk '/install ok installed/{print $1}'); [ -n \"$_pkgs\" ] && DEBIAN_FRONTEND=noninteractive apt-get remove -y --purge $_pkgs 2>/dev/null || true; DEBIAN_FRONTEND=noninteractive apt-get autoremove -y 2>/dev/null || true";
            case DNF:
                // DNF and APK remove every listed name in one call. For example, DNF with the
                // single name nginx gives "dnf remove -y nginx 2>/dev/null || true".
                return "dnf remove -y " + pkgList + " 2>/dev/null || true";
            case APK:
                return "apk del " + pkgList + " 2>/dev/null || true";
            case PACMAN:
                // Removes each package only if pacman -Qq finds it installed;
                // falls back to -R when -Rns fails.
                return "for p in " + pkgList + "; do pacman -Qq \"$p\" >/dev/null 2>&1 && (pacman -Rns --noconfirm \"$p\" 2>/dev/null || pacman -R --noconfirm \"$p\" 2>/dev/null || true); done; true";
            case XBPS:
                // Removes packages one at a time so a missing package does not
                // stop removal of the rest.
                return "for p in " + pkgList + "; do xbps-remove -Ry \"$p\" 2>/dev/null || xbps-remove -y \"$p\" 2>/dev/null || true; done; true";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // --- Distro lookup ---

    /**
     * Resolve distro by ID or display name. Returns the default distro if not found.
     */
    public static DistroDefinition findDistro(String identifier) {
        String resolvedId;
        // Rewrites four ids to other ids before the search; every other identifier is searched as
        // given. A null identifier throws NullPointerException here.
        switch (identifier) {
            case "alpine_3_21":
                resolvedId = "alpine_3_24";
                break;
            case "debian_12":
                resolvedId = "debian_13";
                break;
            case "fedora_44":
                resolvedId = "fedora_45";
                break;
            case "trisquel":
                resolvedId = "trisquel_11";
                break;
            default:
                resolvedId = identifier;
                break;
        }
        for (Object next : distros) {
            DistroDefinition distro = (DistroDefinition) next;
            // An entry matches when its id equals the rewritten id exactly, or when its name
            // equals the original identifier ignoring case. The first match in list order wins.
            // For example, debian_12 becomes debian_13 and returns the entry whose id is
            // debian_13, if there is one.
            if (!distro.id.equals(resolvedId) && !distro.name.equalsIgnoreCase(identifier)) continue;
            return distro;
        }
        // An identifier that matches nothing yields defaultDistro rather than null.
        return defaultDistro;
    }

    /**
     * Detect the architecture named in the given string; defaults to ARMV7.
     */
    public static Architecture detectArchitecture(String url) {
        // The ARM64 check runs first, so a string containing both arm64 and amd64 gives ARM64.
        if (StringsKt.contains(url, "aarch64", true) || StringsKt.contains(url, "arm64", true)) {
            return Architecture.ARM64;
        }
        if (StringsKt.contains(url, "x86_64", true) || StringsKt.contains(url, "amd64", true)) {
            return Architecture.X86_64;
        }
        // Any string naming neither, such as one with only i686 or armhf, falls back to ARMV7.
        return Architecture.ARMV7;
    }
}
