/*
 * Builds, once when the class is loaded, the catalog entry for the Rust compiler together with
 * Cargo and exposes it as a static constant. The package lists differ for each manager, and both
 * binaries are listed for checking the install.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class RustTool {
    public static final DesktopEntry rustTool;

    static {
        // APT uses rustc plus cargo, PACMAN lists only rust, and DNF, APK and XBPS each list rust
        // plus cargo.
        Map map = MapsKt.mapOf(new Pair[]{
            new Pair(PackageManager2.APT, CollectionsKt.listOf(new String[]{"rustc", "cargo"})),
            new Pair(PackageManager2.DNF, CollectionsKt.listOf(new String[]{"rust", "cargo"})),
            new Pair(PackageManager2.APK, CollectionsKt.listOf(new String[]{"rust", "cargo"})),
            new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("rust")),
            new Pair(PackageManager2.XBPS, CollectionsKt.listOf(new String[]{"rust", "cargo"}))
        });
        DesktopEntry entry = new DesktopEntry(
            "rust_dev",
            "Rust & Cargo",
            "Rust systems programming compiler and Cargo package manager",
            Category.DEVELOPMENT,
            "Code",
            CollectionsKt.listOf(new String[]{"usr/bin/rustc", "usr/bin/cargo"}),
            map,
            null,
            null,
            null,
            null,
            "Run 'rustc --version' and 'cargo --version' to verify.",
            0x1F80
        );
        rustTool = entry;
    }
}
