/*
 * Static layout constants: paddings and spacing as plain floats, text sizes from TextUnits.sp, a
 * text weight and a style token. All are fixed once at class initialization.
 */
package unnamed;

public abstract class LayoutTokens {
    public static final StyleToken style = StyleTokens.DEFAULT;
    public static final byte level;
    public static final float smallPadding;
    public static final float mediumPadding;
    public static final float largePadding;
    public static final float lineWidth;
    public static final float spacing;
    public static final long smallSpace;
    public static final TextWeight weight;
    public static final long iconSpace;
    public static final long tileSpace;

    static {
        level = 5;
        smallPadding = 12.0F;
        mediumPadding = 8.0F;
        largePadding = 24.0F;
        lineWidth = 1.0F;
        spacing = 8.0F;
        smallSpace = TextUnits.sp(14);
        weight = TextWeight.STANDARD;
        iconSpace = TextUnits.sp(20);
        // tileSpace is built with TextUnits.pack from 0.1 and a fixed long, not through sp.
        tileSpace = TextUnits.pack(0.1F, 4294967296L);
    }
}
