/*
 * Defines a single distribution entry as a static constant built at class load. It gives an
 * identifier, a display name, a version, a description, the APT package manager and a bash shell.
 * Three maps follow, each keyed by the ARM64, X86_64 and ARMV7 architectures: the rootfs archive
 * addresses, the checksum-list addresses, and one hex string per architecture. A last map names
 * nine optional setup profiles.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class UbuntuDistro {
    public static final DistroDefinition ubuntu26Distro;

    static {
        // The same three architecture values key the archive, checksum-list and hex-string maps,
        // so adding an architecture means adding an entry to each of the three.
        PackageManager2 packageManager2 = PackageManager2.APT;
        Architecture architecture = Architecture.ARM64;
        Architecture architecture2 = Architecture.X86_64;
        Architecture architecture3 = Architecture.ARMV7;
        // Each setup profile pairs its name with a SetupScriptMapper whose variant byte runs from
        // 13 to 21 in the order listed. The remaining numbers and nulls are positional, and their
        // meaning is set by the DistroDefinition constructor.
        ubuntu26Distro = new DistroDefinition("ubuntu_26_04", "Ubuntu 26.04 LTS", "26.04", "Official LTS", "Full Ubuntu LTS base rootfs with APT package manager. Ideal for general development and servers.", packageManager2, "/bin/bash", null, 33, 450, MapsKt.mapOf(new Pair(architecture, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/ubuntu-base-26.04-base-arm64.tar.gz"), new Pair(architecture2, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/ubuntu-base-26.04-base-amd64.tar.gz"), new Pair(architecture3, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/ubuntu-base-26.04-base-armhf.tar.gz")), MapsKt.mapOf(new Pair(architecture, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/SHA256SUMS"), new Pair(architecture2, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/SHA256SUMS"), new Pair(architecture3, "https://cdimage.ubuntu.com/ubuntu-base/releases/26.04/release/SHA256SUMS")), MapsKt.mapOf(new Pair(architecture, "b2b46a37324ea1954e93f293fe6d7c2241daf2fc298c4022e6e4caceeed74cab"), new Pair(architecture2, "046fcabb7f16f45a80ae11824664f2a07e01386c6fb1ed9dc1e225a66a6553a2"), new Pair(architecture3, "414e9d5685ff8a6f4497149544e5aa76129f51aa2b97ccd94d845a9803725b46")), 4293481504L, new DistroSettings((byte) 11), MapsKt.mapOf(new Pair("xfce_desktop", new SetupScriptMapper((byte) 13)), new Pair("python_dev", new SetupScriptMapper((byte) 14)), new Pair("node_dev", new SetupScriptMapper((byte) 15)), new Pair("android_dev", new SetupScriptMapper((byte) 16)), new Pair("nginx_web", new SetupScriptMapper((byte) 17)), new Pair("openssh_server", new SetupScriptMapper((byte) 18)), new Pair("code_server", new SetupScriptMapper((byte) 19)), new Pair("web_terminal", new SetupScriptMapper((byte) 20)), new Pair("docker_tools", new SetupScriptMapper((byte) 21))), null, null, null, null, 1966208);
    }
}
