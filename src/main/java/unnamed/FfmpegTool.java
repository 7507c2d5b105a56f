/*
 * Describes FFmpeg as an installable desktop entry. The entry has a binary path to look for,
 * per-package-manager package names and a check hint.
 */
package unnamed;

public abstract class FfmpegTool {
    /**
     * Five package managers are listed. Each installs a package named ffmpeg, except DNF, which
     * uses ffmpeg-free. The null arguments and the trailing 8064 are passed through as given.
     */
    public static final DesktopEntry FFMPEG = new DesktopEntry(
            "ffmpeg_media", "FFmpeg", "Complete cross-platform audio and video conversion suite",
            Category.CREATIVE, "Tune", ListFactory.M("usr/bin/ffmpeg"),
            MapFactory.P(
                    new PackageSet(PackageManager2.APT, ListFactory.M("ffmpeg")),
                    new PackageSet(PackageManager2.DNF, ListFactory.M("ffmpeg-free")),
                    new PackageSet(PackageManager2.APK, ListFactory.M("ffmpeg")),
                    new PackageSet(PackageManager2.PACMAN, ListFactory.M("ffmpeg")),
                    new PackageSet(PackageManager2.XBPS, ListFactory.M("ffmpeg"))
            ),
            null, null, null, null, "Run 'ffmpeg -version' to verify codecs and configuration.", 8064
    );
}
