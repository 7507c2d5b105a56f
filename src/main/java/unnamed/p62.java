/*
 * Rebuilds a q62 from a parcel: an int count, then that many values read with the given class
 * loader, or with this class's loader when none is given.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class p62 implements Parcelable.ClassLoaderCreator {
    public static q62 a(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = p62.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A zero count skips the builder and uses the no-argument q62 constructor. Otherwise
        // values are added in parcel order.
        if (size != 0) {
            ul1 builder = j52.f.e();
            for (int index = 0; index < size; index++) {
                builder.add(parcel.readValue(loader));
            }
            return new q62(builder.c());
        }
        return new q62();
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new q62[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return a(parcel, classLoader);
    }
}
