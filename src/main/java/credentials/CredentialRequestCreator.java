/*
 * Rebuilds a CredentialRequest from a SafeParcel-format parcel. Each header's id selects one of
 * nine locals: booleans, a string array, two nested CredentialPickerConfig objects, two strings
 * and an int at id 1000. Unknown ids are skipped, and the end check runs before the object is
 * built.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean booleanField1 = false;
        boolean booleanField5 = false;
        boolean booleanField8 = false;
        int intField1000 = 0;
        String[] stringArrayField2 = null;
        CredentialPickerConfig configField3 = null;
        CredentialPickerConfig configField4 = null;
        String stringField6 = null;
        String stringField7 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    booleanField1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    stringArrayField2 = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    // Ids 3 and 4 both hold a nested CredentialPickerConfig, each decoded by that
                    // class's own CREATOR.
                    configField3 = (CredentialPickerConfig) SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    configField4 = (CredentialPickerConfig) SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 5:
                    booleanField5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    booleanField8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Id 1000 sits outside the 1 to 8 run but is read like any other int field.
                case 1000:
                    intField1000 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1000 goes first in the constructor, then ids 1 through 8 in order. Absent objects
        // stay null, absent booleans stay false and the int stays 0.
        return new CredentialRequest(intField1000, booleanField1, stringArrayField2, configField3, configField4, booleanField5, stringField6, stringField7, booleanField8);
    }

    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }
}
