/*
 * Rebuilds zzo objects from a Parcel in the safe-parcel layout. validateObjectHeader gives the end
 * position of this object. The loop then reads one field header at a time and dispatches on its id
 * until it reaches that end. Each known field goes into a local, and its id goes into a set that
 * is passed to the zzo constructor with the four values, so fields that never appear keep 0 or
 * null. If the read stops anywhere but exactly at the end, ParseException is thrown and no object
 * is returned.
 */
package app.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Holds the ids of the known fields actually read. A parcel with only ids 1 and 4 ends
        // with {1, 4}, a null list and verificationMethods 0.
        Set<Integer> set = new HashSet();
        int version = 0;
        ArrayList<zzu> accountInfoWrapperList = null;
        zzs accountPayload = null;
        int verificationMethods = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later value replaces the earlier one. Other ids go to
            // SafeParcelReader.skipUnknownField and their values are not kept.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    // Each list element is built through zzu.CREATOR, so the nested entries must
                    // be in that creator's layout.
                    accountInfoWrapperList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, zzu.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    verificationMethods = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    accountPayload = (zzs) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    set.add(4);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        if (parcel.dataPosition() != end) throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(
                "Overread allowed size end=" + end, parcel
        );
        else
            return new zzo(set, version, accountInfoWrapperList, verificationMethods, accountPayload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
