/*
 * Restores one of two parcelled types, chosen by a kind byte fixed at construction. Kind 0 reads a
 * ParcelableMutableState, and every other kind reads a vj1 holding lists keyed by strings. Both
 * readers fall back to a class's own loader when none is given. Each consumes the parcel in a
 * fixed order: the map reads a count and then that many key/value pairs, and the state reads a
 * value and then a policy number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelCreator(byte b) {
        this.kind = b;
    }

    public static vj1 readListMap(Parcel parcel, ClassLoader classLoader) {
        ClassLoader classLoader2;
        // Falls back to vj1's own loader so that the values can still be resolved when the caller
        // passes none.
        if (classLoader == null) {
            classLoader2 = vj1.class.getClassLoader();
        } else {
            classLoader2 = classLoader;
        }
        // The count bounds the loop exactly, so a count of 0 yields an empty map.
        int readInt = parcel.readInt();
        xa1 builder = new xa1(readInt);
        for (int i = 0; i < readInt; i++) {
            String readString = parcel.readString();
            Object readValue = parcel.readValue(classLoader2);
            // An entry whose key reads back as null is skipped, together with its value read.
            if (readString != null) {
                // getClass makes a null value fail with a NullPointerException before it is cast
                // to List.
                readValue.getClass();
                builder.m(readString, (List) readValue);
            }
        }
        // The entries view is built on the first read and stored on the builder, so later reads
        // from the same builder reuse it.
        i61 entries = builder.f;
        if (entries == null) {
            entries = new i61(builder);
            builder.f = entries;
        }
        return new vj1(entries);
    }

    public static ParcelableMutableState readStateWithPolicy(Parcel parcel, ClassLoader classLoader) {
        l62 policy;
        Object readValue = parcel.readValue(classLoader == null ? ParcelCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        // The stored number selects one of three known policies.
        if (readInt != 0) {
            if (readInt != 1) {
                if (readInt != 2) {
                    // For any other number, Checks.h receives a message that contains it, and null
                    // is returned if that call returns.
                    Checks.h(w4.h("Unsupported MutableState policy ", readInt, " was restored"));
                    return null;
                }
                policy = tr1.f;
            } else {
                policy = tr1.u;
            }
        } else {
            policy = l4.b0;
        }
        return new ParcelableMutableState(readValue, policy);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Only kind 0 selects the state reader; any other byte value falls through to the map
        // reader.
        switch (this.kind) {
            case 0:
                return readStateWithPolicy(parcel, classLoader);
            default:
                return readListMap(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ParcelableMutableState[i];
            default:
                return new vj1[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Without a loader argument, null is passed, which makes the reader use its
                // class's own loader.
                return readStateWithPolicy(parcel, null);
            default:
                return readListMap(parcel, null);
        }
    }
}
