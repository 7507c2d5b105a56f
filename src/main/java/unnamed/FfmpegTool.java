/*
 * Describes FFmpeg as an installable desktop entry. The entry has a binary path to look for,
 * per-package-manager package names and a check hint.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class FfmpegTool {
    /**
     * Five package managers are listed. Each installs a package named ffmpeg, except DNF, which
     * uses ffmpeg-free. The null arguments and the trailing 8064 are passed through as given.
     */
    public static final DesktopEntry FFMPEG = new DesktopEntry(
            "ffmpeg_media", "FFmpeg", "Complete cross-platform audio and video conversion suite",
            Category.CREATIVE, "Tune", CollectionsKt.listOf("usr/bin/ffmpeg"),
            MapsKt.mapOf(
                    new Pair(PackageManager2.APT, CollectionsKt.listOf("ffmpeg")),
                    new Pair(PackageManager2.DNF, CollectionsKt.listOf("ffmpeg-free")),
                    new Pair(PackageManager2.APK, CollectionsKt.listOf("ffmpeg")),
                    new Pair(PackageManager2.PACMAN, CollectionsKt.listOf("ffmpeg")),
                    new Pair(PackageManager2.XBPS, CollectionsKt.listOf("ffmpeg"))
            ),
            null, null, null, null, "Run 'ffmpeg -version' to verify codecs and configuration.", 8064
    );
}
