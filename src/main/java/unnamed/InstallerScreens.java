/*
 * Builds an installer screen for one distribution. Each argument gets a pair of change bits in one
 * of five int masks, and those masks decide whether the body runs at all. The body fills in
 * omitted arguments and sets up a pager, two effects and five service-availability flags, then
 * passes them to a top bar, a content area and an optional package sheet. Omitted arguments are
 * flagged by bit position in defaults and defaults1. Default handlers and derived values are built
 * only when composer.P() returns the empty marker, and are then handed to composer.j0. When
 * composer.t() returns an object, a restart callback that captures every argument and the original
 * masks is registered at the end.
 */
package unnamed;

import java.util.List;

/**
 * Has no instance state; the static initializer and the one static method are its only members.
 */
public abstract class InstallerScreens {
    // Sample data; the instances are built but not kept.
    static {
        // The fields of this sample distribution match those the method reads later (installed,
        // installPath, rootDirectory()), but the instance is never passed anywhere.
        new Distribution("ubuntu_default", "Ubuntu Workstation", "ubuntu", "Ubuntu 26.04 LTS (arm64)",
                "/data/user/0/com.example.installer/files/ubuntu", 0L, true, 1480L, "devuser", null, null, 0L, null,
                null, 523808);
        // The sample resources list two listening ports, and 2222 equals the default given to an
        // omitted sshPort below.
        new VmResources(384L, 4800L, 1480L,
                f3.N(new ListeningPortInfo[]{new ListeningPortInfo(2222, "OpenSSH Server", false, 18),
                        new ListeningPortInfo(8080, "VS Code Server", true, 18)}),
                true, 64);
        // These two sample ids, openssh_server and xfce_desktop, are among the ids the
        // availability checks search for. With these states SSH would count as available through
        // its INSTALLED package, while the desktop would need its binaries or the enabled flag.
        f3.N(new PackageConfig[]{new PackageConfig("openssh_server", "OpenSSH Server", Category.NETWORKING,
                "Secure remote shell and SFTP server.", "Security", "apt-get install -y openssh-server", null,
                "service ssh start", null, null, null, false, InstallState.INSTALLED, 0, 126784),
                new PackageConfig("xfce_desktop", "XFCE Desktop", Category.DESKTOP_GUI,
                        "Lightweight graphical desktop over TigerVNC.", "DesktopWindows",
                        "apt-get install -y xfce4 tigervnc-standalone-server", null, null, null, null, null, true,
                        InstallState.NOT_INSTALLED, 0, 124864)});
    }

