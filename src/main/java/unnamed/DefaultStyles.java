/*
 * Static defaults for an indication-style spec: a LocalKey, a SlotFactory and two shared
 * BorderModifierSpec values, plus a factory that returns the shared values when every argument is
 * a default.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final LocalKey defaultSpec;
    public static final SlotFactory defaultIndication;
    public static final BorderModifierSpec filledStyle;
    public static final BorderModifierSpec outlinedStyle;

    static {
        SpecProvider specProvider = new SpecProvider((byte) 27);
        defaultSpec = new LocalKey(specProvider, (byte) 0);
        defaultIndication = new SlotFactory(new IndicationProvider((byte) 5), (byte) 0);
        // filledStyle and outlinedStyle differ only in the first flag, true for filled and false
        // for outlined; both use NaN radius, unspecified color and no color source.
        filledStyle = new BorderModifierSpec(true, Float.NaN, UiHelpers.color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.unspecified), null, true);
        outlinedStyle = new BorderModifierSpec(false, Float.NaN, UiHelpers.color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.unspecified), null, true);
    }

    /**
     * Each mask bit marks an argument as defaulted: bit 1 forces bounded to true, bit 2 gives NaN
     * radius, bit 4 unspecified color and bit 8 a null source; with bit 2 clear the radius is 20.
     * Example: mask 15 returns filledStyle, while mask 13 keeps radius 20 and builds a new spec.
     */
    public static BorderModifierSpec create(boolean bounded, long color, ColorSource colorSource, int mask) {
        boolean isBounded = (mask & 1) != 0 ? true : bounded;
        float radius;
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        } else {
            radius = 20.0f;
        }
        if ((mask & 4) != 0) {
            color = UiHelpers.color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.unspecified);
        }
        ColorSource source = (mask & 8) != 0 ? null : colorSource;
        // Default arguments reuse the shared instances.
        if (FloatBox.areEqual(radius, Float.NaN) && LongEquality.areEqual(color, UiHelpers.color(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.unspecified)) && source == null) {
            return isBounded ? filledStyle : outlinedStyle;
        }
        return new BorderModifierSpec(isBounded, radius, color, source, true);
    }
}
