/*
 * Places up to four children, each a bm1, into an AmountInput, shifting every child's y by one
 * shared outer offset. The first child is centred horizontally and drawn a fixed four units above
 * the third child's line. The second child is optional. The third and fourth children are always
 * placed. The variant byte picks how those four units become pixels.
 */
package unnamed;

public final class LayoutDrawer implements Converter {
    public final byte variant;
    public final bm1 $first;
    public final int $fourthWidth;
    public final bm1 $fourthWrapper;
    public float $fourthX;
    public final float $fourthY;
    public final float $outerYOffset;
    public final boolean $second;
    public final bm1 $secondPlaceable;
    public final float $secondWidth;
    public final int $secondX;
    public final float $secondY;
    public final int $thirdWidth;
    public final bm1 $thirdWrapper;
    public float $thirdX;
    public final float $thirdY;
    public final int $width;

    /**
     * Both branches run the same placement steps. They differ only in how the four-unit gap above
     * the third child becomes a pixel amount: U(4.0f) in branch 0 and a() * 4.0f otherwise. Each
     * branch returns the unit value jm2.a.
     */
    @Override
    public final Object h(Object obj) {
        switch (this.variant) {
            case 0:
                AmountInput amountInput = (AmountInput) obj;
                // x is half the spare room, so with $width 100 and first.e 40 x is 30. With
                // $thirdY 50, U(4.0f) 8 and $outerYOffset 10, y is the rounded value of 50 - 8 +
                // 10 = 52.
                if (this.$first != null) {
                    AmountInput.l(amountInput, this.$first, (this.$width - this.$first.e) / 2, InstallerComposables.safeRoundToInt((this.$thirdY - amountInput.U(4.0f)) + this.$outerYOffset));
                }
                // The second child is skipped only when $second is false and $secondWidth is
                // exactly 0.0f. Either condition alone makes it be placed.
                if (this.$second || this.$secondWidth != 0.0f) {
                    AmountInput.l(amountInput, this.$secondPlaceable, this.$secondX, InstallerComposables.safeRoundToInt(this.$secondY + this.$outerYOffset));
                }
                // The third and fourth children are placed without any condition. Their x values
                // are passed as the ints stored in $thirdWidth and $fourthWidth.
                AmountInput.l(amountInput, this.$thirdWrapper, this.$thirdWidth, InstallerComposables.safeRoundToInt(this.$thirdY + this.$outerYOffset));
                AmountInput.l(amountInput, this.$fourthWrapper, this.$fourthWidth, InstallerComposables.safeRoundToInt(this.$fourthY + this.$outerYOffset));
                return jm2.a;
            default:
                AmountInput otherInput = (AmountInput) obj;
                if (this.$first != null) {
                    // Same centring and y as branch 0, except the four-unit gap comes from a() *
                    // 4.0f. With a() 2.0 the gap is 8.
                    AmountInput.l(otherInput, this.$first, (this.$width - this.$first.e) / 2, InstallerComposables.safeRoundToInt((this.$thirdY - (otherInput.a() * 4.0f)) + this.$outerYOffset));
                }
                if (this.$second || this.$secondWidth != 0.0f) {
                    AmountInput.l(otherInput, this.$secondPlaceable, this.$secondX, InstallerComposables.safeRoundToInt(this.$secondY + this.$outerYOffset));
                }
                AmountInput.l(otherInput, this.$thirdWrapper, this.$thirdWidth, InstallerComposables.safeRoundToInt(this.$thirdY + this.$outerYOffset));
                AmountInput.l(otherInput, this.$fourthWrapper, this.$fourthWidth, InstallerComposables.safeRoundToInt(this.$fourthY + this.$outerYOffset));
                return jm2.a;
        }
    }

    /**
     * The variant byte comes last and selects the branch in h. The other arguments are stored as
     * given and never checked.
     */
    public LayoutDrawer(bm1 first, boolean second, float secondWidth, bm1 secondPlaceable, int secondX, float secondY, float outerYOffset, bm1 thirdWrapper, int thirdWidth, float thirdY, bm1 fourthWrapper, int fourthWidth, float fourthY, int width, byte variant) {
        this.variant = variant;
        this.$first = first;
        this.$second = second;
        this.$secondWidth = secondWidth;
        this.$secondPlaceable = secondPlaceable;
        this.$secondX = secondX;
        this.$secondY = secondY;
        this.$outerYOffset = outerYOffset;
        this.$thirdWrapper = thirdWrapper;
        this.$thirdWidth = thirdWidth;
        this.$thirdY = thirdY;
        this.$fourthWrapper = fourthWrapper;
        this.$fourthWidth = fourthWidth;
        this.$fourthY = fourthY;
        this.$width = width;
    }
}
