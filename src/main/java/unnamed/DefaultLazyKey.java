/*
 * Parcelable key wrapping one int index. It is compared, hashed and printed by that index alone,
 * and written to a Parcel as a single int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    /**
     * Reading is handled by ParcelCreator with kind 1, which must read back the one int that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelCreator((byte) 1);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DefaultLazyKey) && this.index == ((DefaultLazyKey) obj).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
    }

    public final String toString() {
        return ScriptFormatter.joinInt("DefaultLazyKey(index=", this.index, ")");
    }
}
