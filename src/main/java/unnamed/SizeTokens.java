/*
 * Holds shared dimension constants that the static initializer builds once: eight Dp values from 4
 * to 48 and a corner size of zero. The class is abstract and has only static members, so other
 * classes read these fields directly and no instance is made.
 */
package unnamed;

public abstract class SizeTokens {
    public static final Dp size48;
    public static final Dp size28;
    public static final Dp size32;
    public static final Dp size4;
    public static final Dp size16;
    public static final Dp size20;
    public static final Dp size12;
    public static final Dp size8;
    public static final DpCornerSize zeroCorner;

    static {
        size48 = DpKt.dp(48.0f);
        size28 = DpKt.dp(28.0f);
        size32 = DpKt.dp(32.0f);
        size4 = DpKt.dp(4.0f);
        size16 = DpKt.dp(16.0f);
        size20 = DpKt.dp(20.0f);
        size12 = DpKt.dp(12.0f);
        size8 = DpKt.dp(8.0f);

        new DpCornerSize(48.0f);
        new DpCornerSize(28.0f);
        new DpCornerSize(32.0f);
        new DpCornerSize(4.0f);
        new DpCornerSize(16.0f);
        new DpCornerSize(20.0f);
        new DpCornerSize(12.0f);
        zeroCorner = new DpCornerSize(0.0f);
        new DpCornerSize(8.0f);
    }
}
