/*
 * Builds the body of one of three small UI pieces, chosen by a kind tag fixed in the constructor:
 * a progress ring or status chip, a toggle switch, or a flag panel. Every constructor stores two
 * booleans and one target object. invoke casts the target back to the type that kind was built
 * with, so the tag and the target must always agree.
 */
package unnamed;

public final class UpdateBannerLambda implements TwoArgFunction {
    /**
     * 0 comes from the progress constructor, 1 from the callback constructor and 2 from the
     * modifier constructor; invoke switches on it to pick the body.
     */
    public final byte kind;
    public final boolean firstFlag;
    public final Object target;
    public final boolean secondFlag;

    public UpdateBannerLambda(boolean firstFlag, DownloadProgress progress, boolean secondFlag) {
        this.kind = (byte) 0;
        this.firstFlag = firstFlag;
        this.target = progress;
        this.secondFlag = secondFlag;
    }

    public UpdateBannerLambda(boolean firstFlag, boolean secondFlag, ModifierChain modifier, int flags) {
        this.kind = (byte) 2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.target = modifier;
    }

    public UpdateBannerLambda(OneArgFunction onChange, boolean firstFlag, boolean secondFlag) {
        this.kind = (byte) 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.target = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Content is emitted only when shouldRun accepts the low bit of changed and the
                // changed & 3 test; otherwise skipGroup keeps the earlier output in place.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    if (this.firstFlag) {
                        composer.startGroup(-1596571639);
                        // percent is turned into a fraction for the ring, e.g. 45 becomes 0.45f.
                        WidgetKit.progressRing(((DownloadProgress) this.target).percent / 100.0f, null, 28.0f, 3.0f, 0L, 0L, null, composer, 3456, 114);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1596237459);
                        // secondFlag picks both the chip text and its status, so "Update" always
                        // pairs with Downloading and "Up to Date" with Running.
                        StatusBadges.statusChip(this.secondFlag ? "Update" : "Up to Date", this.secondFlag ? TaskStatus.Downloading : TaskStatus.Running, null, null, composer, 0, 12);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The switch is on only when both flags are true; secondFlag is also passed on
                    // its own as the fourth argument.
                    Toggles.toggleSwitch(this.firstFlag && this.secondFlag, (OneArgFunction) this.target, null, this.secondFlag, null, composer, 0, 108);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // This kind has no skip check of its own and hands the composer straight to
                // FlagPanel.show with fixed changed flags.
                FlagPanel.show(this.firstFlag, this.secondFlag, (ModifierChain) this.target, (UiComposer) obj, StatusBadges.changedFlags(385));
                return UnitValue.INSTANCE;
        }
    }
}
