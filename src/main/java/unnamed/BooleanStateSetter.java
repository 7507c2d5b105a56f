/*
 * Converter that tests one bit of a BitSource, stores the outcome as a Boolean in the target's
 * flag field and returns the same value.
 */
package unnamed;

public final class BooleanStateSetter implements Converter {

    public final Job2 target;
    public final byte bit;

    public BooleanStateSetter(Job2 target, int bit) {
        this.target = target;
        this.bit = (byte) bit;
    }

    @Override
    public final Object convert(Object obj) {
        byte i = this.bit;
        boolean b = ((BitSource) obj).testBit(i);
        this.target.flag = Boolean.valueOf(b);
        return Boolean.valueOf(b);
    }
}
