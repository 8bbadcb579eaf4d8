/*
 * Copies Parcelable objects by writing them into a pooled Parcel and reading them back, with
 * deepCopy as an alias, and reads a typed Parcelable from a Bundle on API 33 and later.
 */
package app.ext;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableUtilsKt {

    public static final Parcelable cloneParcelable(Parcelable objectToClone) {
        Parcel parcel = null;
        Parcelable clone;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(objectToClone, 0);
            // The read must start at the beginning of what was just written, because after writing
            // the position sits at the end of the data.
            parcel.setDataPosition(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                clone = parcel.readParcelable(objectToClone.getClass().getClassLoader(), objectToClone.getClass());
            } else {
                clone = parcel.readParcelable(objectToClone.getClass().getClassLoader());
            }
        } catch (Throwable e) {
            if (parcel != null) {
                // The parcel is recycled on both paths, before the exception is rethrown or the
                // clone is returned.
                parcel.recycle();
            }
            throw e;
        }
        parcel.recycle();
        return clone;
    }

    public static final Parcelable deepCopy(Parcelable objectToClone) {
        return cloneParcelable(objectToClone);
    }

    public static final Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return androidx.core.os.BundleCompat.getParcelable(bundle, key, clazz);
        }
        return bundle.getParcelable(key);
    }
}
