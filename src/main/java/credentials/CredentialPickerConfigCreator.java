/*
 * Rebuilds a CredentialPickerConfig from a SafeParcel-format parcel. It keeps booleans for ids 1
 * to 3 and ints for ids 4 and 1000, skips any other id and checks that reading stopped at the
 * object's end.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean booleanField1 = false;
        int intField1000 = 0;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        int intField4 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                booleanField1 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                booleanField2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                booleanField3 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intField4 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 1000) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intField1000 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes field 1000 first, then ids 1, 2, 3 and 4, so the argument order
        // differs from the read order. Missing fields arrive as false or 0.
        return new CredentialPickerConfig(intField1000, booleanField1, booleanField2, booleanField3, intField4);
    }

    public final Object[] newArray(int i) {
        return new CredentialPickerConfig[i];
    }
}
