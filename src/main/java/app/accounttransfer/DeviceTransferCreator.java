/*
 * Rebuilds zzw objects from a safe-parcel Parcel with six fields: two ints, a string, a byte
 * array, a PendingIntent and a nested DeviceMetaData. Each known id that is read is stored in a
 * local and added to a set. That set is passed first to the zzw constructor, so it travels with
 * the values. Ids absent from the parcel leave their locals at 0 or null. After the loop the
 * position must equal the end from validateObjectHeader exactly, otherwise ParseException is
 * thrown with that end in its message.
 */
package app.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

public final class DeviceTransferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // A parcel holding only ids 2 and 6 gives the set {2, 6}, status and version 0, and null
        // bytes and intent.
        Set<Integer> set = new HashSet();
        int status = 0;
        String accountName = null;
        byte[] transferBytes = null;
        PendingIntent intent = null;
        DeviceMetaData deviceMetaData = null;
        // version is declared last but carries field id 3, and the constructor takes it in id
        // order, right after accountName.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // Fields may come in any order, and a repeated id keeps its last value. Unknown ids go
            // to SafeParcelReader.skipUnknownField.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    accountName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(2);
                    break;
                case 3:
                    version = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    transferBytes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, header);
                    set.add(4);
                    break;
                case 5:
                    intent = (PendingIntent) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    set.add(5);
                    break;
                case 6:
                    // The nested metadata is built through DeviceMetaData.CREATOR, so the parcel
                    // must carry it in that creator's layout.
                    deviceMetaData = (DeviceMetaData) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    set.add(6);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new zzw(set, status, accountName, version, transferBytes, intent, deviceMetaData);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
