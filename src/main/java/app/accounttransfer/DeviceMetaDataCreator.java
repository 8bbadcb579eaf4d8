/*
 * Rebuilds DeviceMetaData from a safe-parcel Parcel with four fields: an int under id 1, booleans
 * under ids 2 and 4, and a long under id 3. Fields are read in whatever order they appear until
 * the end from validateObjectHeader. Unknown ids are skipped, and absent ones keep 0 or false. No
 * set of seen ids is kept, so the constructor receives only the four values.
 */
package app.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        int sdkVersion = 0;
        boolean hasMultipleUsers = false, hasExistingAccounts = false;
        long androidId = 0L;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    sdkVersion = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    hasMultipleUsers = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    // Field 3 is the only long and is read with SafeParcelReader.readLong; the int fields use readInt.
                    androidId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    hasExistingAccounts = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The end position is checked by SafeParcelReader.ensureAtEnd here, not inline.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in field id order 1 to 4, with the long third, between
        // the two booleans.
        return new DeviceMetaData(sdkVersion, hasMultipleUsers, androidId, hasExistingAccounts);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceMetaData[size];
    }
}
