/*
 * Builds, once at class load, a single catalog entry for the Go toolchain. The entry records the
 * binary it expects at usr/bin/go, the package name each of five package managers uses for it, its
 * display text and a usage hint.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class GoToolchainDefinition {

    public static final DesktopEntry toolchain;

    static {
        List binaries = ListFactory.M("usr/bin/go");
        // The array holds one slot per package manager, and its length must match the five
        // assignments below. Otherwise a null slot reaches MapFactory.P.
        PackageSet[] packageSets = new PackageSet[5];
        PackageManager2 apt = PackageManager2.APT;
        // Each manager gets its own set because the package names differ: golang-go for apt,
        // golang for dnf, and go for the others.
        List aptPackages = ListFactory.M("golang-go");
        packageSets[0] = new PackageSet(apt, aptPackages);
        PackageManager2 dnf = PackageManager2.DNF;
        List dnfPackages = ListFactory.M("golang");
        packageSets[1] = new PackageSet(dnf, dnfPackages);
        PackageManager2 apk = PackageManager2.APK;
        List apkPackages = ListFactory.M("go");
        packageSets[2] = new PackageSet(apk, apkPackages);
        PackageManager2 pacman = PackageManager2.PACMAN;
        List pacmanPackages = ListFactory.M("go");
        packageSets[3] = new PackageSet(pacman, pacmanPackages);
        PackageManager2 xbps = PackageManager2.XBPS;
        List xbpsPackages = ListFactory.M("go");
        packageSets[4] = new PackageSet(xbps, xbpsPackages);
        Map map = MapFactory.P(packageSets);
        Category category = Category.DEVELOPMENT;
        toolchain = new DesktopEntry("go_dev", "Go Toolchain", "Official Go compiler, module tools, and standard library", category, "Code", binaries, map, null, null, null, null, "Run 'go version' or 'go mod init' in your project directory.", 8064);
    }
}
