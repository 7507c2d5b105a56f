/*
 * Draws or fades content from a DelegatingState value, with mode choosing the action. Mode 0 reads
 * a Color and fills a rectangle on the DrawHelper. Mode 1 and every other value read a Number and
 * set it as the graphics layer's alpha.
 */
package unnamed;

public final class BackgroundDrawer implements Converter
{
    public final byte mode;
    public final DelegatingState state;

    public BackgroundDrawer(final DelegatingState state, final byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object apply(final Object o) {
        final int mode = this.mode;
        final Unit value = Unit.INSTANCE;
        final DelegatingState state = this.state;
        switch (mode) {
            default: {
                ((GraphicsLayerState)o).setAlpha(((Number)state.getValue()).floatValue());
                return value;
            }
            case 1: {
                ((GraphicsLayerState)o).setAlpha(((Number)state.getValue()).floatValue());
                return value;
            }
            case 0: {
                final long color = ((Color)state.getValue()).value;
                // Drawing is skipped when the color equals the value createBorder returns for four
                // zeros and ColorConstants.Transparent.
                if (!LongEquality.areEqual(color, BorderKt.createBorder(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.Transparent))) {
                    DrawHelper.drawRect$default((DrawHelper)o, color, 0L, 0L, 0.0f, 126);
                }
                return value;
            }
        }
    }
}
