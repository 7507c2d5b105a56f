/*
 * Builds one Debian 13 distribution definition once, in the static initializer, and shares it as a
 * constant. Every part of the DistroDefinition is passed by position, so the argument order must
 * match its constructor exactly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class DistroCatalog3 {
   /**
    * Assigned only in the static block below. As a static final field it is fixed once the class
    * initializes and never changes after that.
    */
   public static final DistroDefinition DEBIAN_13;

   static {
      // The three per-architecture maps (archive location, checksum file location, expected
      // checksum string) must all cover the same keys: ARM64, X86_64 and ARMV7. An architecture
      // added to one map needs entries in the other two. Setup entries are keyed by feature id.
      // xfce_desktop is the only key that also appears in the three singleton maps that follow,
      // which hold a second script, a list of relative paths and an integer. The null arguments
      // leave those slots empty.
      DEBIAN_13 = new DistroDefinition("debian_13", "Debian 13", "13", "Ultra-Stable", "Rock-solid, ultra-stable Debian Trixie base with vast package repositories and minimal memory footprint.", PackageManager2.APT, "/bin/bash", (List)null, 29, 250, MapsKt.mapOf(new Pair(Architecture.ARM64, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/arm64v8/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz"), new Pair(Architecture.X86_64, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/amd64/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz"), new Pair(Architecture.ARMV7, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/arm32v7/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz")), MapsKt.mapOf(new Pair(Architecture.ARM64, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/arm64v8/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz.sha256"), new Pair(Architecture.X86_64, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/amd64/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz.sha256"), new Pair(Architecture.ARMV7, "https://doi-janky.infosiftr.net/job/tianon/job/debuerreotype/job/arm32v7/lastSuccessfulBuild/artifact/trixie/rootfs.tar.xz.sha256")), MapsKt.mapOf(new Pair(Architecture.ARM64, "7184f883b62653a9b5fc05b92927f5ccbf650388b72e4a8117727e83f6188ef2"), new Pair(Architecture.X86_64, "e3b606db6b17dc831e25ab0ade7b19f75b1d5c9e2d5bed6491922fc5494b46c7"), new Pair(Architecture.ARMV7, "63f410f930bc026bbd84e355b2ab53fc62405778a4ef16440040522eb159dfe2")), 4289200176L, new DistroSettings((byte)6), MapsKt.mapOf(new Pair("xfce_desktop", new SetupScript((byte)22)), new Pair("python_dev", new SetupScript((byte)24)), new Pair("node_dev", new SetupScript((byte)25)), new Pair("android_dev", new SetupScript((byte)26)), new Pair("nginx_web", new SetupScript((byte)27)), new Pair("openssh_server", new SetupScript((byte)28)), new Pair("code_server", new SetupScript((byte)29)), new Pair("web_terminal", new EnvironmentSetupMapper((byte)0)), new Pair("docker_tools", new EnvironmentSetupMapper((byte)1))), (Map)null, Collections.singletonMap("xfce_desktop", new SetupScript((byte)23)), Collections.singletonMap("xfce_desktop", Arrays.asList(new String[]{"usr/bin/startxfce4", "usr/bin/vncserver", "usr/bin/vncpasswd", "etc/vnc/xstartup"})), Collections.singletonMap("xfce_desktop", 7), 147584);
   }
}
