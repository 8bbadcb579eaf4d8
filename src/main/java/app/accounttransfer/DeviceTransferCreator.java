package app.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds zzw from six tagged fields, recording in set which ids were present.
 */
public final class DeviceTransferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = gp.a_2.F(parcel);
        Set<Integer> set = new HashSet();
        int status = 0;
        String accountName = null;
        byte[] transferBytes = null;
        PendingIntent intent = null;
        DeviceMetaData deviceMetaData = null;
        // version is field 3. It is passed to zzw between accountName and transferBytes, which
        // keeps field id order.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = gp.a_2.y(parcel);
            // Fields may come in any order, and a repeated id keeps its last value. Unknown ids go
            // to gp.a_2.E.
            switch (gp.a_2.u(header)) {
                case 1:
                    status = gp.a_2.A(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    accountName = gp.a_2.o(parcel, header);
                    set.add(2);
                    break;
                case 3:
                    version = gp.a_2.A(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    transferBytes = gp.a_2.g(parcel, header);
                    set.add(4);
                    break;
                case 5:
                    intent = (PendingIntent) gp.a_2.n(parcel, header, PendingIntent.CREATOR);
                    set.add(5);
                    break;
                case 6:
                    deviceMetaData = (DeviceMetaData) gp.a_2.n(parcel, header, DeviceMetaData.CREATOR);
                    set.add(6);
                    break;
                default:
                    gp.a_2.E(parcel, header);
                    break;
            }
        }
        // Reading must end exactly at end; any other position throws instead of returning a zzw.
        if (parcel.dataPosition() != end) {
            throw new gp.a_2.a_3("Overread allowed size end=" + end, parcel);
        } else {
            return new zzw(set, status, accountName, version, transferBytes, intent, deviceMetaData);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
