/*
 * Composable lambda that renders the first and second blocks with the insets through
 * RuntimeHelpers.renderContent. Kind 0 checks the incoming flags first, while kind 1 renders
 * straight away with replaced flags.
 */
package unnamed;

public final class ContentLambda2 implements Function2 {
    public final byte kind;
    public final ComposableBlock first;
    public final ComposableBlock second;
    public final ContentInsets insets;

    /**
     * marker is not stored; it only selects this constructor, which gives kind 1.
     */
    public ContentLambda2(ComposableBlock first, ComposableBlock second, ContentInsets insets, int marker) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.insets = insets;
    }

    public ContentLambda2(ComposableBlock first, ComposableBlock second, ContentInsets insets) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldSkip receives bit 0 and whether the low two bits differ from 2. When it
                // returns false, the group is skipped to its end.
                if (composer2.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    RuntimeHelpers.renderContent(this.first, this.second, this.insets, composer, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only null-checked; updateChangedFlags(1) is passed in
                // their place.
                RuntimeHelpers.renderContent(this.first, this.second, this.insets, composer3, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
