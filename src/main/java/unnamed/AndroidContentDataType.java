/*
 * Value type wrapping one autofill type code; equality and hash come from that code alone.
 */
package unnamed;

public final class AndroidContentDataType {
    public final byte androidAutofillType;

    public AndroidContentDataType(int androidAutofillType) {
        // Narrowed to a byte, so codes outside -128..127 wrap: 300 is stored as 44.
        this.androidAutofillType = (byte) androidAutofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof AndroidContentDataType) && this.androidAutofillType == ((AndroidContentDataType) obj).androidAutofillType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return HashStrings.h("AndroidContentDataType(androidAutofillType=", this.androidAutofillType, ")");
    }
}
