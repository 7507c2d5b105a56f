/*
 * Static catalog entry for one installable distribution. It records identifiers, descriptive text,
 * the APT package manager, a bash shell, per-architecture download URLs with a parallel map of hex
 * strings, and a settings object. It also maps named optional features to setup script mappers,
 * cached package lists, an extra mapper, lists of paths and a count.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class DistroCatalog {
    /**
     * The URL map and the hex map are keyed on the same three architectures, so each ARM64, X86_64
     * and ARMV7 entry has a counterpart in the other map. Feature names such as xfce_desktop recur
     * across five maps, so their spellings must match exactly. The listed paths are written
     * without a leading slash.
     */
    public static final DistroDefinition TRISQUEL_11 = new DistroDefinition("trisquel_11", "Trisquel 11 LTS", "11.0 (Aramo)", "GNU FSDG Free", "100% free GNU/Linux distribution endorsed by the Free Software Foundation, based on Ubuntu LTS with APT.", PackageManager2.APT, "/bin/bash", null, 59, 420, MapsKt.mapOf(new Pair(Architecture.ARM64, "https://github.com/termux/proot-distro/releases/download/v4.31.0/trisquel-aarch64-pd-v4.31.0.tar.xz"), new Pair(Architecture.X86_64, "https://github.com/termux/proot-distro/releases/download/v4.31.0/trisquel-x86_64-pd-v4.31.0.tar.xz"), new Pair(Architecture.ARMV7, "https://github.com/termux/proot-distro/releases/download/v4.31.0/trisquel-arm-pd-v4.31.0.tar.xz")), null, MapsKt.mapOf(new Pair(Architecture.ARM64, "7a688b65980e6ff9b29870b0b214399135ebbb82305a7c2cccca30a6e285a0a1"), new Pair(Architecture.X86_64, "834b28bc10ef7f2520ed9a887556f0ba4fabf00b37f4edac8ff49453a3d49430"), new Pair(Architecture.ARMV7, "0dae387e16c5fc8894a0222517673d646803e27039c8e0c874b0cebcd81a96eb")), 4280178336L, new DistroSettings((byte) 10), MapsKt.mapOf(new Pair("xfce_desktop", new SetupScriptMapper((byte) 1)), new Pair("python_dev", new SetupScriptMapper((byte) 9)), new Pair("node_dev", new SetupScriptMapper((byte) 10)), new Pair("android_dev", new SetupScriptMapper((byte) 11)), new Pair("nginx_web", new SetupScriptMapper((byte) 12)), new Pair("openssh_server", new SetupScriptMapper((byte) 2)), new Pair("code_server", new SetupScriptMapper((byte) 3)), new Pair("web_terminal", new SetupScriptMapper((byte) 4)), new Pair("docker_tools", new SetupScriptMapper((byte) 5)), new Pair("firefox_browser", new SetupScriptMapper((byte) 6)), new Pair("libreoffice_suite", new SetupScriptMapper((byte) 7))), MapsKt.mapOf(new Pair("python_dev", new CachedPackageList((byte) 28)), new Pair("firefox_browser", new CachedPackageList((byte) 29))), Collections.singletonMap("xfce_desktop", new SetupScriptMapper((byte) 8)), MapsKt.mapOf(new Pair("xfce_desktop", Arrays.asList(new String[]{"usr/bin/startxfce4", "usr/bin/vncserver", "usr/bin/vncpasswd", "etc/vnc/xstartup"})), new Pair("python_dev", Arrays.asList(new String[]{"usr/bin/python3", "usr/bin/git", "usr/bin/gcc", "usr/bin/nvim"}))), Collections.singletonMap("xfce_desktop", 7), 18560);
}
