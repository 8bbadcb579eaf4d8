/*
 * Rebuilds a Credential from a parcel in the SafeParcel layout, where each field carries a header
 * with its numeric id and size. createFromParcel reads headers up to the object's end position,
 * fills a local for each known id and skips the rest. It then passes all locals to the Credential
 * constructor, and newArray makes typed arrays for the Parcelable framework.
 */
package credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, so the loop reads only its own fields
        // and stops before anything that follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        Uri uri = null;
        ArrayList idTokens = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField9 = null;
        String stringField10 = null;
        // Fields may come in any order and any may be absent. An absent field keeps its null
        // starting value, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    stringField1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown ids, such as 7 or 8 here, are skipped by their recorded size, so the
                // position stays aligned for the next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when reading did not end exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Credential(stringField1, stringField2, uri, idTokens, stringField5, stringField6, stringField9, stringField10);
    }

    public final Object[] newArray(int i) {
        return new Credential[i];
    }
}
