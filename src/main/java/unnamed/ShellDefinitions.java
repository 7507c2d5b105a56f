/*
 * Declares one static catalog entry for a shell app: its id, display name, description, utilities
 * category, terminal label, a single binary path, the same package name for each of five package
 * managers, and a launch hint. The nulls and the trailing int go straight to DesktopEntry.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ShellDefinitions {

    public static final DesktopEntry DEFINITION = new DesktopEntry("zsh_shell", "Zsh Shell", "Extended Bourne shell with powerful completion and theming", Category.UTILITIES, "Terminal", CollectionsKt.listOf("usr/bin/zsh"), MapsKt.mapOf(new Pair[]{new Pair(PackageManager2.APT, CollectionsKt.listOf("zsh")), new Pair(PackageManager2.DNF, CollectionsKt.listOf("zsh")), new Pair(PackageManager2.APK, CollectionsKt.listOf("zsh")), new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("zsh")), new Pair(PackageManager2.XBPS, CollectionsKt.listOf("zsh"))}), null, null, null, null, "Launch anytime by running 'zsh'.", 8064);
}
