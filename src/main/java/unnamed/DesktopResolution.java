/*
 * Immutable description of one desktop resolution choice: width and height in pixels, a display
 * label, whether it means matching the screen, and a scale percentage. The static initializer
 * builds the AUTOMATIC entry, the ordered RESOLUTIONS list that starts with it, and the
 * SCALE_PERCENTS options. withScalePercent derives a copy with a different scale, and equals and
 * hashCode cover all five fields.
 */
package unnamed;

import java.util.List;

public final class DesktopResolution {
    public static final DesktopResolution AUTOMATIC;
    /**
     * The choices in display order, with AUTOMATIC first.
     */
    public static final List RESOLUTIONS;
    public static final List SCALE_PERCENTS;
    public final int width;
    public final int height;
    public final String label;
    public final boolean isAutomatic;
    public final int scalePercent;

    /**
     * Bit 8 of defaults clears isAutomatic, and the scale is always 100. Example: 24 & 8 is 8, so
     * every fixed resolution in the list is non-automatic.
     */
    public DesktopResolution(int i, int i2, String str, int defaults) {
        this(i, i2, str, (defaults & 8) == 0, 100);
    }

    public DesktopResolution(int width, int height, String label, boolean isDefault, int scalePercent) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.isAutomatic = isDefault;
        this.scalePercent = scalePercent;
    }

    public static DesktopResolution withScalePercent(DesktopResolution res, int scalePercent) {
        return new DesktopResolution(res.width, res.height, res.label, res.isAutomatic, scalePercent);
    }

    static {
        // Width and height are 0 here; the isAutomatic flag, not the size, is what marks this
        // entry.
        AUTOMATIC = new DesktopResolution(0, 0, "Automatic (Match Screen Space)", true, 100);
        DesktopResolution desktopResolutionOf = new DesktopResolution(1280, 720, "1280x720 (HD)", 24);
        DesktopResolution desktopResolutionOf2 = new DesktopResolution(1920, 1080, "1920x1080 (Full HD)", 24);
        DesktopResolution desktopResolutionOf3 = new DesktopResolution(2560, 1440, "2560x1440 (QHD 1440p)", 24);
        DesktopResolution desktopResolutionOf4 = new DesktopResolution(3840, 2160, "3840x2160 (4K UHD)", 24);
        DesktopResolution desktopResolutionOf5 = new DesktopResolution(1024, 768, "1024x768 (XGA 4:3)", 24);
        DesktopResolution desktopResolutionOf6 = new DesktopResolution(1280, 800, "1280x800 (16:10)", 24);
        RESOLUTIONS = ListFactory.asList(new DesktopResolution[]{AUTOMATIC, desktopResolutionOf, desktopResolutionOf2, desktopResolutionOf3, desktopResolutionOf4, desktopResolutionOf5, desktopResolutionOf6});
        SCALE_PERCENTS = ListFactory.asList(new Integer[]{100, 125, 150, 175, 200});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DesktopResolution)) {
            return false;
        }
        DesktopResolution that = (DesktopResolution) other;
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        // Labels are compared by value, and equalsNullSafe handles null.
        if (!ProfileUtils.equalsNullSafe(this.label, that.label)) {
            return false;
        }
        if (this.isAutomatic != that.isAutomatic) {
            return false;
        }
        return this.scalePercent == that.scalePercent;
    }

    @Override
    public final int hashCode() {
        int widthHash = Integer.hashCode(this.width) * 31;
        // Folds width, height, label and isAutomatic with a multiplier of 31, then adds the hash
        // of scalePercent.
        int combined = HashStrings.combine(HashUtils.mixString(HashUtils.mix(this.height, widthHash, 31), 31, this.label), 31, this.isAutomatic);
        return Integer.hashCode(this.scalePercent) + combined;
    }

    @Override
    public final String toString() {
        return HashStrings.newBuilder("DesktopResolution(width=", this.width, ", height=", this.height, ", label=").append(this.label).append(", isAutomatic=").append(this.isAutomatic).append(", scalePercent=").append(this.scalePercent).append(")").toString();
    }
}
