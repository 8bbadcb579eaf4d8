/*
 * Rebuilds a HintRequest from a SafeParcel-format parcel. Id 1000 is tested before the switch, and
 * ids 1 to 7 fill a nested CredentialPickerConfig, booleans, a string array and two strings. Any
 * other id is skipped.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] stringArrayField4 = null;
        boolean booleanField3 = false;
        boolean booleanField2 = false;
        String stringField6 = null;
        String stringField7 = null;
        boolean booleanField5 = false;
        CredentialPickerConfig configField1 = null;
        int intField1000 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Testing 1000 outside the switch gives the same result as a case label would, and
            // every other id goes to the switch.
            if (fieldId == 1000) {
                intField1000 = SafeParcelReader.readInt(parcel, header);
            } else {
                switch (fieldId) {
                    case 1:
                        // Decoded by CredentialPickerConfig's own CREATOR, which reads the nested
                        // object's header and end.
                        configField1 = (CredentialPickerConfig) SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 2:
                        booleanField2 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        booleanField3 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        stringArrayField4 = SafeParcelReader.createStringArray(parcel, header);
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
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
        }
        // Throws when the reads ran past or stopped short of the end position taken at the start.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields reach the constructor as null, false or 0, and the argument order is 1000
        // first, then ids 1 to 7.
        return new HintRequest(intField1000, configField1, booleanField2, booleanField3, stringArrayField4, booleanField5, stringField6, stringField7);
    }

    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}
