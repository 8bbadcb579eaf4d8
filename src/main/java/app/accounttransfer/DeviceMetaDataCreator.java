package app.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

/**
 * No presence set is kept, so a missing field reads as 0 or false, the same as a sent one.
 */
public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = gp.a_2.F(parcel);
        int sdkVersion = 0;
        boolean hasMultipleUsers = false, hasExistingAccounts = false;
        long androidId = 0L;
        while (parcel.dataPosition() < end) {
            int header = gp.a_2.y(parcel);
            switch (gp.a_2.u(header)) {
                case 1:
                    sdkVersion = gp.a_2.A(parcel, header);
                    break;
                case 2:
                    hasMultipleUsers = gp.a_2.v(parcel, header);
                    break;
                case 3:
                    // Field 3 is the only long and is read with gp.a_2.B; the int fields use A.
                    androidId = gp.a_2.B(parcel, header);
                    break;
                case 4:
                    hasExistingAccounts = gp.a_2.v(parcel, header);
                    break;
                default:
                    gp.a_2.E(parcel, header);
            }
        }
        // The end position is checked by gp.a_2.t here, not inline.
        gp.a_2.t(parcel, end);
        return new DeviceMetaData(sdkVersion, hasMultipleUsers, androidId, hasExistingAccounts);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceMetaData[size];
    }
}
