/*
 * Builds, once at class load, a single catalog entry for the Go toolchain. The entry records the
 * binary it expects at usr/bin/go, the package name each of five package managers uses for it, its
 * display text and a usage hint.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class GoToolchainDefinition {

    public static final DesktopEntry toolchain;

    static {
        List binaries = CollectionsKt.listOf("usr/bin/go");
        // The array holds one slot per package manager, and its length must match the five
        // assignments below. Otherwise a null slot reaches MapsKt.mapOf.
        Pair[] packageSets = new Pair[5];
        PackageManager2 apt = PackageManager2.APT;
        // Each manager gets its own set because the package names differ: golang-go for apt,
        // golang for dnf, and go for the others.
        List aptPackages = CollectionsKt.listOf("golang-go");
        packageSets[0] = new Pair(apt, aptPackages);
        PackageManager2 dnf = PackageManager2.DNF;
        List dnfPackages = CollectionsKt.listOf("golang");
        packageSets[1] = new Pair(dnf, dnfPackages);
        PackageManager2 apk = PackageManager2.APK;
        List apkPackages = CollectionsKt.listOf("go");
        packageSets[2] = new Pair(apk, apkPackages);
        PackageManager2 pacman = PackageManager2.PACMAN;
        List pacmanPackages = CollectionsKt.listOf("go");
        packageSets[3] = new Pair(pacman, pacmanPackages);
        PackageManager2 xbps = PackageManager2.XBPS;
        List xbpsPackages = CollectionsKt.listOf("go");
        packageSets[4] = new Pair(xbps, xbpsPackages);
        Map map = MapsKt.mapOf(packageSets);
        Category category = Category.DEVELOPMENT;
        toolchain = new DesktopEntry("go_dev", "Go Toolchain", "Official Go compiler, module tools, and standard library", category, "Code", binaries, map, null, null, null, null, "Run 'go version' or 'go mod init' in your project directory.", 8064);
    }
}
