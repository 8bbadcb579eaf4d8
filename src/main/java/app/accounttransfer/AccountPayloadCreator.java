/*
 * Rebuilds zzs objects from a safe-parcel Parcel holding one int and five string lists, each under
 * its own field id from 1 to 6. Unlike the creators that build zzo, zzu and zzw, it keeps no set
 * of seen ids, so the constructor receives only values. The loop reads fields in whatever order
 * they come until the end from validateObjectHeader. The end check then runs before the object is
 * built.
 */
package app.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;

import java.util.ArrayList;

public final class AccountPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: pageAction stays 0 and each missing list stays null, not
        // empty.
        int pageAction = 0;
        ArrayList<String> wifiCredentialList = null, webCredentialList = null,
                authenticatorDataList = null, oauthCredentialList = null,
                recoveryCodeList = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // Fields may come in any order, and for a repeated id the last value wins. Unknown ids
            // go to SafeParcelReader.skipUnknownField.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    pageAction = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    wifiCredentialList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    webCredentialList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
                    break;
                case 4:
                    authenticatorDataList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    oauthCredentialList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    recoveryCodeList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The end position is checked by SafeParcelReader.ensureAtEnd here, not inline.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 to 6. All five lists share the type ArrayList<String>,
        // so swapping two of them would still compile but put each list in the wrong slot.
        return new zzs(
                pageAction, wifiCredentialList, webCredentialList,
                authenticatorDataList, oauthCredentialList, recoveryCodeList
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
