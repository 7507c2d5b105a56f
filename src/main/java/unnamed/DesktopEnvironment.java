/*
 * A fixed set of desktop environments, each carrying a display label, an environment value, a
 * package id and a short description, all exposed through getters. getEntries returns one list of
 * all the constants, built once from values().
 */
package unnamed;

public enum DesktopEnvironment {
    XFCE("XFCE 4", "xfce", "xfce_desktop", "Full desktop"),
    LXQT("LXQt", "lxqt", "lxqt_desktop", "Lightweight Qt"),
    OPENBOX("Openbox", "openbox", "openbox_desktop", "Minimal floating"),
    I3("i3", "i3", "i3_desktop", "Keyboard tiling");

    private static final LineList entries = BuildersKt.enumEntries(values());

    private final String envValue;

    private final String label;

    private final String packageId;

    private final String shortDesc;

    public static LineList getEntries() {
        return entries;
    }

    /**
     * Arguments arrive as label, envValue, packageId and shortDesc, which is not the order the
     * fields are declared in; the constant lists above follow this constructor order.
     */
    DesktopEnvironment(String label, String envValue, String packageId, String shortDesc) {
        this.label = label;
        this.envValue = envValue;
        this.packageId = packageId;
        this.shortDesc = shortDesc;
    }

    public final String getEnvValue() {
        return this.envValue;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }
}
