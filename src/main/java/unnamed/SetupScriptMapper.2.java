/*
 * The rest of the merged class SetupScriptMapper: library value conversions (offsets, boxed
 * numbers, packed float pairs) that call shrunk library names. It stays out of the build; the
 * install scripts are in SetupScriptMapper.java.
 */
package unnamed;

public final class SetupScriptMapper implements Converter {
    public final byte kind;
    public SetupScriptMapper(byte kind) {this.kind = kind;}

    // Picks a value conversion or a shell setup script depending on kind
    @Override
    public final Object convert(Object in) {
        Object rc = null;
        switch (kind) {
            case 0: {
                var anonymous = (Offset) in;
                rc = Boolean.TRUE;
            }break;
            case 22: {
                rc = new NumberBox((float) in);
            } break;
            case 23: {
                rc = new NumberBox((int) in);
            } break;
            case 24: {
                rc = (int)((NumberBox) in).value;
            } break;
            case 25: {
                rc = new NumberBox(((FloatBox) in).value);
            } break;
            case 26: {
                rc = new FloatBox(((NumberBox) in).value);
            } break;
            case 27: {
                var a = (PackedPair) in;
                rc = new FloatPair(0f + Float.intBitsToFloat((int) (a.bits >> 32)), 0f + Float.intBitsToFloat((int) (a.bits & 0xFFFFFFFFL)));
            } break;
            case 28: {
                var a = (FloatPair) in;
                rc = new PackedPair(((long)Float.floatToRawIntBits((float) a.x) << 32) | (Float.floatToRawIntBits((float) a.y) & 0xFFFFFFFFL));
            } break;
            default: {
                var a = (PackedVec) in;
                rc = new FloatPair(Float.intBitsToFloat((int) (a.bits >> 32)), Float.intBitsToFloat((int) (a.bits & 0xFFFFFFFFL)));
            } break;
        }
        return rc;
    }
}
