/*
 * Holds one static InstallContext that describes a downloadable distribution, assembled once in
 * the static initializer from per-architecture download data, setup actions and per-option extras.
 * Every map is filled with ManagerCommand pairs or is a single-entry map, keyed by Arch value or
 * by an option id string.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class DistroCatalog2 {

   public static final InstallContext catalog;

   static {
      PackageManager2 packageManager = PackageManager2.APT;
      Arch arm64 = Arch.ARM64;
      Arch x86_64 = Arch.X86_64;
      Arch armv7 = Arch.ARMV7;
      Map rootfsUrls = MapFactory.of(new ManagerCommand[]{new ManagerCommand(arm64, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-arm64.tar.xz"), new ManagerCommand(x86_64, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-amd64.tar.xz"), new ManagerCommand(armv7, "https://kali.download/nethunter-images/current/rootfs/kali-nethunter-rootfs-minimal-armhf.tar.xz")});
      // All three architectures point to the same checksum list, while the expected digests on the
      // next line differ per architecture.
      Map checksumUrls = MapFactory.of(new ManagerCommand[]{new ManagerCommand(arm64, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS"), new ManagerCommand(x86_64, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS"), new ManagerCommand(armv7, "https://kali.download/nethunter-images/current/rootfs/SHA256SUMS")});
      Map checksums = MapFactory.of(new ManagerCommand[]{new ManagerCommand(arm64, "96aeced81a857a987715a14417af05c2934e3e19052d6151c398a1c215448b60"), new ManagerCommand(x86_64, "612e81433fe4adfaff96743ecdf6f0caea39a7e148808b5ededc34eca1c49c1a"), new ManagerCommand(armv7, "a361dca67700a6a54bbd25a2e219903eddf0cfbfdce5008ed8b2aab63ded7a31")});
      // Each option id maps to a SetupActionHandler with its own byte kind: 13, and 15 through 22.
      Map setupActions = MapFactory.of(new ManagerCommand[]{new ManagerCommand("xfce_desktop", new SetupActionHandler((byte)13)), new ManagerCommand("python_dev", new SetupActionHandler((byte)15)), new ManagerCommand("node_dev", new SetupActionHandler((byte)16)), new ManagerCommand("android_dev", new SetupActionHandler((byte)17)), new ManagerCommand("nginx_web", new SetupActionHandler((byte)18)), new ManagerCommand("openssh_server", new SetupActionHandler((byte)19)), new ManagerCommand("code_server", new SetupActionHandler((byte)20)), new ManagerCommand("web_terminal", new SetupActionHandler((byte)21)), new ManagerCommand("docker_tools", new SetupActionHandler((byte)22))});
      // Only xfce_desktop has an extra action, a list of required paths and a numeric option. The
      // paths are relative, with no leading slash.
      Map extraActions = Collections.singletonMap("xfce_desktop", new SetupActionHandler((byte)14));
      Map requiredPaths = Collections.singletonMap("xfce_desktop", ListFactory.of(new String[]{"usr/bin/startxfce4", "usr/bin/vncserver", "usr/bin/vncpasswd", "etc/vnc/xstartup"}));
      Map numericOptions = Collections.singletonMap("xfce_desktop", 7);
      // APT is the package manager and /bin/bash the shell. The remaining numbers and the null
      // arguments are passed to InstallContext as they stand.
      catalog = new InstallContext("kali_rolling", "Kali Linux CLI Tools", "Rolling", "Security & Pen-testing", "Official Kali NetHunter security auditing and network forensics minimal environment with Kali repositories.", packageManager, "/bin/bash", null, 130, 1076, rootfsUrls, checksumUrls, checksums, 4283792531L, new Telemetry((byte)8), setupActions, null, extraActions, requiredPaths, numericOptions, 147584);
   }
}