    /**
     * Five trailing ints carry bookkeeping. changed, changed1 and changed2 seed the first three
     * change masks. In defaults, bit i marks parameter i (counting from zero) as omitted, and
     * defaults1 continues from parameter 31, onPackageAction. For example, defaults bit 0x200 is
     * parameter 9 (sshPort) and defaults1 bit 0x10000 is parameter 47 (onStart). packages must
     * hold only PackageConfig items, because each item is cast without a check.
     */
    public static final void showInstallerScreen(Distribution distribution, VmResources resources, List packages,
            TargetKind targetKind, boolean desktopEnabled, boolean webServerEnabled, boolean sshEnabled,
            boolean codeServerEnabled, boolean webTerminalEnabled, int sshPort, boolean dnsEnabled, List dnsServers,
            List extraEntries, InstallerState installerState, NavigationState navigationState, bl0 onBack,
            ml0 onInstallPackage, ml0 onMenuAction, ml0 onStartService, ml0 onStopService, ql0 onToggleService,
            ql0 onPortChange, ql0 onSettingChange, ml0 onRemovePackage, ml0 onUpdatePackage, bl0 onRefresh,
            rl0 onRunCommand, rl0 onEditPort, bl0 onOpenTerminal, bl0 onOpenSettings, ql0 onResourceChange,
            rl0 onPackageAction, sl0 onAddMount, ql0 onDesktopToggle, ql0 onWebServerToggle, ql0 onSshToggle,
            sl0 onEditMount, sl0 onEditEnvironment, ql0 onCodeServerToggle, ml0 onCopyText,
            ql0 onWebTerminalToggle, ql0 onDnsChange, ql0 onDnsToggle, ml0 onOpenUrl, ql0 onEntryChange,
            ml0 onShareText, ql0 onEntryRemove, bl0 onStart, lm composer, int changed, int changed1, int changed2,
            int defaults, int defaults1) {
        // Read once before any check; isInstalled feeds every availability rule below, and
        // installPath is one of their recompute keys.
        boolean isInstalled = distribution.installed;
        String installPath = distribution.installPath;
        composer.b0(1978805146);

        // Each argument owns a three-bit group, with the k-th argument of this mask at bits 3k+1
        // to 3k+3. The lower bit is set when the check returns false and the next bit when it
        // returns true. For example, distribution adds 2 or 4, resources 16 or 32 and packages 128
        // or 256.
        int dirty = changed;
        // Mask 6 covers distribution's group; if the caller already set bits there through
        // changed, no check call is made.
        if ((changed & 6) == 0) {
            dirty |= composer.f(distribution) ? 4 : 2;
        }
        // resources and packages are checked on every call, with no guard on changed.
        dirty |= composer.h(resources) ? 32 : 16;
        dirty |= composer.h(packages) ? 256 : 128;
        if ((changed & 0xc00) == 0) {
            // A null targetKind is checked as -1, so this step does not throw.
            dirty |= composer.d(targetKind == null ? -1 : targetKind.ordinal()) ? 2048 : 1024;
        }
        // An omitted argument gets both bits of its lower pair (0x6000 is bits 13 and 14) without
        // any check call, so its lower bit always passes the skip test.
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.g(desktopEnabled) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.g(webServerEnabled) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            // sshEnabled is the only boolean in this mask that also skips its check when the
            // caller already filled its group (mask 0x180000).
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.g(sshEnabled) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else {
            dirty |= composer.g(codeServerEnabled) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else {
            dirty |= composer.g(webTerminalEnabled) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else {
            // sshPort fills the last group of dirty, bits 28 to 30, and is checked as an int like
            // targetKind's ordinal.
            dirty |= composer.d(sshPort) ? 536870912 : 268435456;
        }

        // dirty1 starts with parameter 10, dnsEnabled, at bits 1 and 2; the same layout runs up to
        // onStopService at bits 28 to 30.
        int dirty1 = changed1;
        if ((defaults & 0x400) != 0) {
            dirty1 |= 6;
        } else {
            dirty1 |= composer.g(dnsEnabled) ? 4 : 2;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.h(dnsServers) ? 32 : 16;
        }
        // extraEntries skips its check when changed1 already holds bits in 0x180.
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(extraEntries) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else {
            dirty1 |= composer.f(installerState) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else {
            dirty1 |= composer.f(navigationState) ? 16384 : 8192;
        }
        // onBack's group (bits 16 to 18) gets no check. Its lower bit comes only from changed1, so
        // unless the caller sets it, the skip test fails and the body runs.
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else {
            dirty1 |= composer.h(onInstallPackage) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.h(onMenuAction) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.h(onStartService) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.h(onStopService) ? 536870912 : 268435456;
        }

        // dirty2 starts at parameter 20, onToggleService. That parameter and onSettingChange have
        // no default bit and rely only on guards against changed2.
        int dirty2 = changed2;
        if ((changed2 & 6) == 0) {
            dirty2 |= composer.h(onToggleService) ? 4 : 2;
        }
        if ((defaults & 0x200000) != 0) {
            dirty2 |= 0x30;
        } else {
            dirty2 |= composer.h(onPortChange) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.h(onSettingChange) ? 256 : 128;
        }
        if ((defaults & 0x800000) != 0) {
            dirty2 |= 0xc00;
        } else {
            dirty2 |= composer.h(onRemovePackage) ? 2048 : 1024;
        }
        if ((defaults & 0x1000000) != 0) {
            dirty2 |= 0x6000;
        } else {
            dirty2 |= composer.h(onUpdatePackage) ? 16384 : 8192;
        }
        if ((defaults & 0x2000000) != 0) {
            dirty2 |= 0x30000;
        } else {
            dirty2 |= composer.h(onRefresh) ? 131072 : 65536;
        }
        if ((defaults & 0x4000000) != 0) {
            dirty2 |= 0x180000;
        } else {
            dirty2 |= composer.h(onRunCommand) ? 1048576 : 524288;
        }
        if ((defaults & 0x8000000) != 0) {
            dirty2 |= 0xc00000;
        } else {
            dirty2 |= composer.h(onEditPort) ? 8388608 : 4194304;
        }
        if ((defaults & 0x10000000) != 0) {
            dirty2 |= 0x6000000;
        } else {
            dirty2 |= composer.h(onOpenTerminal) ? 67108864 : 33554432;
        }
        if ((defaults & 0x20000000) != 0) {
            dirty2 |= 0x30000000;
        } else {
            dirty2 |= composer.h(onOpenSettings) ? 536870912 : 268435456;
        }

        // dirty3 and dirty4 get no caller seed, so every bit in them comes from these checks or
        // from defaults1.
        int dirty3;
        if ((defaults & 0x40000000) != 0) {
            dirty3 = 6;
        } else {
            dirty3 = composer.h(onResourceChange) ? 4 : 2;
        }
        // Unlike the other defaults, an omitted onPackageAction sets only its lower bit, 16. The
        // short-circuit && skips the check call in that case.
        dirty3 |= (defaults1 & 1) == 0 && composer.h(onPackageAction) ? 32 : 16;
        if ((defaults1 & 2) != 0) {
            dirty3 |= 0x180;
        } else {
            dirty3 |= composer.h(onAddMount) ? 256 : 128;
        }
        if ((defaults1 & 4) != 0) {
            dirty3 |= 0xc00;
        } else {
            dirty3 |= composer.h(onDesktopToggle) ? 2048 : 1024;
        }
        if ((defaults1 & 8) != 0) {
            dirty3 |= 0x6000;
        } else {
            dirty3 |= composer.h(onWebServerToggle) ? 16384 : 8192;
        }
        if ((defaults1 & 0x10) != 0) {
            dirty3 |= 0x30000;
        } else {
            dirty3 |= composer.h(onSshToggle) ? 131072 : 65536;
        }
        if ((defaults1 & 0x20) != 0) {
            dirty3 |= 0x180000;
        } else {
            dirty3 |= composer.h(onEditMount) ? 1048576 : 524288;
        }
        if ((defaults1 & 0x40) != 0) {
            dirty3 |= 0xc00000;
        } else {
            dirty3 |= composer.h(onEditEnvironment) ? 8388608 : 4194304;
        }
        if ((defaults1 & 0x80) != 0) {
            dirty3 |= 0x6000000;
        } else {
            dirty3 |= composer.h(onCodeServerToggle) ? 67108864 : 33554432;
        }
        if ((defaults1 & 0x100) != 0) {
            dirty3 |= 0x30000000;
        } else {
            dirty3 |= composer.h(onCopyText) ? 536870912 : 268435456;
        }

        // The starting 6 covers an omitted onWebTerminalToggle; otherwise the assignment replaces
        // it with 2 or 4.
        int dirty4 = 6;
        if ((defaults1 & 0x200) == 0) {
            dirty4 = composer.h(onWebTerminalToggle) ? 4 : 2;
        }
        if ((defaults1 & 0x400) != 0) {
            dirty4 |= 0x30;
        } else {
            dirty4 |= composer.h(onDnsChange) ? 32 : 16;
        }
        if ((defaults1 & 0x800) != 0) {
            dirty4 |= 0x180;
        } else {
            dirty4 |= composer.h(onDnsToggle) ? 256 : 128;
        }
        if ((defaults1 & 0x1000) != 0) {
            dirty4 |= 0xc00;
        } else {
            dirty4 |= composer.h(onOpenUrl) ? 2048 : 1024;
        }
        if ((defaults1 & 0x2000) != 0) {
            dirty4 |= 0x6000;
        } else {
            dirty4 |= composer.h(onEntryChange) ? 16384 : 8192;
        }
        if ((defaults1 & 0x4000) != 0) {
            dirty4 |= 0x30000;
        } else {
            dirty4 |= composer.h(onShareText) ? 131072 : 65536;
        }
        if ((defaults1 & 0x8000) != 0) {
            dirty4 |= 0x180000;
        } else {
            dirty4 |= composer.h(onEntryRemove) ? 1048576 : 524288;
        }
        if ((defaults1 & 0x10000) != 0) {
            dirty4 |= 0xc00000;
        } else {
            dirty4 |= composer.h(onStart) ? 8388608 : 4194304;
        }

        // Runs the body unless every argument is known to be unchanged.
        if (composer.S(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                        || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12492493) != 306783378
                        || (dirty4 & 0x492493) != 4793490)) {
            composer.X();
            // ot.a is the empty marker: every value read through P is compared to it by identity
            // before anything is built.
            tr1 empty = ot.a;
            // When bit 0 of changed is set and A() returns false, only V() is called here, so no
            // default is applied and the parameters keep the values passed in.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.V();
            } else {
                // Defaults overwrite the parameter variables themselves, so everything below,
                // including the restart callback, sees the filled-in values.
                if ((defaults & 0x10) != 0) {
                    desktopEnabled = false;
                }
                if ((defaults & 0x20) != 0) {
                    webServerEnabled = false;
                }
                if ((defaults & 0x40) != 0) {
                    sshEnabled = false;
                }
                if ((defaults & 0x80) != 0) {
                    codeServerEnabled = false;
                }
                if ((defaults & 0x100) != 0) {
                    webTerminalEnabled = false;
                }
                if ((defaults & 0x200) != 0) {
                    // An omitted sshPort becomes 2222, the port the sample resources list for the
                    // SSH server.
                    sshPort = 2222;
                }
                if ((defaults & 0x400) != 0) {
                    // dnsEnabled is the only boolean whose default is true.
                    dnsEnabled = true;
                }
                if ((defaults & 0x800) != 0) {
                    // An omitted dnsServers becomes a new two-entry list.
                    dnsServers = f3.N(new String[]{"8.8.8.8", "1.1.1.1"});
                }
                if ((defaults & 0x1000) != 0) {
                    extraEntries = cd0.e;
                }
                if ((defaults & 0x2000) != 0) {
                    installerState = DefaultInstallerState.INSTANCE;
                }
                if ((defaults & 0x4000) != 0) {
                    navigationState = DefaultNavigationState.INSTANCE;
                }
                // Every omitted handler follows one pattern: read a value with P, build a handler
                // only when that value is the empty marker, pass the new one to j0, then cast to
                // the parameter's type. These blocks run in a fixed order, so inserting one shifts
                // the order of the P and j0 calls for all later ones.
                if ((defaults & 0x10000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 7);
                        composer.j0(value);
                    }
                    onInstallPackage = (ml0) value;
                }
                if ((defaults & 0x200000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        // Several defaults share a class and differ only in the byte given to its
                        // constructor, for example ScreenHandlers with 20 here and 24 for
                        // onResourceChange.
                        value = new ScreenHandlers((byte) 20);
                        composer.j0(value);
                    }
                    onPortChange = (ql0) value;
                }
                if ((defaults & 0x800000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 11);
                        composer.j0(value);
                    }
                    onRemovePackage = (ml0) value;
                }
                if ((defaults & 0x1000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 12);
                        composer.j0(value);
                    }
                    onUpdatePackage = (ml0) value;
                }
                if ((defaults & 0x2000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenActions((byte) 25);
                        composer.j0(value);
                    }
                    onRefresh = (bl0) value;
                }
                if ((defaults & 0x4000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenCommandHandlers((byte) 29);
                        composer.j0(value);
                    }
                    onRunCommand = (rl0) value;
                }
                if ((defaults & 0x8000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenSelectionHandlers((byte) 0);
                        composer.j0(value);
                    }
                    onEditPort = (rl0) value;
                }
                if ((defaults & 0x10000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenActions((byte) 26);
                        composer.j0(value);
                    }
                    onOpenTerminal = (bl0) value;
                }
                if ((defaults & 0x20000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenActions((byte) 27);
                        composer.j0(value);
                    }
                    onOpenSettings = (bl0) value;
                }
                if ((defaults & 0x40000000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 24);
                        composer.j0(value);
                    }
                    onResourceChange = (ql0) value;
                }
                // onPackageAction is the only default with a class of its own,
                // PackageActionHandler, whose constructor takes no byte.
                if ((defaults1 & 1) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new PackageActionHandler();
                        composer.j0(value);
                    }
                    onPackageAction = (rl0) value;
                }
                if ((defaults1 & 2) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenEditHandlers((byte) 3);
                        composer.j0(value);
                    }
                    onAddMount = (sl0) value;
                }
                if ((defaults1 & 4) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 14);
                        composer.j0(value);
                    }
                    onDesktopToggle = (ql0) value;
                }
                if ((defaults1 & 8) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 15);
                        composer.j0(value);
                    }
                    onWebServerToggle = (ql0) value;
                }
                if ((defaults1 & 0x10) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 16);
                        composer.j0(value);
                    }
                    onSshToggle = (ql0) value;
                }
                if ((defaults1 & 0x20) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenEditHandlers((byte) 4);
                        composer.j0(value);
                    }
                    onEditMount = (sl0) value;
                }
                if ((defaults1 & 0x40) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenEditHandlers((byte) 5);
                        composer.j0(value);
                    }
                    onEditEnvironment = (sl0) value;
                }
                if ((defaults1 & 0x80) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 17);
                        composer.j0(value);
                    }
                    onCodeServerToggle = (ql0) value;
                }
                if ((defaults1 & 0x100) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 8);
                        composer.j0(value);
                    }
                    onCopyText = (ml0) value;
                }
                if ((defaults1 & 0x200) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 18);
                        composer.j0(value);
                    }
                    onWebTerminalToggle = (ql0) value;
                }
                if ((defaults1 & 0x400) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 19);
                        composer.j0(value);
                    }
                    onDnsChange = (ql0) value;
                }
                if ((defaults1 & 0x800) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 21);
                        composer.j0(value);
                    }
                    onDnsToggle = (ql0) value;
                }
                if ((defaults1 & 0x1000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 9);
                        composer.j0(value);
                    }
                    onOpenUrl = (ml0) value;
                }
                if ((defaults1 & 0x2000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 22);
                        composer.j0(value);
                    }
                    onEntryChange = (ql0) value;
                }
                if ((defaults1 & 0x4000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenValueHandlers((byte) 10);
                        composer.j0(value);
                    }
                    onShareText = (ml0) value;
                }
                if ((defaults1 & 0x8000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        value = new ScreenHandlers((byte) 23);
                        composer.j0(value);
                    }
                    onEntryRemove = (ql0) value;
                }
                if ((defaults1 & 0x10000) != 0) {
                    Object value = composer.P();
                    if (value == empty) {
                        // onStart's default is ScreenActions with 23, separate from the
                        // ScreenActions with 24 that is passed to hj1.b below.
                        value = new ScreenActions((byte) 23);
                        composer.j0(value);
                    }
                    onStart = (bl0) value;
                }
            }
            // Reached on both branches of the defaults step, before the scope, pager and effects
            // are set up.
            composer.q();

            // coroutineScope comes from u61.z only when P returns the empty marker, and the top
            // bar and the content share it.
            Object scopeValue = composer.P();
            if (scopeValue == empty) {
                scopeValue = u61.z(composer);
                composer.j0(scopeValue);
            }
            tz coroutineScope = (tz) scopeValue;
            // ordinal() throws NullPointerException on null, so a null targetKind cannot get past
            // this point even though its change check accepted it.
            int ordinal = targetKind.ordinal();
            Object pageCountValue = composer.P();
            if (pageCountValue == empty) {
                pageCountValue = new ScreenActions((byte) 24);
                composer.j0(pageCountValue);
            }
            // pagerState comes from hj1.b with the targetKind ordinal and the ScreenActions 24
            // handler; it feeds the tab effect, the top bar and the content.
            l20 pagerState = hj1.b(ordinal, (bl0) pageCountValue, composer, 384, 2);

            // True only when onStart's group in dirty4 (mask 0x1c00000, bits 22 to 24) is exactly
            // bit 23, the bit set when h(onStart) returned true. An omitted onStart gives
            // 0xc00000, so it never triggers a rebuild here.
            boolean startChanged = (dirty4 & 0x1c00000) == 8388608;
            Object startEffect = composer.P();
            // StartEffect is rebuilt with the current onStart when startChanged is true or nothing
            // is stored yet. It is then passed to u61.i with the constant jm2.a.
            if (startChanged || startEffect == empty) {
                startEffect = new StartEffect(onStart, null, (byte) 1);
                composer.j0(startEffect);
            }
            u61.i((ql0) startEffect, composer, jm2.a);

            // The non-short-circuit | makes f(pagerState) run on every pass. targetKind counts as
            // changed when its group (bits 10 to 12) reads 2048, bit 11, the true bit of its
            // check.
            boolean tabChanged = composer.f(pagerState) | (dirty & 0x1c00) == 2048;
            Object tabEffect = composer.P();
            if (tabChanged || tabEffect == empty) {
                tabEffect = new TabSyncEffect(pagerState, targetKind, null, (byte) 10);
                composer.j0(tabEffect);
            }
            // Unlike StartEffect, TabSyncEffect is passed to u61.i with targetKind itself as the
            // second argument.
            u61.i((ql0) tabEffect, composer, targetKind);

            // The holder is created once with o62.n(null). The same selectedPackageId object goes
            // to the content and to SelectionReset below.
            Object selectionValue = composer.P();
            if (selectionValue == empty) {
                selectionValue = o62.n(null);
                composer.j0(selectionValue);
            }
            db1 selectedPackageId = (db1) selectionValue;
            PackageConfig selectedPackage = null;
            // A linear scan that picks the first package for which zt0.x returns true. If none
            // matches, selectedPackage stays null and no sheet is shown.
            for (Object item : packages) {
                if (zt0.x(((PackageConfig) item).id, (String) selectedPackageId.getValue())) {
                    selectedPackage = (PackageConfig) item;
                    break;
                }
            }

            // Each service counts as available when its binary exists in the rootfs, its package is
            // installed, or the distribution is installed and the service is enabled.
            boolean desktopChanged = composer.f(installPath) | composer.f(packages) | composer.g(isInstalled)
                    | (0xe000 & dirty) == 16384;
            // The desktop flag is recomputed when any of four keys triggers: the check on
            // installPath, the check on packages, the check on isInstalled, or desktopEnabled's
            // group reading 16384 (bit 14) under mask 0xe000.
            Object desktopValue = composer.P();
            // INSTALLED is the only state that counts; NOT_INSTALLED or any other state leaves the
            // decision to the enabled flag.
            InstallState installedState = InstallState.INSTALLED;
            if (desktopChanged || desktopValue == empty) {
                boolean available;
                // Any one of the three binaries under the root directory makes the desktop
                // available without looking at packages or flags.
                if (!RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/vncserver")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/tigervncserver")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/startxfce4")) {
                    PackageConfig desktopPackage = null;
                    for (Object item : packages) {
                        if (zt0.x(((PackageConfig) item).id, "xfce_desktop")) {
                            desktopPackage = (PackageConfig) item;
                            break;
                        }
                    }
                    // A missing xfce_desktop package gives a null state, which never equals
                    // INSTALLED. Worked case: the sample xfce_desktop is NOT_INSTALLED, so with no
                    // binaries and desktopEnabled false (its default), the desktop is unavailable
                    // even on an installed distribution.
                    available = (desktopPackage != null ? desktopPackage.installState : null) == installedState
                            || (isInstalled && desktopEnabled);
                } else {
                    available = true;
                }
                // Boxed before j0 because it is read back through P and cast to Boolean.
                desktopValue = available;
                composer.j0(desktopValue);
            }
            boolean hasDesktop = (Boolean) desktopValue;

            // The web server follows the same rule: an nginx binary in either path, an INSTALLED
            // nginx_web package, or an installed distribution with webServerEnabled. Its key is
            // 131072 (bit 17) under 0x70000.
            boolean webServerChanged = composer.f(installPath) | composer.f(packages) | composer.g(isInstalled)
                    | (0x70000 & dirty) == 131072;
            Object webServerValue = composer.P();
            if (webServerChanged || webServerValue == empty) {
                boolean available;
                if (!RootfsFiles.exists(distribution.rootDirectory(), "usr/sbin/nginx")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/nginx")) {
                    PackageConfig webServerPackage = null;
                    for (Object item : packages) {
                        if (zt0.x(((PackageConfig) item).id, "nginx_web")) {
                            webServerPackage = (PackageConfig) item;
                            break;
                        }
                    }
                    available = (webServerPackage != null ? webServerPackage.installState : null) == installedState
                            || (isInstalled && webServerEnabled);
                } else {
                    available = true;
                }
                webServerValue = available;
                composer.j0(webServerValue);
            }
            boolean hasWebServer = (Boolean) webServerValue;

            // SSH checks sshd in sbin or bin and the openssh_server package; with the sample data,
            // the INSTALLED openssh_server makes it true even without either binary.
            boolean sshChanged = composer.f(installPath) | composer.f(packages) | composer.g(isInstalled)
                    | (0x380000 & dirty) == 1048576;
            Object sshValue = composer.P();
            if (sshChanged || sshValue == empty) {
                boolean available;
                if (!RootfsFiles.exists(distribution.rootDirectory(), "usr/sbin/sshd")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/sshd")) {
                    PackageConfig sshPackage = null;
                    for (Object item : packages) {
                        if (zt0.x(((PackageConfig) item).id, "openssh_server")) {
                            sshPackage = (PackageConfig) item;
                            break;
                        }
                    }
                    available = (sshPackage != null ? sshPackage.installState : null) == installedState
                            || (isInstalled && sshEnabled);
                } else {
                    available = true;
                }
                sshValue = available;
                composer.j0(sshValue);
            }
            boolean hasSsh = (Boolean) sshValue;

            // Here mask 0x1c00000 is applied to dirty, where bits 22 to 24 hold
            // codeServerEnabled's group, not to dirty4, where the same mask reads onStart.
            boolean codeServerChanged = composer.f(installPath) | composer.f(packages) | composer.g(isInstalled)
                    | (dirty & 0x1c00000) == 8388608;
            Object codeServerValue = composer.P();
            if (codeServerChanged || codeServerValue == empty) {
                boolean available;
                if (!RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/code-server")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/local/bin/code-server")) {
                    PackageConfig codeServerPackage = null;
                    for (Object item : packages) {
                        if (zt0.x(((PackageConfig) item).id, "code_server")) {
                            codeServerPackage = (PackageConfig) item;
                            break;
                        }
                    }
                    available = (codeServerPackage != null ? codeServerPackage.installState : null) == installedState
                            || (isInstalled && codeServerEnabled);
                } else {
                    available = true;
                }
                codeServerValue = available;
                composer.j0(codeServerValue);
            }
            boolean hasCodeServer = (Boolean) codeServerValue;

            // The web terminal checks ttyd in two paths or the web_terminal package; its key is
            // 67108864, bit 26 of webTerminalEnabled's group.
            boolean webTerminalChanged = composer.f(installPath) | composer.f(packages) | composer.g(isInstalled)
                    | (dirty & 0xe000000) == 67108864;
            Object webTerminalValue = composer.P();
            if (webTerminalChanged || webTerminalValue == empty) {
                boolean available;
                if (!RootfsFiles.exists(distribution.rootDirectory(), "usr/bin/ttyd")
                        && !RootfsFiles.exists(distribution.rootDirectory(), "usr/local/bin/ttyd")) {
                    PackageConfig webTerminalPackage = null;
                    for (Object item : packages) {
                        if (zt0.x(((PackageConfig) item).id, "web_terminal")) {
                            webTerminalPackage = (PackageConfig) item;
                            break;
                        }
                    }
                    available = (webTerminalPackage != null ? webTerminalPackage.installState : null)
                            == installedState || (isInstalled && webTerminalEnabled);
                } else {
                    available = true;
                }
                webTerminalValue = available;
                composer.j0(webTerminalValue);
            }
            boolean hasWebTerminal = (Boolean) webTerminalValue;

            // onBack and onMenuAction reach only the top bar. Every other handler, the five
            // availability flags and dnsEnabled reach only the content, and each of the two is
            // wrapped by p3.H under its own fixed key.
            l81 modifier = e42.c(i81.a);
            long backgroundColor = ((q61) composer.j(t61.a)).a.p;
            wm0.f(modifier,
                    p3.H(-1209406114,
                            new InstallerTopBar(pagerState, distribution, onBack, onMenuAction, coroutineScope),
                            composer),
                    null, null, null, 0, backgroundColor, 0L, null,
                    p3.H(-1198689303,
                            new InstallerContent(sshPort, navigationState, distribution, coroutineScope, pagerState,
                                    onStart, onRefresh, onOpenTerminal, onOpenSettings, onInstallPackage,
                                    onStartService, onStopService, onUpdatePackage, onCopyText, onOpenUrl, onShareText,
                                    onRemovePackage, onToggleService, onPortChange, onSettingChange, onResourceChange,
                                    onDesktopToggle, onWebServerToggle, onSshToggle, onCodeServerToggle,
                                    onWebTerminalToggle, onDnsChange, onDnsToggle, onEntryChange, onEntryRemove,
                                    onRunCommand, onEditPort, onPackageAction, onAddMount, onEditMount,
                                    onEditEnvironment, selectedPackageId, resources, installerState, packages,
                                    dnsServers, extraEntries, hasDesktop, hasWebServer, hasSsh, hasCodeServer,
                                    hasWebTerminal, dnsEnabled),
                            composer),
                    composer, 805306422, 444);
            // The sheet branch and the empty branch each open with a0 under their own key and
            // close with s(), so both paths make the same pair of calls.
            if (selectedPackage != null) {
                composer.a0(-2122106489);
                Object dismissValue = composer.P();
                if (dismissValue == empty) {
                    // SelectionReset is built once and gets the same selectedPackageId holder; it
                    // is passed to wm0.c alongside the selected package.
                    dismissValue = new SelectionReset(selectedPackageId, (byte) 14);
                    composer.j0(dismissValue);
                }
                wm0.c(selectedPackage, (bl0) dismissValue, composer, 48);
                composer.s();
            } else {
                composer.a0(-2121982520);
                composer.s();
            }
        } else {
            // Reached when the skip test fails: the defaults and the whole body are skipped, and
            // only V() is called.
            composer.V();
        }
        // t() may return null, and then no restart callback is registered.
        wq1 restartScope = composer.t();
        if (restartScope != null) {
            // InstallerScreenRestart captures every parameter as it stands now, defaults included,
            // together with the five original masks left unchanged.
            restartScope.f(new InstallerScreenRestart(distribution, resources, packages, targetKind, desktopEnabled,
                    webServerEnabled, sshEnabled, codeServerEnabled, webTerminalEnabled, sshPort, dnsEnabled,
                    dnsServers, extraEntries, installerState, navigationState, onBack, onInstallPackage, onMenuAction,
                    onStartService, onStopService, onToggleService, onPortChange, onSettingChange, onRemovePackage,
                    onUpdatePackage, onRefresh, onRunCommand, onEditPort, onOpenTerminal, onOpenSettings,
                    onResourceChange, onPackageAction, onAddMount, onDesktopToggle, onWebServerToggle, onSshToggle,
                    onEditMount, onEditEnvironment, onCodeServerToggle, onCopyText, onWebTerminalToggle, onDnsChange,
                    onDnsToggle, onOpenUrl, onEntryChange, onShareText, onEntryRemove, onStart, changed, changed1,
                    changed2, defaults, defaults1));
        }
    }
}
