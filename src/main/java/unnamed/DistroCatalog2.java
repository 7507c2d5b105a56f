/*
 * Holds one static DistroDefinition that describes a downloadable distribution, assembled once in
 * the static initializer from per-architecture download data, setup actions and per-option extras.
 * Every map is filled with Pairs or is a single-entry map, keyed by Architecture value or by an
 * option id string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class DistroCatalog2 {

   public static final DistroDefinition catalog;

   static {
      PackageManager2 packageManager = PackageManager2.APT;
      Architecture arm64 = Architecture.ARM64;
      Architecture x86_64 = Architecture.X86_64;
      Architecture armv7 = Architecture.ARMV7;
      Map rootfsUrls = MapsKt.mapOf(new Pair(arm64, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-arm64.tar.xz"), new Pair(x86_64, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-amd64.tar.xz"), new Pair(armv7, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-armhf.tar.xz"));
      // All three architectures point to the same checksum list, while the expected digests on the
      // next line differ per architecture.
      Map checksumUrls = MapsKt.mapOf(new Pair(arm64, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS"), new Pair(x86_64, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS"), new Pair(armv7, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS"));
      Map checksums = MapsKt.mapOf(new Pair(arm64, "96aeced81a857a987715a14417af05c2934e3e19052d6151c398a1c215448b60"), new Pair(x86_64, "612e81433fe4adfaff96743ecdf6f0caea39a7e148808b5ededc34eca1c49c1a"), new Pair(armv7, "a361dca67700a6a54bbd25a2e219903eddf0cfbfdce5008ed8b2aab63ded7a31"));
      // Each option id maps to a SetupActionHandler with its own byte kind: 13, and 15 through 22.
      Map setupActions = MapsKt.mapOf(new Pair("xfce_desktop", new SetupActionHandler((byte)13)), new Pair("python_dev", new SetupActionHandler((byte)15)), new Pair("node_dev", new SetupActionHandler((byte)16)), new Pair("android_dev", new SetupActionHandler((byte)17)), new Pair("nginx_web", new SetupActionHandler((byte)18)), new Pair("openssh_server", new SetupActionHandler((byte)19)), new Pair("code_server", new SetupActionHandler((byte)20)), new Pair("web_terminal", new SetupActionHandler((byte)21)), new Pair("docker_tools", new SetupActionHandler((byte)22)));
      // Only xfce_desktop has an extra action, a list of required paths and a numeric option. The
      // paths are relative, with no leading slash.
      Map extraActions = Collections.singletonMap("xfce_desktop", new SetupActionHandler((byte)14));
      Map requiredPaths = Collections.singletonMap("xfce_desktop", Arrays.asList(new String[]{"usr/bin/startxfce4", "usr/bin/vncserver", "usr/bin/vncpasswd", "etc/vnc/xstartup"}));
      Map numericOptions = Collections.singletonMap("xfce_desktop", 7);
      // APT is the package manager and /bin/bash the shell. The remaining numbers and the null
      // arguments are passed to DistroDefinition as they stand.
      catalog = new DistroDefinition("kali_rolling", "Kali Linux CLI Tools", "Rolling", "Security & Pen-testing", "Official Kali NetHunter security auditing and network forensics minimal environment with Kali repositories.", packageManager, "/bin/bash", null, 130, 1076, rootfsUrls, checksumUrls, checksums, 4283792531L, new DistroSettings((byte)8), setupActions, null, extraActions, requiredPaths, numericOptions, 147584);
   }
}
