/*
 * The removals of the Trisquel catalog entry's own python_dev (kind 28) and firefox_browser
 * (kind 29) installs. No file holds their text, so each removes what the Trisquel install script
 * of the same id (SetupScriptMapper 9 and 6) adds, built with LinuxPackageCommands like the other
 * removals: python_dev's Python and build packages and Neovim, keeping python3, git, curl, wget
 * and ca-certificates as LinuxPackageCommands' python_dev removal keeps them; firefox_browser's
 * abrowser and its firefox link.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CachedPackageList implements Function0<Object> {
    public final byte kind;
    public CachedPackageList(byte kind) {this.kind = kind;}

    // Picks the removal command depending on kind
    @Override
    public final Object invoke() {
        Object rc = null;
        switch (kind) {
            case 28:
                rc = LinuxPackageCommands.buildPackageRemoveCommand(PackageManager2.APT,
                    "python3-setuptools", "python3-wheel", "python3-distutils", "build-essential", "gcc", "g++", "neovim");
                break;
            case 29:
                rc = LinuxPackageCommands.buildPackageRemoveCommand(PackageManager2.APT, "abrowser")
                    + "; rm -f /usr/bin/firefox 2>/dev/null || true";
                break;
        }
        return rc;
    }
}
