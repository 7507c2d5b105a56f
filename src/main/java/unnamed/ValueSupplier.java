/*
 * Supplies a value from an lk2 on demand. Even variants 0, 2, 4 and 6 read source.c.getValue().
 * Odd variants, and any variant above 6, call source.f().
 */
package unnamed;

public final class ValueSupplier implements bl0 {
    public final byte variant;
    public final lk2 source;

    public ValueSupplier(lk2 source, byte variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object a() {
        byte variant = this.variant;
        lk2 source = this.source;

        switch (variant) {
            case 0:
                return source.c.getValue();
            case 1:
                return source.f();
            case 2:
                return source.c.getValue();
            case 3:
                return source.f();
            case 4:
                return source.c.getValue();
            case 5:
                return source.f();
            case 6:
                return source.c.getValue();
            default:
                return source.f();
        }
    }
}
