/*
 * Builds one static DesktopEntry for Blender: a binary path, the package name and a shell install
 * command for each of five package managers, a removal command, a launch hint and a number. Every
 * install command installs the package, creates the target directories, writes a launcher wrapper
 * into /usr/local/bin and then points matching desktop files' Exec lines at it, with each step
 * joined by && so that a failure stops the rest.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class BlenderApp {

    public static final DesktopEntry definition;

    static {
        // This path has no leading slash, unlike the absolute paths in the shell commands.
        List binaries = CollectionsKt.listOf("usr/bin/blender");

        // All five managers use the same package name.
        Map packageMap = MapsKt.mapOf(new Pair[]{
                new Pair(PackageManager2.APT,
                        CollectionsKt.listOf("blender")),
                new Pair(PackageManager2.DNF,
                        CollectionsKt.listOf("blender")),
                new Pair(PackageManager2.APK,
                        CollectionsKt.listOf("blender")),
                new Pair(PackageManager2.PACMAN,
                        CollectionsKt.listOf("blender")),
                new Pair(PackageManager2.XBPS,
                        CollectionsKt.listOf("blender"))});

        // Installs a /usr/local/bin/blender wrapper that forces software OpenGL rendering
        final String falsyInstaller = "if /usr/bin/blender --help 2>/dev/null | grep -q -- --gpu-backend; then "
                + "printf '#!/bin/sh\\nexport LIBGL_ALWAYS_SOFTWARE=1\\nexport GALLIUM_DRIVER=llvmpipe\\nfor a in \"$@\"; "
                + "do case \"$a\" in --gpu-backend|--help|-h|--version|-v|-b|--background) exec /usr/bin/blender \"$@\" ;; esac; "
                + "done\\nexec /usr/bin/blender --gpu-backend opengl \"$@\"\\n' > /usr/local/bin/blender; else "
                + "printf '#!/bin/sh\\nexport LIBGL_ALWAYS_SOFTWARE=1\\nexport GALLIUM_DRIVER=llvmpipe\\nexec /usr/bin/blender \"$@\"\\n' "
                + "> /usr/local/bin/blender; fi && chmod 755 /usr/local/bin/blender";

        // This runs after the wrapper is written. The three sed patterns cover an absolute
        // /usr/bin/blender Exec, a bare blender followed by arguments and a bare blender alone. [
        // -f ] skips the literal pattern left when no file matches, and || true keeps a failed sed
        // from failing the chain.
        final String rewriteExec = "for f in /usr/share/applications/*blender*.desktop; do "
                + "[ -f \"$f\" ] && "
                + "sed -i \"s|^Exec=/usr/bin/blender|Exec=/usr/local/bin/blender|g; "
                + "s|^Exec=blender |Exec=/usr/local/bin/blender |g; "
                + "s|^Exec=blender$|Exec=/usr/local/bin/blender|g\" \"$f\" || true; "
                + "done";

        // mkdir -p comes before falsyInstaller, so its redirect into /usr/local/bin has a
        // directory to write to. falsyInstaller probes blender --help for --gpu-backend: when it
        // is found, the wrapper adds --gpu-backend opengl unless an argument is --gpu-backend or a
        // help, version or background flag; otherwise the wrapper only sets the two environment
        // variables. chmod follows fi, so it covers both branches. The pacman.conf edit ends in ||
        // true, so pacman runs even if that edit fails.
        Map commands = MapsKt.mapOf(new Pair[]{
                new Pair(
                        PackageManager2.APT,
                        "export DEBIAN_FRONTEND=noninteractive && "
                        + "apt-get update && apt-get install -y --no-install-recommends blender && "
                        + "mkdir -p /usr/local/bin /usr/share/applications && "
                        + falsyInstaller + " && "
                        + rewriteExec),
                new Pair(
                        PackageManager2.DNF,
                        "dnf install -y blender && "
                        + "mkdir -p /usr/local/bin /usr/share/applications && "
                        + falsyInstaller + " && "
                        + rewriteExec),
                new Pair(
                        PackageManager2.APK,
                        "apk update && apk add --no-cache blender && "
                        + "mkdir -p /usr/local/bin /usr/share/applications && "
                        + falsyInstaller + " && "
                        + rewriteExec),
                new Pair(
                        PackageManager2.PACMAN,
                        "sed -i 's/^DownloadUser/#DownloadUser/; s/^#DisableSandbox/DisableSandbox/' /etc/pacman.conf 2>/dev/null || true && "
                        + "pacman -Syyu --noconfirm --overwrite \"*\" blender && "
                        + "mkdir -p /usr/local/bin /usr/share/applications && "
                        + falsyInstaller + " && "
                        + rewriteExec),
                new Pair(
                        PackageManager2.XBPS,
                        "xbps-install -Suy && xbps-install -Sy blender && "
                        + "mkdir -p /usr/local/bin /usr/share/applications && "
                        + falsyInstaller + " && "
                        + rewriteExec)});

        // The removal string deletes only the wrapper, leaving the package installed, and does not
        // fail when the file is missing.
        definition = new DesktopEntry(
                "blender_3d",
                "Blender",
                "3D modeling, animation, rendering, and compositing studio",
                Category.CREATIVE,
                "Palette",
                binaries,
                packageMap,
                commands,
                null,
                "rm -f /usr/local/bin/blender 2>/dev/null || true",
                null,
                "Open from XFCE Applications -> Graphics -> Blender (uses OpenGL software rendering in PRoot).",
                5376);
    }
}
