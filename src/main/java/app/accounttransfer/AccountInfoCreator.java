/*
 * Rebuilds zzu objects from a safe-parcel Parcel holding an int, a nested zzw and three strings,
 * each read by its field id. The ids actually seen are collected in a set, which goes to the zzu
 * constructor along with the values. Fields that never appear stay 0 or null, and unknown ids are
 * skipped rather than rejected. As in the other creators, the position must land exactly on the
 * end from validateObjectHeader, or ParseException is thrown.
 */
package app.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet();
        int supportedAccountTypes = 0;
        zzw accountTypeSpecificInfo = null;
        String userName = null, displayName = null, password = null;
        encloseLoop:
        while (true) {
            while (parcel.dataPosition() < end) {
                int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
                switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                    case 1:
                        supportedAccountTypes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                        set.add(1);
                        break;
                    case 2:
                        // The nested object is read by zzw.CREATOR and cast, so the bytes under id
                        // 2 must match that creator's layout.
                        accountTypeSpecificInfo = (zzw) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, zzw.CREATOR);
                        set.add(2);
                        break;
                    case 3:
                        userName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                        set.add(3);
                        break;
                    case 4:
                        displayName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                        set.add(4);
                        break;
                    case 5:
                        password = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                        set.add(5);
                        break;
                    default:
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            break encloseLoop;
        }
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new zzu(
                    set, supportedAccountTypes, accountTypeSpecificInfo,
                    userName, displayName, password
            );
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzu[size];
    }
}
