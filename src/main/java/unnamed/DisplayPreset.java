/*
 * Lists four fixed display presets. Each bundles a label, an environment value, a recommended
 * scale percent, an Xft DPI, a panel size in pixels, a font size in points and a description,
 * exposed through plain getters.
 */
package unnamed;

public enum DisplayPreset {
    /**
     * Arguments follow the constructor order, not the field order: for PHONE_COMPACT, 150 is
     * recommendedScalePercent, 120 xftDpi, 38 panelSizePx and 12 fontSizePt.
     */
    PHONE_COMPACT("Phone", "phone", 150, 120, 38, 12, "Larger panels, fonts, and touch targets for phone screens"),
    TABLET_BALANCED("Tablet", "tablet", 125, 108, 32, 11, "Balanced sizing for tablets and foldables"),
    DESKTOP_CLASSIC("Desktop", "desktop", 100, 96, 26, 10, "Compact desktop layout for PC Mode and external monitors"),
    EXTERNAL_HIDPI("Monitor HiDPI", "hidpi", 150, 144, 32, 11,
            "Crisp 144 DPI scaling for 1440p and 4K external monitors");

    /**
     * Built once from values() at class initialization; getEntries returns this same object on
     * every call.
     */
    private static final LineList $ENTRIES = BuildersKt.planeVec2(values());
    private final String description;
    private final String envValue;
    private final int fontSizePt;
    private final String label;
    private final int panelSizePx;
    private final int recommendedScalePercent;
    private final int xftDpi;

    /**
     * Private, so the four constants above are the only instances.
     */
    private DisplayPreset(String label, String envValue, int recommendedScalePercent, int xftDpi, int panelSizePx, int fontSizePt, String description) {
        this.label = label;
        this.envValue = envValue;
        this.recommendedScalePercent = recommendedScalePercent;
        this.xftDpi = xftDpi;
        this.panelSizePx = panelSizePx;
        this.fontSizePt = fontSizePt;
        this.description = description;
    }

    public static LineList getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEnvValue() {
        return this.envValue;
    }

    public final int getFontSizePt() {
        return this.fontSizePt;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getPanelSizePx() {
        return this.panelSizePx;
    }

    public final int getRecommendedScalePercent() {
        return this.recommendedScalePercent;
    }

    public final int getXftDpi() {
        return this.xftDpi;
    }
}
