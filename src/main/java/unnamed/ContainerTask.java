/*
 * Runs one of five coroutine bodies picked by the kind byte. They delete a container's files and
 * record, write desktop startup scripts into a root filesystem, launch two setup jobs, copy a
 * pending screen into UI state, or refresh a service after an optional task. invoke builds a fresh
 * copy through create and runs invokeSuspend on that copy, so each call starts from clean fields.
 * create places the arguments into owner, input and extra by kind, and for kinds 1 and 2 stores
 * the coroutine receiver in owner. The casts in create and invokeSuspend must match what each
 * constructor stored for that kind.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ContainerTask extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in invoke, create and invokeSuspend; 0 to 3 have their own branches and any
     * other value runs the default one.
     */
    public final byte kind;
    /**
     * Second per-kind argument: the progress reporter (0), the root filesystem directory (1), the
     * session spec (2) or a state holder (3 and default).
     */
    public final Object extra;
    /**
     * First per-kind argument: the container id (0), a home path inside the root filesystem (1),
     * the container ref (2), the view model (3) or the service control (default).
     */
    public final Object input;
    /**
     * Not final because create assigns the coroutine receiver here after building kinds 1 and 2;
     * for the other kinds it holds the object passed at construction.
     */
    public Object owner;

    /**
     * General constructor for kinds 0, 3 and the default; the arity 2 passed up matches invoke
     * taking a receiver and a continuation.
     */
    public ContainerTask(Object owner, Object input, Object extra, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueSource source = (ValueSource) o;
        Continuation cont = (Continuation) o1;
        // Kinds 0 and 2 return whatever invokeSuspend produced (the Boolean outcome, or the second
        // launched job); every other kind returns Unit regardless.
        switch (kind) {
            case 0:
                return ((ContainerTask) create(cont, source)).invokeSuspend(unit);
            case 1:
                {
                    ((ContainerTask) create(cont, source)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((ContainerTask) create(cont, source)).invokeSuspend(unit);
            case 3:
                {
                    ((ContainerTask) create(cont, source)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((ContainerTask) create(cont, source)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        byte kind = this.kind;
        Object extra = this.extra;
        Object input = this.input;
        // Every call builds a new instance, so invokeSuspend never runs twice on the same object's
        // fields.
        switch (kind) {
            case 0:
                return new ContainerTask((ContainerRepository) this.owner, (String) input, (ProgressReporter) extra, continuation, (byte) 0);
            case 1:
                {
                    // The three-argument constructor leaves owner null, so the receiver is stored
                    // afterwards and read back as the scope in invokeSuspend.
                    ContainerTask task = new ContainerTask((File) extra, (String) input, continuation);
                    task.owner = receiver;
                    return task;
                }
            case 2:
                {
                    // Kind 2 needs the receiver in owner because it launches its two jobs in that
                    // scope.
                    ContainerTask task = new ContainerTask((ContainerRef) input, (SessionSpec) extra, continuation);
                    task.owner = receiver;
                    return task;
                }
            case 3:
                // Owner is carried over unchanged from this instance rather than taken from the
                // receiver.
                return new ContainerTask((MutableState2) this.owner, (MainViewModel) input, (MutableState2) extra, continuation, (byte) 3);
            default:
                return new ContainerTask((Task) this.owner, (ServiceControl) input, (MutableState2) extra, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        byte kind = this.kind;
        // Only case 0 reads this; it becomes true once every deletion and list step has finished
        // without an exception.
        boolean success = false;
        File nullFile = null;
        Unit unit = Unit.INSTANCE;
        Object input = this.input;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                {
                    String chmodPath = "/system/bin/chmod";
                    ProgressReporter reporter = (ProgressReporter) extra;
                    // Rethrows if the coroutine was resumed with a failure, before any work
                    // starts.
                    ResultKt.throwOnFailure(o);
                    ContainerRepository repo = (ContainerRepository) this.owner;
                    String name = (String) input;
                    ContainerInstance container = repo.findContainer(name);
                    Boolean result;
                    // An unknown id yields false without touching the disk or the container list.
                    if (container == null) {
                        result = Boolean.FALSE;
                    } else {
                        try {
                            File rootDir = new File(container.rootfsPath);
                            File parentFile = rootDir.getParentFile();
                            // When the rootfs sits one level below the container's own folder, purge that whole folder
                            if (ProfileUtils.equalsNullSafe(parentFile != null ? parentFile.getParentFile() : nullFile, repo.getBaseDir())) {
                                // Example: base dir /data/c and rootfs /data/c/box/rootfs; the
                                // grandparent equals the base, so /data/c/box is deleted instead
                                // of only rootfs. Any other layout deletes just the rootfs
                                // directory.
                                rootDir = rootDir.getParentFile();
                            }
                            if (rootDir != null && rootDir.exists()) {
                                reporter.report("Preparing filesystem permissions...");
                                try {
                                    // Falls back to resolving chmod through PATH when the system
                                    // binary is absent.
                                    String cmd = !new File("/system/bin/chmod").exists() ? "chmod" : chmodPath;
                                    // Opens permissions recursively and waits for chmod to finish,
                                    // so the delete that follows doesn't meet entries it can't
                                    // remove; any failure here is swallowed so deletion is still
                                    // attempted.
                                    new ProcessBuilder(cmd, "-R", "777", rootDir.getAbsolutePath()).start().waitFor();
                                } catch (Exception ignored) {}
                                reporter.report("Purging rootfs files, packages, and storage...");
                                FileUtils.deleteRecursively(rootDir);
                            }
                            // This step runs even when the directory was already missing, so a
                            // record whose files are gone is still removed.
                            reporter.report("Updating container configuration...");
                            Iterable containers = (Iterable) repo.containers.getValue();
                            ArrayList remaining = new ArrayList<>();
                            // Keeps every entry whose id differs from name, so duplicate ids are
                            // all dropped; the filtered copy then replaces the whole list.
                            for (Object element : containers) {
                                Object item;
                                Object copy = item = element;
                                if (!ProfileUtils.equalsNullSafe(((ContainerInstance) item).id, name)) {
                                    remaining.add(copy);
                                }
                            }
                            repo.setContainers(remaining);
                            // The deleted container was the active one: fall back to the first remaining one
                            if (ProfileUtils.equalsNullSafe(repo.activeContainerId.getValue(), name)) {
                                ContainerInstance next = (ContainerInstance) CollectionsKt.firstOrNull(remaining);
                                String nextId;
                                if (next == null || (nextId = next.id) == null) {
                                    // With no containers left, or a first entry without an id, the
                                    // active id falls back to this fixed default.
                                    nextId = "ubuntu_default";
                                }
                                repo.setActiveContainer(nextId);
                            }
                            success = true;
                        } catch (Exception ex) {
                            Log.e("ContainerManager", "Error deleting container ".concat(name), ex);
                        }
                        result = success;
                    }
                    return result;
                }
            case 1:
                {
                    Object empty = "";
                    ValueSource scope = (ValueSource) this.owner;
                    ResultKt.throwOnFailure(o);
                    Set processes = LinuxProcessUtils.DESKTOP_PROCESSES;
                    File rootDir;
                    // System-wide startup script inside the root filesystem passed in extra.
                    File xstartupFile = new File(rootDir = (File) extra, "etc/vnc/xstartup");
                    Object raw;
                    try {
                        if (xstartupFile.exists()) {
                            raw = FileUtils.readText(xstartupFile);
                        } else {
                            raw = "";
                        }
                    } catch (Throwable t) {
                        // Read errors are captured rather than thrown, and are treated as empty
                        // text below, which forces a rewrite.
                        raw = new FailureResult(t);
                    }
                    String content = (String) (raw instanceof FailureResult ? "" : raw);
                    // The script is rewritten when the file is missing or its text lacks the
                    // marker string; an existing file that contains the marker is left as it is.
                    if (!xstartupFile.exists() || !StringSplitter.contains(content, "loa-xstartup-v4", false)) {
                        // Creates etc/vnc first so the write has a directory to land in.
                        File parentFile = xstartupFile.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileUtils.writeText(xstartupFile,
                                "#!/bin/sh\n# loa-xstartup-v4\nexport PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/lib/xfce4/xfconf:/usr/lib64/xfce4/xfconf:/usr/libexec/xfce4/xfconf:$PATH\"\nunset SESSION_MANAGER\nunset DBUS_SESSION_BUS_ADDRESS\nif [ -z \"$XDG_RUNTIME_DIR\" ] || [ \"$XDG_RUNTIME_DIR\" = \"/tmp\" ]; then\n    _LOA_RT=\"/tmp/runtime-${USER:-root}\"\n    mkdir -p \"$_LOA_RT\" 2>/dev/null || true\n    chmod 700 \"$_LOA_RT\" 2>/dev/null || true\n    export XDG_RUNTIME_DIR=\"$_LOA_RT\"\nfi\n_LOA_DE=\"${LOA_DESKTOP_ENV:-xfce}\"\n_LOA_LAYOUT=\"${LOA_LAYOUT_PRESET:-desktop}\"\ncase \"$_LOA_LAYOUT\" in\n    phone)\n        _LOA_DPI=120\n        _LOA_PANEL_SIZE=38\n        _LOA_PANEL_ICON=24\n        _LOA_DOCK_SIZE=56\n        _LOA_DESK_ICON=56\n        _LOA_FONT_PT=12\n        _LOA_GTK_FONT=\"Sans 12\"\n        _LOA_TITLE_FONT=\"Sans Bold 11\"\n        ;;\n    tablet)\n        _LOA_DPI=108\n        _LOA_PANEL_SIZE=32\n        _LOA_PANEL_ICON=20\n        _LOA_DOCK_SIZE=50\n        _LOA_DESK_ICON=48\n        _LOA_FONT_PT=11\n        _LOA_GTK_FONT=\"Sans 11\"\n        _LOA_TITLE_FONT=\"Sans Bold 10\"\n        ;;\n    hidpi)\n        _LOA_DPI=144\n        _LOA_PANEL_SIZE=32\n        _LOA_PANEL_ICON=20\n        _LOA_DOCK_SIZE=48\n        _LOA_DESK_ICON=48\n        _LOA_FONT_PT=11\n        _LOA_GTK_FONT=\"Sans 11\"\n        _LOA_TITLE_FONT=\"Sans Bold 10\"\n        ;;\n    *)\n        _LOA_DPI=96\n        _LOA_PANEL_SIZE=26\n        _LOA_PANEL_ICON=16\n        _LOA_DOCK_SIZE=44\n        _LOA_DESK_ICON=42\n        _LOA_FONT_PT=10\n        _LOA_GTK_FONT=\"Sans 10\"\n        _LOA_TITLE_FONT=\"Sans Bold 9\"\n        ;;\nesac\nexport XDG_SESSION_TYPE=x11\nexport XDG_CURRENT_DESKTOP=XFCE\nexport DESKTOP_SESSION=xfce\nexport NO_AT_BRIDGE=1\nexport GDK_BACKEND=x11\nexport QT_FONT_DPI=\"$_LOA_DPI\"\nexport GTK_OVERLAY_SCROLLING=0\nexport GTK_A11Y=none\nexport GIO_USE_VFS=local\nexport GVFS_DISABLE_FUSE=1\nexport GTK_USE_PORTAL=0\nexport GLYCIN_DISABLE_SANDBOX=1\nexport GLYCIN_ENABLE_SANDBOX=0\nexport GLYCIN_SANDBOX=disable\nexport LIBGL_ALWAYS_SOFTWARE=1\n[ -r \"$HOME/.Xresources\" ] && xrdb \"$HOME/.Xresources\" 2>/dev/null || true\n\nif command -v dbus-launch >/dev/null 2>&1; then\n    eval $(dbus-launch --sh-syntax)\nfi\n\nif [ \"$_LOA_DE\" = \"xfce\" ]; then\n    if command -v xfconfd >/dev/null 2>&1; then\n        xfconfd &\n    elif [ -x /usr/lib64/xfce4/xfconf/xfconfd ]; then\n        /usr/lib64/xfce4/xfconf/xfconfd &\n    elif [ -x /usr/lib/xfce4/xfconf/xfconfd ]; then\n        /usr/lib/xfce4/xfconf/xfconfd &\n    elif [ -x /usr/libexec/xfce4/xfconf/xfconfd ]; then\n        /usr/libexec/xfce4/xfconf/xfconfd &\n    fi\nfi\n\nxsetroot -solid \"#1e293b\" 2>/dev/null || true\nif [ ! -f \"$HOME/.config/.loa_xfce_perf_v1\" ]; then\n    mkdir -p \"$HOME/.config/gtk-3.0\" \"$HOME/.config/autostart\" 2>/dev/null || true\n    _GTK3_INI=\"$HOME/.config/gtk-3.0/settings.ini\"\n    if [ ! -f \"$_GTK3_INI\" ]; then\n        printf '[Settings]\\ngtk-enable-animations=0\\ngtk-cursor-blink=0\\ngtk-enable-event-sounds=0\\ngtk-enable-input-feedback-sounds=0\\n' > \"$_GTK3_INI\" 2>/dev/null || true\n    elif ! grep -q \"gtk-enable-animations\" \"$_GTK3_INI\" 2>/dev/null; then\n        printf '\\ngtk-enable-animations=0\\ngtk-cursor-blink=0\\ngtk-enable-event-sounds=0\\ngtk-enable-input-feedback-sounds=0\\n' >> \"$_GTK3_INI\" 2>/dev/null || true\n    fi\n    if command -v xfconf-query >/dev/null 2>&1; then\n        xfconf-query -c xfwm4 -p /general/use_compositing -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xfce4-session -p /startup/ssh-agent/enabled -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xfce4-session -p /startup/gpg-agent/enabled -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c thunar -p /misc-thumbnail-mode -n -t string -s THUMBNAIL_MODE_NEVER 2>/dev/null || true\n        xfconf-query -c xfce4-desktop -p /desktop-icons/show-thumbnails -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xsettings -p /Gtk/EnableAnimations -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xsettings -p /Net/EnableEventSounds -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xsettings -p /Net/EnableInputFeedbackSounds -n -t bool -s false 2>/dev/null || true\n        xfconf-query -c xsettings -p /Net/CursorBlink -n -t bool -s false 2>/dev/null || true\n    fi\n    for _ad in localsearch-3.desktop tracker-miner-fs-3.desktop at-spi-dbus-bus.desktop geoclue-demo-agent.desktop xfce-polkit.desktop xfce4-power-manager.desktop light-locker.desktop nm-applet.desktop blueman.desktop; do\n        if [ -f \"/etc/xdg/autostart/$_ad\" ] && [ ! -f \"$HOME/.config/autostart/$_ad\" ]; then\n            printf '[Desktop Entry]\\nHidden=true\\n' > \"$HOME/.config/autostart/$_ad\" 2>/dev/null || true\n        fi\n    done\n    touch \"$HOME/.config/.loa_xfce_perf_v1\" 2>/dev/null || true\nfi\n\n_LOA_LAYOUT_MARKER=\"$HOME/.config/.loa_layout_applied\"\n_LOA_PREV_LAYOUT=\"\"\n[ -f \"$_LOA_LAYOUT_MARKER\" ] && _LOA_PREV_LAYOUT=$(cat \"$_LOA_LAYOUT_MARKER\" 2>/dev/null || true)\nif [ \"$_LOA_PREV_LAYOUT\" != \"$_LOA_LAYOUT\" ]; then\n    mkdir -p \"$HOME/.config\" 2>/dev/null || true\n    if [ -f \"$HOME/.Xresources\" ]; then\n        grep -v '^Xft\\.dpi:' \"$HOME/.Xresources\" > \"$HOME/.Xresources.tmp\" 2>/dev/null || true\n        mv \"$HOME/.Xresources.tmp\" \"$HOME/.Xresources\" 2>/dev/null || true\n    fi\n    printf 'Xft.dpi: %s\\n' \"$_LOA_DPI\" >> \"$HOME/.Xresources\" 2>/dev/null || true\n    xrdb -merge \"$HOME/.Xresources\" 2>/dev/null || true\n    if [ \"$_LOA_DE\" = \"xfce\" ] && command -v xfconf-query >/dev/null 2>&1; then\n        xfconf-query -c xsettings -p /Xft/DPI -n -t int -s \"$_LOA_DPI\" 2>/dev/null || true\n        xfconf-query -c xsettings -p /Gtk/FontName -n -t string -s \"$_LOA_GTK_FONT\" 2>/dev/null || true\n        xfconf-query -c xfce4-panel -p /panels/panel-1/size -n -t int -s \"$_LOA_PANEL_SIZE\" 2>/dev/null || true\n        xfconf-query -c xfce4-panel -p /panels/panel-1/icon-size -n -t int -s \"$_LOA_PANEL_ICON\" 2>/dev/null || true\n        xfconf-query -c xfce4-panel -p /panels/panel-2/size -n -t int -s \"$_LOA_DOCK_SIZE\" 2>/dev/null || true\n        xfconf-query -c xfce4-desktop -p /desktop-icons/icon-size -n -t int -s \"$_LOA_DESK_ICON\" 2>/dev/null || true\n        xfconf-query -c xfwm4 -p /general/title_font -n -t string -s \"$_LOA_TITLE_FONT\" 2>/dev/null || true\n    fi\n    printf '%s' \"$_LOA_LAYOUT\" > \"$_LOA_LAYOUT_MARKER\" 2>/dev/null || true\nfi\n\ncase \"$_LOA_DE\" in\n    lxqt)\n        export XDG_CURRENT_DESKTOP=LXQt\n        export DESKTOP_SESSION=lxqt\n        export QT_QPA_PLATFORM=xcb\n        if command -v startlxqt >/dev/null 2>&1; then\n            exec startlxqt\n        elif command -v lxqt-session >/dev/null 2>&1; then\n            exec lxqt-session\n        fi\n        ;;\n    openbox)\n        export XDG_CURRENT_DESKTOP=Openbox\n        export DESKTOP_SESSION=openbox\n        command -v tint2 >/dev/null 2>&1 && tint2 &\n        if command -v openbox-session >/dev/null 2>&1; then\n            exec openbox-session\n        elif command -v openbox >/dev/null 2>&1; then\n            exec openbox\n        fi\n        ;;\n    i3)\n        export XDG_CURRENT_DESKTOP=i3\n        export DESKTOP_SESSION=i3\n        if [ ! -f \"$HOME/.config/i3/config\" ]; then\n            mkdir -p \"$HOME/.config/i3\" 2>/dev/null || true\n            printf 'set $mod Mod1\\nfont pango:DejaVu Sans %s\\nbindsym $mod+Return exec xterm\\nbindsym $mod+d exec dmenu_run\\nbindsym $mod+Shift+q kill\\nbar {\\n  status_command i3status\\n}\\n' \"$_LOA_FONT_PT\" > \"$HOME/.config/i3/config\" 2>/dev/null || true\n        fi\n        if command -v i3 >/dev/null 2>&1; then\n            exec i3\n        fi\n        ;;\n    *)\n        if command -v startxfce4 >/dev/null 2>&1; then\n            exec startxfce4\n        elif command -v xfce4-session >/dev/null 2>&1; then\n            exec xfce4-session\n        else\n            xfsettingsd --daemon 2>/dev/null || true\n            xfwm4 --compositor=off &\n            xfce4-panel &\n            Thunar --daemon 2>/dev/null &\n            if command -v xfdesktop >/dev/null 2>&1; then\n                exec xfdesktop\n            else\n                exec xterm\n            fi\n        fi\n        ;;\nesac\n");
                        try {
                            // The false owner-only flag makes the script readable and executable
                            // for every user; failures to change permissions are ignored.
                            xstartupFile.setReadable(true, false);
                            xstartupFile.setExecutable(true, false);
                        } catch (Throwable ignored) {}
                    }
                    // The home path in input loses one leading slash so it resolves inside the
                    // root directory; for example "/root" gives rootDir/root/.vnc.
                    File vncDir = new File(rootDir, StringSplitter.removePrefix((String) input, "/").concat("/.vnc"));
                    vncDir.mkdirs();
                    File xstartup = new File(vncDir, "xstartup");
                    Object vncRaw;
                    try {
                        if (xstartup.exists()) {
                            vncRaw = FileUtils.readText(xstartup);
                        } else {
                            vncRaw = "";
                        }
                    } catch (Throwable t) {
                        vncRaw = new FailureResult(t);
                    }
                    String vncContent = (String) (!(vncRaw instanceof FailureResult) ? vncRaw : empty);
                    // Replace a missing or outdated per-user xstartup with the system one
                    if (!xstartup.exists() || StringSplitter.contains(vncContent, "DesktopConfigHelper", false)
                            || StringSplitter.contains(vncContent, "startxfce4", false) && !StringSplitter.contains(vncContent, "loa-xstartup-v4", false)) {
                        // Copies the system script kept or written above, so both files match. &&
                        // binds tighter than ||, so a startxfce4 reference triggers replacement
                        // only when the marker is absent, while DesktopConfigHelper always does.
                        // This read is unguarded, so a failure here propagates out of the
                        // coroutine.
                        FileUtils.writeText(xstartup, FileUtils.readText(xstartupFile));
                        try {
                            // Same permission rule as the system script: readable and executable
                            // by all users, errors ignored.
                            xstartup.setReadable(true, false);
                            xstartup.setExecutable(true, false);
                        } catch (Throwable ignored) {}
                    }
                    return unit;
                }
            case 2:
                {
                    ValueSource scope = (ValueSource) this.owner;
                    ResultKt.throwOnFailure(o);
                    ContainerRef ref;
                    SessionSpec spec;
                    // Both children run concurrently in the receiver scope with the same ref and
                    // spec, one with variant 1 and one with variant 2; the first job is not kept.
                    BuildersKt.launch(scope, null, new SetupCoroutine(ref = (ContainerRef) input, spec = (SessionSpec) extra, null, (byte) 1), 1);
                    // Only the second job is returned, so a caller can wait on that one alone.
                    return BuildersKt.launch(scope, null, new SetupCoroutine(ref, spec, null, (byte) 2), 1);
                }
            case 3:
                {
                    ResultKt.throwOnFailure(o);
                    // A non-null screen from the owner state is copied into the state in extra and
                    // the view model's pending action is cleared; a null screen changes nothing.
                    Screen value = (Screen) ((MutableState2) this.owner).getValue();
                    if (value != null) {
                        MainViewModel viewModel = (MainViewModel) input;
                        ((MutableState2) extra).setValue(value);
                        viewModel.pendingAction.update(null);
                    }
                    return unit;
                }
            default:
                ResultKt.throwOnFailure(o);
                // The owner task runs only when the list held in extra is empty; the service
                // refresh below happens either way.
                if (((List) ((MutableState2) extra).getValue()).isEmpty()) {
                    ((Task) this.owner).run();
                }
                ServiceControl.refresh((ServiceControl) input);
                return unit;
        }
    }

    /**
     * Fixes kind 1 with owner left null; create fills owner with the receiver.
     */
    public ContainerTask(File file, String s, Continuation continuation) {
        super(2, continuation);
        kind = 1;
        extra = file;
        input = s;
    }

    /**
     * Fixes kind 2 with owner left null; create fills owner with the receiver it launches in.
     */
    public ContainerTask(ContainerRef ref, SessionSpec spec, Continuation continuation) {
        super(2, continuation);
        kind = 2;
        input = ref;
        extra = spec;
    }
}
