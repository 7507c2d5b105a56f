/*
 * Supplies two composable bodies, chosen by variant and called as f(composer, flags). Variant 0
 * draws the i3.G() icon labelled "Remove " plus the item name at size 18. Every other variant
 * draws the item name alone through jh2.b. Both return the unit value jm2.a.
 */
package unnamed;

public final class RemoveButtonLambda implements ql0 {
    public final byte variant;
    public final ValueHolder item;

    public RemoveButtonLambda(ValueHolder item, byte variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte b = this.variant;
        jm2 unit = jm2.a;
        ValueHolder item = this.item;
        switch (b) {
            case 0:
                lm0 composer = (lm0) obj;
                int intValue = (Integer) obj2;
                // S gets bit 0 of the flags and whether the low two bits differ from 2, so flags 2
                // gives S(0, false) and flags 3 gives S(1, true); when S returns false, V is
                // called and nothing is drawn.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    sp0.a(i3.G(), HashUtils.f("Remove ", item.name), e42.j(i81.a, 18.0f), 0L, composer, 384, 8);
                } else {
                    composer.V();
                }
                return unit;
            default:
                lm0 composer2 = (lm0) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    jh2.b(item.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
